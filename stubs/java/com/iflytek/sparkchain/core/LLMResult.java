// Plain stand-in for iFlytek SparkChain (com.iflytek.sparkchain), a cloud LLM SDK with native code that can't run here: a chunk of an answer (status 2 marks the last) with its token counts.
package com.iflytek.sparkchain.core;

public class LLMResult {
    private final String mContent;
    private final int mStatus;
    private final int mCompletionTokens;
    private final int mPromptTokens;
    private final int mTotalTokens;

    public LLMResult(String pContent, int pStatus, int pCompletionTokens, int pPromptTokens, int pTotalTokens) {
        mContent = pContent;
        mStatus = pStatus;
        mCompletionTokens = pCompletionTokens;
        mPromptTokens = pPromptTokens;
        mTotalTokens = pTotalTokens;
    }

    public String getContent() {
        return mContent;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getCompletionTokens() {
        return mCompletionTokens;
    }

    public int getPromptTokens() {
        return mPromptTokens;
    }

    public int getTotalTokens() {
        return mTotalTokens;
    }
}
