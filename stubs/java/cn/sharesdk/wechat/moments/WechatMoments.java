// Plain stand-in for ShareSDK (cn.sharesdk), a vendor share/sign-in service that can't run here: the WechatMoments platform.
package cn.sharesdk.wechat.moments;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments(Context pContext) {
        super(pContext, NAME);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
