/*
 * Builds the map pop-up for a drinking-water source point. The constructor inflates the layout and
 * binds its views. setWaterBlackPoint stores the point and starts a request keyed by its id, and
 * the success callback fills in the name, class level, update time, standard icon and rows of
 * problem icons. Problem codes parsed from the response go into proList, and setProblem turns each
 * nonzero code into an image through setImageView. The detail button opens a detail screen chosen
 * by the point's water type, and the close button calls the callback given to setCloseInfoWindow,
 * which must be set before close is tapped.
 */
package com.bm.pollutionmap.activity.map.pop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.pollutionmap.activity.water.WaterDetailActivity;
import com.bm.pollutionmap.activity.water.WaterDetailActivity2;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.bean.WaterTypeBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetWaterInfoWindowApi;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 饮用水源地
 */
public class WaterDrinkingView implements View.OnClickListener {
    Context context;
    View rootView;
    TextView name,time,level;
    ImageView img_standard;
    private final LinearLayout drink_linear;
    private final TextView pro_tv;
    private final TextView detail;
    private final TextView water_status;
    /**
     * Point currently shown, set by setWaterBlackPoint and read by onClick to build the detail
     * intent, so a detail tap relies on it having been set.
     */
    WaterPointBean.PointWaterBean water;
    Date deadlineDate;
    private final ImageView btn_close;
    /**
     * Receives the close tap from btn_close; assigned through setCloseInfoWindow.
     */
    public WaterBlackInfoWindow.CloseInfoWindow closeInfoWindow;

    /**
     * Problem codes from the "WT" array of the last response; setProblem drops the zero entries
     * from this list in place.
     */
    private ArrayList<Integer> proList;
    /**
     * Icon rows: linear_one takes the first five icons, and linear_two takes the rest and is
     * created only when more than five codes remain.
     */
    private LinearLayout linear_one,linear_two;


