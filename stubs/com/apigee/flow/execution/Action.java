// Apigee stand-in.
package com.apigee.flow.execution;

public enum Action { CONTINUE, ABORT }
