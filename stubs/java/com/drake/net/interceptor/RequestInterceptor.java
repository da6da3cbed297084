// Stand-in for Drake Net (com.drake.net), which no registry here serves: global hook run on every request before it is sent.
package com.drake.net.interceptor;

import com.drake.net.request.BaseRequest;

public interface RequestInterceptor {
    void interceptor(BaseRequest request);
}
