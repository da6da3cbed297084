/*
 * Connects a horizontal scroll view holding the bar view, a fixed axis view and a pop-up bubble
 * that shows the entry beneath it. setHistoryData takes the larger of the data maximum and the
 * standard, builds axis dividers, left-pads the list with blank entries so it can scroll, hands it
 * to the bar view, resets the bubble and then scrolls to the right end after 400 ms. Each scroll
 * change calls updatePopText, which slides the bubble across the visible width in proportion to
 * scroll progress and shows the entry under its centre. setEmptyData switches to a placeholder
 * image and a blank chart.
 */
package com.galbenia.activity.ui.company;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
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
 * 历史检测服务view
 */

public class CompanyOnlineLayout extends RelativeLayout {
    public MyHorizontalScrollView scrollView;
    public CompanyOnlineDataView dataView;
    public CompanyOnlineDividerView dividerView;
    public AirHistoryPopView popView;
    /**
     * Cleared before every use, so this one buffer serves each bubble text.
     */
    public StringBuffer textBuffer = new StringBuffer();
    public int chartType;

    /**
     * chartType is passed unchanged as the bar view's timeType, so TYPE_HOUR draws a line per day,
     * TYPE_DAY a line per month, and TYPE_MONTH no date lines.
     */
    public static final int TYPE_DAY = 2;
    public static final int TYPE_HOUR = 1;
    public static final int TYPE_MONTH = 3;

    /**
     * Extra blank slots added beyond one screen width, so even a short list can scroll.
     */
    public static final int MIN_SCROLL_NUMBER = 5;

    public ImageView emptyImage;

    /**
     * Both formats use the default locale and time zone.
     */
    public SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm");
    public SimpleDateFormat dayFormat = new SimpleDateFormat("MM/dd");
    public CompanyOnlineDataBean dataBean;

    public CompanyOnlineLayout(Context context) {
        super(context);
    }

