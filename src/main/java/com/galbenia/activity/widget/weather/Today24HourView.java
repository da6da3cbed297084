/*
 * Draws a fixed-width 24-hour temperature chart: a smoothed white curve, translucent bands under
 * each run of the same weather icon, one icon per band, time labels along the bottom, and a
 * tooltip bubble with an indicator line for the hour under the scroll position. setHourItems must
 * run first. It finds the temperature range, computes each item's curve point and sets repeated
 * icons to -1; onDrawLine uses those -1 values to decide where each band ends. setScrollOffset
 * then stores the outer scroll state, which drives the bubble position, the current item and the
 * highlighted band.
 */
package com.galbenia.activity.widget.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.mibelix.common.utils.DisplayUtils;
import com.bm.pollutionmap.imageselector.utils.TimeUtils;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @Description: 24小时天气趋势图
 */
public class Today24HourView extends View {
    private static final String TAG = "Today24HourView";
    /**
     * Fixed column count: the total width, the scroll bar range and the tooltip lookup are sized
     * from it rather than from the list length.
     */
    private static final int ITEM_SIZE = 24;
    private int mWidth;
    private int mHeight;
    //所有items下方，展示时间文字所占高度
    private int bottomTextHeight;
    //每个item的三个间距
    private int MARGIN_LEFT_ITEM;
    /**
     * Only added to mWidth as trailing space; no item position uses it.
     */
    private int MARGIN_RIGHT_ITEM;
    /**
     * Width of one hourly column: item i's curve point sits at x = MARGIN_LEFT_ITEM + i *
     * ITEM_WIDTH + ITEM_WIDTH / 2.
     */
    private int ITEM_WIDTH;

    //底部阴影画笔
    private Paint rectPaint;
    //曲线画笔
    private Paint linePaint;
    //文字画笔
    private TextPaint textPaint;
    //图片画笔
    private Paint bitmapPaint;
    //指示线画笔
    private Paint indicatorLinePaint;
    //可滑动最大距离
    private int maxScrollOffset = 0;
    //可滑动的宽度
    private int scrollWidth;
    //当前滑动出去了多少距离
    private int scrollOffset = 0;
    //当前滚动条所在的item
    private int currentItemIndex = 0;
    //24小时天气数据
    private List<WeatherHoursModel> listItems;

    /**
     * 所有item的最高温度
     */
    private int maxTemp;

    /**
     * 所有item的最低温度
     */
    private int minTemp;

    /**
     * 温度折线曲线上的顶点温度Y轴
     */
    private int tempBaseTop;


    /**
     * 温度折线曲线上的底点温度Y轴
     */
    private int tempBaseBottom;

    public Today24HourView(Context context) {
        this(context, null);

    }

    public Today24HourView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Today24HourView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        MARGIN_LEFT_ITEM = DisplayUtils.dip2px(getContext(), 2f);
        MARGIN_RIGHT_ITEM = DisplayUtils.dip2px(getContext(), 20f);
        ITEM_WIDTH = DisplayUtils.dip2px(getContext(), 30f);
        bottomTextHeight = DisplayUtils.dip2px(getContext(), 16f);
        //24小时天气趋势图宽度
        mWidth = MARGIN_LEFT_ITEM + MARGIN_RIGHT_ITEM + ITEM_WIDTH * ITEM_SIZE;
        mHeight = DisplayUtils.dip2px(getContext(), 140f);
        // The curve stays between a third and three quarters of the area above the time labels; at
        // density 1 that area is 124 px, giving tempBaseTop 41 and tempBaseBottom 93.
        tempBaseTop = (mHeight - bottomTextHeight)/3;
        tempBaseBottom = (mHeight - bottomTextHeight) * 3/4;


