/*
 * Builds and updates the upper part of the home weather screen from one layout inflated once. The
 * screen shows current weather, AQI readings, weather and air warnings, a two-day forecast strip,
 * a row of function shortcuts and a seasonal clothes panel. The host fragment pushes data in
 * through the overridden setters, and each setter fills views and keeps the latest data in fields.
 * Clicks go through one onClick and the shortcut adapter, which read those fields back to open
 * detail screens, send map actions to the host activity, or request an AQI forecast that is shown
 * in a reused dialog. setWeather should run before set5DayWeather, because the forecast picks day
 * or night text from the weather that setWeather stored. setAirAlertVisible should run before
 * setHomeAds, because it decides whether the forecast shortcut is listed.
 */
package com.bm.pollutionmap.activity.home.weather;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibelix.common.utils.SizeUtil;
import com.bm.pollutionmap.activity.IFragmentInteractionListener;
import com.galbenia.activity.ui.home.WarningDetailActivity;
import com.bm.pollutionmap.activity.home.air.AirDetailNewActivity;
import com.bm.pollutionmap.activity.home.air.NewsActivity;
import com.bm.pollutionmap.activity.home.air.WeatherYunFragment;
import com.bm.pollutionmap.adapter.FunctionAdapter;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.AdsBean;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.bean.ForecastBean;
import com.bm.pollutionmap.bean.FunctionBean;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.bean.WeatherWarning;
import com.bm.pollutionmap.browser.BrowserActivity3;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiAirUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.util.event.Event;
import com.bm.pollutionmap.view.BaseDialog2;
import com.bm.pollutionmap.view.dialog.BaseDialog;
import com.bm.pollutionmap.view.dialog.LocationTipDialog;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.carbon.CarbonHomeActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for every view wired in initView. The context field, getContext and
 * the default setter behaviour come from the base controller, and several overrides call the base
 * version first.
 */
public class HomeWeatherTopController extends HomeWeatherController1 implements View.OnClickListener {
    /**
     * Holds the two forecast day views, which set5DayWeather fills in order. The size of this list
     * caps how many forecast days are shown.
     */
    List<View> mItemDayViewList = new ArrayList<View>();

    View mItemDay1;
    View mItemDay2;
    // 天气信息
    TextView tv_weather_status;
    TextView tv_altitude_value;
    // 温度
    TextView mCurTempText;
    // aqi指数类别
    TextView mIndexDescLabel;

    TextView tv_degree;
    TextView tv_site;
    TextView tv_weather_des;
    // 风向
    TextView tv_wind_direction;
    // 风力等级
    TextView tv_wind_level;
    // 湿度
    TextView tv_humidity_values;
    // PM2.5
    TextView tvPm;
    // aqi
    TextView tvAqiValues;
    // aqi
    TextView tv_aqi_index;
    // 臭氧
    TextView tv_ozone_values;



    /**
     * Host fragment, used for navigation, the current city, progress display and its activity. It
     * must already be attached when the constructor runs.
     */
    HomeWeatherFragment fragment;

    /**
     * Shortcut entries, cleared and refilled by each setHomeAds call. The number of entries also
     * sets the grid's column count.
     */
    List<FunctionBean> itemDatas = new ArrayList<>();

    private BaseDialog2 dialogForcast;
    RecyclerView rvWarning;
    RecyclerView rvAir;
    ImageView imgWeather;
    LinearLayout lltAltitude;

    RelativeLayout pltWeather;
    RelativeLayout pltAqi;
    Typeface typeface;
    View viewLine;
    View rootView;
    RecyclerView mRecyclerView;
    /**
     * Frame animation taken from the horn view's background in initView. The cast there requires
     * that background to be an AnimationDrawable.
     */
    public AnimationDrawable home_horn_drawable = null;
    ImageView home_clothes_one;
    ImageView home_clothes_two;
    ImageView home_clothes_three;
    private LinearLayout home_clothes_linear;
    LinearLayout llt_arbage;
    ImageView imgGarbage;
    LinearLayout llt_bottom;
    /**
     * Selection marks in the order one, two, three, so index i in setChangeCLothes matches the
     * i-th clothes image.
     */
    private final List<ImageView> list_selection_img = new ArrayList<>();
    /**
     * True while the clothes panel is hidden. Each click on the clothes toggle flips it and runs
     * the opposite animation.
     */
    public boolean isTrans = true;
    /**
     * The last list given to set5DayWeather, passed on to the air detail screen. It can be null.
     */
    ArrayList<WeatherBean> weatherList;
    private LinearLayout lltmark;
    /**
     * AQI value and level name from the last non-null setAQI call. Both are sent to the weather
     * detail screen.
     */
    String aqiData;
    String levelName;
    /**
     * The last non-null weather from setWeather. It supplies the wind and pressure extras and the
     * day or night choice in set5DayWeather.
     */
    WeatherBean myWeatherData;
    ImageView imgAnimArrow;
    /**
     * Set by setAirAlertVisible. It decides whether setHomeAds puts the AQI forecast shortcut
     * first.
     */
    boolean isAqiData = false;
    /**
     * The last AQI data, null included. requestAqiForecast sends nothing while this is null.
     */
    AirBean myAqiData;

