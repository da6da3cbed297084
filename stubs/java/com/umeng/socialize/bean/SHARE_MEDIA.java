// Plain stand-in for UMeng Share (com.umeng.socialize), a vendor share/sign-in service that can't run here: the share platforms the app names.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    SINA("新浪微博"), WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈"), QQ("QQ"), QZONE("QQ空间");

    private final String mShowWord;

    SHARE_MEDIA(String pShowWord) {
        mShowWord = pShowWord;
    }

    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(this, mShowWord);
    }
}
