// Plain stand-in for the old Huawei HMS push API (com.huawei.hms), whose device service can't run here: the receiver of push tokens and messages; no HMS broadcast arrives here.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {
    /**
     * Empty, unlike HMS, whose receiver hands its broadcasts to onToken and onPushMsg.
     */
    @Override
    public void onReceive(Context pContext, Intent pIntent) {
    }

    public void onToken(Context pContext, String pToken, Bundle pExtras) {
    }

    public boolean onPushMsg(Context pContext, byte[] pMsg, Bundle pExtras) {
        return false;
    }

    public void onPushState(Context pContext, boolean pConnected) {
    }

    public void onEvent(Context pContext, Event pEvent, Bundle pExtras) {
    }

    public enum Event {
        NOTIFICATION_OPENED
    }
}
