// Apigee stand-in.
package com.apigee.flow.message;

public interface Message {

    String getContent();
}
