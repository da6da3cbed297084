// Plain stand-in for ShareSDK (cn.sharesdk), a vendor share/sign-in service that can't run here: told how a platform action went.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform pPlatform, int pAction, HashMap<String, Object> pResult);

    void onError(Platform pPlatform, int pAction, Throwable pThrowable);

    void onCancel(Platform pPlatform, int pAction);
}
