/*
 * Starts MiPush registration with the app id and key constants; the outcome arrives asynchronously
 * in a PushMessageReceiver such as XMPushReceiver, and the other lifecycle methods do nothing.
 */
package com.bm.pollutionmap.push;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

public class XMPushApi implements IPushApi{

    static final String MI_APP_ID = "YOUR_MI_APP_ID";
    static final String MI_APP_KEY = "YOUR_MI_APP_KEY";

    @Override
    public void register(Context context) {
        //发起注册
        MiPushClient.registerPush(context, MI_APP_ID, MI_APP_KEY);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void pausePush(Context mContext) {
    }

    @Override
    public void resumePush(Context mContext) {
    }

}
