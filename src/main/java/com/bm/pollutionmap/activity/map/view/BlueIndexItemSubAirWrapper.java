/*
 * Builds and drives the air-quality sub-view of a blue index card. A tab group picks the time
 * range, a selector text opens a popup to choose one of seven pollutant indices, and an
 * AirHistoryLayout draws the history. Every tab change or index pick calls
 * DataProvider.requestData with the current range code and index, and the caller sends the results
 * back through setListData. getView must run before getIndexType, getCurrentIndexBean or
 * setListData, because they use the views it assigns.
 */
package com.bm.pollutionmap.activity.map.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.pollutionmap.bean.IndexBean;
import com.bm.pollutionmap.interfaces.ActionInterfaceInt;
import com.bm.pollutionmap.view.PopIndex;
import com.bm.pollutionmap.view.weather.AirHistoryLayout;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description:空气质量，子view包装类
 */
public class BlueIndexItemSubAirWrapper {
    RadioGroup historyTabLayout;
    TextView historyIndexText;
    TextView cityText;
    AirHistoryLayout mAirHistoryLayout;
    private PopIndex mPop2Index;
    /**
     * Each entry holds a display name and a request name, and its position is the index the popup
     * reports back.
     */
    private final ArrayList<IndexBean> mIndexlist;

    private IndexBean mCurrentIndexBean;

    public interface DataProvider {
        void requestData(int type, IndexBean indexBean);
    }

    private final DataProvider provider;

    public BlueIndexItemSubAirWrapper(DataProvider provider) {
        this.provider = provider;
        mIndexlist = new ArrayList<>(7);
        //显示名称、请求名称
        mIndexlist.add(new IndexBean("AQI", "aqi"));
        mIndexlist.add(new IndexBean("PM2.5", "PM2_5"));
        mIndexlist.add(new IndexBean("PM10", "PM10"));
        mIndexlist.add(new IndexBean("O₃", "O3"));
        mIndexlist.add(new IndexBean("SO₂", "SO2"));
        mIndexlist.add(new IndexBean("NO₂", "NO2"));
        mIndexlist.add(new IndexBean("CO", "CO"));
        // The first entry (AQI) is the default until the user picks another.
        mCurrentIndexBean = mIndexlist.get(0);
    }

    public View getView(final Context context) {
        // The view is inflated without a parent, so it has no layout params of its own and
        // BlueIndexItemDetailView.addItemView falls back to match-width and wrap-height.
        View subView = LayoutInflater.from(context).inflate(R.layout.item_blue_index_detail_air, null);
        historyTabLayout = (RadioGroup) subView.findViewById(R.id.history_tab_layout);
        historyIndexText = (TextView) subView.findViewById(R.id.air_index_selector);
        cityText = (TextView) subView.findViewById(R.id.air_city_selector);
        mAirHistoryLayout = (AirHistoryLayout) subView.findViewById(R.id.air_history_layout);
        mAirHistoryLayout.setDividerLineColor(context.getResources().getColor(R.color.line_gray));
        //tab选择事件
        historyTabLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The year range hides the index selector, which matches getCurrentIndexBean
                // fixing the index for that range.
                if (checkedId == R.id.tab_year) {
                    historyIndexText.setVisibility(View.GONE);
                } else {
                    historyIndexText.setVisibility(View.VISIBLE);
                }
                if (provider != null) {
                    provider.requestData(getIndexType(), getCurrentIndexBean());
                }
            }
        });
        //指标选择事件
        historyIndexText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built lazily on the first click and then reused, and building it
                // also resets the current index to the first entry.
                if (mPop2Index == null) {
                    mCurrentIndexBean = mIndexlist.get(0);
                    mPop2Index = new PopIndex(context, new ActionInterfaceInt() {
                        @Override
                        public void action(int obj) {
                            // obj is a position in mIndexlist, so the chosen bean and the label
                            // shown come from the same entry.
                            mCurrentIndexBean = mIndexlist.get(obj);
                            historyIndexText.setText(mIndexlist.get(obj).getShowName());
                            if (provider != null) {
                                provider.requestData(getIndexType(), mCurrentIndexBean);
                            }
                        }
                    }, mIndexlist);
                    // Sets the popup width to four times the dp_25 dimension.
                    mPop2Index.setWidth(context.getResources().getDimensionPixelSize(R.dimen.dp_25) * 4);
                }
                mPop2Index.showAsDropDown(v, 0, 0);
            }
        });
        return subView;
    }

    /**
     * For the year range (type 4) this always returns the second entry, PM2.5, whatever was
     * picked; for other ranges it returns the last selection.
     */
    public IndexBean getCurrentIndexBean(){
        if (getIndexType() == 4) {
            return mIndexlist.get(1);
        }
        return mCurrentIndexBean;
    }

    /**
     * Maps the checked tab to a range code: day gives 2, month gives 3 and year gives 4. Any other
     * id, including -1 when nothing is checked, gives 1.
     */
    public int getIndexType() {
        int index = 1;
        switch (historyTabLayout.getCheckedRadioButtonId()) {
            case R.id.tab_day:
                index = 2;
                break;
            case R.id.tab_month:
                index = 3;
                break;
            case R.id.tab_year:
                index = 4;
                break;
        }
        return index;
    }

    /**
     * Uses the request name of the bean passed in, not the current selection, so stale responses
     * draw their own index.
     */
    public void setListData(int indexType, List<?> list, IndexBean IndexBean) {
        mAirHistoryLayout.setHistoryData(list, indexType, IndexBean.getReqestName());
    }

    public void setCityName(String name) {
        if (cityText != null) {
            cityText.setText(name);
        }
    }
}
