/*
 * Turns one detail response into the report section of the water detail screen. It stores the bean
 * on the activity and copies its item list into the activity's shared list. For each item it
 * places a map marker and groups the item by year in the activity's report map. It then sets the
 * observe and report counters and builds one collapsible ReportListView per year. Each row opens
 * HCH_ReportDetailActivity with that item's id.
 */
package com.galbenia.activity.ui.river;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bm.pollutionmap.activity.map.view.ReportListView;
import com.bm.pollutionmap.bean.HCHOADDetailsBean;
import com.bm.pollutionmap.bean.HchDetailBean;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fills the report card, map markers and per-year report groups from one detail response.
 */
class HCHWaterDetailActivity2DetailCallback implements BaseApi.INetCallback<HchDetailBean> {
    public final HCHWaterDetailActivity2 activity;

    public HCHWaterDetailActivity2DetailCallback(HCHWaterDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override 
    public void onFail(String str, String str2) {
        // A failed load only ends the progress indicator; the report card stays as it was.
        this.activity.cancelProgress();
    }

    @Override 
    public void onSuccess(String str, final HchDetailBean reportBean) {
        // The card is shown before the list is checked, so it appears even when the response has
        // no items.
        HCHWaterDetailActivity2.getReportCardView(this.activity).setVisibility(View.VISIBLE);
        this.activity.reportBean = reportBean;
        List<HCHOADDetailsBean> detailsBeans = reportBean.getList();
        // Clears before adding so a repeated response does not duplicate entries in the shared
        // list.
        HCHWaterDetailActivity2.getList(this.activity).clear();
        // A null list leaves the shared list empty and adds no markers or group entries, but the
        // counters below are still set.
        if (detailsBeans != null) {
            HCHWaterDetailActivity2.getList(this.activity).addAll(detailsBeans);
            for (int i = 0; i < detailsBeans.size(); i++) {
                HCHOADDetailsBean bean = detailsBeans.get(i);
                // A null bean is skipped entirely, so it never reaches the marker or getTime()
                // below.
                if (bean == null) {
                    continue;
                }
                // Each non-null bean gets one marker at its own latitude and longitude.
                HCHWaterDetailActivity2.addMarkerPoint(this.activity, bean.getLatitude(), bean.getLongitude(), bean);
                // The first four characters of the time are taken as the year key, e.g.
                // "2021-05-03" groups under "2021".
                String year = bean.getTime().substring(0, 4);
                // Beans with the same year go into one list, in response order.
                if (HCHWaterDetailActivity2.getCurrentReportHashMap(this.activity).get(year) == null) {
                    List<HCHOADDetailsBean> item = new ArrayList<>();
                    item.add(detailsBeans.get(i));
                    HCHWaterDetailActivity2.getCurrentReportHashMap(this.activity).put(year, item);
                } else {
                    HCHWaterDetailActivity2.getCurrentReportHashMap(this.activity).get(year).add(detailsBeans.get(i));
                }
            }
        }
        // mark1 is a format string filled with the observe count, with the times label appended;
        // the report line below is built by plain concatenation instead.
        HCHWaterDetailActivity2.getObserve(this.activity).setText(String.format(this.activity.getString(R.string.mark1), reportBean.getObserveCount()) + this.activity.getResources().getString(R.string.times));
        HCHWaterDetailActivity2.getReport(this.activity).setText(this.activity.getResources().getString(R.string.reportNumber) + reportBean.getReprotCount() + this.activity.getResources().getString(R.string.times));
        // One ReportListView is added per year key, in the map's iteration order.
        for (Map.Entry<String, List<HCHOADDetailsBean>> entry : HCHWaterDetailActivity2.getCurrentReportHashMap(this.activity).entrySet()) {
            List<HCHOADDetailsBean> list = entry.getValue();
            String year2 = entry.getKey();
            // Each group view first gets MATCH_PARENT by WRAP_CONTENT layout params, which the
            // LinearLayout params below are copied from.
            ReportListView view = new ReportListView(this.activity);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setYear(year2);
            for (int i2 = 0; i2 < list.size(); i2++) {
                final HCHOADDetailsBean detailsBean = list.get(i2);
                // buildItemView makes the row for one bean, and rows are added to the group in
                // list order within that year.
                View view2 = HCHWaterDetailActivity2.buildItemView(this.activity, detailsBean);
                final String id = detailsBean.getId();
                // The id is captured per item so each row opens its own report detail.
                view2.setOnClickListener(v -> {
                    Intent intent = new Intent(HCHWaterDetailActivity2DetailCallback.this.activity, HCH_ReportDetailActivity.class);
                    // The extra is named reportWaterId, which is the key HCH_ReportDetailActivity
                    // reads for its report id.
                    intent.putExtra("reportWaterId", id);
                    HCHWaterDetailActivity2DetailCallback.this.activity.startActivity(intent);
                });
                view.setItemView(view2);
            }
            // Only the first year group starts expanded
            if (this.activity.i == 0) {
                view.rotateArrowImage(180.0f);
            } else {
                view.closeContent();
            }
            this.activity.i++;
            LinearLayout.LayoutParams layoutParams2;
            if (view.getLayoutParams() != null) {
                layoutParams2 = new LinearLayout.LayoutParams(view.getLayoutParams());
            } else {
                layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            view.setBackgroundColor(ContextCompat.getColor(this.activity.mContext, R.color.white));
            // The group's bean list is stored as the tag so the operate listener can reach it.
            view.setTag(list);
            view.setOnOperateListener(HCHWaterDetailActivity2.getItemOperateListener(this.activity));
            layoutParams2.setMargins(0, 0, 0, 0);
            view.setPadding(0, 0, 0, 0);
            HCHWaterDetailActivity2.getReportLayout(this.activity).addView(view);
        }
    }
}
