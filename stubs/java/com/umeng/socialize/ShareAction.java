// Plain stand-in for UMeng Share (com.umeng.socialize), a vendor share/sign-in service that can't run here: keeps what is to be shared; share() answers onError; the board is a plain list of the platforms and the added buttons over the activity, and a tap hands the entry to the board listener.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.PopupWindow;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity mActivity;
    private String mText;
    private String mSubject;
    private File mFile;
    private final List<Object> mMedias = new ArrayList<>();
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;
    private SHARE_MEDIA[] mDisplayList;
    private final List<SnsPlatform> mButtons = new ArrayList<>();
    private ShareBoardlistener mBoardListener;

    public ShareAction(Activity pActivity) {
        mActivity = pActivity;
    }

    public ShareAction withText(String pText) {
        mText = pText;
        return this;
    }

    public ShareAction withSubject(String pSubject) {
        mSubject = pSubject;
        return this;
    }

    public ShareAction withFile(File pFile) {
        mFile = pFile;
        return this;
    }

    public ShareAction withMedia(UMImage pImage) {
        mMedias.add(pImage);
        return this;
    }

    public ShareAction withMedia(UMWeb pWeb) {
        mMedias.add(pWeb);
        return this;
    }

    public ShareAction withMedias(UMImage... pImages) {
        for (UMImage image : pImages) {
            mMedias.add(image);
        }
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA pPlatform) {
        mPlatform = pPlatform;
        return this;
    }

    public ShareAction setCallback(UMShareListener pListener) {
        mListener = pListener;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... pPlatforms) {
        mDisplayList = pPlatforms;
        return this;
    }

    /**
     * pKeyword, pIcon and pGrayIcon are dropped, unlike the real board, which shows the icons and
     * keeps the keyword; the entry keeps only its label and a null platform, so the board listener
     * can tell added buttons apart only by mShowWord.
     */
    public ShareAction addButton(String pShowWord, String pKeyword, String pIcon, String pGrayIcon) {
        mButtons.add(new SnsPlatform(null, pShowWord));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener pListener) {
        mBoardListener = pListener;
        return this;
    }

    /**
     * Never hands anything to a platform app: the stored text, subject, file and media go unused,
     * and onStart and onError both run before share() returns; without a callback nothing happens.
     */
    public void share() {
        if (mListener != null) {
            mListener.onStart(mPlatform);
            mListener.onError(mPlatform, new IllegalStateException("Sharing is not available"));
        }
    }

    /**
     * The board is a plain AlertDialog list of labels rather than the SDK's icon grid; only the
     * config's dismiss listener is used.
     */
    public void open(ShareBoardConfig pConfig) {
        List<SnsPlatform> entries = new ArrayList<>();
        if (mDisplayList != null) {
            for (SHARE_MEDIA platform : mDisplayList) {
                entries.add(platform.toSnsPlatform());
            }
        }
        entries.addAll(mButtons);
        String[] words = new String[entries.size()];
        for (int i = 0; i < words.length; i++) {
            words[i] = entries.get(i).mShowWord;
        }
        PopupWindow.OnDismissListener dismissListener = pConfig.getOnDismissListener();
        new AlertDialog.Builder(mActivity).setItems(words, (dialog, which) -> {
            if (mBoardListener != null) {
                mBoardListener.onclick(entries.get(which), entries.get(which).mPlatform);
            }
        }).setOnDismissListener(dialog -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }).show();
    }
}
