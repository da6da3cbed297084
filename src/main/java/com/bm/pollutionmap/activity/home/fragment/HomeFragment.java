/*
 * Runs the home screen, which has a title pager of city names and a weather pager of per-city
 * child fragments, and keeps both pagers on the same index. The city list is read from the session
 * store, then replaced by a network fetch and by a one-time location fix. When a located (local)
 * city exists it sits at index 0. setCities rebuilds both pagers only when the ids or the local
 * street actually change. onActivityResult handles results from city editing, login, permission,
 * image selection and rendering, and can hand a result to a child fragment instead. The share
 * button combines a map capture with a capture of this view and passes the saved file to the share
 * helper.
 */
package com.bm.pollutionmap.activity.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bm.pollutionmap.activity.MainActivity;
import com.bm.pollutionmap.activity.imageselect.ImageSelectHandler;
import com.bm.pollutionmap.activity.appwidget.AirAppWidgetService;
import com.bm.pollutionmap.activity.appwidget.NotificationService;
import com.bm.pollutionmap.activity.home.BaseActivity;
import com.galbenia.activity.ui.home.city.CityEditActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.bm.pollutionmap.activity.permission.PermissionRequestActivity;
import com.bm.pollutionmap.activity.share.EditableActivity;
import com.galbenia.activity.ui.share.ImageRenderActivity;
import com.bm.pollutionmap.activity.share.ShareSSActivity;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.bean.Pictures;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.bean.WeatherInfo;
import com.bm.pollutionmap.bean.AirDataBean;
import com.bm.pollutionmap.db.DraftDb;
import com.bm.pollutionmap.http.ApiUrls;
import com.bm.pollutionmap.http.api.AirListApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.CityApi;
import com.bm.pollutionmap.http.api.CityListApi;
import com.bm.pollutionmap.imageselector.MultiImageSelectorActivity;
import com.bm.pollutionmap.util.ImageFileUtil;
import com.bm.pollutionmap.util.UserSession;
import com.bm.pollutionmap.util.ShareUtil;
import com.bm.pollutionmap.util.ToastUtil;
import com.bm.pollutionmap.util.CommonUtil;
import com.bm.pollutionmap.view.BaseDialog;
import com.galbenia.activity.R;
import com.mob.tools.utils.BitmapHelper;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;
import org.andengine.entity.util.ScreenCapture;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Each fragment method that touches weatherViewPager, titleBar or blurImage needs onCreateView to
 * have run first, because those fields are only assigned there.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout rootLayout;
    private ViewGroup titleBar;
    private ViewPager titleViewPager;
    private ViewPager weatherViewPager;
    private CirclePageIndicator circleIndicator;
    private TitlePagerAdapter titleAdapter;
    private HomePagerAdapter weatherAdapter;
    private ImageView blurImage;
    /**
     * City picked in the city editor (request 1). onResume consumes it to move the pager, and
     * refreshPages loads it instead of the first city while it is still set.
     */
    private CityBean pendingCity;
    /**
     * Current page list that both adapters were last given. Page index i in either pager
     * corresponds to cities.get(i).
     */
    private List<CityBean> cities;
    /**
     * Located city, or the default city after a failed fix. cityReceiver uses it to refresh server
     * data.
     */
    private CityBean currentCity;
    private ImageSelectHandler imageSelectHandler;
    private int mOffset;
    /**
     * When set, results whose request code equals resultRequestCode go to this fragment and skip
     * the switch in onActivityResult.
     */
    Fragment resultFragment;
    int resultRequestCode;
    /**
     * When non-null, every setCities call pushes this holder to all weather child fragments,
     * whether or not the pages were rebuilt.
     */
    ResultUrl pendingUpdate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here with the application context and unregistered in onDestroy. The two
        // calls must stay paired so the receiver does not outlive the fragment.
        IntentFilter filter = new IntentFilter("com.bm.pollutionmap.action.JPUSH_REGISTER");
        LocalBroadcastManager.getInstance(App.getInstance()).registerReceiver(cityReceiver, filter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without fine location the one-time fix cannot succeed. The permission screen is opened
        // for request 272, and its OK result restarts location and the background services.
        if (!PermissionRequestActivity.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            Intent intent = new Intent(getActivity(), PermissionRequestActivity.class);
            intent.putExtra("permission", Manifest.permission.ACCESS_FINE_LOCATION);
            intent.putExtra("message", "由于无法获取位置权限, 蔚蓝地图无法定位, 请开启权限: 设置-应用-蔚蓝地图-权限-位置信息");
            startActivityForResult(intent, 272);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        rootLayout = (RelativeLayout) view;
        titleBar = (ViewGroup) view.findViewById(R.id.main_title);
        view.findViewById(R.id.btn_share).setOnClickListener(this);
        view.findViewById(R.id.btn_camera).setOnClickListener(this);
        titleViewPager = (ViewPager) view.findViewById(R.id.title_viewpager);
        circleIndicator = (CirclePageIndicator) view.findViewById(R.id.circle_indicator);
        titleAdapter = new TitlePagerAdapter();
        titleViewPager.setAdapter(titleAdapter);
        circleIndicator.setViewPager(titleViewPager);
        circleIndicator.setOnPageChangeListener(titlePageListener);
        weatherViewPager = (ViewPager) view.findViewById(R.id.weather_viewpager);
        weatherAdapter = new HomePagerAdapter(getChildFragmentManager(), getActivity());
        weatherViewPager.setAdapter(weatherAdapter);
        weatherViewPager.setOnPageChangeListener(weatherPageListener);

        blurImage = (ImageView) view.findViewById(R.id.weather_blur_image);
        // Builds the list in three steps from fastest to slowest. Stored cities with the stored
        // local city prepended show at once, then the location fix and the network fetch each
        // replace the list when they finish.
        List<CityBean> list = UserSession.getCityList(getActivity());
        addLocalCity(list);
        setCities(list);
        startLocation();
        // needHomeGuide is true only until the guide has been shown. The flag is cleared before
        // showGuide runs, so the guide appears once.
        boolean ready = UserSession.needHomeGuide(getActivity());
        fetchCities(!ready);
        if (ready) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The 500 ms delay lets the layout settle. If the fragment is hidden by then,
                    // the guide is skipped but the flag stays set, so it is tried again on the
                    // next view creation.
                    if (isShowing()) {
                        UserSession.setNeedHomeGuide(getActivity(), false);
                        ((MainActivity) getActivity()).showGuide(new int[]{R.drawable.guide_home}, 0, new BaseActivity.GuideListener() {
                            @Override
                            public void onFinish() {
                                onGuideFinished();
                            }
                        });
                    } else {
                        onGuideFinished();
                    }
                }
            }, 500L);
        }
        return view;
    }

    /**
     * Mutates the given list in place. It inserts the stored local city at index 0 only when one
     * has been saved, so callers must pass a modifiable list.
     */
    private void addLocalCity(List<CityBean> list) {
        CityBean city = UserSession.getLocalCity(getActivity());
        if (city != null) {
            list.add(0, city);
        }
    }

    private void onGuideFinished() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(App.getInstance()).unregisterReceiver(cityReceiver);
    }

    /**
     * Passes true and the shared locationListener to the base class. The listener stops location
     * on its first callback, success or failure.
     */
    public void startLocation() {
        requestLocation(true, locationListener);
    }

    BroadcastReceiver cityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Triggered by the broadcast registered in onCreate. It re-sends the current city to
            // the server, if one is known, and reloads the city list.
            if (currentCity != null) {
                refreshCityData(currentCity.getCityId());
            }
            fetchCities(false);
        }
    };

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // An error code of 0 means success. Any other code, or a null location, falls back to
            // the default city through useStoredCity.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                stopLocation();
                String city = aMapLocation.getCity();
                aMapLocation.getAdCode();
                // Strips the listed one-character suffixes so the name matches the app's city
                // lookup. Every occurrence is removed, not just a trailing one.
                city = city.replace("市", "").replace("区", "").replace("县", "").replace("盟", "");
                currentCity = App.getInstance().findCityByName(city);
                if (currentCity == null) {
                    Log.d("HomeFragment", "location success, but can not find city in db");
                    useStoredCity();
                } else {
                    currentCity.setLocal(true);
                    currentCity.setLongitude(aMapLocation.getLongitude());
                    currentCity.setLatitude(aMapLocation.getLatitude());
                    currentCity.setProvince(aMapLocation.getProvince());
                    currentCity.setDistrict(aMapLocation.getDistrict());
                    currentCity.setAdcode(aMapLocation.getAdCode());
                    String street = aMapLocation.getStreet();
                    // Cuts the street at its first "靠近" so only the text before it is kept. For
                    // example, a street of 14 characters with the marker at index 5 becomes its
                    // first 5 characters.
                    if (!TextUtils.isEmpty(street) && street.contains("靠近")) {
                        street = street.substring(0, street.indexOf("靠近"));
                    }
                    currentCity.setStreet(street);
                    currentCity.setAddress(aMapLocation.getAddress());
                    // Overwrites the matched name with the raw name from the location service, so
                    // the title shows the unstripped form.
                    currentCity.setCityName(aMapLocation.getCity());
                    UserSession.saveLocalCity(getActivity(), currentCity);
                    refreshCityData(currentCity.getCityId());
                    // Rebuilds from the stored list rather than the current one, so any earlier
                    // local entry is dropped and the fresh fix becomes index 0.
                    List<CityBean> list = UserSession.getCityList(getActivity());
                    list.add(0, currentCity);
                    setCities(list);
                }
            } else {
                stopLocation();
                useStoredCity();
            }
        }
    };

    /**
     * Used when the fix fails or the city is not found. It saves the app default city as the local
     * city, so later addLocalCity calls prepend it too.
     */
    private void useStoredCity() {
        currentCity = App.getInstance().getDefaultCity();
        UserSession.saveLocalCity(getActivity(), currentCity);
        List<CityBean> list = UserSession.getCityList(getActivity());
        list.add(0, currentCity);
        setCities(list);
        refreshCityData(currentCity.getCityId());
    }

    /**
     * On success the fetched list is saved to the session before the local city is prepended, so
     * the stored list never contains the local entry. On failure the pages keep their previous
     * list.
     */
    private void fetchCities(boolean showLoading) {
        showProgress();
        CityListApi api = new CityListApi("0", "0", 0);
        api.setCallback(new BaseApi.ApiCallback<List<CityBean>>() {
            @Override
            public void onSuccess(String msg, List<CityBean> result) {
                hideProgress();
                UserSession.saveCityList(getActivity(), result);
                addLocalCity(result);
                setCities(result);
                loadAirStatus();
            }

            @Override
            public void onFail(String code, String msg) {
                hideProgress();
            }
        });
        api.execute();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is checked because onShow also calls resumeUpdates. This avoids resuming
        // updates while the fragment is hidden.
        if (isVisible()) {
            resumeUpdates();
        }
        // Re-reads the stored list, because the city editor may have changed it while this screen
        // was paused.
        List<CityBean> list = UserSession.getCityList(getActivity());
        addLocalCity(list);
        setCities(list);
        // goto city selected
        if (pendingCity != null) {
            if (!pendingCity.isLocal()) {
                // The search starts at 1 when a local city occupies index 0, so a non-local pick
                // never matches the local entry even if both share an id. If no id matches, the
                // pager stays where it is.
                boolean hasLocal = cities.size() > 0 && cities.get(0).isLocal();
                for (int i = hasLocal ? 1 : 0; i < cities.size(); i++) {
                    if (cities.get(i).getCityId().equals(pendingCity.getCityId())) {
                        weatherViewPager.setCurrentItem(i);
                        break;
                    }
                }
            } else {
                weatherViewPager.setCurrentItem(0);
            }
            // Cleared only after onResume has used it. The setCities call just above may already
            // have queued a refreshPages load with it.
            pendingCity = null;
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        resumeUpdates();
    }

    @Override
    public void onHide() {
        super.onHide();
        pauseUpdates();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseUpdates();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child fragment that used startFragmentForResult receives the raw result. The switch
        // below is skipped for that code.
        if (resultFragment != null && requestCode == resultRequestCode) {
            resultFragment.onActivityResult(resultRequestCode, resultCode, data);
            return;
        }
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    pendingCity = (CityBean) data.getSerializableExtra("city");
                }
                break;
            // Image data from request 259 is passed on unchanged to the render screen, whose OK
            // result comes back as request 264 and opens the share screen.
            case 259:
                if (resultCode == Activity.RESULT_OK) {
                    data.setClass(getActivity(), ImageRenderActivity.class);
                    startActivityForResult(data, 264);
                }
                break;
            case 264:
                if (resultCode == Activity.RESULT_OK) {
                    getMapHost().setAction("share");
                    startActivity(new Intent(getActivity(), ShareSSActivity.class));
                }
                break;
            case 261:
                // Request 261 is the login screen started from the camera button. The camera flow
                // continues only if the user is now logged in, whatever the result code.
                if (UserSession.isLogin(getActivity())) {
                    startCameraFlow();
                }
                break;
            case 265: {
                // Selected file paths come back in "select_result". The handler is created once,
                // on first use, with the hosting activity.
                if (data != null) {
                    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    if (imageSelectHandler == null) {
                        imageSelectHandler = new ImageSelectHandler((BaseActivity) getActivity());
                    }
                    imageSelectHandler.handleImages(paths);
                }
                break;
            }
            case 272: {
                if (resultCode == Activity.RESULT_OK) {
                    startLocation();
                    Intent intent = new Intent(getActivity(), AirAppWidgetService.class);
                    intent.setAction("com.bm.pollutionmap.action.UPDATE_WEB");
                    getContext().startService(intent);
                    intent = new Intent(getActivity(), NotificationService.class);
                    intent.setAction("com.bm.pollutionmap.action.NOTIFICATION_UPDATE");
                    getContext().startService(intent);
                }
                break;
            }
        }
    }


    /**
     * Lets a child fragment start an activity from this fragment and still get the result. Only
     * one fragment and code are remembered, and a later call replaces them.
     */
    public void startFragmentForResult(Fragment fragment, Intent intent, int requestCode) {
        resultFragment = fragment;
        resultRequestCode = requestCode;
        startActivityForResult(intent, requestCode);
    }

    public void setTitleBackground(int color) {
        titleBar.setBackgroundColor(color);
    }

    int blurAlpha = 0;

    /**
     * Stores the value in blurAlpha as well as applying it. The value is passed straight to
     * setImageAlpha, whose range is 0 to 255.
     */
    public void setBlurAlpha(int alpha) {
        blurAlpha = alpha;
        blurImage.setImageAlpha(alpha);
    }

    ViewPager.OnPageChangeListener weatherPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {
            // Keeps the title pager in step. The two listeners do not loop, because selecting the
            // page that is already current does not fire onPageSelected again.
            titleViewPager.setCurrentItem(position);
            HomeWeatherFragment fragment = getCurrentWeatherFragment();
            if (fragment != null) {
                fragment.onSelected();
            }
            // The weather fragment found at selection time loads its city 300 ms later with false
            // as its first argument, which lets the page swipe finish first.
            weatherViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (fragment != null) {
                        fragment.loadCity(false, cities.get(position));
                    }
                }
            }, 300);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public boolean onWeatherLoaded(WeatherBean bean, WeatherInfo info) {
        return super.onWeatherLoaded(bean, info);
    }

    ViewPager.OnPageChangeListener titlePageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Turns a swipe on the city-name pager into the same page change on the weather pager.
            weatherViewPager.setCurrentItem(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Stores the offset for getOffset and forwards it to every weather child fragment that
     * currently exists.
     */
    public void setOffset(int offset) {
        mOffset = offset;
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f instanceof HomeWeatherFragment) {
                ((HomeWeatherFragment) f).applyOffset(offset);
            }
        }
    }

    public int getOffset() {
        return mOffset;
    }

    /**
     * Fire-and-forget: no callback is set, so nothing here reacts to its outcome.
     */
    private void refreshCityData(String cityId) {
        new CityApi.CityRefreshTask(cityId, UserSession.getUserId(getActivity()))
                .execute();
    }

    /**
     * Text-only pager of city names, with one tap target per page that opens the city editor for
     * request 1.
     */
    class TitlePagerAdapter extends PagerAdapter {

        /**
         * Holds its own copy of the list, refilled by updateCities, so later changes to the
         * caller's list do not affect it until the next update.
         */
        List<CityBean> cities = new ArrayList<>();


        public void updateCities(List<CityBean> citys) {
            // A null argument is ignored, so the pages keep their previous names.
            if (citys != null) {
                cities.clear();
                cities.addAll(citys);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return cities == null ? 0 : cities.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Number of upcoming getItemPosition calls that should report POSITION_NONE. It is set to
         * the page count each time the data changes.
         */
        int pendingCount;

        @Override
        public void notifyDataSetChanged() {
            pendingCount = getCount();
            super.notifyDataSetChanged();
        }

        // forces every existing page to be recreated after a data change
        @Override
        public int getItemPosition(Object object) {
            // Example: with 3 cities, the next 3 position queries return POSITION_NONE and those
            // pages are rebuilt. Later queries fall back to the default answer,
            // POSITION_UNCHANGED.
            if (pendingCount > 0) {
                pendingCount--;
                return POSITION_NONE;
            } else {
                return super.getItemPosition(object);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RelativeLayout relLayout = new RelativeLayout(getActivity());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            TextView text = new TextView(getActivity());
            text.setSingleLine();
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setTextColor(0xffffffff);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            text.setLayoutParams(params);
            text.setCompoundDrawablePadding(10);
            // A local page shows an icon and the city name plus street. This can be long, so it is
            // shortened.
            if (cities.get(position).isLocal()) {
                text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_icon_local, 0, 0, 0);
                String textString = cities.get(position).getCityName() + cities.get(position).getStreet();
                // Strings longer than 9 characters keep their first 8 and get "..." added. For
                // example, 12 characters become 8 plus the dots, while exactly 9 are shown in
                // full.
                if (textString.length() > 9) {
                    text.setText(textString.subSequence(0, 8) + "...");
                } else {
                    text.setText(textString);
                }
            } else {
                text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                text.setText(cities.get(position).getCityName());
            }
            relLayout.addView(text);
            container.addView(relLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CityEditActivity.class);
                    startActivityForResult(intent, 1);
                }
            });
            return relLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Finds the weather fragment for the current page by its tag. It returns null if that page's
     * fragment has not been added yet, and callers check for that.
     */
    public HomeWeatherFragment getCurrentWeatherFragment() {
        int currentItem = weatherViewPager.getCurrentItem();
        String name = makeFragmentName(weatherViewPager.getId(), currentItem);
        HomeWeatherFragment fragment = (HomeWeatherFragment) getChildFragmentManager().findFragmentByTag(name);
        return fragment;
    }

    /**
     * Builds the tag "android:switcher:<viewId>:<id>", the format FragmentPagerAdapter uses for
     * its fragments. The lookup above only works when the weather adapter tags its fragments this
     * way.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                // Sharing requires login. A logged-out tap opens the login screen without a
                // request code, so the share does not resume after login.
                if (UserSession.isLogin(getActivity())) {
                    ToastUtil.show(getActivity(), "正在截屏");
                    MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_HOME_SHARE");
                    captureScreen();
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.btn_camera:
                final Pictures pictures = DraftDb.getDraft();
                // A saved draft takes priority. Confirm reopens the draft for editing, while
                // cancel deletes it and then runs the same login check as a tap with no draft.
                if (pictures != null) {
                    BaseDialog dialog = new BaseDialog(getActivity()) {
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            EditableActivity.start(getActivity(), pictures);

                        }

                        @Override
                        public void onCancel() {
                            super.onCancel();
                            DraftDb.deleteDraft();
                            if (UserSession.isLogin(getActivity())) {
                                startCameraFlow();
                            } else {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                // Starting login for request 261 lets onActivityResult continue
                                // into the camera flow once login succeeds.
                                startActivityForResult(intent, 261);
                            }
                        }
                    };
                    dialog.setTitle(getString(R.string.draft));
                    dialog.setCancelVisible(true);
                    dialog.setConfirmVisible(true);
                    dialog.setConfirmText(getString(R.string.alert_resend));
                    dialog.setContent(getString(R.string.alert_resend_share));
                    dialog.show();
                    break;
                }

                if (UserSession.isLogin(getActivity())) {
                    startCameraFlow();
                } else {
                    Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intentLogin, 261);
                }
                break;
        }
    }

    private void startCameraFlow() {
        openImageSelector();
    }

    /**
     * Opens the multi-image picker with the camera shown and a limit of 9 images. The picker is
     * told to go on to the render screen, and its result arrives as request 264.
     */
    private void openImageSelector() {
        MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_HOME_CAMERA");
        Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 9);
        intent.putExtra("select_count_mode", 1);
        intent.putExtra("isSendResult", false);
        intent.putExtra("goto_next", ImageRenderActivity.class.getName());
        startActivityForResult(intent, 264);
    }

    private void captureScreen() {
        try {
            // Width and height are read once and reused, so the map capture, the view capture and
            // the blank output bitmap all share the same size.
            final int width = getView().getWidth();
            final int height = getView().getHeight();
            if (getMapHost() != null) {
                getMapHost().capture(0, 0, width, height, ApiUrls.IMAGE_DIR + "/weather.png", new ScreenCapture.IScreenCaptureCallback() {
                    @Override
                    public void onScreenCaptured(String path) {
                        try {
                            // Draws the map capture first and this fragment's view on top of it.
                            // Each source bitmap is recycled as soon as it has been drawn.
                            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                            Bitmap andengineBitmap = BitmapFactory.decodeFile(path);
                            Canvas canvas = new Canvas(bitmap);
                            Paint paint = new Paint();
                            paint.setAntiAlias(true);
                            canvas.drawBitmap(andengineBitmap, 0, 0, paint);
                            andengineBitmap.recycle();
                            Bitmap layoutBitmap = BitmapHelper.captureView(getView(), width, height);
                            canvas.drawBitmap(layoutBitmap, 0, 0, paint);
                            layoutBitmap.recycle();
                            // The share footer is added to the combined image before it is saved
                            // as capture.png. The saved path is what gets shared.
                            bitmap = CommonUtil.addShareBottomBitmap(App.getInstance(), bitmap);
                            ImageFileUtil imageFileUtil = ImageFileUtil.getInstance();
                            String storedPath = imageFileUtil.saveBitmap(bitmap, "capture.png");
                            onCaptureDone(storedPath, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            String msg = "截屏失败" + (e instanceof FileNotFoundException ? ", 请允许读写磁盘权限" : "");
                            onCaptureDone("", msg);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                            String msg = "截屏失败" + (throwable instanceof FileNotFoundException ? ", 请允许读写磁盘权限" : "");
                            onCaptureDone("", msg);
                        }
                    }

                    @Override
                    public void onScreenCaptureFailed(String path, Exception e) {
                        String msg = "截屏失败" + (e instanceof FileNotFoundException ? ", 请允许读写磁盘权限" : "");
                        onCaptureDone("", msg);
                    }
                });
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            ToastUtil.show(getActivity(), "截屏失败");
        }
    }

    /**
     * Posts to the root view so the toast and share run on the UI thread whatever thread the
     * capture callback used. The share text comes from the current weather page, or is empty when
     * no page fragment is found.
     */
    private void onCaptureDone(final String path, final String msg) {
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.show(getActivity(), msg);
                }
                StringBuilder sb = new StringBuilder();
                HomeWeatherFragment fragment = getCurrentWeatherFragment();
                if (fragment != null) {
                    fragment.appendShareText(sb);
                }
                ShareUtil.share(getActivity(), path, "蔚蓝地图", sb.toString());
            }
        });
    }

    /**
     * Clears the global flag first so later loadAirStatus calls do nothing, then hides the air
     * status on the weather fragments that already exist.
     */
    public void refreshWeatherFragments() {
        App.showAirStatus = false;
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f instanceof HomeWeatherFragment) {
                ((HomeWeatherFragment) f).hideAirStatus();
            }
        }
    }

    /**
     * Mutable holder that applyUpdate passes to the weather child fragments.
     */
    public static class ResultUrl {
        public String url;
    }

    private void loadAirStatus() {
        // Runs only while the global flag is on, the fragment is attached and the version code is
        // above 86. It is called after each successful city fetch.
        if (App.showAirStatus && getActivity() != null && CommonUtil.getVersionCode(getActivity()) > 86) {
            AirListApi api = new AirListApi();
            api.setCallback(new BaseApi.ApiCallback<List<AirDataBean>>() {
                @Override
                public void onSuccess(String msg, List<AirDataBean> result) {
                    // On failure the previously stored current air data is used instead, so the
                    // pages still get a value when one was stored before.
                    UserSession.saveAirList(getActivity(), result);
                    updateWeather(UserSession.getCurrentAirData(getActivity()));
                }

                @Override
                public void onFail(String code, String msg) {
                    updateWeather(UserSession.getCurrentAirData(getActivity()));
                }
            });
            api.execute();
        }
    }

    private void updateWeather(AirDataBean bean) {
        // A null bean leaves the fragments untouched.
        if (bean != null) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment f : fragments) {
                    if (f instanceof HomeWeatherFragment) {
                        ((HomeWeatherFragment) f).setAirData(bean);
                    }
                }
            }
        }
    }


    private void applyUpdate(ResultUrl resultUrl) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f instanceof HomeWeatherFragment) {
                    ((HomeWeatherFragment) f).setResultUrl(resultUrl);
                }
            }
        }
    }

    private void setCities(List<CityBean> newCities) {
        boolean needRefresh = false;
        // refresh only when the city ids or the local street changed
        if (cities == null || cities.isEmpty()) {
            // An empty or unset current list always triggers a rebuild, even if the new list is
            // also empty.
            needRefresh = true;
        } else if (cities.size() != newCities.size()) {
            needRefresh = true;
        } else {
            for (int i = 0; i < cities.size(); i++) {
                CityBean oldCity = cities.get(i);
                CityBean newCity = newCities.get(i);
                String oldStreet = oldCity.getStreet();
                String newStreet = newCity.getStreet();
                // The street is compared only when both entries at the same index are local, since
                // it appears only in local titles. For example, moving to a new street in the same
                // city still rebuilds the titles.
                if (oldCity.isLocal() && newCity.isLocal() && !TextUtils.equals(oldStreet, newStreet)) {
                    needRefresh = true;
                    break;
                }
                if (!oldCity.getCityId().equals(newCity.getCityId())) {
                    needRefresh = true;
                    break;
                }
            }
        }
        if (needRefresh) {
            // Keeps a reference to the caller's list rather than a copy, so the list object passed
            // in becomes the one used for page lookups.
            cities = newCities;
            refreshPages();
        }
        if (pendingUpdate != null) {
            applyUpdate(pendingUpdate);
        }
    }

    private void refreshPages() {
        if (titleAdapter != null) {
            titleAdapter.updateCities(cities);
        }
        if (weatherAdapter != null) {
            weatherAdapter.setCityList(cities);
            // Sets the offscreen limit to the city count so every city page stays alive. This
            // keeps setOffset, updateWeather and applyUpdate able to reach all of them through the
            // child fragment manager.
            weatherViewPager.setOffscreenPageLimit(cities.size());
            if (cities.size() > 0) {
                // Loads the pending city if one is waiting, otherwise the first city. The call
                // uses true, unlike the false used on swipes, and waits 300 ms so the rebuilt
                // fragments exist before getCurrentWeatherFragment looks them up.
                final CityBean rc = pendingCity == null ? cities.get(0) : pendingCity;
                weatherViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HomeWeatherFragment fragment = getCurrentWeatherFragment();
                        if (fragment != null) {
                            fragment.loadCity(true, rc);
                        }
                    }
                }, 300);
            }
        }
    }
}
