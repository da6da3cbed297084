// Plain stand-in for UMeng Share (com.umeng.socialize), a vendor share/sign-in service that can't run here: the look of the share board and its dismiss listener.
package com.umeng.socialize.shareboard;

import android.widget.PopupWindow;

public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;

    private int mMenuItemBackgroundShape;
    private PopupWindow.OnDismissListener mOnDismissListener;

    public ShareBoardConfig setMenuItemBackgroundShape(int pShape) {
        // Only stored; ShareAction.open never reads it, so the board's look does not change.
        mMenuItemBackgroundShape = pShape;
        return this;
    }

    public ShareBoardConfig setOnDismissListener(PopupWindow.OnDismissListener pListener) {
        mOnDismissListener = pListener;
        return this;
    }

    public PopupWindow.OnDismissListener getOnDismissListener() {
        return mOnDismissListener;
    }
}
