// Plain stand-in for ShareSDK (cn.sharesdk), a vendor share/sign-in service that can't run here: hands out platform objects, none of them signed in.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    /**
     * Does nothing here; ShareSDK sets itself up on this call.
     */
    public static void initSDK(Context pContext) {
    }

    public static void registerPlatform(Class<?> pPlatform) {
    }

    public static Platform getPlatform(Context pContext, String pName) {
        switch (pName) {
            case SinaWeibo.NAME:
                return new SinaWeibo(pContext);
            case QZone.NAME:
                return new QZone(pContext);
            case Wechat.NAME:
                return new Wechat(pContext);
            case WechatMoments.NAME:
                return new WechatMoments(pContext);
            default:
                return new Platform(pContext, pName);
        }
    }
}
