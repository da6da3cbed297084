// Stand-in for Drake Net (com.drake.net), which no registry here serves: HTTP methods.
package com.drake.net.request;

public enum Method {
    /**
     * The library's Method also lists PUT, DELETE, HEAD and others.
     */
    GET, POST
}
