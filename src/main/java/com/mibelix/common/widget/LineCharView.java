/*
 * Draws a banded line chart with horizontal grid rows, a y label per row, a baseline with three
 * ticks and x labels, and a polyline of data values, which can be filled with a vertical gradient.
 * init reads the styled attributes first and only then builds the paints, so the paints pick up
 * those values. onMeasure stores width and height. onLayout turns those sizes and the margins into
 * the row height, the baseline and the x range. onDraw and its helpers only read that shared
 * geometry, so nothing is positioned correctly until a layout pass has run.
 */
package com.mibelix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.mibelix.common.R;

import java.util.ArrayList;
import java.util.List;

public class LineCharView extends View {
    private int textColor;
    private float textSize;
    private TextPaint mTextPaint;
    private float intervalY;
    private int lineWidth;
    private int gridLineColor;
    private Paint paintGridLine;
    private int width,height,marginStart,marginEnd,marginTop,marginBottom;
    /**
     * Field initializers run after the View super constructor returns, so getContext() is already
     * set when dip2px is called here.
     */
    private int marginDefault=dip2px(16);
    /**
     * One value is plotted per x step, and intervalX spaces 120 of them from startX to endX.
     */
    private List<Float> lineDates=new ArrayList<Float>();
    private String yText="大";

    //坐标轴相关
    private int originX;
    private int originY;
    private Paint paintAxisX;
    private Paint paintLine;
    private Paint paintFill;
    /**
     * These insets keep the x range inside the margins, so the ticks and the polyline do not touch
     * the grid edges.
     */
    private int leftBorder=dip2px(18);
    private int rightBorder=dip2px(10);
    private int xAxisColor;
    private int xLineWidth;
    private float startTextY;
    private float startX;
    private float startY;
    private float intervalX;
    private float endY;
    private float endX;
    /**
     * This is the tick length, and the x labels sit four tick lengths below the baseline.
     */
    private int scaleHeight=dip2px(5);
    private int brokenLineColor;
    private boolean isFill=false;

    private List<String> yValues=new ArrayList<String>();
    private List<String> xValues=new ArrayList<String>();


    public LineCharView(Context context) {
        super(context);
        init(null, 0);
    }

