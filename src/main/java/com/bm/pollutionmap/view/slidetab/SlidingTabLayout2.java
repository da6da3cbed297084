/*
 * Replaces the plain tab of SlidingTabLayout with a RelativeLayout that centres the title from
 * titleView. For the tab titled exactly ME, it also pins a badge to the top end corner. The count
 * is read only while tabs are built inside setViewPager. So setRedMessage has to come before
 * setViewPager, or setViewPager must run again, for a new count to appear.
 */
package com.bm.pollutionmap.view.slidetab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A {@link SlidingTabLayout} whose tabs can carry an unread badge: each tab is a RelativeLayout tagged with its
 * title, holding the title (id = position) and, on the "Me" tab, a red count (id 1000) while setRedMessage has
 * given a positive number.
 */
public class SlidingTabLayout2 extends SlidingTabLayout {

    private static final int BADGE_ID = 1000;
    private static final String ME = "Me";

    private int redMessage;

    public SlidingTabLayout2(Context context) {
        super(context);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the count; tabs that already exist are not updated.
     */
    public void setRedMessage(int count) {
        redMessage = count;
    }

    @Override
    protected View createTabView(int position, CharSequence title) {
        RelativeLayout tab = new RelativeLayout(getContext());
        // The title text as tag lets a tab be found by its title with findViewWithTag.
        tab.setTag(title.toString());
        TextView text = titleView(position, title);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(text, textParams);
        // An exact, case-sensitive match on the title; a count of 0 or less adds no badge.
        if (ME.equals(title.toString()) && redMessage > 0) {
            TextView badge = new TextView(getContext());
            badge.setId(BADGE_ID);
            badge.setText(String.valueOf(redMessage));
            badge.setTextColor(Color.WHITE);
            // 9 in scaled pixels, the unit setTextSize uses by default.
            badge.setTextSize(9);
            badge.setGravity(Gravity.CENTER);
            GradientDrawable dot = new GradientDrawable();
            dot.setColor(0xFFF6574B);
            // Radius 100 in raw pixels, not dp.
            dot.setCornerRadius(100);
            badge.setBackground(dot);
            RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            badgeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            badgeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            tab.addView(badge, badgeParams);
        }
        return tab;
    }
}
