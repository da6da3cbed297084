// Plain stand-in for ShareSDK (cn.sharesdk), a vendor share/sign-in service that can't run here: the hook that customises the sign-in page; no sign-in page opens here.
package cn.sharesdk.framework.authorize;

import cn.sharesdk.framework.TitleLayout;

public class AuthorizeAdapter {
    private TitleLayout mTitleLayout;
    private String mPlatformName;
    private boolean mLogoHidden;
    private boolean mPopUpAnimationDisabled;

    public void onCreate() {
    }

    /**
     * This is always null here, since nothing sets the field; ShareSDK gives the sign-in page's
     * title bar.
     */
    public TitleLayout getTitleLayout() {
        return mTitleLayout;
    }

    public String getPlatformName() {
        return mPlatformName;
    }

    public void hideShareSDKLogo() {
        mLogoHidden = true;
    }

    public void disablePopUpAnimation() {
        mPopUpAnimationDisabled = true;
    }
}