        listItems = new ArrayList<>();
        initPaint();
    }

    private void initPaint() {
        rectPaint = new Paint();
        rectPaint.setColor(Color.parseColor("#1AFFFFFF"));
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setStrokeCap(Paint.Cap.ROUND);
        rectPaint.setStrokeJoin(Paint.Join.ROUND);
        rectPaint.setStrokeWidth(1);

        // The large corner radius rounds every joint of the polyline, which is what makes the
        // temperature line look like a smooth curve.
        CornerPathEffect cornerPathEffect = new CornerPathEffect(180.0f);

        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setPathEffect(cornerPathEffect);

        linePaint.setAntiAlias(true);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(10);
        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        indicatorLinePaint = new Paint();
        indicatorLinePaint = new Paint();
        indicatorLinePaint.setColor(Color.WHITE);
        indicatorLinePaint.setAntiAlias(true);
        indicatorLinePaint.setStrokeCap(Paint.Cap.ROUND);
        indicatorLinePaint.setStyle(Paint.Style.STROKE);
        indicatorLinePaint.setStrokeWidth(2);
    }

    /**
     * 设置24小时天气数据
     *
     * @param items
     */
    public void setHourItems(List<WeatherHoursModel> items) {
        listItems.clear();
        // The copy is shallow, so the caller's model objects themselves receive tempPoint and may
        // have their icon overwritten with -1.
        List<WeatherHoursModel> weatherHoursModelList = new ArrayList<>(items);
        // An empty list throws IndexOutOfBoundsException here; the first item seeds both extremes
        // before the scan.
        maxTemp = weatherHoursModelList.get(0).getTemperature();
        minTemp = weatherHoursModelList.get(0).getTemperature();

        for (WeatherHoursModel model : weatherHoursModelList) {
            if (model.getTemperature() > maxTemp) {
                maxTemp = model.getTemperature();
            }
            if (model.getTemperature() < minTemp) {
                minTemp = model.getTemperature();
            }
        }

        //连续出现两次及以上的天气现象只显示一次，即"null","null"变成"null","-1"
        int lastIcon = weatherHoursModelList.get(0).getIcon();
        // Runs after the min/max scan because calculateTempPoint maps each temperature against
        // that finished range.
        for (int index = 0; index < weatherHoursModelList.size(); index++) {
            // startX and endX bound the item's column: with margin 2 and width 30, index 0 spans
            // 2..32 and index 1 spans 32..62.
            int endX = ITEM_WIDTH + index * ITEM_WIDTH + MARGIN_LEFT_ITEM;
            int startX = ITEM_WIDTH + MARGIN_LEFT_ITEM + (index - 1) * ITEM_WIDTH;
            Point point = calculateTempPoint(
                    startX, endX,
                    weatherHoursModelList.get(index).getTemperature());
            // Each icon is compared with the last kept icon: A, A, B, B, A becomes A, -1, B, -1,
            // A, and the first item always keeps its icon.
            if (index != 0 && lastIcon == weatherHoursModelList.get(index).getIcon()) {
                weatherHoursModelList.get(index).setIcon(-1);
            } else {
                lastIcon = weatherHoursModelList.get(index).getIcon();
            }
            weatherHoursModelList.get(index).setTempPoint(point);
        }
        listItems.addAll(weatherHoursModelList);
        invalidate();
    }

    /**
     * 计算出温度点的坐标
     *
     * @param tempValue
     * @return
     */
    private Point calculateTempPoint(int startX, int endX, int tempValue) {
        // Linear mapping from temperature to Y, larger temperatures higher up. With minTemp 10,
        // maxTemp 20 and tempValue 15 the point lands halfway between tempBaseBottom and
        // tempBaseTop. When every temperature is equal the points sit on tempBaseBottom.
        double tempPointY = tempBaseBottom - (maxTemp == minTemp ? 0 : (tempValue - minTemp) * 1.0d / (maxTemp - minTemp)) * (tempBaseBottom - tempBaseTop);
        // Column midpoint: start 32 and end 62 give x 47.
        double x = (startX + endX) / 2;
        return new Point((int) x, (int) tempPointY);
    }

    //测量View的宽高
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measure specs are overridden, so the view always reports its full 24-column
        // width and fixed height.
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bands, icons and curve are drawn first, so the tooltip and time labels drawn for each
        // item end up on top.
        onDrawLine(canvas);
        for (int index = 0; index < listItems.size(); index++) {
            onDrawTemp(canvas, index);
            onDrawText(canvas, index);
        }

    }

    /**
     * 绘制天气实况
     *
     * @param canvas
     */
    private void onDrawTemp(Canvas canvas, int index) {
        WeatherHoursModel weatherHoursModel = listItems.get(index);
        // Only the item chosen by setScrollOffset gets a bubble, so at most one tooltip is drawn.
        if (currentItemIndex == index) {
            int top = getTempBarY();
            // The bubble is 92 dp wide and starts at the scroll bar x. It sits 40 dp to 14 dp
            // above the interpolated curve height, so it rides along the curve as scrolling moves
            // it.
            Rect rect = new Rect(getScrollBarX(), top - DisplayUtils.dip2px(getContext(), 40f),
                    getScrollBarX() + DisplayUtils.dip2px(getContext(), 92f), top - DisplayUtils.dip2px(getContext(), 14f)); // 矩形区域
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.map_air_shape_middle);
            drawable.setBounds(rect);
            drawable.draw(canvas);
            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt(); // 获取字体度量对象
            // Vertical centring: fontMetrics.top is negative and bottom positive relative to the
            // baseline, so this puts the text's middle at the rect's middle.
            int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
            textPaint.setTextAlign(Paint.Align.CENTER);//居中
            textPaint.setTextSize(DisplayUtils.sp2px(getContext(), 10));
            String tempTips = TimeUtils.getDateHHmm(weatherHoursModel.getTempStamp()) + " "
                    + weatherHoursModel.getWeather() + "  "
                    + weatherHoursModel.getTemperature() + "°";
            canvas.drawText(tempTips, rect.centerX(), baseline, textPaint);


            // The indicator runs at the bubble's centre from 4 dp below it to 4 dp above the time
            // label band.
            int endY = mHeight - bottomTextHeight - DisplayUtils.dip2px(getContext(), 4f);
            canvas.drawLine(rect.centerX(), rect.bottom + DisplayUtils.dip2px(getContext(), 4f), rect.centerX(), endY, indicatorLinePaint);

        }
    }

    /**
     * 绘制线
     *
     * @param canvas
     */
    private void onDrawLine(Canvas canvas) {
        // With no items nothing is drawn; every point access below relies on setHourItems having
        // set tempPoint.
        if (listItems.size() > 0) {

            // path is the stroked curve; path2 outlines the current weather band and is filled and
            // restarted each time a band closes.
            Path path = new Path();
            Point lastPoint = listItems.get(0).getTempPoint();
            path.moveTo(lastPoint.x, lastPoint.y);

            Path path2 = new Path();
            path2.moveTo(lastPoint.x, lastPoint.y);

            for (int index = 0; index < listItems.size(); index++) {
                Point point = listItems.get(index).getTempPoint();
                if (index != 0) {
                    Point lastTempPoint = listItems.get(index - 1).getTempPoint();
                    if (index == 1) {
                        path.lineTo(point.x, point.y);
                        path2.lineTo(point.x, point.y);
                    } else {
                        path.rLineTo(point.x - lastTempPoint.x, point.y - lastTempPoint.y);
                        if (listItems.get(index).getIcon() != -1) {
                            // At an item that starts a new band, the segment stops 1 dp short. The
                            // closing leg below adds that 1 dp back, so the fill closes exactly at
                            // the band's start x and a 1 dp gap remains before the next band.
                            path2.rLineTo(point.x - lastTempPoint.x - DisplayUtils.dip2px(getContext(), 1f), point.y - lastTempPoint.y);
                        } else {
                            path2.rLineTo(point.x - lastTempPoint.x, point.y - lastTempPoint.y);
                        }
                    }
                    Point curWeatherIconPoint = listItems.get(0).getTempPoint();
                    // A band closes at an item that keeps its own icon, or at the final item when
                    // that item is a repeat, so the trailing band is still drawn.
                    if (listItems.get(index).getIcon() != -1 || (getGoneBehind(index) && index == listItems.size() - 1)) {
                        int itemIconIndex = 0;
                        int lastIcon = -1;
                        // Finds the latest earlier item that kept its icon; that item starts the
                        // band being closed and supplies its icon, point and index.
                        for (int i = 0; i < index; i++) {
                            if (listItems.get(i).getIcon() != -1) {
                                lastIcon = listItems.get(i).getIcon();
                                curWeatherIconPoint = listItems.get(i).getTempPoint();
                                itemIconIndex = i;
                            }
                        }
                        // Scroll bar x + 46 dp is the bubble's centre, where the indicator falls;
                        // the band containing that x gets the highlight fill.
                        if (curWeatherIconPoint.x < getScrollBarX() + DisplayUtils.dip2px(getContext(), 46f)
                                && getScrollBarX() + DisplayUtils.dip2px(getContext(), 46f) < point.x) {
                            rectPaint.setColor(Color.parseColor("#33FFFFFF"));
                        } else {
                            rectPaint.setColor(Color.parseColor("#1AFFFFFF"));
                        }

                        if (listItems.get(index).getTempPoint() != curWeatherIconPoint) {
                            // 保持矩形的左边线，并垂直向下移动
                            path2.rLineTo(0, mHeight - bottomTextHeight - DisplayUtils.dip2px(getContext(), 4f) - point.y);

                            // 沿底边水平移回起始天气点
                            path2.rLineTo(curWeatherIconPoint.x - point.x + DisplayUtils.dip2px(getContext(), 1f), 0);

                            // 绘制梯形区域
                            canvas.drawPath(path2, rectPaint);
                            path2.reset();
                            path2.moveTo(point.x, point.y);
                            int beginLeft = (point.x - curWeatherIconPoint.x) / 2 + curWeatherIconPoint.x - DisplayUtils.dip2px(getContext(), 10f);
                            int endRight = (point.x - curWeatherIconPoint.x) / 2 + curWeatherIconPoint.x + DisplayUtils.dip2px(getContext(), 10f);
                            // curWeatherIconPoint.x minus its left margin is about scrollOffset,
                            // the visible left edge in view coordinates, so this is the middle of
                            // the band's visible part.
                            int insideBeginLeft = (point.x - (curWeatherIconPoint.x - getItemLeftMargin(itemIconIndex))) / 2 + (curWeatherIconPoint.x - getItemLeftMargin(itemIconIndex));
                            // Likewise point.x plus its right margin is about scrollOffset +
                            // scrollWidth, the visible right edge, so this is the midpoint between
                            // the band start and that edge.
                            int insideEndRight = ((point.x + getItemRightMargin(index)) - curWeatherIconPoint.x) / 2 + curWeatherIconPoint.x;
                            // A band whose start is scrolled off centres its icon in the visible
                            // part; if under 40 dp remains, the icon is pinned 30 dp left of the
                            // band end. Bands one step wide keep the default slot.
                            if (getItemLeftMargin(itemIconIndex) < 0 && DisplayUtils.dip2px(getContext(), 20f) + insideBeginLeft < point.x && index - itemIconIndex > 1) {
                                beginLeft = insideBeginLeft - DisplayUtils.dip2px(getContext(), 10f);
                                endRight = beginLeft + DisplayUtils.dip2px(getContext(), 20f);
                            } else if (getItemLeftMargin(itemIconIndex) < 0 && insideBeginLeft + DisplayUtils.dip2px(getContext(), 40f) >= point.x && index - itemIconIndex > 1) {
                                beginLeft = point.x - DisplayUtils.dip2px(getContext(), 30f);
                                endRight = beginLeft + DisplayUtils.dip2px(getContext(), 20f);
                            }

                            if (getItemRightMargin(index) < 0 && insideEndRight > curWeatherIconPoint.x + DisplayUtils.dip2px(getContext(), 10f) && index - itemIconIndex > 1) {
                                endRight = insideEndRight + DisplayUtils.dip2px(getContext(), 10f);
                                beginLeft = endRight - DisplayUtils.dip2px(getContext(), 20f);
                            }
                            // With both ends out of view, the icon is centred in the visible
                            // width, at about scrollOffset + scrollWidth / 2.
                            if (getItemLeftMargin(itemIconIndex) < 0 && getItemRightMargin(index) < 0) {
                                beginLeft = curWeatherIconPoint.x - getItemLeftMargin(itemIconIndex) + scrollWidth / 2 - DisplayUtils.dip2px(getContext(), 10);
                                endRight = beginLeft + DisplayUtils.dip2px(getContext(), 20f);
                            }
                            // The icon field holds a drawable resource id, which is why blanked
                            // repeats use -1 and lastIcon comes from a kept item.
                            Drawable drawable = ContextCompat.getDrawable(getContext(), lastIcon);
                            // Icons sit in a 20 dp row starting 5 dp below tempBaseBottom, the
                            // lowest y the curve can reach.
                            drawable.setBounds(beginLeft, tempBaseBottom + DisplayUtils.dip2px(getContext(), 5f), endRight, tempBaseBottom + DisplayUtils.dip2px(getContext(), 25f));
                            drawable.draw(canvas);
                        }
                    }
                }
            }
            canvas.drawPath(path, linePaint);
        }
    }

    /**
     * Returns true when every item from index to the end has icon -1; an index at or past the end
     * gives an empty list and so true.
     */
    private boolean getGoneBehind(int index) {
        List<Boolean> goneBehindList = new ArrayList<>();
        for (int i = index; i < listItems.size(); i++) {
            goneBehindList.add(listItems.get(i).getIcon() == -1);
        }
        return !goneBehindList.contains(false);
    }

    /**
     * 绘制文本
     *
     * @param canvas
     */
    private void onDrawText(Canvas canvas, int index) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        String timeText = TimeUtils.getDateHHmm(listItems.get(index).getTempStamp());
        int left = MARGIN_LEFT_ITEM + index * ITEM_WIDTH;
        int topOffset = mHeight - bottomTextHeight;

        Rect rect = new Rect(left, topOffset, (left + ITEM_WIDTH - 1), bottomTextHeight + topOffset);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt(); // 获取字体度量对象
        int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
        textPaint.setTextSize(DisplayUtils.sp2px(getContext(), 12f));
        // Only even items are labelled, so times appear every other hour.
        if (index % 2 == 0) {
            canvas.drawText(timeText, left + (ITEM_WIDTH - 1) / 2, baseline, textPaint);
        }
    }

    /**
     * 绘制最大最小温度
     *
     * @param canvas
     */
    public void drawLeftTempText(Canvas canvas) {
        // Draws nothing before data is set. Otherwise the max and min temperatures are drawn at
        // the curve's top and bottom limits, on whatever canvas the caller passes; onDraw does not
        // call this.
        if (listItems.size() > 0) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(DisplayUtils.sp2px(getContext(), 13f));
            canvas.drawText((maxTemp) + "°", DisplayUtils.sp2px(getContext(), 15f), tempBaseTop, textPaint);
            canvas.drawText((minTemp) + "°", DisplayUtils.sp2px(getContext(), 15f), tempBaseBottom, textPaint);
        }
    }

    /**
     * 设置滑动到的位置
     */
    public void setScrollOffset(int offset, int maxScrollOffset, int scrollWidth) {
        // getScrollBarX, getItemLeftMargin and getItemRightMargin read these values at draw time;
        // the offset must be stored before calculateItemIndex runs.
        this.maxScrollOffset = maxScrollOffset;
        this.scrollWidth = scrollWidth;

        this.scrollOffset = offset;
        currentItemIndex = calculateItemIndex();
        invalidate();
    }


    /**
     * 返回itemLeft的坐标
     *
     * @param currentItem
     * @return
     */
    private int getItemLeftMargin(int currentItem) {
        // Item centre x minus scrollOffset, its position relative to the visible left edge; item 3
        // with margin 2, width 30 and offset 100 gives 2 + 90 + 14 - 100 = 6, and negative means
        // off to the left.
        return MARGIN_LEFT_ITEM + currentItem * ITEM_WIDTH + (ITEM_WIDTH - 1) / 2 - scrollOffset;
    }

    /**
     * 返回item右侧距离滚动条的右侧的距离
     *
     * @param currentItem
     * @return
     */
    private int getItemRightMargin(int currentItem) {
        // Distance from the item centre to the visible right edge; negative when the item lies
        // beyond it.
        return scrollWidth - (MARGIN_LEFT_ITEM + currentItem * ITEM_WIDTH + (ITEM_WIDTH - 1) / 2 - scrollOffset);
    }

    /**
     * 根据滚动距离计算当前item
     *
     * @return
     */
    private int calculateItemIndex() {
        // Boundaries start at MARGIN_LEFT_ITEM, so with margin 2 and width 30, x 2 gives 1 and x
        // 40 gives 2; past the last boundary it returns the last item.
        int scrollBarX = getScrollBarX();
        int offset = MARGIN_LEFT_ITEM - ITEM_WIDTH;
        int index;
        for (index = 0; index < ITEM_SIZE; index++) {
            offset = offset + ITEM_WIDTH;
            if (scrollBarX < offset) {
                return index;
            }
        }
        return ITEM_SIZE - 1;
    }

    private int getScrollBarX() {
        // Maps scrollOffset 0..maxScrollOffset onto 19 columns starting at MARGIN_LEFT_ITEM; with
        // width 30 and margin 2, half the maximum gives 570 / 2 + 2 = 287.
        return ITEM_WIDTH * (ITEM_SIZE - 5) * scrollOffset / maxScrollOffset + MARGIN_LEFT_ITEM;
    }

    /*
     * 获取联动的温度线Y坐标
     * */
    private int getTempBarY() {
        // Boundaries here start at MARGIN_LEFT_ITEM + ITEM_WIDTH; the column found is interpolated
        // toward the next item's point.
        int scrollBarX = getScrollBarX();
        Point currentPoint = null; // 用于存储当前温度点的坐标
        Point nextPoint = null;    // 用于存储下一个温度点的坐标
        int offset = MARGIN_LEFT_ITEM;
        int index;
        for (index = 0; index < ITEM_SIZE; index++) {
            offset = offset + ITEM_WIDTH;
            if (scrollBarX < offset) {
                currentPoint = listItems.get(index).getTempPoint();
                break;
            }
        }
        // Items are indexed up to ITEM_SIZE rather than the list size, so the list needs 24
        // entries; in the last column, or past every boundary, the final point's y is returned.
        if (index + 1 < ITEM_SIZE && currentPoint != null) {
            nextPoint = listItems.get(index + 1).getTempPoint();
            int startScrollBarX = MARGIN_LEFT_ITEM + index * ITEM_WIDTH;

            // 根据滚动条位置计算出对应的线性插值Y坐标
            double ratio = (scrollBarX - startScrollBarX) * 1.0d / ITEM_WIDTH;
            // With margin 2, width 30 and scroll bar x 47, column 1 starts at 32 and the ratio is
            // 0.5, so y lies midway between points 1 and 2.
            int interpolatedY = (int) (currentPoint.y + ratio * (nextPoint.y - currentPoint.y));

            return interpolatedY;
        } else {
            // 如果已经是最后一个item了，直接返回最后一个温度点的Y坐标
            return listItems.get(ITEM_SIZE - 1).getTempPoint().y;
        }
    }

}
