package com.bm.pollutionmap.activity.map.water;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.bm.pollutionmap.activity.IFragmentInteractionActor;
import com.bm.pollutionmap.activity.hch.HCH_MainActivity;
import com.bm.pollutionmap.activity.login.LoginActivity;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.map.filter.WaterMapFilterView;
import com.bm.pollutionmap.activity.map.view.RetractMenuView;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.bean.WaterTypeBean;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.browser.BrowserActivity2;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.imageselector.MultiImageSelectorActivity;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.MapWaterTypePop;
import com.galbenia.activity.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WaterMapFragment extends BaseMapFragment implements View.OnClickListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener
        , AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener
        , LocationSource, AMapLocationListener, AMap.OnMultiPointClickListener, IFragmentInteractionActor {
    private double Lat;
    private double Lon;
    private View view;
    private AMap aMap;
    private RetractMenuView actual_mode;
    private RetractMenuView mRetractMenuView;
    private FrameLayout frameLayout;
    private ImageView imgCamera;
    private View wet_top;
    private TextView tv_wetland;
    private WaterMapFilterView waterMapFilterView;
    //是否展示水质指数筛选视图
    private boolean isShowType = false;
    private ImageView zhishuTv;
    private int showMode;
    private TextView mode_under_water;
    private TextView mode_sea_water;
    private TextView mode_surface_water;
    private TextView mode_water_drinking;
    private TextView preSelectedBtn;

    private TextView ibtn_mode_water_drinking;
    private TextView ibtn_mode_surface_water;
    private TextView ibtn_mode_under_water;
    private TextView ibtn_mode_zonghe;
    private TextView map_wather_actual;
    private TextView id_map_wather_points;

    private Set<String> idsSet;
    private Set<String> pathIdsSet;
    private boolean isModeOpen;
    private Marker mPreMarker;
    private MapAreaController mapAreaController;
    private MapWaterTypePop mapWaterTypePop;
    private RelativeLayout map_air_weather_bobao_relative;
    private TextView map_jv_bobao;
    private TextView map_water_scene_bobao;

    private float currZoom = 8.8f; //记录地图当前缩放的大小
    private String lastCityId="";  //记录上次点击的城市的id
    private String lastCityName="";  //记录上次点击的城市的名称
    private int currentLevel;  //记录当前的城市级别
    private String currentCId="0";  //记录当前所在城市的id
    private final Map<String, String> messagesCache;  //缓存城市下的信息
    private final Map<String, String> messageshchCache;
    private boolean language;
    private boolean is_bobao;
    private boolean isPoint;
    private boolean is_scene;
    private boolean is_jv;
    private String searchKey;
    private boolean isActualOpen;
    private boolean isRedMarker;
    private final Handler handler;
    private boolean isSceneMarker;
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Each mode button below returns early when showMode already equals its own code, so a
            // second tap on the active mode does not reload data. The list-mode codes are 0, 4, 5,
            // 6 and 7, and the real-time codes are 1, 2, 3 and 1000. A new mode needs a code that
            // no other branch uses.
            case R.id.ibtn_location:
                moveTomyLocation();
                break;
            //说明
            case R.id.ibtn_description:
                // The legend follows the current showMode. Codes 1000, 2, 1 and 3 show a local
                // image, and only code 0 opens a web page. Modes 4 to 7 match no branch here, so
                // tapping the description button does nothing in those modes.
                if (showMode == 1000) {
                    showSampleView(R.drawable.zonghe_tuli);
                } else if (showMode == 2) {
                    showSampleView(R.drawable.under_water_tuli);
                } else if (showMode == 1) {
                    showSampleView(R.drawable.surface_water_tuli);
                } else if (showMode == 3) {
                    showSampleView(R.drawable.drinking_tuli);
                } else if (showMode == 0) {
                    Intent intent = new Intent(getContext(), BrowserActivity.class);
                    intent.putExtra("browser_url", getString(R.string.url_map_water_desc));
                    intent.putExtra("browser_title", getString(R.string.illustration));
                    getContext().startActivity(intent);
                }
                break;
            case R.id.ibtn_example:
                //地下水、批注样例
                mapWaterTypePop.show(v, mapWaterTypePop.getContentView().getMeasuredHeight());
                break;
            case R.id.ibtn_water_report:
                // 水质上报
                CityBean cityBean = PreferenceUtil.getLocalCity(getActivity());
                Intent intent = new Intent(getContext(), BrowserActivity2.class);
                // An empty city or district name becomes "" before encoding. cityBean itself is
                // used without a null check, so PreferenceUtil.getLocalCity must return an object
                // here.
                String city = Tools.toUTF(TextUtils.isEmpty(cityBean.getCityName())?"":cityBean.getCityName());
                String district = Tools.toUTF(TextUtils.isEmpty(cityBean.getDistrict())?"":cityBean.getDistrict());
                // Tools.toUTF output has every '%' replaced with '+' before the city and district
                // go into the query string. The page reads the names in that form, so removing
                // this step changes what the page receives.
                String city1 = city.replaceAll("%", "+");
                String district1 = district.replaceAll("%", "+");
                // The format has four positional slots, filled in order with longitude, latitude,
                // city and district. Longitude comes before latitude, matching the lng and lat
                // parameter names.
                String url = String.format("https://water-report.example/sydH5/index_android.html?lng=%1s&lat=%2s&city=%3s&district=%4s",
                        cityBean.getLongitude(), cityBean.getLatitude(), city1,
                        district1);
                intent.putExtra("browser_url", url);
                intent.putExtra("browser_title", getString(R.string.water_reporter));
                getContext().startActivity(intent);
                break;
            case R.id.ibtn_mode_water_all:
                if (showMode == 0)
                    return;
                setDefaultSearch();
                LiveEventBus.get("search_view").post(true);
                isSearchShowAndHide(true);
                getWaterData(WaterTypeBean.WaterType.ALL, map_wather_actual, 0);
                showAndHideReport(true);
                break;
            case R.id.mode_surface_water:  //点击（）地表水
                if (showMode == 4)
                    return;
                setDefaultSearch();
                LiveEventBus.get("search_view").post(true);
                isSearchShowAndHide(true);
                getWaterData(WaterTypeBean.WaterType.SURFACE, mode_surface_water, 4);
                showAndHideReport(true);
                break;
            case R.id.mode_under_water:  //点击（）地下水
                if (showMode == 7)
                    return;
                setDefaultSearch();
                LiveEventBus.get("search_view").post(true);
                isSearchShowAndHide(true);
                getWaterData(WaterTypeBean.WaterType.GROUND, mode_under_water, 7);
                showAndHideReport(true);
                break;
            case R.id.mode_sea_water:  //点击（）海水
                if (showMode == 6)
                    return;
                setDefaultSearch();
                LiveEventBus.get("search_view").post(true);
                isSearchShowAndHide(true);
                getWaterData(WaterTypeBean.WaterType.OFFSHARE, mode_sea_water, 6);
                showAndHideReport(true);
                break;
            case R.id.mode_water_drinking:  //点击（）水源水
                if (showMode == 5)
                    return;
                setDefaultSearch();
                LiveEventBus.get("search_view").post(true);
                isSearchShowAndHide(true);
                getWaterData(WaterTypeBean.WaterType.DRINKING, mode_water_drinking, 5);
                showAndHideReport(true);
                break;
            case R.id.tv_zhishu:
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_MAP_WATER_FILTER");
                if (waterMapFilterView.isShowing()) {
                    waterMapFilterView.hide();
                    isShowType = false;
                } else {
                    waterMapFilterView.show(frameLayout);
                    // The filter panel gets the description cached for currentCId. If that city
                    // has no entry yet, messagesCache.get returns null and that null is passed to
                    // parseDescMessage.
                    waterMapFilterView.setMessage(lastCityName,parseDescMessage(messagesCache.get(currentCId)));
                    isShowType = true;
                }
                break;
            case R.id.tv_wetland:  //点击湿地
                LiveEventBus.get("search_view").post(true);
                isSearchShowAndHide(false);
                hideActualAndLong();
                showAndHideReport(false);
                isAddBoBao(true);
                preSelectedBtn.setSelected(false);
                tv_wetland.setSelected(true);
                preSelectedBtn = tv_wetland;
                zhishuTv.setVisibility(View.GONE);
                id_map_wather_points.setVisibility(View.GONE);
                MarkerOptions markerOptions = new MarkerOptions();
                // Before the wetland view is built, any selected point marker has its info window
                // closed and its normal, unselected icon restored. mPreMarker is then cleared so
                // later code cannot touch a marker from the old layer. markerOptions receives a
                // position but is never added to the map.
                if (mPreMarker != null) {
                    mPreMarker.hideInfoWindow();
                    markerOptions.position(mPreMarker.getPosition());
                    mPreMarker.setIcon(BitmapDescriptorFactory
                            .fromView(setIcon((WaterPointBean.PointWaterBean) mPreMarker.getObject(), false)));
                    mPreMarker = null;
                }
                // Existing layers are cleared before the wetland controller draws its own, so the
                // two sets of overlays never appear together.
                clearAllViewAndLayer();
                showWetLandController();
                break;
            //水实时状态
            case R.id.ibtn_mode_change:
                changeMapMode(v, aMap);
                break;
            //地下水实时水质
            case R.id.ibtn_mode_under_water:  //点击（）地下水
                // The three real-time branches and the combined branch run the same steps. Search
                // is hidden, the area controller, points and the three overlay types (bobao, scene
                // and red) are cleared, and the index toggle is swapped for the points toggle. The
                // new layer is loaded only after that. Keep this order when changing any one
                // branch.
                if (showMode == 2)
                    return;
                isSearchShowAndHide(false);
                isAddBoBao(false);
                showAndHide(true);
                if (mapAreaController != null){
                    mapAreaController.hide();
                }
                clearMapPoint();
                map_air_weather_bobao_relative.setVisibility(View.GONE);
                clearBobaoMap();
                clearSceneMap();
                clearRedMap();
                zhishuTv.setVisibility(View.GONE);
                id_map_wather_points.setVisibility(View.VISIBLE);
                updateLayerOrPoint(2, WaterTypeBean.WaterType.GROUND, ibtn_mode_under_water);
                showAndHideReport(true);
                break;
            //地表水实时水质
            case R.id.ibtn_mode_surface_water:  //点击（）地表水
                if (showMode == 1)
                    return;
                isSearchShowAndHide(false);
                isAddBoBao(false);
                showAndHide(true);
                if (mapAreaController != null){
                    mapAreaController.hide();
                }
                clearMapPoint();
                map_air_weather_bobao_relative.setVisibility(View.GONE);
                clearBobaoMap();
                clearSceneMap();
                clearRedMap();
                zhishuTv.setVisibility(View.GONE);
                id_map_wather_points.setVisibility(View.VISIBLE);
                updateLayerOrPoint(1, WaterTypeBean.WaterType.SURFACE_SEA, ibtn_mode_surface_water);
                showAndHideReport(true);
                break;
            //饮用水源地实时水质
            case R.id.ibtn_mode_water_drinking:  //点击（）水源水
                if (showMode == 3)
                    return;
                isSearchShowAndHide(false);
                isAddBoBao(false);
                showAndHide(true);
                if (mapAreaController != null){
                    mapAreaController.hide();
                }
                clearMapPoint();
                map_air_weather_bobao_relative.setVisibility(View.GONE);
                clearBobaoMap();
                clearSceneMap();
                clearRedMap();
                zhishuTv.setVisibility(View.GONE);
                id_map_wather_points.setVisibility(View.VISIBLE);
                updateLayerOrPoint(3, WaterTypeBean.WaterType.DRINKING, ibtn_mode_water_drinking);
                showAndHideReport(true);
                break;
            //综合实时水质
            case R.id.ibtn_mode_zonghe:
                if (showMode == 1000)
                    return;
                isSearchShowAndHide(false);
                isAddBoBao(false);
                showAndHide(true);
                if (mapAreaController != null){
                    mapAreaController.hide();
                }
                clearMapPoint();
                map_air_weather_bobao_relative.setVisibility(View.GONE);
                clearBobaoMap();
                clearSceneMap();
                clearRedMap();
                zhishuTv.setVisibility(View.GONE);
                id_map_wather_points.setVisibility(View.VISIBLE);
                updateLayerOrPoint(1000, WaterTypeBean.WaterType.ALL_THREE, ibtn_mode_zonghe);
                showAndHideReport(true);
                break;
            //切换水质点位的显示
            case R.id.id_map_wather_points: {
                isSearchShowAndHide(false);
                // This button toggles. Turning points off clears the map, lastCityId, both id sets
                // and both message caches, so the next time points are turned on everything is
                // fetched again instead of reading stale city data. A delayed message with what=1
                // is posted 200 ms later for the handler to act on.
                if (isPoint) {
                    id_map_wather_points.setSelected(false);
                    clearMap();
                    lastCityId = "";
                    handler.sendEmptyMessageDelayed(1, 200);
                    idsSet.clear();
                    pathIdsSet.clear();
                    messagesCache.clear();
                    messageshchCache.clear();
                    MarkerOptions options = new MarkerOptions();
                    if (mPreMarker != null) {
                        mPreMarker.hideInfoWindow();
                        options.position(mPreMarker.getPosition());
                        mPreMarker.setIcon(BitmapDescriptorFactory
                                .fromView(setIcon((WaterPointBean.PointWaterBean) mPreMarker.getObject(), false)));
                        mPreMarker = null;
                    }
                    isPoint = false;
                } else {
                    id_map_wather_points.setSelected(true);
                    // At level 3 the count request uses city id "0", and currentCId and lastCityId
                    // are set to match. At other levels the area is looked up first by reverse
                    // geocoding the last recorded Lat and Lon.
                    if (currentLevel == 3) {
                        currentCId = "0";
                        getCityWaterCount("0", searchKey);
                        lastCityId = currentCId;
                    } else {
                        getAddress(new LatLonPoint(Lat, Lon));
                    }
                    isPoint = true;
                }
                break;
            }
            case R.id.img_wet_top:
                startActivity(new Intent(getContext(), WetTopActivity.class));
                break;
            case R.id.img_camera:
                //判断权限  跳转打开相册
                if (XXPermissions.isGranted(getActivity(), android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    openPhotoAlbum();
                } else {
                    requestPermission(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.ibtn_report:
                //社区联防
                startActivity(new Intent(getActivity(), HCH_MainActivity.class));
                break;
            //添加蓝藻
            case R.id.id_map_air_weather_bobao:
                // This button toggles the bobao overlay, and the button image tracks the state.
                // The _1 images mean off and the _2 images mean on, with a separate set chosen by
                // language.
                if (is_bobao) {
                    is_bobao = false;
                    isAddBoBao(false);
                    clearBobaoMap();
                    if (language)
                        setBobao(R.drawable.water_bobao_1);
                    else
                        setBobao(R.drawable.water_bobao_en_1);
                } else {
                    is_bobao = true;
                    isAddBoBao(true);
                    // The data scope depends on the current level or zoom. Level 1, or a zoom of
                    // exactly 4, loads by currentCId with getBobao. Level 2 uses the province call
                    // with currentCId. Any other level uses the province call with "0".
                    if (currentLevel==1||currZoom==4){
                        getBobao(currentCId);
                    }else if (currentLevel==2){
                        getBobao_prvience(currentCId);
                    }else {
                        getBobao_prvience("0");
                    }
                    if (language)
                        setBobao(R.drawable.water_bobao_2);
                    else
                        setBobao(R.drawable.water_bobao_en_2);
                }
                break;
            //点击添加红照、黑臭
            case R.id.id_map_jv_bobao:
                // The red/black-water toggle and the scene toggle exclude each other. Each one
                // resets the other's flag, clears the other's overlay and deselects the other
                // button.
                is_scene = false;
                if (is_jv) {
                    is_jv = false;
                    isRedMarker = false;
                    map_jv_bobao.setSelected(false);
                    map_water_scene_bobao.setSelected(false);
                    clearMarker();
                    clearRedMap();
                } else {
                    is_jv = true;
                    isRedMarker = true;
                    isSceneMarker = false;
                    map_jv_bobao.setSelected(true);
                    map_water_scene_bobao.setSelected(false);
                    clearMarker(); //先清除已有的marker
                    clearSceneMap();
                    // Switching the red layer on only draws markers at level 1. At other levels
                    // the flags are set, but nothing is shown until some other code checks
                    // isRedMarker.
                    if (currentLevel==1){
                        showRedPhotoAndBlackWater();
                    }
                }
                break;
            case R.id.id_map_water_scene_bobao:
                is_jv = false;
                if (is_scene) {
                    is_scene = false;
                    isSceneMarker = false;
                    map_jv_bobao.setSelected(false);
                    map_water_scene_bobao.setSelected(false);
                    clearMarker();
                    clearSceneMap();
                } else {
                    is_scene = true;
                    isRedMarker = false;
                    isSceneMarker = true;
                    map_jv_bobao.setSelected(false);
                    map_water_scene_bobao.setSelected(true);
                    clearMarker(); //先清除已有的marker
                    clearRedMap();
                    showScene();
                }
                break;
        }
    }

    /**
     * 关掉综合以及实时页面
     */
    private void hideActualAndLong() {
        // Each open menu is closed by clicking its first child, which the code treats as the
        // menu's toggle. This relies on the toggle being child 0 and on isActualOpen and
        // isModeOpen staying in step with the real menu state.
        if (isActualOpen){
            actual_mode.getChildAt(0).performClick();
        }
        if (isModeOpen){
            mRetractMenuView.getChildAt(0).performClick();
        }
    }

    /**
     * A logged-out user is sent to login instead. Nothing here resumes the photo picker after
     * login, so the user has to tap again.
     */
    private void openPhotoAlbum() {
        if (PreferenceUtil.getLoginStatus(getActivity())) {
            clickCamera();
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * This opens the picker for a single image with the camera option shown. After picking, the
     * image goes to CropImageActivity, and the result returns with request code 264 (100 + 164).
     * Any handler for the result must match that value.
     */
    private void clickCamera() {
        Intent intent1 = new Intent(getActivity(), MultiImageSelectorActivity.class);
        // 显示拍摄图片
        intent1.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent1.putExtra("max_select_count", 1);
        // 单选模式
        intent1.putExtra("select_count_mode", 1);
        intent1.putExtra("isSendResult", false);
        // 剪裁
        intent1.putExtra("goto_next", CropImageActivity.class.getName());
        startActivityForResult(intent1, 100 + 164);
    }
    /**
     * A rationale dialog with only an OK button is shown first. The system permission request
     * starts only from onCommitClick. If access is granted, openPhotoAlbum runs again so the login
     * check still applies. If it is denied, nothing happens.
     */
    private void requestPermission(final String... permissions) {

        BaseDialog baseDialog = new BaseDialog(getActivity()) {
            @Override
            public void onCommitClick() {
                super.onCommitClick();

                XXPermissions.with(getActivity())
                        // 申请多个权限
                        .permission(permissions)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                openPhotoAlbum();

                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                            }
                        });

            }

            @Override
            public void onCancelClick() {
                super.onCancelClick();

            }
        };
        baseDialog.setTitle(getString(R.string.need_competence_user));
        baseDialog.setOkBtnVisible(true);
        baseDialog.showTopIcon(true);
        baseDialog.setCancelBtnVisible(false);
        baseDialog.setContent(getString(R.string.camera_storage));
        baseDialog.getContent().setGravity(Gravity.LEFT);
        baseDialog.setOkBtnText(getString(R.string.next_step));
        baseDialog.setOkBtnTextColor(R.color.title_blue);
        baseDialog.show();
    }
    //显示水质上报
    private void showAndHideReport(boolean isShow) {
        if (isShow) {
            view.findViewById(R.id.ibtn_water_report).setVisibility(View.VISIBLE);
            imgCamera.setVisibility(View.GONE);
            wet_top.setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.ibtn_water_report).setVisibility(View.GONE);
            imgCamera.setVisibility(View.VISIBLE);
            wet_top.setVisibility(View.VISIBLE);
        }
    }



}
