// Stand-in for Drake Net (com.drake.net), which no registry here serves: a response the converter could not turn into the requested type.
package com.drake.net.exception;

import okhttp3.Response;

public class ConvertException extends NetException {
    public ConvertException(Response response, String message, Throwable cause) {
        super(response.request(), message, cause);
    }
}
