/*
 * Shows a horizontally scrolling chart of water history records, with a pop-up label that slides
 * along as the chart scrolls. onFinishInflate looks up the scroll, data, divider and pop child
 * views and hooks scroll changes to onScrolled. setHistoryData then sets heights, paddings and a
 * level list by water type, adds placeholder records in front of the real ones, hands the list to
 * the data view and scrolls toward the right end. Each scroll step moves the pop and passes the
 * record found at the matching data position through updatePopData, which reads the shared levels
 * list.
 */
package com.bm.pollutionmap.view.mapwater;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bm.pollutionmap.R;
import com.bm.pollutionmap.bean.WaterTypeBean;
import com.bm.pollutionmap.http.ApiWaterUtils;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WaterHistoryLayout extends RelativeLayout {

    public static final int MIN_SCROLL_NUMBER = 5;

    public WaterHistoryPopView popView;
    public WaterHistoryDataView dataView;
    public MyHorizontalScrollView scrollView;
    public WaterHistoryDividerView dividerView;
    /**
     * Levels for the current water type; filled by setHistoryData and used by updatePopData as the
     * valid index range for a record's c.
     */
    public List<WaterTypeBean.WaterTypeLevel> levels;


    public WaterHistoryLayout(Context context) {
        super(context);
    }

    public WaterHistoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterHistoryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setOffsetTop(int offset) {
        if (dividerView != null) {
            dividerView.setOffsetTop(offset);
        }
        if (dataView != null) {
            dataView.setOffsetTop(offset);
        }
    }

    private void setOffsetBottom(int offset) {
        if (dividerView != null) {
            dividerView.setOffsetBottom(offset);
        }
        if (dataView != null) {
            dataView.setOffsetBottom(offset);
        }
    }

    public final void scrollToCenter() {
        LayoutParams popParams = (LayoutParams) popView.getLayoutParams();
        // Center of the first item, measured from the pop view's left edge: scroll padding plus
        // data padding plus half an item, minus the pop's left margin. Example: paddings 40 and 0,
        // item width 60 and margin 10 give 40 + 0 + 30 - 10 = 60.
        float center = scrollView.getPaddingLeft() + dataView.getPaddingLeft() + dataView.getItemWidth() / 2 - popParams.leftMargin;
        // Scrolls back to the start so that both the pop and the record lookup refer to the first
        // item.
        scrollView.scrollTo(0, 0);
        popView.setPopCenterPosition(center);
        updatePopData(dataView.getDataByPosition(center));
    }

    public final void updatePopData(ApiWaterUtils.WaterHistoryData data) {
        WaterTypeBean.WaterType type = dataView.getType();
        // On null the pop keeps its previous text, tag and visibility.
        if (data == null) {
            return;
        }
        // For DRINKING_J and DRINKING_B the pop is hidden, but its text and tag are still updated
        // below.
        if(type==WaterTypeBean.WaterType.DRINKING_J||type==WaterTypeBean.WaterType.DRINKING_B){
            popView.setVisibility(GONE);
        }else{
            popView.setVisibility(VISIBLE);
        }
        String level = getContext().getString(R.string.water_level_none);
        // Level text: the none string when a is null; d for DRINKING; d for other types only when
        // c is a valid index into levels (with 7 levels, 0 to 6); the none string in every other
        // case.
        if (data.a == null) {
            level = getContext().getString(R.string.water_level_none);
        } else if (type == WaterTypeBean.WaterType.DRINKING) {
            level = data.d;
        } else if (data.c >= 0 && data.c < levels.size()) {
            level = data.d;
        }
        // Label is b, a space, then the level text; the record is kept as the view's tag.
        popView.setText(data.b + " " + level);
        popView.setTag(data);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // levels is created here, so onFinishInflate must run before setHistoryData or
        // updatePopData read it.
        levels = new ArrayList<>();
        scrollView = findViewById(R.id.scroll_view);
        dataView = findViewById(R.id.data_view);
        dividerView = findViewById(R.id.divider_view);
        popView = findViewById(R.id.pop_view);
        scrollView.setOnScrollChangedListener((l, t, oldl, oldt) -> {
            onScrolled(l);
        });
    }

    /**
     * Maps the scroll offset t linearly onto the pop's travel. The pop can move at most end
     * pixels: the visible width minus one item. t runs up to range: the data width minus the
     * visible width. Example: scroll view 1000 wide with left padding 100 gives a visible width of
     * 900; item width 60 gives end 840; data width 2700 gives range 1800; t = 900 then gives
     * scrollX = 840 * 900 / 1800 = 420.
     */
    public final void onScrolled(float t) {
        dataView.getItemDataWidth();
        float start = 0;
        float end = scrollView.getWidth() - scrollView.getPaddingLeft() - scrollView.getPaddingRight() - dataView.getItemWidth();
        float range = dataView.getWidth() - (scrollView.getWidth() - scrollView.getPaddingLeft() - scrollView.getPaddingRight());
        float scrollX = 0;
        // When the data fits exactly in the visible width, range is 0 and the pop stays on the
        // first visible item instead of dividing by zero.
        if (range != 0) {
            scrollX = (end - start) * t / range + start;
        }
        LayoutParams popParams = (LayoutParams) popView.getLayoutParams();
        float center = scrollView.getPaddingLeft() +
                dataView.getPaddingLeft() +
                dataView.getItemWidth() / 2 -
                popParams.leftMargin + scrollX;
        popView.setPopCenterPosition(center);
        // Position in data-view coordinates: the hidden scroll offset, plus the pop's travel, plus
        // half an item. With the numbers above this is 900 + 420 + 30 = 1350.
        float centerData = t + scrollX + dataView.getItemWidth() / 2;
        updatePopData(dataView.getDataByPosition(centerData));
    }

    public void setDateTextColor(int color) {
        dataView.setDateTextColor(color);
    }

    public void setDividerTextColor(int color) {
        if (dividerView != null) {
            dividerView.setDividerTextColor(color);
        }
    }

    public void setDividerLineColor(int color) {
        if (dividerView != null) {
            dividerView.setDividerLineColor(color);
        }
    }

    public void setPopTextColor(int color) {
        popView.setTextColor(color);
    }

    public void setPopArrowImage(Bitmap bitmap) {
        popView.setArrowBitmap(bitmap);
    }

    public void setPopTextBg(Bitmap bitmap) {
        popView.setTextBackground(bitmap);
    }

    public void setHistoryData(ApiWaterUtils.WaterDetailBean waterDetailBean) {
        List<ApiWaterUtils.WaterHistoryData> data = waterDetailBean.a;
        // Nothing changes when list a is null or empty; otherwise the first record's a decides the
        // type for every layout choice below.
        if (data == null || data.isEmpty()) {
            return;
        }
        WaterTypeBean.WaterType type = data.get(0).a;
        dataView.setType(type);
        // Working copy, so placeholders are added without touching the bean's record list.
        List<ApiWaterUtils.WaterHistoryData> realData = new ArrayList<>();
        realData.addAll(data);
        int offset = 0;
        float height = 0;
        // Drinking types use three levels and pass the bean's b list to the divider unchanged.
        if (type == WaterTypeBean.WaterType.DRINKING||type==WaterTypeBean.WaterType.DRINKING_J||type==WaterTypeBean.WaterType.DRINKING_B) {
            offset = getResources().getDimensionPixelSize(R.dimen.w_40);
            // Height is 160 dp converted to pixels; it is applied through the layout params below.
            height = 160 * getResources().getDisplayMetrics().density;
            dividerView.setVisibility(VISIBLE);
            int paddingLeft = getResources().getDimensionPixelSize(R.dimen.w_40);
            scrollView.setPadding(paddingLeft, 0, 0, 0);
            levels.clear();
            levels.add(WaterTypeBean.WaterTypeLevel.ALL);
            levels.add(WaterTypeBean.WaterTypeLevel.DRINKING_OK);
            levels.add(WaterTypeBean.WaterTypeLevel.DRINKING_UP);
            dividerView.setType(type);
            dividerView.setDividerValues(waterDetailBean.b);
            dataView.setDividerValues(levels);
        } else {
            offset = getResources().getDimensionPixelSize(R.dimen.w_40);
            height = 160 * getResources().getDisplayMetrics().density;
            dividerView.setVisibility(VISIBLE);
            // Only SURFACE_D and SURFACE_M change the data view's right padding; other types keep
            // whatever padding it already has.
            if (type == WaterTypeBean.WaterType.SURFACE_D) {
                int paddingRight = getResources().getDimensionPixelOffset(R.dimen.w_8);
                dataView.setPadding(0, 0, paddingRight, 0);
            } else if (type == WaterTypeBean.WaterType.SURFACE_M) {
                int paddingRight = getResources().getDimensionPixelOffset(R.dimen.w_15);
                dataView.setPadding(0, 0, paddingRight, 0);
            }
            int paddingLeft = getResources().getDimensionPixelSize(R.dimen.w_40);
            scrollView.setPadding(paddingLeft, 0, 0, 0);
            levels.clear();
            levels.add(WaterTypeBean.WaterTypeLevel.ALL);
            levels.add(WaterTypeBean.WaterTypeLevel.GROUND_1);
            levels.add(WaterTypeBean.WaterTypeLevel.GROUND_2);
            levels.add(WaterTypeBean.WaterTypeLevel.GROUND_3);
            levels.add(WaterTypeBean.WaterTypeLevel.GROUND_4);
            levels.add(WaterTypeBean.WaterTypeLevel.GROUND_5);
            levels.add(WaterTypeBean.WaterTypeLevel.GROUND_6);
            // Prepends "0" directly in the bean's own b list, so each call made with the same bean
            // adds another "0".
            waterDetailBean.b.add(0, "0");
            dividerView.setDividerValues(waterDetailBean.b);
            dataView.setDividerValues(levels);
        }

        dataView.setOffsetBottom(offset);
        dividerView.setOffsetBottom(offset);
        ((LayoutParams) scrollView.getLayoutParams()).height = (int) height;
        ((LayoutParams) dividerView.getLayoutParams()).height = (int) height;

        // Counts how many items fit in the visible width, adds 5, then subtracts the real record
        // count to get the number of placeholders.
        dataView.getItemDataWidth();
        int scrollViewWidth = scrollView.getWidth();
        // Before the first layout the width is 0, so the screen width is used instead.
        scrollViewWidth = scrollViewWidth == 0 ? getResources().getDisplayMetrics().widthPixels : scrollViewWidth;
        scrollViewWidth = scrollViewWidth - scrollView.getPaddingLeft() - scrollView.getPaddingRight();
        // Example: 1080 px, minus left padding 40, leaves 1040; an item of 40 plus padding 10
        // gives 1040 / 50 = 20 items. 20 + 5 = 25; with 10 records, 15 placeholders are added.
        int minNumber = scrollViewWidth / (dataView.getItemWidth() + dataView.getItemPadding());
        minNumber += 5;
        // A zero or negative count means the loop adds no placeholders.
        minNumber = minNumber - realData.size();

        // Prepend empty entries before the earliest record so the chart fills the view
        long lastTime = realData.isEmpty() ? System.currentTimeMillis() : Tools.parseDateToMillis(realData.get(0).b);
        // The calendar starts at the first record's b, parsed by Tools.parseDateToMillis, and
        // moves backward once per placeholder. Each placeholder is inserted at index 0, so earlier
        // ones end up further in front.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lastTime);
        for (int i = 1; i <= minNumber; i++) {
            // Calendar months count from 0, so this steps between February and January only. From
            // June (5) it goes to February, then January, then, since month < 1, back one year to
            // February, and so on.
            if (type == WaterTypeBean.WaterType.DRINKING_B) {
                int month = calendar.get(Calendar.MONTH);
                if (month < 1) {
                    calendar.add(Calendar.YEAR, -1);
                }
                if (month > 2 || month < 1) {
                    month = 2;
                }
                calendar.set(Calendar.MONTH, month - 1);
                ApiWaterUtils.WaterHistoryData historyData = new ApiWaterUtils.WaterHistoryData();
                historyData.b = Tools.formatDate(calendar.getTimeInMillis());
                historyData.c = 0;
                realData.add(0, historyData);
            } else if (type==WaterTypeBean.WaterType.DRINKING_J||type==WaterTypeBean.WaterType.SURFACE_J) {
                int month = calendar.get(Calendar.MONTH);
                if (month < 1) {
                    calendar.add(Calendar.YEAR, -1);
                }
                if (month > 4 || month < 1) {
                    month = 4;
                }
                calendar.set(Calendar.MONTH, month - 1);
                ApiWaterUtils.WaterHistoryData historyData = new ApiWaterUtils.WaterHistoryData();
                historyData.b = Tools.formatDate(calendar.getTimeInMillis());
                historyData.c = 0;
                realData.add(0, historyData);
            } else {
                // Calendar is lenient, so setting January's month to -1 rolls over to December of
                // the previous year.
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
                ApiWaterUtils.WaterHistoryData historyData = new ApiWaterUtils.WaterHistoryData();
                historyData.b = Tools.formatDate(calendar.getTimeInMillis());
                historyData.c = 0;
                realData.add(0, historyData);
            }
        }
        dataView.setData(realData);
        // Puts the pop on the first item right away, before the delayed scroll below moves it.
        scrollToCenter();
        scrollView.requestLayout();
        // After 400 ms, scrolls by the full data width to reach the right end; each scroll step
        // runs onScrolled, so the pop follows along.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int scrollX = dataView.getWidth();
                scrollView.smoothScrollTo(scrollX, 0);
            }
        }, 400);
    }
}
