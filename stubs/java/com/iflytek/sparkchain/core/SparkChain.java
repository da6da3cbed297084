// Plain stand-in for iFlytek SparkChain (com.iflytek.sparkchain), a cloud LLM SDK with native code that can't run here: init and unInit answer a failure code.
package com.iflytek.sparkchain.core;

import android.content.Context;

public class SparkChain {
    public static final int ERROR_UNAVAILABLE = -1;

    private static final SparkChain INSTANCE = new SparkChain();

    public static SparkChain getInst() {
        return INSTANCE;
    }

    /**
     * Ignores both arguments, while SparkChain answers 0 when init succeeds.
     */
    public int init(Context pContext, SparkChainConfig pConfig) {
        return ERROR_UNAVAILABLE;
    }

    public int unInit() {
        return ERROR_UNAVAILABLE;
    }
}
