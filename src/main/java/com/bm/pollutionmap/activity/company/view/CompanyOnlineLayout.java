/*
 * Hosts a horizontally scrolling chart of monitoring values, a fixed divider view for the value
 * axis and a floating pop label that shows the value under it. setHistoryData computes the axis
 * maximum and divider values, pads the bean's value list at the front with blank entries so the
 * chart can scroll, hands the data to the chart, places the pop at the first item and then scrolls
 * to the end after a delay. Each scroll change calls updateValueView, which slides the pop across
 * the visible width in step with scroll progress and shows the entry beneath it. setEmptyData
 * swaps in a no-data image and a blank chart, and hides the pop. The child views are looked up in
 * onFinishInflate, so every other method needs inflation to have finished first.
 */
package com.bm.pollutionmap.activity.company.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bm.pollutionmap.bean.CompanyOnlineDataBean;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.MyHorizontalScrollView;
import com.bm.pollutionmap.view.weather.AirHistoryPopView;
import com.galbenia.activity.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 企业自动监控图表
 */
public class CompanyOnlineLayout extends RelativeLayout {
    /**
     * Extra blank slots added beyond what fits in the visible width, so the padded chart is wider
     * than the scroll view and can always scroll.
     */
    public static final int MIN_SCROLL_NUMBER = 5;
    /**
     * Number of divider steps asked of UIUtils.getVerticalValues for the value axis.
     */
    private static final int sDividerCount = 4;
    private MyHorizontalScrollView mMyScrollView;
    private CompanyOnlineDataView mChartHistoryView;
    private CompanyOnlineDividerView mDividerView;
    private AirHistoryPopView mAirValueText;
    private ImageView emptyView;

    /**
     * Last bean passed to setHistoryData; getPopText reads its indexName and isPH reads its
     * indexId.
     */
    private CompanyOnlineDataBean onlineDataBean;
    public static final int TYPE_HOUR = 1;
    public static final int TYPE_DAY = 2;
    public static final int TYPE_MONTH = 3;
    /**
     * One of the TYPE_* constants; getFormatTime uses it to choose how dates are shown.
     */
    private int type;
    /**
     * Shared buffer, cleared at the start of each getPopText call and reused to build the pop
     * text.
     */
    StringBuffer strBuf = new StringBuffer();
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    SimpleDateFormat formatMonthDay = new SimpleDateFormat("MM/dd");

