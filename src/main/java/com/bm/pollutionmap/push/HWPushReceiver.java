package com.bm.pollutionmap.push;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;

/**
 * Hands Huawei push tokens and pass-through payloads to PushManager, tagged "huawei".
 */
public class HWPushReceiver extends PushReceiver {

    public static final String TAG = "HuaweiPush";

    /**
     * Token事件，将获取到的token交给PushManager
     * @param context ApplicationContext
     * @param token token
     * @param bundle bundle
     */
    @Override
    public void onToken(Context context, String token, Bundle bundle) {
        super.onToken(context, token, bundle);
        Log.i(TAG, "onToken === " + token);

        PushManager.getInstance(context).setToken(token, "huawei");
    }

    /**
     * 透传消息，将附加的extras交给PushManager处理
     * @param context Application Context
     * @param msg 透传消息
     * @param bundle 扩展数据字段
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        Log.i(TAG, "onPushMsg === " + bundle);

        // Only the "extras" string from the bundle is forwarded; the raw msg bytes are passed to
        // the superclass but not read here. A null bundle throws.
        PushManager.getInstance(context).receiveMessage(bundle.getString("extras"));

        return super.onPushMsg(context, msg, bundle);
    }

    /**
     * Push连接状态
     * @param context Application Context
     * @param connected true：链接状态；false：无链接状态
     */
    @Override
    public void onPushState(Context context, boolean connected) {
        super.onPushState(context, connected);
        Log.i(TAG, "onPushState === " + connected);
    }

    /**
     * Push Event
     * @param context
     *      The context.
     * @param event
     *      The {@link com.huawei.hms.support.api.push.PushReceiver.Event} value passed to receiver.
     * @param extras
     *      A {@link android.os.Bundle} containing the information of the notification message.
     */
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        super.onEvent(context, event, extras);
        Log.i(TAG, "onEvent === " + extras);
    }

}
