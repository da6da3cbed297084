/*
 * Makes the score page's lottery wheel available in this package, passing both constructors
 * straight to the parent class.
 */
package com.galbenia.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The lottery wheel of the user's score page.
 */
public class UserPrizeView extends com.bm.pollutionmap.activity.user.score.UserPrizeView {

    public UserPrizeView(Context context) {
        super(context);
    }

    public UserPrizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
