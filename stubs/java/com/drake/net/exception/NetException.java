// Stand-in for Drake Net (com.drake.net), which no registry here serves: failure of a request.
package com.drake.net.exception;

import java.io.IOException;

import okhttp3.Request;

public class NetException extends IOException {
    public NetException(Request request, String message, Throwable cause) {
        super(message + " (" + request.url() + ")", cause);
    }
}
