/*
 * Adds no behaviour of its own: the three constructors forward to UserPrizeView, so the wheel can
 * be built in code or inflated from XML with attributes and a default style.
 */
package com.bm.pollutionmap.activity.user.score;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The lottery wheel on the new score page; the same wheel as the older score page.
 */
public class UserNewPrizeView extends UserPrizeView {

    public UserNewPrizeView(Context context) {
        super(context);
    }

    public UserNewPrizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserNewPrizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
