// Plain stand-in for the Laiwang share SDK (com.laiwang.sdk), whose app and service can't run here: a share message.
package com.laiwang.sdk.message;

public class IILWMessage {
    private String mMessageActivity;

    public void setMessageActiviy(String pMessageActivity) {
        mMessageActivity = pMessageActivity;
    }
}
