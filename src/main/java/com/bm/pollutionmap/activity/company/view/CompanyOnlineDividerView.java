/*
 * Draws the value axis for the bar chart: a right-aligned scale label and a dashed full-width
 * gridline for each value passed to setDividerValues, plus dashed reference lines for the
 * standard. Values are placed by the same mapping as the bars (height minus offsets, against
 * maxValue), so gridlines match bars drawn with the same maximum and offsets. Nothing is drawn
 * until setDividerValues supplies a list.
 */
package com.bm.pollutionmap.activity.company.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.galbenia.activity.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class CompanyOnlineDividerView extends View {
    private List<Double> values;

    private float itemHeight;


    private Paint paint;
    private Paint stanPaint;//标准线画笔
    private int textColor;

    /**
     * Scaled from dp to px in init, while setOffsetTop stores its argument unscaled, so callers
     * pass pixels.
     */
    private float offsetTop = 15; // 距离顶部多少距离(用户顶部的显示)

    private float offsetBottom = 0; // 距离底部部多少距离(文字显示)

    private int maxValue;

    private int dividerLineColor; // 分割线颜色
     private int standardLineColor;//标准线颜色

     /**
      * Either "6-9" for the pair of pH lines, a numeric limit, or empty or "0" for no standard
      * line.
      */
     private String standard;
    public CompanyOnlineDividerView(Context context) {
        super(context);
        init();
    }

    public CompanyOnlineDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CompanyOnlineDividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {
        final float scale = getResources().getDisplayMetrics().density;
        offsetTop *= scale;
        textColor = getResources().getColor(R.color.color_black_p30);
        dividerLineColor = getResources().getColor(R.color.air_history_divider_line);
        standardLineColor = getResources().getColor(R.color.title_blue);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(12 * scale);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.RIGHT);

        stanPaint = new Paint();
        stanPaint.setStyle(Paint.Style.STROKE);
        stanPaint.setColor(standardLineColor);

    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // itemHeight must be set here, before getTopByValue places the standard lines.
        itemHeight = getHeight() - offsetTop - offsetBottom;
        if (values == null) {
            return;
        }
        float scale = getResources().getDisplayMetrics().density;
        float height = getHeight() - offsetTop - offsetBottom;
        int decimal = getResources().getDimensionPixelSize(R.dimen.dp_30);//刻度文字右对齐的横坐标
        for (int i = 0; i < values.size(); i++) {
            double value = values.get(i);
            // For example, with height 400 and maxValue 250, value 125 puts the gridline 200 px
            // above the bottom.
            double ratioX = height * (value/maxValue);
            int y = (int) (getHeight() - ratioX - offsetBottom);
            String content = "0";
            // The first value and any zero show as "0". Whole numbers drop the decimals (12.0
            // gives "12"), and others round half up to one place (12.34 gives "12.3", 12.96 gives
            // "13.0").
            if (value != 0) {
                BigDecimal bd = new BigDecimal(value);
                if (i != 0) {
                    if (((value - (int)value)) == 0) {
                        content = String.valueOf(bd.setScale(0, RoundingMode.HALF_UP).intValue());
                    } else {
                        content = String.valueOf(bd.setScale(1, RoundingMode.HALF_UP).doubleValue());
                    }
                }
            }

            paint.setColor(textColor);
            // Text is right-aligned at the dp_30 x position and drawn 1 dp above its gridline.
            canvas.drawText(content, decimal, y - 1 * scale, paint);
            // Set on the shared paint, so it stays in effect for every later draw that uses paint.
            paint.setPathEffect(new DashPathEffect(new float[] {5, 5}, 0));
            paint.setColor(dividerLineColor);
            canvas.drawLine(0, y, getWidth(), y, paint);

        }


        if(!TextUtils.isEmpty(standard))
        {
            // pH standard: lines at 9 and 6, each labelled right-aligned at the right padding
            // edge, 2 dp above its line.
            if ("6-9".equals(standard)) {//PH的这一特殊检测

                float standardY = getTopByValue(9);
                float standardY2 = getTopByValue(6);
                drawDashLine(canvas, 0, standardY, getWidth(), standardY);
                drawDashLine(canvas, 0, standardY2, getWidth(), standardY2);
                paint.setColor(standardLineColor);
                String standardContent = getContext().getString(R.string.standard_label) + String.valueOf(9);
                canvas.drawText(standardContent, getWidth() - getPaddingRight(), standardY - 2 * scale, paint);

                standardContent = getContext().getString(R.string.standard_label) + String.valueOf(6);
                canvas.drawText(standardContent, getWidth() - getPaddingRight(), standardY2 - 2 * scale, paint);
            }
            else
            {
                // A "0" standard draws nothing; Float.parseFloat throws NumberFormatException if
                // standard is not numeric.
                if (!"0".equals(standard))
                {
                    float standardY = getTopByValue(Float.parseFloat(standard));
                    drawDashLine(canvas, 0, standardY, getWidth(), standardY);
                    paint.setColor(standardLineColor);
                    String standardContent = getContext().getString(R.string.standard_label) + standard;
                    canvas.drawText(standardContent, getWidth() - getPaddingRight(), standardY - 2 * scale, paint);
                }
            }


        }
    }
    /**
     * Same mapping as the gridlines, without any animation factor, using the itemHeight from the
     * latest onDraw.
     */
    private float getTopByValue(float value) {
        float ratio = value * itemHeight / maxValue;
        return getHeight() - offsetBottom - ratio;
    }
    /**
     * Draws the line as a path with stanPaint's stroke style and a dash pattern of 10 px on, 10 px
     * off.
     */
    private void drawDashLine(Canvas canvas, float startx, float starty, float stopx, float stopy) {
        Path path = new Path();
        path.moveTo(startx, starty);
        path.lineTo(stopx, stopy);
        float [] f = {10,10,10,10};
        DashPathEffect dashPathEffect = new DashPathEffect(f, 1);

        stanPaint.setPathEffect(dashPathEffect);
        canvas.drawPath(path, stanPaint);
    }

    public void setOffsetTop(float offsetTop) {
        this.offsetTop = offsetTop;
        invalidate();
    }

    public void setOffsetBottom(float offsetBottom) {
        this.offsetBottom = offsetBottom;
        invalidate();
    }

    /**
     * Replaces the scale values, the maximum they are measured against and the standard text, then
     * redraws.
     */
    public void setDividerValues(List<Double> values, int maxValue, String standard) {
        this.values = values;
        this.maxValue = maxValue;
        this.standard = standard;
        invalidate();
    }

    public void setDividerTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

}
