/*
 * Draws two kinds of markers on an AMap map: air quality monitoring points coloured by level, and
 * user "bobao" reports shown as round photo icons. Network callbacks pass result lists to a
 * background HandlerThread. That thread renders each marker view into MarkerOptions and posts a
 * Message to the handler field, which adds the marker only while the controller is showing and
 * addMarker is true. setSpace, filter and search reset the cached lists, idsList and
 * messagesCache, then start fresh requests. show() redraws from the kept lists. getInfoWindow
 * builds popups whose buttons open detail, comment, like and user-calendar screens.
 */
package com.bm.pollutionmap.activity.map.air;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.bm.pollutionmap.activity.function.EditCommentActivity;
import com.bm.pollutionmap.activity.home.air.AirDetailNewActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.bm.pollutionmap.activity.login.QuickLoginActivity;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.galbenia.activity.ui.share.ImageRenderActivity;
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar;
import com.bm.pollutionmap.activity.user.other.OtherUserNewCenterCalendar;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.AirPointBean;
import com.bm.pollutionmap.bean.BoBao_detailBean;
import com.bm.pollutionmap.bean.BobaoBean;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiAirUtils;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetAirPointApi_V2;
import com.bm.pollutionmap.http.api.GetAllAirPointApi;
import com.bm.pollutionmap.http.api.share.ShareZanApi;
import com.bm.pollutionmap.http.api.share.ShareZanRemoveApi;
import com.bm.pollutionmap.imageselector.MultiImageSelectorActivity;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DialogUtil;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.ToastUtils;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Map layer controller for air points and bobao reports; its state is shared between the calling
 * thread, the worker thread and network callbacks, so most resets also flip addMarker or remove
 * queued handler messages.
 */
public class AirMapPointsBobaoController extends MapAreaController implements View.OnClickListener {
    private AirMapFragment.SearchCallback searchCallback;

    /**
     * Overwritten by setSpace with the space's id, then compared with lastCityId to decide whether
     * a jump needs a new point request.
     */
    private String currentCId = "33"; // 当前城市或者省份的ID
    /**
     * Area whose points were last requested or loaded: set to "0" after a nationwide load, to ""
     * when setSpace resets, and reused by searchFilter, filter and getBobao's empty-result check.
     */
    private String lastCityId = "33";
    /**
     * Used only in the share text built by mapAreaShare; comes from the space name or the
     * all_country string.
     */
    private String lastCityName = "";
    /**
     * Set by setSpace, or forced to 3 by search; picks the request type in getCurrentCityPoints
     * and which bobao request, if any, runs with it.
     */
    private int currentLevel; // 当前级别
    private int lastLevel;
    /**
     * Passed to the city point request; changed only by search, so later refetches reuse the last
     * search key.
     */
    private String searchKey = "";
    /**
     * Worker thread where marker views are inflated and rendered into bitmap descriptors; quit in
     * onDestroy, after which posts to threadHandler no longer run.
     */
    private HandlerThread handlerThread;
    private Handler threadHandler;
    /**
     * Filled only on a successful load, so two requests for the same id can both be in flight;
     * getCurrentCityPoints checks it again on success so each id is drawn at most once.
     */
    private Set<String> idsList; // 所有查询过的数据的城市ID的列表
    /**
     * Holds the response message per area id; read through getPointsMessage and cleared together
     * with idsList.
     */
    private Map<String, String> messagesCache; // 空气质量数据缓存
    /**
     * Gate for drawing: set false when a new load starts so already rendered or queued markers
     * from the old data are dropped, set true again when a response arrives. Checked before
     * posting and again in the handler.
     */
    private boolean addMarker = true;
    /**
     * Kept across hide() so show() can redraw the same points; appended on the worker thread after
     * each successful load.
     */
    private List<AirPointBean.PointAQIBean> allPointList; // 所有点的信息
    /**
     * Same role as allPointList for bobao reports; appended just before their markers are
     * requested.
     */
    private List<BobaoBean> allBobaoList; // 所有播报的信息
    /**
     * Points loaded by loadScreenPoint for the visible region; their ids go back, negated, with
     * the next region request.
     */
    private List<AirPointBean.PointAQIBean> allWorldPointList; // 所有点的信息
    /**
     * Maps index display names to request codes; the SO2, NO2 and O3 keys come from string
     * resources so they match the labels passed to filter.
     */
    private Map<String, String> indexMap;
    private LayoutInflater mInflater;
    private BaseMapFragment fragment;
    private boolean isShowing;
    /**
     * Display name of the selected index, "AQI" by default; converted through indexMap for
     * requests and used verbatim in the share text.
     */
    private String zhishu;
    /**
     * Detail of whichever bobao info window's request answered last; read by the avatar image
     * click handler.
     */
    private BoBao_detailBean boBaoDetailBean;
    /**
     * Reassigned on every setAqi call to the AQI row of the newest bobao info window.
     */
    private LinearLayout pop_bobao_aqi_linear;
    private ImageView bobao_map_icon;


    /**
     * Markers posted with this code go into markerWorldList; those with CODE_ADD_MAP_MARKER go
     * into markerList.
     */
    private static final int CODE_ADD_MAP_MARKER_WORLD = 4;
    private static final int CODE_ADD_MAP_MARKER = 3;

    /**
     * Air point marker currently drawn with the selected icon; its normal icon is restored on the
     * next map or marker click, and it is set to null after every new load.
     */
    private Marker mPreMarker;
    /**
     * Last clicked bobao marker; only used to hide its info window on a map click.
     */
    private Marker mPreBobaoMarker;
    /**
     * Reset to "0" each time the comment editor is opened from a bobao window.
     */
    protected String replyCommentId = "0";
    private static final int CODE_BOBAO_COMMENT = 1;




