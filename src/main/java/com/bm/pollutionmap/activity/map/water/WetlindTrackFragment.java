/*
 * Records a walking track on an AMap map, shows nearby photos on it, and submits the finished
 * track to the server; given a track id argument it instead loads and displays a stored track. In
 * recording mode, location fixes arrive as AMapLocation events on EventBus. uploadMap filters each
 * fix and appends it to trailList and allTrilList, draws the new segment and stores its length in
 * distanceList. submitLat pushes pending points in batches. A long press on the end button runs
 * end(), which either offers to keep recording or does a final push, then opens a naming sheet;
 * submitting it chains a map screenshot upload into the final submit. Saved instance state, or the
 * server's last unsubmitted track, lets a recording continue after the fragment is recreated.
 */
package com.bm.pollutionmap.activity.map.water;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.LastNotSubmitBean;
import com.bm.pollutionmap.bean.PhotoBean;
import com.bm.pollutionmap.bean.TrailDetailBean;
import com.bm.pollutionmap.bean.WaterWetLandBean;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.bean.WetBobao_Info;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.DistrictBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.ApiBaiduUtils;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GetAQIInfoApi;
import com.bm.pollutionmap.http.api.GetWeatherInfoByCityIdApi;
import com.bm.pollutionmap.service.LocationHelperService;
import com.bm.pollutionmap.service.LocationService;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BaseTimer;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.SensorManagerUtils;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.event.Event;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.CirclePercentBar;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.homepage.UserInfoShaiShaiActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.mine.dynamic.TrackListActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 污水湿地记录
 * 1.分块保存上传轨迹点
 * 2.恢复位置
 * 4.非提交状态再次开启会合并数据
 *
 */
public class WetlindTrackFragment extends BaseFragment implements View.OnClickListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {
    private TextureMapView mapView;
    private AMap aMap;
    private TextView tv_end;
    private ImageView sanjiao;
    private TextView guiji_len, guiji_photo;
    private ImageView img_photo, img_start, img_pause, img_end;
    private LinearLayout pause_end_linear;
    private View mRootView;
    private LinearLayout wet_distance_photo_linear;
    CirclePercentBar circlePercentBar;
    private String userId;
    private View signal_linear;
    private TextView signal_count;

    /**
     * Argument key for a stored track id; when the argument is non-empty the fragment displays
     * that track instead of recording.
     */
    public static final String TRAILID = "id";
    /**
     * Gates recording in uploadMap. It is cleared while the user has paused, while the camera is
     * open and once the naming sheet appears; the camera, crop and event paths set it again unless
     * isGO is set.
     */
    private boolean isStart = false;
    /**
     * Set when the user accepts restoring the last unsubmitted track. It suppresses a second start
     * marker on the first new fix and lets end() submit even when fewer than two new points exist.
     */
    private boolean isRecovery = false;
    /**
     * Becomes true after any successful point push, so end() treats the track as holding data even
     * if trailList was emptied by that push.
     */
    private boolean isSubmit = false;
    /**
     * Makes end() run only once per long press; the circle's complete callback clears it and
     * finger-up sets it again.
     */
    private boolean isOnlyCircle = true;
    /**
     * True when the view was rebuilt from saved state; like isRecovery it keeps the first new fix
     * from adding another start marker.
     */
    private boolean isSave = false;
    /**
     * Keeps submitLat to one batch request in flight; cleared in both callbacks of that request.
     */
    private boolean isLatSubmitting = false;
    BaseDialog lookDialog;
    private final int LOCATION = 0;
    private CityBean localCity;
    /**
     * Unix time in seconds of the start or of the last successful batch; submitLat flushes when
     * more than 120 s have passed since it.
     */
    private long second;
    /**
     * Unix time in seconds when recording started; end() and isSaveDialog measure the recording
     * length from it, and it survives in saved state under "time".
     */
    private long currentSecond;
    private MyLocationStyle myLocationStyle;
    private LatLng centerLatLng;
    private Marker curMarker;
    /**
     * Position of the last accepted fix, used as the anchor for the next distance check and
     * stamped onto photos and the final submit.
     */
    private double currentLat;
    private double currentLon;
    private final AMapLocation currentAmapLocation = null;
    Intent intentSer;
    Intent intentSerHelp;
    private final boolean isBind = false;
    private SensorManagerUtils mSensorManagerUtils;
    private boolean isSensor = false;
    /**
     * Barometric reading as text from SensorManagerUtils; stays "0" until the first reading
     * arrives and is sent with the submit.
     */
    private String pressure = "0";
    /**
     * Points not yet confirmed by the server. After a successful batch the last sent point stays
     * at index 0 so the next batch joins onto it.
     */
    private List<LatLng> trailList;
    /**
     * Every point accepted in this session, kept so the whole line can be redrawn and re-pushed
     * after the fragment is recreated.
     */
    private List<LatLng> allTrilList;
    /**
     * Points of a restored unsubmitted track; drawn together with allTrilList after a state
     * restore.
     */
    private List<LatLng> recoveryList;
    /**
     * Segment lengths in metres; their sum becomes the submitted distance.
     */
    private List<Float> distanceList;
    private List<LatLng> faList;
    /**
     * Server id of the track being recorded. It comes from getTrailId or from the last unsubmitted
     * track, and back() uses its presence to decide whether to ask before leaving.
     */
    private String trailId;
    /**
     * File path of the most recent camera photo. onEvent copies it into the cropped photo's
     * PhotoBean.
     */
    String path;
    private final float currZoom = 17;

    CityBeanCallBack cityBeanCallBack;
    /**
     * While true, a fix more than 50 m from the previous point is dropped as a jump. onPause sets
     * it to false and nothing shown sets it back.
     */
    private boolean isBack = true;
    /**
     * Cleared in onDestroy so later setCoverMarker calls return without touching the map.
     */
    boolean isLoading = true;
    private File mTmpFile;
    /**
     * Stored track id from the arguments; non-empty selects display mode in initMap and makes
     * uploadMap stop the location services after the first fix.
     */
    String id;
    private final BaseTimer timer = new BaseTimer();

    MediaScannerConnection conn;
    /**
     * True while the user has paused with the pause button; camera, crop and photo-event handlers
     * check it so they do not resume a paused recording.
     */
    private boolean isGO = false;
    /**
     * True until the first valid fix has centred the map and started reverse geocoding.
     */
    private boolean isLocation = true;

    public static WetlindTrackFragment newInstance() {
        return new WetlindTrackFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
        outState.putParcelableArrayList("all", (ArrayList<? extends Parcelable>) allTrilList);
        outState.putParcelableArrayList("recovery", (ArrayList<? extends Parcelable>) recoveryList);
        outState.putString("id", trailId);
        outState.putBoolean("isState", isStart);
        outState.putLong("time", currentSecond);
        outState.putStringArrayList("photo", (ArrayList<String>) wetPhotoList);
        outState.putDouble("lat", currentLat);
        outState.putDouble("lng", currentLon);
        outState.putString("currentPhoto", wetPhotoBean);
        outState.putBoolean("isGo", isGO);
        outState.putSerializable("distance", new ArrayList<>(distanceList));

    }

