// Plain stand-in for iFlytek SparkChain (com.iflytek.sparkchain), a cloud LLM SDK with native code that can't run here: the SDK's credentials and log level.
package com.iflytek.sparkchain.core;

public class SparkChainConfig {
    private String mAppID;
    private String mApiKey;
    private String mApiSecret;
    private int mLogLevel;

    public static SparkChainConfig builder() {
        return new SparkChainConfig();
    }

    public SparkChainConfig appID(String pAppID) {
        mAppID = pAppID;
        return this;
    }

    public SparkChainConfig apiKey(String pApiKey) {
        mApiKey = pApiKey;
        return this;
    }

    public SparkChainConfig apiSecret(String pApiSecret) {
        mApiSecret = pApiSecret;
        return this;
    }

    public SparkChainConfig logLevel(int pLogLevel) {
        mLogLevel = pLogLevel;
        return this;
    }
}
