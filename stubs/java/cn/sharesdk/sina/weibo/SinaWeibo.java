// Plain stand-in for ShareSDK (cn.sharesdk), a vendor share/sign-in service that can't run here: the SinaWeibo platform.
package cn.sharesdk.sina.weibo;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public SinaWeibo(Context pContext) {
        super(pContext, NAME);
    }
}
