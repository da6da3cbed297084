// Plain stand-in for ShareSDK (cn.sharesdk), a vendor share/sign-in service that can't run here: the Wechat platform.
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat(Context pContext) {
        super(pContext, NAME);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
