/*
 * Builds the general water-quality pop-up for a map point. setWaterBlackPoint sets the title,
 * reveals the rows that fit the point's water type and requests details by point id, and the
 * success callback fills those rows from the JSON response. The detail button opens
 * WaterDetailActivity for the stored point, and the encyclopedia button opens a help page in
 * BrowserActivity. The close button is wired by the caller through setOnCloseListener and is not
 * handled here.
 */
package com.bm.pollutionmap.activity.map.pop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.pollutionmap.activity.water.WaterDetailActivity;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetWaterInfoWindowApi;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;

import org.json.JSONException;
import org.json.JSONObject;

public class WaterInfoWindow implements View.OnClickListener {
    Context context;
    View rootView;
    ImageView btn_close;
    ImageButton btn_baiKe;
    Button btn_detail;
    TextView tv_title;
    TextView tv_time;
    TextView tv_level ;
    TextView tv_type_drink;
    TextView tv_standard;
    TextView tv_river;
    TextView tv_object;
    TextView tv_city;
    LinearLayout ll_river;
    LinearLayout ll_type;
    LinearLayout ll_standard;
    LinearLayout ll_level;
    LinearLayout ll_city;
    /**
     * Point last passed to setWaterBlackPoint; onClick reads it, so the detail button relies on a
     * non-null point having been set.
     */
    WaterPointBean.PointWaterBean water;

    public WaterInfoWindow(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_water,null);
        btn_close = rootView.findViewById(R.id.btn_close);
        btn_baiKe = rootView.findViewById(R.id.ibtn_gobaike);
        btn_detail = rootView.findViewById(R.id.btn_detial);

        tv_title = rootView.findViewById(R.id.tv_title);
        tv_river = rootView.findViewById(R.id.tv_river);
        tv_level = rootView.findViewById(R.id.tv_level);
        tv_time = rootView.findViewById(R.id.tv_time);
        tv_object = rootView.findViewById(R.id.tv_object);
        tv_type_drink = rootView.findViewById(R.id.tv_type_drink);
        tv_standard = rootView.findViewById(R.id.tv_standard);
        tv_city = rootView.findViewById(R.id.tv_city);
        ll_river = rootView.findViewById(R.id.ll_river);
        ll_type = rootView.findViewById(R.id.ll_type);
        ll_standard = rootView.findViewById(R.id.ll_standard);
        ll_level = rootView.findViewById(R.id.llt_level);
        ll_city = rootView.findViewById(R.id.ll_city);

        btn_baiKe.setOnClickListener(this);
        btn_detail.setOnClickListener(this);
    }

    public View getView() {
        return rootView;
    }

    public void setWaterBlackPoint(WaterPointBean.PointWaterBean blackPoint) {
        this.water = blackPoint;
        // A null point leaves the window unchanged and sends no request.
        if (water == null) {
            return;
        }

        tv_title.setText(water.getPointName());

        // Surface points reveal the river row, drinking points the source-type and standard rows,
        // and offshore points the city row. Rows are only switched on here and never switched back
        // off.
        switch (blackPoint.getWaterType()){
            case SURFACE:
                ll_river.setVisibility(View.VISIBLE);
                break;
            case DRINKING:
                ll_type.setVisibility(View.VISIBLE);
                ll_standard.setVisibility(View.VISIBLE);
                break;
            case OFFSHARE:
                ll_city.setVisibility(View.VISIBLE);
                break;


        }

        getWaterInfo(water.getPointId());
    }

    private void getWaterInfo(int pointId) {

        GetWaterInfoWindowApi getWaterInfoWindowApi = new GetWaterInfoWindowApi(String.valueOf(pointId));
        getWaterInfoWindowApi.setCallback(new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String strResponse, String bean) {

                try {
                    JSONObject jsonObject = new JSONObject(bean);
                    // optString and optInt return defaults for absent keys instead of throwing, so
                    // only a response body that fails to parse reaches the catch.
                    tv_object.setText(jsonObject.optString("LX"));
                    tv_river.setText(jsonObject.optString("V"));
                    String property = jsonObject.optString("L");
                    // The level row is hidden only for an empty value or exactly "-". Otherwise
                    // the 类 suffix is dropped from both the shown text and the colour lookup, so
                    // "II类" shows "II".
                    if(TextUtils.isEmpty(property)|| property.equals("-")){
                        ll_level.setVisibility(View.GONE);
                    }else{
                        String l = property.replace("类","");
                        tv_level.setText(l);
                        tv_level.setTextColor(UIUtils.getMapWaterColorByLevel(l));
                        ll_level.setVisibility(View.VISIBLE);
                    }
                    tv_time.setText(jsonObject.optString("T"));
                    tv_city.setText(jsonObject.optString("SP"));
                    // LD equal to 1 selects the underground-water label, and anything else selects
                    // the surface-water label, including an absent key read as 0. LC works the
                    // same way for reached or not reached.
                    tv_type_drink.setText(jsonObject.optInt("LD")==1? R.string.under_water:R.string.surface_water);
                    tv_standard.setText(jsonObject.optInt("LC")==1? R.string.reach_standard:R.string.no_reach_standard);

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFail(String errorCode, String errorMessage) {

            }
        });

        getWaterInfoWindowApi.execute();


    }

    public void setOnCloseListener(View.OnClickListener onClickListener) {
        // The listener is attached to btn_close alone, since onClick has no branch for that
        // button.
        btn_close.setOnClickListener(onClickListener);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_detial) {
            Intent intent = new Intent(context, WaterDetailActivity.class);
            // The id goes out as a string under "Mid" with the name and type, the same extras
            // WaterDrinkingView sends.
            intent.putExtra("Mid", String.valueOf(water.getPointId()));
            intent.putExtra("name", water.getPointName());
            intent.putExtra("type",water.getWaterType());
            context.startActivity(intent);
        } else if (id == R.id.ibtn_gobaike) {
            Intent intent2 = new Intent(context, BrowserActivity.class);
            // Opens the map help page and passes an empty title extra.
            intent2.putExtra("browser_url", "https://www.envmap.example/apphelp/map/wiki.html");
            intent2.putExtra("browser_title", "");
            context.startActivity(intent2);
        }
    }
}
