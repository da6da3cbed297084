// Plain stand-in for UMeng Share (com.umeng.socialize), a vendor share/sign-in service that can't run here: one button of the share board.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public SHARE_MEDIA mPlatform;
    public String mShowWord;

    public SnsPlatform(SHARE_MEDIA pPlatform, String pShowWord) {
        mPlatform = pPlatform;
        mShowWord = pShowWord;
    }
}
