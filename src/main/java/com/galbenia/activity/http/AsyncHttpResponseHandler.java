/*
 * Handler methods form a chain from the most detailed overload down. sendSuccess decodes the body
 * as UTF-8 and calls the three-argument onSuccess, which falls through to the shorter ones, and
 * failures work the same way.
 */
package com.galbenia.activity.http;

import org.apache.http.Header;

import java.nio.charset.StandardCharsets;

/**
 * Callbacks of a legacy request, all on the main thread: onStart, then a success (the body as
 * text) or a failure, then onFinish. Subclasses override the overload they want.
 */
public class AsyncHttpResponseHandler {

    public void onStart() {
    }

    public void onFinish() {
    }

    public void onSuccess(String content) {
    }

    public void onSuccess(int statusCode, String content) {
        onSuccess(content);
    }

    public void onSuccess(int statusCode, Header[] headers, String content) {
        onSuccess(statusCode, content);
    }

    public void onFailure(Throwable error) {
    }

    public void onFailure(Throwable error, String content) {
        onFailure(error);
    }

    /**
     * Package-private, so only the client in this package delivers results.
     */
    void sendSuccess(int statusCode, Header[] headers, byte[] body) {
        onSuccess(statusCode, headers, new String(body, StandardCharsets.UTF_8));
    }

    void sendFailure(Throwable error, byte[] body) {
        // body is null for network failures, which then reach onFailure with null content.
        onFailure(error, body == null ? null : new String(body, StandardCharsets.UTF_8));
    }
}
