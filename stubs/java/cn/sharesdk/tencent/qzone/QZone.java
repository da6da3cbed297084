// Plain stand-in for ShareSDK (cn.sharesdk), a vendor share/sign-in service that can't run here: the QZone platform.
package cn.sharesdk.tencent.qzone;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone(Context pContext) {
        super(pContext, NAME);
    }
}
