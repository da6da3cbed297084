// Plain stand-in for iFlytek SparkChain (com.iflytek.sparkchain), a cloud LLM SDK with native code that can't run here: told the model's results, events and errors.
package com.iflytek.sparkchain.core;

public interface LLMCallbacks {
    void onLLMResult(LLMResult pResult, Object pUsrContext);

    void onLLMEvent(LLMEvent pEvent, Object pUsrContext);

    void onLLMError(LLMError pError, Object pUsrContext);
}
