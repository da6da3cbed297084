// Plain stand-in for ShareSDK (cn.sharesdk), a vendor share/sign-in service that can't run here: the title bar of the sign-in page.
package cn.sharesdk.framework;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleLayout extends LinearLayout {
    private final TextView mTvTitle;

    public TitleLayout(Context pContext) {
        super(pContext);
        mTvTitle = new TextView(pContext);
        addView(mTvTitle);
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }
}