    /**
     * Inflates the layout once without a parent and keeps it as the view that getView returns. The
     * fragment must be assigned before initView, because initView reads the fragment's activity
     * assets for the typeface.
     */
    public HomeWeatherTopController(Context context, HomeWeatherFragment weatherFragment) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.ipe_home_weather_top_layout, null);
        fragment = weatherFragment;
        initView();
    }

    /**
     * Looks up and wires all views. The selection marks are added in a fixed order after
     * setClothesStyle runs. The horn background is cast to a frame animation, and the typeface
     * load calls requireActivity, which throws if the fragment is not attached.
     */
    private void initView() {

        viewLine = rootView.findViewById(R.id.view_line);
        lltAltitude = rootView.findViewById(R.id.llt_altitude);
        tv_degree = rootView.findViewById(R.id.tv_degree);
        lltmark = rootView.findViewById(R.id.llt_mark);
        lltmark.setOnClickListener(this);

        rvWarning = rootView.findViewById(R.id.rv_warning);
        rvAir = rootView.findViewById(R.id.rv_air_status);
        tv_altitude_value = rootView.findViewById(R.id.tv_altitude_value);
        tv_weather_status = rootView.findViewById(R.id.tv_weather_status);
        mIndexDescLabel = rootView.findViewById(R.id.tv_aqi_title);
        tv_site = rootView.findViewById(R.id.tv_site);
        imgWeather = rootView.findViewById(R.id.img_weather_icon);

        tv_weather_des = rootView.findViewById(R.id.tv_weather_des);
        tv_weather_des.setOnClickListener(this);


        imgAnimArrow = rootView.findViewById(R.id.air_city_sort_animate);
        mCurTempText = rootView.findViewById(R.id.tv_weather_degrees);

        tv_wind_direction = rootView.findViewById(R.id.tv_wind_direction);// 风向
        tv_wind_level = rootView.findViewById(R.id.tv_wind_level);// 风力级别
        tv_humidity_values = rootView.findViewById(R.id.tv_humidity_values);// 湿度值

        tvAqiValues = rootView.findViewById(R.id.tv_aqi_values);
        tv_aqi_index = rootView.findViewById(R.id.tv_aqi_index);
        tvPm = rootView.findViewById(R.id.tv_pm_values);
        llt_arbage = rootView.findViewById(R.id.llt_arbage);
        imgGarbage = rootView.findViewById(R.id.img_garbage_bucket);
        imgGarbage.setOnClickListener(this);
        llt_arbage.setOnClickListener(this);
        llt_bottom = rootView.findViewById(R.id.weather_alert_layout);
        mRecyclerView = rootView.findViewById(R.id.rv_function);
        llt_bottom.setOnClickListener(this);
        tv_ozone_values = rootView.findViewById(R.id.tv_ozone_values);// 臭氧
        pltWeather = rootView.findViewById(R.id.prlt_top);
        pltWeather.setOnClickListener(this);
        pltAqi = rootView.findViewById(R.id.prlt_center);
        pltAqi.setOnClickListener(this);
        mItemDay1 = rootView.findViewById(R.id.item_day1);
        mItemDay2 = rootView.findViewById(R.id.item_day2);
        ImageView imgKepu = rootView.findViewById(R.id.img_kepu);
        imgKepu.setOnClickListener(this);
        rootView.findViewById(R.id.id_home_clothes).setOnClickListener(this);
        home_clothes_linear = rootView.findViewById(R.id.id_home_clothes_linear);
        home_clothes_one = rootView.findViewById(R.id.id_home_clothes_one);
        home_clothes_two = rootView.findViewById(R.id.id_home_clothes_two);
        home_clothes_three = rootView.findViewById(R.id.id_home_clothes_three);
        home_clothes_one.setOnClickListener(this);
        home_clothes_two.setOnClickListener(this);
        home_clothes_three.setOnClickListener(this);
        ImageView home_clothes_one_selection = rootView.findViewById(R.id.id_home_clothes_one_selection);
        ImageView home_clothes_two_selection = rootView.findViewById(R.id.id_home_clothes_two_selection);
        ImageView home_clothes_three_selection = rootView.findViewById(R.id.id_home_clothes_three_selection);
        setClothesStyle();
        list_selection_img.add(home_clothes_one_selection);
        list_selection_img.add(home_clothes_two_selection);
        list_selection_img.add(home_clothes_three_selection);
        View home_horn = rootView.findViewById(R.id.id_home_horn);
        home_horn_drawable = (AnimationDrawable) home_horn.getBackground();
        home_horn.setOnClickListener(this);
        rootView.findViewById(R.id.id_home_carbon).setOnClickListener(this);
        typeface = Typeface.createFromAsset(fragment.requireActivity().getAssets(), "font/DIN-Bold.otf");
        initWeather();
        initBottomWeather();
    }


    /**
     * Picks the three clothes images by season. Calendar.MONTH is zero-based, so adding 1 gives 1
     * to 12; for example, a zero-based value of 6 becomes 7 and takes the second branch. The four
     * branches cover all twelve months.
     */
    private void setClothesStyle() {
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        if (month == 3 || month == 4 || month == 5) {
            home_clothes_one.setImageResource(R.mipmap.clothes_yellow_1);
            home_clothes_two.setImageResource(R.mipmap.clothes_gray_1);
            home_clothes_three.setImageResource(R.mipmap.clothes_red_1);
        } else if (month == 6 || month == 7 || month == 8) {
            home_clothes_one.setImageResource(R.mipmap.clothes_winter_purple);
            home_clothes_two.setImageResource(R.mipmap.clothes_winter_black);
            home_clothes_three.setImageResource(R.mipmap.clothes_winter_blue);
        } else if (month == 9 || month == 10 || month == 11) {
            home_clothes_one.setImageResource(R.mipmap.clothes_fall1);
            home_clothes_two.setImageResource(R.mipmap.clothes_fall2);
            home_clothes_three.setImageResource(R.mipmap.clothes_fall3);
        } else if (month == 12 || month == 1 || month == 2) {
            home_clothes_one.setImageResource(R.mipmap.clothes_winter1);
            home_clothes_two.setImageResource(R.mipmap.clothes_winter2);
            home_clothes_three.setImageResource(R.mipmap.clothes_winter3);
        }
    }

    private void initWeather() {
        initIconAnim();
    }


    /**
     * 天气详情入口箭头动画
     **/
    private void initIconAnim() {
        // Starts the arrow's frame animation right away. The background must be an
        // AnimationDrawable, or the cast throws.
        AnimationDrawable animateDrawable = (AnimationDrawable) imgAnimArrow.getBackground();
        animateDrawable.start();
    }

    /**
     * Registers the two forecast day views in display order, and set5DayWeather fills them by this
     * index.
     */
    private void initBottomWeather() {
        mItemDayViewList.add(mItemDay1);
        mItemDayViewList.add(mItemDay2);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. One empty Bundle is created per click, and only the branches that
        // need it fill it.
        Bundle bundle = new Bundle();
        int id = view.getId();
        if (id == R.id.tv_weather_des || id == R.id.air_city_sort_animate) {
            fragment.startFragment(WeatherYunFragment.class.getName(), bundle);
        } else if (id == R.id.prlt_top) {
            // The weather detail screen gets the city, the stored AQI value, the AQI object, the
            // level name and whether the city is the local one. Wind and pressure are added only
            // after setWeather has stored data.
            bundle.putSerializable("city", fragment.getCity());
            bundle.putString("aqiData", aqiData);
            bundle.putSerializable("aiq", myAqiData);
            bundle.putString("levelName", levelName);
            bundle.putBoolean("isHome", fragment.getCity() != null && fragment.getCity().isLocal());
            if (myWeatherData != null) {
                bundle.putString("windFx", myWeatherData.wind);
                bundle.putString("pa", myWeatherData.pa);
            }

            fragment.startFragment(WeatherDetailFragment.class.getName(), bundle);
        } else if (id == R.id.prlt_center) {
            // The air detail screen is an activity, so it is started through an Intent that
            // carries the city and the stored forecast list.
            Intent intent = new Intent(getContext(), AirDetailNewActivity.class);
            bundle.putSerializable("city", fragment.getCity());
            bundle.putSerializable("weather_list", weatherList);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        } else if (id == R.id.img_garbage_bucket || id == R.id.llt_arbage) {
            // The host activity is cast to the interaction listener, so it must implement that
            // interface. A null activity raises an AssertionError, and the analytics event is
            // logged only after the action has been sent.
            IFragmentInteractionListener lj = (IFragmentInteractionListener) fragment.getActivity();
            if (lj != null) {
                lj.sendAction("map", 4104, null);
            } else {
                throw new AssertionError();
            }

            HashMap<String, String> map = new HashMap<>();
            map.put("type", "home");
            MobclickAgent.onEvent(fragment.getActivity(), "Event_Count_Map_Waste", map);
        } else if (id == R.id.weather_alert_layout) {
            Bundle arg = new Bundle();
            // Reads the city's coordinates with no null check, so this branch expects the fragment
            // to have a current city.
            arg.putDouble("FORECAST_LAT", fragment.getCity().getLatitude());
            arg.putDouble("FORECAST_LNG", fragment.getCity().getLongitude());
            fragment.getMainActivity().sendAction("map", 4097, arg);
        } else if (id == R.id.id_home_clothes) {
            if (isTrans) {
                // Worked case: with isTrans true, the panel moves from its current offset to minus
                // dp_17 pixels, fades from 0 to 1 and becomes visible. The next click moves it to
                // plus dp_17, fades it from 1 to 0 and hides it. In both cases the fragment's horn
                // animation is stopped.
                setAnimator(-context.getResources().getDimensionPixelOffset(R.dimen.dp_17), 0, 1.0f, View.VISIBLE);
                isTrans = false;
            } else {
                setAnimator(context.getResources().getDimensionPixelOffset(R.dimen.dp_17), 1.0f, 0, View.GONE);
                isTrans = true;
            }
            if (fragment != null) {
                fragment.stopHornAnimate();
            }
        } else if (id == R.id.id_home_horn ||
                id == R.id.id_home_clothes_one ||
                id == R.id.id_home_clothes_two ||
                id == R.id.id_home_clothes_three ||
                id == R.id.id_home_clothes_four ||
                id == R.id.id_home_clothes_five ||
                id == R.id.id_home_clothes_six) {
            // Horn and clothes clicks are handed to the fragment's own click handler along with
            // the clicked view.
            if (fragment != null) {
                fragment.onClick(view);
            }
        } else if (id == R.id.img_kepu) {
            Intent intent = new Intent(context, NewsActivity.class);
            intent.putExtra("position", 3);
            context.startActivity(intent);
        } else if (id == R.id.llt_mark) {
            // The location mark that triggers this is revealed by setWeather only when location
            // permission is missing.
            showLocationDialog();
        } else if (id == R.id.id_home_carbon) {
            // Uses the same listener cast and null handling as the garbage branch, with a
            // different action code.
            IFragmentInteractionListener lj = (IFragmentInteractionListener) fragment.getActivity();
            if (lj != null) {
                lj.sendAction("map", 4114, null);
            } else {
                throw new AssertionError();
            }
        }
    }

    /**
     * Shows a tip dialog that cannot be cancelled, 80% of the screen wide; on a 1080-pixel screen
     * the width is 864. Confirming requests fine location. If the permission is granted, an event
     * is posted on the default EventBus; if it is denied, nothing happens. Cancelling shows a
     * toast.
     */
    private void showLocationDialog() {
        int width = (int) (SizeUtil.getScreenWidth() * 0.8);

        new LocationTipDialog.Builder(fragment.getActivity())
                .setWidth(width)
                .setIcon(R.mipmap.icon_location_dialog)
                .setTextContent(getContext().getString(R.string.location_tips))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setListener(new LocationTipDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        XXPermissions.with(getContext())
                                .permission("android.permission.ACCESS_FINE_LOCATION")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        //定位
                                        EventBus.getDefault().post(new Event<>(1127202));

                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {

                                    }
                                });

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        ToastUtils.show(getContext().getString(R.string.cancel_and_addcity));
                    }
                })
                .show();
    }

    /**
     * Ignores the inflater and returns the view inflated in the constructor, so every call returns
     * the same instance.
     */
    @Override
    public View getView(LayoutInflater inflater) {
        return rootView;
    }

    /**
     * Nothing is bound here, because all views are looked up in the constructor.
     */
    @Override
    public void onViewCreated(View view) {

    }

    /**
     * Shows only the selection mark whose index equals position_clothes and hides the others. A
     * value outside 0 to 2 hides all three.
     */
    public void setChangeCLothes(int position_clothes) {
        for (int i = 0; i < list_selection_img.size(); i++) {
            ImageView home_clothes_selection_img = list_selection_img.get(i);
            if (position_clothes == i) {
                home_clothes_selection_img.setVisibility(View.VISIBLE);
            } else {
                home_clothes_selection_img.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Animates the clothes panel from its current translationY to value while alpha goes from curr
     * to end, both together over 300 ms. The visibility passed in gone is applied at once, before
     * the animation runs.
     */
    public void setAnimator(float value, float curr, float end, int gone) {
        float startY = home_clothes_linear.getTranslationY();
        ObjectAnimator animator_trans = ObjectAnimator.ofFloat(home_clothes_linear, "translationY", startY, value);
        animator_trans.setDuration(300);

        ObjectAnimator animator_alpha = ObjectAnimator.ofFloat(home_clothes_linear, "alpha", curr, end);
        animator_alpha.setDuration(300);

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(animator_trans).with(animator_alpha);
        animSet.start();
        home_clothes_linear.setVisibility(gone);
    }


    @Override
    public void setSort(int sort) {

    }

    @Override
    public void setWeather(WeatherBean weather) {
        super.setWeather(weather);
        // Null weather resets temperature, wind and humidity to a dash and returns. The icon, the
        // status text and the stored weather keep their earlier values.
        if (weather == null) {
            mCurTempText.setText("-");
            tv_wind_direction.setText("-");// 风向
            tv_wind_level.setText("-");// 风力级别
            tv_humidity_values.setText("-");// 湿度值
            return;
        }

        String resname;
        String text = "";
        int index;
        // A missing weatherState falls back to the default icon; the check below guards the
        // status text.
        index = weather.weatherState != null ? weather.weatherState.value() : -1;

        // Example: a state value of 3 maps to type 4, which gives the resource name
        // weather_icon_4. A missing state gives -1, then type 0 and weather_icon_0.
        index = getWeatherType(index);

        resname = "weather_icon_" + index;
        // The icon is looked up by name in mipmap at run time, so each type from 0 to 19 needs a
        // matching weather_icon_N resource.
        int resid = getContext().getResources().getIdentifier(resname, "mipmap", getContext().getPackageName());
        imgWeather.setImageResource(resid);

        if (weather.weatherState != null) {
            text = context.getString(weather.weatherState.getResId());
        }
        tv_weather_status.setText(text);
        // Stored before the field checks, so the detail screen and set5DayWeather see the latest
        // weather even when some of its fields are empty.
        myWeatherData = weather;
        mCurTempText.setTypeface(typeface);
        // The degree sign is set only when a temperature is present. With an empty temperature,
        // tv_degree keeps whatever text it already had.
        if (!TextUtils.isEmpty(weather.currentTemp)) {
            mCurTempText.setText(weather.currentTemp);
            tv_degree.setText("°");
        } else {
            mCurTempText.setText("-");
        }
        if (!TextUtils.isEmpty(weather.wind)) {
            tv_wind_direction.setText(weather.wind);
        } else {
            tv_wind_direction.setText("-");// 风向
        }
        if (!TextUtils.isEmpty(weather.windspeed)) {
            tv_wind_level.setText(weather.windspeed);
        } else {
            tv_wind_level.setText("-");// 风力级别
        }
        if (!TextUtils.isEmpty(weather.humidity)) {
            // Example: a humidity of "65" is shown as 65%, because the doubled percent sign is a
            // literal in the format string.
            tv_humidity_values.setText(String.format("%s%%", weather.humidity));// 湿
        } else {
            tv_humidity_values.setText("-");// 湿
        }

        // With the permission granted, the location mark is hidden. Without it, the mark is shown
        // only when the current city has the same id as the stored local city; otherwise its
        // visibility stays as it was. The comparison expects both the fragment's city and the
        // stored local city to be non-null.
        if (XXPermissions.isGranted(getContext(), "android.permission.ACCESS_FINE_LOCATION")) {
            lltmark.setVisibility(View.GONE);
        } else {
            CityBean localCity = PreferenceUtil.getLocalCity(getContext());
            if (fragment.getCity().getCityId().equals(localCity.getCityId())) {
                lltmark.setVisibility(View.VISIBLE);
            }

        }

    }

    // 将天气状态值映射为图标编号
    public int getWeatherType(int index) {
        // Several state values share one icon type; for example, 8, 19, 22 and 32 all give 6. Any
        // value not listed, including -1 for a missing state, gives 0.
        int weatherType;
        if (index == 0) {
            weatherType = 1;
        } else if (index == 1) {
            weatherType = 2;
        } else if (index == 2) {
            weatherType = 3;
        } else if (index == 3 || index == 4) {
            weatherType = 4;
        } else if (index == 7 || index == 21) {
            weatherType = 5;
        } else if (index == 8 || index == 19 || index == 22 || index == 32) {
            weatherType = 6;
        } else if (index == 9 || index == 23) {
            weatherType = 7;
        } else if (index == 10 || index == 11 || index == 12 || index == 24 || index == 25) {
            weatherType = 8;
        } else if (index == 53) {
            weatherType = 9;
        } else if (index == 31 || index == 64) {
            weatherType = 10;
        } else if (index == 14 || index == 26) {
            weatherType = 11;
        } else if (index == 13 || index == 15 || index == 27 || index == 33) {
            weatherType = 12;
        } else if (index == 16 || index == 17 || index == 28) {
            weatherType = 13;
        } else if (index == 6) {
            weatherType = 14;
        } else if (index == 30) {
            weatherType = 15;
        } else if (index == 60) {
            weatherType = 16;
        } else if (index == 20 || index == 29) {
            weatherType = 17;
        } else if (index == 5) {
            weatherType = 18;
        } else if (index == 18 || index == 58 || index == 57) {
            weatherType = 19;
        } else {
            weatherType = 0;
        }
        return weatherType;
    }


    @Override
    public void setWeather_tips(String tips) {
        super.setWeather_tips(tips);
        // The arrow is shown on every call, even when the tips text is empty and its text view is
        // hidden.
        imgAnimArrow.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(tips)) {
            tv_weather_des.setVisibility(View.VISIBLE);
            tv_weather_des.setText(tips);
        } else {
            tv_weather_des.setVisibility(View.GONE);
        }

    }

    @Override
    public void setAQI(AirBean aqiData) {
        super.setAQI(aqiData);
        // Delegates to the two-argument version with refresh set to true, so the base class
        // receives both the one-argument and the two-argument call.
        setAQI(aqiData, true);

    }

    @Override
    public void setWarningData(List<WeatherWarning> data) {
        // Null or empty data returns early and leaves both lists as they were. Otherwise, a
        // warning goes to the air list when its image name contains 30_ or 360_, and to the
        // weather list in every other case. A group with no items keeps its old adapter.
        if (data == null || data.isEmpty()) return;
        List<WeatherWarning> weatherList = new ArrayList<>();
        List<WeatherWarning> airList = new ArrayList<>();
        for (WeatherWarning item : data) {
            if (item.imageName.contains("30_") || item.imageName.contains("360_")) {
                airList.add(item);
            } else {
                weatherList.add(item);
            }
        }
        if (weatherList.size() > 0) {
            // Each non-empty group gets a new vertical adapter and the shared item click handler.
            rvWarning.setLayoutManager(new LinearLayoutManager(context));
            WeatherAdapter warningAdapter = new WeatherAdapter(weatherList);
            rvWarning.setAdapter(warningAdapter);
            warningAdapter.setOnItemClickListener(new WeatherOnItemClick());
        }
        if (airList.size() > 0) {
            rvAir.setLayoutManager(new LinearLayoutManager(context));
            WeatherAdapter airAdapter = new WeatherAdapter(airList);
            rvAir.setAdapter(airAdapter);
            airAdapter.setOnItemClickListener(new WeatherOnItemClick());
        }
    }

    @Override
    public void setAQI(AirBean aqiData, boolean refresh) {
        super.setAQI(aqiData, refresh);

        // The whole update sits inside a try block whose catch only prints the stack trace, so a
        // failure partway through leaves the views partly filled.
        try {
            myAqiData = aqiData;
            if (aqiData != null) {
                App.myAqiData = aqiData.getAQI();
                this.aqiData = aqiData.getAQI();
                this.levelName = aqiData.getLevelName();
                if (TextUtils.isEmpty(this.levelName)) {
                    this.levelName = aqiData.findAItem().text;
                }
                // Both branches set the same label. They differ only in the site name, which is
                // shown with a location icon and 10 pixels of padding when the city is not local
                // or is missing.
                if (fragment.getCity() != null && fragment.getCity().isLocal()) {
                    mIndexDescLabel.setText(R.string.label_aqiindex);
                    tv_site.setVisibility(View.GONE);
                } else {
                    mIndexDescLabel.setText(R.string.label_aqiindex);
                    tv_site.setVisibility(View.VISIBLE);
                    tv_site.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_location, 0, 0, 0);
                    tv_site.setCompoundDrawablePadding(10);
                    tv_site.setText(aqiData.getName());
                }
                tvAqiValues.setTypeface(typeface);
                if (TextUtils.isEmpty(aqiData.getAQI())) {
                    tvAqiValues.setText("-");
                } else {
                    tvAqiValues.setText(aqiData.getAQI());
                }

                // The level string is one-based, so "1" becomes index 0 into AirBean.sItems after
                // the decrement. An unparseable level stays -1 and becomes -2, so the badge shows
                // a dash.
                int level = -1;
                try {
                    level = Integer.parseInt(aqiData.getLevel());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                level--;
                if (level >= 0) {
                    AirLevel level2 = AirBean.sItems[level];
                    tv_aqi_index.setBackgroundResource(UIUtils.getAirRoundBgByAQI(level2));
                    tv_aqi_index.setText(level2.resId);
                } else {
                    tv_aqi_index.setText("-");
                }

                // A pollutant value of "0" is treated like a missing one and shown as a dash.
                if (TextUtils.isEmpty(aqiData.getPm2_5()) || TextUtils.equals("0", aqiData.getPm2_5())) {
                    tvPm.setText("-");
                } else {
                    tvPm.setText(aqiData.getPm2_5());
                }
                if (TextUtils.isEmpty(aqiData.getO3()) || TextUtils.equals("0", aqiData.getO3())) {
                    tv_ozone_values.setText("-");
                } else {
                    tv_ozone_values.setText(aqiData.getO3());
                }
            } else {
                // Null data blanks every reading but leaves the site label, the stored AQI value
                // and the level name from earlier calls unchanged.
                mIndexDescLabel.setText(R.string.label_aqiindex);
                tvAqiValues.setText("-");
                tv_ozone_values.setText("-");
                tvPm.setText("-");
                tv_aqi_index.setText("-");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setHomeAds(final AdsBean ads) {
        super.setHomeAds(ads);
        // Rebuilds the shortcut list on each call. With isAqiData true the list has four entries
        // with the AQI forecast first; otherwise it has three.
        itemDatas.clear();
        if (isAqiData) {
            itemDatas.add(new FunctionBean(context.getString(R.string.aqi_forecast), 1));
            itemDatas.add(new FunctionBean(context.getString(R.string.haze), 2));
            itemDatas.add(new FunctionBean(context.getString(R.string.world_yq), 3));
            itemDatas.add(new FunctionBean(context.getString(R.string.double_carbon), 4));
        } else {
            itemDatas.add(new FunctionBean(context.getString(R.string.haze), 2));
            itemDatas.add(new FunctionBean(context.getString(R.string.world_yq), 3));
            itemDatas.add(new FunctionBean(context.getString(R.string.double_carbon), 4));
        }
        addFunctionItem();
    }

    private void addFunctionItem() {
        // Creates a new adapter and a grid whose column count equals the number of entries, so all
        // shortcuts sit in one row. Clicks dispatch on the entry type. Type 1 requests the
        // forecast, and type 2 sends a map action with the city's coordinates. Type 3 opens the
        // browser at one of two addresses chosen by app language, and type 4 opens the carbon
        // screen.
        FunctionAdapter functionAdapter = new FunctionAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), itemDatas.size());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(functionAdapter);
        functionAdapter.setNewInstance(itemDatas);
        functionAdapter.setOnItemClickListener((adapter, view, position) -> {
            FunctionBean functionBean = (FunctionBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            if (functionBean.getType() == 1) {
                requestAqiForecast();
            } else if (functionBean.getType() == 2) {
                Bundle arg = new Bundle();
                arg.putDouble("FORECAST_LAT", fragment.getCity().getLatitude());
                arg.putDouble("FORECAST_LNG", fragment.getCity().getLongitude());
                fragment.getMainActivity().sendAction("map",
                        4105,
                        arg);
            } else if (functionBean.getType() == 3) {

                if (App.getInstance().isEnglishLanguage()) {
                    Intent intent = new Intent(context, BrowserActivity3.class);
                    intent.putExtra("browser_url",
                            "http://en.map-portal.example/MapGZBD/GZBDMap.html");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, BrowserActivity3.class);
                    intent.putExtra("browser_url",
                            "https://www.map-portal.example/MapGZBD/GZBDMap.html");
                    context.startActivity(intent);
                }
            } else if (functionBean.getType() == 4) {
                Intent carbonIntent = new Intent(getContext(), CarbonHomeActivity.class);
                context.startActivity(carbonIntent);
            }
        });
    }

    private void requestAqiForecast() {
        fragment.showProgress();

        // Both outcomes cancel the progress. Only success goes on to show the forecast dialog, and
        // the failure message is not used.
        BaseApi.INetCallback<ForecastBean> callback = new BaseApi.INetCallback<ForecastBean>() {
            @Override
            public void onSuccess(String str, ForecastBean bean) {
                fragment.cancelProgress();
                showAirAlertData(bean);
            }

            @Override
            public void onFail(String str, String msg) {
                fragment.cancelProgress();
            }
        };
        // With no AQI data, no request is sent and the progress is cancelled at once. A local city
        // is queried by city id; any other city is queried by the id of the AQI data.
        if (myAqiData != null) {
            if (fragment.getCity().isLocal()) {
                ApiAirUtils.GetAirForecastApi_V2(fragment.getCity().getCityId(), fragment.getCity().isLocal(), callback);
            } else {
                ApiAirUtils.GetAirForecastApi_V2(myAqiData.getId() + "", fragment.getCity().isLocal(), callback);
            }
        } else {
            fragment.cancelProgress();
        }


    }

    @Override
    public void setAirAlertVisible(boolean visible, View.OnClickListener listener) {
        super.setAirAlertVisible(visible, listener);
        // Only stores the flag for the next setHomeAds call; the shortcut list is not rebuilt
        // here.
        this.isAqiData = visible;
    }

    @Override
    public void showAirAlertData(final ForecastBean alert) {
        // A null forecast is ignored. The dialog is created once with only the OK button and
        // reused after that, so each call refreshes the title, message, data rows and source list
        // before showing it. showAndHide receives true when the message is empty.
        if (alert == null) return;

        if (dialogForcast == null) {
            dialogForcast = new BaseDialog2(context);
            dialogForcast.setCancelBtnVisible(false);
            dialogForcast.setOkBtnVisible(true);
        }
        dialogForcast.setTitle(R.string.prediction);
        String mContent = alert.getMsg();
        dialogForcast.setContent(mContent);
        dialogForcast.showData(alert.getList());
        dialogForcast.showPlatform(alert.getListSource());
        dialogForcast.showAndHide(TextUtils.isEmpty(alert.getMsg()));
        dialogForcast.show();
    }

    @Override
    public void set5DayWeather(List<WeatherBean> list) {
        super.set5DayWeather(list);

        // The list is stored before the empty check, so even a null or empty list replaces the one
        // sent to the air detail screen. The cast requires callers to pass an ArrayList.
        weatherList = (ArrayList<WeatherBean>) list;
        if (list == null || list.isEmpty()) {
            return;
        }

        // j starts at the last index. Items before j are skipped until one falls on today's
        // weekday; j then drops to that index, so every later item is shown. The last item is
        // never skipped. Example: with five days and today at index 1, index 1 and then index 2
        // are shown, and the loop stops because only two day views exist. If no item matches
        // today, only the last item is shown.
        int j = list.size() - 1;
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. It is compared with the number
        // UIUtils.getWeekNum derives from each item's week text.
        int curDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        boolean dayOn = WeatherBean.isDayOn(myWeatherData);// 判断白天与黑夜(true->白天,false->黑夜)
        int el;
        String text;
        boolean en = App.getInstance().isEnglishLanguage();

        int m = 0;
        WeatherBean item;
        AirLevel level2;
        for (int i = 0; i < list.size(); i++) {
            if (m >= mItemDayViewList.size()) {
                return;
            }

            item = list.get(i);
            el = UIUtils.getWeekNum(item.week);
            if (i < j) {
                if (curDay != el) {
                    continue;
                }
                j = i;
            }

            text = item.week;

            View dayView = mItemDayViewList.get(m++);
            TextView tvDay = dayView.findViewById(R.id.tv_day);
            TextView tvTemp = dayView.findViewById(R.id.tv_temp);
            TextView tvWeather = dayView.findViewById(R.id.tv_weather);
            TextView tvAqiLevel = dayView.findViewById(R.id.tv_aqi_level);

            // In English every day shows its weekday name. Otherwise, today and the next day
            // number get localized words, and all other days get their weekday name.
            if (en) {
                text = context.getString(UIUtils.getWeekResId(text));
            } else {
                if (curDay == el) {
                    text = context.getString(R.string.today);
                } else if ((curDay + 1) == el) {
                    text = context.getString(R.string.tomorrow);
                } else {
                    text = context.getString(UIUtils.getWeekResId(text));
                }
            }
            tvDay.setText(text);

            // Example: a top of 30 and a bottom of 20 give 30°/20°.
            text = String.format("%s°/%s°", item.topTemp, item.bottomTemp);
            tvTemp.setText(text);

            // If the state for the chosen part of the day is null, the weather text is left
            // unchanged.
            if (dayOn) {
                if (item.weatherState != null) {
                    tvWeather.setText(item.weatherState.getResId());
                }
            } else {
                if (item.weatherNightState != null) {
                    tvWeather.setText(item.weatherNightState.getResId());
                }
            }
            // el is reused for the AQI level and reset to 0 here, so an unparseable value ends at
            // -1 after the decrement and shows a dash, while "2" becomes index 1. In the dash case
            // the label's visibility is not changed.
            el = 0;
            try {
                el = Integer.parseInt(item.aqiLevel);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            --el;
            if (el >= 0) {
                level2 = AirBean.sItems[el];
                tvAqiLevel.setBackgroundResource(UIUtils.getAirRoundBgByAQI(level2));
                tvAqiLevel.setText(level2.resId);
                tvAqiLevel.setVisibility(View.VISIBLE);
            } else {
                tvAqiLevel.setText("-");
            }
        }
    }


    /**
     * Opens the warning detail screen with the tapped warning and the current city as extras. Both
     * the weather list and the air list use this handler.
     */
    class WeatherOnItemClick implements OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            WeatherWarning item = (WeatherWarning) adapter.getItem(position);
            Intent intent = new Intent(context, WarningDetailActivity.class);
            intent.putExtra("EXTRA_WARNING", item);
            intent.putExtra("EXTRA_CITY", fragment.getCity());
            context.startActivity(intent);
        }
    }

    /**
     * Binds each warning's name and loads its icon through the image loader only when a warning
     * URL is present. With an empty URL the icon view is not touched.
     */
    class WeatherAdapter extends BaseQuickAdapter<WeatherWarning, BaseViewHolder> {

        public WeatherAdapter(List<WeatherWarning> data) {
            super(R.layout.ipe_weather_warning_item_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, WeatherWarning weatherWarning) {
            baseViewHolder.setText(R.id.warning_name, weatherWarning.name);
            ImageView imageView = baseViewHolder.getView(R.id.warning_icon);
            if (!TextUtils.isEmpty(weatherWarning.warnUrl)) {
                ImageLoadManager.getInstance().displayImage(context, weatherWarning.warnUrl, imageView);
            }
        }
    }
}
