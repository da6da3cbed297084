/*
 * Keeps the answer as bytes: its send methods skip the UTF-8 decode, so the inherited string
 * onSuccess overloads never run. Failures reach onFailure(error, bytes), then onFailure(error).
 */
package com.galbenia.activity.http;

import org.apache.http.Header;

/** A legacy request whose answer is used as bytes (pictures). */
public class BinaryHttpResponseHandler extends AsyncHttpResponseHandler {

    public void onSuccess(byte[] binaryData) {
    }

    public void onSuccess(int statusCode, byte[] binaryData) {
        onSuccess(binaryData);
    }

    public void onFailure(Throwable error, byte[] binaryData) {
        onFailure(error);
    }

    @Override
    void sendSuccess(int statusCode, Header[] headers, byte[] body) {
        onSuccess(statusCode, body);
    }

    @Override
    void sendFailure(Throwable error, byte[] body) {
        onFailure(error, body);
    }
}
