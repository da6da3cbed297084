// Plain stand-in for iFlytek SparkChain (com.iflytek.sparkchain), a cloud LLM SDK with native code that can't run here: how many past turns the model sees.
package com.iflytek.sparkchain.core;

public class Memory {
    private final int mWindowSize;

    private Memory(int pWindowSize) {
        mWindowSize = pWindowSize;
    }

    public static Memory windowMemory(int pWindowSize) {
        return new Memory(pWindowSize);
    }
}
