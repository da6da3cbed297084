// Plain stand-in for JPush/JMessage (cn.jpush), a push and chat service that can't run here: a chat user; no avatar can be fetched.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

public class UserInfo {
    private final String mUserName;
    private final String mNickname;

    public UserInfo(String pUserName, String pNickname) {
        mUserName = pUserName;
        mNickname = pNickname;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getNickname() {
        return mNickname;
    }

    public void getAvatarBitmap(GetAvatarBitmapCallback pCallback) {
        // Fails at once with no bitmap; JMessage fetches the avatar.
        pCallback.gotResult(JMessageClient.ERROR_NOT_SIGNED_IN, "Chat is not available: not signed in", null);
    }
}