    public CompanyOnlineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyOnlineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The inflated layout must contain these ids; if the scroll view is missing, setting its
        // listener throws.
        scrollView = (MyHorizontalScrollView) findViewById(R.id.company_online_scrollview);
        dataView = (CompanyOnlineDataView) findViewById(R.id.company_online_dataview);
        dividerView = (CompanyOnlineDividerView) findViewById(R.id.company_online_dividerview);
        popView = (AirHistoryPopView) findViewById(R.id.company_online_popview);
        scrollView.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                updatePopText(x);
            }
        });
    }

    /**
     * 在列表头部补充空数据
     */
    public final void padWithEmptyValues(List list, int fillSize) {
        // 前补几个空体，显示0值
        for (int i = 1; i <= fillSize; i++) {
            // Each blank is inserted at index 0, so the real data stays at the right end; a
            // fillSize of 0 or less adds nothing.
            list.add(0, new CompanyOnlineDataBean.Value());
        }
    }

    /**
     * 格式化日期
     */
    public final String formatValueDate(CompanyOnlineDataBean.Value vb) {
        String dateValue = "";
        // Hourly entries show HH:mm, daily entries show MM/dd, and any other type shows the raw
        // date string.
        if (chartType == TYPE_HOUR) {
            Date data_date = new Date(Tools.parseDateToMillis(vb.date));
            dateValue = hourFormat.format(data_date);
        } else if (chartType == TYPE_DAY) {
            Date data_date = new Date(Tools.parseDateToMillis(vb.date));
            dateValue = dayFormat.format(data_date);
        } else {
            dateValue = vb.date;
        }
        return dateValue;
    }

    /**
     * 获取指数显示信息
     */
    public final String getPopText(CompanyOnlineDataBean.Value vb) {
        // An entry with an empty date and a zero value shows the placeholder string instead of a
        // reading.
        if (TextUtils.isEmpty(vb.date) && vb.value == 0) {
            return getResources().getString(R.string.ph_airpop_text);
        }
        // One decimal in the default locale, e.g. 12.34 becomes "12.3", giving text such as "14:00
        // name:12.3".
        String finalData = String.format("%.1f", vb.value);
        textBuffer.setLength(0);
        textBuffer.append(formatValueDate(vb)).append(" ").append(dataBean != null ? dataBean.indexName : "")
                .append(":").append(finalData);
        return textBuffer.toString();
    }

    /**
     * 获取图表指标的显示名称
     */
    public String getChartIndexText(String indexId) {
        // Maps known index ids to string resources and returns "" for any other id; indexId must
        // not be null.
        if (indexId.equals("8")) {
            return getContext().getString(2131954749);
        }
        if (indexId.equals("7")) {
            return getContext().getString(2131954741);
        }
        if (indexId.equals("13")) {
            return getContext().getString(2131952539);
        }
        if (indexId.equals("19")) {
            return getContext().getString(2131954744);
        }
        if (indexId.equals("1")) {
            return getContext().getString(2131954725);
        }
        if (indexId.equals("3")) {
            return getContext().getString(2131952534);
        }
        return "";
    }

    /**
     * 填充数据
     */
    public void setHistoryData(CompanyOnlineDataBean dataBean, int chartType) {

        List<CompanyOnlineDataBean.Value> valueList = dataBean.valueList;

        this.dataBean = dataBean;
        this.chartType = chartType;

        // The top is the largest value, raised to the standard so the limit line fits, then
        // increased by 1 and truncated: max 37.6 gives 38, and a standard of 40 gives 41.
        double max = 0;
        for (CompanyOnlineDataBean.Value value : valueList) {
            if (value.value > max) {
                max = value.value;
            }
        }
        try {
            if (max < dataBean.standard) {
                max = dataBean.standard;
            }
        } catch (Exception e) {
        }
        int maxInt = (int) (max + 1);
        List divierValues;
        int topMaxValue;
        // The special index gets a fixed axis from 0 to 12 in steps of 3, topped at 14, so the 6
        // to 9 band is always in view.
        if (isSpecialIndex()) {
            divierValues = new ArrayList();
            divierValues.add(0d);
            divierValues.add(3d);
            divierValues.add(6d);
            divierValues.add(9d);
            divierValues.add(12d);
            topMaxValue = 14;
        } else {
            divierValues = UIUtils.getDividerValues(maxInt, 4);
            // The last divider becomes the scale top for both views, so bars and gridlines share
            // the same proportion.
            topMaxValue = ((Double) divierValues.get(divierValues.size() - 1)).intValue();
        }
        dataView.setMaxValue(topMaxValue);
        dividerView.setDividerValues(divierValues, topMaxValue, isSpecialIndex() ? "6-9" : String.valueOf(dataBean.standard));

        int itemDataCount = dataView.getItemDataWidth();
        // The scroll view reports 0 before its first layout, so the screen width is used instead.
        int dataViewWidth = scrollView.getWidth();
        if (dataViewWidth == 0) {
            dataViewWidth = getResources().getDisplayMetrics().widthPixels;
        }
        int availableWidth = dataViewWidth - scrollView.getPaddingLeft() - scrollView.getPaddingRight();
        // Pads the list until it holds visible slots + 5 entries. For example, 1080 px at a 30 px
        // pitch gives 36 slots; 20 values get 21 blanks, making 41 in total, while 41 or more
        // values get none. This changes dataBean.valueList in place.
        padWithEmptyValues(valueList, availableWidth / (dataView.getItemWidth() + dataView.getItemPadding()) + MIN_SCROLL_NUMBER - valueList.size());

        // Called after padding, so the bar view measures and draws the padded count.
        dataView.setData(dataBean, chartType);

        // Puts the bubble over the first slot at scroll 0; scrollToEnd then moves to the newest
        // data.
        refreshPopPosition();
        scrollView.requestLayout();

        scrollToEnd();
    }

    public final boolean isSpecialIndex() {
        return dataBean != null && "19".equals(dataBean.indexId);
    }

    public void setDividerTextColorAndText(int dividerTextColor) {
        dividerView.setDividerTextColor(dividerTextColor);
    }

    public final void refreshPopPosition() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) popView.getLayoutParams();
        // Centre of the first bar relative to the bubble's margin, e.g. no padding, itemWidth 24
        // and margin 0 give 12.
        float popCenter = scrollView.getPaddingLeft() + dataView.getPaddingLeft() + dataView.getItemWidth() / 2
                - (params.leftMargin);
        popView.setPopCenterPosition(popCenter);
        scrollView.scrollTo(0, 0);
        CompanyOnlineDataBean.Value vb = dataView.getValueBeanByPosition(popCenter);
        if (vb != null) {
            String text = getPopText(vb);
            popView.setText(text);
            popView.setTag(vb);
        }
    }

    /**
     * 当背景滚动时，显示框更新内容
     *
     * @param offsetLeft : 背景滚动了的距离
     */
    public final void updatePopText(float offsetLeft) {
        // When all slots fit within the visible width, the bubble stays over the first slot and
        // only the scroll offset chooses the entry.
        if (dataView.getItemDataWidth() < (scrollView.getWidth() - scrollView.getPaddingLeft() - scrollView
                .getPaddingRight())) {
            popView.setPopCenterPosition(scrollView.getPaddingLeft() + dataView.getItemWidth() / 2);
            CompanyOnlineDataBean.Value vb = dataView.getValueBeanByPosition(offsetLeft + dataView.getItemWidth() / 2);
            if (vb != null) {
                String text = getPopText(vb);
                popView.setText(text);
                popView.setTag(vb);
            }
        } else {
            // The bubble's travel range (visible width minus one bar) is spread over the maximum
            // scroll (bar view width minus visible width). For example, visible 1080, itemWidth 24
            // and a bar view of 1230 give travel 1056 and maximum scroll 150, so scroll 75 moves
            // the bubble 528 px.
            float popSlideLeft = scrollView.getWidth()
                    - scrollView.getPaddingLeft()
                    - scrollView.getPaddingRight()
                    - dataView.getItemWidth();
            float slideRight = dataView.getWidth() - (scrollView.getWidth() - scrollView.getPaddingLeft() -
                    scrollView
                            .getPaddingRight());
            float popSlided = 0;
            // With no room to scroll, the bubble stays put, which also avoids dividing by zero.
            if (slideRight <= 0) {
                popSlided = 0;
            } else {
                popSlided = (popSlideLeft * offsetLeft) / slideRight;
            }
            RelativeLayout.LayoutParams layout_params = (RelativeLayout.LayoutParams) popView
                    .getLayoutParams();
            float currentPopLeft = scrollView.getPaddingLeft() + dataView.getPaddingLeft()
                    + (dataView.getItemWidth()) / 2 - layout_params.leftMargin;
            popView.setPopCenterPosition((currentPopLeft + popSlided));
            CompanyOnlineDataBean.Value vb = dataView
                    .getValueBeanByPosition((offsetLeft + popSlided + dataView.getItemWidth() / 2));
            if (vb != null) {
                String text = getPopText(vb);
                popView.setText(text);
                popView.setTag(vb);
            }
        }
    }

    public void scrollToEnd() {
        // Runs 400 ms later, after the layout requested for the new width has had a chance to run,
        // then scrolls toward the bar view's full width.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(dataView.getWidth(), 0);
            }
        }, 400);
    }

    /**
     * 设置气泡背景图片
     */
    public void setPopTextBg(Bitmap textBg) {
        popView.setTextBackground(textBg);
    }

    /**
     * 设置气泡箭头图片
     */
    public void setPopArrowImage(Bitmap popArrowImage) {
        popView.setArrowBitmap(popArrowImage);
    }

    /**
     * 设置气泡文本颜色
     */
    public void setPopTextColor(int textColor) {
        popView.setTextColor(textColor);
    }

    /**
     * 设置日期的字体颜色
     */
    public void setDateTextColor(int textColor) {
        dataView.setDateTextColor(textColor);
    }

    /**
     * 设置为暂无数据
     */
    public void setEmptyData(boolean isEmpty) {
        if (isEmpty) {
            // The placeholder is created once and reused; passing false removes it and clears the
            // field.
            if (emptyImage == null) {
                emptyImage = new ImageView(getContext());
                emptyImage.setImageResource(R.drawable.ic_online_no_data);
                emptyImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                params.alignWithParent = true;
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                addView(emptyImage, params);
            }

            // The available width is taken as the screen width minus the axis view's width.
            int dataViewWidth = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.company_online_dividerview_width);
            int availableWidth = dataViewWidth;
            // The chart gets a bean of only the blank padding, not the last data.
            CompanyOnlineDataBean emptyBean = new CompanyOnlineDataBean();
            emptyBean.valueList = new ArrayList();
            padWithEmptyValues(emptyBean.valueList, availableWidth / (dataView.getItemWidth() + dataView.getItemPadding()));
            dataView.setData(emptyBean, TYPE_DAY);

            // The blank chart uses an axis built for a maximum of 200, and the range text "0"
            // draws no limit line.
            List topMaxValue = UIUtils.getDividerValues(200.0, 4);
            double topValue = (double) topMaxValue.get(topMaxValue.size() - 1);
            dataView.setMaxValue((int) topValue);
            dividerView.setDividerValues(topMaxValue, (int) topValue, "0");

            // The bubble stays hidden while the chart is empty; passing false shows it again but
            // restores no data, so setHistoryData has to be called again.
            popView.setVisibility(View.GONE);
        } else {
            if (emptyImage != null) {
                this.removeView(emptyImage);
                emptyImage = null;
            }
            popView.setVisibility(View.VISIBLE);
        }
    }
}
