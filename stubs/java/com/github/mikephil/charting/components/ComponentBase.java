// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: settings shared by axes, legend and description.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    private boolean mEnabled = true;
    /**
     * The offsets start at 5 dp converted to pixels in this stub, while MPAndroidChart's
     * ComponentBase starts them at a raw 5 pixels.
     */
    private float mXOffset = Utils.convertDpToPixel(5f);
    private float mYOffset = Utils.convertDpToPixel(5f);
    private float mTextSize = Utils.convertDpToPixel(10f);
    private int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setXOffset(float xOffset) {
        mXOffset = Utils.convertDpToPixel(xOffset);
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = Utils.convertDpToPixel(yOffset);
    }

    public float getYOffset() {
        return mYOffset;
    }

    /** In dp, kept between 6 and 24. */
    public void setTextSize(float size) {
        mTextSize = Utils.convertDpToPixel(Math.max(6f, Math.min(24f, size)));
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