    public WaterDrinkingView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_drink_water, null);
        name = rootView.findViewById(R.id.id_drink_name);
        level = rootView.findViewById(R.id.id_drink_level);
        time = rootView.findViewById(R.id.id_drink_time);
        img_standard = rootView.findViewById(R.id.id_drink_standard);
        drink_linear = rootView.findViewById(R.id.id_drink_linear);
        pro_tv = rootView.findViewById(R.id.id_pro_tv);
        detail = rootView.findViewById(R.id.btn_detial);
        detail.setOnClickListener(this);
        water_status = rootView.findViewById(R.id.id_water_status);
        btn_close = rootView.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this);
    }

    public View getView(){
        return rootView;
    }

    /**
     * The views are filled only when the request's success callback runs, so until then the window
     * shows its inflated layout defaults.
     */
    public void setWaterBlackPoint(WaterPointBean.PointWaterBean water) {
        this.water = water;
        getWaterInfo(water.getPointId());
    }

    /**
     * 获取水质接口
     */
    private void getWaterInfo(int pointId) {
        GetWaterInfoWindowApi getWaterInfoWindowApi = new GetWaterInfoWindowApi(String.valueOf(pointId));
        getWaterInfoWindowApi.setCallback(new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String strResponse, String bean) {

                try {
                    JSONObject jsonObject = new JSONObject(bean);
                    // getString throws JSONException when a key is missing, and so do getJSONArray
                    // for "WT" and getString for "ITY" below; the catch then skips every later
                    // step, while views set earlier in this block keep their new values.
                    name.setText(jsonObject.getString("N"));

                    String property = jsonObject.optString("L");
                    // An empty class, or one containing a dash, hides the level label. Otherwise
                    // the text is shown, and the 类 suffix is stripped to look up the background
                    // colour, so "III类" looks up "III".
                    if (TextUtils.isEmpty(property) || property.contains("-")) {
                        level.setVisibility(View.INVISIBLE);
                    } else {
                        level.setText(property);
                        String l = "";
                        if (!TextUtils.isEmpty(property)) {
                            l = property.replace("类", "");
                        }
                        level.setBackgroundColor(UIUtils.getMapWaterColorByLevel(l));
                    }
                    String time_string = jsonObject.optString("T");
                    if (!TextUtils.isEmpty(time_string)) {
                        // Only a non-empty time is reformatted; an empty one still goes into the
                        // update_data template as an empty string.
                        time_string = DateUtils.timeToYMR(time_string);
                    }
                    time.setText(String.format(context.getString(R.string.update_data), time_string));
                    // optInt gives 0 when "LC" is absent, so only 1 (met) and 2 (not met) show an
                    // icon; 0 or any other value hides the image.
                    int standard = jsonObject.optInt("LC");
                    if (standard == 2) {
                        img_standard.setImageResource(R.drawable.nostandard);
                    } else if (standard == 1) {
                        img_standard.setImageResource(R.drawable.standard);
                    } else {
                        img_standard.setVisibility(View.GONE);
                    }
                    JSONArray wtArray = jsonObject.getJSONArray("WT");
                    proList = new ArrayList<>();
                    for (int i = 0; i < wtArray.length(); i++) {
                        proList.add(wtArray.getInt(i));
                    }

                    String waterType = jsonObject.getString("ITY");
                    if (!TextUtils.isEmpty(waterType.trim())) {
                        water_status.setText("(" + waterType.trim() + ")");
                        water_status.setVisibility(View.GONE);
                    }
                    setProblem();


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

    /**
     * 添加图片
     */
    private void setProblem() {
        // A null list changes nothing, and an empty "WT" array hides the problem label and
        // container.
        if (proList != null) {
            if (proList.size() > 0) {
                // Stepping i back after remove(int) rechecks the element that slid into slot i, so
                // runs of zeros are all dropped: [0, 0, 7, 0] becomes [7]. The size check runs
                // before this filtering, so a list of only zeros still makes the label and an
                // empty row visible.
                for (int i = 0; i < proList.size(); i++) {
                    //移除值为 0 的项目
                    if (proList.get(i) == 0) {
                        proList.remove(i);
                        i--;
                    }
                }
                pro_tv.setVisibility(View.VISIBLE);
                drink_linear.setVisibility(View.VISIBLE);
                linear_one = new LinearLayout(context);
                linear_one.setOrientation(LinearLayout.HORIZONTAL);
                // With seven codes, indices 0–4 go into linear_one and 5–6 into linear_two.
                if (proList.size() > 5) {
                    linear_two = new LinearLayout(context);
                    linear_two.setOrientation(LinearLayout.HORIZONTAL);
                }
                for (int i = 0; i < proList.size(); i++) {
                    if (i < 5) {
                        ImageView image = setImageView(proList.get(i));
                        linear_one.addView(image);
                    } else {
                        ImageView image = setImageView(proList.get(i));
                        linear_two.addView(image);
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

    /**
     * 设置图片
     */
    private ImageView setImageView(int id) {
        // Codes 23, 24 and 25 reuse the icons for 10, 12 and 12. The drawable is then found by the
        // name "drinkk_" plus the code, so code 7 loads drinkk_7.
        if (id == 23) {
            id = 10;
        } else if (id == 24) {
            id = 12;
        } else if (id == 25) {
            id = 12;
        }
        ImageView imageView = new ImageView(App.getInstance());
        String url = "drinkk_" + id;
        // getIdentifier returns 0 when no drawable has that name, and the image is then left
        // without content.
        int identifier = context.getResources().getIdentifier(url, "drawable",context.getPackageName());
        imageView.setImageResource(identifier);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each icon gets a top margin of dp_10 and a right margin of dp_5, which spaces icons
        // within a row and rows from each other.
        linearParams.setMargins(0, (int) context.getResources().getDimension(com.chad.library.R.dimen.dp_10), (int) context.getResources().getDimension(com.lihang.R.dimen.dp_5), 0);
        imageView.setLayoutParams(linearParams);
        return imageView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_close) {
            closeInfoWindow.close();
        } else if (id == R.id.btn_detial) {
            Intent intent;
            // Drinking-water points open WaterDetailActivity2 and every other type opens
            // WaterDetailActivity. Both receive the id as a string under "Mid", plus the name and
            // type.
            if(water.getWaterType() == WaterTypeBean.WaterType.DRINKING){
                intent = new Intent(context, WaterDetailActivity2.class);
            }
            else{
                intent = new Intent(context, WaterDetailActivity.class);
            }
            intent.putExtra("Mid", String.valueOf(water.getPointId()));
            intent.putExtra("name", water.getPointName());
            intent.putExtra("type",water.getWaterType());
            context.startActivity(intent);
        }
    }

    public void setCloseInfoWindow(WaterBlackInfoWindow.CloseInfoWindow closeInfoWindow) {
        this.closeInfoWindow = closeInfoWindow;
    }

    public interface CloseInfoWindow {
        void close();
    }
}
