/*
 * Lays out a popup of 24-hour temperature and wind readings in a horizontally scrolling chart with
 * a floating text label. As the chart scrolls, a listener slides the label across the visible
 * width in proportion to the scroll offset. The label shows the reading under it, or a sunrise or
 * sunset text when that reading's time matches the times from setWeather. set24HourTemp loads the
 * readings into the chart and the divider, then resets the scroll and the label; scrollToNow
 * inverts the label mapping to bring the current hour under the label. The child views are found
 * in onFinishInflate, so the layout must be inflated from XML before these methods are used.
 */
package com.bm.pollutionmap.view.mapair;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bm.pollutionmap.bean.TempBean;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.view.MyHorizontalScrollView;
import com.galbenia.activity.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 风速 温度弹窗
 */
public class TempPointInfowindowLayout extends RelativeLayout {

    private com.bm.pollutionmap.view.weather.TempDividerView mHourDividerView;
    private com.bm.pollutionmap.view.weather.TempHourPopView mTempText;
    private com.bm.pollutionmap.view.weather.TempHourView mHourView;
    private MyHorizontalScrollView mMyHorizontalScrollView;

    public TempPointInfowindowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TempPointInfowindowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TempPointInfowindowLayout(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mHourView = findViewById(R.id.temp_24_hour_view);
        mTempText = findViewById(R.id.temp_text);
        mHourDividerView = findViewById(R.id.temp_divider_view);
        mMyHorizontalScrollView = findViewById(R.id.temp_hour_layout);


        mMyHorizontalScrollView.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                //根据滑动距离控制温度文本框的位置
                //最前面 最后面开始和结束
                int popX1 = mHourView.getFirstTempX() + mMyHorizontalScrollView.getPaddingLeft();
                int widthDivider = mMyHorizontalScrollView.getPaddingLeft() + mMyHorizontalScrollView.getPaddingRight();
                // maxX is the largest scroll offset: the chart width minus the scroll view's inner
                // width, that is, its width less its padding.
                int maxX = mHourView.getWidth() - mMyHorizontalScrollView.getWidth() + widthDivider;
                // The label's center moves linearly from popX1 at scroll 0 to popX1 plus (inner
                // width - first x - temp width) at scroll maxX. For example, with no padding, an
                // inner width of 600, a first x of 20, a temp width of 40 and maxX of 400, a
                // scroll of 200 gives 20 + 540*200/400 = 290.
                int popX2 = (mMyHorizontalScrollView.getWidth() - widthDivider - mHourView.getFirstTempX() - mHourView.getTempWidth())
                        * l / (maxX) + popX1;
                mTempText.setPopCenterPosition(popX2);
                //处理文本
                TempBean temp = mHourView.getTempByPosition(l + popX2);
                if (temp == null) {
                    return;
                }
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(temp.time);
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int min = c.get(Calendar.MINUTE);
                // The sunrise or sunset text replaces the reading only when both the hour and the
                // minute match exactly.
                if (hour == mHourView.getSunRiseHour() && min == mHourView.getSunRiseMinute()) {
                    mTempText.setText(getContext().getString(R.string.sunrise));
                } else if (hour == mHourView.getSunSetHour() && min == mHourView.getSunSetMinute()) {
                    mTempText.setText(getContext().getString(R.string.sunset));
                } else {
                    mTempText.setText(((int) temp.temp) + "°  " + temp.windDirect + " " + temp.windSpeed );

                }

            }
        });

    }

    /**
     * 初始化温度文本控件位置
     */
    private void initTempTextPosition() {
        //初始状态为0
        mMyHorizontalScrollView.scrollTo(0, 0);
        //初始状态
        int originX = mHourView.getFirstTempX();
        mTempText.setPopCenterPosition(originX);

        // With the scroll reset to 0 the label sits over the first reading, so the reading is
        // fetched at the same x. It is also stored as the label's tag.
        TempBean temp = mHourView.getTempByPosition(originX);
        if (temp != null) {
            mTempText.setText(((int) (temp.temp)) + "°  " + temp.windDirect + temp.windSpeed);
            mTempText.setTag(temp);
            mTempText.requestLayout();
        }
    }

    /**
     * 设置24小时天气
     */
    public void set24HourTemp(List<TempBean> dataList) {
        // A null or empty list is ignored, and the previous chart is kept.
        if (dataList == null || dataList.size() <= 0) {
            return;
        }

        mHourView.setTempList(dataList);
        mHourDividerView.setTempList(dataList);
        initTempTextPosition();
        requestLayout();
    }

    /**
     * 滚动至当前时间段
     * <p>
     * 横坐标为当前位置 - 一半的文本控件宽度
     */
    public void scrollToNow() {
        // Without data there is nothing to scroll to.
        if (mHourView.dataList == null) {
            return;
        }
        Date date = new Date();
        int hour = date.getHours();
        // nowX is the label's left edge at scroll 0, and targetX is where that edge must be to sit
        // over the matching reading.
        int nowX = mHourView.getFirstTempX() - mTempText.getWidth() / 2;
        int widthDivider = mMyHorizontalScrollView.getPaddingLeft() + mMyHorizontalScrollView.getPaddingRight();
        //把温度view的位置转为滑动距离
        for (TempBean bean : mHourView.dataList) {
            date.setTime(bean.time);
            if (date.getHours() == hour) {
                int targetX = mHourView.getPositionByTemp(bean) - mTempText.getWidth() / 2;
                int maxX = mHourView.getWidth() - mMyHorizontalScrollView.getWidth() + widthDivider;
                int contentWidth = mMyHorizontalScrollView.getWidth() - widthDivider - mHourView.getFirstTempX()
                        - mHourView.getTempWidth() + maxX;
                // Under the listener's mapping, a scroll s puts chart point popX1 + s*(maxX +
                // a)/maxX under the label, where a is the label's total travel. Solving for s
                // gives (targetX - nowX) * maxX / (a + maxX), with contentWidth equal to a + maxX.
                // Only the first reading whose hour equals the current hour is used.
                int maxScrollX = (targetX - nowX) * maxX / contentWidth;
                mMyHorizontalScrollView.smoothScrollTo(maxScrollX, 0);
                break;
            }
        }


    }

    /**
     * 设置天气   此天气用于获取日出日落时间
     */
    public void setWeather(WeatherBean weatherBean) {
        // Supplies the sunrise and sunset times that the scroll listener compares readings
        // against.
        mHourView.setWeather(weatherBean);
    }

    public void startDraw() {
        mHourView.startDraw(true);
    }
}
