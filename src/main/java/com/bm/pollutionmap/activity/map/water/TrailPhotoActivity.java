/*
 * Collects a short description and one tag for a photo taken along a track, then uploads the image
 * and posts it with location, weather and air data. onCreate reads the image path, track id,
 * coordinates, an optional city and alert text from the intent. It then wires a text field capped
 * at 50 characters and fetches the tag list, which addTagView turns into clickable views.
 * selectLabel keeps one tag selected at a time. Tapping complete checks that there is text and a
 * tag, uploads the image, and passes the returned path to submit. When submit's post succeeds, an
 * event is broadcast, the crop screen is closed and this screen finishes.
 */
package com.bm.pollutionmap.activity.map.water;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.PhotoBean;
import com.bm.pollutionmap.bean.ShareLabel;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiBaiduUtils;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.AppManager;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.event.Event;
import com.bm.pollutionmap.util.event.EventBusUtils;
import com.bm.pollutionmap.view.AutoLayoutViewGroup;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TrailPhotoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Keys for the intent extras read in onCreate; the city extra is read with the literal key
     * "city" rather than a constant.
     */
    public static final String IMG = "imgUrl";
    public static final String GUIJI = "guiji";
    public static final String LAT = "lat";
    public static final String LNG = "lng";
    public static final String ALRESULT = "alresult";
    private String img_url;
    private EditText edit;
    private AutoLayoutViewGroup allLableLayout;
    private TextView tv_complete;
    private TextView tv_num;
    /**
     * Holds at most one label, because selectLabel clears the list before adding; submit reads
     * index 0 and onClick treats an empty list as no tag chosen.
     */
    private List<ShareLabel> selectLabel;
    /**
     * The last tapped tag view and its label, kept so the previous view can be deselected when
     * another tag is tapped.
     */
    private TextView currentTv;
    private ShareLabel currentLabel;
    /**
     * Coordinates default to 0.0 when the caller passes no extras.
     */
    private double lat;
    private double lng;
    private String guiji;
    /**
     * Stays null when no city extra is given; submit then sends "0" for the numeric fields and
     * empty strings for the others.
     */
    private CityBean cityBean;
    private String alResult;
    private static final int MAX_IMAGE_SIZE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this, R.color.title_blue);
        setContentView(R.layout.activity_trail_photo);
        img_url = getIntent().getStringExtra(IMG);
        lat = getIntent().getDoubleExtra(LAT, 0.0);
        lng = getIntent().getDoubleExtra(LNG, 0.0);
        guiji = getIntent().getStringExtra(GUIJI);
        if (getIntent().getSerializableExtra("city") != null) {
            cityBean = (CityBean) getIntent().getSerializableExtra("city");
        }
        alResult = getIntent().getStringExtra(ALRESULT);
        selectLabel = new ArrayList<>();
        initView();
        initData();
    }

    private void initView() {
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        ((TextView) findViewById(com.mibelix.common.R.id.tv_title)).setText(getString(R.string.trail_photo_title));
        tv_complete = (TextView) findViewById(R.id.id_my_feedback);
        tv_complete.setText(getString(R.string.trail_complete));
        tv_complete.setVisibility(View.VISIBLE);
        tv_complete.setOnClickListener(this);
        edit = (EditText) findViewById(R.id.id_edit);
        tv_num = (TextView) findViewById(R.id.id_mun);
        allLableLayout = (AutoLayoutViewGroup) findViewById(R.id.all_label_layout);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is counted in Java chars. Pasting 60 chars gives 60 > 50, so the text is
                // cut to the first 50. That setText fires this watcher again, which now sees 50
                // and shows "50/50", and the cursor is moved to the end.
                int length = edit.getText().toString().length();
                if (length <= 50) {
                    String num = length + "/50";
                    tv_num.setText(num);
                } else {
                    edit.setText(s.toString().substring(0, 50));
                    edit.setSelection(50);
                    ToastUtils.show(getString(R.string.trail_photo_edit_num));
                }
            }
        });
    }

    private void initData() {
        // Tags are fetched once on creation; a failure leaves the tag area empty, so the
        // completion check for a selected tag can never pass.
        ApiMapUtils.GetWet_GuiJi_ImgBiaoQian(new BaseV2Api.INetCallback<List<ShareLabel>>() {
            @Override
            public void onSuccess(String sign, List<ShareLabel> shareLabels) {
                addTagView(shareLabels);
            }

            @Override
            public void onFail(String sign, String errMessage) {

            }
        });
    }

    private void addTagView(final List<ShareLabel> shareLabels) {

        for (int i = 0; i < shareLabels.size(); i++) {
            TextView tv = new TextView(this);
            tv.setText(shareLabels.get(i).name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(11);
            tv.setMinWidth(getResources().getDimensionPixelSize(R.dimen.dp_55));
            tv.setMinHeight(getResources().getDimensionPixelSize(R.dimen.dp_25));
            tv.setBackgroundResource(R.drawable.bg_tag_gray_blue_edit);
            tv.setTextColor(getResources().getColor(R.color.text_color_normal));
            // Copy of the loop index, because the anonymous listener can only capture an
            // effectively final variable.
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectLabel(shareLabels.get(finalI), tv);
                }
            });
            allLableLayout.addView(tv);
        }
    }

    private void selectLabel(ShareLabel shareLabel, TextView tv) {
        // Labels are compared by identity: tapping the already selected tag changes nothing and it
        // stays selected, while a different tag deselects the previous view and replaces the list
        // content.
        if (currentLabel != shareLabel) {
            if (currentTv != null) {
                currentTv.setSelected(false);
                currentTv.setTextColor(getResources().getColor(R.color.color_black));
            }
            tv.setSelected(true);
            tv.setTextColor(getResources().getColor(R.color.color_white));
            selectLabel.clear();
            selectLabel.add(shareLabel);
        }
        currentTv = tv;
        currentLabel = shareLabel;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibtn_left) {
            finish();
        } else if (id == R.id.id_my_feedback) {
            // The description is checked first, then the tag, so only the first missing item is
            // reported.
            if (TextUtils.isEmpty(edit.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.trail_photo_dec_title));
                return;
            }
            if (selectLabel.size() == 0) {
                ToastUtils.show(getString(R.string.select_at_least_one_label));
                return;
            }

            String userId = PreferenceUtil.getUserId(getApplicationContext());
            showProgress(getString(R.string.publishing));
            // The image is uploaded first and the returned path goes to submit; on failure only
            // the progress dialog is dismissed, while on success it stays open until submit's
            // request answers.
            ApiBaiduUtils.uploadImage(img_url, userId, false, new BaseV2Api.INetCallback<String>() {
                @Override
                public void onSuccess(String sign, String result) {
                    submit(result);
                }

                @Override
                public void onFail(String sign, String errMessage) {
                    cancelProgress();
                }
            });
        }
    }

    private void submit(final String path) {
        String userId = PreferenceUtil.getUserId(this);
        String content = edit.getText().toString().trim();
        final ShareLabel shareLabel = selectLabel.get(0);
        // Defaults sent when no city is known: "0" for temperature, humidity and AQI, and empty
        // strings for the text fields.
        String airTemp = "0";
        String humidity = "0";
        String pm25 = "0";
        String alarm = "";
        String province = "";
        String city = "";
        String county = "";
        String adress = "";
        String weather = "";
        if (cityBean != null) {
            if (cityBean.weatherBean != null) {
                airTemp = cityBean.weatherBean.currentTemp;
                humidity = cityBean.weatherBean.humidity;
            }
            if (cityBean.aqi != null) {
                pm25 = cityBean.aqi.getAQI();
            }
            // The alert text is sent only when a city is present.
            alarm = alResult;
            province = cityBean.getProvince();
            city = cityBean.getCityName();
            county = cityBean.getDistrict();
            adress = cityBean.getAddress();
            // The weather field carries the generated summary from getEditContentDefault, not the
            // user's description.
            weather = getEditContentDefault();
        }


        ApiMapUtils.GetWet_GuiJi_PushImg(userId, guiji, path, lat, lng, shareLabel.id, content
                , airTemp, humidity, pm25, alarm, province, city, county, adress, weather, new BaseV2Api.INetCallback<BaseV2Api.Response>() {
                    @Override
                    public void onSuccess(String sign, BaseV2Api.Response result) {
                        cancelProgress();
                        // Only S == 1 counts as success; any other value just dismisses the
                        // progress dialog without a message.
                        if (result.S == 1) {
                            PhotoBean photoBean = new PhotoBean();
                            photoBean.name = content;
                            photoBean.label = shareLabel.name;
                            // The event carries the description and the tag name so that listeners
                            // can show the new photo.
                            EventBusUtils.sendEvent(new Event<>(1118481, photoBean));
                            // Also closes any open CropImageActivity, so the user does not return
                            // to the crop step after posting.
                            AppManager.getInstance().killActivity(CropImageActivity.class);
                            finishSelf();
                        }
                    }

                    @Override
                    public void onFail(String sign, String errMessage) {
                        ToastUtils.show(getString(R.string.img_bad));
                        cancelProgress();
                    }
                });
    }

    /**
     * Builds a summary from a fixed prefix and, when a city is known, the current time formatted
     * to the hour. With a city name it adds the name, weather state, temperature in ℃, humidity in
     * %, wind speed, wind direction and air quality text. It ends with a full stop. A city with an
     * empty name yields only the prefix, the time and the full stop.
     */
    private String getEditContentDefault() {
        StringBuilder builder = new StringBuilder();
        builder.append("#蔚蓝地图#实景。");
        if (cityBean != null) {
            builder.append(Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点"));
            if (!TextUtils.isEmpty(cityBean.getCityName())) {
                builder.append("，");
                builder.append(cityBean.getCityName()).append("，");
                WeatherBean weatherBean = cityBean.weatherBean;
                if (weatherBean != null) {
                    builder.append(weatherBean.weatherState.getName()).append("，")
                            .append(weatherBean.currentTemp).append("℃").append("，")
                            .append("湿度").append(weatherBean.humidity).append("%").append("，")
                            .append(getString(R.string.wind_speed)).append(weatherBean.windspeed).append("，")
                            .append("风向").append(weatherBean.wind);
                }
                AirBean airBean = cityBean.aqi;
                if (airBean != null) {
                    builder.append("，").append("空气质量").append(airBean.findAItem().text);
                }
            }
            builder.append("。");
        }
        return builder.toString();
    }
}