    public LineCharView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public LineCharView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Every one of these values is overwritten by an attribute read below, including its
        // default.
        marginStart=marginEnd=marginTop=marginDefault;
        marginBottom=dip2px(40);
        //坐标轴相关
        yValues.add("大");
        yValues.add("中");
        yValues.add("小");
        xValues.add("现在");
        xValues.add("60分钟");
        xValues.add("120分钟");
        //文字相关
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.LineCharView, defStyle, 0);

        textColor = a.getColor(
                R.styleable.LineCharView_CharTextColor,
                Color.parseColor("#25262B"));
        textSize=a.getDimension(
                R.styleable.LineCharView_charTextSize,
                sp2px(9));
        lineWidth=a.getDimensionPixelSize(
                R.styleable.LineCharView_CharLineWidth,
                dip2px(1));
        xLineWidth=a.getDimensionPixelSize(
                R.styleable.LineCharView_CharXLineWidth,
                dip2px(1));
        gridLineColor=a.getColor(
                R.styleable.LineCharView_CharLineColor,
                Color.parseColor("#DEEAFD"));
        xAxisColor=a.getColor(
                R.styleable.LineCharView_CharAxisColor,
                Color.parseColor("#ff96acd6"));
        marginTop=a.getDimensionPixelSize(
                R.styleable.LineCharView_CharMarginTop,
                dip2px(10));
        marginBottom=a.getDimensionPixelSize(
                R.styleable.LineCharView_CharMarginBottom,
                dip2px(40));
        marginStart=a.getDimensionPixelSize(
                R.styleable.LineCharView_CharMarginStart,
                dip2px(10));
        marginEnd=a.getDimensionPixelSize(
                R.styleable.LineCharView_CharMarginEnd,
                dip2px(10));
        isFill=a.getBoolean(
                R.styleable.LineCharView_CharIsFill,
                false);
        brokenLineColor=a.getColor(R.styleable.LineCharView_CharBrokenLineColor,
                Color.parseColor("#ff437ede"));
        // The array is recycled before initPaint, which reads the fields filled from it.
        a.recycle();
        initPaint();
    }

    private void initPaint() {
        mTextPaint = new TextPaint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        invalidateTextPaintAndMeasurements();

        paintGridLine =new Paint();
        paintGridLine.setStyle(Paint.Style.STROKE);
        paintGridLine.setStrokeWidth(lineWidth);
        paintGridLine.setColor(gridLineColor);
        //x轴配置
        paintAxisX=new Paint();
        paintAxisX.setStyle(Paint.Style.STROKE);
        paintAxisX.setStrokeWidth(xLineWidth);
        paintAxisX.setColor(xAxisColor);

        paintLine=new Paint();
        paintLine.setStyle(Paint.Style.STROKE);
        paintLine.setStrokeWidth(dip2px(2));
        paintLine.setDither(true);
        paintLine.setColor(brokenLineColor);
        paintFill =new Paint();
        paintFill.setColor(Color.parseColor("#ff437ede"));
        paintFill.setStrokeWidth(2);
        paintFill.setStyle(Paint.Style.FILL);
    }

    private void invalidateTextPaintAndMeasurements() {
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(textColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only EXACTLY uses the parent's size. Otherwise the size is just the padding, so a
        // wrap_content chart measures to its padding alone.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = getPaddingStart() + getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST) {
                //计算宽度
                width = Math.min(width, widthSize);
            }
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }


        setMeasuredDimension(width,height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        originX=marginStart;
        originY=height-marginTop-marginBottom;
        // The division is integer division before the result is stored as a float: with height
        // 200, marginTop 10, marginBottom 40 and three labels, 150/3 gives 50, and 151/3 would
        // also give 50.
        if(yValues.size()>0)
            intervalY=(height-marginTop-marginBottom)/yValues.size();
         //原点是第一条x坐标轴原点
        startTextY=intervalY/2+marginTop+dip2px(2);
        startX=originX+leftBorder;
        // The baseline is always the bottom of the third row, whatever the number of y labels.
        startY=marginTop+3*intervalY;
        endX=width-marginEnd-rightBorder;
        endY=startY;
        // Dividing by 119 puts point 0 on startX and point 119 on endX, so a 238 px range gives
        // steps of 2 px.
        intervalX=(endX-startX)/119;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(yValues.size()>0)
            //绘制网格
            drawGradLine(canvas,paintGridLine);

        //绘制最下面一横坐标
        drawXAxis(canvas,paintAxisX);
        //绘制纵坐标
        drawYText(canvas,mTextPaint);
        //绘制刻度线
        drawXScale(canvas,paintAxisX);
        // drawXText reads indices 0 to 2, so a non-empty xValues needs at least three entries.
        if(xValues.size()>0)
         //绘制刻度线文字
        drawXText(canvas,mTextPaint);

        if(lineDates.size()>0)
            //绘制折线
        drawBrokenLine(canvas,paintLine);
    }

    private void drawGradLine(Canvas canvas,Paint paint){
        // The loop draws one more line than there are labels, so every row is bounded above and
        // below.
        for(int i=0;i<=yValues.size();i++){
            canvas.drawLine(marginStart,marginTop+intervalY*i,width-marginEnd,marginTop+intervalY*i,paint);
        }
    }

    private void drawYText(Canvas canvas,Paint paint){
        for(int i=0;i<yValues.size();i++){
            // startTextY places label i half a row plus 2 dp below the top of row i, near the
            // middle of that row.
            canvas.drawText( yValues.get(i),marginStart,startTextY+intervalY*i,paint);
        }
    }

    private void drawXScale(Canvas canvas,Paint paint){
        canvas.drawLine(startX,startY, startX,startY+scaleHeight, paint);
        canvas.drawLine(startX+(endX-startX)/2,startY, startX+(endX-startX)/2,startY+scaleHeight, paint);
        canvas.drawLine(endX,endY, endX,endY+scaleHeight, paint);
    }
    private void drawXText(Canvas canvas,Paint paint){
        // Text is left-aligned, so each label is shifted left of its tick by a fixed dp amount.
        canvas.drawText(xValues.get(0),startX-dip2px(10),startY+scaleHeight*4,paint);
        canvas.drawText(xValues.get(1),startX+(endX-startX)/2-dip2px(16),startY+scaleHeight*4,paint);
        canvas.drawText(xValues.get(2),endX-dip2px(16),startY+scaleHeight*4,paint);
    }
   private void drawXAxis(Canvas canvas,Paint paint){
        // dip2px(0.15f) rounds to 0 px at density 3 and to 1 px at density 4, which lifts the axis
        // at most one pixel.
        canvas.drawLine(startX,endY-dip2px(0.15f),endX ,endY-dip2px(0.15f),paint);
    }

    private void drawBrokenLine(Canvas canvas,Paint paint){
        // This starts from the first raw value and is lowered to every smaller pixel y, and the
        // result is where the fill gradient begins.
        float minY=lineDates.get(0).floatValue();
        Path path=new Path();
        // path is the stroked line, while path1 traces the same points and is then closed along
        // the baseline so it can be filled.
        Path path1=new Path();
        for(int i=0;i<lineDates.size();i++){
            //存在非0而未大于0.3则解释落在第一部分
            float y=0;
            float fY=lineDates.get(i).floatValue();
            // The band is chosen from each point's own value (fY), so every point is scaled by
            // the band it falls in. A value of 0 or of more than 1 matches no branch, and that
            // point then sits on the baseline.
            if(fY>0&&fY<=0.3f){
                float mY=fY/0.3f;
                y=intervalY*mY;
            }else if(fY>0.3f&&fY<=0.5f){
                // For example, fY 0.4 gives mY 0.5 and y = 1.5 rows, which is 75 px when intervalY
                // is 50.
                float mY=(fY-0.3f)/(0.5f-0.3f);
                y=intervalY+intervalY*mY;
            }else if(fY>0.5f&&fY<=1.0f){
                float mY=(fY-0.5f)/(1.0f-0.5f);
                // For example, fY 0.75 gives mY 0.5 and y = 50 + 25 + 50 = 125 px when intervalY
                // is 50, inside the third row.
                y=intervalY+(intervalY*mY+intervalY);
            }

            // Screen y grows downward, so the height is subtracted from the baseline to move the
            // point up.
            float nextY=startY-y;
            if(nextY<minY)
                minY=nextY;
            if(i==0){
                path.moveTo(startX,nextY);
                path1.moveTo(startX,nextY);
            }else
            {
                path.lineTo(startX+intervalX*i,nextY);
                path1.lineTo(startX+intervalX*i,nextY);
                if(i==lineDates.size()-1){
                    // The path drops to the right end of the baseline and returns to startX. With
                    // a single value this branch is never reached, and path1 holds only its start
                    // point.
                    path1.lineTo(endX,endY);
                    path1.lineTo(startX,startY);
                    path1.close();
                }

            }
        }
        // Joins are rounded with a radius of 5 px. The same effect goes on the fill so its edge
        // follows the rounded stroke.
        CornerPathEffect pathEffect=new CornerPathEffect(5);
        paint.setPathEffect(pathEffect);
        canvas.drawPath(path,paint);
        // The gradient runs vertically from minY down to the baseline, and CLAMP repeats the end
        // colors outside that span.
        Shader shader=new LinearGradient(startX,minY,startX,startY,
                Color.parseColor("#ff437ede"),Color.parseColor("#60DDE9FD"),
                Shader.TileMode.CLAMP);
        paintFill.setShader(shader);
        paintFill.setPathEffect(pathEffect);
        // The fill is drawn after the stroke, so where the two overlap the fill paints over the
        // line.
        if(isFill)
            canvas.drawPath(path1,paintFill);
    }

    /**
     * Both text setters update the paint but do not call invalidate, so the change shows on the
     * next redraw.
     */
    public void setTextColor(int color) {
        textColor = color;
        invalidateTextPaintAndMeasurements();
    }
    public void setTextSize(float size) {
        textSize = size;
        invalidateTextPaintAndMeasurements();
    }
    /**
     * The list is stored as given, not copied. intervalY is only recomputed in onLayout, so a new
     * count takes effect after the next layout pass.
     */
    public void setYText(List<String> values) {
        yValues= values;
    }
    public void setXText(List<String> values) {
        xValues= values;
    }

    public void setLineDates(List<Float> lineData) {
        // The caller's list is kept by reference, and invalidate schedules a redraw that plots it.
        lineDates= lineData;
        invalidate();///立即刷新视图
    }
    //外部刷新子项
    public void refreshUI(){
        invalidate();
    }

    private int dip2px(int dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel for positive input: 16 dp at density 2.75 gives
        // 44.5, which becomes 44.
        return (int) (dpValue * scale + 0.5);
    }

    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5);
    }
    private int sp2px(int spValue){
        // scaledDensity includes the user's font scale, so text sizes follow the system font
        // setting.
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int)(scale*spValue+0.5f);
    }
}
