/*
 * Shows wetland data on an AMap map inside EcologyFragment. Zoomed out, it shows one cluster
 * marker per province; zoomed in, it shows a wetland icon for each site in the visible region. It
 * can also show species-filtered markers picked in BottomPopView and a static ground-overlay
 * image. When the camera stops, the zoom picks a level (1 city, 2 province, 3 nationwide), and the
 * centre is reverse-geocoded to an area id. setSpace then decides whether to clear the map and
 * which request to send. Callbacks build MarkerOptions and post them to a Handler, which adds each
 * marker, attaches its bean and records it in markerList for clearMap; marker clicks branch on
 * that attached bean's type.
 */
package com.galbenia.activity.ui.map.ecology;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.mibelix.amap.GeocodeManager;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.WetBobaoBean;
import com.bm.pollutionmap.bean.WetClusterBean;
import com.bm.pollutionmap.bean.WetlandBean;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.ApiWetlindUtils;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.ToastUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.dialog.BaseDialog;
import com.bm.pollutionmap.view.dialog.LocationTipDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.config.AppConfig;
import com.galbenia.activity.config.WebUrl;
import com.galbenia.activity.permission.PermissionDescription;
import com.galbenia.activity.permission.PermissionInterceptor;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.map.MapAreaController;
import com.galbenia.activity.ui.map.ZoomLevelRound;
import com.galbenia.activity.ui.map.pop.GeneralWetInfoWindow;
import com.galbenia.activity.ui.map.pop.ImporttantInfoWindow;
import com.bm.pollutionmap.activity.map.pop.WetlandInfoWindow;
import com.galbenia.activity.utils.SpUtils;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WetlandController extends MapAreaController implements View.OnClickListener {

    /**
     * Message codes read by handler. Each message carries its MarkerOptions under "marker_options"
     * in the data bundle and the bean in obj, which becomes the marker's object.
     */
    private static final int MSG_ADD_JUHE = 1;
    private static final int MSG_ADD_POINT = 2;
    private static final int MSG_SCENERY_POINT = 3;

    private LinearLayout ibtOnOff;
    private FrameLayout fltMasking;
    private ImageButton tbWetLayer;

    private final Context mContext;
    private final EcologyFragment mWaterMapFragment;

    private TextView tvRanking;
    private LatLngBounds latLngBounds;
    private final String areaId = "0";
    private View mRootView;
    private GroundOverlay wetOverlay;
    /**
     * Level derived from the zoom in onCameraChangeFinish and overwritten by setSpace. initGeoCode
     * reads it to choose a city lookup (1), a province lookup (2) or the nationwide id "0".
     */
    private int currentLevelFlag;
    /**
     * Background thread started in the constructor and stopped with quitSafely in onDestroy.
     */
    private final HandlerThread handlerThread;
    private final Handler threadHandler;
    /**
     * Cluster and wetland markers added by handler. clearMap removes exactly these markers from
     * the map.
     */
    private final List<Marker> markerList;
    /**
     * Markers added for MSG_SCENERY_POINT messages are kept here rather than in markerList.
     */
    private List<Marker> sceneryList;
    /**
     * An id enters this set only inside a successful request callback. clearMap empties it, so any
     * clear lets the next setSpace call request again.
     */
    private final Set<String> loadedProvinceIds; // 已加载的省份id
    private String userId = "0";
    /**
     * Replaced by the id found from the geocoder result or by the id of the Space passed to
     * setSpace.
     */
    private String currentCId = "33"; // 全国 0

    /**
     * Level last applied by setSpace. A change of level clears the map, and the value picks the
     * target zoom when a cluster marker is tapped.
     */
    private int currentLevel;
    public String selectedSpeciesId;
    /**
     * A scenery marker whose image URL equals this value is raised above the others when it is
     * added.
     */
    private String currentImgUrl = "";
    /**
     * Created on the first detail request and reused; each request gives it a new content view.
     */
    private Dialog markerDialog = null;
    private TextView tvTips;
    private Space mSpace;

    /**
     * Type id sent with filtered requests; "0" when no filter is active.
     */
    private String typeId = "0";


    /**
     * The HandlerThread must be started before getLooper is called, or no looper exists for
     * threadHandler. initData then prepares the overlay bounds before any view exists.
     */
    public WetlandController(@NonNull Context context, EcologyFragment mWaterMapFragment) {
        super(context);
        this.mContext = context;
        this.mWaterMapFragment = mWaterMapFragment;
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
        markerList = new ArrayList<>();
        sceneryList = new ArrayList<>();
        loadedProvinceIds = new HashSet<>();
        initData();
    }

    @Override
    public View getView(LayoutInflater layoutInflater) {
        // The inflated root is cached, so repeated calls return the same views without adding
        // listeners twice. initView must run before setListener, because setListener uses imgArrow
        // and mBottomPopView found there.
        if (mRootView != null) {
            return mRootView;
        }
        final View rootView = LayoutInflater.from(context).inflate(R.layout.map_controller_wetlan, null);
        mRootView = rootView;
        initView();
        setListener();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view) {

    }

    /**
     * Bounds onto which addOverlay stretches the wetland image, from the south-west corner (10.29,
     * 73.36) to the north-east corner (58.21, 135.20).
     */
    private void initData() {
        LatLng southwest = new LatLng(10.289688560000005, 73.36194508);
        LatLng northeast = new LatLng(58.2061676, 135.19842412);
        latLngBounds = new LatLngBounds.Builder()
                .include(southwest)
                .include(northeast)
                .build();
    }

    /**
     * Reverse-geocodes the camera centre with a 1000 radius and the "autonavi" coordinate type.
     * The name found is mapped to an area id that setSpace then loads. For example, after a stop
     * at zoom 8 the flag is 2, the province name is looked up and its pId becomes currentCId. A
     * geocoder error leaves every field and marker unchanged.
     */
    private void initGeoCode(Double latitude, Double longitude) {
        GeocodeManager geocodeManager = new GeocodeManager(context);
        LatLonPoint latLngPoint = new LatLonPoint(latitude, longitude);
        geocodeManager.reGeocode(latLngPoint, 1000, "autonavi", new GeocodeManager.OnReGeocodeSearchListener() {
            @Override
            public void onReGeocodeSearched(RegeocodeResult result) {
                String addressName;
                // A city or province name that has no matching CityBean or ProvinceBean loads
                // nothing: the area and the markers stay as they are.
                if (currentLevelFlag == 1) {
                    addressName = result.getRegeocodeAddress().getCity();
                    CityBean bean = App.getInstance().findCityByName(addressName);
                    if (bean == null) return;
                    currentCId = bean.getCityId();
                } else if (currentLevelFlag == 2) {
                    addressName = result.getRegeocodeAddress().getProvince();
                    ProvinceBean provinceBean = App.getInstance().findProvinceByName(addressName);
                    if (provinceBean == null) return;
                    currentCId = provinceBean.getPId();
                } else {
                    currentCId = "0";
                    if (!loadedProvinceIds.contains(currentCId)) {
                        requestWetlandMapJuhe("0");
                    }
                }

                Space space = new Space();
                space.setId(currentCId);
                setSpace(space, currentLevelFlag, false, true);

            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }


    /**
     * Clears any earlier selection in the bottom popup. It also registers a listener on the
     * fragment, so a type chosen there sets the popup's type and opens it.
     */
    @Override
    public void show(@NonNull ViewGroup container) {
        super.show(container);
        mBottomPopView.cancelAllSelect();
        mWaterMapFragment.setTypeListener(type -> {
            mBottomPopView.setType(type);
            mBottomPopView.showPopupView();
            return null;
        });
    }


    private BottomPopView mBottomPopView;
    private ImageView imgArrow;
    private Boolean isFiltrate = false;

    /**
     * A non-null entry from the popup starts filter mode: the map is cleared and only wetlands of
     * that type are requested. A null entry ends filter mode: typeId returns to "0" and the
     * loaded-id set is emptied, so setSpace reloads the current area from scratch.
     */
    private void setListener() {
        imgArrow.setOnClickListener(v -> {
            mBottomPopView.showPopupView();
        });

        mBottomPopView.setOnUpdateMapListener(map -> {
            if (map != null) {   // 更新水层地图
                // The flag is set before loading, so later camera stops skip geocoding and do not
                // replace the filtered markers with unfiltered ones.
                isFiltrate = true;
                aMap.clear(true);
                typeId = map.getId();
                loadFiltrateData(map.getImgUrl());
                selectedSpeciesId = map.getId();
            } else {  // 刷新水层地图
                typeId = "0";
                aMap.clear(true);
                isFiltrate = false;
                loadedProvinceIds.clear();
                setSpace(mSpace, currentLevelFlag, false, true);
                selectedSpeciesId = "0";
            }

            return null;
        });
    }

    private void initView() {
        ibtOnOff = mRootView.findViewById(R.id.ibt_g_on_off);
        fltMasking = mRootView.findViewById(R.id.flt_controller_msak);
        tbWetLayer = mRootView.findViewById(R.id.tb_wet_layer);
        tvTips = mRootView.findViewById(R.id.tv_layer_tips);
        tvRanking = mRootView.findViewById(R.id.tv_ranking);

        mRootView.findViewById(R.id.ibt_rule).setOnClickListener(this);
        tbWetLayer.setOnClickListener(this);
        ibtOnOff.setOnClickListener(this);

        fltMasking.setOnClickListener(view -> {
            showAndHideView(false);
        });
        tvRanking.setOnClickListener(this);
        imgArrow = mRootView.findViewById(R.id.img_arrow_down1);

        mBottomPopView = mRootView.findViewById(R.id.bottomPopView);
        mBottomPopView.setTypeId(2);
    }

    /**
     * Tracks whether the wetland overlay is currently on; flipped by the layer button.
     */
    private boolean isChecked = false;


    /**
     * Maps a camera zoom to a level: 12 gives 1 (city), 8.5 gives 2 (province), 4 gives 3
     * (nationwide). Each boundary is inclusive, so exactly 10 gives 1 and exactly 6 gives 2.
     */
    public int getZoomLevel(float currentZoom) {
        if (currentZoom >= 10.0f) {
            return 1;
        } else if (currentZoom >= 6.0f) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Pending add messages are removed first, so markers queued before hiding are not added after
     * the map is cleared. typeId and isFiltrate are reset, so the next show starts unfiltered.
     */
    @Override
    public void hide() {
        super.hide();
        handler.removeMessages(MSG_ADD_JUHE);
        handler.removeMessages(MSG_ADD_POINT);
        clearMap();
        removeOverlay();
        showAndHideMapLayer(false);
        typeId = "0";
        isFiltrate = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearMap();
        // quitSafely lets messages already due on the background thread finish before its looper
        // stops.
        handlerThread.quitSafely();
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        super.onCameraChangeFinish(position);
        // The flag must be updated before initGeoCode, because the geocode callback reads it to
        // decide between city, province and nationwide.
        currentLevelFlag = getZoomLevel(position.zoom);
        if (!isFiltrate) {
            initGeoCode(position.target.latitude, position.target.longitude);
        }

    }

    /**
     * Records the space, clears the map when the level changes or the caller asks, then sends the
     * request for that level. Levels 3 and 2 skip the request when currentCId is already in
     * loadedProvinceIds; level 1 always requests.
     */
    @Override
    public void setSpace(Space space, int level, boolean clearMarker, boolean fromUser) {
        super.setSpace(space, level, clearMarker, fromUser);
        if (space != null) {
            mSpace = space;
            currentCId = mSpace.getId();
        }
        // clearMap also empties loadedProvinceIds, so after a level change the contains checks
        // below are always false and a fresh request goes out.
        if (currentLevel != level || clearMarker) {
            clearMap();
        }
        if (level == 3) {
            final boolean contains = loadedProvinceIds.contains(currentCId);
            if (!contains) {
                requestWetlandMapJuhe("0");
            }
        } else if (level == 2) {
            final boolean contains = loadedProvinceIds.contains(currentCId);
            if (!contains) {
                requestWetlandMap(currentCId);
            }
        } else if (level == 1) {
            // At city level the map is cleared up front only when no wetland marker is selected.
            if (wetlandurrentMarker == null) {
                clearMap();
            }
            requestWetlandMap(currentCId);
        }
        // Both fields are synced, so the next setSpace and the next geocode callback compare
        // against the level just applied.
        currentLevel = level;
        currentLevelFlag = level;
    }

    /**
     * Zoom used when a cluster is tapped at city level.
     */
    private static final float MIN_ZOOM = 10.5f; // 缩放等级
    /**
     * Adds markers on the looper of the thread that builds this controller, from options prepared
     * in network and image callbacks. Each case catches its own exception, so one bad message only
     * loses that marker. setTitle replaces the title given in the options; markers are told apart
     * by their attached object.
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_ADD_JUHE:
                    try {
                        final Bundle data = msg.getData();
                        MarkerOptions markerOptions = data.getParcelable("marker_options");
                        final Marker marker = aMap.addMarker(markerOptions);
                        marker.setObject(msg.obj);
                        marker.setTitle("juhe");
                        markerList.add(marker);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_ADD_POINT:
                    try {
                        final Bundle data = msg.getData();
                        MarkerOptions markerOptions = data.getParcelable("marker_options");
                        final Marker marker = aMap.addMarker(markerOptions);
                        marker.setObject(msg.obj);
                        marker.setTitle("point");
                        markerList.add(marker);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Scenery markers carry a WetBobaoBean; the one matching currentImgUrl is moved to
                // the top with z-index 1.
                case MSG_SCENERY_POINT:
                    try {
                        WetBobaoBean res = (WetBobaoBean) msg.obj;

                        final Bundle data = msg.getData();
                        MarkerOptions markerOptions = data.getParcelable("marker_options");
                        final Marker marker = aMap.addMarker(markerOptions);
                        marker.setObject(msg.obj);
                        marker.setTitle("point");
                        sceneryList.add(marker);
                        final String imageUrl = res.getImageUrl();
                        if (TextUtils.equals(imageUrl, currentImgUrl)) {
                            marker.setToTop();
                            marker.setZIndex(1f);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Requests wetlands of type typeId inside the currently visible bounds, with area "0". On
     * success it drops the selected marker and clears the map. It then adds the normal wetland
     * icons and, for the same list, markers drawn from the filter's image URL. A failure leaves
     * the map as it was.
     */
    private void loadFiltrateData(String url) {
        final VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        final LatLngBounds latLngBounds = visibleRegion.latLngBounds;
        LatLng sLatlng = latLngBounds.southwest;
        LatLng nLatlng = latLngBounds.northeast;
        ApiWetlindUtils.getWetlandMap(userId, "0", "0", 0, 126, sLatlng.latitude, sLatlng.longitude, nLatlng.latitude, nLatlng.longitude, typeId, new WetlndMapResponse() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void onSuccess(List<? extends WetBaseBean<?>> list) {
                wetlandurrentMarker = null;
                clearMap();
                List<WetlandBean> mList = (List<WetlandBean>) list;
                addMarkerWetlandIcon(mList);
                addMarkSpecies(mList, url);
            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * true shows the mask and hides the track button; false does the reverse. Tapping the mask
     * calls this with false.
     */
    private void showAndHideView(boolean isShow) {
        if (isShow) {
            ibtOnOff.setVisibility(View.GONE);
            fltMasking.setVisibility(View.VISIBLE);
        } else {
            ibtOnOff.setVisibility(View.VISIBLE);
            fltMasking.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Opens the rules page in BrowserActivity with its URL and title as extras.
            case R.id.ibt_rule:   //规则说明
                intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("browser_url", WebUrl.getWET_DES_URL());
                intent.putExtra("browser_title", getString(R.string.about_index));
                getContext().startActivity(intent);
                break;
            case R.id.tb_wet_layer:
                // Toggles the overlay and the button image together, keeping isChecked in step
                // with what the map shows.
                if (isChecked) {
                    isChecked = false;
                    showAndHideMapLayer(false);
                } else {
                    isChecked = true;
                    showAndHideMapLayer(true);
                }
                break;
            case R.id.tv_ranking:
                intent = new Intent(mContext, WetTopActivity.class);
                mContext.startActivity(intent);
                break;
            // The track screen needs both fine and coarse location. If either is missing, the
            // explanatory dialog runs first instead.
            case R.id.ibt_g_on_off:
                List<IPermission> list = Arrays.asList(PermissionLists.getAccessFineLocationPermission(), PermissionLists.getAccessCoarseLocationPermission());
                if (XXPermissions.isGrantedPermissions(context, list)) {
                    goTrail();
                } else {
                    showDialig();
                }
                break;
        }
    }

    /**
     * Dialog width is 80% of the screen, truncated: a 1080 px screen gives 864 px. The dialog
     * cannot be dismissed by back or an outside tap, so the user must pick cancel or confirm.
     * Cancel stores "dialog_tips" as true in SpUtils; confirm starts the system permission
     * request.
     */
    private void showDialig() {
        final int screenWidth = Tools.getScreenWidth(mContext);
        int dialogWidth = (int) (screenWidth * 0.8);
        new LocationTipDialog.Builder(mWaterMapFragment.getActivity())
                .setWidth(dialogWidth)
                .setIcon(R.drawable.permission_ic_location)
                .setTextContent(mContext.getString(R.string.content_wet))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setListener(new LocationTipDialog.OnListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        SpUtils.getInstance().put("dialog_tips", true);
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        requestPermission(Arrays.asList(PermissionLists.getAccessFineLocationPermission(), PermissionLists.getAccessCoarseLocationPermission()));
                    }
                })
                .show();
    }

    /**
     * Requests the location permissions through PermissionInterceptor and PermissionDescription.
     * The track screen opens only when the second list passed to the callback is empty.
     */
    private void requestPermission(List<IPermission> list) {
        XXPermissions.with(context)
                .permissions(list)
                .interceptor(new PermissionInterceptor())
                .description(new PermissionDescription())
                .request((isAllGranted, permissions) -> {
                    if (permissions.isEmpty()) {
                        goTrail();
                    }
                });
    }

    /**
     * When Tools.isAvailable reports true, a logged-in user goes to the track screen and the mask
     * is hidden; others are sent to quick login. Otherwise only the unavailable tip is shown.
     */
    private void goTrail() {
        if (Tools.isAvailable(context)) {
            if (PreferenceUtil.getLoginStatus(context)) {
                context.startActivity(new Intent(context, WetlandTrackActivity.class));
                showAndHideView(false);
            } else {
                context.startActivity(new Intent(context, QuickLoginActivity.class));
            }
        } else {
            Tools.showUnavailableTip(context);
        }
    }

    /**
     * Dispatches on the bean attached to the tapped marker, then returns true to consume the
     * click.
     */
    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        Object object = marker.getObject();
        if (object instanceof WetlandBean) {
            WetlandBean res = (WetlandBean) marker.getObject();
            wetlandurrentMarker = marker;
            marker.setObject(res);
            marker.setTitle("ww");
            marker.setSnippet("dd");
            LatLng latLng = marker.getPosition();

            // Centres the camera on a point 80 dp above the marker, leaving room for the info
            // window above it. If dp2px(80) gives 240 px and the marker sits at y = 1200, the new
            // centre is at y = 960. moveCamera jumps at once, so the projection is settled before
            // the window shows.
            Point point = aMap.getProjection().toScreenLocation(latLng);
            int yOffset = DensityUtil.dp2px(80);
            Point newPoint = new Point(point.x, point.y - yOffset);
            LatLng newLatLng = aMap.getProjection().fromScreenLocation(newPoint);

            CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(newLatLng);
            aMap.moveCamera(cameraUpdate);
            marker.setToTop();
            // Icon type 5 opens the observation report screen instead of an info window.
            if ((res.iconType == 5)) {
                goObserveReport(res);
            } else {
                marker.showInfoWindow();

            }
        } else if (object instanceof WetClusterBean) {
            // A cluster tap zooms onto its position one step deeper: nationwide goes to the
            // province zoom, province goes to the city zoom, and city goes to MIN_ZOOM.
            float zoomLevel;
            if (currentLevel == 3) {
                zoomLevel = ZoomLevelRound.PROVINCE.zoom;
            } else if (currentLevel == 2) {
                zoomLevel = ZoomLevelRound.CITY.zoom;
            } else {
                zoomLevel = MIN_ZOOM;

            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), zoomLevel));
        } else if (object instanceof WetBobaoBean) {
            setMarkerDialog(marker);
        }
        return true;
    }

    /**
     * Shows the dialog at once with an empty layout, then fills the views when the detail request
     * answers. With a null bean only the empty layout appears. The close icon dismisses the shared
     * dialog instance.
     */
    private void setMarkerDialog(Marker current) {
        WetBobaoBean bean = (WetBobaoBean) current.getObject();
        if (markerDialog == null) {
            markerDialog = new Dialog(getContext(), R.style.DialogDefaultAnimal);
        }
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_marker, null);
        ImageView imgHead = dialogView.findViewById(R.id.img_head);
        TextView txtName = dialogView.findViewById(R.id.txt_name);
        TextView txtLevel = dialogView.findViewById(R.id.txt_level);

        ImageView imgPhoto = dialogView.findViewById(R.id.img_photo);
        TextView txtContent = dialogView.findViewById(R.id.content);
        TextView txtAddress = dialogView.findViewById(R.id.txt_address);
        TextView txtKKind = dialogView.findViewById(R.id.txt_kind);
        TextView txtTTime = dialogView.findViewById(R.id.time);
        TextView txtTTop = dialogView.findViewById(R.id.txt_top);
        TextView txtCCity = dialogView.findViewById(R.id.txt_city);
        TextView txtPPk = dialogView.findViewById(R.id.txt_pk);

        TextView txtConfirm = dialogView.findViewById(R.id.txt_confirm);
        View divLine = dialogView.findViewById(R.id.marker_line);
        txtConfirm.setVisibility(View.GONE);
        ImageView imgDelete = dialogView.findViewById(R.id.img_delete);
        imgDelete.setOnClickListener(v -> {
            markerDialog.dismiss();
        });
        if (bean != null) {
            ApiMapUtils.getWetBobaoDetail(bean.getId(), new WetBaoResponse() {
                @Override
                public void beforeRequest() {
                }

                @Override
                public void onSuccess(WetBobaoBean res) {
                    // 图片
                    Glide.with(context).load(res.getImageUrl())
                            .into(imgPhoto);
                    // 等级
                    txtLevel.setVisibility(View.INVISIBLE);
                    // The avatar image depends on the icon type. 5 is the check-in icon and 12 is
                    // manual identification. 3 to 10 (other than 5) is the barcode, and 2 or below
                    // is blank. Any other type, such as 11 or 13, shows the grade text when one
                    // exists and loads the user's avatar. For example, type 7 gets the barcode and
                    // type 11 the avatar.
                    if (res.getIconType() == 5) {
                        // 飞行打卡
                        imgHead.setImageResource(R.drawable.ic_common_observe);
                    } else if (res.getIconType() == 12) {
                        // 人工鉴定
                        imgHead.setImageResource(R.drawable.env_pollution_ic_disposal_man);
                    } else if (res.getIconType() <= 10 && res.getIconType() > 2) {
                        //  条码
                        imgHead.setImageResource(R.drawable.env_pollution_ic_barcode);
                    } else if (res.getIconType() <= 2) {
                        // 空白
                        imgHead.setImageResource(R.drawable.bg_circle_banner);
                    }  else {
                        final String textGrade = Tools.getTextGrade(res.getGrade());
                        if (textGrade != null) {
                            txtLevel.setVisibility(View.VISIBLE);
                            txtLevel.setText(textGrade);
                        }
                        final String userHead = AppConfig.INSTANCE.userHead(res.getAvatarType(), res.getAvatarUrl(), true);
                        Glide.with(context).load(userHead)
                                .into(imgHead);
                    }

                    // 名字
                    txtName.setText(res.getUserName());
                    // 文字
                    txtContent.setText(res.getContent());
                    // 地点
                    txtAddress.setText(res.getAddress());
                    // 种类数
                    String SPECIES_NUM = res.getSpeciesNum();
                    // 类型
                    final int markType = res.getMarkType();
                    // For an individual record (markType 0), a missing or "0" species count is
                    // treated as 1 and the city is shown. A non-zero count hides the city.
                    if (markType == 0) {
                        // 0是个例 1聚合
                        if (SPECIES_NUM == null || "0".equals(SPECIES_NUM)) {
                            txtCCity.setVisibility(View.VISIBLE);
                            SPECIES_NUM = "1";
                        } else {
                            txtCCity.setVisibility(View.GONE);
                        }

                        txtKKind.setText(res.getSpeciesNum() + "K");
                    } else if (markType == 1) {
                        txtCCity.setVisibility(View.VISIBLE);
                        txtKKind.setText(SPECIES_NUM + res.getSpeciesName());
                    }

                    // 时间
                    txtTTime.setText(res.getObserveTime());
                    // 置顶
                    txtTTop.setVisibility(View.INVISIBLE);
                    final int isTop = res.getIsTop();
                    if (isTop == 1) {
                        txtTTop.setVisibility(View.VISIBLE);
                    }
                    // 城市
                    final String cityName = res.getCityName();
                    if (cityName != null) {
                        txtCCity.setText(cityName);
                    }
                    txtPPk.setVisibility(View.INVISIBLE);
                    // The badge shows for an individual record whose effective count is "1" and
                    // for every aggregated record (markType 1).
                    if ((markType == 0 && (SPECIES_NUM != null && SPECIES_NUM.equals("1"))) || markType == 1) {
                        txtPPk.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onFailed(String msg) {
                    // An empty message is ignored. A message containing the login prompt text
                    // opens quick login; any other message is shown as a toast.
                    if (TextUtils.isEmpty(msg)) {
                        return;
                    }
                    if (msg.contains("请登录后")) {
                        Intent intent = new Intent(context, QuickLoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        ToastUtil.show(msg);
                    }
                }

                @Override
                public void onCompleted() {
                }
            });

        }
        markerDialog.setContentView(dialogView);
        markerDialog.show();
    }


    /**
     * Tapping empty map closes the open wetland info window and forgets the selected marker. A
     * marker whose window is already closed stays selected.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        super.onMapClick(latLng);
        if (wetlandurrentMarker != null && wetlandurrentMarker.isInfoWindowShown()) {
            wetlandurrentMarker.hideInfoWindow();
            wetlandurrentMarker = null;
        }
    }

    /**
     * Picks the info-window view by icon type: 1 or 2 get the wetland window, 3 the general window
     * and 4 the important window. Other types and non-wetland objects return null.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        Object object = marker.getObject();
        if (object instanceof WetlandBean) {
            WetlandBean res = (WetlandBean) marker.getObject();
            int iconType = res.getIconType();
            if (iconType == 1 || iconType == 2) {
                return getWetlandView(res);
            } else if (iconType == 3) {
                return getGeneralWet(res);
            } else if (iconType == 4) {
                return getImportantWet(res);
            }
        }
        return null;
    }

    private View getImportantWet(WetlandBean res) {
        ImporttantInfoWindow wetlandInfoWindow = new ImporttantInfoWindow(getContext());
        wetlandInfoWindow.setWetlnadData(res);
        return wetlandInfoWindow.getView();
    }

    private View getGeneralWet(WetlandBean res) {
        GeneralWetInfoWindow generalInfo = new GeneralWetInfoWindow(getContext());

        generalInfo.setWetlnadData(res);
        return generalInfo.getView();
    }

    private View getWetlandView(WetlandBean res) {
        WetlandInfoWindow wetlandInfoWindow = new WetlandInfoWindow(getContext());
        wetlandInfoWindow.setWetlandData(res);
        return wetlandInfoWindow.getView();
    }

    /**
     * The wetland marker whose info window was last opened. It is reset by map taps and by
     * successful wetland loads, and city-level setSpace checks it.
     */
    private Marker wetlandurrentMarker = null;

    /**
     * Removes only the markers recorded in markerList, then empties the loaded-id set so later
     * setSpace calls request again.
     */
    @Override
    public void clearMap() {
        super.clearMap();
        for (Marker marker : markerList) {
            marker.remove();
        }
        markerList.clear();
        loadedProvinceIds.clear();
    }

    /**
     * Loads nationwide cluster markers, with no bounds sent. The old markers stay until a
     * successful answer clears them. The area id is recorded after that clear, so it survives it.
     * The progress indicator shown here is dismissed in onCompleted.
     */
    private void requestWetlandMapJuhe(String areaId) {
        mWaterMapFragment.showProgress();
        ApiWetlindUtils.getWetlandCluster(0, 126, new WetlndMapResponse() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(List<? extends WetBaseBean<?>> list) {
                clearMap();
                loadedProvinceIds.add(areaId);
                List<WetClusterBean> mList = (List<WetClusterBean>) list;
                addMarkersJuHeToMap(mList);
            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onCompleted() {
                mWaterMapFragment.dismissProgress();
            }
        });
    }

    /**
     * Loads the wetland icons for areaId inside the visible bounds, with type "0". On success it
     * drops the selected marker, then clears and redraws all icons.
     */
    private void requestWetlandMap(String areaId) {
        final VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        final LatLngBounds latLngBounds = visibleRegion.latLngBounds;
        LatLng sLatlng = latLngBounds.southwest;
        LatLng nLatlng = latLngBounds.northeast;
        mWaterMapFragment.showProgress();
        ApiWetlindUtils.getWetlandMap(userId, areaId, "0", 0, 126, sLatlng.latitude, sLatlng.longitude, nLatlng.latitude, nLatlng.longitude, "0", new WetlndMapResponse() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(List<? extends WetBaseBean<?>> list) {
                wetlandurrentMarker = null;
                loadedProvinceIds.add(areaId);
                clearMap();
                List<WetlandBean> lisAll = (List<WetlandBean>) list;
                addMarkerWetlandIcon(lisAll);
            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onCompleted() {
                mWaterMapFragment.dismissProgress();
            }
        });
    }


    /**
     * Builds one icon marker for each wetland with non-zero coordinates. A wetland is skipped when
     * a marker already on screen sits at exactly the same latitude and longitude. The on-screen
     * list is read once before the loop. Markers are posted to handler rather than added here, so
     * they appear when the handler runs.
     */
    private void addMarkerWetlandIcon(List<WetlandBean> list) {
        List<Marker> currentMarkers = aMap.getMapScreenMarkers();
        for (WetlandBean res : list) {
            if (res.lat == 0 || res.lng == 0) continue;
            boolean shouldAddMarker = true;
            // 碰撞检测
            for (Marker marker : currentMarkers) {
                LatLng existingLatLng = marker.getPosition();
                if (existingLatLng != null && existingLatLng.latitude == res.lat && existingLatLng.longitude == res.lng) {
                    shouldAddMarker = false;
                    break;
                }
            }

            if (!shouldAddMarker) continue;

            // 如果没有碰撞，创建并添加新的 marker
            String icon = "icon_wetland_".concat(String.valueOf(res.getIconType()));
            int wetId = getResources().getIdentifier(icon, "drawable", getContext().getPackageName());
            final View wetView = LayoutInflater.from(context).inflate(R.layout.map_wet_icon_marker, null);

            ImageView imgIcon = wetView.findViewById(R.id.img_wet_icon);
            ImageView imgOwner = wetView.findViewById(R.id.img_land_owner);
            // The owner badge shows only for a logged-in user whose stored id equals the wetland's
            // user id.
            if (PreferenceUtil.getLoginStatus(getContext())) {
                if (TextUtils.equals(res.getUserId(), PreferenceUtil.getUserId(getContext()))) {
                    imgOwner.setVisibility(View.VISIBLE);
                } else {
                    imgOwner.setVisibility(View.GONE);
                }
            } else {
                imgOwner.setVisibility(View.GONE);
            }

            // Type 1 icons are resized to the x40dp dimension on both sides.
            if (res.iconType == 1) {
                final Resources resources = getContext().getResources();
                int dimension = resources.getDimensionPixelSize(R.dimen.x40dp); // 使用 dimens.xml 中定义的值
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dimension, dimension);
                imgIcon.setLayoutParams(params);

            }
            if (wetId != 0) {
                // When the wetland belongs to the current user, the personal icon replaces the
                // type icon. This happens only when a type drawable was found.
                if (AppConfig.INSTANCE.getUserId().equals(res.userId)){
                    imgIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_wet_wo));
                }else {
                    imgIcon.setImageResource(wetId);
                }
            }
            MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(res.lat, res.lng))
                    .title(String.valueOf(res.getId()))
                    .icon(BitmapDescriptorFactory.fromView(wetView))
                    .anchor(0.5f, 1.1f);
            Message msg = Message.obtain();
            Bundle b = new Bundle();
            b.putParcelable("marker_options", markerOptions);
            msg.what = MSG_ADD_POINT;
            msg.obj = res;
            msg.setData(b);
            handler.sendMessage(msg);

        }
    }

    /**
     * Builds one cluster marker per province with non-zero coordinates. Each label shows the
     * province name above its count in large bold white, for example a name followed by a line
     * with 12. The icon is centred on the point.
     */
    private void addMarkersJuHeToMap(List<WetClusterBean> mList) {
        for (int i = 0; i < mList.size(); i++) {
            WetClusterBean res = mList.get(i);
            if (res.getLatitude() == 0 || res.getLongitude() == 0) continue;
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(res.getLatitude(), res.getLongitude()));

            View view = LayoutInflater.from(context).inflate(R.layout.map_custom_view_juhe, null);
            TextView tvMark = view.findViewById(R.id.tv_juhe);

            final Spanned fromHtml = Html.fromHtml(res.getProvinceName() + "<br><font color=#ffffff><b><big>" + res.getCount() + "</big></b></font>");
            tvMark.setText(fromHtml);
            markerOptions.icon(BitmapDescriptorFactory.fromView(view));
            // The handler later replaces this title with "juhe", so click handling relies on the
            // attached WetClusterBean instead.
            markerOptions.title(res.getProvinceId()); // 设置省份ID为Marker的标题
            markerOptions.anchor(0.5f, 0.5f);
            Message msg = Message.obtain();
            Bundle b = new Bundle();
            b.putParcelable("marker_options", markerOptions);
            msg.what = MSG_ADD_JUHE;
            msg.obj = res;
            msg.setData(b);
            handler.sendMessage(msg);

        }
    }

    /**
     * Keeps the overlay, the tip text and the layer button image in step: on adds the overlay, off
     * removes it.
     */
    public void showAndHideMapLayer(boolean isShow) {
        if (isShow) {
            addOverlay();
            tvTips.setVisibility(View.VISIBLE);
            tbWetLayer.setImageResource(R.drawable.wet_map_layer_on);
        } else {
            removeOverlay();
            tvTips.setVisibility(View.INVISIBLE);
            tbWetLayer.setImageResource(R.drawable.wet_map_layer_off);
        }
    }

    /**
     * 添加图片
     */
    private void addOverlay() {
        // Creates the overlay only once, stretched over latLngBounds at z-index 0. The bitmap is
        // decoded from resources and set after the overlay exists. Any exception is printed and
        // the layer stays off.
        try {
            if (wetOverlay == null) {
                wetOverlay = aMap.addGroundOverlay(new GroundOverlayOptions()
                        .anchor(1f, 1f)
                        .zIndex(0.0f)
                        .positionFromBounds(latLngBounds));
                final Resources resources = getResources();
                Bitmap b = BitmapFactory.decodeResource(resources, R.drawable.wetlandzh_cn);
                if (wetOverlay != null) wetOverlay.setImage(BitmapDescriptorFactory.fromBitmap(b));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除图层
     */
    private void removeOverlay() {
        // Nulling the reference lets the next addOverlay build a fresh overlay.
        if (wetOverlay != null) {
            wetOverlay.remove();
            wetOverlay = null;
        }
    }

    /**
     * Starts a separate Glide bitmap load of the same image URL for each wetland. When a load
     * finishes, it builds a point marker at that wetland and posts it as MSG_ADD_POINT, so markers
     * arrive in load order. Cleared loads do nothing.
     */
    private void addMarkSpecies(List<WetlandBean> list, String imgUrl) {

        for (WetlandBean bean : list) {
            Glide.with(context).asBitmap().load(imgUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    final View view_point = LayoutInflater.from(getContext()).inflate(R.layout.marker_point, null);
                    ImageView imgPoint = view_point.findViewById(R.id.img_point);
                    Bitmap mBitmap = BitmapUtils.toMarkerBitmap(bitmap);
                    imgPoint.setImageBitmap(mBitmap);

                    BitmapDescriptor BD_LOCATION = BitmapDescriptorFactory.fromView(view_point);
                    MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(bean.lat, bean.lng))
                            .title("point")
                            .icon(BD_LOCATION)
                            .snippet("point")
                            .anchor(0.5f, 1.1f);
                    Message msg = Message.obtain();
                    msg.what = MSG_ADD_POINT;
                    msg.obj = bean;
                    Bundle b = new Bundle();
                    b.putParcelable("marker_options", markerOptions);
                    msg.setData(b);
                    handler.sendMessage(msg);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable drawable) {

                }
            });
        }

    }

    /**
     * Passes the wetland id to the observation report screen under the "guijiid" extra.
     */
    private void goObserveReport(WetlandBean res) {
        Intent intent = new Intent(context, ObserveReportActivity.class);
        intent.putExtra("guijiid", res.id);
        context.startActivity(intent);
    }

}
