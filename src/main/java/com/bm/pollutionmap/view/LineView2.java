/*
 * Draws a small chart with three bands labelled 大, 中 and 小, three time ticks along the bottom, and
 * a filled blue line through the values given to setYValues. onLayout turns dp-based paddings into
 * an origin and a first tick position, and each draw pass reads that geometry.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LineView2 extends View {

    private static final String TAG = "LineView";
    private final Context mContext;

    /**
     * Y轴的的刻度值
     */
    private final String[] yLables = {"大", "中", "小"};

    /**
     * X轴的的刻度值
     */
    private final List<String> xValues = new ArrayList<>();


    /**
     * Y轴的坐标点
     */
    private List<Float> yValues = new ArrayList<>();


    private int firstMinX;
    private int firstMaxX;
    private int mWidth, mHeight;
    private Paint paintText;
    private Paint paintBlue;

    private Paint paintWhite;
    private int originX;
    private int originY;
    private int firstPointX;

    /**
     * Raw pixels, not dp, so the ticks sit 160 px apart on every density.
     */
    private final int intervalX = 160;

    /**
     * Height of one band, 18dp. The X axis sits three bands down.
     */
    private final int intervalY;

    private final int paddingTop = 140;

    /**
     * Field initializers run after View's constructor, so getContext() is already usable by dip2px
     * here.
     */
    private final int paddingLeft = dip2px(80);

    private final int paddingRight = dip2px(30);

    private final int paddingBottom = 150;

    private Paint fill_bgPaint;

    /**
     * X轴刻度高度
     */
    private final int xScaleHeight = dip2px(6);

    /**
     * X,Y轴字体大小9sp
     */
    private final int xyTextSize = sp2px(9);

    /**
     * X,Y轴字体和坐标轴距离10dp
     */
    private final int textToXYAxisGap;

    private final int lableCountY = yLables.length;

    private final int leftRightExtra = 53;
    /**
     * 虚线
     */
    private Paint dashPaint;

    private float minValueY = 1;
    private float maxValueY = 50;

    private Paint paintBlue2;
    /**
     * drawLine uses this as the horizontal step between consecutive values: 1.4dp, which is
     * (int)(2.8 + 0.5) = 3 px at density 2.
     */
    private final float bigCircleR;


    public LineView2(Context context) {
        this(context, null);
    }

    public LineView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        intervalY = dip2px(18);

        bigCircleR = dip2px(1.4f);

        this.textToXYAxisGap = dip2px(10);

        this.mContext = context;

        xValues.add("现在");
        xValues.add("60分钟");
        xValues.add("120分钟");


        //初始化画笔
        initPaint();

    }


    /**
     * 初始化画笔
     */
    private void initPaint() {


        paintWhite = new Paint(Paint.ANTI_ALIAS_FLAG);

        //蓝色
        paintWhite.setColor(Color.parseColor("#B4C7EB"));
        paintWhite.setStrokeWidth(3);
        paintWhite.setStyle(Paint.Style.STROKE);

        paintBlue = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBlue.setColor(Color.parseColor("#ff437ede"));
        paintBlue.setStrokeWidth(6);
        paintBlue.setStyle(Paint.Style.STROKE);


        paintBlue2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBlue2.setColor(Color.parseColor("#ff437ede"));
        paintBlue2.setStrokeWidth(6);
        paintBlue2.setStyle(Paint.Style.FILL);

        LinearGradient linearGradient = new LinearGradient(0, 0, 0, originY, Color.parseColor("#ff437ede"), Color.parseColor("#60DDE9FD"), Shader.TileMode.CLAMP);
        paintBlue2.setShader(linearGradient);

        // 绘制文字
        paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setColor(Color.parseColor("#25262B"));
        paintText.setTextSize(xyTextSize);
        paintText.setStrokeWidth(2);


        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(Color.parseColor("#deeafd"));
        dashPaint.setStyle(Paint.Style.STROKE);

        dashPaint.setStrokeWidth(2);

    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // Geometry is recomputed only when the bounds change. At density 2: originX = 160 - 53 -
        // 100 = 7 px, originY = 3 × 36 = 108 px and firstPointX = 160 - 60 = 100 px.
        if (changed) {
            mWidth = getWidth();
            mHeight = getHeight();

            originX = paddingLeft - leftRightExtra - dip2px(50);
            originY = intervalY * 3;
            firstPointX = paddingLeft - dip2px(30);
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The filled line is drawn before the X axis, so the axis and grid lines stay visible over
        // the fill.
        drawY(canvas);//画Y轴
        drawLine(canvas);
        drawX(canvas);// 画X轴

    }

    //画X轴
    private void drawX(Canvas canvas) {


        Path path = new Path();
        path.moveTo(originX, originY);
        path.lineTo(mWidth - paddingRight + dip2px(15), originY);

        canvas.drawPath(path, paintWhite);


        for (int i = 0; i < xValues.size(); i++) {

            canvas.drawLine(firstPointX + i * intervalX, originY, firstPointX + i * intervalX, originY + xScaleHeight, paintWhite);         //画刻度

            // The first label starts 30dp right of originX. The others are centred on their tick
            // using half the width of "17.01" as a fixed reference, not the label's own width.
            if (i == 0) {
                canvas.drawText(xValues.get(i), originX + dip2px(30), originY + dip2px(15), paintText);

            } else if (i == 1) {
                canvas.drawText(xValues.get(i), firstPointX + i * intervalX - getTextWidth(paintText, "17.01") / 2, originY + dip2px(15), paintText);
            } else {
                canvas.drawText(xValues.get(i), firstPointX + i * intervalX - getTextWidth(paintText, "17.01") / 2, originY + dip2px(15), paintText);
            }

        }

        Path path1 = new Path();

        // Grid lines at y = 0, intervalY and 2 × intervalY. Together with the axis at 3 ×
        // intervalY, they bound the three bands.
        for (int i = 0; i < lableCountY; i++) {
            path1.moveTo(originX, i * intervalY);
            path1.lineTo(mWidth - paddingRight + dip2px(15), i * intervalY);
        }
        canvas.drawPath(path1, dashPaint);

    }

    //画Y轴
    private void drawY(Canvas canvas) {

        for (int i = 0; i < yLables.length; i++) {
            // Baselines sit 10 px above each band's lower edge, so 大 labels the top band and 小 the
            // bottom one.
            canvas.drawText(String.valueOf(yLables[i]), originX, dip2px(0) + (i + 1) * intervalY - 10, paintText);
        }

    }


    //画蓝线
    private void drawLine(Canvas canvas) {
        if (yValues.size() > 0) {
            Path path = new Path();

            Float aFloat = yValues.get(0);
            // The path starts 2 px above the axis at originX + 10dp; filling joins the last point
            // straight back to this start.
            path.moveTo(originX + dip2px(10), originY - 2);
            for (int i = 0; i < yValues.size(); i++) {
                Float aFloat1 = yValues.get(i);
                // Values map piecewise onto the bands: 0–2.5 fills the bottom band, 2.5–8 the
                // middle and 8–50 the top. For 5, the height is intervalY + 2.5 × intervalY / 5.5
                // ≈ 1.45 bands, about 52 px at 36 px per band. Values below 0 or above 50 add no
                // point, so the line joins their neighbours directly.
                if (0. <= aFloat1 && aFloat1 <= 2.5) {
                    path.lineTo(originX + dip2px(18) + i * bigCircleR, originY - aFloat1 * intervalY / 2.5f);
                } else if (aFloat1 > 2.5 && aFloat1 <= 8) {
                    path.lineTo(originX + dip2px(18) + i * bigCircleR, originY - (intervalY + (aFloat1 - 2.5f) * intervalY / 5.5f));
                } else if (aFloat1 > 8 && aFloat1 <= 50) {
                    path.lineTo(originX + dip2px(18) + i * bigCircleR, originY - (2 * intervalY + (aFloat1 - 8f) * intervalY / 42f));
                }
            }
            // The gradient fill goes first, then the solid stroke, so the line's edge sits on top.
            canvas.drawPath(path, paintBlue2);
            canvas.drawPath(path, paintBlue);
        }
    }


    /**
     * Keeps the caller's list itself rather than a copy. minValueY and maxValueY only widen
     * outward from 1 and 50 and never shrink across calls. invalidate() then schedules a redraw.
     */
    public void setYValues(List<Float> yValues) {
        this.yValues = yValues;
        for (int i = 0; i < yValues.size(); i++) {
            if (yValues.get(i) > maxValueY) {
                maxValueY = yValues.get(i);
            }

            if (yValues.get(i) < minValueY) {
                minValueY = yValues.get(i);
            }

        }
        invalidate();

    }


    public int dip2px(int dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 18dp at density 2.75 gives (int)(49.5 +
        // 0.5) = 50.
        return (int) (dpValue * scale + 0.5);
    }

    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5);
    }

    public int sp2px(int spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Uses scaledDensity, so text follows the user's font-size setting as well as screen
        // density.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 获取文字宽度
     */
    private int getTextWidth(Paint paint, String str) {
        int width = 0;

        width = (int) paint.measureText(str);

        return width;
    }

    /**
     * 获取文字高度
     */
    private int getTextHeight(Paint paint, String str) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        int height = rect.height();
        return height;
    }

}
