package com.bm.pollutionmap.activity.map.water;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.bm.pollutionmap.activity.IFragmentInteractionActor;
import com.bm.pollutionmap.activity.login.LoginActivity;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.user.userinfoshaishai.UserInfoShaiShaiActivity;
import com.bm.pollutionmap.bean.BoBao_detailBean;
import com.bm.pollutionmap.bean.BobaoBean;
import com.bm.pollutionmap.bean.WetBobaoBean;
import com.bm.pollutionmap.bean.WetBobao_Info;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.ApiWaterUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.share.ShareZanApi;
import com.bm.pollutionmap.http.api.share.ShareZanRemoveApi;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.citylist.CharacterParser;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bumptech.glide.Glide;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class WaterMapFragment extends BaseMapFragment implements
        View.OnClickListener,
        AMap.InfoWindowAdapter
        , AMap.OnMarkerClickListener,
        AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener,
        AMap.OnMapClickListener, AMap.OnMapLoadedListener,
        LocationSource, AMapLocationListener,
        AMap.OnMultiPointClickListener, IFragmentInteractionActor {

    private CharacterParser characterParser;
    private CityBean cityBean_marker;
    private String click_city_id;
    private int showMode;
    private boolean language;
    private LinearLayout pop_bobao_aqi_linear;
    private Marker clickMarker;
    private Marker myMarker;
    private Dialog markerDialog;


    /**
     * The heart icon is selected when the add request succeeds and cleared when it fails. The
     * toast only shows while the fragment is still attached, because getString needs a host.
     */
    private void addFocus(final ImageView zan, BobaoBean bobaoBean) {
        MobclickAgent.onEvent(getContext(), "EVENT_COUNT_SHARE_PRAISE");
        final ShareZanApi api = new ShareZanApi(bobaoBean.getShareId(), PreferenceUtil.getUserId(getContext()));
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response t) {
                zan.setSelected(true);
                if (isAdded())
                    ToastUtils.show(WaterMapFragment.this.getString(R.string.focus_add_success));
            }

            @Override
            public void onFail(String sign, String msg) {
                zan.setSelected(false);
                if (isAdded())
                    ToastUtils.show(msg);
            }
        });
        api.execute();

    }

    /**
     * This mirrors addFocus in reverse: on failure the icon goes back to selected.
     */
    private void removeFocus(final ImageView zan, BobaoBean bobaoBean) {
        final ShareZanRemoveApi api = new ShareZanRemoveApi(bobaoBean.getShareId(), PreferenceUtil.getUserId(getContext()));
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response t) {
                zan.setSelected(false);
                if (isAdded())
                    ToastUtils.show(WaterMapFragment.this.getString(R.string.focus_remove_success));

            }

            @Override
            public void onFail(String sign, String msg) {
                zan.setSelected(true);
                if (isAdded())
                    ToastUtils.show(WaterMapFragment.this.getString(R.string.focus_remove_fail));
            }
        });
        api.execute();

    }


    private void setTemp(BoBao_detailBean bean, final TextView text) {
        // A temperature of exactly 0 is shown as blank text, yet it still gets the (-5, 0] colour
        // below.
        if (bean.getTem() == 0)
            text.setText("");
        else
            text.setText(bean.getTem() + "℃");
        // The view background must be a GradientDrawable or this cast throws. The stroke and
        // colour are set on that drawable in place.
        GradientDrawable background = (GradientDrawable) text.getBackground();
        background.setStroke(getDimen(R.dimen.pop_bobao_infowindow), getResources().getColor(R.color.color_white));
        // The colour bands are closed at the top and open at the bottom, e.g. -5 falls in
        // bobao_negative_5_10 and 5 falls in bobao_0_5. The colour bobao_38 is used both for 38
        // and below and for anything above 38.
        if (bean.getTem() <= -38)
            background.setColor(getResources().getColor(R.color.bobao_38));
        else if (bean.getTem() <= -20 && bean.getTem() > -38)
            background.setColor(getResources().getColor(R.color.bobao_negative_20_38));
        else if (bean.getTem() <= -15 && bean.getTem() > -20)
            background.setColor(getResources().getColor(R.color.bobao_negative_15_20));
        else if (bean.getTem() <= -10 && bean.getTem() > -15)
            background.setColor(getResources().getColor(R.color.bobao_negative_10_15));
        else if (bean.getTem() <= -5 && bean.getTem() > -10)
            background.setColor(getResources().getColor(R.color.bobao_negative_5_10));
        else if (bean.getTem() <= 0 && bean.getTem() > -5)
            background.setColor(getResources().getColor(R.color.bobao_negative_5_0));
        else if (bean.getTem() <= 5 && bean.getTem() > 0)
            background.setColor(getResources().getColor(R.color.bobao_0_5));
        else if (bean.getTem() <= 10 && bean.getTem() > 5)
            background.setColor(getResources().getColor(R.color.bobao_5_10));
        else if (bean.getTem() <= 15 && bean.getTem() > 10)
            background.setColor(getResources().getColor(R.color.bobao_10_15));
        else if (bean.getTem() <= 20 && bean.getTem() > 15)
            background.setColor(getResources().getColor(R.color.bobao_15_20));
        else if (bean.getTem() <= 25 && bean.getTem() > 20)
            background.setColor(getResources().getColor(R.color.bobao_20_25));
        else if (bean.getTem() <= 30 && bean.getTem() > 25)
            background.setColor(getResources().getColor(R.color.bobao_25_30));
        else if (bean.getTem() <= 35 && bean.getTem() > 30)
            background.setColor(getResources().getColor(R.color.bobao_30_35));
        else if (bean.getTem() <= 38 && bean.getTem() > 35)
            background.setColor(getResources().getColor(R.color.bobao_35_38));
        else
            background.setColor(getResources().getColor(R.color.bobao_38));
    }


    private void setAqi(BoBao_detailBean boBao_detailBean, View v) {
        TextView aqi_tv = (TextView) v.findViewById(R.id.id_pop_bobao_aqi);
        aqi_tv.setText(boBao_detailBean.getAqi());
        pop_bobao_aqi_linear = (LinearLayout) v.findViewById(R.id.id_pop_bobao_aqi_linear);
        GradientDrawable background = (GradientDrawable) pop_bobao_aqi_linear.getBackground();
        background.setStroke(getDimen(R.dimen.pop_bobao_infowindow), getResources().getColor(R.color.color_white));
        // AQI levels 1 to 6 each have their own colour, and any other level falls back to
        // color_baobiao.
        switch (boBao_detailBean.getAqiLevel()) {
            case 1:
                background.setColor(getResources().getColor(R.color.color_you));
                break;
            case 2:
                background.setColor(getResources().getColor(R.color.color_liang));
                break;
            case 3:
                background.setColor(getResources().getColor(R.color.color_qingdu));
                break;
            case 4:
                background.setColor(getResources().getColor(R.color.color_middle_red));
                break;
            case 5:
                background.setColor(getResources().getColor(R.color.color_wine_red));
                break;
            case 6:
                background.setColor(getResources().getColor(R.color.color_dark_red));
                break;
            default:
                background.setColor(getResources().getColor(R.color.color_baobiao));
                break;
        }
    }

    private void setMarkerDialog(Marker marker) {
        // The marker's attached object must be a WetBobaoBean or null. With null the dialog still
        // opens, showing the layout without data.
        WetBobaoBean wetBobaoBean = (WetBobaoBean) marker.getObject();
        // A single dialog is reused across clicks, and its content view is replaced each time with
        // a freshly inflated layout.
        if (markerDialog == null)
            markerDialog = new Dialog(getContext(), R.style.dialog_base);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_wet_marker_info, null);
        ImageView user_head_img = (ImageView) inflate.findViewById(R.id.id_user_head_img);
        TextView user_head_name = (TextView) inflate.findViewById(R.id.id_user_head_name);
        TextView alresult = (TextView) inflate.findViewById(R.id.id_alresult);
        ImageView img = (ImageView) inflate.findViewById(R.id.img);
        TextView content = (TextView) inflate.findViewById(R.id.content);
        TextView label_title = (TextView) inflate.findViewById(R.id.id_label_title);
        TextView label = (TextView) inflate.findViewById(R.id.label);
        TextView time = (TextView) inflate.findViewById(R.id.time);
        TextView temp = (TextView) inflate.findViewById(R.id.id_temp);
        TextView wet = (TextView) inflate.findViewById(R.id.id_wet);
        TextView aqi = (TextView) inflate.findViewById(R.id.id_aqi);
        inflate.findViewById(R.id.close).setOnClickListener(v ->
                markerDialog.dismiss()
        );
        if (wetBobaoBean != null) {
            // The data is filled in when the request returns, after show() has already been
            // called. A failed request leaves the dialog showing only the layout.
            ApiMapUtils.wet_GuiJi_Map_InfoWindow(wetBobaoBean.getId(), new BaseV2Api.INetCallback<WetBobao_Info>() {
                @Override
                public void onSuccess(String sign, WetBobao_Info bean) {
                    if (bean != null) {
                        Glide.with(getActivity()).load(bean.getUrl()).into(img);
                        ImageLoadManager.getInstance().displayHeadImage(getContext(), bean.getHeadimg(), user_head_img);
                        user_head_name.setText(bean.getUsername());
                        String al_s = null;
                        if (!TextUtils.isEmpty(bean.getAiresult())) {
                            al_s = String.format(getString(R.string.trail_al_result), bean.getAiresult());
                        } else {
                            al_s = String.format(getString(R.string.trail_al_result), getString(R.string.al_no_add));
                        }
                        alresult.setText(Html.fromHtml(al_s));
                        String content_s = String.format(getString(R.string.trail_content), bean.getDes());
                        content.setText(Html.fromHtml(content_s));
                        String label_s = String.format(getString(R.string.trail_lebel));
                        label_title.setText(Html.fromHtml(label_s));
                        label.setText(bean.getLabelname());
                        String time_s = DateUtils.timeToLong3(bean.getTime());
                        String time_ss = String.format(getString(R.string.trail_time), time_s);
                        time.setText(Html.fromHtml(time_ss));
                        temp.setText(bean.getTemperature() + "℃");
                        //显示的湿度
                        DecimalFormat decimalFormat = new DecimalFormat("#");
                        // The humidity string is parsed as a float and formatted with no decimals,
                        // e.g. "65.6" becomes "66" under DecimalFormat's default half-even
                        // rounding. A null or non-numeric value throws.
                        String values = decimalFormat.format(Float.parseFloat(bean.getWet()));
                        String wet_s = getString(R.string.air_detail_text_sd_2) + values + "%";
                        wet.setText(wet_s);
                        aqi.setText("AQI：" + bean.getAqi());
                        user_head_img.setOnClickListener(v -> {
                            // Users who are not logged in are sent to the login screen instead of
                            // the profile.
                            if (!PreferenceUtil.getLoginStatus(getContext())) {
                                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 0);
                            } else {
                                Intent userInfo = new Intent(getActivity(), UserInfoShaiShaiActivity.class);
                                userInfo.putExtra("userId", bean.getUserid());
                                userInfo.putExtra("name", bean.getUsername());
                                userInfo.putExtra("userImage", bean.getHeadimg());
                                startActivity(userInfo);
                            }
                        });
                    }
                }

                @Override
                public void onFail(String sign, String msg) {
                }
            });
        }
        markerDialog.setContentView(inflate);
        markerDialog.show();
    }

    /**
     * 获得点击的弹出框
     */
    private View getClickMarkerInfoWindow(final Marker marker) {

        //点击标签
        View chartInfoViewT = LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_water_map_long_marker, null);

        TextView city = (TextView) chartInfoViewT.findViewById(R.id.id_water_InfoWindow_city);
        TextView index = (TextView) chartInfoViewT.findViewById(R.id.id_water_InfoWindow_index);
        TextView paiming = (TextView) chartInfoViewT.findViewById(R.id.id_water_InfoWindow_rank);
        TextView grade = (TextView) chartInfoViewT.findViewById(R.id.id_water_InfoWindow_grade);
        TextView value = (TextView) chartInfoViewT.findViewById(R.id.id_water_InfoWindow_value);
        chartInfoViewT.findViewById(R.id.btn_detial).setOnClickListener((View v) -> {
            Intent intent = new Intent(getActivity(), MapWaterIndxListActivity.class);
            intent.putExtra("cityid", click_city_id);
            intent.putExtra("type", showMode);
            startActivity(intent);
        });
        chartInfoViewT.findViewById(R.id.btn_close).setOnClickListener((View v) -> {
                    clickMarker.hideInfoWindow();
                    // The close button removes the clicked marker from the map unless it is the
                    // same marker as myMarker, which is only hidden so it stays on the map. Both
                    // references are cleared afterwards, so a later close without a new click
                    // would hit a null clickMarker.
                    if (myMarker == null || !clickMarker.getId().equals(myMarker.getId())) {
                        clickMarker.remove();
                    }
                    clickMarker = null;
                    myMarker = null;
                }
        );
        if (cityBean_marker != null) {
            if (clickMarker != null) {
                String spaceId = cityBean_marker.getCityId();
                // Stored before the request so the detail button opens the list for this same city
                // and the current showMode.
                click_city_id = spaceId;
                // The detail request only runs when both a city and a clicked marker are set. The
                // returned view is handed back at once and its text fields are filled in later by
                // the callback, so the window first shows the layout's placeholder text.
                ApiWaterUtils.getGetWater_Long_Detail(showMode, spaceId, new BaseApi.INetCallback<ApiWaterUtils.IndexClass>() {
                    @Override
                    public void onSuccess(String sign, ApiWaterUtils.IndexClass s) {
                        if (s != null) {
                            if (!language) {
                                String pinyin;
                                // This city name is mapped to a fixed spelling instead of going
                                // through characterParser. Any other name uses the parser's
                                // spelling, with only its first letter upper-cased below.
                                if ("重庆".equals(s.spaceName)) {
                                    pinyin = "chongqing";
                                } else {
                                    pinyin = characterParser.getSelling(s.spaceName);
                                }
                                // Capitalises only the first character and keeps the rest as
                                // given, e.g. "beijing" becomes "Beijing". An empty spelling gives
                                // an empty name.
                                char[] chars = pinyin.toCharArray();
                                StringBuilder builder = new StringBuilder();
                                for (int i = 0; i < chars.length; i++) {
                                    if (i == 0)
                                        builder.append(Character.toString(chars[i]).toUpperCase());
                                    else
                                        builder.append(chars[i]);
                                }
                                city.setText(builder.toString());
                                String pai = null;
                                // The English ordinal suffix covers only ranks 1 to 3. Every other
                                // rank gets "th", so 21 shows as "21th", and a null rank shows as
                                // "nullth".
                                if (TextUtils.equals("1", s.paiming)) {
                                    pai = "first";
                                } else if (TextUtils.equals("2", s.paiming)) {
                                    pai = "second";
                                } else if (TextUtils.equals("3", s.paiming)) {
                                    pai = "Third";
                                } else {
                                    pai = s.paiming + "th";
                                }
                                paiming.setText(pai);
                                paiming.setTypeface(Typeface.DEFAULT_BOLD);
                            } else {
                                city.setText(s.spaceName);
                                String p = getString(R.string.share_the) + "<b>" + s.paiming + "</b>" + getString(R.string.water_long_rank);
                                paiming.setText(Html.fromHtml(p));
                            }
                            // The colour string must be something Color.parseColor accepts, such
                            // as "#RRGGBB". Any other value throws, so only the empty check guards
                            // it.
                            if (!TextUtils.isEmpty(s.color)) {
                                value.setTextColor(Color.parseColor(s.color));
                                grade.setBackgroundColor(Color.parseColor(s.color));
                            }
                            if (!TextUtils.isEmpty(s.grade)) {
                                // grade must be an integer string. A non-numeric value throws
                                // NumberFormatException inside the callback.
                                String waterLongText = UIUtils.getWaterLongText(getActivity(), Integer.parseInt(s.grade));
                                grade.setText(waterLongText);
                            }
                            if (s.index != null) {
                                // Rounds the parsed index to two decimals, half up, e.g. "3.14159"
                                // shows as 3.14 and "2.005" follows the binary double value, so it
                                // may show 2.0 rather than 2.01. A non-numeric index throws here.
                                double f = new BigDecimal(Double.parseDouble(s.index)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                value.setText(f + "");
                                // Any showMode other than 1000, 1, 2 or 3 leaves the index label
                                // as it is in the layout.
                                if (showMode == 1000) {
                                    //  指数
                                    index.setText(getString(R.string.weilan_water_index));
                                } else if (showMode == 1) {
                                    //  地表水指数
                                    index.setText(getString(R.string.weilan_water_index_surface));
                                } else if (showMode == 3) {
                                    //  生活（饮用水来源）指数
                                    index.setText(getString(R.string.weilan_water_index_drink));
                                } else if (showMode == 2) {
                                    //  地下水指数
                                    index.setText(getString(R.string.weilan_water_index_under));
                                }
                            }

                        }
                    }

                    @Override
                    public void onFail(String sign, String msg) {
                        // On failure the half-filled window is hidden rather than left open with
                        // placeholder values.
                        if (clickMarker != null) {
                            clickMarker.hideInfoWindow();
                        }
                    }
                });


            }
        }

        return chartInfoViewT;
    }

}
