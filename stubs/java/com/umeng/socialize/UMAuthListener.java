// Plain stand-in for UMeng Share (com.umeng.socialize), a vendor share/sign-in service that can't run here: told how a third-party sign-in went.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA pPlatform);

    void onComplete(SHARE_MEDIA pPlatform, int pAction, Map<String, String> pData);

    void onError(SHARE_MEDIA pPlatform, int pAction, Throwable pThrowable);

    void onCancel(SHARE_MEDIA pPlatform, int pAction);
}
