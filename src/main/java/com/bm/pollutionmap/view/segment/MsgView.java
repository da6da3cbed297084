/*
 * Builds its whole look once in the constructor: centred white text over a GradientDrawable filled
 * with a fixed red, and nothing here changes that look afterwards.
 */
package com.bm.pollutionmap.view.segment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The unread badge on a tab: white text on a red round background.
 */
public class MsgView extends AppCompatTextView {

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF6574B);
        // The radius is 100 dp converted to pixels, far more than half a badge's height, so the
        // ends round off fully into a circle or pill.
        background.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        setBackground(background);
    }
}
