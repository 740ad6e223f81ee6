// Apigee stand-in.
package com.apigee.flow.execution;

public class ExecutionResult {

    public static final ExecutionResult SUCCESS = new ExecutionResult(true, Action.CONTINUE);

    public String errorResponse;

    /**
     * Discards both arguments, unlike Apigee's class, which stores them.
     */
    public ExecutionResult(boolean success, Action action) {
    }

    public void setErrorResponse(String errorResponse) {
        this.errorResponse = errorResponse;
    }

    public void addErrorResponseHeader(String name, String value) {
    }
}
