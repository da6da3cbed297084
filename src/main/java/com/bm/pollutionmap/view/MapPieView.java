/*
 * Extends the cluster circle into a two-colour pie. The green base circle comes from the parent,
 * and a red wedge for the exceeding share is drawn over it before the text. setCountBean stores
 * the counts and redraws.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.bm.pollutionmap.bean.LayerCountBean;

/**
 * A round map marker for a province's sources, drawn as a pie: the share over the standard in red, the rest in
 * green, with the text on top.
 */
public class MapPieView extends MapJuheView {

    private final Paint exceedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private LayerCountBean.CountBean countBean;

    public MapPieView(Context context) {
        this(context, null);
    }

    public MapPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(0xE64CB050);
        exceedPaint.setColor(0xE6F0463C);
    }

    public void setCountBean(LayerCountBean.CountBean countBean) {
        this.countBean = countBean;
        invalidate();
    }

    @Override
    protected void drawCircle(Canvas canvas) {
        super.drawCircle(canvas);
        if (countBean == null) return;
        // No wedge is drawn without counts, with a zero total or with no exceeding sources, so the
        // marker then stays fully green.
        int total = countBean.getExceedCount() + countBean.getNotExceedCount();
        if (total <= 0 || countBean.getExceedCount() <= 0) return;
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        // The wedge starts at 12 o'clock (-90 degrees) and sweeps clockwise. For example, 3
        // exceeding out of 4 gives 270 degrees. Multiplying by 360f first avoids integer division.
        canvas.drawArc(oval, -90, 360f * countBean.getExceedCount() / total, true, exceedPaint);
    }
}