    /**
     * Receives the messages posted from the worker thread and calls aMap.addMarker on the looper
     * of the thread that built the controller. Each message carries the bean in obj and the
     * options under "markeroptions".
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {

            // World markers are dropped rather than drawn when the layer is hidden or a newer load
            // has started.
            if (CODE_ADD_MAP_MARKER_WORLD == msg.what) {
                if (!isShowing || !addMarker) {
                    return;
                }

                AirPointBean.PointAQIBean pointAQIBean = (AirPointBean.PointAQIBean) msg.obj;
                Bundle bundle = msg.getData();
                MarkerOptions options = bundle.getParcelable("markeroptions");
                Marker marker = aMap.addMarker(options);
                marker.setObject(pointAQIBean);
                marker.setTitle("a");
                markerWorldList.add(marker);
            } else if (CODE_ADD_MAP_MARKER == msg.what) {
                if (!isShowing || !addMarker) {
                    return;
                }
                // Both air points and bobao reports share this code and end up in markerList, so
                // clearMap and setSpace remove them together; the bean stored with setObject later
                // decides the icon and info window.
                if (msg.obj instanceof AirPointBean.PointAQIBean) {
                    AirPointBean.PointAQIBean pointAQIBean = (AirPointBean.PointAQIBean) msg.obj;
                    Bundle bundle = msg.getData();
                    MarkerOptions options = bundle.getParcelable("markeroptions");
                    Marker marker = aMap.addMarker(options);
                    marker.setObject(pointAQIBean);
                    marker.setTitle("a");
                    markerList.add(marker);
                } else if (msg.obj instanceof BobaoBean) {
                    BobaoBean bobaoBean = (BobaoBean) msg.obj;
                    Bundle bundle = msg.getData();
                    MarkerOptions options = bundle.getParcelable("markeroptions");
                    Marker marker = aMap.addMarker(options);
                    marker.setObject(bobaoBean);
                    marker.setTitle("a");
                    markerList.add(marker);
                }
            }
        }
    };
    /**
     * Markers added with CODE_ADD_MAP_MARKER; removed by clearMap, by setSpace on a level change
     * or force, and by search.
     */
    private List<Marker> markerList; // 当前显示的所有点的信息
    /**
     * Markers from visible-region loads; removed by clearMap, clearWorldMap, and by setSpace only
     * when the level moves to or from 3.
     */
    private List<Marker> markerWorldList;


    /**
     * Starts the worker thread at once, so every instance must later reach onDestroy to quit it.
     */
    public AirMapPointsBobaoController(Context context, BaseMapFragment fragment) {
        super(context);
        this.fragment = fragment;
        aMap = aMap;
        mInflater = LayoutInflater.from(context);
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
        idsList = new HashSet<>();
        messagesCache = new HashMap<>();
        allPointList = new ArrayList<>();
        allBobaoList = new ArrayList<>();
        allWorldPointList = new ArrayList<>();
        markerList = new ArrayList<>();
        markerWorldList = new ArrayList<>();
        zhishu = "AQI";
        indexMap = new HashMap<>();
        // "AQI" maps to "aqi" and "PM2.5" to "PM2_5"; the other codes equal their keys or the
        // resource labels' formula names.
        indexMap.put("AQI", "aqi");
        indexMap.put("PM2.5", "PM2_5");
        indexMap.put("PM10", "PM10");
        indexMap.put("CO", "CO");
        indexMap.put(context.getString(R.string.text_SO2), "SO2");
        indexMap.put(context.getString(R.string.text_NO2), "NO2");
        indexMap.put(context.getString(R.string.text_O3), "O3");

    }


    @Override
    public void onViewCreated(View view) {
    }

    @Override
    public void onDestroy() {
        // Only the lists are emptied here; the map markers themselves are not removed one by one.
        super.onDestroy();
        markerList.clear();
        markerWorldList.clear();
        allWorldPointList.clear();
        allPointList.clear();
        allBobaoList.clear();
        // quitSafely, available from API 18, lets already-due messages finish; older devices fall
        // back to quit, which drops all pending ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            handlerThread.quitSafely();
        } else {
            handlerThread.quit();
        }
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated once and cached; a null inflater with no cached view returns null. Both wired
        // buttons are handled in onClick.
        if (rootView != null) {
            return rootView;
        }

        if (inflater == null) {
            return null;
        }

        rootView = inflater.inflate(R.layout.layout_air_map_point_bobao_controller, null);
        rootView.findViewById(R.id.ibtn_description).setOnClickListener(this);
        rootView.findViewById(R.id.id_bobao_camera).setOnClickListener(this);

