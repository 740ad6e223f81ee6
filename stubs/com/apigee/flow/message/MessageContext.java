// Apigee stand-in.
package com.apigee.flow.message;

import java.util.HashMap;

public class MessageContext extends HashMap<String, Object> {

    public Object getVariable(String name) {
        return get(name);
    }

    public boolean setVariable(String name, Object value) {
        put(name, value);
        return true;
    }

    public Message getRequestMessage() {
        // Always empty, unlike Apigee's real request content.
        return () -> "";
    }

    public Message getMessage() {
        return () -> "";
    }
}
