// Stand-in for Drake Net (com.drake.net), which no registry here serves: a request whose params go into a form-encoded body.
package com.drake.net.request;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class BodyRequest extends BaseRequest {
    private final FormBody.Builder form = new FormBody.Builder();

    @Override
    protected void addParam(String name, String value) {
        form.add(name, value);
    }

    @Override
    protected RequestBody body() {
        return form.build();
    }
}