        return rootView;
    }

    @Override
    public void show(ViewGroup parentView) {
        // Redraws the kept data after a hide(). World markers are not redrawn here; they come back
        // only through loadScreenPoint.
        super.show(parentView);
        isShowing = true;
        // Copies are handed to the worker thread because both add methods reverse their list in
        // place, and callbacks may append to the originals meanwhile.
        final List<AirPointBean.PointAQIBean> points = new ArrayList<>(allPointList);
        final List<BobaoBean> bobaos = new ArrayList<>(allBobaoList);
        threadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Queued messages from an earlier pass are removed first so the same point is not
                // added twice.
                handler.removeMessages(CODE_ADD_MAP_MARKER);
                addMarkersToMap(points);
                addBoBaoMarkersToMap(bobaos, CODE_ADD_MAP_MARKER);
            }
        }, 200);
    }

    @Override
    public void hide() {
        super.hide();
        // Clearing isShowing stops the worker loops at their next check and makes the handler
        // ignore any world message still queued.
        isShowing = false;
        handler.removeMessages(CODE_ADD_MAP_MARKER);
        clearMap();
    }

    @Override
    public void filter(String filter_content) {

        // Reads the base class's mapLevel, not the currentLevel field, to decide between a city
        // and a nationwide refetch.
        int currentLevel = mapLevel;
        // The local zhishu is the request code, for example "PM2_5" for "PM2.5", while this.zhishu
        // keeps the display name.
        String zhishu = indexMap.get(filter_content);

        // Choosing the same index again does nothing but notify the callback. A different one
        // clears every cache first; idsList must be empty or getCurrentCityPoints would return
        // early for lastCityId.
        if (!filter_content.equals(this.zhishu)) {
            clearMap();
            allPointList.clear();
            allBobaoList.clear();
            idsList.clear();
            messagesCache.clear();
            if (currentLevel == 1 || currentLevel == 2) {
                getCurrentCityPoints(zhishu, lastCityId, searchKey);
            } else {
                getAllPoints(zhishu);
            }
        }

        // The callback receives the request code, not the display name.
        if (searchCallback != null) {
            searchCallback.onIndexChanged(zhishu);
        }
        this.zhishu = filter_content;
    }


    @Override
    public void setSpace(Space space, int level, boolean force, boolean jumpToArea) {
        super.setSpace(space, level, force, jumpToArea);

        if (space != null) {
            currentCId = space.getId();
        }
        boolean clearAllMarker = false;
        // A level change or force drops city markers and data. Setting lastCityId to "" makes the
        // jump test below see a new area, and addMarker false discards markers still in flight.
        if (currentLevel != level || force) {
            addMarker = false;
            for (Marker marker : markerList) {
                marker.remove();
            }
            markerList.clear();
            allPointList.clear();
            allBobaoList.clear();
            lastCityId = "";
            idsList.clear();
            messagesCache.clear();
        }

        // World markers survive level changes between 1 and 2 and are cleared only when level 3 is
        // entered or left.
        clearAllMarker = currentLevel != level && (currentLevel == 3 || level == 3);
        if (clearAllMarker) {
            for (Marker marker : markerWorldList) {
                marker.remove();
            }
            markerWorldList.clear();
            allWorldPointList.clear();
        }
        currentLevel = level;

        // currentLevel was updated just above, so this test depends on lastCityId differing from
        // currentCId. After a reset lastCityId is "", so any non-empty id passes.
        if (jumpToArea && (!lastCityId.equals(currentCId) || currentLevel != level)) {
            lastCityName = space.getName();
            lastCityId = currentCId;
            // Falls back to the raw value when zhishu is not a key of indexMap.
            String code = indexMap.containsKey(zhishu) ? indexMap.get(zhishu) : zhishu;
            if (level == 3) {
                getAllPoints(code);
            } else {
                getCurrentCityPoints(code, lastCityId, searchKey);
            }

        }

        // Without a jump the map stays where it is and only points inside the visible region are
        // requested.
        if (!jumpToArea) {
            loadScreenPoint(level == 3);
        }

    }

    /**
     * 清除地图上的所有播报和空气质量覆盖物
     */
    @Override
    public void clearMap() {
        // allPointList and allBobaoList are kept so show() can redraw them, while world point data
        // is dropped with its markers.
        for (Marker marker : markerList) {
            marker.remove();
        }
        markerList.clear();

        for (Marker marker : markerWorldList) {
            marker.remove();
        }
        markerWorldList.clear();
        allWorldPointList.clear();
    }


    /**
     * Removes only the visible-region markers and their data, leaving the city markers in place.
     */
    public void clearWorldMap() {
        for (Marker marker : markerWorldList) {
            marker.remove();
        }
        markerWorldList.clear();
        allWorldPointList.clear();
    }


    /**
     * Map的点击事件
     *
     * @param latLng
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // options only carries the position; setIcon with false rebuilds the numbered icon so the
        // marker looks unselected again.
        MarkerOptions options = new MarkerOptions();
        if (mPreMarker != null) {
            mPreMarker.hideInfoWindow();

            options.position(mPreMarker.getPosition());

            mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((AirPointBean.PointAQIBean) mPreMarker.getObject(), options, false)));
            mPreMarker = null;
        }
        // The bobao marker reference is kept; only its info window is hidden.
        if (mPreBobaoMarker != null) {
            mPreBobaoMarker.hideInfoWindow();
        }
    }

    /**
     * 点击覆盖物的事件
     *
     * @param marker
     * @return
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Example: clicking marker A and then B restores A's numbered icon, gives B the selected
        // icon and stores B. Clicking A twice restores and then reselects it.
        if (marker.getObject() instanceof AirPointBean.PointAQIBean) {
            MarkerOptions options = new MarkerOptions();
            if (mPreMarker != null) {//如果有选中的点的话将其变成原来的

                options.position(mPreMarker.getPosition());

                mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((AirPointBean.PointAQIBean) mPreMarker.getObject(), options, false)));
            }
            if (marker.getObject() == null) {//如果null将设置为非选中
                mPreMarker.hideInfoWindow();
                mPreMarker = null;
                return true;
            }

            options.position(marker.getPosition());
            // With isRot true, setIcon clears the number and shows the image view instead.
            marker.setIcon(BitmapDescriptorFactory.fromView(setIcon((AirPointBean.PointAQIBean) marker.getObject(), options, true)));

            mPreMarker = marker;
        } else if (marker.getObject() instanceof BobaoBean) {
            mPreBobaoMarker = marker;
        }

        // Returning false does not consume the click, so the map's default marker handling still
        // runs.
        return false;

    }


    /**
     * infowindows的自定义
     *
     * @param marker
     * @return
     */
    @Override
    public View getInfoWindow(final Marker marker) {
        // A new view is inflated on every call and chosen by the stored bean's type; markers with
        // any other object get null.
        if (marker.getObject() instanceof AirPointBean.PointAQIBean) {
            View view = mInflater.inflate(R.layout.pop_air, null);
            setView(marker, view);
            return view;
        } else if (marker.getObject() instanceof BobaoBean) {
            View view = mInflater.inflate(R.layout.pop_bobao, null);
            setBoBaoView(marker, view);
            return view;
        }
        return null;
    }


    /**
     * Fills a bobao info window. The detail request fills temperature, AQI, like state and avatar
     * later, into the view's own widgets. It also saves the last detail in the field
     * boBaoDetailBean, which the avatar image click handler reads.
     */
    private void setBoBaoView(final Marker marker, final View v) {
        ImageView bobaotou = v.findViewById(R.id.id_bobao_InfoWindow_img);
        final TextView temp_tv = v.findViewById(R.id.id_pop_bobao_temp);
        ImageView bobaocomment = v.findViewById(R.id.id_pop_bobao_comment);
        final ImageView bobaozan = v.findViewById(R.id.id_pop_bobao_zan);

        // These two views show the detail's own avatar and stay as inflated until the detail
        // request succeeds.
        final ImageView bobaotou_cur = v.findViewById(R.id.id_pop_bobao_tou);
        final RelativeLayout pop_bobao_tou_linear = v.findViewById(R.id.id_pop_bobao_tou_linear);

        final BobaoBean bobaoBean = (BobaoBean) marker.getObject();
        // Sent with the detail request; the response's isZan value sets the like button's selected
        // state.
        final String userId = PreferenceUtil.getUserId(context);

        pop_bobao_tou_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OtherUserNewCenterCalendar.class);
                // Reads this marker's detail from the row's tag. It is null until the detail
                // request succeeds.
                BoBao_detailBean detail = (BoBao_detailBean) v.getTag();
                if (detail == null) {
                    return;
                }
                intent.putExtra("EXTRA_USERID", detail.getUserId());
                intent.putExtra("EXTRA_TAG", "TAG_DAY");
                fragment.getActivity().startActivityForResult(intent, 263);
            }
        });

        // With no detail loaded yet, or one without a share id, the calendar opens with only the
        // month tag. Otherwise hyphens in the detail's time are replaced with slashes for the
        // share's publish time.
        bobaotou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OtherUserCenterCalendar.class);
                if (boBaoDetailBean != null && boBaoDetailBean.getShareId() != null) {
                    intent.putExtra("EXTRA_USERID", boBaoDetailBean.getUserId());
                    ShareBean share = new ShareBean();
                    share.id = Integer.parseInt(boBaoDetailBean.getShareId());
                    share.uid = boBaoDetailBean.getUserId();
                    share.publishTime = boBaoDetailBean.getTime().replace("-", "/");
                    intent.putExtra("EXTRA_SHARE", share);
                }
                intent.putExtra("EXTRA_TAG", "TAG_MONTH");
                fragment.getActivity().startActivityForResult(intent, 263);

            }
        });

        // Logged-in users get the comment editor for this report with the CODE_BOBAO_COMMENT
        // request code; others go to LoginActivity with request code 261.
        bobaocomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = PreferenceUtil.getLoginStatus(context);
                if (isLogin) {
                    replyCommentId = "0";
                    Intent intent = new Intent(fragment.getActivity(), EditCommentActivity.class);
                    intent.putExtra("shareid", bobaoBean.getShareId());
                    intent.putExtra("isbobao", true);
                    fragment.getActivity().startActivityForResult(intent, CODE_BOBAO_COMMENT);
                    fragment.getActivity().overridePendingTransition(R.anim.alpha_in, 0);
                } else {
                    LoginActivity.start(fragment.getActivity(), 261);
                }
            }
        });

        // The button's selected state stands for "liked"; onFocusClick reads it to choose between
        // adding and removing.
        bobaozan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFocusClick(bobaozan, bobaoBean);
            }
        });

        // The list photo shows at once, before the detail request returns.
        if (bobaoBean.getImg() != null) {
            ImageLoadManager.getInstance().displayCircleImage(context, bobaoBean.getImg(), bobaotou);
        }


        BaseApi.INetCallback<BoBao_detailBean> netCallback = new BaseApi.INetCallback<BoBao_detailBean>() {
            @Override
            public void onSuccess(String message, BoBao_detailBean boBaoDetailBean) {
                // A null body or a failed request leaves the window as first built, so the avatar
                // row click does nothing.
                if (boBaoDetailBean == null) {
                    return;
                }
                // Saved for the avatar image click handler above. The last response to arrive wins.
                AirMapPointsBobaoController.this.boBaoDetailBean = boBaoDetailBean;
                // Read back by the avatar row's click handler, so each window opens its own user
                // even after other windows load.
                pop_bobao_tou_linear.setTag(boBaoDetailBean);

                setTemp(boBaoDetailBean, temp_tv);

                setAqi(boBaoDetailBean, v);

                bobaozan.setSelected(boBaoDetailBean.isZan());

                if (!TextUtils.isEmpty(boBaoDetailBean.getTou())) {
                    pop_bobao_tou_linear.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().displayCircleImage(context, boBaoDetailBean.getTou(), bobaotou_cur);
                } else {
                    pop_bobao_tou_linear.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(String message, String err) {

            }
        };
        // A new detail request is made each time the info window is built.
        ApiMapUtils.getBobao_detail(userId, bobaoBean.getShareId(), netCallback);
    }

    private void onFocusClick(ImageView zan, BobaoBean bobaoBean) {
        // Users who are not logged in only get the login screen, started without a result code,
        // and the like state does not change.
        boolean isLogin = PreferenceUtil.getLoginStatus(getContext());
        if (!isLogin) {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }

        if (!zan.isSelected()) {
            addFocus(zan, bobaoBean);
        } else {
            removeFocus(zan, bobaoBean);
        }
    }

    /**
     * The button state follows the request result, not the tap: selected on success, unselected on
     * failure.
     */
    private void addFocus(final ImageView zan, final BobaoBean bobaoBean) {
        MobclickAgent.onEvent(getContext(), "EVENT_COUNT_SHARE_PRAISE");
        ShareZanApi api = new ShareZanApi(bobaoBean.getShareId(), PreferenceUtil.getUserId(getContext()));
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {

            @Override
            public void onSuccess(String message, BaseApi.Response response) {
                zan.setSelected(true);
                // Toasts are shown only while the fragment is still attached.
                if (fragment.isAdded()) {
                    ToastUtils.showShort(getContext(), getString(R.string.focus_add_success));
                }
            }

            @Override
            public void onFail(String message, String err) {
                zan.setSelected(false);
                if (fragment.isAdded()) {
                    ToastUtils.showShort(getContext(), getString(R.string.focus_add_fail));
                }
            }
        });
        api.execute();
    }

    /**
     * Mirror of addFocus: success unselects the button, failure selects it again.
     */
    private void removeFocus(final ImageView zan, BobaoBean bobaoBean) {
        ShareZanRemoveApi api = new ShareZanRemoveApi(bobaoBean.getShareId(), PreferenceUtil.getUserId(getContext()));
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String message, BaseApi.Response response) {
                zan.setSelected(false);
                if (fragment.isAdded()) {
                    ToastUtils.showShort(getContext(), getString(R.string.focus_remove_success));
                }
            }

            @Override
            public void onFail(String message, String err) {
                zan.setSelected(true);
                if (fragment.isAdded()) {
                    ToastUtils.showShort(getContext(), getString(R.string.focus_remove_fail));
                }
            }
        });
        api.execute();
    }

    /**
     * Colours the AQI row's GradientDrawable by level: levels 1 to 6 get their own colour, any
     * other value, 0 or 7 for example, gets the baobiao colour. Each time it also sets a white
     * stroke whose width comes from a dimension resource.
     */
    private void setAqi(BoBao_detailBean boBaoDetailBean, View v) {
        TextView bobao_aqi = v.findViewById(R.id.id_pop_bobao_aqi);
        bobao_aqi.setText(boBaoDetailBean.getAqi());
        pop_bobao_aqi_linear = v.findViewById(R.id.id_pop_bobao_aqi_linear);
        GradientDrawable aqiDrawable = (GradientDrawable) pop_bobao_aqi_linear.getBackground();
        aqiDrawable.setStroke(getDimen(R.dimen.pop_bobao_infowindow), getResources().getColor(R.color.color_white));
        switch (boBaoDetailBean.getAqiLevel()) {
            case 1:
                aqiDrawable.setColor(getResources().getColor(R.color.color_you));
                break;
            case 2:
                aqiDrawable.setColor(getResources().getColor(R.color.color_liang));
                break;
            case 3:
                aqiDrawable.setColor(getResources().getColor(R.color.color_qingdu));
                break;
            case 4:
                aqiDrawable.setColor(getResources().getColor(R.color.color_middle_red));
                break;
            case 5:
                aqiDrawable.setColor(getResources().getColor(R.color.color_wine_red));
                break;
            case 6:
                aqiDrawable.setColor(getResources().getColor(R.color.color_dark_red));
                break;
            default:
                aqiDrawable.setColor(getResources().getColor(R.color.color_baobiao));
                break;
        }
    }

    /**
     * A temperature of 0 shows no text but is still coloured as the range from -5 up to 0.
     * Example: -12 passes the "<= -10 and > -15" test and gets bobao_negative_10_15. Anything
     * above 38 falls to the else and shares bobao_38 with values at or below -38.
     */
    private void setTemp(BoBao_detailBean boBaoDetailBean, TextView temp_tv) {
        if (boBaoDetailBean.getTem() == 0) {
            temp_tv.setText("");
        } else {
            temp_tv.setText(boBaoDetailBean.getTem() + "\u2103");
        }

        // The text view's background must be a GradientDrawable, or this cast throws.
        GradientDrawable drawable = (GradientDrawable) temp_tv.getBackground();
        drawable.setStroke(getDimen(R.dimen.pop_bobao_infowindow), getResources().getColor(R.color.color_white));

        if (boBaoDetailBean.getTem() <= -38)
            drawable.setColor(getResources().getColor(R.color.bobao_38));
        else if (boBaoDetailBean.getTem() <= -20 && boBaoDetailBean.getTem() > -38)
            drawable.setColor(getResources().getColor(R.color.bobao_negative_20_38));
        else if (boBaoDetailBean.getTem() <= -15 && boBaoDetailBean.getTem() > -20)
            drawable.setColor(getResources().getColor(R.color.bobao_negative_15_20));
        else if (boBaoDetailBean.getTem() <= -10 && boBaoDetailBean.getTem() > -15)
            drawable.setColor(getResources().getColor(R.color.bobao_negative_10_15));
        else if (boBaoDetailBean.getTem() <= -5 && boBaoDetailBean.getTem() > -10)
            drawable.setColor(getResources().getColor(R.color.bobao_negative_5_10));
        else if (boBaoDetailBean.getTem() <= 0 && boBaoDetailBean.getTem() > -5)
            drawable.setColor(getResources().getColor(R.color.bobao_negative_5_0));
        else if (boBaoDetailBean.getTem() <= 5 && boBaoDetailBean.getTem() > 0)
            drawable.setColor(getResources().getColor(R.color.bobao_0_5));
        else if (boBaoDetailBean.getTem() <= 10 && boBaoDetailBean.getTem() > 5)
            drawable.setColor(getResources().getColor(R.color.bobao_5_10));
        else if (boBaoDetailBean.getTem() <= 15 && boBaoDetailBean.getTem() > 10)
            drawable.setColor(getResources().getColor(R.color.bobao_10_15));
        else if (boBaoDetailBean.getTem() <= 20 && boBaoDetailBean.getTem() > 15)
            drawable.setColor(getResources().getColor(R.color.bobao_15_20));
        else if (boBaoDetailBean.getTem() <= 25 && boBaoDetailBean.getTem() > 20)
            drawable.setColor(getResources().getColor(R.color.bobao_20_25));
        else if (boBaoDetailBean.getTem() <= 30 && boBaoDetailBean.getTem() > 25)
            drawable.setColor(getResources().getColor(R.color.bobao_25_30));
        else if (boBaoDetailBean.getTem() <= 35 && boBaoDetailBean.getTem() > 30)
            drawable.setColor(getResources().getColor(R.color.bobao_30_35));
        else if (boBaoDetailBean.getTem() <= 38 && boBaoDetailBean.getTem() > 35)
            drawable.setColor(getResources().getColor(R.color.bobao_35_38));
        else
            drawable.setColor(getResources().getColor(R.color.bobao_38));

    }

    /**
     * 设置窗口
     *
     * @param marker
     * @param view
     */
    private void setView(final Marker marker, View view) {
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        final TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        TextView tv_index = (TextView) view.findViewById(R.id.tv_index);
        TextView tv_index_unit = (TextView) view.findViewById(R.id.tv_index_unit);
        TextView tv_level = (TextView) view.findViewById(R.id.tv_level);
        ImageButton ibtn_close = (ImageButton) view.findViewById(R.id.ibtn_close);

        AirPointBean.PointAQIBean pointAQIBean = (AirPointBean.PointAQIBean) marker.getObject();
        // A marker without a bean keeps the inflated layout as it is.
        if (pointAQIBean == null) return;

        tv_name.setText(pointAQIBean.getPointName());

        // The time must be in "yyyy-MM-dd HH:mm:ss"; otherwise the ParseException is printed and
        // the time view keeps its layout text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat(context.getResources().getString(R.string.format_day_hour));
        try {
            String time = pointAQIBean.getTime();
            time = sdf1.format(sdf.parse(time));
            tv_time.setText(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ibtn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                }
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The city is resolved in three steps: the point's own city id, then a local
                // lookup by city name, then a request by monitor point id. If that request fails,
                // nothing opens.
                if (!TextUtils.isEmpty(pointAQIBean.getCityId())) {
                    CityBean city = new CityBean();
                    city.setCityId(pointAQIBean.getCityId());
                    city.setCityName(pointAQIBean.getCityName());
                    startAirDetailFragment(city, pointAQIBean);
                } else if (!TextUtils.isEmpty(pointAQIBean.getCityName())) {
                    // findCityByName may return null, and startAirDetailFragment then does
                    // nothing.
                    CityBean city = App.getInstance().findCityByName(pointAQIBean.getCityName());
                    startAirDetailFragment(city, pointAQIBean);
                } else {
                    ApiAirUtils.getCityIdByMonitorId(String.valueOf(pointAQIBean.getPointId()), new BaseApi.INetCallback<String>() {
                        @Override
                        public void onSuccess(String message, String cityid) {
                            CityBean city = App.getInstance().findCityByCID(cityid);
                            startAirDetailFragment(city, pointAQIBean);
                        }

                        @Override
                        public void onFail(String message, String err) {

                        }
                    });
                }
            }
        });

        // Shows the index display name from UIUtils, a colon and the raw value string.
        tv_index.setText(UIUtils.getAirIndexShowName(getContext(), pointAQIBean.getIndexName()) + ": " + pointAQIBean.getValue());
        tv_index_unit.setText(UIUtils.getAirIndexUnit(pointAQIBean.getIndexName()));

        // The same level string gets the level text and background, while the index and unit views
        // get only the colour (false flag).
        UIUtils.setBgColorAndLevel(String.valueOf(pointAQIBean.getLevel()),tv_level, context, true);
        UIUtils.setBgColorAndLevel(String.valueOf(pointAQIBean.getLevel()),tv_index, context, false);
        UIUtils.setBgColorAndLevel(String.valueOf(pointAQIBean.getLevel()),tv_index_unit, context, false);
    }

    /**
     * The point's coordinates and id are written into the CityBean before it is passed as the
     * serializable "city" extra; a null city opens nothing.
     */
    private void startAirDetailFragment(CityBean city, AirPointBean.PointAQIBean pointAQIBean) {
        if (city == null) {
            return;
        }
        city.setLatitude(pointAQIBean.getLatitude());
        city.setLongitude(pointAQIBean.getLongitude());

        city.monitoringPointId = pointAQIBean.getPointId();
        Intent intent = new Intent(getContext(), AirDetailNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("city", city);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }


    private void loadScreenPoint(final boolean isProvince) {
        // The whole request is built from the current camera's visible bounds, so it reflects
        // wherever the map sits at call time.
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();

        StringBuilder builder = new StringBuilder();
        double southwestLatitude = visibleRegion.latLngBounds.southwest.latitude;
        double southwestLongitude = visibleRegion.latLngBounds.southwest.longitude;
        double northeastLatitude = visibleRegion.latLngBounds.northeast.latitude;
        double northeastLongitude = visibleRegion.latLngBounds.northeast.longitude;
        // mapLevel 3 becomes request level 1, any other level becomes 2.
        int level = mapLevel == 3 ? 1 : 2;
        // 已加载且在可见范围内的点ID（取负值）传给接口
        for (AirPointBean.PointAQIBean point : allWorldPointList) {
            // Only loaded points inside the view are listed. Example: ids 12 and 7 build
            // "-12,-7,"; the trailing comma is cut below, and no match leaves an empty string.
            if (visibleRegion.latLngBounds.contains(new LatLng(point.getLatitude(), point.getLongitude()))) {
                builder.append(-point.getPointId());
                builder.append(",");
            }
        }

        if (builder.length() > 0){
            builder.deleteCharAt(builder.length() - 1);
        }

        final BaseApi.INetCallback<AirPointBean> netCallback=new BaseApi.INetCallback<AirPointBean>() {
            @Override
            public void onSuccess(String message, final AirPointBean airPointBean) {
                // New points are appended, not replacing the old ones; addMarker goes back to true
                // because setSpace may have turned it off.
                allWorldPointList.addAll(airPointBean.list);
                addMarker = true;
                threadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addMarkersToMap(airPointBean.list, CODE_ADD_MAP_MARKER_WORLD);
                    }
                }, 200);
            }

            @Override
            public void onFail(String message, String err) {

            }
        };
        ApiAirUtils.GetWorldAirMonitorPoints(indexMap.get(zhishu),"",0,0,level, southwestLatitude,
                southwestLongitude, northeastLatitude, northeastLongitude, 1, builder.toString(), netCallback);
        // Region bobao reports are requested only at level 1, with city id "0" and the same
        // bounds.
        if (currentLevel==1){
            getBobao("0", southwestLatitude, southwestLongitude, northeastLatitude, northeastLongitude);
        }

    }


    /**
     * Returns null for an id that was never loaded or was cleared by a reset.
     */
    public String getPointsMessage(String currentCId) {
        return messagesCache.get(currentCId);

    }

    /**
     * 获取全国所有点的指数
     *
     * @param zhishu
     */
    private void getAllPoints(String zhishu) {
        // Callers usually pass a request code already; this also accepts the display name "PM2.5".
        if (zhishu.equals("PM2.5")) {
            zhishu = "PM2_5";
        }
        // Markers still being produced from the old data are dropped until this response arrives.
        addMarker = false;

        GetAllAirPointApi getAllAirPointApi = new GetAllAirPointApi(zhishu);
        getAllAirPointApi.setCallback(new BaseApi.INetCallback<AirPointBean>() {

            @Override
            public void onSuccess(String message, final AirPointBean bean) {
                // Marks the nationwide load as id "0", which idsList records below, so a city
                // request for "0" is skipped later.
                lastCityId = "0";
                lastCityName = context.getString(R.string.all_country);
                mPreMarker = null;
                addMarker = true;
                // Queued markers from older loads are removed before the new ones are built on the
                // worker thread.
                handler.removeMessages(CODE_ADD_MAP_MARKER);
                threadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        allPointList.addAll(bean.list);
                        addMarkersToMap(bean.list);
                    }
                }, 200);

                idsList.add(lastCityId);
                messagesCache.put(lastCityId, bean.message);
            }

            @Override
            public void onFail(String message, String err) {
                // A failed load hides the fragment's progress; addMarker stays false until another
                // load succeeds.
                fragment.cancelProgress();
            }
        });
        getAllAirPointApi.execute();
        // At level 3 the province-style bobao request runs for the whole country, at the same time
        // as the point request.
        if (currentLevel == 3) {
            getBobao_prvience("0");
        }
    }


    /**
     * 根据城市ID查找该城市的所有指数
     *
     * @param zhishu
     */
    private void getCurrentCityPoints(String zhishu, final String cityId, String searchKey) {
        if (idsList.contains(cityId)) { // 如果已经查询过该城市id的数据
            return;
        }

        addMarker = false;

        // Maps the display names "AQI" and "PM2.5" to their codes and passes any other value
        // through.
        String area = "AQI".equals(zhishu) ? "aqi" : zhishu.equals("PM2.5") ? "PM2_5" : zhishu;

        // Levels 1 and 2 give request types 1 and 2; anything else, including search's forced 3,
        // gives 3.
        int type = 0;
        if (currentLevel == 1) {
            type = 1;
        } else if (currentLevel == 2) {
            type = 2;
        } else {
            type = 3;
        }
        GetAirPointApi_V2 getAirPointApi = new GetAirPointApi_V2(area, cityId, searchKey, type);
        getAirPointApi.setCallback(new BaseApi.INetCallback<AirPointBean>() {

            @Override
            public void onSuccess(String message, final AirPointBean bean) {
                lastCityId = cityId;
                mPreMarker = null;

                addMarker = true;
                handler.removeMessages(CODE_ADD_MAP_MARKER);

                // Checked again because a duplicate request may already have loaded this id.
                // Example: two quick calls for the same id both pass the early check; the second
                // success finds the id and draws nothing.
                if (!idsList.contains(cityId)) { // 如果未查询过该城市id的数据
                    threadHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            allPointList.addAll(bean.list);
                            addMarkersToMap(bean.list);
                        }
                    }, 200);
                    idsList.add(lastCityId);
                    messagesCache.put(lastCityId, bean.message);
                }
                // The search callback hears about every success and failure, even when the data
                // was already drawn.
                if (searchCallback != null) {
                    searchCallback.onSuccess(message, bean);
                }
            }

            @Override
            public void onFail(String message, String err) {
                fragment.cancelProgress();
                if (searchCallback != null) {
                    searchCallback.onFail(message, err);
                }
            }
        });
        getAirPointApi.execute();
        // Level 1 fetches city bobao reports with zero bounds, level 2 fetches province ones, and
        // level 3 fetches none.
        if (currentLevel == 1) {
            getBobao(cityId, 0, 0, 0, 0);

        } else if (currentLevel == 2) {
            getBobao_prvience(cityId);
        }
    }

    //播报查询
    private void getBobao_prvience(String cityId) {
        BaseApi.INetCallback<List<BobaoBean>> netCallback= new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String message, final List<BobaoBean> list) {
                // After 400 ms the list is appended to allBobaoList and drawn;
                // addBoBaoMarkersToMap then reverses the same list.
                threadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        allBobaoList.addAll(list);
                        handler.removeMessages(CODE_ADD_MAP_MARKER);
                        addBoBaoMarkersToMap(list, CODE_ADD_MAP_MARKER);
                    }
                }, 400);
            }

            @Override
            public void onFail(String message, String err) {

            }
        };
        // The first argument is always "0" here.
        ApiMapUtils.getBobao_prvience("0",cityId,netCallback);
    }

    private void getBobao(final String cityId, final double southwestLatitude, final double southwestLongitude, final double northeastLatitude, final double northeastLongitude) {
        String userId = PreferenceUtil.getUserId(context);
        // Read once per request; the check in onSuccess compares it with lastCityId as it is when
        // the response arrives.
        final CityBean local = PreferenceUtil.getLocalCity(context);
        BaseApi.INetCallback<List<BobaoBean>> netCallback= new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String message, final List<BobaoBean> list) {
                // An empty result for the user's own local city shows the prompt dialog instead of
                // drawing markers.
                if (local != null && TextUtils.equals(lastCityId, local.getCityId()) && list.size() == 0) {
                    setDialog();
                } else {

                    threadHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            allBobaoList.addAll(list);
                            handler.removeMessages(CODE_ADD_MAP_MARKER);
                            addBoBaoMarkersToMap(list, CODE_ADD_MAP_MARKER);
                        }
                    }, 400);
                }
            }

            @Override
            public void onFail(String message, String err) {

            }
        };

        // A missing user id is sent as "0".
        ApiMapUtils.getBobao(userId == null ? "0" : userId,cityId,"0",southwestLatitude,southwestLongitude,northeastLatitude,northeastLongitude,netCallback);
    }

    /**
     * Shows the empty-result prompt. Title, content and cancel are null-checked, the commit button
     * is not, and it is relabelled go_camera and only closes the dialog.
     */
    private void setDialog() {
        final Dialog dialog = DialogUtil.showDialog(context);
        dialog.show();
        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView content = (TextView) dialog.findViewById(R.id.dialog_content);
        if (title != null) {
            title.setText(context.getString(R.string.alert));
        }
        if (content != null) {
            content.setText(context.getString(R.string.bobao_dialog_content));
        }
        Button btn_cancle = (Button) dialog.findViewById(R.id.btn_cancel);
        if (btn_cancle != null) {
            btn_cancle.setVisibility(View.VISIBLE);
            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        Button btn_commit = (Button) dialog.findViewById(R.id.btn_commit);
        btn_commit.setText(context.getString(R.string.go_camera));
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds a fresh marker view each call from the point's value and level; selected markers hide
     * the number and show the image view.
     */
    private View setIcon(AirPointBean.PointAQIBean pointAQIBean, final MarkerOptions options, boolean isRot) {

        View view = mInflater.inflate(R.layout.tv_qi, null);
        final TextView tv = (TextView) view.findViewById(R.id.tv_num);
        final ImageView iv = (ImageView) view.findViewById(R.id.iv_image);
        // A missing value counts as 0 and a non-numeric one makes Double.valueOf throw.
        double num = Tools.isNull(pointAQIBean.getValue()) ? 0 : Double.valueOf(pointAQIBean.getValue());

        int number = (int) num;

        // Whole values print without decimals, so "85.0" shows 85. Others round half up to one
        // place: 12.34 shows 12.3 and 12.36 shows 12.4.
        if (num - number == 0) {
            tv.setText("" + number);
        } else {
            tv.setText("" + new BigDecimal(num).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
        }
        switch (pointAQIBean.getLevel()) {
            case 1:
                tv.setBackgroundResource(R.drawable.icon_map_air_you);
                break;
            case 2:
                tv.setBackgroundResource(R.drawable.icon_map_air_liang);
                break;
            case 3:
                tv.setBackgroundResource(R.drawable.icon_map_air_qingdu);
                break;
            case 4:
                tv.setBackgroundResource(R.drawable.icon_map_air_middle);
                break;
            case 5:
                tv.setBackgroundResource(R.drawable.icon_map_air_zhongdu);
                break;
            case 6:
                tv.setBackgroundResource(R.drawable.icon_map_air_yanzhong);
                break;
            // Unknown levels use the baobiao background, with fake bold text once the value
            // reaches 500.
            default: {
                TextPaint tp = tv.getPaint();
                if (num >= 500) {
                    tp.setFakeBoldText(true);
                } else {
                    tp.setFakeBoldText(false);
                }
                tv.setBackgroundResource(R.drawable.icon_map_air_baobiao);
                break;
            }
        }
        if (isRot) {
            tv.setText("");
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
        return view;
    }


    /**
     * Loads the report photo asynchronously. Only a completed, non-null bitmap becomes a marker;
     * failed or cancelled loads add nothing.
     */
    private void setBoBaoIcon(final BobaoBean bobaoBean, final int type) {
        ImageLoader.getInstance().loadImage(bobaoBean.getImg(), new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String s, View view) {

            }


            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if (bitmap == null) {
                    return;
                }
                // The photo is cut to a circle and placed in the marker layout before the view is
                // rendered into the icon.
                Bitmap bitmap_big = BitmapUtils.getCircleBitmap(bitmap);

                View view1 = mInflater.inflate(R.layout.bobao_map_marker_icon, null);
                bobao_map_icon = view1.findViewById(R.id.id_bobao_map_icon);
                bobao_map_icon.setImageBitmap(bitmap_big);

                final android.os.Message message = android.os.Message.obtain();
                MarkerOptions options = new MarkerOptions();
                Bundle bundle = new Bundle();
                options.position(new LatLng(bobaoBean.getLat(), bobaoBean.getLng())); // 设置marker的坐标
                options.icon(BitmapDescriptorFactory.fromView(view1));
                bundle.putParcelable("markeroptions", options);
                message.what = type;
                message.obj = bobaoBean;
                message.setData(bundle);
                // addMarker is checked when the image arrives, so a reset made during the download
                // drops this marker.
                if (addMarker) {
                    handler.sendMessageDelayed(message, 20);
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }


    /**
     * 添加播报Marker
     *
     * @param resultList
     * @param type
     */
    private void addBoBaoMarkersToMap(List<BobaoBean> resultList, int type) {
        // Reverses the caller's list in place. Items that are null, lack latitude or longitude, or
        // lack an image are skipped, and hiding the layer stops the loop.
        Collections.reverse(resultList);
        for (int i = 0; i < resultList.size(); i++) {

            if (!isShowing) {
                return;
            }

            final BobaoBean bobaoBean = resultList.get(i);
            if (bobaoBean == null) {
                continue;
            }
            if (bobaoBean.getLat() == null || bobaoBean.getLng() == null || bobaoBean.getImg() == null) {
                continue;
            }
            // Each report needs its own image load, so markers appear in whatever order the images
            // finish.
            setBoBaoIcon(bobaoBean, type);

        }
    }

    /**
     * 添加空气质量指数Marker
     *
     * @param resultList
     */
    private void addMarkersToMap(List<AirPointBean.PointAQIBean> resultList) {
        // Uses CODE_ADD_MAP_MARKER, so the markers land in markerList.
        addMarkersToMap(resultList, CODE_ADD_MAP_MARKER);
    }


    private void addMarkersToMap(List<AirPointBean.PointAQIBean> resultList, int type) {
        if (!isShowing) {
            return;
        }

        // The list is reversed in place; callers append it to allPointList beforehand, so the kept
        // list stays in server order.
        Collections.reverse(resultList);
        for (int i = 0; i < resultList.size(); i++) {
            if (!isShowing) { // 如果隐藏了，则直接返回。
                return;
            }

            AirPointBean.PointAQIBean item = resultList.get(i);
            // A point with either coordinate exactly 0.0 is left off the map.
            if (item.getLatitude() == 0.0 || item.getLongitude() == 0.0) {
                continue;//如果经纬度为0跳过
            }

            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(item.getLatitude(), item.getLongitude())); // 设置marker的坐标

            // The icon view is rendered here on the worker thread; the handler only adds the
            // finished options.
            options.icon(BitmapDescriptorFactory.fromView(setIcon(item, options, false)));

            android.os.Message message = android.os.Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("markeroptions", options);
            message.what = type;
            message.obj = item;
            message.setData(bundle);
            // Once a new load turns addMarker off, the rest of this batch is abandoned, not just
            // this item.
            if (!addMarker) {
                return;
            }
            handler.sendMessageDelayed(message, 10);


        }
    }

    /**
     * 搜索地点
     *
     * @param zhishu
     */
    public void searchFilter(String zhishu) {
        // Repeats the last search for a new index with the same area, key and callback; a null
        // latLng leaves the camera where it is.
        search(zhishu, lastCityId, searchKey, null, searchCallback);
    }

    /**
     * 搜索地点
     *
     * @param zhishu
     * @param latLng
     */
    public void search(final String zhishu, String cityId, String searchKey, LatLng latLng, AirMapFragment.SearchCallback callback) {
        // The camera-change and map-loaded listeners are cleared on the map before the search
        // runs.
        aMap.setOnCameraChangeListener(null);
        aMap.setOnMapLoadedListener(null);
        this.zhishu = zhishu;
        this.lastCityId = cityId;
        // Forcing level 3 makes getCurrentCityPoints use request type 3 and skip every bobao
        // request.
        currentLevel = 3;
        this.searchKey = searchKey;
        this.searchCallback = callback;
        handler.removeMessages(CODE_ADD_MAP_MARKER);
        // Everything is reset so the early idsList check cannot skip the searched area.
        clearMap();
        allPointList.clear();
        allBobaoList.clear();
        idsList.clear();
        messagesCache.clear();
        // The camera stays where it is when latLng is null, as searchFilter passes.
        if (latLng != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 5));
        }
        getCurrentCityPoints(this.zhishu, this.lastCityId, this.searchKey);

    }


    @Override
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener listener) {
        // Builds the share text from the current hour, the area and the index. Example: level 2
        // with "AQI" gives time + "区域AQI指数图示。". Another level with "PM2.5" gives time +
        // lastCityName + "各地PM2.5浓度图示。".
        String currentTime = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点") + "，";
        StringBuilder text = new StringBuilder();
        text.append(currentTime);
        if (currentLevel == 2) {
            text.append("区域");
        } else {
            text.append(lastCityName);
            text.append("各地");
        }
        text.append(zhishu);
        // Only the AQI index gets the 指数 wording, in any letter case; every other index gets 浓度.
        if (zhishu.equalsIgnoreCase("aqi")) {
            text.append("指数图示。");
        } else {
            text.append("浓度图示。");
        }

        // With a null listener the text is built and discarded.
        if (listener != null) {

            listener.onContentComplete(text.toString());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_description:
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("browser_url", getString(R.string.url_map_air_desc));
                intent.putExtra("browser_title", getString(R.string.illustration));
                context.startActivity(intent);
                break;

            // Logged-in users go straight to the image picker; others get QuickLoginActivity with
            // request code 261.
            case R.id.id_bobao_camera:
                boolean isLogin = PreferenceUtil.getLoginStatus(context);
                if (isLogin) {
                    startShareCaptureImage();
                } else {
                    Intent intent1 = new Intent(fragment.getActivity(), QuickLoginActivity.class);
                    fragment.getActivity().startActivityForResult(intent1, 261);
                }
                break;
        }
    }


    /**
     * Opens the multi-image picker, camera entry included, with request code 264; goto_next names
     * ImageRenderActivity as the screen to open after picking.
     */
    private void startShareCaptureImage() {
        MobclickAgent.onEvent(fragment.getActivity(), "EVENT_COUNT_HOME_CAMERA");
        Intent intent = new Intent(fragment.getActivity(), MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大可选数量
        intent.putExtra("max_select_count", 9);
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        intent.putExtra("isSendResult", false);
        // 选取完成后的操作
        intent.putExtra("goto_next", ImageRenderActivity.class.getName());
        fragment.getActivity().startActivityForResult(intent, 264);
    }


}
