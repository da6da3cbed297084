// Plain stand-in for UMeng Share (com.umeng.socialize), a vendor share/sign-in service that can't run here: told how a share went.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA pPlatform);

    void onResult(SHARE_MEDIA pPlatform);

    void onError(SHARE_MEDIA pPlatform, Throwable pThrowable);

    void onCancel(SHARE_MEDIA pPlatform);
}
