/*
 * Button that fades to half opacity while pressed or selected. Each setter sets alpha from its own
 * flag only, so whichever runs last decides, even if the other state still holds.
 */
package com.bm.pollutionmap.view.bubble;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Shown half transparent while pressed or selected, as feedback for a tap.
 */
public class BubbleButton extends AppCompatButton {

    public BubbleButton(Context context) {
        super(context);
    }

    public BubbleButton(Context context, AttributeSet attrs) {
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
