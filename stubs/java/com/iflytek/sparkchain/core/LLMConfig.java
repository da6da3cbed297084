// Plain stand-in for iFlytek SparkChain (com.iflytek.sparkchain), a cloud LLM SDK with native code that can't run here: the model domain and address.
package com.iflytek.sparkchain.core;

public class LLMConfig {
    private String mDomain;
    private String mUrl;

    public static LLMConfig builder() {
        return new LLMConfig();
    }

    public LLMConfig domain(String pDomain) {
        mDomain = pDomain;
        return this;
    }

    public LLMConfig url(String pUrl) {
        mUrl = pUrl;
        return this;
    }
}
