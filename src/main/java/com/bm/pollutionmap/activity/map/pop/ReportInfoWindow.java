/*
 * Info window for a wetland report. setWetlnadData stores the report id and type and requests the
 * details; the callback then sets the name and a reformatted report date. A tap on the detail text
 * or anywhere on the root view opens WetlandReportDetailsActivity for the stored report id.
 */
package com.bm.pollutionmap.activity.map.pop;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bm.pollutionmap.bean.WetInfoWinBean;
import com.bm.pollutionmap.bean.WetlandBean;
import com.bm.pollutionmap.http.ApiWetlindUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.map.ecology.WetlandReportDetailsActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReportInfoWindow implements View.OnClickListener {
    private final Context mContext;
    private final View rootView;
    private final TextView tvWetName;
    private final TextView tvReportTime;
    private final TextView tvDetail;
    private int reportid;
    private int type;
    private String name;

    public ReportInfoWindow(Context context) {
        this.mContext = context;
        this.rootView = LayoutInflater.from(context).inflate(R.layout.ipe_wetland_report_infowindow_layout, null);
        tvWetName = rootView.findViewById(R.id.tv_wet_name);
        tvReportTime = rootView.findViewById(R.id.tv_wet_report_time);
        tvDetail = rootView.findViewById(R.id.tv_wet_detail);
        // Both listeners lead to the same onClick, so the detail text and the rest of the view
        // behave the same way.
        tvDetail.setOnClickListener(this);
        rootView.setOnClickListener(this);
    }

    public View getView() {
        return rootView;
    }

    public void setWetlnadData(WetlandBean wetlnadData) {
        reportid = wetlnadData.getId();
        type = wetlnadData.getType();
        requestWetlandInfoWindow(reportid, type);
    }

    private void requestWetlandInfoWindow(int wetMapId, int type) {
        ApiWetlindUtils.requestWetlandInfoWindow(wetMapId, type, "0", new BaseV2Api.INetCallback<WetInfoWinBean>() {
            @Override
            public void onSuccess(String sign, WetInfoWinBean wetInfoWinBean) {
                tvWetName.setText(wetInfoWinBean.getName());
                name = wetInfoWinBean.getName();
                // The server time is read as year/month/day with a 24-hour clock time and shown as
                // year-month-day only, dropping the time of day.
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = null;
                try {
                    date = format.parse(wetInfoWinBean.getAddtime());
                    tvReportTime.setText(String.format(mContext.getString(R.string.report_time), format1.format(date)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String sign, String message) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, WetlandReportDetailsActivity.class);
        intent.putExtra("reportid", reportid);
        // The type extra is the constant 1, not the type field taken from the bean.
        intent.putExtra("type", 1);
        mContext.startActivity(intent);
    }

}
