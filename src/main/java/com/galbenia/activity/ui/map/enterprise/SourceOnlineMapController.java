/*
 * Shows enterprise pollution sources, waste gas or waste water, on the AMap: count bubbles in the
 * nationwide zoom band, point markers for a province or city in the closer bands, and points
 * inside the visible bounds outside China. A camera move picks the band and, below nationwide,
 * reverse-geocodes the center; onRegeocodeSearched turns the answer into a region id and requests
 * its points, while setSpace, search and onFiltered request directly. Responses go to the callback
 * classes, which reach back through the static helpers at the end; marker options are built off
 * the main thread and posted to the main-thread handler, which adds them. mAddMarkerIndex numbers
 * the requests so an older add loop stops, and sidList records the regions already asked for.
 */
package com.galbenia.activity.ui.map.enterprise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bm.pollutionmap.bean.IndustryFilter;
import com.bm.pollutionmap.bean.IndustryInfo;
import com.bm.pollutionmap.bean.LayerCountBean;
import com.bm.pollutionmap.bean.LayerPointBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetIndustryInfoApi;
import com.bm.pollutionmap.http.api.GetIndustryLayerApi;
import com.bm.pollutionmap.http.api.GetIndustryLayerCountApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.MapPieView;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.bean.OnlineFiltrate;
import com.galbenia.activity.ui.map.BaseMapFragment;
import com.galbenia.activity.ui.map.IMapTarget;
import com.galbenia.activity.ui.map.MapAreaController;
import com.galbenia.activity.ui.map.ZoomLevelOnLine;
import com.galbenia.activity.ui.login.LoginActivity;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.style.MaterialStyle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 基于地图资源做的业务抽离控制器
 */
