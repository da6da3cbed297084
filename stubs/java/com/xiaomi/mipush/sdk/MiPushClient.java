// Plain stand-in for Xiaomi push (com.xiaomi.mipush.sdk), whose device service can't run here: registering reaches no push service, so no register result arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    /**
     * Does nothing here, unlike the real client, which starts registering the app with the push
     * service.
     */
    public static void registerPush(Context pContext, String pAppId, String pAppKey) {
    }
}
