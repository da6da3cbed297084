/*
 * Draws a bar chart of timestamped values, one bar per list entry in fixed-width slots, with bars
 * growing up from the view's bottom edge as an animation runs. setData stores the bean and its
 * list, requests a layout so onMeasure can size the width to the entry count, and starts a 400 ms
 * animator whose frames set animProgress and redraw. onDraw first recomputes chartHeight, then
 * draws each bar through getValueY, and finally calls drawDateLabels. drawDateLabels marks the
 * first entry of each new day (timeType 1) or month (timeType 2) with a vertical line and a label.
 * maxValue, set through setMaxValue, is the value that maps to the full chart height.
 */
package com.galbenia.activity.ui.company;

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
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CompanyOnlineDataView extends View {

    /**
     * Selects how date lines are grouped: 1 compares day of month, 2 compares month, and any other
     * value draws no date lines at all.
     */
    public int timeType;
    /**
     * Starts at 1 dp and is multiplied by density in init, so afterwards it holds the corner
     * radius in pixels.
     */
    public int barRadius = 1;
    /**
     * Bar width in pixels; the slot pitch itemWidth + itemPadding is shared by onMeasure, drawing
     * and getValueBeanByPosition, so all three stay aligned.
     */
    public int itemWidth;
    public int itemPadding;
    public List valueList = new ArrayList(); // 数据内容
    public int labelHeight; // 字体高度
    public int bottomPadding; // 底部空出的空间
    public Paint paint; // 画笔
    public int chartHeight; // 表的实际高度
    public int maxValue = 250;// 最大值
    /**
     * Runs from 0 to 1 and scales every bar's height, so at 0 all bars have zero height.
     */
    public float animProgress;
    public CompanyOnlineDataBean dataBean;
    public int dateTextColor;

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

    public int getItemWidth() {
        return itemWidth;
    }

    public int getItemPadding() {
        return itemPadding;
    }

    public final void init() {
        // Converts dp sizes to pixels, e.g. density 2 gives itemWidth 24 px and itemPadding 6 px,
        // a slot pitch of 30 px.
        float density = getResources().getDisplayMetrics().density;
        itemWidth = (int) (12 * density);
        itemPadding = (int) (3 * density);
        barRadius = (int) (barRadius * density);
        labelHeight = (int) (15 * density);
        bottomPadding = (int) (0 * density);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(15 * density);
        dateTextColor = getResources().getColor(R.color.history_item_text_color);
    }

    /**
     * 根据是否超标返回柱形颜色
     */
    public final int getBarColor(boolean isBeyond) {
        return isBeyond ? getResources().getColor(R.color.color_chart_bar_highlight) : Color.parseColor("#b3caf4");
    }

    /**
     * 获取当前位置点的实际Y轴数值
     */
    public final float getValueY(double value) {
        // Maps a value linearly so maxValue reaches chartHeight, then scales by animProgress:
        // chartHeight 200, maxValue 250, value 125 gives valueH 100, and at progress 0.5 the top
        // is 50 px above the baseline.
        float valueH = (float) (((double) chartHeight * value) / (double) maxValue);
        return getHeight() - bottomPadding - valueH * animProgress;
    }

    /**
     * 绘制日期分隔竖线和日期文字
     */
    public final void drawDateLabels(Canvas canvas) {
        long preDate = 0;
        boolean isShowDate;
        String label;
        boolean isShowLabel;
        long currentTime = 0;

        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < valueList.size(); i++) {
            isShowDate = false;
            isShowLabel = false;
            label = "";
            // Left edge of slot i, the same formula onDraw uses, so each date line lies on the
            // left edge of its bar.
            int x = getPaddingLeft() + (itemPadding + itemWidth) * i;
            int y = getHeight() - bottomPadding;
            if (timeType == 1) {
                // 小时，每天显示一个日期
                currentTime = Tools.parseDateToMillis(((CompanyOnlineDataBean.Value) valueList.get(i)).date);
                calendar.setTimeInMillis(currentTime);
                int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                // An entry opens a new day when its day of month differs from the previous
                // entry's; entry 0 always opens one.
                if (i > 0) {
                    if (preDate == 0) {
                        preDate = Tools.parseDateToMillis(((CompanyOnlineDataBean.Value) valueList.get(i - 1)).date);
                    }
                    // The shared calendar now holds the previous time; currentDate was read out
                    // beforehand, so nothing is lost.
                    calendar.setTimeInMillis(preDate);

                    if (currentDate != calendar.get(Calendar.DAY_OF_MONTH)) {
                        isShowDate = true;
                    }
                } else {
                    isShowDate = true;
                }
                if (isShowDate) {
                    // The label text is drawn only when the next entry falls in the same day, so a
                    // day with a single entry gets its line but no text.
                    isShowLabel = isSameGroup(i, currentDate, calendar);
                    label = UIUtils.getDayText(currentDate);
                }
            } else if (timeType == 2) {
                currentTime = Tools.parseDateToMillis(((CompanyOnlineDataBean.Value) valueList.get(i)).date);
                calendar.setTimeInMillis(currentTime);
                int currentMonth = calendar.get(Calendar.MONTH);
                if (i > 0) {
                    if (preDate == 0) {
                        preDate = Tools.parseDateToMillis(((CompanyOnlineDataBean.Value) valueList.get(i - 1)).date);
                    }
                    calendar.setTimeInMillis(preDate);
                    if (currentMonth != calendar.get(Calendar.MONTH)) {
                        isShowDate = true;
                    }
                } else {
                    isShowDate = true;
                }
                if (isShowDate) {
                    isShowLabel = isSameGroup(i, currentMonth, calendar);
                    // Calendar.MONTH is zero-based, so adding 1 passes 1 to 12.
                    label = UIUtils.getMonthText(currentMonth + 1);
                }
            }

            if (isShowDate) {
                paint.setColor(dateTextColor);
                paint.setStrokeWidth(1);
                // 绘制竖线
                canvas.drawLine(x, 0, x, y, paint);
                // 绘制时间/绘制日期的同时，绘制竖线
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setColor(dateTextColor);
                if (isShowLabel) {
                    // Text starts 10 px right of the line, with its baseline just under the text
                    // size from the top, inside the label band onDraw leaves above the chart.
                    canvas.drawText(label, x + 10, paint.getTextSize() - 2, paint);
                }
            }
            preDate = currentTime;
        }
    }

    /**
     * Returns true when i is the last entry; otherwise it compares only entry i+1 with curTime, by
     * day of month for timeType 1 or by month for timeType 2. Other time types return false. The
     * passed calendar is overwritten.
     */
    public final boolean isSameGroup(int i, int curTime, Calendar calendar) {
        CompanyOnlineDataBean.Value beanValue = ((CompanyOnlineDataBean.Value) valueList.get(i));
        if (timeType == 1) {
            if (valueList.size() <= i + 1) {
                return true;
            }
            for (int j = i + 1; j <= i + 1; j++) {
                CompanyOnlineDataBean.Value temp_hour = (CompanyOnlineDataBean.Value) valueList.get(j);
                calendar.setTimeInMillis(Tools.parseDateToMillis(temp_hour.date));
                if (calendar.get(Calendar.DAY_OF_MONTH) != curTime) {
                    return false;
                }
            }
            return true;
        }
        if (timeType == 2) {
            if (valueList.size() <= i + 1) {
                return true;
            }
            for (int j = i + 1; j <= i + 1; j++) {
                CompanyOnlineDataBean.Value temp_hour = (CompanyOnlineDataBean.Value) valueList.get(j);
                calendar.setTimeInMillis(Tools.parseDateToMillis(temp_hour.date));
                if (calendar.get(Calendar.MONTH) != curTime) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Index "19" is judged against a 6 to 9 band instead of a single standard.
     */
    public final boolean isSpecialIndex() {
        return dataBean != null && "19".equals(dataBean.indexId);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reserves labelHeight at the top for date labels; chartHeight must be set here before
        // getValueY is called for any bar.
        chartHeight = getHeight() - labelHeight - bottomPadding;

        CompanyOnlineDataBean.Value vb;

        for (int i = 0; i < valueList.size(); i++) {
            vb = (CompanyOnlineDataBean.Value) valueList.get(i);
            boolean isBeyond = false;
            if (isSpecialIndex()) {
                // Both ends of the band count as in range: 6 and 9 are not highlighted, but 5.9
                // and 9.1 are.
                isBeyond = vb.value < 6 || vb.value > 9;
            } else {
                // A standard of 0 is treated as having no limit, so the bar stays unhighlighted at
                // this point.
                if (dataBean.standard != 0) {
                    isBeyond = vb.value > dataBean.standard;
                }

            }

            if (dataBean != null) {
                // For these index ids the highlight is reversed: with a nonzero standard, values
                // at or below it are highlighted; with standard 0, every bar is highlighted.
                if (TextUtils.equals(dataBean.indexId, "1336") ||
                        TextUtils.equals("63", dataBean.indexId) ||
                        TextUtils.equals("1353", dataBean.indexId) ||
                        TextUtils.equals("1469", dataBean.indexId)) {
                    isBeyond = !isBeyond;
                }
            }

            int bcolor = getBarColor(isBeyond);
            paint.setColor(bcolor);
            paint.setStyle(Paint.Style.FILL); // 实心
            int x = getPaddingLeft() + (itemPadding + itemWidth) * i;
            float currentY = getValueY(vb.value);
            // The bar runs from the animated top down to the baseline.
            RectF rectF = new RectF(x, currentY, x + itemWidth, getHeight() - bottomPadding);
            // 绘制圆角矩形
            canvas.drawRoundRect(rectF, barRadius, barRadius, paint);
            // 使上边之外的下角为平角
            RectF rectF_angel = new RectF(x, getHeight() - bottomPadding - barRadius, x + itemWidth,
                    getHeight() - bottomPadding);
            // This strip is barRadius tall and covers the rounded lower corners of the bar.
            canvas.drawRect(rectF_angel, paint);
        }

        // Date labels come after the bars, so the lines are drawn over them.
        drawDateLabels(canvas); // 绘制日期标签
    }

    public final void startProgressAnimation() {
        // Progress restarts at 0 so bars grow from empty each time; every animator frame calls
        // invalidate to redraw.
        animProgress = 0;
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width is padding plus one pitch per entry, e.g. 100 entries at 30 px with no padding
        // gives 3000 px. A positive width in the layout params overrides this, and the height
        // comes from super.
        if (valueList != null) {
            ViewGroup.LayoutParams params = this.getLayoutParams();
            int contentWidth = getPaddingLeft() + (itemPadding + itemWidth) * valueList.size() + getPaddingRight();
            if (params.width > 0) {
                contentWidth = params.width;
            }
            setMeasuredDimension(contentWidth, getMeasuredHeight());
        }
    }

    /**
     * 填充数据
     */
    public void setData(CompanyOnlineDataBean dataBean, int timeType) {
        this.dataBean = dataBean;
        // The bean's list is held by reference, not copied, so later changes to it show up on the
        // next draw.
        valueList = dataBean.valueList;
        this.timeType = timeType;
        animProgress = 0;
        // Needed so onMeasure recomputes the width for the new entry count.
        requestLayout();
        invalidate();
        startProgressAnimation();
    }

    /**
     * 获取指定位置的数据
     */
    public CompanyOnlineDataBean.Value getValueBeanByPosition(float offsetLeft) {
        // Converts an x offset into a slot index by integer division by the pitch, clamping to the
        // first and last entries. For example, pitch 30 and offset 95 give index 3.
        if (valueList == null || valueList.size() == 0) {
            return null;
        }
        int valueWidth = itemWidth + itemPadding;
        float maxX = valueList.size() * (itemWidth + itemPadding);
        if (offsetLeft <= 0) {
            return (CompanyOnlineDataBean.Value) valueList.get(0);
        } else if (offsetLeft > 0 && offsetLeft < maxX) {
            return (CompanyOnlineDataBean.Value) valueList.get((int) (offsetLeft / valueWidth));
        } else {
            return (CompanyOnlineDataBean.Value) valueList.get(valueList.size() - 1);
        }
    }

    /**
     * 获取数据表实际宽度
     */
    public int getItemDataWidth() {
        // Width of all slots, excluding the view's own padding.
        return valueList.size() * (itemWidth + itemPadding);
    }

    /**
     * 设置范围值
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    /**
     * 设置日期的字体颜色
     */
    public void setDateTextColor(int textColor) {
        // Takes effect on the next draw; no invalidate is requested here.
        this.dateTextColor = textColor;
    }
}
