/*
 * Carries a non-200 HTTP status code and the response body, and can pull a readable error message
 * out of a JSON body.
 */
package com.alibaba.android.aliexpress.error;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpStatusException extends AppException {

    private int statusCode;
    private String responseBody = "";

    public HttpStatusException(int statusCode, String content) {
        this.statusCode = statusCode;
        this.responseBody = content;
    }

    public final int getStatusCode() { return statusCode; }
    public final String getResponseBody() { return responseBody; }

    // extract error message here
    public final String getErrorMessage() {
        // Reads Responses[0].Status.Message from the body. Any parse failure or missing key is
        // caught and printed, and the empty string is returned instead.
        String errorMessage = "";
        try {
            JSONObject root;
            root = new JSONObject(responseBody);
            JSONArray responses = root.getJSONArray("Responses");
            JSONObject first = (JSONObject) responses.get(0);
            JSONObject status = first.getJSONObject("Status");
            errorMessage = status.getString("Message");
        } catch(Exception e) {
            e.printStackTrace(); // don't throw
        }

        return errorMessage;
    }
}
