// Plain stand-in for ShareSDK (cn.sharesdk), a vendor share/sign-in service that can't run here: the stored account of a platform, empty when not signed in.
package cn.sharesdk.framework;

public class PlatformDb {
    private String mUserId;
    private String mUserName;

    public String getUserId() {
        // Always null here, unlike signed-in ShareSDK.
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }
}
