/*
 * Drives the home screen: a pager of city titles with a dot indicator, kept in step with a pager
 * of per-city weather fragments, plus share, camera and news buttons and a compact weather header.
 * The city list is the saved focus cities with a located city at index 0. It comes from a server
 * call at start and from preferences on resume or when that call fails, and it is rebuilt as AMap
 * location resolves through the local city database, a district lookup or a web lookup, falling
 * back to the app's default city. refreshCityList and notifyDataCity are the only path that
 * replaces mCityList, recreates the fragments and schedules the first data load 300 ms later. A
 * one-shot listener passed through startLocation is told once the located city has been settled,
 * and sharing merges the engine surface and the view tree into one bitmap before opening the share
 * board.
 */
package com.bm.pollutionmap.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.mibelix.common.utils.SpUtils;
import com.mibelix.common.widget.indicator.CircleIndicatorView;
import com.bm.pollutionmap.activity.AdsFragment;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.IFragmentInteractionActor;
import com.bm.pollutionmap.activity.home.adapter.HomeFragmentPagerAdapter;
import com.bm.pollutionmap.activity.home.air.NewsActivity;
import com.bm.pollutionmap.activity.home.city.CityEditActivity;
import com.bm.pollutionmap.activity.home.weather.HomeWeatherFragment;
import com.bm.pollutionmap.activity.login.QuickLoginActivity;
import com.galbenia.activity.ui.share.ImageRenderActivity;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.AdsBean;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiSpaceUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GetAdsWindowApi;
import com.bm.pollutionmap.http.api.push.BindCityAndTokenApi;
import com.bm.pollutionmap.imageselector.MultiImageSelectorActivity;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.AppFrontBackHelper;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.Utils;
import com.bm.pollutionmap.util.event.BindEventBus;
import com.bm.pollutionmap.util.event.Event;
import com.bm.pollutionmap.view.BaseDialog;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.galbenia.activity.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.util.ScreenCapture;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class HomeFragment extends BaseFragment implements View.OnClickListener, IFragmentInteractionActor {
    /**
     * Request code for the city editor; an OK result carries the chosen city in the "city" extra,
     * which onActivityResult keeps as mFocusCity.
     */
    public static final int REQUEST_CODE_CITY = 1;
    public static final int REQUEST_CODE_LIVINGINDEX = 2;
    public static final String EXTRA_RESULT = "select_result";

    /**
     * Set true by the foreground observer and false by the background observer or by the next
     * rebuilding refreshCityList, so the first refresh after returning to the foreground rebuilds
     * even an unchanged list.
     */
    private boolean isFront = false;
    /**
     * Starts true so the first city settled from the database branch or from setDefaultCity is
     * bound to the device token once; both places set it false right after the call.
     */
    private boolean isBinding = true;

    private RelativeLayout rootView;
    private Toolbar rltTitle;

    private ConsecutiveViewPager mWeatherViewPager;
    private CircleIndicatorView mCircleIndicator;

    private ViewGroup mTitleBar;
    private ViewPager mTitleViewPager;
    private TitlePagerAdapter mTitleAdapter;

    private HomeFragmentPagerAdapter mHomeWeatherAdapter;

    private ViewGroup mMiniWeatherLayout;
    private TextView mMiniCity;
    private ImageView mMiniWeatherIcon;
    private TextView mMiniWeather;
    private TextView mMiniAQI;

    /**
     * Weather fragment list passed to the weather adapter; notifyDataCity clears it and then adds
     * one HomeWeatherFragment per city in mCityList order.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Cities shown by both pagers, with the local city (real or placeholder) at index 0 whenever
     * the list came through addLocalCity or a location callback; null until the first
     * refreshCityList.
     */
    private List<CityBean> mCityList;

    /**
     * City resolved from the latest location result, also saved as the local city in preferences.
     */
    private CityBean mLocatedCity;
    /**
     * City picked in the city editor, held from onActivityResult until the next onResume moves the
     * pager to it; notifyDataCity loads it first while it is still pending.
     */
    private CityBean mFocusCity;
    private ImageView newsRedDot;
    /**
     * Last title bar color, starting fully transparent, reapplied in onResume.
     */
    private int currentColor = Color.argb(0, 0, 0, 0);

    /**
     * When set, activity results whose code equals childRequestCode are forwarded to this fragment
     * before any other handling.
     */
    Fragment childFragment;
    int childRequestCode;
    /**
     * One-shot listener from startLocation; each resolution path calls it with the raw AMap result
     * and then clears it, so it fires at most once per startLocation call.
     */
    AMapLocationListener aMapLocationListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Views are looked up first because the immersion bar below pads rltTitle and the pager
        // setup needs both pagers and the indicator.
        initView(view);

        ImmersionBar.with(this).statusBarView(rltTitle)
                .statusBarColor(R.color.transparent)//设置标题栏的颜色 状态栏颜色
                .init();

        initTitleBarAndContentView(view);
        initLocation();
        onMonitorFrontBack();

        // Ads are requested only when the first-home flag is false, and then only after the focus
        // cities load successfully.
        boolean firstHome = PreferenceUtil.getFirstHome(getActivity());
        Tools.getDeviceId(getContext());
        loadFocusCity(!firstHome);
        return view;
    }

    /**
     * 语音结束，播放动画
     */
    public void onSpeechFinish() {
        // The null check covers an adapter that returns no fragment for the current page.
        HomeWeatherFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.voiceCallback();
        }
    }

    private void onMonitorFrontBack() {
        // On every return to the foreground location runs again, and isFront makes sure the
        // refresh that follows is not skipped as unchanged.
        AppFrontBackHelper.addObserver(new AppFrontBackHelper.Observer() {
            @Override
            public void onForeground(Activity activity) {
                isFront = true;
                initLocation();
            }

            @Override
            public void onBackground(Activity activity) {
                isFront = false;
            }
        });
    }

    private void initTitleBarAndContentView(View view) {
        mTitleAdapter = new TitlePagerAdapter();
        mTitleViewPager.setAdapter(mTitleAdapter);
        // The dots follow the title pager, and tapping a dot moves the weather pager through
        // titlePagerListener.
        mCircleIndicator.setUpWithViewPager(mTitleViewPager);
        mCircleIndicator.setOnIndicatorClickListener(titlePagerListener);

        // show weather
        mWeatherViewPager = view.findViewById(R.id.weather_viewpager);
        mHomeWeatherAdapter = new HomeFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mWeatherViewPager.setAdapter(mHomeWeatherAdapter);
        // Page changes on the weather pager drive the title pager and the per-page data load
        // through weatherPagerListener.
        mWeatherViewPager.addOnPageChangeListener(weatherPagerListener);
    }

    private void initView(View view) {
        rootView = (RelativeLayout) view;
        rltTitle = view.findViewById(com.mibelix.common.R.id.toolbar);
        mTitleBar = view.findViewById(R.id.main_title);
        newsRedDot = view.findViewById(R.id.btn_news_runread);
        view.findViewById(R.id.btn_share).setOnClickListener(this);
        view.findViewById(R.id.btn_camera).setOnClickListener(this);
        view.findViewById(R.id.btn_news).setOnClickListener(this);

        mMiniWeatherLayout = view.findViewById(R.id.home_weather_mini_layout);
        mMiniCity = view.findViewById(R.id.home_mini_city_name);
        mMiniWeatherIcon = view.findViewById(R.id.home_mini_weather_icon);
        mMiniWeather = view.findViewById(R.id.home_mini_weather);
        mMiniAQI = view.findViewById(R.id.home_mini_aqi);

        mTitleViewPager = view.findViewById(R.id.title_viewpager);
        mCircleIndicator = view.findViewById(R.id.circle_indicator);
    }

    /**
     * Cancels pending messages with this what code on the base fragment's handler.
     */
    public void removeMessages(int location) {
        handler.removeMessages(location);
    }

    /**
     * Prepends the local city to a focus list in place, either the saved local city or a
     * placeholder when none is saved.
     */
    private void addLocalCity(List<CityBean> cityList) {
        CityBean localCity = PreferenceUtil.getLocalCity(App.getInstance());
        if (localCity != null) {
            cityList.add(0, localCity);
        } else {
            // The placeholder has city id "0", the loading-location text as its name and the local
            // flag, so it is drawn like any local entry until a location result replaces it.
            CityBean cityBean = new CityBean();
            cityBean.setCityId("0");
            cityBean.setCityName(getString(R.string.loading_location));
            cityBean.setLocal(true);
            cityList.add(0, cityBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLocation(Event event) {
        if (event.getCode() == 1127202) {//定位
            initLocation();
        }
    }

    /**
     * Turns an AMap result into the local city. A success with an empty city name is ignored and
     * location keeps running; a null result or any error code falls back to the default city.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                if (TextUtils.isEmpty(aMapLocation.getCity())) {
                    return;
                }
                // Location stops once a usable city name arrives, so each start of the continuous
                // request yields one resolution.
                stopLocation();

                String city = aMapLocation.getCity();
                String district = aMapLocation.getDistrict();

                // The raw, unstripped city name is stored under "current_city".
                SpUtils.getInstance().encode("current_city", city);

                String replaceCity = city;

                if (!TextUtils.isEmpty(city)) {
                    // Removes every occurrence of 市, 区, 县 and 盟 before the database lookup; for
                    // example 成都市 becomes 成都.
                    replaceCity = city.replace("市", "").replace("区", "").replace("县", "").replace("盟", "");
                }
                CityBean cityBean = DatabaseInitialize.getAppDatabase().cityDao().findCityByName(replaceCity);
                // Not found locally: the city is looked up over the network by name and
                // coordinates, and mLocatedCity stays null until that answers.
                if (cityBean == null) {
                    mLocatedCity = null;
                    getCityInfoFromWeb(aMapLocation);
                } else {
                    // The district id lookup runs only when AMap reports a district, and its
                    // success path is what rebuilds the city list on this branch.
                    if (!TextUtils.isEmpty(district)) {
                        getCityDistrictInfo(cityBean, district, aMapLocation);
                    }
                    // The saved local city object is reused when present so fields not set below
                    // keep their saved values; a fresh CityBean is used otherwise.
                    mLocatedCity = PreferenceUtil.getLocalCity(getActivity());
                    if(mLocatedCity == null) {
                        mLocatedCity = new CityBean();
                    }
                    mLocatedCity.setDistrict("");
                    // The district id is reset to "0" until the district lookup answers; the
                    // district name set just above is overwritten by setLocalCityInfo.
                    mLocatedCity.setDistrictId("0");
                    // The id comes from the database row, while the name is AMap's unstripped city
                    // name.
                    setLocalCityInfo(mLocatedCity, aMapLocation, cityBean.getCityId(), aMapLocation.getCity());
                    // Only saved here, not pushed into mCityList; the list picks it up through
                    // updateLocalCityDistrict, the next onResume or the next loadFocusCity.
                    PreferenceUtil.setLocalCity(getActivity(), mLocatedCity);
                    if (isBinding) {//绑定设备
                        registerCityIdAndToken(mLocatedCity.getCityId());
                        isBinding = false;
                    }
                }
            } else {
                // Error path: default city first, then stop location, then notify and clear the
                // one-shot listener.
                setDefaultCity();
                stopLocation();
                if (aMapLocationListener != null) {
                    aMapLocationListener.onLocationChanged(aMapLocation);
                    aMapLocationListener = null;
                }
            }
        }
    };

    /**
     * Continuous location (isOnces false) with no new external listener; a listener set by an
     * earlier startLocation call stays pending.
     */
    public void initLocation() {
        super.startLocation(false, locationListener);
    }

    @Override
    public void startLocation(boolean isOnces, AMapLocationListener aMapLocationListenerCompat) {
        aMapLocationListener = aMapLocationListenerCompat;
        super.startLocation(isOnces, locationListener);
    }

    /**
     * Writes the district id and name into the saved local city and rebuilds the list with it at
     * index 0; it returns early when the fragment is detached or no local city is saved.
     */
    private void updateLocalCityDistrict(String spaceId, String district) {
        if (getActivity() == null) {
            return;
        }

        mLocatedCity = PreferenceUtil.getLocalCity(getActivity());
        if (mLocatedCity == null) {
            return;
        }
        mLocatedCity.setDistrictId(spaceId);
        mLocatedCity.setDistrict(district);
        PreferenceUtil.setLocalCity(getActivity(), mLocatedCity);
        List<CityBean> cityList = PreferenceUtil.getFocusCityList(getActivity());
        cityList.add(0, mLocatedCity);
        refreshCityList(cityList);
    }

    /**
     * Asks the server for the district id inside cityBean's city. Both outcomes release the
     * one-shot listener, but only success updates the saved city and the list.
     */
    private void getCityDistrictInfo(final CityBean cityBean, final String district, final AMapLocation aMapLocation) {
        ApiSpaceUtils.GetDistrictIdByCityIdAndName(cityBean.getCityId(), district,
                new BaseApi.INetCallback<String>() {
                    @Override
                    public void onSuccess(String sign, final String spaceId) {
                        updateLocalCityDistrict(spaceId, district);//对当前区县信息的更新
                        if (aMapLocationListener != null) {
                            aMapLocationListener.onLocationChanged(aMapLocation);
                            aMapLocationListener = null;
                        }
                    }

                    @Override
                    public void onFail(String sign, final String msg) {
                        if (aMapLocationListener != null) {
                            aMapLocationListener.onLocationChanged(aMapLocation);
                            aMapLocationListener = null;
                        }
                    }
                });
    }

    /**
     * The lookup depends on region: coordinates inside AMap's data area use the
     * name-and-coordinates endpoint, others the by-name endpoint with an empty second argument.
     * Both branches then handle results the same way.
     */
    private void getCityInfoFromWeb(final AMapLocation aMapLocation) {
        if (isChina(aMapLocation.getLatitude(), aMapLocation.getLongitude())){
            ApiSpaceUtils.GetCityIdBySpaceNameLatLng_V(aMapLocation.getCity(), aMapLocation.getLatitude(), aMapLocation.getLongitude(), new BaseApi.INetCallback<CityBean>() {
                @Override
                public void onSuccess(String what, CityBean cityBean) {
                    // A detached fragment drops the result, and the one-shot listener is not
                    // called on this path.
                    if (getActivity() == null) {
                        return;
                    }
                    mLocatedCity = cityBean;

                    if (cityBean != null) {
                        // The server's city gets the local flag plus AMap's coordinates, province,
                        // district, adcode, street and address before it is saved and placed at
                        // index 0.
                        setLocalCityInfo(cityBean, aMapLocation, cityBean.getCityId(), cityBean.getCityName());
                        PreferenceUtil.setLocalCity(getActivity(), mLocatedCity);
                        List<CityBean> cityList = PreferenceUtil.getFocusCityList(getActivity());
                        cityList.add(0, mLocatedCity);
                        refreshCityList(cityList);
                    } else {
                        setDefaultCity();
                    }
                    if (aMapLocationListener != null) {
                        aMapLocationListener.onLocationChanged(aMapLocation);
                        aMapLocationListener = null;
                    }
                }

                // On failure of this lookup the default city is used and the one-shot listener is
                // still notified.
                @Override
                public void onFail(String what, String error) {
                    setDefaultCity();
                    if (aMapLocationListener != null) {
                        aMapLocationListener.onLocationChanged(aMapLocation);
                        aMapLocationListener = null;
                    }
                }
            });
        }
        else{
            // Outside that area the server matches by city name, with the coordinates passed
            // along.
            ApiSpaceUtils.getCityInfoByCityName(aMapLocation.getCity(), "", aMapLocation.getLatitude(), aMapLocation.getLongitude(), new BaseApi.INetCallback<CityBean>() {
                @Override
                public void onSuccess(String what, CityBean cityBean) {
                    if (getActivity() == null) {
                        return;
                    }
                    mLocatedCity = cityBean;

                    if (cityBean != null) {
                        setLocalCityInfo(cityBean, aMapLocation, cityBean.getCityId(), cityBean.getCityName());
                        PreferenceUtil.setLocalCity(getActivity(), mLocatedCity);
                        List<CityBean> cityList = PreferenceUtil.getFocusCityList(getActivity());
                        cityList.add(0, mLocatedCity);
                        refreshCityList(cityList);
                    } else {
                        setDefaultCity();
                    }
                    if (aMapLocationListener != null) {
                        aMapLocationListener.onLocationChanged(aMapLocation);
                        aMapLocationListener = null;
                    }
                }

                @Override
                public void onFail(String what, String error) {
                    setDefaultCity();
                    if (aMapLocationListener != null) {
                        aMapLocationListener.onLocationChanged(aMapLocation);
                        aMapLocationListener = null;
                    }
                }
            });
        }
    }

    /**
     * Copies AMap's address fields into cityBean, marks it local and overrides its id and name
     * with the given values.
     */
    private void setLocalCityInfo(CityBean cityBean, AMapLocation aMapLocation, String spaceId, String cityName) {
        cityBean.setCityId(spaceId);
        cityBean.setCityName(cityName);
        cityBean.setLocal(true);
        cityBean.setLongitude(aMapLocation.getLongitude());
        cityBean.setLatitude(aMapLocation.getLatitude());
        cityBean.setProvince(aMapLocation.getProvince());
        cityBean.setDistrict(aMapLocation.getDistrict());
        cityBean.setAdcode(aMapLocation.getAdCode());
        String street = aMapLocation.getStreet();
        // A street containing 靠近 is cut before its first occurrence, so "A路靠近B" is stored as "A路".
        if (!TextUtils.isEmpty(street) && street.contains("靠近")) {
            street = street.substring(0, street.indexOf("靠近"));
        }
        cityBean.setStreet(street);
        cityBean.setAddress(aMapLocation.getAddress());
    }

    /**
     * Uses the app-wide default city as the local city, saves it, rebuilds the list with it first
     * and performs the one-time device binding if it has not run yet.
     */
    private void setDefaultCity() {
        mLocatedCity = App.getInstance().getDefaultCity();
        PreferenceUtil.setLocalCity(getActivity(), mLocatedCity);
        List<CityBean> cityList = PreferenceUtil.getFocusCityList(getActivity());
        cityList.add(0, mLocatedCity);
        refreshCityList(cityList);
        if (isBinding) {//绑定设备
            registerCityIdAndToken(mLocatedCity.getCityId());
            isBinding = false;
        }
    }

    /**
     * Shows progress while the user's focus cities are fetched. Success with entries caches the
     * list, prepends the local city and rebuilds. An empty success leaves the pagers as they are,
     * and failure rebuilds from the cached list when it has entries.
     */
    private void loadFocusCity(final boolean isShowAds) {
        showProgress();
        ApiSpaceUtils.getGZCity_Home(new BaseV2Api.INetCallback<List<CityBean>>() {
            @Override
            public void onSuccess(String what, List<CityBean> cityBeans) {
                cancelProgress();
                if (cityBeans.size() > 0) {
                    PreferenceUtil.setFocusCityList(getActivity(), cityBeans);
                    addLocalCity(cityBeans);
                    refreshCityList(cityBeans);
                }
                // Ads follow any success, empty or not, but never a failure.
                if (isShowAds) {
                    loadAdsWindow();
                }
            }

            @Override
            public void onFail(String what, String error) {
                cancelProgress();
                List<CityBean> cityList = PreferenceUtil.getFocusCityList(getActivity());
                if (cityList != null && cityList.size() > 0) {
                    addLocalCity(cityList);
                    refreshCityList(cityList);
                }
            }
        });
    }

    ViewPager.OnPageChangeListener weatherPagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int position) {
            // The title pager moves to the same index, and the new page's engine updates at once,
            // before the delayed data load.
            mTitleViewPager.setCurrentItem(position);
            final HomeWeatherFragment currentFragment = getCurrentFragment();
            if (null != currentFragment) {
                currentFragment.updateEngine();
            }

            // The data load waits 300 ms and reads the city by position; any exception inside it
            // is printed and otherwise ignored.
            mWeatherViewPager.postDelayed(() -> {
                if (null != currentFragment) {
                    try {
                        // Sets App.isOtherCity, which onResume resets to false, and returns the
                        // title bar to transparent for the new page.
                        App.isOtherCity = true;
                        currentFragment.stopHornAnimate();
                        currentFragment.refreshData(false, mCityList.get(position));
                        currentFragment.setMiniTitle();
                        setTitleBarBg(Color.argb(0, 0, 0, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 300);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    CircleIndicatorView.OnIndicatorClickListener titlePagerListener = new CircleIndicatorView.OnIndicatorClickListener() {
        @Override
        public void onSelected(int position) {
            // Tapping an indicator dot selects the same index on the weather pager, which in turn
            // syncs the title pager.
            mWeatherViewPager.setCurrentItem(position);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        MobclickAgent.onPageStart(HomeFragment.class.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets App.isOtherCity, restores the saved title color and resumes the engine only when
        // the fragment is visible.
        App.isOtherCity = false;
        setTitleBarBg(currentColor);

        boolean visible = isVisible();
        if (visible) {
            resumeEngine();
        }
        // Always rebuilds from the cached focus cities plus the local city; refreshCityList skips
        // the rebuild when nothing changed.
        List<CityBean> cityBeans = PreferenceUtil.getFocusCityList(getActivity());
        addLocalCity(cityBeans);
        refreshCityList(cityBeans);

        // A city chosen in the editor is applied here and then cleared. A non-local choice is
        // matched by city id, skipping index 0 when it holds the local city: with [local, A, B]
        // and choice B the search starts at 1 and selects page 2. A local choice always selects
        // page 0, and no match leaves the page as it is.
        if (mFocusCity != null) {
            if (!mFocusCity.isLocal()) {
                int offset = 0;
                if (mCityList.size() > 0) {
                    if (mCityList.get(0).isLocal()) {
                        offset = 1;
                    }
                }
                for (int i = offset; i < mCityList.size(); i++) {
                    CityBean cityBean = mCityList.get(i);
                    if (cityBean.getCityId().equals(mFocusCity.getCityId())) {
                        mWeatherViewPager.setCurrentItem(i);
                        break;
                    }
                }

            } else {
                mWeatherViewPager.setCurrentItem(0);
            }
            mFocusCity = null;

        }
    }

    @Override
    public void onShow() {
        // When shown, analytics starts the page and the engine resumes; the current page's engine
        // is updated only if the pager already exists.
        super.onShow();
        MobclickAgent.onPageStart(HomeFragment.class.getName());

        resumeEngine();
        if (mWeatherViewPager != null) {
            HomeWeatherFragment currentFragment = getCurrentFragment();
            if (null != currentFragment) {
                currentFragment.updateEngine();
            }
        }
    }

    @Override
    public void onHide() {
        // Mirrors onPause: analytics ends the page and the engine pauses.
        super.onHide();
        MobclickAgent.onPageEnd(HomeFragment.class.getName());
        pauseEngine();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(HomeFragment.class.getName());

        pauseEngine();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A registered child fragment receives results for its own request code, and nothing else
        // runs for them.
        if (childFragment != null && requestCode == childRequestCode) {
            childFragment.onActivityResult(childRequestCode, resultCode, data);
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CITY: {
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                CityBean cityBean = (CityBean) data.getSerializableExtra("city");
                // Only recorded here; the page switch happens in onResume, which runs after this
                // callback.
                mFocusCity = cityBean;
                break;
            }
            case 259: {//存放图片的code
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // The picker result from request 259 is forwarded unchanged to ImageRenderActivity
                // under request 264, which has no case of its own here.
                data.setClass(getActivity(), ImageRenderActivity.class);
                startActivityForResult(data, 264);
                break;
            }
            // Return from the login started by the camera button: if the user is now logged in,
            // the permission dialog appears.
            case 261:
                //登录后请求相机和媒体权限
                if (PreferenceUtil.getLoginStatus(getActivity())) {
                    requestPermission(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_AUDIO);
                }
                break;
            // Code 272: OK restarts location through setLocation, and any other result uses the
            // default city.
            case 272://权限结果
                if (resultCode == Activity.RESULT_OK) {
                    setLocation();
                } else {
                    setDefaultCity();
                }
                break;
        }
    }

    /**
     * 更新位置信息
     */
    public void setLocation() {
        initLocation();
        startService();
    }

    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
    }

    /**
     * 设置标题栏和状态栏背景色
     */
    public void setTitleBarBg(int color) {
        // Stored so that onResume can restore it; the status bar is updated only while the
        // fragment is attached.
        currentColor = color;
        mTitleBar.setBackgroundColor(color);
        if (null != getActivity()) {
            Utils.setStatusBar(getActivity(), true, color, true);
        }
    }

    @Override
    public boolean updateWeatherEngine(WeatherBean weatherBean, AirBean airBean) {

        // The base result is returned unchanged.
        boolean ok = super.updateWeatherEngine(weatherBean, airBean);
        if (!ok) {
            return ok;
        }

        return true;
    }

    private void registerCityIdAndToken(final String spaceId) {
        // Binds the given city id to the saved device token, with 1 as the third argument; success
        // records the binding in preferences and failure is ignored.
        BindCityAndTokenApi api = new BindCityAndTokenApi(spaceId, PreferenceUtil.getDeviceToken(getActivity()), 1);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {

            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                PreferenceUtil.saveDeviceBind(getContext(), true);
            }

            @Override
            public void onFail(String sign, String error) {
            }
        });
        api.execute();
    }

    private void refreshCityList(List<CityBean> cityList) {
        // A missing or empty current list is replaced outright, with no comparison.
        if (mCityList == null || mCityList.isEmpty()) {
            mCityList = cityList;
            notifyDataCity();
            return;
        }
        // The lists count as unchanged only if their sizes match and each pair shares city id and
        // name, with street also compared when both entries are local. A local entry whose street
        // changes from "A" to "B" forces a rebuild.
        boolean isConsistent = mCityList.size() == cityList.size();
        for (int i = 0; isConsistent && i < mCityList.size(); i++) {
            CityBean oldCity = mCityList.get(i);
            CityBean newCity = cityList.get(i);

            String oldStreet = oldCity.getStreet();
            String newStreet = newCity.getStreet();
            if (oldCity.isLocal() && newCity.isLocal()) {
                if (!TextUtils.equals(oldStreet, newStreet)) {
                    isConsistent = false;
                    break;
                }
            }
            if (!TextUtils.equals(oldCity.getCityId(), newCity.getCityId())
                    || !TextUtils.equals(oldCity.getCityName(), newCity.getCityName())) {
                isConsistent = false;
                break;
            }
        }
        // an unchanged list is only rebuilt after coming back to the foreground
        if (isConsistent && !isFront) {
            return;
        }
        mCityList = cityList;
        notifyDataCity();
        // Clearing isFront here means only the first refresh after a foreground return bypasses
        // the check.
        isFront = false;
    }

    private void notifyDataCity() {
        // Clears the fragment list passed to the weather adapter before one fragment per city is
        // added back.
        fragments.clear();
        if (null != mTitleAdapter) {
            // setData copies the cities and arms the adapter so that every existing title page is
            // recreated.
            mTitleAdapter.setData(mCityList);
            //must call again,otherwise error indicator
            mCircleIndicator.setUpWithViewPager(mTitleViewPager);
        }
        if (null != mHomeWeatherAdapter) {
            for (CityBean cityBean : mCityList) {
                mHomeWeatherAdapter.addFragment(HomeWeatherFragment.newInstance(cityBean));
            }
            // The offscreen limit equals the city count, so every city page stays alive instead of
            // being recreated on swipe.
            mWeatherViewPager.setOffscreenPageLimit(mCityList.size());
            // The weather pager takes the title pager's index so both show the same city after a
            // rebuild.
            mWeatherViewPager.setCurrentItem(mTitleViewPager.getCurrentItem());
            if (mCityList.size() > 0) {
                // The pending focus city is loaded if there is one, otherwise the current page's
                // city. The load waits 300 ms so the new fragments can attach first.
                int current = Math.min(mWeatherViewPager.getCurrentItem(), mCityList.size() - 1);
                CityBean cityBean = mFocusCity == null ? mCityList.get(current) : mFocusCity;
                mWeatherViewPager.postDelayed(() -> {
                    HomeWeatherFragment currentFragment = getCurrentFragment();
                    if (null != currentFragment) {
                        currentFragment.refreshData(true, cityBean);
                    }
                }, 300);
            }
        }
    }

    public HomeWeatherFragment getCurrentFragment() {
        // Casts the adapter's item at the current page; notifyDataCity adds only
        // HomeWeatherFragment instances.
        return (HomeWeatherFragment) mHomeWeatherAdapter.getItem(mWeatherViewPager.getCurrentItem());
    }

    /**
     * Builds one clickable title view per city, and tapping any title opens the city editor.
     */
    class TitlePagerAdapter extends PagerAdapter {
        List<CityBean> list = new ArrayList<>();
        /**
         * Number of pages still to report as POSITION_NONE after a data change.
         */
        int mCount;

        public void setData(List<CityBean> cityList) {
            if (cityList == null) {
                return;
            }
            list.clear();
            list.addAll(cityList);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public void notifyDataSetChanged() {
            // Arms mCount with the new size so the ViewPager's following getItemPosition calls
            // mark that many existing pages as gone and rebuild them with the new names.
            mCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Once the armed count is spent the default PagerAdapter result applies, which keeps
            // pages in place.
            if (mCount > 0) {
                mCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            RelativeLayout viewLayout = new RelativeLayout(getActivity());
            RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pm.addRule(RelativeLayout.CENTER_HORIZONTAL);
            pm.setMarginStart(20);
            TextView textView = new TextView(getActivity());
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.FILL_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setCompoundDrawablePadding(10);
            CityBean cityBean = list.get(position);
            if (cityBean.isLocal()) {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add, 0, 0, 0);
                // Local entries show the district, or the city when the district is empty,
                // followed by the street.
                String cityName = TextUtils.isEmpty(cityBean.getDistrict()) ? cityBean.getCityName() : cityBean.getDistrict();
                cityName += cityBean.getStreet();
                // Names longer than 9 characters keep their first 8 plus "..."; a 12-character
                // name becomes 8 characters and the ellipsis.
                if (cityName.length() > 9) {
                    cityName = cityName.subSequence(0, 8) + "...";
                }
                textView.setText(cityName);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add, 0, 0, 0);
                textView.setText(cityBean.getCityName());
            }
            viewLayout.addView(textView, pm);
            container.addView(viewLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Tapping any title opens the city editor under REQUEST_CODE_CITY.
            viewLayout.setOnClickListener(v -> startAddCity());
            return viewLayout;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // suffices.
            return arg0 == arg1;
        }
    }

    private void startAddCity() {
        startActivityForResult(new Intent(getActivity(), CityEditActivity.class), REQUEST_CODE_CITY);
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Sharing requires login; otherwise the login screen opens without a result callback.
        if (id == R.id.btn_share) { //share
            if (PreferenceUtil.getLoginStatus(getActivity())) {
                ToastUtils.show(R.string.caputure_screen);
                MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_HOME_SHARE");
                shareTakePicture();
            } else {
                Intent intent = new Intent(getActivity(), QuickLoginActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.btn_camera) {
            if (PreferenceUtil.getLoginStatus(getActivity())) {

                // Opens the image picker when all four permissions are already granted and
                // otherwise shows the explanation dialog; logged-out users go to login under
                // request 261.
                if (XXPermissions.isGranted(mContext, Permission.CAMERA, Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO, Permission.READ_MEDIA_AUDIO)) {
                    startShareCaptureImage();
                } else {
                    requestPermission(android.Manifest.permission.CAMERA, Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO, Permission.READ_MEDIA_AUDIO);
                }

            } else {
                Intent intent = new Intent(getActivity(), QuickLoginActivity.class);
                startActivityForResult(intent, 261);
            }
        } else if (id == R.id.btn_news) {
            MobclickAgent.onEvent(getContext(), "EVENT__COUNT_NEWS_CONTENT");
            // The news red dot is hidden as soon as news is opened.
            newsRedDot.setVisibility(View.GONE);
            Intent intent = new Intent(getActivity(), NewsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * permissions
     */
    private void requestPermission(String... permissions) {
        // Shows an explanation dialog with only the OK button visible, and OK starts the
        // XXPermissions request. onGranted opens the image picker without checking the all flag,
        // and denial does nothing.
        BaseDialog baseDialog = new BaseDialog(getActivity()) {
            @Override
            public void onCommitClick() {
                super.onCommitClick();
                XXPermissions.with(HomeFragment.this.getActivity()).permission(permissions).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        startShareCaptureImage();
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

    private void startShareCaptureImage() {
        MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_HOME_CAMERA");
        // Opens the multi-image picker with the camera shown, up to 9 images, select mode 1,
        // isSendResult false and ImageRenderActivity as the next screen, under request 264.
        Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 9);
        intent.putExtra("select_count_mode", 1);
        intent.putExtra("isSendResult", false);
        intent.putExtra("goto_next", ImageRenderActivity.class.getName());
        startActivityForResult(intent, 264);
    }

    /**
     * 截屏分享
     */
    private void shareTakePicture() {
        try {
            final int width = getView().getWidth();
            final int height = getView().getHeight();
            if (null != getMainActivity()) {
                // Renders the engine surface to weather.png in the external cache at the fragment
                // view's size; nothing happens when there is no main activity.
                getMainActivity().captureEngineScreen(0, 0, width, height, requireActivity().getExternalCacheDir() + "/weather.png", new ScreenCapture.IScreenCaptureCallback() {
                    @Override
                    public void onScreenCaptured(String pFilePath) {
                        try {
                            // The share image is built in layers: the engine capture at the
                            // origin, then a capture of the fragment's view tree drawn over it,
                            // then a bottom strip from Tools.addShareBottomBitmap. Each source
                            // bitmap is recycled right after it is drawn.
                            Bitmap shareBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                            Bitmap mBitmap = BitmapFactory.decodeFile(pFilePath);
                            Canvas canvas = new Canvas(shareBitmap);
                            Paint mPaint = new Paint();
                            mPaint.setAntiAlias(true);
                            canvas.drawBitmap(mBitmap, 0, 0, mPaint);
                            mBitmap.recycle();
                            Bitmap topView = UmengLoginShare.captureView(requireView(), width, height);
                            canvas.drawBitmap(topView, 0, 0, mPaint);
                            topView.recycle();
                            shareBitmap = Tools.addShareBottomBitmap(App.getInstance(), shareBitmap);
                            realShare(shareBitmap, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            String error = getString(R.string.error_caputure_failed) + (e instanceof FileNotFoundException ? ", " + getString(R.string.alert_permission_write_external) : "");
                            realShare(null, error);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            String error = getString(R.string.error_caputure_failed) + (e instanceof FileNotFoundException ? ", " + getString(R.string.alert_permission_write_external) : "");
                            realShare(null, error);
                        }
                    }

                    @Override
                    public void onScreenCaptureFailed(String pFilePath, Exception pException) {
                        // A FileNotFoundException adds the write-permission hint to the failure
                        // message.
                        String error = getString(R.string.error_caputure_failed) + (pException instanceof FileNotFoundException ? ", " + getString(R.string.alert_permission_write_external) : "");
                        realShare(null, error);
                    }
                });
            }

        } catch (Throwable e) {
            e.printStackTrace();
            ToastUtils.show(R.string.error_caputure_failed);
        }
    }

    /**
     * 实际分享
     */
    private void realShare(final Bitmap shareBitmap, final String error) {
        // Posted to rootView so the toast or share board runs on the UI thread, whichever thread
        // the capture callback used; a non-empty error only shows a toast.
        rootView.post(() -> {
            if (!TextUtils.isEmpty(error)) {
                ToastUtils.show(error);
                return;
            }
            StringBuilder text = new StringBuilder();
            HomeWeatherFragment homeWeatherFragment = getCurrentFragment();
            if (null != homeWeatherFragment) {
                // The share text is the current page's own text followed by a fixed hashtag and
                // caption.
                homeWeatherFragment.addShareText(text);
            }

            text.append("#蔚蓝地图#").append(" 48小时空气质量变化详见：");

            UmengLoginShare.ShowShareBoard2(getActivity()
                    , shareBitmap
                    , "http://www.share.example/PhoneShare/Share.aspx"
                    , "蔚蓝地图"
                    , text.toString()
                    , 2, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            // The share bitmap is recycled once the board reports a result, an
                            // error or a cancel; onStart leaves it alone.
                            BitmapUtils.recycleBitmap(shareBitmap);

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            BitmapUtils.recycleBitmap(shareBitmap);

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            BitmapUtils.recycleBitmap(shareBitmap);

                        }
                    });
        });
    }

    private void loadAdsWindow() {
        GetAdsWindowApi api = new GetAdsWindowApi();
        api.setCallback(new BaseApi.INetCallback<AdsBean>() {
            @Override
            public void onSuccess(String sign, AdsBean adsBean) {
                try {
                    // AdsFragment.shouldShow decides from the ad's openNum whether the ad appears
                    // as a dialog in the child fragment manager; exceptions are printed, and
                    // request failures are ignored.
                    if (AdsFragment.shouldShow(adsBean.openNum)) {
                        AdsFragment adsFragment = new AdsFragment();
                        adsFragment.setAds(adsBean);
                        adsFragment.show(getChildFragmentManager(), "AdsFragment");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String sign, String error) {
            }
        });
        api.execute();
    }

    public boolean isMiniTitleShowing() {
        // The compact header counts as showing only at translation 0; any other offset counts as
        // hidden.
        return mMiniWeatherLayout.getTranslationY() == 0;
    }

    public void setMiniTitle(String city, WeatherBean weatherData, AirBean aqiData) {
        mMiniCity.setText(city);
        if (weatherData != null) {
            mMiniWeather.setText(String.format("%s℃", weatherData.currentTemp));
            // The icon is looked up by resource name, so weather number 4 maps to type 4 and loads
            // weather_icon_title_4; parseInt throws for a non-numeric weather number.
            String weatherName = "weather_icon_title_" + getWeatherType(Integer.parseInt(weatherData.getWeatherNum()));
            int resId = App.getInstance().getResources().getIdentifier(weatherName, "drawable", App.getInstance().getPackageName());
            mMiniWeatherIcon.setImageResource(resId);
            mMiniWeatherIcon.setColorFilter(Color.WHITE);
        }
        if (aqiData != null) {
            // The AQI label is the string resource of the item returned by findAItem.
            mMiniAQI.setText(getString(aqiData.findAItem().getFullResId()));
        }
    }

    public void setMiniTitleClickListener(View.OnClickListener listener) {
        mMiniWeatherLayout.setOnClickListener(listener);
    }

    @Override
    public void handleAction(int action, Bundle data) {
    }

    @Override
    public boolean receiveAction(int action) {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public boolean isChina(double latitude, double longtitude) {
        // Delegates to AMap's CoordinateConverter.isAMapDataAvailable for these coordinates;
        // getCityInfoFromWeb uses the answer to pick a lookup endpoint.
        return CoordinateConverter.isAMapDataAvailable(latitude, longtitude);
    }

    private void startService() {
    }

    public int getWeatherType(int weatherType) {
        // Maps a weather number to an icon type from 1 to 19, grouping several numbers per type;
        // 8, 19, 22 and 32 all give 6, and any number not listed gives 0.
        switch (weatherType) {
            case 0:
                weatherType = 1;
                break;
            case 1:
                weatherType = 2;
                break;
            case 2:
                weatherType = 3;
                break;
            case 3:
            case 4:
                weatherType = 4;
                break;
            case 7:
            case 21:
                weatherType = 5;
                break;
            case 8:
            case 19:
            case 22:
            case 32:
                weatherType = 6;
                break;
            case 9:
            case 23:
                weatherType = 7;
                break;
            case 10:
            case 11:
            case 12:
            case 24:
            case 25:
                weatherType = 8;
                break;
            case 53:
                weatherType = 9;
                break;
            case 31:
            case 64:
                weatherType = 10;
                break;
            case 14:
            case 26:
                weatherType = 11;
                break;
            case 13:
            case 15:
            case 27:
            case 33:
                weatherType = 12;
                break;
            case 16:
            case 17:
            case 28:
                weatherType = 13;
                break;
            case 6:
                weatherType = 14;
                break;
            case 30:
                weatherType = 15;
                break;
            case 60:
                weatherType = 16;
                break;
            case 20:
            case 29:
                weatherType = 17;
                break;
            case 5:
                weatherType = 18;
                break;
            case 18:
            case 57:
            case 58:
                weatherType = 19;
                break;
            default:
                weatherType = 0;
        }
        return weatherType;
    }
}
