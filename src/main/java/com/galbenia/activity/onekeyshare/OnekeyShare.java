/*
 * Collects share fields through setters. show then builds ShareSDK ShareParams from them, lets the
 * optional callback edit those params for the resolved platform, and calls share. The setters may
 * run in any order, but they must all run before show, which reads the fields when it is called.
 */
package com.galbenia.activity.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/**
 * One-call share through ShareSDK: the title, text and picture are set, the customize callback
 * may change them for the platform, then the platform shares them.
 */
public class OnekeyShare {
    private String title;
    private String text;
    private String imagePath;
    private String imageUrl;
    private String platform;
    private ShareContentCustomizeCallback customizeCallback;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /** No share editor is shown in any case: the share goes out directly. */
    public void setSilent(boolean silent) {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void show(Context context) {
        Platform target = ShareSDK.getPlatform(context, platform);
        Platform.ShareParams params = new Platform.ShareParams();
        params.title = title;
        params.text = text;
        params.imagePath = imagePath;
        params.imageUrl = imageUrl;
        // Either image source makes this an image share, and with neither set it goes out as plain
        // text. The callback runs afterwards, so it can still override the type.
        params.shareType = imagePath != null || imageUrl != null ? Platform.SHARE_IMAGE : Platform.SHARE_TEXT;
        if (customizeCallback != null) {
            customizeCallback.onShare(target, params);
        }
        target.share(params);
    }
}
