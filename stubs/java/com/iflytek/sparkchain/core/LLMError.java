// Plain stand-in for iFlytek SparkChain (com.iflytek.sparkchain), a cloud LLM SDK with native code that can't run here: an error code and text.
package com.iflytek.sparkchain.core;

public class LLMError {
    private final int mErrCode;
    private final String mErrMsg;

    public LLMError(int pErrCode, String pErrMsg) {
        mErrCode = pErrCode;
        mErrMsg = pErrMsg;
    }

    public int getErrCode() {
        return mErrCode;
    }

    public String getErrMsg() {
        return mErrMsg;
    }
}
