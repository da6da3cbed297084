// Plain stand-in for ShareSDK (cn.sharesdk), a vendor share/sign-in service that can't run here: a share/sign-in platform that is never signed in; showUser and share answer onError.
package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;

public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final Context mContext;
    private final String mName;
    private final PlatformDb mDb = new PlatformDb();
    private PlatformActionListener mListener;
    private boolean mSSODisabled;

    public Platform(Context pContext, String pName) {
        mContext = pContext;
        mName = pName;
    }

    public String getName() {
        return mName;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    /**
     * Never signed in: isValid is always false, and share and showUser report onError at once, on
     * the calling thread.
     */
    public boolean isValid() {
        return false;
    }

    public void removeAccount() {
    }

    public void setPlatformActionListener(PlatformActionListener pListener) {
        mListener = pListener;
    }

    public void SSOSetting(boolean pDisabled) {
        mSSODisabled = pDisabled;
    }

    public void showUser(String pAccount) {
        fail(ACTION_USER_INFOR);
    }

    public void share(ShareParams pParams) {
        fail(ACTION_SHARE);
    }

    private void fail(int pAction) {
        if (mListener != null) {
            mListener.onError(this, pAction, new IllegalStateException(mName + " is not available"));
        }
    }

    public static class ShareParams {
        public String title;
        public String text;
        public int shareType;
        public String imagePath;
        public String imageUrl;
        public Bitmap imageData;
    }
}
