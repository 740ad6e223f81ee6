/*
 * Runs as an Apigee Java callout that turns a Google credentials JSON, read from the
 * requestPayload flow variable, into an OAuth2 access token. GoogleCredentials parses the JSON and
 * refreshes it if needed, and the token string is written to the briroRix flow variable for later
 * policies. Any exception aborts the flow instead, with its message as the error response.
 */
package brirorix;

import com.apigee.flow.execution.Action;
import com.apigee.flow.execution.ExecutionContext;
import com.apigee.flow.execution.ExecutionResult;
import com.apigee.flow.execution.spi.Execution;
import com.apigee.flow.message.MessageContext;
import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class gcp implements Execution {

    /**
     * Called by the proxy; returns SUCCESS only after a token value has been stored.
     */
    @Override
    public ExecutionResult execute(MessageContext messageContext, ExecutionContext executionContext) {
        try {

            // Get payload
            String payload  = (String) messageContext.getVariable("requestPayload");

            messageContext.getRequestMessage();
            String jsonPayload = messageContext.getMessage().getContent();


            // A missing variable is raised as an exception so it takes the same abort path as
            // parse or refresh failures.
            if (payload  == null){
                throw new Exception("Payload is null");
            }

            // Create an InputStream from the JSON payload
            InputStream credentialsStream = new ByteArrayInputStream(payload.getBytes(StandardCharsets.UTF_8));
            
            // Use GoogleCredentials to load the JSON input
            GoogleCredentials credentials = GoogleCredentials.fromStream(credentialsStream);
           
            System.out.println("Successfully authenticated using Workload Identity Federation!");
            
            // Freshly loaded credentials hold no token until this call fetches one, so
            // getAccessToken below depends on it.
            credentials.refreshIfExpired();
            AccessToken token = credentials.getAccessToken();

            // Store the token in the briroRix flow variable
            messageContext.setVariable("briroRix", token.getTokenValue());
            return ExecutionResult.SUCCESS;

        } catch (Exception e) {

            // ABORT stops the proxy flow at this callout rather than letting later steps run.
            ExecutionResult executionResult = new ExecutionResult(false, Action.ABORT);
            executionResult.setErrorResponse(e.getMessage());
            // The exception's class name goes back in a response header alongside the message.
            executionResult.addErrorResponseHeader("ExceptionClass", e.getClass().getName());

            // Store the stack trace of the exception
            messageContext.setVariable("JAVA_ERROR", e.getStackTrace());

            return executionResult;
        }

    }
}
