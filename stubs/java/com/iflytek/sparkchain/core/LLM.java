// Plain stand-in for iFlytek SparkChain (com.iflytek.sparkchain), a cloud LLM SDK with native code that can't run here: arun accepts the question like the real asynchronous call (0) and then reports an LLMError to the callbacks on the main thread.
package com.iflytek.sparkchain.core;

import android.os.Handler;
import android.os.Looper;

public class LLM {
    private final LLMConfig mConfig;
    private final Memory mMemory;
    private LLMCallbacks mCallbacks;

    public LLM(LLMConfig pConfig, Memory pMemory) {
        mConfig = pConfig;
        mMemory = pMemory;
    }

    public void registerLLMCallbacks(LLMCallbacks pCallbacks) {
        mCallbacks = pCallbacks;
    }

    /**
     * Sends nothing: pQuestion, mConfig and mMemory go unused, unlike SparkChain, which asks the
     * cloud model.
     */
    public int arun(String pQuestion, Object pUsrContext) {
        LLMCallbacks callbacks = mCallbacks;
        if (callbacks != null) {
            new Handler(Looper.getMainLooper()).post(() -> callbacks.onLLMError(
                    new LLMError(SparkChain.ERROR_UNAVAILABLE, "SparkChain is not available"), pUsrContext));
        }
        return 0;
    }
}
