/*
 * Shows water bodies around one map point in three sections. Each section has a header from the
 * response, a column-title row when it has entries and one clickable row per entry, and a fixed
 * report row follows the second section. onCreate reads the point from the intent and starts the
 * request with this activity as the callback. onSuccess builds every row into detail_layout and
 * hides the progress, while onFail shows the message in a toast. Rows in the first and third
 * sections open WaterDetailActivity with the row id and a water type, and rows in the second open
 * HCH_WaterDetailActivity.
 */
package com.bm.pollutionmap.activity.map.water;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.hch.HCH_WaterDetailActivity;
import com.bm.pollutionmap.activity.water.WaterDetailActivity;
import com.bm.pollutionmap.bean.WaterTypeBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.river.HCH_MainActivity;
import com.hjq.toast.ToastUtils;

/**
 * 周边水体详情：地表水、黑臭水体、饮用水源
 */
public class WaterRoundDetailActivity extends BaseActivity implements View.OnClickListener, BaseApi.INetCallback<ApiMapUtils.BlueIndexItemDetail> {


    /**
     * Map point taken from the "latLng" extra; it is null if the activity was started without that
     * extra, and then loadDetailData throws when it reads latitude.
     */
    public LatLng latLng;
    private TextView title;
    private LinearLayout itemLayout;
    LayoutInflater inflater;
    /**
     * Last response received, kept after the rows have been built from it.
     */
    ApiMapUtils.BlueIndexItemDetail itemDetail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_round_detail);
        title = (TextView) findViewById(R.id.tv_title);
        title.setText(R.string.map_water_round);
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        itemLayout = (LinearLayout) findViewById(R.id.detail_layout);
        inflater = LayoutInflater.from(this);
        initIntentParams();
        loadDetailData();
    }

    /**
     * Builds the intent this activity expects: the point is put under "latLng", which
     * initIntentParams reads back as a Parcelable.
     */
    public static Intent createIntent(Context context, LatLng latLng) {
        Intent intent = new Intent(context, WaterRoundDetailActivity.class);
        intent.putExtra("latLng", latLng);
        return intent;
    }

    public void initIntentParams() {
        latLng = (LatLng) getIntent().getParcelableExtra("latLng");
    }

    private void loadDetailData() {
        // Progress is shown here and hidden in onSuccess or onFail, which receive the result
        // because this activity is passed as the callback.
        showProgress();
        ApiMapUtils.GetBlueIndexItemDetail("0", "0", 0.0, latLng.latitude,
                latLng.longitude, "3", "0", "0.04497", "", this);
    }

    /**
     * Adds the sections in order: jsonDibiao rows, jsonHeiChou rows, the report row, then
     * jsonYinYong rows. Each header is added even when its array is empty, but the column-title
     * row appears only when there are entries. None of the three arrays may be null, because their
     * length is read directly.
     */
    private void addItemSubView(ApiMapUtils.BlueIndexItemDetail data) {
        TextView header = getItemSubView(data.strDibiao);
        header.setTextColor(getResources().getColor(R.color.text_color_normal));
        addItemView(header);

        String[][] jsonDibiao = data.jsonDibiao;
        if(jsonDibiao.length > 0) {
            // The column-title row uses the data-row layout at 12 sp and without the click
            // background, so the titles line up with the columns below.
            View layoutWaterDetail = LayoutInflater.from(this).inflate(R.layout.layout_blue_index_item_water_detail, null);
            TextView name = layoutWaterDetail.findViewById(R.id.name);
            TextView distance = layoutWaterDetail.findViewById(R.id.distance);
            TextView level = layoutWaterDetail.findViewById(R.id.level);
            name.setText(R.string.blue_index_river_name);
            distance.setText(R.string.blue_index_distance);
            level.setText(R.string.blue_index_jiance);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            distance.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            level.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            addItemView(layoutWaterDetail);
        }
        // jsonDibiao rows hold the name, distance and level in slots 0 to 2 and the id in slot 3,
        // so each row needs at least four entries. The listener captures its own items array, so
        // each click sends that row's id and name.
        for(int i=0; i<jsonDibiao.length; i++){
            String[] items = jsonDibiao[i];
            View subView = getItemSubWaterView(items[0], items[1], items[2]);
            subView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WaterRoundDetailActivity.this, WaterDetailActivity.class);
                    intent.putExtra("Mid",items[3]);
                    intent.putExtra("name",items[0]);
                    intent.putExtra("type", WaterTypeBean.WaterType.SURFACE);
                    startActivity(intent);
                }
            });
            addItemView(subView);
        }
        TextView wellHeader = getItemSubView(data.strHeiChou);
        wellHeader.setTextColor(getResources().getColor(R.color.text_color_normal));
        addItemView(wellHeader);

        String[][] jsonHeiChou = data.jsonHeiChou;
        if(jsonHeiChou.length > 0) {
            View layoutWaterDetail = LayoutInflater.from(this).inflate(R.layout.layout_blue_index_item_water_detail, null);
            TextView name = layoutWaterDetail.findViewById(R.id.name);
            TextView distance = layoutWaterDetail.findViewById(R.id.distance);
            TextView level =layoutWaterDetail.findViewById(R.id.level);
            name.setText(R.string.blue_index_hch_title);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            distance.setText(R.string.blue_index_distance);
            distance.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            level.setText(R.string.blue_index_hch_level);
            level.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            addItemView(layoutWaterDetail);
        }
        for(int i=0; i<jsonHeiChou.length; i++) {
            String[] items = jsonHeiChou[i];
            // jsonHeiChou rows keep the id in slot 0, the name in slot 1 and the displayed
            // distance and level in slots 3 and 4. Names get a running number, so the first row
            // reads "1、" followed by its name.
            String name = (i+1)+"、"+items[1];
            View subView = getItemSubWaterView(name, items[3], items[4]);
            subView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WaterRoundDetailActivity.this, HCH_WaterDetailActivity.class);
                    intent.putExtra("Mid",items[0]);
                    startActivity(intent);
                }
            });
            addItemView(subView);
        }
        // The report row always appears between the second and third sections, uses the clickable
        // background and opens HCH_MainActivity without extras.
        TextView report = getItemSubView(getString(R.string.blue_index_report_heichouhe));
        report.setTextColor(getResources().getColor(R.color.color_yellow));
        report.setBackgroundResource(R.drawable.bg_item_click);
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WaterRoundDetailActivity.this, HCH_MainActivity.class);
                startActivity(intent);
            }
        });
        addItemView(report);

        TextView header2 = getItemSubView(data.strYinYong);
        header2.setTextColor(getResources().getColor(R.color.text_color_normal));
        addItemView(header2);

        String[][] jsonYinYong = data.jsonYinYong;
        if(jsonYinYong.length > 0) {
            View waterView = LayoutInflater.from(this).inflate(R.layout.layout_blue_index_item_water_detail, null);
            TextView name = waterView.findViewById(R.id.name);
            TextView distance = waterView.findViewById(R.id.distance);
            TextView level =  waterView.findViewById(R.id.level);
            name.setText(R.string.blue_index_drink_title);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            distance.setText(R.string.blue_index_distance);
            distance.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            level.setText(R.string.blue_index_jiance);
            level.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            addItemView(waterView);
        }
        for(int i=0; i<jsonYinYong.length; i++) {
            String[] items = jsonYinYong[i];
            // Slot 3 is a status code: 1 shows reach_standard, 2 shows no_reach_standard and any
            // other number shows data_none. A non-numeric value makes parseInt throw
            // NumberFormatException, which ends the build part-way, before onSuccess reaches
            // cancelProgress.
            int status = Integer.parseInt(items[3]);
            String msg;
            if(status == 1){
                msg = getString(R.string.reach_standard);
            }else if(status == 2){
                msg = getString(R.string.no_reach_standard);
            }else{
                msg = getString(R.string.data_none);
            }
            // The name from slot 0 is numbered like the second section; the distance comes from
            // slot 2, and slot 1 is the id sent as "Mid".
            String name = (i+1)+"\u3001"+items[0];
            View subView = getItemSubWaterView(name, items[2], msg);
            subView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WaterRoundDetailActivity.this, WaterDetailActivity.class);
                    intent.putExtra("Mid",items[1]);
                    intent.putExtra("name",items[0]);
                    intent.putExtra("type", WaterTypeBean.WaterType.DRINKING);
                    startActivity(intent);
                }
            });
            addItemView(subView);
        }
    }

    /**
     * Copies the view's own params when it has any. Views built in this class come from a
     * null-root inflate or a new TextView and carry none, so they get full width and wrap-content
     * height. Every row gets dp_15 side margins and a dp_13 bottom gap.
     */
    public void addItemView(View view) {
        LinearLayout.LayoutParams layoutParams;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if(lp != null) {
            layoutParams = new LinearLayout.LayoutParams(lp);
        }else{
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_15), 0,
                getResources().getDimensionPixelSize(R.dimen.dp_15), getResources().getDimensionPixelSize(R.dimen.dp_13));
        itemLayout.addView(view,layoutParams);
    }

    /**
     * Header and report rows take their size from font_size_medium, applied as pixels through
     * COMPLEX_UNIT_PX; callers then replace the light text color where needed.
     */
    private TextView getItemSubView(CharSequence content) {
        TextView subView = new TextView(this);
        subView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getDimen(R.dimen.font_size_medium));
        subView.setTextColor(getResources().getColor(R.color.text_color_light));
        subView.setText(content);
        return subView;
    }

    private View getItemSubWaterView(String name, String distance, String level){
        // Gets an inflater if none is set yet, so the method also works if called before onCreate
        // assigns one.
        if(inflater == null) inflater = LayoutInflater.from(this);
        View waterView = inflater.inflate(R.layout.layout_blue_index_item_water_detail, null);
        waterView.setBackgroundResource(R.drawable.bg_item_click);
        TextView tvName = waterView.findViewById(R.id.name);
        TextView tvDistance = waterView.findViewById(R.id.distance);
        TextView tvLevel = waterView.findViewById(R.id.level);
        tvName.setText(name);
        tvDistance.setText(distance);
        tvLevel.setText(level);
        return waterView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_left) onBackPressed();
    }

    @Override
    public void onSuccess(String requestSign, ApiMapUtils.BlueIndexItemDetail data) {
        // The response is stored and every row is built before the progress indicator is hidden.
        itemDetail = data;
        addItemSubView(data);
        cancelProgress();
    }

    @Override
    public void onFail(String requestSign, String message) {
        ToastUtils.show(message);
        cancelProgress();
    }
}