public class SourceOnlineMapController extends MapAreaController implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Message codes of the main handler; the countdown tick uses the plain code 1.
     */
    private final static int MSG_CODE_ADD_MARKER = 3;
    private final static int CODE_ADD_MAP_MARKER_WORLD = 4;
    /**
     * With LruCache's default size of 1 per entry, this bound allows up to 524288 entries.
     */
    private final static int MAX_CACHE = 512 * 1024;
    /**
     * Starts at 0; every count or point request takes the next value, and hide sets it back to 0.
     */
    private int mAddMarkerIndex;
    private final BaseMapFragment fragment;
    private final HandlerThread handlerThread;
    /**
     * Runs on handlerThread's looper and is reached from outside through getHandler.
     */
    private final Handler threadHandler;
    /**
     * Region ids checked by getPollutionSourceByFilter to skip a repeat request; this class only
     * reads and clears it, and getLoadedLevels hands out the list itself.
     */
    private final List<String> sidList = new ArrayList<>();
    /**
     * The band of the last camera change; null means unknown, so the next camera change counts as
     * a change of band.
     */
    private ZoomLevelOnLine zoomLevel;
    /**
     * False only between setSpace and the next camera change.
     */
    private boolean loadDataAfterCamera = true;
    private boolean isFirst = true;
    private boolean isLocation = true;
    private boolean isUseForSearch = false;
    /**
     * Set from AMap data coverage at the camera center and overwritten by the country of the
     * reverse geocode; onFiltered uses it to choose the bounds request.
     */
    private boolean isChina;
    //行业类型，"0" 为大气，其他为水体
    private String industryType = "0";
    /**
     * Written through setMessage and read through getRegionCodes.
     */
    private String mBottomMeesage = "";
    private final LruCache<IndustryFilter, LayerCountBean> mCountCatch;
    /**
     * The region name used in the share text and returned by getRegionName.
     */
    private String lastCityName = "";
    /**
     * The region id of the latest point request; setSpace and onRegeocodeSearched set it, and
     * onFiltered and the city share count reuse it.
     */
    private String searchSpaceId = "33";
    /**
     * Keyword sent with every count and point request; set by setSearchParams and search.
     */
    private String searchKey = "";
    /**
     * The last clicked marker that carries an object, used to restore its icon and close its
     * window.
     */
    private Marker mPreMarker;
    private final List<Marker> markerAbroadList = new ArrayList<>();
    //初始化筛选条件
    private final OnlineFiltrate onlineFiltrate = new OnlineFiltrate();
    /**
     * Handler bound to the constructing thread's looper; that thread must have a Looper, so
     * construct the controller on the main thread. Marker creation and the info window countdown
     * run here.
     */
    private final Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Countdown tick for an info window. It reschedules itself every 1000 ms while
                // holder.time is non-zero, until the window is closed or replaced.
                case 1:
                    InfoViewHolder holder = (InfoViewHolder) msg.obj;
                    if (holder.time != 0) {
                        sendMessageDelayed(obtainMessage(1, holder), 1000);
                        // holder.time is in seconds. For example, 93784 splits into 1 day, 2
                        // hours, 3 minutes and 4 seconds. The sign only says whether the deadline
                        // is ahead or past.
                        long time = Math.abs(holder.time);
                        int day = (int) (time / (60 * 60 * 24));
                        time = time - (day * 60 * 60 * 24);
                        int hour = (int) (time / 3600);
                        time = time - (hour * 3600);
                        int minute = (int) (time / 60);
                        time = time - (minute * 60);
                        int miao = (int) time;
                        // A negative value grows more negative as the overdue time grows. A
                        // positive one counts down, and the tick stops when it reaches zero.
                        holder.time--;
                        holder.tv_day.setText(String.format("%d", day));
                        holder.tv_shi.setText(String.format("%d", hour));
                        holder.tv_fen.setText(minute + "");
                        holder.tv_miao.setText(miao + "");
                    }
                // Case 1 has no break, so every countdown tick also falls into this case with the
                // holder as msg.obj. The lookup of "markeroptions" then finds nothing and the
                // catch swallows the error.
                case MSG_CODE_ADD_MARKER: //创建地图Marker
                    try {
                        Bundle bundle = msg.getData();
                        Marker marker = aMap.addMarker(bundle.getParcelable("markeroptions"));
                        // The bean stored here is how onMarkerClick and getInfoWindow tell count
                        // bubbles (CountBean) from points (PointBean).
                        marker.setObject(msg.obj);
                        marker.setTitle("point");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case CODE_ADD_MAP_MARKER_WORLD: //创建地图Marker
                    try {
                        Bundle bundle = msg.getData();
                        Marker marker = aMap.addMarker(bundle.getParcelable("markeroptions"));
                        marker.setObject(msg.obj);
                        marker.setTitle("point");
                        // Kept in markerAbroadList so clearAbroadMarker can remove just these
                        // markers.
                        markerAbroadList.add(marker);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    // Any what other than 1, 3 or 4 throws on the main thread.
                    throw new IllegalStateException("Unexpected value: " + msg.what);
            }
            super.handleMessage(msg);
        }
    };


    public SourceOnlineMapController(Context context, BaseMapFragment fragment) {
        super(context);
        this.fragment = fragment;
        // Background thread that builds marker bitmaps and options. The finished markers are
        // posted back to handler, because aMap.addMarker is called only from there.
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
        // Starting from the band of zoom 10 means a first camera change in another band is handled
        // as a change of band.
        zoomLevel = ZoomLevelOnLine.fromZoom(10);
        mCountCatch = new LruCache<>(MAX_CACHE);
    }

    @Override
    public void hide() {
        super.hide();
        // Queued add messages are dropped before clearMap, so markers built before hiding are not
        // added afterwards.
        handler.removeMessages(MSG_CODE_ADD_MARKER);
        handler.removeMessages(CODE_ADD_MAP_MARKER_WORLD);
        clearMap();
        // Resetting the index makes any add-marker loop still running stop at its next check,
        // because its captured index no longer matches. Only loops whose index is not 0 are
        // stopped this way.
        mAddMarkerIndex = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also drops pending countdown ticks.
        handler.removeCallbacksAndMessages(null);
        // After the looper quits, work posted to threadHandler is not run.
        handlerThread.quit();
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // This controller has no panel of its own.
        return null;
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Clicking a province count bubble zooms to the end of the PROVINCE level at that spot.
        // This switches the display to point markers.
        if (marker.getObject() instanceof LayerCountBean.CountBean) {
            LayerCountBean.CountBean bean = (LayerCountBean.CountBean) marker.getObject();
            int zoom = (int) ZoomLevelOnLine.PROVINCE.end;
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(bean.getLatitude(), bean.getLongitude())).zoom(zoom).build();
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } else if (marker.getObject() instanceof LayerPointBean.PointBean) {
            // Restores the previous point marker to its unselected icon before the new one is
            // highlighted. Only one point is shown as selected at a time.
            if (mPreMarker != null && mPreMarker.getObject() instanceof LayerPointBean.PointBean) {
                final Marker preMarker = mPreMarker;
                preMarker.setIcon(BitmapDescriptorFactory.fromView(getMarkerPointView((LayerPointBean.PointBean) preMarker.getObject(), false)));
            }
            // If the same point is clicked twice, it is first reset and then selected again, so it
            // stays selected.
            marker.setIcon(BitmapDescriptorFactory.fromView(getMarkerPointView((LayerPointBean.PointBean) marker.getObject(), true)));
            // changeLatLng moves the center and keeps the current zoom.
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
            marker.showInfoWindow();
        } else if (marker.getObject() == null) {
            if (mPreMarker != null && mPreMarker.getObject() instanceof LayerPointBean.PointBean) {
                final Marker preMarker = mPreMarker;
                preMarker.setIcon(BitmapDescriptorFactory.fromView(getMarkerPointView((LayerPointBean.PointBean) preMarker.getObject(), false)));
                mPreMarker.hideInfoWindow();
            }
        }

        // mPreMarker is cleared only for markers without an object. Any other marker, including a
        // count bubble, becomes the previous marker.
        if (marker.getObject() == null) {
            mPreMarker = null;
        } else {
            mPreMarker = marker;
        }
        // Returning false does not consume the click, so the map's default marker handling also
        // runs.
        return false;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (marker.getObject() instanceof LayerPointBean.PointBean) {
            LayerPointBean.PointBean bean = (LayerPointBean.PointBean) marker.getObject();
            // Returns the view at once and fills it in when the info request finishes. Each call
            // starts a new request. If the request fails, the window keeps its layout defaults.
            final View infoView = getCompanyView(marker);
            // industryType is parsed as an int here, so it must be numeric; the user id is sent
            // with the request.
            GetIndustryInfoApi getIndustryInfoApi = new GetIndustryInfoApi(bean.getId() + "", Integer.parseInt(industryType), PreferenceUtil.getUserId(context));
            getIndustryInfoApi.setCallback(new BaseApi.INetCallback<IndustryInfo>() {
                @Override
                public void onSuccess(String showMessage, IndustryInfo t) {
                    updateInfoWindow(infoView, t);
                }

                @Override
                public void onFail(String showMessage, String message) {

                }
            });
            getIndustryInfoApi.execute();
            return infoView;
        }
        // Count bubbles and other markers get no custom window from here.
        return null;
    }


    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        super.onCameraChangeFinish(cameraPosition);
        // While searching, camera moves do not reload data, so search results are not overwritten.
        if (isUseForSearch()) return;
        // Coverage test at the camera center; onRegeocodeSearched may later overwrite it with the
        // geocoded country.
        isChina = isChina(cameraPosition.target.latitude, cameraPosition.target.longitude);
        // The zoom is truncated before it is mapped, so 6.9 maps like 6. The new band is stored at
        // the end, before the reverse geocode answers, so onRegeocodeSearched sees it.
        ZoomLevelOnLine newZoomLevel = ZoomLevelOnLine.fromZoom((int) cameraPosition.zoom);
        // The first camera change keeps isLocation true. Every later change marks the view as
        // moved by the user, and mapAreaShare uses this to choose the national or the city text.
        if (isFirst) {
            isFirst = false;
        } else {
            isLocation = false;
        }
        // setSpace clears this flag so that the camera move it triggers only records the zoom
        // level. Data for the chosen space is already being requested.
        if (!loadDataAfterCamera) {  //需要先默认选择一个city相关的数据
            loadDataAfterCamera = true;
            zoomLevel = newZoomLevel;
            return;
        }

        // Changing the zoom band drops the markers and the loaded-sid cache. Otherwise point and
        // count markers from different bands would be mixed.
        if (zoomLevel != newZoomLevel) {//切换显示层级，上次缓存的数据需要清理掉
            // This is the fragment's clearMap, not this class's, so zoomLevel is not nulled here.
            fragment.clearMap();
            sidList.clear();
        }
        // Nationwide view: the count request is sent only when entering this band. Panning inside
        // it only moves the stored center of the synced space.
        if (newZoomLevel == ZoomLevelOnLine.ALL) { //显示全国数据
            if (zoomLevel != newZoomLevel) {
                CityBean bean = new CityBean();
                bean.setCityId("0");
                bean.setCityName(getString(R.string.all_country));
                fragment.setSyncCity(bean);
                lastCityName = bean.getCityName();
                // Counts for sid "0" at level 1 with the current filter and keyword.
                getIndustryLayerCount("0", 1);
            }
            Space space = fragment.getSyncCity();
            space.setLatitude(cameraPosition.target.latitude);
            space.setLongitude(cameraPosition.target.longitude);
        } else {
            // Province and city bands resolve the center by reverse geocoding. Loading continues
            // in onRegeocodeSearched.
            getDataByCenterLatLon(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
        }
        //最后记录缩放级别
        zoomLevel = newZoomLevel;

    }

    @Override
    public void onMapClick(LatLng latLng) {
        super.onMapClick(latLng);
        if (mPreMarker != null && mPreMarker.getObject() instanceof LayerPointBean.PointBean) {
            // The info window is closed and all countdown ticks stop; mPreMarker is kept, so a
            // later click resets its icon again.
            mPreMarker.hideInfoWindow();
            handler.removeMessages(1);
            final Marker preMarker = mPreMarker;
            preMarker.setIcon(BitmapDescriptorFactory.fromView(getMarkerPointView((LayerPointBean.PointBean) preMarker.getObject(), false)));
        }

    }

    @Override
    public void clearMap() {
        super.clearMap();
        // The fragment clears the map markers; sidList is emptied so every region can be loaded
        // again.
        fragment.clearMap();
        sidList.clear();
        // A count resets the cache. zoomLevel becomes null so the next camera change is taken as a
        // change of level.
        mCountCatch.createCount();
        zoomLevel = null;
    }

    @Override
    public void setSpace(Space space, int level, boolean isQU) {
        super.setSpace(space, level, isQU);
        // A null space leaves all state as it was.
        if (space == null) return;
        sidList.clear();
        lastCityName = space.getName();
        fragment.clearMap();
        // searchSpaceId is updated even for "0", so onFiltered and the city share count use the
        // country id afterwards.
        searchSpaceId = space.getId();
        // Id "0" means the whole country. It is cleared and recorded but not fetched here.
        if ("0".equals(space.getId())) {
            return;
        }
        loadDataAfterCamera = false;
        // Points for the chosen region are requested at once, while the camera move that follows
        // only records its band.
        getPollutionSourceByFilter(searchSpaceId);
    }

    public boolean isChina(double lat, double lng) {
        // True when AMap has map data at the coordinate; onCameraChangeFinish takes that as being
        // in China.
        return CoordinateConverter.isAMapDataAvailable(lat, lng);
    }

    /**
     * Only reverse geocoding is started in this class, so forward results are ignored.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int code) {
        // 1000 is the success code of the AMap search service. Any other code is ignored without
        // feedback.
        if (code != AMapException.CODE_AMAP_SUCCESS) {
            return;
        }
        // A missing result or address loads nothing.
        if (result == null || result.getRegeocodeAddress() == null) {
            return;
        }
        // Only the exact country string 中国 counts as China; any other value, empty included, takes
        // the abroad path, which asks for the visible bounds on every camera move without checking
        // sidList.
        if (TextUtils.equals("中国", result.getRegeocodeAddress().getCountry())) {
            isChina = true;
            String searchCityName = result.getRegeocodeAddress().getCity();
            String searchProvinceName = result.getRegeocodeAddress().getProvince();
            // Both names are stripped of suffixes and looked up in App's region lists; see
            // findProvinceByName and findCityByName.
            ProvinceBean province = findProvinceByName(searchProvinceName);
            CityBean city = findCityByName(searchCityName);
            // When only one of province or city resolves, it stands in for the other, so a
            // single-level region (for example a municipality) still gets both.
            if (province == null && city == null) {
                return;
            } else if (city == null) {
                city = new CityBean();
                city.setCityName(province.getPName());
                city.setCityId(province.getPId());
            } else if (province == null) {
                province = new ProvinceBean();
                province.setPId(city.getCityId());
                province.setPName(city.getCityName());
            }
            // In any other band the synced space is left unchanged.
            if (zoomLevel == ZoomLevelOnLine.CITY) {
                fragment.setSyncCity(city);
                lastCityName = city.getCityName();
            } else if (zoomLevel == ZoomLevelOnLine.PROVINCE) {
                fragment.setSyncCity(province);
                lastCityName = province.getPName();
            }
            // Province id is the default. Only the CITY band narrows the id to the city.
            searchSpaceId = province.getPId();
            if (zoomLevel == ZoomLevelOnLine.PROVINCE) {
                searchSpaceId = province.getPId();
            } else if (zoomLevel == ZoomLevelOnLine.CITY) {
                searchSpaceId = city.getCityId();
            }
            // Skipped when the id is already in sidList, so panning inside the same province or
            // city requests nothing new.
            getPollutionSourceByFilter(searchSpaceId);
            // The geocoded point, which is the camera center, becomes the center of the synced
            // space.
            Space space = fragment.getSyncCity();
            if (space != null) {
                space.setLatitude(result.getRegeocodeQuery().getPoint().getLatitude());
                space.setLongitude(result.getRegeocodeQuery().getPoint().getLongitude());
            }
        } else {
            // Outside China the request uses the visible map bounds instead of a region id.
            isChina = false;
            //国外的数据
            getPollutionAbroadSourceByFilter();
        }
    }

    @Override
    public void mapAreaShare(final IMapTarget.OnMapShareContentAddedListener listener) {
        // The text starts with the current hour in yyyy年MM月dd日HH点 form and a full-width comma.
        String time = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点");
        final StringBuilder builder = new StringBuilder(time + "，");
        // A failed national count reports 0, so the text then says 全国共有0家.
        if (!isLocation) {
            getAllHightComponyCount(new IShareNumber() {
                @Override
                public void result(int... values) {
                    // values[0] is the company count; the pollutant text follows the industry type
                    // ("0" is gas, otherwise water). Only values[0] is provided on this path.
                    builder.append("多地企业自行监测数据发布平台显示，全国共有").append(values[0]).append("家废").append("0".equals(industryType) ? "气" : "水").append("重点监控企业排放浓度高。");
                    if (listener != null) {
                        listener.onContentComplete(builder.toString());
                    }
                }
            });
        } else {
            // values[0] is the total and values[1] the over-limit count; for example 120 and 7
            // give "…重点监控企业120家，其中7家排放浓度高。".
            getCityComponyCount(new IShareNumber() {
                @Override
                public void result(int... values) {
                    builder.append(lastCityName).append("，企业自行监测数据发布平台显示，共有废").append("0".equals(industryType) ? "气" : "水").append("重点监控企业").append(values[0])
                            .append("家，其中").append(values[1]).append("家排放浓度高。");
                    if (listener != null) {
                        listener.onContentComplete(builder.toString());
                    }
                }
            });
        }

    }

    /**
     * Copies the defaults of a new OnlineFiltrate into the shared instance. The instance is kept,
     * not replaced, because the dialog listeners hold a reference to it.
     */
    private void resetData() {
        OnlineFiltrate mOnlineFiltrate = new OnlineFiltrate();

        this.onlineFiltrate.setData(mOnlineFiltrate.getData());
        this.onlineFiltrate.setOverproof(mOnlineFiltrate.getOverproof());
        this.onlineFiltrate.setExplained(mOnlineFiltrate.getExplained());
        this.onlineFiltrate.setPollutant(mOnlineFiltrate.getPollutant());
        this.onlineFiltrate.setDataName(mOnlineFiltrate.getDataName());
        this.onlineFiltrate.setOverproofName(mOnlineFiltrate.getOverproofName());
        this.onlineFiltrate.setExplainedName(mOnlineFiltrate.getExplainedName());
        this.onlineFiltrate.setPollutantName(mOnlineFiltrate.getPollutantName());
    }

    public void onFilterClick() {
        // The binder is given this controller; the static helpers at the end of the class let
        // package code reach its filter and reload. Setting the dialog not cancelable means it
        // cannot be dismissed by cancelling.
        BottomDialog.build(new SourceOnlineMapControllerFilterDialogBinder(this, R.layout.ipe_online_bottom_view_layout))
                .setStyle(MaterialStyle.style())
                .setBackgroundColor(ContextCompat.getColor(App.getInstance().getAppContext(), R.color.feedback_line))
                .setAllowInterceptTouch(false)
                .setCancelable(false)
                .show();
    }

    //改变污染物时需要重新请求网络
    public void setIndustryType(String type) {
        industryType = type;
        // The markers and sidList are cleared so the current region is reloaded under the new
        // type.
        fragment.clearMap();
        sidList.clear();
        // resetData drops the filter choices made for the old type before the pollutant is set.
        resetData();
        // The type string is parsed as the initial pollutant id, so it must be numeric ("0" or
        // "10000" as in getInitIndustryIndex).
        onlineFiltrate.setPollutant(Integer.parseInt(type));
        // Reset the level and rerun the camera handler so the current view is reloaded with the new type.
        zoomLevel = null;
        // In search mode onCameraChangeFinish returns at once, so nothing is reloaded here;
        // otherwise the null band makes the nationwide band request its counts again.
        onCameraChangeFinish(aMap.getCameraPosition());
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setUseForSearch(boolean isUse) {
        isUseForSearch = isUse;
    }

    public boolean isUseForSearch() {
        return isUseForSearch;
    }

    //点击分享，请求网络拿取数据
    private void getAllHightComponyCount(final IShareNumber number) {
        fragment.showProgress();
        // The same 0 or 10000 choice that getInitIndustryIndex makes.
        int valueFlite;
        if (Objects.equals(getIndustryType(), "0")) {
            valueFlite = 0;
        } else {
            valueFlite = 10000;
        }

        // Unlike getIndustryLayerCount, this ignores onlineFiltrate and passes fixed filter values
        // with sid "0".
        GetIndustryLayerCountApi getIndustryLayerCountApi =
                new GetIndustryLayerCountApi(valueFlite, 1, searchKey, "0",
                        1, 1, 0, "0");
        getIndustryLayerCountApi.setCallback(new BaseApi.INetCallback<LayerCountBean>() {
            @Override
            public void onSuccess(String showMessage, LayerCountBean t) {
                // Sums the over-limit counts of all rows; rows with 3 and 5 give 8.
                int exceedCount = 0;
                for (LayerCountBean.CountBean bean : t.list) {
                    exceedCount += bean.getExceedCount();
                }
                if (number != null) {
                    // One value only, read by mapAreaShare as values[0].
                    number.result(exceedCount);
                }
                // Both outcomes close the progress shown at the start.
                fragment.cancelProgress();
            }

            @Override
            public void onFail(String showMessage, String message) {
                if (number != null) {
                    number.result(0);
                }
                fragment.cancelProgress();
            }
        });
        getIndustryLayerCountApi.execute();
    }

    /**
     * Count for the current searchSpaceId. It reports two values: the total companies and the
     * companies over the limit.
     */
    private void getCityComponyCount(final IShareNumber number) {
        fragment.showProgress();
        int valueFlite;
        if (Objects.equals(getIndustryType(), "0")) {
            valueFlite = 0;
        } else {
            valueFlite = 10000;
        }

        // Uses searchSpaceId with an empty keyword and fixed filter values, not the current
        // filter.
        GetIndustryLayerCountApi getIndustryLayerCountApi =
                new GetIndustryLayerCountApi(valueFlite, 1, "", searchSpaceId,
                        0, 0, 0, "0");
        getIndustryLayerCountApi.setCallback(new BaseApi.INetCallback<LayerCountBean>() {
            @Override
            public void onSuccess(String showMessage, LayerCountBean t) {
                int count = 0;
                int exceedCount = 0;
                for (LayerCountBean.CountBean bean : t.list) {
                    // Rows (10, 2) and (5, 1) report 15 companies and 3 over the limit.
                    count += bean.getCount();
                    exceedCount += bean.getExceedCount();
                }

                if (number != null) {
                    number.result(count, exceedCount);
                }
                fragment.cancelProgress();
            }

            @Override
            public void onFail(String showMessage, String message) {
                if (number != null) {
                    number.result(0, 0);
                }
                fragment.cancelProgress();
            }
        });
        getIndustryLayerCountApi.execute();
    }

    /**
     * The number of values depends on the caller: one for the national count, two for the city
     * count.
     */
    private interface IShareNumber {
        void result(int... values);
    }

    private void onFiltered() {
        fragment.clearMap();
        sidList.clear();

        // A search reloads only the searched space. It ignores the zoom level and location.
        if (isUseForSearch()) {
            getPollutionSourceByFilter(searchSpaceId);
            return;
        }

        // Outside China the visible bounds are requested again.
        if (!isChina) {
            getPollutionAbroadSourceByFilter();
        } else {
            // CITY and PROVINCE both reuse the searchSpaceId of the last geocode or setSpace; any
            // other band, or a null band, reloads the national counts.
            if (zoomLevel == ZoomLevelOnLine.CITY) {//显示市下面的各区的排污源
                getPollutionSourceByFilter(searchSpaceId);
            } else if (zoomLevel == ZoomLevelOnLine.PROVINCE) {
                getPollutionSourceByFilter(searchSpaceId);
            } else {
                getIndustryLayerCount("0", 1);
            }
        }
    }

    private View getCompanyView(final Marker marker) {
        if (marker.getObject() instanceof LayerCountBean.CountBean) {
            return null;
        }
        // A new view is inflated on every call, so an open window never shows stale fields from
        // another point.
        View infoView = LayoutInflater.from(context).inflate(R.layout.pop_pollute, null);
        InfoViewHolder holder = new InfoViewHolder();
        holder.tv_chao = infoView.findViewById(R.id.tv_chao);
        holder.ll_chao = infoView.findViewById(R.id.ll_chao);
        holder.companyName = infoView.findViewById(R.id.tv_companyname);
        holder.xiangqingBtn = infoView.findViewById(R.id.btn_xiangqing);
        holder.tv_time = infoView.findViewById(R.id.tv_time);
        holder.tv_danwei = infoView.findViewById(R.id.tv_danwei);
        holder.tv_zhibiao = infoView.findViewById(R.id.tv_zhibiao);
        holder.tv_jiancezhi = infoView.findViewById(R.id.tv_jiancezhi);
        holder.tv_biaozhun = infoView.findViewById(R.id.tv_biaozhun);
        holder.tv_day = infoView.findViewById(R.id.tv_day);
        holder.tv_shi = infoView.findViewById(R.id.tv_shi);
        holder.tv_fen = infoView.findViewById(R.id.tv_fen);
        holder.tv_miao = infoView.findViewById(R.id.tv_miao);
        holder.tv_change = infoView.findViewById(R.id.tv_change);
        View view = infoView.findViewById(R.id.ibtn_close);
        // Closing stops every countdown tick, not only this window's.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                marker.hideInfoWindow();
                handler.removeMessages(1);
            }
        });
        // The holder is kept as the tag so updateInfoWindow can find the fields of this view.
        infoView.setTag(holder);
        return infoView;
    }

    private void updateInfoWindow(View infoView, final IndustryInfo t) {
        InfoViewHolder holder = (InfoViewHolder) infoView.getTag();
        holder.xiangqingBtn.setOnClickListener((View v) -> {
            // Not logged in and the mk flag is "0" means login is required first. 261 is the
            // request code of the result.
            if (!PreferenceUtil.getLoginStatus(context) && TextUtils.equals(PreferenceUtil.getMk(context), "0")) {
                if (TextUtils.equals("0", PreferenceUtil.getMk(context))) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    (((Activity) context)).startActivityForResult(intent, 261);
                }
            } else {
                Intent intent = new Intent(context, PolluteCompanyActivity.class);
                // IndexId is the current pollutant filter, not a value from the response.
                intent.putExtra("IndustryId", String.valueOf(t.id));
                intent.putExtra("IndexId", String.valueOf(onlineFiltrate.getPollutant()));
                intent.putExtra("type", getIndustryType());
                intent.putExtra("value", t.val);
                context.startActivity(intent);
            }
        });
        holder.companyName.setText(t.name);
        holder.tv_time.setText(t.publishTime);
        // The change label shows only when the company has feedback.
        if (t.hasFeedback) {
            holder.tv_change.setVisibility(View.VISIBLE);
        } else {
            holder.tv_change.setVisibility(View.GONE);
        }
        if (Tools.isNull(t.indexName)) {
            holder.tv_zhibiao.setText("-");
        } else {
            holder.tv_zhibiao.setText(t.indexName);
        }

        // A value of zero is shown as "-" in the cancel color. A non-zero value gets its color
        // from isExceed below.
        if (t.val.equals("0.00") || t.val.equals("0")) {
            holder.tv_jiancezhi.setText("-");
            holder.tv_jiancezhi.setTextColor(getResources().getColor(R.color.btn_cancel));
        } else {
            holder.tv_jiancezhi.setText(t.val);
        }


        // Only the exact strings "0" and "0.00" count as zero, so "0.0" is shown as it is.
        if (Tools.isNull(t.standard) || t.standard.equals("0.00") || t.standard.equals("0")) {
            holder.tv_biaozhun.setText("-");
        } else {
            holder.tv_biaozhun.setText(t.standard);
        }

        holder.tv_danwei.setText(getString(R.string.data_unit) + t.unit);
        if (!t.isExceed) {
            holder.tv_jiancezhi.setTextColor(Color.BLACK);
        } else {
            holder.tv_jiancezhi.setTextColor(getResources().getColor(R.color.color_middle_red));
        }
        // A blank closeTime hides the deadline row and starts no countdown.
        if (!Tools.isNull(t.closeTime.trim())) {
            holder.ll_chao.setVisibility(View.VISIBLE);

            // closeTime becomes the signed difference between the deadline and the server's
            // current time. Positive means the deadline is still ahead. Converted to seconds, this
            // signed value starts the countdown ticks.
            long currTime = Tools.getTime(t.currTime);

            long closeTime = Tools.getTimeMillisByDate(t.closeTime) - currTime;

            // A difference of exactly 0 takes the overdue branch.
            if (closeTime > 0) {
                holder.tv_chao.setText(R.string.componay_deadline_change);
                holder.tv_chao.setTextColor(ContextCompat.getColor(App.getInstance().getAppContext(), R.color.text_color_weight));
                holder.tv_miao.setTextColor(ContextCompat.getColor(App.getInstance().getAppContext(), R.color.text_gray));
            } else {
                holder.tv_chao.setText(R.string.componay_deadline_change_over);
                holder.tv_chao.setTextColor(ContextCompat.getColor(App.getInstance().getAppContext(), R.color.map_pop_red));
                holder.tv_miao.setTextColor(ContextCompat.getColor(App.getInstance().getAppContext(), R.color.map_pop_red));
            }
            // Milliseconds become whole seconds, truncated toward zero: 7,200,000 gives 7200,
            // shown first as 0 days, 2 hours, 0 minutes and 0 seconds; a 0 result starts no ticks,
            // so the time views keep their layout text.
            holder.time = closeTime / 1000;
            // Each info window fill replaces the running tick chain with one for its holder.
            handler.removeMessages(1);
            handler.sendMessage(handler.obtainMessage(1, holder));
        } else {
            holder.ll_chao.setVisibility(View.GONE);
        }
    }


    private View getMarkerPointView(LayerPointBean.PointBean bean, boolean isClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.tv_feiqi_point, null);
        ImageView imageView = view.findViewById(R.id.point_image);
        TextView textView = view.findViewById(R.id.point_text);
        textView.setVisibility(View.VISIBLE);

        double value = (double) bean.getValue();
        // Truncation toward zero, used only to test for a whole number; 12.0 shows as "12".
        int num = (int) value;
        // Whole values are shown without decimals. Others are rounded half up to one place, so
        // 3.45 shows as "3.5". A decimal made from the double can carry binary error at the
        // rounding boundary.
        if ((value - num) == 0) {
            textView.setText(String.format("%d", num));
        } else {
            BigDecimal b = new BigDecimal(value);
            double value_f = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            textView.setText(String.format("%s", value_f));
        }
        int hasOverproof = bean.getHasOverproof(); //0、未超标；1、超标；其他、无数据
        int hasResponse = bean.getHasResponse(); // 0、无反馈；1、反馈

        if (hasResponse == 1) {//反馈-
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.icon_map_point_feedback);
        } else {//未反馈-
            imageView.setImageResource(R.drawable.icon_map_point_nofeedback);
            imageView.setVisibility(View.GONE);
        }
        // Sizes are in dp, scaled to pixels by the screen density.
        float density = App.getInstance().getResources().getDisplayMetrics().density;
        if (hasOverproof == 0) {//未超标-
            view.setBackgroundResource(getIconOverNo());
            // At density 3 the minimum size is 126 by 105 pixels; the no-data icon gets 114 by 90.
            view.setMinimumHeight((int) (42f * density));
            view.setMinimumWidth((int) (35f * density));
        } else if (hasOverproof == 1) {//超标-
            view.setBackgroundResource(getIconOverYes());
            view.setMinimumHeight((int) (42f * density));
            view.setMinimumWidth((int) (35f * density));
        } else {//无数据
            view.setBackgroundResource(getIconOverNull());
            view.setMinimumHeight((int) (38f * density));
            view.setMinimumWidth((int) (30f * density));
            // A point with no data and no feedback shows only the feedback image view, holding the
            // no-feedback icon, instead of a number.
            if (hasResponse != 1) {//未反馈
                imageView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
            }

        }
        // The selected state replaces both the number and the feedback icon with the selection
        // icon.
        if (isClick) {//被点击
            imageView.setImageResource(getIconPointSelected());
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Runs on the background thread. It stops as soon as a newer request has taken
     * mAddMarkerIndex, so stale results stop adding markers.
     */
    private void addMarkersToMap(List<LayerCountBean.CountBean> list, final int addMarkerIndex) {
        for (int i = 0; i < list.size(); i++) {
            if (addMarkerIndex != mAddMarkerIndex) return;
            LayerCountBean.CountBean bean = list.get(i);
            // Coordinates equal to 0 are treated as missing and skipped.
            if (bean.getLatitude() == 0 || bean.getLongitude() == 0) {
                continue;
            }
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(bean.getLatitude(), bean.getLongitude()));
            // The bubble text is the province name over its count, for example a name and 25 on
            // two lines.
            MapPieView view = (MapPieView) LayoutInflater.from(context).inflate(R.layout.tv_feiqi, null);
            view.setText(String.format("%s\n%d", bean.getProvinceName(), bean.getCount()));
            view.setCountBean(bean);
            options.icon(BitmapDescriptorFactory.fromView(view));
            // The anchor sits below the bottom edge (1.1), so the bubble is drawn slightly above
            // its coordinate.
            options.anchor(0.5f, 1.1f);
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("markeroptions", options);
            msg.what = MSG_CODE_ADD_MARKER;
            msg.obj = bean;
            msg.setData(bundle);
            // One message per bean, handled in list order, so the bubbles appear one by one.
            handler.sendMessage(msg);
        }

    }

    private void addMarkerPointsToMap(final List<LayerPointBean.PointBean> list, final int addMarkerIndex) {
        for (int i = 0; i < list.size(); i++) {
            if (addMarkerIndex != mAddMarkerIndex) return;
            LayerPointBean.PointBean bean = list.get(i);

            if (bean.getLatitude() == 0 || bean.getLongitude() == 0) {
                continue;
            }
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(bean.getLatitude(), bean.getLongitude()));
            options.icon(BitmapDescriptorFactory.fromView(getMarkerPointView(bean, false)));
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("markeroptions", options);
            msg.what = MSG_CODE_ADD_MARKER;
            msg.obj = bean;
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        // Search results are framed with 100 px padding. Points with 0 coordinates are left out,
        // as above, and a list without any other point is not framed.
        if (isUseForSearch) {
            // Reached only when the loop above was not stopped by a newer request.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            boolean hasPoint = false;
            for (LayerPointBean.PointBean bean : list) {
                if (bean.getLatitude() == 0 || bean.getLongitude() == 0) {
                    continue;
                }
                builder.include(new LatLng(bean.getLatitude(), bean.getLongitude()));
                hasPoint = true;
            }
            if (hasPoint) {
                LatLngBounds bounds = builder.build();
                // Posted to handler, so the camera moves after the marker messages already queued
                // have been handled.
                handler.post(() -> aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100)));
            }
        }
    }

    /**
     * Removes only the markers kept in markerAbroadList; the others stay on the map.
     */
    private void clearAbroadMarker() {
        for (Marker marker : markerAbroadList) {
            marker.remove();
        }
        markerAbroadList.clear();

    }

    /**
     * Markers outside China are tracked in markerAbroadList, so a later request can remove only
     * them.
     */
    private void addMarkerAbroadPointsToMap(final List<LayerPointBean.PointBean> list, final int addMarkerIndex) {
        for (int i = 0; i < list.size(); i++) {
            if (addMarkerIndex != mAddMarkerIndex) return;
            LayerPointBean.PointBean bean = list.get(i);
            if (bean.getLatitude() == 0 || bean.getLongitude() == 0) {
                continue;
            }
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(bean.getLatitude(), bean.getLongitude()));
            options.icon(BitmapDescriptorFactory.fromView(getMarkerPointView(bean, false)));
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("markeroptions", options);
            // This code makes the handler keep the marker in markerAbroadList, unlike the plain
            // add code used for search and region points.
            msg.what = CODE_ADD_MAP_MARKER_WORLD;
            msg.obj = bean;
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }


    private int getInitIndustryIndex() {
        if ("0".equalsIgnoreCase(getIndustryType())) {
            return 0;
        } else {
            return 10000;
        }
    }

    /**
     * Each icon getter picks the gas drawable for type "0" and the water drawable for any other
     * type, so the icon follows industryType at the moment the view is built.
     */
    private int getIconOverNo() {
        if ("0".equalsIgnoreCase(getIndustryType())) {
            return R.drawable.icon_feiqi_over_no;
        } else {
            return R.drawable.icon_water_over_no;
        }
    }

    private int getIconOverYes() {
        if ("0".equalsIgnoreCase(getIndustryType())) {
            return R.drawable.icon_feiqi_over_yes;
        } else {
            return R.drawable.icon_water_over_yes;
        }
    }

    private int getIconOverNull() {
        if ("0".equalsIgnoreCase(getIndustryType())) {
            return R.drawable.icon_feiqi_over_null;
        } else {
            return R.drawable.icon_water_over_null;
        }
    }

    private int getIconPointSelected() {
        if ("0".equalsIgnoreCase(getIndustryType())) {
            return R.drawable.icon_map_point_air_select;
        } else {
            return R.drawable.icon_map_point_water_select;
        }
    }

    private void getIndustryLayerCount(String sid, int level) {
        // Each request claims a new index. Earlier requests' add loops see the mismatch and stop.
        final int addMarkerIndex = ++mAddMarkerIndex;
        // Sends the parsed industryType with the current filter flags and keyword.
        GetIndustryLayerCountApi getIndustryLayerCountApi =
                new GetIndustryLayerCountApi(Integer.parseInt(industryType), level, searchKey, sid,
                        onlineFiltrate.getData(), onlineFiltrate.getOverproof(), onlineFiltrate.getExplained(), "0");
        // The callback gets the index so a response from an older request can be recognised.
        getIndustryLayerCountApi.setCallback(new SourceOnlineMapControllerLayerCountCallback(this, addMarkerIndex));
        getIndustryLayerCountApi.execute();
    }


    private void getDataByCenterLatLon(LatLonPoint LatLog) {
        // Search radius 200 around the point, with coordinates in AMap's own system.
        RegeocodeQuery query = new RegeocodeQuery(LatLog, 200, GeocodeSearch.AMAP);
        try {
            // A new search object per camera move, answering to this class; if creating or
            // starting it fails, nothing is loaded for this move.
            GeocodeSearch search = new GeocodeSearch(context);
            search.setOnGeocodeSearchListener(this);
            search.getFromLocationAsyn(query);
        } catch (Exception e) {

        }
    }

    private ProvinceBean findProvinceByName(String provinceName) {
        if (TextUtils.isEmpty(provinceName)) {
            return null;
        } else {
            // Every 省 and 市 is removed, so 浙江省 becomes 浙江 and 北京市 becomes 北京, before the
            // fragment's parseProvinceName and the lookup.
            String searchProvinceName = provinceName.replace("省", "").replace("市", "");
            searchProvinceName = fragment.parseProvinceName(searchProvinceName);
            ProvinceBean provinceBean = App.getInstance().findProvinceByName(searchProvinceName);
            return provinceBean;
        }
    }

    private CityBean findCityByName(String cityName) {
        // cityName is not checked for empty, unlike the province name. A null city name throws
        // here.
        String searchCityName = cityName.replace("市", "").replace("区", "").replace("县", "");
        // searchCityName has every 市, 区 and 县 removed, so 杭州市 is looked up as 杭州.
        CityBean cityBean = App.getInstance().findCityByName(searchCityName);
        return cityBean;
    }

    private boolean isDefaultIndustry(IndustryFilter fliter) {
        // True when the three flags are 0 and indexId is 0 or 10000, the two initial pollutant
        // ids.
        return fliter.fliteHaveData == 0 && fliter.fliteOverproof == 0 &&
                fliter.fliteReform == 0 && (fliter.indexId == 0 || fliter.indexId == 10000);
    }


    private void getPollutionSourceByFilter(String cityId) {
        // sidList skips a region whose points are already loaded. Paths that change filters or
        // zoom clear it first.
        if (sidList.contains(cityId))
            return;
        // Progress is shown only after each check for a repeat region has passed.
        fragment.showProgressDelay(400);
        final int addMarkerIndex = ++mAddMarkerIndex;
        // The four bounds are 0, so the server is asked by region id; the abroad request does the
        // reverse, with bounds and id "0".
        GetIndustryLayerApi getIndustryLayerApi = new GetIndustryLayerApi(onlineFiltrate.getPollutant(),
                onlineFiltrate.getData(), onlineFiltrate.getOverproof(),
                onlineFiltrate.getExplained(), 0d, 0d, 0d, 0d, searchKey, cityId, PreferenceUtil.getUserId(context));
        getIndustryLayerApi.setCallback(new SourceOnlineMapControllerLayerPointsCallback(this, cityId, addMarkerIndex));
        getIndustryLayerApi.execute();
    }


    private void getPollutionAbroadSourceByFilter() {
        fragment.showProgressDelay(400);
        // Uses the bounds visible at the time of the call, so it must run after the camera has
        // settled.
        VisibleRegion region = aMap.getProjection().getVisibleRegion();
        // The visible-region bounds are passed to the server as two corners, southwest then
        // northeast, each given as latitude and longitude.
        double nearbyLeftNearBtnX = region.latLngBounds.southwest.latitude;
        double nearbyLeftNearBtnY = region.latLngBounds.southwest.longitude;
        double nearbyRightNearBtnX = region.latLngBounds.northeast.latitude;
        double nearbyRightNearBtnY = region.latLngBounds.northeast.longitude;
        final int addMarkerIndex = ++mAddMarkerIndex;
        GetIndustryLayerApi getIndustryLayerApi = new GetIndustryLayerApi(onlineFiltrate.getPollutant(),
                onlineFiltrate.getData(), onlineFiltrate.getOverproof(), onlineFiltrate.getExplained(),
                nearbyLeftNearBtnX, nearbyLeftNearBtnY, nearbyRightNearBtnX, nearbyRightNearBtnY, searchKey, "0", PreferenceUtil.getUserId(context));
        getIndustryLayerApi.setCallback(new SourceOnlineMapControllerAbroadPointsCallback(this, addMarkerIndex));
        getIndustryLayerApi.execute();
    }


    /**
     * Views of one info window plus the signed countdown in seconds that the ticks decrement.
     */
    private static class InfoViewHolder {
        TextView tv_chao, companyName, tv_time, tv_zhibiao, tv_jiancezhi, tv_biaozhun, tv_danwei, tv_day, tv_shi, tv_fen, tv_miao, tv_change;
        Button xiangqingBtn;
        LinearLayout ll_chao;
        long time;
    }

    /**
     * Setting new parameters clears the loaded cache and any open info window, so the next load
     * uses the new key.
     */
    public void setSearchParams(String searchKey, boolean isCustomScope) {
        this.searchKey = searchKey;
        this.isUseForSearch = isCustomScope;
        sidList.clear();
        // Only an open window is closed; nothing is requested here, so the new key takes effect at
        // the next load.
        if (mPreMarker != null && mPreMarker.isInfoWindowShown()) {
            mPreMarker.hideInfoWindow();
            mPreMarker = null;
        }
    }

    public void search(int level, String searchKey, boolean use) {
        sidList.clear();
        this.searchKey = searchKey;
        isUseForSearch = use;
        // sidList was cleared first, so id "0" is requested even if it was loaded before.
        getPollutionSourceByFilter("0");
    }

    /**
     * Package-level static helpers that let the callback and dialog classes read and change
     * private state without making it public.
     */
    static Handler getHandler(SourceOnlineMapController c) {
        return c.threadHandler;
    }

    static BaseMapFragment getMapFragment(SourceOnlineMapController c) {
        return c.fragment;
    }

    static AMap getMarkerManager(SourceOnlineMapController c) {
        return c.aMap;
    }

    static void setMessage(SourceOnlineMapController c, String message) {
        c.mBottomMeesage = message;
    }

    static boolean isSearchMode(SourceOnlineMapController c) {
        return c.isUseForSearch;
    }

    /**
     * Returns the live list, so entries added by callers are what getPollutionSourceByFilter
     * checks.
     */
    static List<String> getLoadedLevels(SourceOnlineMapController c) {
        return c.sidList;
    }

    /**
     * Returns markerAbroadList itself, not a copy.
     */
    static List<Marker> getPointMarkers(SourceOnlineMapController c) {
        return c.markerAbroadList;
    }

    static void clearPointMarkers(SourceOnlineMapController c) {
        c.clearAbroadMarker();
    }

    static void showCountMarkers(SourceOnlineMapController c, List<LayerCountBean.CountBean> list, int index) {
        c.addMarkersToMap(list, index);
    }

    /**
     * Adds point markers that are not kept in markerAbroadList and, in search mode, frames them.
     */
    static void showSearchPoints(SourceOnlineMapController c, List<LayerPointBean.PointBean> list, int index) {
        c.addMarkerPointsToMap(list, index);
    }

    /**
     * Adds point markers that are kept in markerAbroadList, so clearPointMarkers can remove them.
     */
    static void showPoints(SourceOnlineMapController c, List<LayerPointBean.PointBean> list, int index) {
        c.addMarkerAbroadPointsToMap(list, index);
    }

    /** The name of the region shown, and the server's message about it (with its codes). */
    static String getRegionName(SourceOnlineMapController c) {
        return c.lastCityName;
    }

    static String getRegionCodes(SourceOnlineMapController c) {
        return c.mBottomMeesage;
    }

    /** "0" waste gas, otherwise waste water. */
    static String getSourceType(SourceOnlineMapController c) {
        return c.industryType;
    }

    static OnlineFiltrate getOnlineFiltrate(SourceOnlineMapController c) {
        return c.onlineFiltrate;
    }

    static void resetFilter(SourceOnlineMapController c) {
        c.resetData();
    }

    /**
     * Clears the markers and loaded regions, then reloads for the current mode, location and band.
     */
    static void applyFilter(SourceOnlineMapController c) {
        c.onFiltered();
    }
}