    public CompanyOnlineLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CompanyOnlineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyOnlineLayout(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The fields stay null until this runs, and every other method dereferences them.
        mMyScrollView = (MyHorizontalScrollView) findViewById(R.id.company_online_layout);
        mChartHistoryView = (CompanyOnlineDataView) findViewById(R.id.company_online_view);
        mDividerView = (CompanyOnlineDividerView) findViewById(R.id.company_online_divider_view);
        mAirValueText = (AirHistoryPopView) findViewById(R.id.company_online_value_text);

        // The new left scroll offset l is used as the starting x of the visible part of the chart.
        mMyScrollView.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                updateValueView(l);
            }
        });
    }


    /**
     * Two cases: when the item data fits inside the scroll view's inner width, the pop stays over
     * the first item; otherwise it slides right as the chart scrolls.
     */
    private void updateValueView(float beginX) {
        boolean lenght1 = mChartHistoryView.getItemDataWidth() < mMyScrollView.getWidth() - mMyScrollView.getPaddingLeft() - mMyScrollView.getPaddingRight();
        if (lenght1) {
            mAirValueText.setPopCenterPosition(mMyScrollView.getPaddingLeft() + mChartHistoryView.getItemWidth() / 2);
            CompanyOnlineDataBean.Value temp = mChartHistoryView.getValueBeanByPosition(beginX +
                    mChartHistoryView.getItemWidth() / 2);
            if (null != temp) {
                mAirValueText.setText(getPopText(temp));
                mAirValueText.setTag(temp);
            }
        } else {
            // Full item width; the pop can travel the inner width minus one item.
            float halfItemWidth = mChartHistoryView.getItemWidth();
            float totalCanMoveDis = mMyScrollView.getWidth() - mMyScrollView.getPaddingLeft() - mMyScrollView.getPaddingRight() - halfItemWidth;
            //滚动最大范围
            float totalScrollDis = mChartHistoryView.getWidth() - (mMyScrollView.getWidth() - mMyScrollView.getPaddingLeft() - mMyScrollView.getPaddingRight());
            float scrollPercent = 0;
            if (totalScrollDis > 0) {
                // Maps scroll offset to pop travel. Example: inner width 1000 and item width 40
                // give 960 of travel; chart width 3000 gives 2000 of scroll range. At beginX 1000
                // the pop moves 480, and at 2000 it moves the full 960. If the range is zero or
                // negative, the pop stays at its anchor and no division by zero happens.
                scrollPercent = totalCanMoveDis * beginX / totalScrollDis;
            }
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAirValueText.getLayoutParams();
            //view固定点
            float popLeft = mMyScrollView.getPaddingLeft() + mChartHistoryView.getPaddingLeft() + mChartHistoryView.getItemWidth() / 2 - lp.leftMargin;

            mAirValueText.setPopCenterPosition(popLeft + scrollPercent);
            // Looks up the entry at chart x equal to the scroll offset plus the pop's travel plus
            // half an item, so the shown value follows the pop.
            CompanyOnlineDataBean.Value temp = mChartHistoryView.getValueBeanByPosition(beginX +
                    scrollPercent + mChartHistoryView.getItemWidth() / 2);
            if (null != temp) {
                mAirValueText.setText(getPopText(temp));
                mAirValueText.setTag(temp);
            }
        }
    }

    private String getPopText(CompanyOnlineDataBean.Value temp) {
        // Blank padding entries have no date and value 0, so they show the data_none text instead
        // of a reading.
        if (TextUtils.isEmpty(temp.date) && temp.value == 0) {
            return getResources().getString(R.string.data_none);
        }
        // One decimal place, so 12.345 becomes "12.3". The text is "time indexName:value", and the
        // name is empty when no bean is set.
        String str = String.format("%.1f", temp.value);
        strBuf.setLength(0);
        strBuf.append(getFormatTime(temp)).append(" ").append(onlineDataBean != null ? onlineDataBean.indexName : "").append(":").append(str);

        return strBuf.toString();
    }

    private String getFormatTime(CompanyOnlineDataBean.Value value) {
        // For the hour and day types the date string is passed through Tools.format24Time and
        // formatted as HH:mm or MM/dd. For the month type the raw date string is shown.
        if (type == TYPE_HOUR) {
            Date date = new Date(Tools.format24Time(value.date));
            return format.format(date);
        } else if (type == TYPE_DAY) {
            Date date = new Date(Tools.format24Time(value.date));
            return formatMonthDay.format(date);
        } else {
            return value.date;
        }
    }

    /**
     * Resets the scroll to 0, places the pop at the first item's anchor and shows the entry found
     * at that x.
     */
    private void initAirValueView() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAirValueText.getLayoutParams();
        //view固定点
        float popLeft = mMyScrollView.getPaddingLeft() + mChartHistoryView.getPaddingLeft() + mChartHistoryView.getItemWidth() / 2 - lp.leftMargin;
        mAirValueText.setPopCenterPosition(popLeft);
        mMyScrollView.scrollTo(0, 0);
        CompanyOnlineDataBean.Value temp = mChartHistoryView.getValueBeanByPosition(popLeft);
        if (null != temp) {
            mAirValueText.setText(getPopText(temp));
            mAirValueText.setTag(temp);
        }
    }

    /**
     * True only when the bean's indexId is "19", the id that getChartIndexText maps to the text_ph
     * label.
     */
    private boolean isPH() {
        if (this.onlineDataBean != null) {
            return "19".equals(onlineDataBean.indexId);
        }
        return false;
    }

    /**
     * Inserts blank entries into bean.valueList itself, so that list must be mutable. Once the
     * list reaches the slot count, repeat calls with the same bean add no more blanks.
     */
    public void setHistoryData(CompanyOnlineDataBean bean, int type) {
        this.onlineDataBean = bean;
        this.type = type;
        List<CompanyOnlineDataBean.Value> listDate = bean.valueList;
        //通过数据获取最大值
        double maxValue = 0;
        // maxValue starts at 0, so all-negative or empty data leaves the axis top based on 0.
        for (CompanyOnlineDataBean.Value value : listDate) {
            if (value.value > maxValue)
                maxValue = value.value;
        }
        // The axis also has to reach the standard line; any exception from this comparison is
        // swallowed and the data maximum is kept.
        try {
            if (maxValue < bean.standard)
                maxValue = bean.standard;
        } catch (Exception e) {
        }
        // Adds 1 of headroom and then truncates. Example: a peak of 37.6 becomes 38.6, then 38,
        // and the chart max becomes the last value that getVerticalValues(38, 4) returns.
        maxValue += 1;
        int maxIntValue = (int) (maxValue);
        List<Double> listDividers;
        // pH gets a fixed scale: dividers 0, 3, 6, 9, 12, a max of 14 and the range label "6-9" in
        // place of the standard.
        if (isPH()) {
            listDividers = new ArrayList<Double>();
            listDividers.add(0d);
            listDividers.add(3d);
            listDividers.add(6d);
            listDividers.add(9d);
            listDividers.add(12d);
            maxIntValue = 14;
        } else {
            listDividers = UIUtils.getVerticalValues(maxIntValue, sDividerCount);
            maxIntValue = listDividers.get(listDividers.size() - 1).intValue();
        }
        mChartHistoryView.setMaxValue(maxIntValue);
        mDividerView.setDividerValues(listDividers, maxIntValue, isPH() ? "6-9" : String.valueOf(bean.standard));
        //增加空白数据
        int viewWight = mChartHistoryView.getItemDataWidth();
        // Before the first layout the width is 0, so the screen width is used instead.
        int scrollWidth = mMyScrollView.getWidth();
        if (scrollWidth == 0) {
            scrollWidth = getResources().getDisplayMetrics().widthPixels;
        }
        viewWight = scrollWidth - mMyScrollView.getPaddingLeft() - mMyScrollView.getPaddingRight();
        // Example: inner width 1000 with item width 40 and padding 10 fits 20 items, plus 5 gives
        // 25 slots. With 12 values, 13 blanks go in front, so the real data sits at the right end.
        int count = (viewWight / (mChartHistoryView.getItemWidth() + mChartHistoryView.getItemPadding())) + MIN_SCROLL_NUMBER;
        addEmptyData(listDate, count - listDate.size());

        // The chart gets the already padded list. requestLayout lets the scroll view measure the
        // new chart width before the delayed scroll to the end.
        mChartHistoryView.setData(bean, type);
        initAirValueView();
        mMyScrollView.requestLayout();
        scrollToEnd();
    }

    /**
     * 增加空白数据
     */
    private void addEmptyData(List<CompanyOnlineDataBean.Value> listData, int count) {
        // A count of zero or less adds nothing. Inserting at index 0 keeps the real values after
        // the blanks.
        for (int i = 1; i <= count; i++)
            listData.add(0, new CompanyOnlineDataBean.Value());
    }

    public void scrollToEnd() {
        // The 400 ms delay gives layout time to size the chart. The target is the chart's full
        // width, which is past the end of the scroll range, so the view shows the newest data.
        mMyScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int maxWidth = mChartHistoryView.getWidth();
                mMyScrollView.smoothScrollTo(maxWidth, 0);
            }
        }, 400);
    }

    public void setPopTextColor(int color) {
        mAirValueText.setTextColor(color);
    }

    public void setPopArrowImage(Bitmap bitmap) {
        mAirValueText.setArrowBitmap(bitmap);
    }

    public void setPopTextBg(Bitmap bitmap) {
        mAirValueText.setTextBackground(bitmap);
    }

    public void setDateTextColor(int dateTextColor) {
        mChartHistoryView.setDateTextColor(dateTextColor);
    }

    public void setDividerTextColorAndText(int color) {
        mDividerView.setDividerTextColor(color);
    }

    /**
     * Maps an index id string to its label, and returns "" for unknown ids. value must not be
     * null.
     */
    public String getChartIndexText(String value) {
        String str = "";
        if (value.equals("8")) {
            str = getContext().getString(R.string.text_so2);
        } else if (value.equals("7")) {
            str = getContext().getString(R.string.text_nox);
        } else if (value.equals("13")) {
            str = getContext().getString(R.string.data_pollution_smoke);
        } else if (value.equals("19")) {
            str = getContext().getString(R.string.text_ph);
        } else if (value.equals("1")) {
            str = getContext().getString(R.string.text_COD);
        } else if (value.equals("3")) {
            str = getContext().getString(R.string.data_pollution_AN);
        }
        return str;
    }

    /**
     * noData true shows the no-data image over a blank chart with a fixed axis; false removes the
     * image and shows the pop again.
     */
    public void setEmptyData(boolean noData) {
        RelativeLayout.LayoutParams lp;
        if (noData) {
            // The image is created once; later calls add it back only if it was removed.
            if (emptyView == null) {
                emptyView = new ImageView(getContext());
                emptyView.setImageResource(R.drawable.icon_nodata);
                emptyView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.alignWithParent = true;
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                addView(emptyView, lp);
            } else if (emptyView.getParent() == null) {
                addView(emptyView);
            }
            // The slot count uses the screen width minus 40dp and adds no MIN_SCROLL_NUMBER, so
            // the blank chart fits without scrolling.
            int panding = getResources().getDimensionPixelSize(com.chad.library.R.dimen.dp_40);
            int viewWight = getResources().getDisplayMetrics().widthPixels - panding;
            int count = (viewWight / (mChartHistoryView.getItemWidth() + mChartHistoryView.getItemPadding()));

            List<CompanyOnlineDataBean.Value> listDate = new ArrayList<CompanyOnlineDataBean.Value>();
            addEmptyData(listDate, count);
            // The chart gets a bean of only the blank entries built above, not the last data.
            CompanyOnlineDataBean emptyBean = new CompanyOnlineDataBean();
            emptyBean.valueList = listDate;
            mChartHistoryView.setData(emptyBean, TYPE_DAY);

            // Fixed axis built from 200 with a standard label of "0", independent of any earlier
            // data.
            List<Double> listDividers = UIUtils.getVerticalValues(200, sDividerCount);
            int maxIntValue = listDividers.get(listDividers.size() - 1).intValue();
            mChartHistoryView.setMaxValue(maxIntValue);
            mDividerView.setDividerValues(listDividers, maxIntValue, "0");
            mAirValueText.setVisibility(View.GONE);
        } else {
            // The view is removed but the reference is kept. A later no-data call adds the same
            // view again.
            if (emptyView != null) {
                removeView(emptyView);
            }
            mAirValueText.setVisibility(View.VISIBLE);
        }
    }
}
