/*
 * Supplies BaseArcHeaderView with a shader that paints a vertical linear gradient from startColor
 * at the top to endColor at the bottom. readAttributes takes both colours from the typed array it
 * is given, and getShader builds a new gradient from the current size and colours on each call.
 * setColors calls resetShader, stores the new colours and posts a redraw.
 */
package com.galbenia.activity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

public class LGradientArcHeaderView extends BaseArcHeaderView {
    public int startColor;
    public int endColor;

    public LGradientArcHeaderView(Context context) {
        super(context);
    }

    public LGradientArcHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LGradientArcHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void readAttributes(Context context, TypedArray typedArray) {
        // Colours are read by index with fixed ARGB fallbacks when the attribute is absent.
        startColor = typedArray.getColor(4, -50560);
        endColor = typedArray.getColor(1, -51387);
    }

    @Override
    public Shader getShader() {
        // The gradient line runs down the horizontal centre, so a 200x120 view gets a line from
        // (100, 0) to (100, 120); MIRROR tiling only affects pixels beyond those ends.
        return new LinearGradient(getWidth() / 2, 0, getWidth() / 2, getHeight(), startColor, endColor, Shader.TileMode.MIRROR);
    }

    public int getEndColor() {
        return endColor;
    }


    public int getStartColor() {
        return startColor;
    }


    /**
     * 设置颜色
     *
     * @param startColor 渐变起始颜色
     * @param endColor   渐变结束颜色
     */
    public void setColors(int startColor, int endColor) {
        resetShader();
        this.startColor = startColor;
        this.endColor = endColor;
        // postInvalidate lets setColors be called from a non-UI thread.
        postInvalidate();
    }


}
