// Plain stand-in for JPush/JMessage (cn.jpush), a push and chat service that can't run here: push switches; no push service runs here.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /**
     * Does nothing here; in JPush it switches smart push.
     */
    public static void setSmartPushEnable(Context pContext, boolean pEnable) {
    }
}
