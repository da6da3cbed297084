// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the chart's content area and its touch matrix (zoom and pan), kept within the scale limits.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {
    private final Matrix mMatrixTouch = new Matrix();
    private final RectF mContentRect = new RectF();
    private final float[] mValues = new float[9];
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public void setMinimumScaleX(float xScale) {
        mMinScaleX = Math.max(xScale, 1f);
        limitTransAndScale(mMatrixTouch);
    }

    public void setMaximumScaleX(float xScale) {
        mMaxScaleX = xScale == 0f ? Float.MAX_VALUE : xScale;
        limitTransAndScale(mMatrixTouch);
    }

    /** Takes newMatrix as the touch matrix (within the limits) and hands the limited matrix back. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        limitTransAndScale(mMatrixTouch);
        if (invalidate) chart.invalidate();
        newMatrix.set(mMatrixTouch);
        return newMatrix;
    }

    public void restrainViewPort(float left, float top, float right, float bottom) {
        // Takes right and bottom as edges, whereas MPAndroidChart's restrainViewPort takes them as
        // offsets from the chart's width and height.
        mContentRect.set(left, top, right, bottom);
        limitTransAndScale(mMatrixTouch);
    }

    /** Index 0..3: scale x, translation x, scale y, translation y of the touch matrix. */
    public float touch(int which) {
        mMatrixTouch.getValues(mValues);
        return mValues[new int[]{Matrix.MSCALE_X, Matrix.MTRANS_X, Matrix.MSCALE_Y, Matrix.MTRANS_Y}[which]];
    }

    private void limitTransAndScale(Matrix matrix) {
        matrix.getValues(mValues);
        float scaleX = Math.min(Math.max(mMinScaleX, mValues[Matrix.MSCALE_X]), mMaxScaleX);
        // The y scale has no upper limit here, whereas MPAndroidChart's ViewPortHandler also
        // clamps it between its minimum and maximum y scale.
        float scaleY = Math.max(1f, mValues[Matrix.MSCALE_Y]);
        mValues[Matrix.MSCALE_X] = scaleX;
        mValues[Matrix.MSCALE_Y] = scaleY;
        mValues[Matrix.MTRANS_X] = Math.min(Math.max(mValues[Matrix.MTRANS_X], -mContentRect.width() * (scaleX - 1f)), 0f);
        mValues[Matrix.MTRANS_Y] = Math.min(Math.max(mValues[Matrix.MTRANS_Y], -mContentRect.height() * (scaleY - 1f)), 0f);
        matrix.setValues(mValues);
    }
}
