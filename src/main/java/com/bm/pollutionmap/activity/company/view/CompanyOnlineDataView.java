/*
 * Draws a horizontal bar chart of one indicator's readings, with one bar per entry in the bean's
 * value list, coloured by whether each reading exceeds the bean's standard. setData stores the
 * bean and a type, then requests a new measure so onMeasure can size the width to the bar count.
 * It also starts a 400 ms animation whose progress (currentScale) grows the bars from zero. onDraw
 * draws the bars, then drawDate adds vertical dividers and day (type 1) or month (type 2) labels
 * where the period changes. getValueBeanByPosition and the width getters use the same slot width,
 * so a caller can map x positions back to entries.
 */
package com.bm.pollutionmap.activity.company.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bm.pollutionmap.bean.CompanyOnlineDataBean;
import com.bm.pollutionmap.bean.CompanyOnlineDataBean.Value;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CompanyOnlineDataView extends View {

    /**
     * Widths and offsets are in dp, and init multiplies each by the display density, so 12 dp at
     * density 2 gives 24 px bars.
     */
    private static final int ITEM_WIDTH = 12;

    private static final int ITEM_PADDING = 3; // item之间的距离

    private static final int OFFSET_TOP = 15; // 距离顶部多少距离(用户顶部的显示)

    private static final int OFFSET_BOTTOM = 0; // 距离底部部多少距离(文字显示)

    /**
     * Readings in drawing order; entry i occupies the slot that starts at
     * i*(itemWidth+itemPadding) plus the left padding. setData replaces this with the bean's own
     * list reference.
     */
    private List<Value> listData = new ArrayList<Value>();

    private Paint paint;

    private int itemWidth; // 柱形宽度

    private int itemPadding; // 柱形之间的间距

    /**
     * Drawable bar height, recomputed in each onDraw as the view height minus both offsets, which
     * leaves a band of offsetTop free above the bars.
     */
    private int itemHeight; // 柱形的高

    private int offsetTop; // 距离顶部多少距离(用户顶部的显示)

    private int offsetBottom; // 距离底部部多少距离(文字显示)

    private int dateTextColor;// 时间轴的字体颜色

    private CompanyOnlineDataBean onlineDataBean;

    /**
     * Selects the date axis: 1 marks day changes, 2 marks month changes, and any other value draws
     * no dividers.
     */
    private int type;

    /**
     * Reading that fills the full itemHeight; a reading above it gives a bar taller than the
     * drawable area.
     */
    private int maxValue = 250;

    /**
     * Corner radius in dp until init scales it in place to px.
     */
    private int radius = 1;

    public CompanyOnlineDataView(Context context) {
        super(context);
        init();
    }

    public CompanyOnlineDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CompanyOnlineDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        final float scale = getResources().getDisplayMetrics().density;
        itemWidth = (int) (ITEM_WIDTH * scale);
        itemPadding = (int) (ITEM_PADDING * scale);
        radius = (int) (radius * scale);
        offsetTop = (int) (OFFSET_TOP * scale);
        offsetBottom = (int) (OFFSET_BOTTOM * scale);
        paint = new Paint();
        paint.setAntiAlias(true);
        // Label text size equals the top offset, so a date label drawn at baseline textSize-2 sits
        // inside the band above the bars.
        paint.setTextSize(OFFSET_TOP * scale);
        dateTextColor = getResources().getColor(R.color.air_history_divider_date);
    }

    public void setData(CompanyOnlineDataBean onlineDataBean, int type) {
        this.onlineDataBean = onlineDataBean;
        this.listData = onlineDataBean.valueList;
        this.type = type;
        // Resetting to 0 before invalidate keeps the next frame from drawing bars at their old
        // full height; requestLayout is needed because the measured width depends on the new list
        // size.
        currentScale = 0;
        requestLayout();
        invalidate();
        startAnimate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    private void startAnimate() {
        currentScale = 0;
        // Animates currentScale from 0 to 1 over 400 ms, redrawing on every update so the bar
        // heights follow the animated fraction.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1.f);
        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                currentScale = (float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }

    /**
     * Maps x to the entry under it and clamps to the first or last entry outside the bars. The
     * arithmetic does not subtract the left padding, so x is an offset from the first slot: with
     * 24 px bars and 6 px gaps, x = 75 gives 75/30 = index 2. Returns null for a null or empty
     * list.
     */
    public Value getValueBeanByPosition(float x) {
        if (listData == null || listData.size() == 0) {
            return null;
        }
        int size = itemWidth + itemPadding;
        float max = listData.size() * size;
        if (x <= 0) {
            return listData.get(0);
        } else if (x > 0 && x < max) {
            return listData.get((int) (x / size));
        } else {
            return listData.get(listData.size() - 1);
        }
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getItemPadding() {
        return itemPadding;
    }

    /**
     * Total width of all slots, the same amount onMeasure places between the paddings.
     */
    public int getItemDataWidth() {
        return listData.size() * (itemWidth + itemPadding);
    }

    /**
     * Animation progress from 0 to 1 that scales every bar's height; 1 draws full height.
     */
    float currentScale;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // itemHeight must be set here, before getTopByValue runs for any bar.
        itemHeight = getHeight() - offsetTop - offsetBottom;
        for (int i = 0; i < listData.size(); i++) {
            // A pH reading (index 19) counts as over when it is outside 6–9. Other indices count
            // as over only when a non-zero standard is exceeded, so a standard of 0 never marks a
            // bar.
            Value bean = listData.get(i);
            // 是否超标
            boolean isOver = isPH() ? bean.value < 6.0 || bean.value > 9.0 : (!(onlineDataBean.standard == 0) && (bean.value > onlineDataBean.standard));
            //以下指标的超标判断取反
            if ((null != onlineDataBean
                    && TextUtils.equals(onlineDataBean.indexId, "1336"))
                    || TextUtils.equals("63", onlineDataBean.indexId)
                    || TextUtils.equals("1353", onlineDataBean.indexId)
                    || TextUtils.equals("1469", onlineDataBean.indexId)) {
                // For indices 1336, 63, 1353 and 1469 the flag is inverted: a reading at or below
                // a non-zero standard is marked, and with a standard of 0 every bar is marked.
                isOver = !isOver;
            }
            paint.setColor(getItemColor(isOver));
            paint.setStyle(Paint.Style.FILL);
            float left = i * (itemWidth + itemPadding) + getPaddingLeft();
            float top = getTopByValue(bean.value);
            float right = left + itemWidth;
            // Bars are anchored at the view's bottom (offsetBottom is 0) and extend up to the top
            // given by getTopByValue.
            float bottom = getHeight() - offsetBottom;
            RectF rectF = new RectF(left, top, right, bottom);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            // Repaints the bottom strip, radius high, square, so only the top corners of each bar
            // stay rounded.
            canvas.drawRect(left, bottom - radius, right, bottom, paint);
        }

        drawDate(canvas);
    }

    /**
     * Maps a reading to a y coordinate. For example, value 125 with maxValue 250 and itemHeight
     * 400 gives 200 px, and at currentScale 0.5 the bar top is 100 px above the bottom.
     */
    private float getTopByValue(double value) {
        float ratio = (float) (value * itemHeight / maxValue);
        return getHeight() - offsetBottom - ratio * currentScale;
    }

    private void drawDate(Canvas canvas) {
        Calendar calendar = Calendar.getInstance();
        // Timestamp of the previous entry, carried between iterations so each date is parsed once;
        // it stays 0 for types other than 1 and 2.
        long lastDateTime = 0;
        for (int i = 0; i < listData.size(); i++) {
            String content = null;
            boolean isShowDivider = false;
            boolean isShowDate = false;
            long currentDateTime = lastDateTime;
            float left = i * (itemWidth + itemPadding) + getPaddingLeft();
            float bottom = getHeight() - offsetBottom;
            switch (type) {
                case 1:
                    currentDateTime = Tools.format24Time((listData.get(i).date));
                    calendar.setTimeInMillis(currentDateTime);
                    int dayTime = calendar.get(Calendar.DATE);
                    if (i > 0) {
                        // Re-parses the previous entry's date only when the carried value is 0.
                        if (lastDateTime == 0) {
                            lastDateTime = Tools.format24Time((listData.get(i - 1).date));
                        }
                        calendar.setTimeInMillis(lastDateTime);
                        int lastDayTime = calendar.get(Calendar.DATE);
                        // A divider marks the first entry of each new day, and entry 0 always gets
                        // one.
                        if (dayTime != lastDayTime) {
                            content = UIUtils.getDayNum(dayTime);
                            isShowDivider = true;
                        }
                    } else {
                        content = UIUtils.getDayNum(dayTime);
                        isShowDivider = true;
                    }
                    if (isShowDivider) {
                        // Only dividers whose day also covers the next entry get text; a one-bar
                        // day gets a line without a label unless it is the last bar.
                        isShowDate = shouldDrawDate(i, dayTime, calendar);
                    }
                    break;
                case 2:
                    currentDateTime = Tools.format24Time((listData.get(i).date));
                    calendar.setTimeInMillis(currentDateTime);
                    int monthTime = calendar.get(Calendar.MONTH);
                    if (i > 0) {
                        if (lastDateTime == 0) {
                            lastDateTime = Tools.format24Time((listData.get(i - 1).date));
                        }
                        calendar.setTimeInMillis(lastDateTime);
                        int lastMonthTime = calendar.get(Calendar.MONTH);
                        if (monthTime != lastMonthTime) {
                            // Calendar.MONTH is zero-based, hence +1 for the displayed month.
                            content = UIUtils.getMonthNum(monthTime + 1);
                            isShowDivider = true;
                        }
                    } else {
                        content = UIUtils.getMonthNum(monthTime + 1);
                        isShowDivider = true;
                    }
                    if (isShowDivider) {
                        isShowDate = shouldDrawDate(i, monthTime, calendar);
                    }
                    break;
            }
            if (isShowDivider) {
                paint.setColor(dateTextColor);
                paint.setStrokeWidth(1);
                // The divider runs from the top of the view down to the bar baseline, crossing the
                // label band.
                canvas.drawLine(left, 0, left, bottom, paint);
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setColor(dateTextColor);
                if (isShowDate) {
                    // The label sits 10 px right of its divider, with its baseline just under the
                    // text-size height inside the top band.
                    canvas.drawText(content, left + 10, paint.getTextSize() - 2, paint);
                }

            }
            lastDateTime = currentDateTime;
        }
    }

    /**
     * Checks only the entry after i. It returns false when that entry falls in a different day
     * (type 1) or month (type 2) than value, and true when it matches or when i is the last entry;
     * for example, i=5 in a list of 10 compares entry 6. Any other type returns false. The shared
     * calendar is overwritten here, and drawDate sets the time again before each read.
     */
    private boolean shouldDrawDate(int i, int value, Calendar calendar) {
        switch (type) {
            case 1:
                Value valuePre = listData.get(i);
                int startPosition = i + 2;
                int endPosition = startPosition - 1;
                if (listData.size() <= endPosition) {
                    return true;
                }
                for (int index = startPosition - 1; index <= endPosition; index++) {
                    calendar.setTimeInMillis(Tools.format24Time(listData.get(index).date));
                    int dayTime = calendar.get(Calendar.DATE);
                    if (dayTime != value) {
                        return false;
                    }
                }
                break;
            case 2:
                Value valuePreM = listData.get(i);
                int startPositionM = i + 2;
                int endPositionM = startPositionM - 1;
                if (listData.size() <= endPositionM) {
                    return true;
                }
                for (int index = startPositionM - 1; index <= endPositionM; index++) {
                    calendar.setTimeInMillis(Tools.format24Time(listData.get(index).date));
                    int monthTime = calendar.get(Calendar.MONTH);
                    if (monthTime != value) {
                        return false;
                    }
                }
                break;
            default:
                return false;
        }
        return true;
    }

    public void setDateTextColor(int color) {
        this.dateTextColor = color;
    }

    /**
     * Over-limit bars use the red resource colour, all others a fixed light blue.
     */
    private int getItemColor(boolean isOver) {
        if (isOver) {
            return getResources().getColor(R.color.color_red_overproof);
        } else {
            return Color.parseColor("#b3caf4");
        }
    }

    /**
     * Index 19 is treated as pH, which uses the fixed 6–9 range instead of the bean's standard.
     */
    private boolean isPH() {
        return onlineDataBean != null && "19".equals(onlineDataBean.indexId);
    }

    /**
     * Height comes from the parent's spec through super. Width is the paddings plus one slot per
     * entry, unless the layout params give a positive width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (listData == null) {
            return;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        int width = getPaddingLeft() + listData.size() * (itemWidth + itemPadding) + getPaddingRight();
        setMeasuredDimension(params.width > 0 ? params.width : width, getMeasuredHeight());
    }
}
