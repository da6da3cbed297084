// Plain stand-in for Xiaomi push (com.xiaomi.mipush.sdk), whose device service can't run here: the receiver of push results and messages; no push broadcast arrives here.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The empty onReceive means none of the callbacks below is ever called; the library's receiver
 * hands each push intent on to them.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context pContext, Intent pIntent) {
    }

    public void onNotificationMessageClicked(Context pContext, MiPushMessage pMessage) {
    }

    public void onCommandResult(Context pContext, MiPushCommandMessage pMessage) {
    }

    public void onReceiveRegisterResult(Context pContext, MiPushCommandMessage pMessage) {
    }
}
