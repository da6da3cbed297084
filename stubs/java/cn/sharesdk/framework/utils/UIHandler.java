// Plain stand-in for ShareSDK (cn.sharesdk), a vendor share/sign-in service that can't run here: hands messages to a callback on the main thread.
package cn.sharesdk.framework.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {
    public static boolean sendEmptyMessage(int pWhat, Handler.Callback pCallback) {
        Message msg = new Message();
        msg.what = pWhat;
        return sendMessage(msg, pCallback);
    }

    public static boolean sendMessage(Message pMsg, Handler.Callback pCallback) {
        return new Handler(Looper.getMainLooper(), pCallback).sendMessage(pMsg);
    }
}
