// Plain stand-in for iFlytek SparkChain (com.iflytek.sparkchain), a cloud LLM SDK with native code that can't run here: an event of a session.
package com.iflytek.sparkchain.core;

public class LLMEvent {
    private final int mEventID;
    private final String mEventMsg;

    public LLMEvent(int pEventID, String pEventMsg) {
        mEventID = pEventID;
        mEventMsg = pEventMsg;
    }

    public int getEventID() {
        return mEventID;
    }

    public String getEventMsg() {
        return mEventMsg;
    }
}
