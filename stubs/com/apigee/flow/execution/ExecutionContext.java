// Apigee stand-in.
package com.apigee.flow.execution;

public interface ExecutionContext {
}
