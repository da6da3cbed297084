/*
 * Builds a map info window for a water point. It shows the name, a coloured quality class, a start
 * date, a pass or fail icon, and a grid of icons for the listed problem types. setWaterBlackPoint
 * stores the point and requests its details. The success callback fills the text fields, collects
 * the "WT" integer array into proList, and then calls setProblem, which lays out one icon per
 * non-zero entry in rows of at most five. The detail button opens one of two detail screens,
 * chosen by water type, or the quick login screen when no user is logged in. The close button
 * calls the shared CloseInfoWindow callback.
 */
package com.galbenia.activity.ui.map.pop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.bean.WaterTypeBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetWaterInfoWindowApi;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.config.AppConfig;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.map.water.WaterDetailActivity;
import com.bm.pollutionmap.activity.water.WaterDetailActivity2;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaterDrinkingView implements View.OnClickListener {

    Context context;
    View rootView;
    TextView name, level, time;
    ImageView img_standard;
    private final LinearLayout drink_linear;
    private final TextView pro_tv;
    /**
     * Problem type codes from the latest successful response, rebuilt each time; setProblem
     * removes the zero entries from it in place.
     */
    private ArrayList<Integer> proList;
    private final TextView detail, water_status;
    private LinearLayout linear_one, linear_two;
    public WaterBlackInfoWindow.CloseInfoWindow closeInfoWindow;
    WaterPointBean.PointWaterBean water;
    Date deadlineDate;
    private final ImageView btn_close;


    public WaterDrinkingView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.water_drinking_pop_window, null);
        name = rootView.findViewById(R.id.drink_h);
        level = rootView.findViewById(R.id.drink_level);
        time = rootView.findViewById(R.id.drink_time);
        img_standard = rootView.findViewById(R.id.drink_standard);
        drink_linear = rootView.findViewById(R.id.drink_linear);
        pro_tv = rootView.findViewById(R.id.pro_tv);
        detail = rootView.findViewById(R.id.btn_detail);
        detail.setOnClickListener(this);
        water_status = rootView.findViewById(R.id.water_status);
        btn_close = (ImageView) rootView.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this);
    }

    private void getWaterInfo(int pointId) {
        BaseApi<String> api = new GetWaterInfoWindowApi(String.valueOf(pointId));
        api.setCallback(new BaseApi.INetCallback<String>() {
            @Override
            public void onFail(String resultCode, String msg) {

            }

            @Override
            public void onSuccess(String resultCode, String res) {
                try {
                    JSONObject jObj = new JSONObject(res);
                    name.setText(jObj.getString("N"));
                    //颜色
                    String tmpL = jObj.optString("L");
                    // A missing level, or one that contains "-", hides the badge but keeps its
                    // space in the layout (INVISIBLE).
                    if (TextUtils.isEmpty(tmpL) || tmpL.contains("-")) {
                        level.setVisibility(View.INVISIBLE);
                    } else {
                        level.setText(tmpL);
                        String l = "-";
                        if (!TextUtils.isEmpty(tmpL)) {
                            // Strips the class suffix character so that UIUtils.getWaterLevelColor
                            // gets the bare level. The isEmpty check is always false here, because
                            // the empty case was handled above.
                            l = tmpL.replace("类", "");
                        }
                        level.setBackgroundColor(UIUtils.getWaterLevelColor(l));
                    }
                    String tmpTime = jObj.optString("T");
                    String realTime = tmpTime;
                    if (!TextUtils.isEmpty(tmpTime)) {
                        // A non-empty date goes through DateUtils.convertDate; an empty one is put
                        // into the template as it is.
                        realTime = DateUtils.convertDate(tmpTime);
                    }
                    time.setText(String.format(context.getString(R.string.start_date), realTime));
                    //判断是否达标
                    if (jObj.optInt("LC") == 2) {
                        img_standard.setImageResource(R.drawable.ic_bad);
                    } else if (jObj.optInt("LC") == 1) {
                        img_standard.setImageResource(R.drawable.drink_standard);
                    } else {
                        img_standard.setVisibility(View.GONE);
                    }
                    // "WT" and "ITY" are required. If either is missing, the call throws, the
                    // catch skips setProblem, and no problem icons are laid out.
                    JSONArray arr1 = jObj.getJSONArray("WT");
                    proList = new ArrayList<>();
                    for (int i = 0; i < arr1.length(); i++) {
                        proList.add(arr1.getInt(i));
                    }
                    String status = jObj.getString("ITY");
                    if (!TextUtils.isEmpty(status.trim())) {
                        water_status.setText("(" + status.trim() + ")");
                        water_status.setVisibility(View.GONE);
                    }


                    setProblem();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
        api.request();
    }

    /**
     * Maps a problem type to a drawable named "drinkk_" plus the number, looked up by name at
     * runtime. Type 23 becomes 10, and types 24 and 25 become 12, so those types share icons.
     */
    private ImageView setImageView(int type) {
        int tmpType = type;
        if (type == 23) {
            tmpType = 10;
        } else if (type == 24 || type == 25) {
            tmpType = 12;
        }

        ImageView img = new ImageView(App.getInstance());
        String i = "drinkk_" + tmpType;
        img.setImageResource(context.getResources().getIdentifier(i, "drawable", context.getPackageName()));
        //设置图片的大小
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置ImageView的边距
        layoutParams.setMargins(0, (int) context.getResources().getDimension(R.dimen.dp10),
                (int) context.getResources().getDimension(R.dimen.dp21), 0);
        img.setLayoutParams(layoutParams);
        return img;
    }


    private void setProblem() {
        // A null list, meaning no successful response yet, leaves the layout unchanged.
        if (proList != null) {
            if (proList.size() > 0) {
                for (int i = 0; i < proList.size(); i++) {
                    // Zero entries are removed in place, and stepping i back keeps the element
                    // that slid into index i from being skipped. For example, [0, 0, 7]: index 0
                    // is removed, i goes to -1 and then 0, the next 0 is removed, and [7] is left.
                    if (proList.get(i) == 0) {
                        proList.remove(i);
                        i--;
                    }
                }
                pro_tv.setVisibility(View.VISIBLE);
                drink_linear.setVisibility(View.VISIBLE);
                linear_one = new LinearLayout(context);
                linear_one.setOrientation(LinearLayout.HORIZONTAL);
                // Six or more icons need a second row. The first five go into linear_one and every
                // later icon goes into linear_two. For example, 7 types give 5 icons in row one
                // and 2 in row two; there is no third row.
                if (proList.size() > 5) {
                    linear_two = new LinearLayout(context);
                    linear_two.setOrientation(LinearLayout.HORIZONTAL);
                }

                for (int i = 0; i < proList.size(); i++) {
                    if (i < 5) {
                        ImageView tmpType = setImageView(proList.get(i));
                        linear_one.addView(tmpType);
                    } else {
                        ImageView tmpType = setImageView(proList.get(i));
                        linear_two.addView(tmpType);
                    }
                }
                drink_linear.addView(linear_one);
                if (linear_two != null) {
                    drink_linear.addView(linear_two);
                }
            } else {
                pro_tv.setVisibility(View.GONE);
                drink_linear.setVisibility(View.GONE);
            }
        }
    }


    public View getView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_detail:
                if (AppConfig.INSTANCE.isLogin()) {
                    // Drinking-water points open WaterDetailActivity2 and other points open
                    // WaterDetailActivity; both screens get the point id as a string, the name and
                    // the water type.
                    if (water.getWaterType() == WaterTypeBean.WaterType.DRINKING) {
                        intent = new Intent(context, WaterDetailActivity2.class);
                    } else {
                        intent = new Intent(context, WaterDetailActivity.class);
                    }
                    intent.putExtra("Mid", String.valueOf(water.getPointId()));
                    intent.putExtra("name", water.getPointName());
                    intent.putExtra("type", water.getWaterType());
                    context.startActivity(intent);
                } else {
                    // Without a login, the tap only opens the quick login screen.
                    intent = new Intent(context, QuickLoginActivity.class);
                    context.startActivity(intent);
                }
                break;
            case R.id.btn_close:
                closeInfoWindow.close();
                break;
            default:
                break;
        }
    }

    /**
     * Takes the same callback type as WaterBlackInfoWindow; it must be set before the close button
     * is tapped.
     */
    public void setCloseInfoWindow(WaterBlackInfoWindow.CloseInfoWindow closeInfoWindow) {
        this.closeInfoWindow = closeInfoWindow;
    }


    /**
     * Stores the point for the detail button and requests its details by id; the fields change
     * only when the response arrives.
     */
    public void setWaterBlackPoint(WaterPointBean.PointWaterBean water) {
        this.water = water;
        getWaterInfo(water.getPointId());
    }
}
