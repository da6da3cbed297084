// Plain stand-in for UMeng Share (com.umeng.socialize), a vendor share/sign-in service that can't run here: the share platforms the app names.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    SINA, WEIXIN, WEIXIN_CIRCLE, QQ, QZONE;

    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(this, name());
    }
}
