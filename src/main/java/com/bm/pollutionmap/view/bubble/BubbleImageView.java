/*
 * Image view that fades to half opacity while pressed or selected. Each setter sets alpha from its
 * own flag only, so the latest call decides: ending a press on a selected view shows it opaque.
 */
package com.bm.pollutionmap.view.bubble;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shown half transparent while pressed or selected, as feedback for a tap.
 */
public class BubbleImageView extends AppCompatImageView {

    public BubbleImageView(Context context) {
        super(context);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.5f : 1f);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setAlpha(selected ? 0.5f : 1f);
    }
}