    /**
     * Handles one location fix. Fixes with an error code, or with latitude or longitude exactly 0,
     * are ignored. The first good fix centres the map and geocodes the city. When recording, the
     * fix either opens a new segment or, if it lies more than 5 m from the last accepted point, is
     * appended and drawn. Example: with the anchor 3 m away the fix is dropped and the anchor
     * stays; with 20 m it is added, 20 goes into distanceList and the anchor moves.
     */
    private void uploadMap(@Nullable AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                if (aMapLocation != null) {
                    double latitude = aMapLocation.getLatitude();
                    double longitude = aMapLocation.getLongitude();
                    if (latitude == 0 || longitude == 0) {
                        return;
                    }
                    if (isLocation) {
                        setCenter(new LatLng(latitude, longitude));
                        getCityByLatLng(latitude, longitude);
                        isLocation = false;
                        // In display mode the services are stopped once the first fix has arrived.
                        if (!TextUtils.isEmpty(id)) {
                            unBindService();
                        }
                    }
                    if (!isStart) {
                        return;
                    }
                    // An empty trailList means recording has just started, or a pause push has
                    // cleared it. The fix then starts a fresh segment with no line back to the
                    // earlier point.
                    if (trailList.size() == 0) {

                        currentLat = latitude;
                        currentLon = longitude;
                        LatLng latLng = new LatLng(latitude, longitude);
                        trailList.clear();
                        trailList.add(latLng);
                        allTrilList.add(latLng);
                        img_photo.setVisibility(View.VISIBLE);
                        // A start marker is placed only for a brand-new recording, not after
                        // recovery, a state restore or a pause push.
                        if (!isSubmit && !isSave && !isRecovery) {
                            setStartImage(latLng, "", R.drawable.trail_guiji_start);
                        }
                    } else {
                        LatLng latLng1 = new LatLng(latitude, longitude);
                        LatLng latLng2 = new LatLng(currentLat, currentLon);
                        float distance = AMapUtils.calculateLineDistance(latLng1, latLng2);
                        if (distance > 5) {
                            // While isBack holds, a step over 50 m is treated as a jump and
                            // dropped without moving the anchor, so later fixes are still measured
                            // from the old point.
                            if (isBack && distance > 50) {
                                return;
                            }
                            trailList.add(latLng1);
                            allTrilList.add(latLng1);
                            // Draws only the new two-point segment instead of redrawing the whole
                            // track.
                            line(latLng1, latLng2);
                            distanceList.add(distance);
                            currentLat = latitude;
                            currentLon = longitude;
                            // May send a batch if the count or time threshold in submitLat is
                            // reached.
                            submitLat();

                        }

                    }
                } else {
                    Log.e("amap", "定位失败");
                }
            }
        }
    }


    /**
     * Starts both location services. The points this fragment records arrive separately as
     * AMapLocation events in onMainEventBus.
     */
    private void startUpLocation() {
        intentSer = new Intent(getContext(), LocationService.class);
        getContext().startService(intentSer);
        intentSerHelp = new Intent(getContext(), LocationHelperService.class);
        getContext().startService(intentSerHelp);
    }

    /**
     * Stops whichever services were started. The null checks cover display mode, where
     * startUpLocation is never called.
     */
    private void unBindService() {
        if (intentSerHelp != null) {
            getContext().stopService(intentSerHelp);
        }
        if (intentSer != null) {
            getContext().stopService(intentSer);
        }
    }

    /**
     * Registers the pressure sensor and takes a single sample: the listener stores the first
     * reading and unregisters the sensor at once.
     */
    private void initSensor() {
        mSensorManagerUtils = new SensorManagerUtils(getContext());
        isSensor = mSensorManagerUtils.registerSensor();
        mSensorManagerUtils.setOnPressureListener(new SensorManagerUtils.OnPressureListener() {
            @Override
            public void onPressure(String pressure) {
                WetlindTrackFragment.this.pressure = pressure;
                mSensorManagerUtils.unregisterSensor();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString(TRAILID);
        }
        mRootView = inflater.inflate(R.layout.ipe_wetlind_track_layout, container, false);
        this.userId = PreferenceUtil.getUserId(getContext());
        trailList = new ArrayList<>();
        allTrilList = new ArrayList<>();
        recoveryList = new ArrayList<>();
        distanceList = new ArrayList<>();
        faList = new ArrayList<>();

        mapView = mRootView.findViewById(R.id.map_view);
        mRootView.findViewById(R.id.ibtn_location).setOnClickListener(this); // 我的位置按钮
        mRootView.findViewById(R.id.ibtn_mode_change).setOnClickListener(this); // 地图类型切换按钮
        mapView.onCreate(savedInstanceState);
        // Registration here is matched by the unregister in onDestroy; both onEvent and
        // onMainEventBus depend on it.
        EventBus.getDefault().register(this);
        initView();
        initMap(savedInstanceState);
        // initMap only calls getLastNoSubmit when there is no saved bundle, so this branch is the
        // single place that query happens after a recreate.
        if (savedInstanceState != null) {
            isSave = true;
            allTrilList = savedInstanceState.getParcelableArrayList("all");
            recoveryList = savedInstanceState.getParcelableArrayList("recovery");
            if (allTrilList != null && allTrilList.size() != 0) {
                trailId = savedInstanceState.getString("id");
                isStart = savedInstanceState.getBoolean("isState");
                isGO = savedInstanceState.getBoolean("isGo");
                // A recording that was not paused when saved resumes right away.
                if (!isGO) {
                    isStart = true;
                }
                if (isStart) {
                    img_start.setVisibility(View.GONE);
                    pause_end_linear.setVisibility(View.VISIBLE);
                }
                currentSecond = savedInstanceState.getLong("time");
                ArrayList<Float> savedDistance = (ArrayList<Float>) savedInstanceState.getSerializable("distance");
                if (savedDistance != null) {
                    distanceList.addAll(savedDistance);
                }
                // Draws the restored server points and this session's points as one polyline, puts
                // the start marker on the first session point, then pushes every session point
                // again through submitSaveLat.
                if (allTrilList.size() > 0) {
                    LatLng latLng = allTrilList.get(0);
                    if (latLng != null) {
                        setStartImage(latLng, "", R.drawable.trail_guiji_start);
                    }
                    List<LatLng> allList = new ArrayList<>();
                    allList.addAll(recoveryList);
                    allList.addAll(allTrilList);
                    moreLine(allList);
                    submitSaveLat();
                }

                List<String> photos = savedInstanceState.getStringArrayList("photo");
                if (photos != null && photos != null && photos.size() > 0) {
                    for (int i = 0; i < photos.size(); i++) {
                        // Each saved entry is "path@lat@lng" with an optional "@name"; an entry
                        // with fewer than three parts, or non-numeric coordinates, throws here.
                        String[] strings = photos.get(i).split("@");
                        PhotoBean photo = new PhotoBean();
                        photo.path = strings[0];
                        photo.lat = Double.parseDouble(strings[1]);
                        photo.lng = Double.parseDouble(strings[2]);
                        if (strings != null && strings.length > 3) {
                            photo.name = strings[3];
                        }
                        setCoverMarker(photo);
                    }
                }
                // A photo that was taken but not yet cropped before the recreate reopens the crop
                // screen with the saved position.
                wetPhotoBean = savedInstanceState.getString("currentPhoto");
                if (!TextUtils.isEmpty(wetPhotoBean)) {
                    path = wetPhotoBean.split("@")[0];
                    currentLat = savedInstanceState.getDouble("lat");
                    currentLon = savedInstanceState.getDouble("lng");
                    ArrayList<String> photoPaths = new ArrayList<>();
                    photoPaths.add(path);


                    Intent intent = new Intent(getContext(), CropImageActivity.class);
                    intent.putStringArrayListExtra("select_result", photoPaths);
                    intent.putExtra("guijiId", trailId);
                    intent.putExtra("lat", currentLat);
                    intent.putExtra("lng", currentLon);
                    intent.putExtra("city", localCity);
                    startActivityForResult(intent, REQUEST_SCANN);
                }

            } else {
                getLastNoSubmit();
            }

        }
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();


    }

    /**
     * Offers to continue the server's last unsubmitted track. Cancel deletes that track on the
     * server and leaves the fragment open. Continue starts recording under the recovered id; if
     * the track has points it redraws them, rebuilds distanceList and places the start marker and
     * photo markers.
     */
    private void showLastNotSubmit(LastNotSubmitBean bean) {
        trailId = bean.getGuijiId();

        BaseDialog dialog = new BaseDialog(getActivity());
        dialog.setOkBtnTextColor(R.color.title_blue);
        dialog.setOkBtnText(getString(R.string.recovery));
        dialog.setTitle(getString(R.string.alert));
        dialog.setContent(getString(R.string.recovery_dialog_tip));
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
                trailEnd(false);
            }

            @Override
            public void onCommitClick() {
                // Recording starts before the empty-track check, so an empty recovered track still
                // continues under its id after the toast.
                startGuiji();
                if (bean != null) {
                    if (bean.getLatLngList().size() == 0) {
                        ToastUtils.show(getString(R.string.guiji_no_data));
                        return;
                    }
                }
                isRecovery = true;
                if (bean != null) {

                    List<LatLng> latLngList = bean.getLatLngList();
                    // Clearing first keeps a second acceptance from doubling the restored points.
                    if (recoveryList.size() > 0) {
                        recoveryList.clear();
                    }
                    recoveryList.addAll(latLngList);
                    if (latLngList.size() > 0) {
                        LatLng startLatLng = latLngList.get(0);
                        saveDistance(startLatLng, latLngList);
                        if (startLatLng != null) {
                            setStartImage(startLatLng, "", R.drawable.trail_guiji_start);
                        }
                        moreLine(latLngList);
                    }

                    List<LastNotSubmitBean.Img> imgList = bean.getList();

                    if (imgList != null && imgList != null && imgList.size() > 0) {
                        for (int i = 0; i < imgList.size(); i++) {
                            LastNotSubmitBean.Img img = imgList.get(i);
                            PhotoBean photo = new PhotoBean();
                            photo.path = img.url;
                            photo.lat = img.lat;
                            photo.lng = img.lng;
                            photo.name = img.title;
                            setCoverMarker(photo);
                        }
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Appends one length per point, measured from the previous point. The first measurement
     * compares the start with itself and adds 0. Example: for A, B, C this adds 0, |AB| and |BC|.
     * A list of a single point adds nothing.
     */
    private void saveDistance(LatLng startLatLng, List<LatLng> latLngList) {
        LatLng latLng1 = startLatLng;
        if (latLngList.size() > 1) {//add distance
            for (int i = 0; i < latLngList.size(); i++) {
                LatLng latLng2 = latLngList.get(i);
                float distance = AMapUtils.calculateLineDistance(latLng1, latLng2);
                distanceList.add(distance);
                latLng1 = latLng2;
            }
        }
    }

    /**
     * Switches the controls to pause/end and sets both timers to now, which starts the submitLat
     * interval and the recording duration together.
     */
    private void startGuiji() {
        isStart = true;
        img_start.setVisibility(View.GONE);
        pause_end_linear.setVisibility(View.VISIBLE);
        second = currentSecond = DateUtils.getUnixStamp();
    }

    /**
     * Shown when the unsubmitted-track lookup fails; it has only an acknowledge button.
     */
    private void showTipDialog() {
        BaseDialog dialog = new BaseDialog(getActivity());
        dialog.setOkBtnTextColor(R.color.color_yellow);
        dialog.setOkBtnText(getString(R.string.know));
        dialog.setCancelBtnVisible(false);
        dialog.setTitle(getString(R.string.alert));
        dialog.setContent(getString(R.string.trail_dialog_tip_content1));
        dialog.show();
    }

    /**
     * Configures the map once (no rotation, own location layer, custom marker clicks). Then it
     * picks the mode: with a track id it hides the recording controls and loads the stored track;
     * without one it starts GPS status monitoring, the pressure sensor and the location services.
     */
    private void initMap(Bundle savedInstanceState) {
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false); // 是否显示高德地图自带的定位按钮
            aMap.setMyLocationEnabled(true); // 是否可触发定位并显示定位层
            aMap.getUiSettings().setZoomControlsEnabled(false); // 是否显示自带放大缩小
            aMap.setMapLanguage(App.getInstance().getLanguage()); // 如果要设置中文为英文需要在这个方法中设置
            aMap.setOnMarkerClickListener(this);
            aMap.setInfoWindowAdapter(this);
            myLocationStyle = new MyLocationStyle();
            // Style type 5 and the marker, fill and stroke set here control how the own-location
            // dot is drawn.
            myLocationStyle.myLocationType(5);
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
            myLocationStyle.radiusFillColor(Color.parseColor("#20487cd3"));
            myLocationStyle.strokeWidth(1f);
            aMap.setMyLocationStyle(myLocationStyle);
        }
        if (!TextUtils.isEmpty(id)) {
            mRootView.findViewById(R.id.mode_layout).setVisibility(View.GONE);
            img_photo.setVisibility(View.GONE);
            img_start.setVisibility(View.GONE);
            signal_linear.setVisibility(View.GONE);
            wet_distance_photo_linear.setVisibility(View.VISIBLE);
            getTrailData();
        } else {
            initLocation();
            initSensor();
            aMap.setMyLocationEnabled(true); // 是否可触发定位并显示定位层
            startUpLocation();
            // A restored bundle handles recovery in onCreateView, so the server is queried only on
            // a fresh start.
            if (savedInstanceState == null) {
                getLastNoSubmit();
            }

        }

    }

    /**
     * Jumps the camera without animation to the point at zoom level 17.
     */
    private void setCenter(LatLng latLng) {
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(17)
                .build();
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    public void setCityBeanCallBack(CityBeanCallBack cityBeanCallBack) {
        this.cityBeanCallBack = cityBeanCallBack;
    }

    /**
     * Reverse-geocodes the point asynchronously within a 1000 m radius and stores the matched
     * city, with this point's coordinates, in localCity. cityBeanCallBack is notified with the
     * city, or with null when nothing matched. Exceptions from building the search are printed and
     * ignored.
     */
    private void getCityByLatLng(double lat, double lng) {
        try {
            GeocodeSearch mGeocodeSearch = new GeocodeSearch(getContext());
            // 设置搜索监听器
            mGeocodeSearch
                    .setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                            CityBean localCity = getRegeocodeSearchResult(result, rCode);
                            if (localCity != null) {
                                localCity.setLatitude(lat);
                                localCity.setLongitude(lng);
                            }
                            WetlindTrackFragment.this.localCity = localCity;
                            if (WetlindTrackFragment.this.localCity != null) {
                                // If the stored local city has exactly these coordinates, fresh
                                // weather and AQI are fetched for the new city. Otherwise the
                                // stored city's AQI and weather are copied over.
                                if (PreferenceUtil.getLocalCity(getContext()).getLatitude() == 39.90403 && PreferenceUtil.getLocalCity(getContext()).getLongitude() == 116.407525) {
                                    getWeather();
                                } else {
                                    WetlindTrackFragment.this.localCity.aqi = PreferenceUtil.getLocalCity(getContext()).aqi;
                                    WetlindTrackFragment.this.localCity.weatherBean = PreferenceUtil.getLocalCity(getContext()).weatherBean;
                                }
                            }

                            if (cityBeanCallBack != null) {
                                cityBeanCallBack.setCityBean(WetlindTrackFragment.this.localCity);
                            }
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult result, int rCode) {
                            if (cityBeanCallBack != null) {
                                cityBeanCallBack.setCityBean(null);
                            }
                        }
                    });
            LatLonPoint point = new LatLonPoint(lat, lng);
            RegeocodeQuery query = new RegeocodeQuery(point, 1000f, GeocodeSearch.AMAP);
            mGeocodeSearch.getFromLocationAsyn(query);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps a geocode result to a CityBean from the app's city tables and adds province id,
     * district id and name, and formatted address. It returns null for a failed search, a missing
     * address or a city not found in the tables. An empty city field falls back to the province
     * name before the lookup.
     */
    private CityBean getRegeocodeSearchResult(RegeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null) {
                if (result.getRegeocodeAddress() == null) {
                    return null;
                }
                String province = result.getRegeocodeAddress().getProvince();
                String city = result.getRegeocodeAddress().getCity();
                String district = result.getRegeocodeAddress().getDistrict();

                city = TextUtils.isEmpty(city) ? province : city;
                city = replaceArea(city, "市", "区", "县");
                CityBean cityBean = App.getInstance().findCityByName(city);
                if (cityBean == null) {
                    return null;
                }
                // The name stored is the geocoder's raw city field, not the shortened name used
                // for the lookup, so it may be empty when the province was used.
                cityBean.setCityName(result.getRegeocodeAddress().getCity());

                String prov = province;
                prov = prov.replace("市", "");
                prov = prov.replace("省", "");
                province = parseProvinceName(prov);
                ProvinceBean provinceBean = App.getInstance().findProvinceByName(province);
                cityBean.setProvince(province);
                if (provinceBean != null) {
                    cityBean.setProvinceId(provinceBean.getPId());
                }
                // The district is matched within the found city's id, so identical district names
                // in other cities cannot match.
                district = replaceArea(district, "市", "区", "县", "自治县");
                DistrictBean districtBean = App.getInstance().findDistrictByName(district, cityBean.getCityId());
                if (districtBean != null) {
                    cityBean.setDistrictId(districtBean.getId());
                    cityBean.setDistrict(districtBean.getName());
                }

                result.getRegeocodeAddress().getRoads();
                cityBean.setAddress(result.getRegeocodeAddress().getFormatAddress());

                return cityBean;
            }
        }
        return null;
    }


    /**
     * Tests each listed suffix in order against the already-shortened name. When the name ends
     * with a suffix, String.replace removes that text wherever it occurs in the name.
     */
    private String replaceArea(String city, String... areas) {
        for (String area : areas) {
            if (city.endsWith(area)) {
                city = city.replace(area, "");
            }
        }
        return city;
    }

    /**
     * Fires the weather and AQI requests in parallel for localCity; each fills its field on
     * success, and a failure leaves the field unchanged.
     */
    private void getWeather() {
        GetWeatherInfoByCityIdApi weatherApi = new GetWeatherInfoByCityIdApi(localCity.getCityId());
        weatherApi.setCallback(new BaseApi.INetCallback<WeatherBean>() {
            @Override
            public void onSuccess(String sign, WeatherBean weatherBean) {
                localCity.weatherBean = weatherBean;
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        });
        weatherApi.execute();

        GetAQIInfoApi airApi = new GetAQIInfoApi(localCity.getCityId(), localCity.getLatitude(), localCity.getLongitude(), PreferenceUtil.getUserId(getContext()));
        airApi.setCallback(new BaseApi.INetCallback<AirBean>() {
            @Override
            public void onSuccess(String sign, AirBean airBean) {
                localCity.aqi = airBean;
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
        airApi.execute();
    }

    /**
     * Display mode: loads a stored track and draws it. Segments are separated by "#;" after a
     * trailing "#" is removed. The first segment centres the map, geocodes the city and gets the
     * start marker with the track name; the last segment gets the end marker. Photo items with
     * positive coordinates become markers, and the stored length in metres is shown in km with two
     * decimals.
     */
    private void getTrailData() {
        showProgress();
        ApiMapUtils.GetWet_GuiJi_Detail(id, new BaseV2Api.INetCallback<TrailDetailBean>() {
            @Override
            public void onSuccess(String sign, TrailDetailBean trailDetailBean) {
                cancelProgress();
                if (trailDetailBean != null) {
                    String guiji = trailDetailBean.getGuiji();
                    if (!TextUtils.isEmpty(guiji)) {
                        if (guiji.endsWith("#")) {
                            guiji = guiji.substring(0, guiji.lastIndexOf("#"));
                        }
                        if (guiji.contains("#;")) {
                            String[] split = guiji.split("#;");
                            //多段轨迹
                            for (int i = 0; i < split.length; i++) {
                                // getTrailList refills and returns the same shared list each call,
                                // so each segment is drawn before the next one overwrites it.
                                List<LatLng> list = getTrailList(split[i]);
                                moreLine(list);
                                if (list != null && list.size() > 0) {

                                    if (i == 0) {
                                        LatLng latLng = list.get(0);
                                        setCenter(latLng);
                                        getCityByLatLng(latLng.latitude, latLng.longitude);
                                        if (latLng != null) {
                                            setStartImage(latLng, trailDetailBean.getName(), R.drawable.trail_guiji_start);
                                        }
                                    }
                                    if (i == split.length - 1) {
                                        LatLng latLng = list.get(list.size() - 1);
                                        if (latLng != null) {
                                            setStartImage(latLng, "", R.drawable.trail_guiji_end);
                                        }
                                    }
                                }
                            }
                        } else {
                            // 单段轨迹
                            List<LatLng> list = getTrailList(guiji);
                            if (list != null && list.size() > 0) {
                                LatLng latLng = list.get(0);
                                setCenter(latLng);
                                getCityByLatLng(latLng.latitude, latLng.longitude);
                                if (latLng != null) {
                                    setStartImage(latLng, trailDetailBean.getName(), R.drawable.trail_guiji_start);
                                }
                                LatLng endLatLng = list.get(list.size() - 1);
                                if (endLatLng != null) {
                                    setStartImage(endLatLng, "", R.drawable.trail_guiji_end);
                                }

                            }
                            // In the single-segment case the polyline is added 200 ms later from
                            // the list object getTrailList returned.
                            img_start.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    moreLine(list);
                                }
                            }, 200);

                        }
                    }
                    List<TrailDetailBean.Item> list = trailDetailBean.getList();
                    if (list != null) {
                        for (TrailDetailBean.Item item : list) {
                            if (item != null) {

                                String lat = item.getLat();
                                String lng = item.getLng();
                                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                                    // Items whose latitude or longitude is zero or negative get no
                                    // marker.
                                    if (Double.parseDouble(lat) > 0 && Double.parseDouble(lng) > 0) {
                                        setCoverMarker(item);
                                    }
                                }
                            }
                        }
                    }
                    if (list != null) {
                        // The count covers every item in the list, including those skipped for bad
                        // coordinates.
                        guiji_photo.setText("" + list.size());
                    }
                    String len = trailDetailBean.getLen();
                    if (!TextUtils.isEmpty(len)) {
                        // Example: a length of "1234" metres becomes 1.234 and is shown as 1.23.
                        float floatlen = Float.parseFloat(len);
                        float dis = floatFormat(floatlen / 1000);
                        guiji_len.setText("" + dis);
                    }

                }
            }


            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
            }
        });
    }

    /**
     * Parses "lng|lat;lng|lat" into LatLng points, putting latitude first. Entries without "|", or
     * with an empty part before or between the bars, are skipped. Example: "1.5|2.5;x" yields one
     * point, LatLng(2.5, 1.5). The shared trailList is cleared first and returned.
     */
    private List<LatLng> getTrailList(String content) {
        if (trailList.size() > 0) {
            trailList.clear();
        }
        String[] lenAll = content.split(";");
        for (int i = 0; i < lenAll.length; i++) {
            String s = lenAll[i];
            if (s.contains("|")) {
                String[] split = s.split("\\|");
                if (TextUtils.isEmpty(split[0]) || TextUtils.isEmpty(split[1])) {
                    continue;
                }
                LatLng latLng1 = new LatLng(Double.valueOf(split[1]), Double.valueOf(split[0]));
                trailList.add(latLng1);
            }
        }
        return trailList;
    }

    /**
     * Only events with code 1118481 are handled. Their PhotoBean is stamped with the photo path
     * and the last accepted position, saved for state restore and put on the map. The pending-crop
     * entry is cleared, and recording resumes unless paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<PhotoBean> event) {
        if (event.getCode() == 1118481) {
            PhotoBean photoBean = event.getData();
            if (photoBean != null) {
                photoBean.path = path;
                photoBean.lat = currentLat;
                photoBean.lng = currentLon;
                setPhotoBean(path, photoBean.name);
            }
            wetPhotoBean = null;
            // With a null PhotoBean this returns without a marker, because no path is found.
            setCoverMarker(photoBean);
            if (!isGO) {
                isStart = true;
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(AMapLocation aMapLocation) {
        uploadMap(aMapLocation);
    }


    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * From the first pause on, isBack stays false, so later large steps are accepted instead of
     * dropped.
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        isBack = false;
    }

    /**
     * Tears down in reverse of setup: map view, EventBus, GPS listeners by API level, then the
     * location services. isLoading is cleared first so later marker loads do nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isLoading = false;
        mapView.onDestroy();
        EventBus.getDefault().unregister(this);
        if (manager != null) {
            manager.removeUpdates(locationListener);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.unregisterGnssStatusCallback(gnssCallBack);
            } else {
                manager.removeGpsStatusListener(gpsStatusListener);
            }
        }
        unBindService();
    }

    /**
     * Binds the controls and wires the long press on the end button. Finger down shrinks the
     * button, animates the circle to 100 % and shows the hint for 5000 ms. Finger up restores
     * everything and re-arms isOnlyCircle. If the finger stays down until the circle completes,
     * end() runs once.
     */
    private void initView() {
        signal_linear = mRootView.findViewById(R.id.id_signal_linear);
        signal_count = mRootView.findViewById(R.id.id_signal_count);
        wet_distance_photo_linear = mRootView.findViewById(R.id.id_wet_distance_photo_linear);
        guiji_len = mRootView.findViewById(R.id.id_guiji_len);
        guiji_photo = mRootView.findViewById(R.id.id_guiji_photo);
        tv_end = mRootView.findViewById(R.id.tv_end);
        sanjiao = mRootView.findViewById(R.id.sanjiao);
        img_photo = mRootView.findViewById(R.id.img_photo);
        img_photo.setVisibility(View.GONE);
        img_photo.setOnClickListener(this);
        img_start = mRootView.findViewById(R.id.img_start);
        img_start.setOnClickListener(this);
        img_pause = mRootView.findViewById(R.id.img_pause);
        img_pause.setOnClickListener(this);
        img_end = mRootView.findViewById(R.id.img_end);
        img_end.setOnClickListener(this);
        pause_end_linear = mRootView.findViewById(R.id.pause_end_linear);
        circlePercentBar = mRootView.findViewById(R.id.circle_bar);
        circlePercentBar.setComCompleteListener(new CirclePercentBar.CompleteInterface() {
            @Override
            public void complete(float duration) {
                // Without this flag, a second completion during the same press would call end()
                // again.
                if (isOnlyCircle) {
                    end();
                    isOnlyCircle = false;
                }

            }
        });

        img_end.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (view.getId() == R.id.img_end) {
                            img_end.setScaleX(0.64f);
                            img_end.setScaleY(0.64f);
                            circlePercentBar.setVisibility(View.VISIBLE);
                            circlePercentBar.setCurrentData(0);
                            circlePercentBar.setPercentData(100, "%", new DecelerateInterpolator());
                            setLongEndState(5000);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (view.getId() == R.id.img_end) {
                            img_end.setScaleX(1f);
                            img_end.setScaleY(1f);
                            isOnlyCircle = true;
                            circlePercentBar.setStop();
                            circlePercentBar.setCurrentData(0f);
                            circlePercentBar.setVisibility(View.INVISIBLE);

                        }
                        break;
                }
                // Returning false leaves the touch unconsumed, so normal click handling still
                // runs; onClick has no case for this button.
                return false;
            }
        });
    }

    /**
     * Shows the end hint and its arrow, then hides both when the timer fires after the given
     * duration. A running timer is killed first so a new press restarts the countdown.
     */
    private void setLongEndState(int duration) {
        if (timer == null) {
            return;
        }
        if (timer.isRunning()) {
            timer.killTimer();
        }

        tv_end.setVisibility(View.VISIBLE);
        sanjiao.setVisibility(View.VISIBLE);
        timer.startInterval(duration, new BaseTimer.TimerCallBack() {
            @Override
            public void callback() {
                tv_end.setVisibility(View.GONE);
                sanjiao.setVisibility(View.GONE);
            }
        });
    }

    private BaseDialog backDialog;
    BaseDialog saveDialog;

    /**
     * Asks before leaving an active track. The cancel button deletes the server track and finishes
     * the activity; the confirm button just closes the dialog and recording continues. The dialog
     * object is reused, but its texts and listener are set again on each call.
     */
    private void showBackTipDialog() {
        if (backDialog == null) {
            backDialog = new BaseDialog(getActivity());
        }
        backDialog.setOkBtnTextColor(R.color.title_blue);
        backDialog.setOkBtnText(getString(R.string.trail_go_record));
        backDialog.setCancelBtnText(getString(R.string.trail_return));
        backDialog.setContent(getString(R.string.trail_retuen_content));
        backDialog.setTitle(getString(R.string.alert));
        backDialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                backDialog.dismiss();
                trailEnd(true);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onCommitClick() {
                backDialog.dismiss();

            }
        });
        backDialog.show();
    }

    /**
     * With no server track id there is nothing to keep, so the activity finishes at once;
     * otherwise the user is asked first.
     */
    public void back() {
        if (TextUtils.isEmpty(trailId)) {
            if (isAttached()) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
            return;
        }
        showBackTipDialog();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_location:
                moveTomyLocation();
                break;
            case R.id.ibtn_mode_change:
                changeMapMode(v, aMap);

                break;
            case R.id.img_photo:
                if (XXPermissions.isGranted(getContext(), Permission.CAMERA, Permission.READ_MEDIA_IMAGES)) {
                    showCameraAction();
                } else {
                    requestPermission(Permission.CAMERA, Permission.READ_MEDIA_IMAGES);
                }

                break;
            case R.id.img_start:
                startGuiji();
                getTrailId();
                break;
            case R.id.img_pause:
                if (isGO) {
                    isStart = true;
                    isGO = false;
                    img_pause.setImageResource(R.drawable.trail_pause);
                    img_photo.setVisibility(View.VISIBLE);
                } else {
                    isStart = false;
                    isGO = true;

                    img_pause.setImageResource(R.drawable.trail_go);
                    img_photo.setVisibility(View.GONE);
                    // Type 1 appends "#", so the stored track splits here into a separate segment
                    // when it is displayed.
                    submitPouseLat(1);
                }
                break;
        }
    }


    /**
     * Runs when the long press completes. A track with recovered data, a successful push, or at
     * least two pending points is kept. If it has run 180 s or less, the user is asked whether to
     * go on; otherwise the pending points are pushed and the naming sheet opens. Example: 120 s
     * recorded gives the dialog. Anything else resets the controls.
     */
    private void end() {
        if (isRecovery || isSubmit || trailList.size() >= 2) {
            if (DateUtils.getUnixStamp() - currentSecond <= 3 * 60) {
                isSaveDialog();
            } else {
                submitPouseLat(0);
                showDialog();
            }
            return;
        }
        resetTrail();
    }

    /** Shows the start button again and drops the unsaved points. */
    private void resetTrail() {
        pause_end_linear.setVisibility(View.GONE);
        img_start.setVisibility(View.VISIBLE);
        img_photo.setVisibility(View.GONE);
        // Only the most recent marker placed by setStartImage is held in curMarker, so only that
        // one is removed.
        if (curMarker != null) {
            curMarker.remove();
        }

        trailList.clear();
        isStart = false;
    }


    /**
     * Takes a single fix to re-centre the map. The progress indicator is cancelled and location
     * stopped on the first callback, whether or not it succeeded.
     */
    private void moveTomyLocation() {
        showProgress(getString(R.string.loading_location));
        startLocation(true, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                cancelProgress();
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                }
                stopLocation();
            }
        });
    }


    /**
     * 改变地图模式
     *
     * @param v
     * @param aMap
     */
    protected void changeMapMode(final View v, AMap aMap) {

        // Toggles between the normal and satellite map. The button icon shows the mode the next
        // tap switches to, and the analytics event is sent only when switching to satellite.
        if (aMap.getMapType() == AMap.MAP_TYPE_NORMAL) {
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            ((ImageButton) v).setImageResource(R.drawable.icon_map_mode_2d);
            MobclickAgent.onEvent(getContext(), "EVENT_COUNT_MAP_SATELLITE");
        } else {
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            ((ImageButton) v).setImageResource(R.drawable.icon_map_mode_satellite);
        }

    }


    /**
     * Adds one two-point polyline, so each accepted fix adds a separate map object in the same
     * colour and width as moreLine.
     */
    private void line(LatLng latLng1, LatLng latLng2) {

        //设置线特性
        aMap.addPolyline(new PolylineOptions()
                .add(latLng1, latLng2)
                .width(26)
                .color(Color.argb(255, 17, 129, 254)))
        ;
    }


    /**
     * Draws a whole point list as one polyline, used for restored, recovered and stored tracks.
     */
    private void moreLine(List<LatLng> latLngList) {

        //设置线特性
        aMap.addPolyline(new PolylineOptions()
                .addAll(latLngList)
                .width(26)
                .color(Color.argb(255, 17, 129, 254)))
        ;
    }

    /**
     * Pushes all pending points as "lng|lat" pairs joined by ";", with "#" added when type is 1.
     * Example: two points give "1.0|2.0;3.0|4.0#". Fewer than two points send nothing. On success
     * trailList is emptied completely, so the next fix starts a new segment.
     */
    private void submitPouseLat(int type) {
        if (trailList.size() < 2) {
            return;
        }
        if (trailList.size() > 0) {
            StringBuilder strLatLng = new StringBuilder();
            for (int i = 0; i < trailList.size(); i++) {
                LatLng latLng = trailList.get(i);
                if (i == trailList.size() - 1) {
                    strLatLng.append(latLng.longitude).append("|").append(latLng.latitude);
                } else {
                    strLatLng.append(latLng.longitude).append("|").append(latLng.latitude).append(";");
                }
            }
            if (type == 1) {
                strLatLng.append("#");
            }
            ApiMapUtils.GetWet_GuiJi_PushLngLat(userId, trailId, strLatLng.toString(), new BaseV2Api.INetCallback<BaseV2Api.Response>() {
                @Override
                public void onSuccess(String sign, BaseV2Api.Response response) {
                    if (response.S == 1) {
                        isSubmit = true;
                        trailList.clear();
                    }
                }

                @Override
                public void onFail(String sign, String msg) {
                    ToastUtils.show(msg);
                }
            });
        }
    }

    /**
     * Sends pending points once there are at least 20 or more than 120 s have passed since
     * `second`. Skipped when fewer than two points exist or a batch is in flight. Example: 20
     * points are sent; on success the first 19 are removed, leaving point 20 as the start of the
     * next batch plus any fixes that arrived meanwhile. On failure nothing is removed, so those
     * points go out with the next batch.
     */
    private void submitLat() {
        if (trailList.size() < 2) {
            return;
        }
        if (isLatSubmitting) {
            return;
        }
        long currentTime = DateUtils.getUnixStamp();
        if (trailList.size() >= 20 || currentTime - second > 2 * 60) {
            if (trailList.size() > 0) {
                StringBuilder strLatLng = new StringBuilder();
                for (int i = 0; i < trailList.size(); i++) {
                    LatLng latLng = trailList.get(i);
                    if (latLng != null) {
                        if (i == trailList.size() - 1) {
                            strLatLng.append(latLng.longitude).append("|").append(latLng.latitude);
                        } else {
                            strLatLng.append(latLng.longitude).append("|").append(latLng.latitude).append(";");
                        }
                    }
                }
                final int sentCount = trailList.size();
                final LatLng lastSent = trailList.get(sentCount - 1);
                isLatSubmitting = true;
                ApiMapUtils.GetWet_GuiJi_PushLngLat(userId, trailId, strLatLng.toString(), new BaseV2Api.INetCallback<BaseV2Api.Response>() {
                    @Override
                    public void onSuccess(String sign, BaseV2Api.Response response) {
                        isLatSubmitting = false;
                        if (response.S == 1) {
                            isSubmit = true;
                            // Trimming happens only if the last sent point object is still at its
                            // index; if a pause push or reset has changed the list meanwhile, it
                            // is left alone.
                            if (trailList.size() >= sentCount && trailList.get(sentCount - 1) == lastSent) {
                                trailList.subList(0, sentCount - 1).clear();
                            }
                            second = DateUtils.getUnixStamp();
                        }
                    }

                    @Override
                    public void onFail(String sign, String msg) {
                        isLatSubmitting = false;
                        ToastUtils.show(msg);

                    }
                });
            }
        }
    }

    /**
     * After a state restore, sends every point of this session under the current track id. A
     * success needs no handling; a failure only shows the message, guarded against a toast error.
     */
    private void submitSaveLat() {
        if (allTrilList.size() > 0) {
            StringBuilder strLatLng = new StringBuilder();
            for (int i = 0; i < allTrilList.size(); i++) {
                LatLng latLng = allTrilList.get(i);
                if (latLng != null) {

                    strLatLng.append(latLng.longitude).append("|").append(latLng.latitude).append(";");
                    if (i == trailList.size() - 1) {
                        strLatLng.append(latLng.longitude).append("|").append(latLng.latitude);
                    }
                }

            }
            ApiMapUtils.GetWet_GuiJi_PushLngLat(userId, trailId, strLatLng.toString(), new BaseV2Api.INetCallback<BaseV2Api.Response>() {
                @Override
                public void onSuccess(String sign, BaseV2Api.Response response) {
                }

                @Override
                public void onFail(String sign, String msg) {
                    try {
                        ToastUtils.show(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });
        }
    }


    /**
     * On success the user is offered recovery of the returned track; on failure only the tip
     * dialog is shown.
     */
    private void getLastNoSubmit() {
        ApiMapUtils.getWet_GuiJi_GetLastNoSubmit(userId, new BaseV2Api.INetCallback<LastNotSubmitBean>() {
            @Override
            public void onSuccess(String sign, LastNotSubmitBean bean) {
                showLastNotSubmit(bean);
            }

            @Override
            public void onFail(String sign, String msg) {
                showTipDialog();
            }
        });
    }


    private Dialog dialog;

    /**
     * Shows the bottom naming sheet and stops recording. The checkbox sets isShowMap to "1" or
     * "0". Submit needs a non-empty name, then starts the water-level lookup and the screenshot
     * upload, which leads on to submit. The Dialog is reused, but a new content view is inflated
     * each time.
     */
    public void showDialog() {
        if (dialog == null) {
            dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        }

        isStart = false;
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_trail_submit, null);
        EditText editText = v.findViewById(R.id.id_edit);
        CheckBox checkBox = v.findViewById(R.id.ck_agree);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isShowMap = "1";
                } else {
                    isShowMap = "0";
                }
            }
        });
        v.findViewById(R.id.id_submit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String name = editText.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(getString(R.string.trail_name_tip));
                    return;
                }
                getWetWater(name);
                screenCapture(name);

            }


        });
        v.findViewById(R.id.ibtn_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        // Placed at the bottom and stretched to the full screen width.
        dialogWindow.setGravity(Gravity.BOTTOM); // dialog显示在底部
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = Tools.getScreensWidth(getContext()); // 宽度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    /**
     * Level id sent with the submit; stays "0" unless getWetWater returns a non-empty id.
     */
    private String level = "0";

    /**
     * Looks up a level id for the name at the last accepted position; failures leave level
     * unchanged.
     */
    private void getWetWater(String name) {
        ApiMapUtils.getWet_GetWater_WetLand(name, currentLat, currentLon, new BaseV2Api.INetCallback<WaterWetLandBean>() {
            @Override
            public void onSuccess(String sign, WaterWetLandBean bean) {
                if (bean != null && !TextUtils.isEmpty(bean.getLevelid())) {
                    level = bean.getLevelid();
                }
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        });
    }

    /**
     * "1" or "0" from the sheet's checkbox, sent with the submit; starts as "1".
     */
    String isShowMap = "1";

    /**
     * Saves a map screenshot to a file and uploads it; any exception while saving is printed and
     * stops the chain before submit.
     */
    private void screenCapture(String name) {
        if (aMap != null) {
            aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                @Override
                public void onMapScreenShot(Bitmap bitmap) {
                    try {
                        String savaPath = BitmapUtils.savaBitmap2SDCard(bitmap, "guiji.png");
                        uploadImage(name, savaPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onMapScreenShot(Bitmap bitmap, int status) {

                }

            });

        }

    }

    /**
     * Uploads the screenshot file; a non-empty returned URL leads on to submit. An empty URL ends
     * the chain silently, and a failure shows a toast.
     */
    private void uploadImage(String name, String savaPath) {

        ApiBaiduUtils.uploadImage(savaPath, PreferenceUtil.getUserId(getContext()), false, new BaseV2Api.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String imgUrl) {
                if (!TextUtils.isEmpty(imgUrl)) {
                    submit(name, imgUrl);
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(getString(R.string.img_bad));
            }
        });

    }


    /**
     * Sends the final record: name, city id, address built from city and district, temperature and
     * humidity if weather is loaded, pressure, level, last position and total distance. Distance
     * is the sum of distanceList in metres, cast to int for the request and rounded to km for the
     * dialog. Example: 0, 12.6 and 30.2 give 42.8 m, sent as 42 and shown as 0.04.
     */
    private void submit(String name, String imgUrl) {
        if (localCity == null) {
            localCity = PreferenceUtil.getLocalCity(getContext());
        }
        StringBuffer address = new StringBuffer();
        String cityId = "0";
        String temp = "0";
        String wet = "0";
        if (localCity != null) {
            cityId = localCity.getCityId();
            String district = localCity.getDistrict();
            String city = localCity.getCityName();
            if (!TextUtils.isEmpty(city)) {
                address.append(city);
            }
            if (!TextUtils.isEmpty(district)) {
                address.append(district);
            }
            if (localCity.weatherBean != null) {
                String temerature = localCity.weatherBean.currentTemp;
                temp = temerature;
                String humidity = localCity.weatherBean.humidity;
                wet = humidity;

            }
        }
        //距离

        float distance = 0f;
        for (float len : distanceList) {
            distance += len;
        }
        float distanceKm = floatFormat(distance / 1000);

        ApiMapUtils.GetWet_GuiJi_Submit(userId, trailId, name, cityId, "0", isShowMap, (int) distance, imgUrl, temp, pressure, level, currentLat, currentLon, wet, address.toString(), new BaseV2Api.INetCallback<BaseV2Api.Response>() {
            @Override
            public void onSuccess(String sign, BaseV2Api.Response response) {
                if (response.S == 1) {
                    dialog.dismiss();
                    try {
                        lookDialog(distanceKm + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Rounds half-up to two decimals. BigDecimal(float) holds the float's exact binary value, so
     * the rounding works on that value. Example: 1.234 becomes 1.23, and 0.125 (exact in binary)
     * becomes 0.13.
     */
    public float floatFormat(float decimal) {
        BigDecimal bigDecimal = new BigDecimal(decimal);
        float minDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        return minDecimal;
    }


    /**
     * Final confirmation that cannot be dismissed by back or outside taps. Its single button opens
     * the track list and finishes this activity.
     */
    public void lookDialog(String distance) {
        if (lookDialog == null) {
            lookDialog = new BaseDialog(getContext());
        }
        lookDialog.setOkBtnTextColor(R.color.title_blue);
        lookDialog.setOkBtnText(getString(R.string.click_look));
        lookDialog.setCancelBtnVisible(false);
        lookDialog.setTitle(getString(R.string.alert));
        lookDialog.setDialogCanceledOnTouchOutside(false);
        lookDialog.setCancelable(false);
        String content = String.format(getString(R.string.trail_look_dialog_content), distance);
        lookDialog.setContent(content);
        lookDialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onCommitClick() {

                if (lookDialog != null) {
                    lookDialog.dismiss();
                }
                Intent intent = new Intent(getContext(), TrackListActivity.class);
                startActivity(intent);
                if (getActivity() != null) {
                    getActivity().finish();
                }


            }

            @Override
            public void onCancelClick() {
            }
        });
        lookDialog.show();
    }


    /**
     * Asks whether to keep recording, showing the length since currentSecond in seconds, minutes
     * or hours. Example: 125 s becomes 2 minutes 5 seconds. Exactly 60 s falls to the last branch
     * and reads as 0 hours 1 minute 0 seconds. The end button stops recording and deletes the
     * track; the other resumes it.
     */
    public void isSaveDialog() {
        if (saveDialog == null) {

            saveDialog = new BaseDialog(getContext());
        }
        saveDialog.setOkBtnTextColor(R.color.title_blue);
        saveDialog.setOkBtnText(getString(R.string.trail_go_record));
        saveDialog.setCancelBtnText(getString(R.string.trail_end));

        saveDialog.setTitle(getString(R.string.alert));
        long duration = DateUtils.getUnixStamp() - currentSecond;
        String content = "";
        if (duration < 60) {
            content = String.format(getString(R.string.trail_is_save_dialog_content), duration + getString(R.string.time_second));
        } else if (duration > 60 && duration < 60 * 60) {
            long minute = duration / 60;
            content = String.format(getString(R.string.trail_is_save_dialog_content), minute + getString(R.string.time_minute) + (duration - 60 * minute) + getString(R.string.time_second));
        } else {
            long hour = duration / 60 / 60;
            long rest = duration - 60 * 60 * hour;
            long minute = rest / 60;
            content = String.format(getString(R.string.trail_is_save_dialog_content), hour + getString(R.string.hour) + minute + getString(R.string.time_minute) + (rest - 60 * minute) + getString(R.string.time_second));
        }
        saveDialog.setContent(content);
        saveDialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                if (saveDialog != null) {
                    saveDialog.dismiss();
                }
                isStart = false;
                trailEnd(true);
            }

            @Override
            public void onCommitClick() {
                if (saveDialog != null) {
                    saveDialog.dismiss();
                }
                isStart = true;
            }
        });
        saveDialog.show();
    }


    /**
     * Deletes the current track on the server. On success the activity finishes only when flag is
     * true; on failure it finishes regardless of flag.
     */
    private void trailEnd(boolean flag) {

        ApiMapUtils.GetWet_GuiJi_Delete(userId, trailId, new BaseV2Api.INetCallback<BaseV2Api.Response>() {
            @Override
            public void onSuccess(String sign, BaseV2Api.Response response) {
                if (flag) {
                    if (getActivity() != null && !getActivity().isFinishing()) {//防止停留到其它的界面
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                if (getActivity() != null && !getActivity().isFinishing()) {//防止停留到其它的界面
                    getActivity().finish();
                }
            }
        });
    }


    /**
     * Obtains the server id for a new recording. Until it answers, trailId keeps its earlier
     * value. On failure the controls reset to the start state.
     */
    private void getTrailId() {
        ApiMapUtils.GetWet_GuiJi_Start(userId, new BaseV2Api.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String id) {
                trailId = id;
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);
                resetTrail();
            }
        });
    }

    /**
     * Shows an explanation dialog first; its next button requests the permissions. Any grant
     * callback opens the camera, whether or not all were granted. A denial does nothing.
     */
    private void requestPermission(final String... permission) {
        BaseDialog dialog = new BaseDialog(getActivity()) {
            @Override
            public void onCommitClick() {
                super.onCommitClick();
                XXPermissions.with(getContext())
                        .permission(permission)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                showCameraAction();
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
        dialog.setTitle(getString(R.string.need_competence_user));
        dialog.setOkBtnVisible(true);
        dialog.showTopIcon(true);
        dialog.setCancelBtnVisible(false);
        dialog.setContent(getString(R.string.camera_storage));
        dialog.getContent().setGravity(Gravity.LEFT);
        dialog.setOkBtnText(getString(R.string.next_step));
        dialog.setOkBtnTextColor(R.color.title_blue);
        dialog.show();
    }

    /**
     * Recording stops while the camera is open. The photo is then cropped with the current
     * position. Recording resumes when the photo event arrives, a request result comes back, or
     * the camera is cancelled.
     */
    private void showCameraAction() {
        isStart = false;
        // Only the latest path survives in `path` when several results come back.
        PictureSelector.create(WetlindTrackFragment.this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        ArrayList<String> photoPaths = new ArrayList<>();
                        for (LocalMedia media : result) {
                            photoPaths.add(media.getRealPath());
                            path = media.getRealPath();
                        }
                        Intent intent = new Intent(getContext(), CropImageActivity.class);
                        intent.putStringArrayListExtra("select_result", photoPaths);
                        intent.putExtra("guijiId", trailId);
                        intent.putExtra("lat", currentLat);
                        intent.putExtra("lng", currentLon);
                        intent.putExtra("city", localCity);
                        // Started with plain startActivity, so no REQUEST_SCANN result comes back
                        // from this launch; recording resumes through onEvent.
                        mContext.startActivity(intent);


                    }

                    @Override
                    public void onCancel() {
                        // A cancelled camera resumes recording unless the user had paused.
                        if (!isGO) {
                            isStart = true;
                        }
                    }
                });

    }

    /**
     * Request codes for this fragment's own camera and crop activities, matched in
     * onActivityResult.
     */
    private static final int REQUEST_CAMERA_IMAGE = 0x111;
    private static final int REQUEST_SCANN = 0x1113;

    private void saveCurrentPhoto(File mTmpFile) {
        if (mTmpFile != null) {
            wetPhotoBean = mTmpFile.getAbsolutePath() + "@" + currentLat + "@" + currentLon;
        }

    }

    /**
     * Adds an entry "path@lat@lng@name" using the last accepted position; onCreateView parses
     * these entries back into markers after a recreate.
     */
    private void setPhotoBean(String path, String name) {
        if (!TextUtils.isEmpty(path)) {
            StringBuilder photo = new StringBuilder();
            photo.append(path).append("@").append(currentLat).append("@").append(currentLon).append("@").append(name);
            wetPhotoList.add(photo.toString());
        }
    }

    /**
     * Encoded photo still waiting for its crop screen, or null; saved so the crop screen can
     * reopen after a recreate.
     */
    public String wetPhotoBean = null;
    public List<String> wetPhotoList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                if (mTmpFile == null) return;
                path = mTmpFile.getAbsolutePath();
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                scanMediaFile(path);
                ArrayList<String> photoPaths = new ArrayList<>();
                photoPaths.add(path);
                Intent intent = new Intent(getContext(), CropImageActivity.class);
                intent.putStringArrayListExtra("select_result", photoPaths);
                intent.putExtra("guijiId", trailId);
                intent.putExtra("lat", currentLat);
                intent.putExtra("lng", currentLon);
                intent.putExtra("city", localCity);
                startActivityForResult(intent, REQUEST_SCANN);
            } else {
                if (mTmpFile != null && mTmpFile.exists()) mTmpFile.delete();
                if (!isGO) {
                    isStart = true;
                }
            }
        } else if (requestCode == REQUEST_SCANN) {
            if (!isGO) {
                isStart = true;
            }

        }
    }


    /**
     * Adds a marker drawn from an inflated view with the given icon; titles longer than 7
     * characters are cut. Example: "ABCDEFGHIJ" becomes "ABCDEFG...". curMarker then points at
     * this newest marker.
     */
    private void setStartImage(LatLng latLng, String title, int resId) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_trail_start_marker, null);
        TextView tv_title = view.findViewById(R.id.id_title);
        View sanjiao = view.findViewById(R.id.sanjiao);
        ImageView img = view.findViewById(R.id.img);
        img.setImageResource(resId);
        if (!TextUtils.isEmpty(title)) {
            if (title.length() > 7) {
                title = title.substring(0, 7) + "...";
            }
            sanjiao.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
            sanjiao.setVisibility(View.GONE);
        }

        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.icon(BitmapDescriptorFactory.fromView(view));
        curMarker = aMap.addMarker(options);

    }

    /**
     * Puts a round photo marker on the map for a PhotoBean or a stored-track item; any other
     * object gives no marker. A path and non-zero coordinates are required, and paths not
     * containing "http" are loaded as local files. Titles longer than 6 characters are cut. The
     * object is attached to the marker so onMarkerClick can find it.
     */
    private void setCoverMarker(final Object o) {
        if (!isLoading) return;
        String path = null;
        double lat = 0d;
        double lng = 0d;
        String title = null;
        if (o instanceof PhotoBean) {
            PhotoBean photoBean = (PhotoBean) o;
            if (photoBean != null) {
                path = photoBean.path;
                lat = photoBean.lat;
                lng = photoBean.lng;
                title = photoBean.name;
            }
        }
        if (o instanceof TrailDetailBean.Item) {
            TrailDetailBean.Item item = (TrailDetailBean.Item) o;
            path = item.getImg();
            title = item.getSec();
            if (!TextUtils.isEmpty(item.getLat())) {
                lat = Double.parseDouble(item.getLat());
            }
            if (!TextUtils.isEmpty(item.getLng())) {
                lng = Double.parseDouble(item.getLng());
            }

        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (lat == 0 || lng == 0) {
            return;
        }
        if (!path.contains("http")) {
            path = "file://" + path;
        }

        String content = title;
        double finalLat = lat;
        double finalLng = lng;
        Glide.with(mContext).asBitmap().load(path).into(new CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap bitmap = BitmapUtils.getCircleBitmap(resource);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.bobao_map_marker_icon, null);
                ImageView img_bobao_map_icon = view.findViewById(R.id.id_bobao_map_icon);
                TextView tv_title = view.findViewById(R.id.id_title);
                if (!TextUtils.isEmpty(content)) {
                    String shortContent = content.length() > 6 ? content.substring(0, 6) + "..." : content;
                    tv_title.setVisibility(View.VISIBLE);
                    tv_title.setText(shortContent);
                }
                img_bobao_map_icon.setImageBitmap(bitmap);
                MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(finalLat, finalLng));
                options.icon(BitmapDescriptorFactory.fromView(view));
                // The marker is added whenever Glide delivers the image, so markers can appear out
                // of call order.
                aMap.addMarker(options).setObject(o);

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });


    }


    /**
     * Scanning needs a connected client, so scanFile runs in the connected callback and the
     * connection closes once the scan completes. The file is always reported as image/jpeg.
     */
    private void scanMediaFile(final String path) {
        conn = new MediaScannerConnection(getActivity(),
                new MediaScannerConnection.MediaScannerConnectionClient() {

                    @Override
                    public void onMediaScannerConnected() {
                        conn.scanFile(path, "image/jpeg");
                    }

                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        conn.disconnect();
                    }
                });
        conn.connect();
    }


    private Dialog markerDialog = null;

    /**
     * Markers without an attached object, such as start and end markers, return false so the map
     * handles them normally. Stored-track items open the detail dialog, and photo markers are
     * consumed with no action.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {//根据marker绑定的对象判断是否有点击事件

        Object obj = marker.getObject();
        if (obj == null) {
            return false;
        }
        if (obj instanceof TrailDetailBean.Item) {
            setMarkerDialog(marker);
        }
        return true;
    }

    /**
     * Returning null here and in getInfoContents leaves info windows to the map's default
     * handling.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }


    /**
     * Shows a detail dialog for a stored-track photo. The dialog appears at once with empty
     * fields, and they are filled when the detail request returns. Tapping the avatar opens login
     * when logged out, otherwise the author's profile.
     */
    private void setMarkerDialog(Marker marker) {
        TrailDetailBean.Item item = (TrailDetailBean.Item) marker.getObject();
        if (markerDialog == null) {
            markerDialog = new Dialog(getContext(), R.style.dialog_base);
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_wet_marker_info, null);
        ImageView user_head_img = view.findViewById(R.id.id_user_head_img);
        TextView user_head_name = view.findViewById(R.id.id_user_head_name);
        TextView alresult = view.findViewById(R.id.id_alresult);

        ImageView img = view.findViewById(R.id.img);

        TextView content = view.findViewById(com.drake.net.R.id.content);
        TextView label_title = view.findViewById(R.id.id_label_title);
        TextView label = view.findViewById(R.id.label);

        TextView time = view.findViewById(com.drake.net.R.id.time);
        TextView temp = view.findViewById(R.id.id_temp);
        TextView wet = view.findViewById(R.id.id_wet);
        TextView aqi = view.findViewById(R.id.id_aqi);

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markerDialog.dismiss();
            }
        });
        // With no item the dialog is never shown.
        if (item == null) {
            return;
        }
        ApiMapUtils.wet_GuiJi_Map_InfoWindow(item.getId(), new BaseV2Api.INetCallback<WetBobao_Info>() {
            @Override
            public void onSuccess(String sign, WetBobao_Info bean) {
                if (bean != null) {

                    Glide.with(getActivity()).load(bean.getUrl()).into(img);
                    ImageLoadManager.getInstance()
                            .displayHeadImage(getContext(), bean.getHeadimg(), user_head_img);
                    user_head_name.setText(bean.getUsername());
                    String text = "";
                    if (!TextUtils.isEmpty(bean.getAiresult())) {
                        text = String.format(getString(R.string.trail_al_result), bean.getAiresult());
                    } else {
                        text = String.format(getString(R.string.trail_al_result), getString(R.string.al_no_add));
                    }
                    alresult.setText(Html.fromHtml(text));


                    text = String.format(getString(R.string.trail_content), bean.getDes());
                    content.setText(Html.fromHtml(text));

                    text = String.format(getString(R.string.trail_lebel));
                    label_title.setText(Html.fromHtml(text));
                    label.setText(bean.getLabelname());

                    String timeS = DateUtils.timeToLong3(bean.getTime());
                    text = String.format(getString(R.string.trail_time), timeS);
                    time.setText(Html.fromHtml(text));
                    temp.setText(bean.getTemperature() + "℃");
                    // Humidity is rounded to a whole percent; a missing or non-numeric value makes
                    // parseFloat throw inside the callback.
                    String wetS = new DecimalFormat("#").format(Float.parseFloat(bean.getWet()));
                    text = getString(R.string.air_detail_text_sd_2) + wetS + "%";
                    wet.setText(text);

                    aqi.setText("AQI：" + bean.getAqi());
                    user_head_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!PreferenceUtil.getLoginStatus(getContext())) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivityForResult(intent, LOCATION);
                            } else {
                                Intent intent = new Intent(getActivity(), UserInfoShaiShaiActivity.class);
                                intent.putExtra("userId", bean.getUserid());
                                intent.putExtra("name", bean.getUsername());
                                intent.putExtra("userImage", bean.getHeadimg());
                                startActivity(intent);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        });
        markerDialog.setContentView(view);
        markerDialog.show();
    }


    /**
     * Shares a map screenshot with the share footer added. The raw bitmap is recycled after
     * composing; if composing throws, the share board receives null.
     */
    public void showShare() {
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                Bitmap resultBitmap = null;
                try {
                    resultBitmap = UmengLoginShare.addShareBottomBitmap(getContext(), bitmap);
                    BitmapUtils.recycleBitmap(bitmap);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                UmengLoginShare.ShowShareBoard(getActivity(), resultBitmap, "", "蔚蓝地图", "", 1, null);
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {

            }

        });
    }


    /**
     * Receives the reverse-geocoded city after each lookup, or null when none matched.
     */
    public interface CityBeanCallBack {
        void setCityBean(CityBean cityBean);
    }

    private LocationManager manager;

    /**
     * Needs the GPS provider. If it is off, GPS settings are opened and no listeners are
     * registered, so the satellite indicator is not updated. Otherwise it registers the satellite
     * status listener for the API level and requests GPS updates every 5000 ms or 5 m. The update
     * listener's methods are empty, so recorded points still come only from onMainEventBus.
     */
    private void initLocation() {
        manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // GPS未开启，打开系统设置
            Tools.openGPS(getContext());
            return;
        }

        // 注册监听器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.registerGnssStatusCallback(gnssCallBack, new Handler());
        } else {
            manager.addGpsStatusListener(gpsStatusListener);
        }
        // 监听位置变化
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 5, locationListener);


    }

    //Android 7.0以下监听GPS变化
    private final GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
            // Counts satellites whose SNR is above 30. Fewer than 6 shows the weak-signal bar at
            // once, otherwise it is hidden after 2 s. Example: 4 strong satellites keep the bar
            // visible.
            if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
                GpsStatus gpsStatus = manager.getGpsStatus(null);
                // 获取最大卫星数
                int maxSatellites = gpsStatus.getMaxSatellites();
                // 获取已搜索到的卫星
                Iterator<GpsSatellite> iterator = gpsStatus.getSatellites()
                        .iterator();
                // 信号较强的卫星数
                int count = 0;
                while (iterator.hasNext() && count <= maxSatellites) {
                    GpsSatellite gpsSatellite = iterator.next();
                    float snr = gpsSatellite.getSnr();
                    if (snr > 30) {
                        count++;

                    }

                }
                if (count < 6) {
                    signal_linear.setVisibility(View.VISIBLE);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            signal_linear.setVisibility(View.GONE);

                        }
                    }, 2000);

                }

            }
        }
    };
    /**
     * On newer APIs the count includes every reported satellite whatever its signal strength, and
     * the bar is shown or hidden at once.
     */
    private final GnssStatus.Callback gnssCallBack = new GnssStatus.Callback() {
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            if (status.getSatelliteCount() < 6) {
                signal_linear.setVisibility(View.VISIBLE);
            } else {
                signal_linear.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Receives the GPS updates requested in initLocation; every callback is empty.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

    };


    private void recoverStatus() {


    }


}
