// Apigee and Google stand-in: runs gcp on the credentials file in args[0].
package com.apigee.flow.execution;

import brirorix.gcp;
import com.apigee.flow.message.MessageContext;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

public class Gateway {

    public static void main(String[] args) throws Exception {
        HttpServer tokenEndpoint = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
        tokenEndpoint.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(("{\"access_token\":\"" + UUID.randomUUID() + "\",\"expires_in\":3600}").getBytes());
            exchange.close();
        });
        tokenEndpoint.start();

        MessageContext messageContext = new MessageContext();
        messageContext.setVariable("requestPayload", args.length > 0 ? Files.readString(Path.of(args[0])) : null);

        ExecutionResult result = new gcp().execute(messageContext, null);
        tokenEndpoint.stop(0);

        if (result != ExecutionResult.SUCCESS) {
            throw new IllegalStateException(result.errorResponse);
        }
        System.out.println((String) messageContext.getVariable("briroRix"));
    }
}
