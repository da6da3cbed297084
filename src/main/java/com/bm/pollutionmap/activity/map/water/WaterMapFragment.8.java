package com.bm.pollutionmap.activity.map.water;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bm.pollutionmap.activity.IFragmentInteractionActor;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.map.air.AirMapLongTermLayerController;
import com.bm.pollutionmap.activity.map.pop.WaterBlackInfoWindow;
import com.bm.pollutionmap.activity.map.pop.WaterDrinkingView;
import com.bm.pollutionmap.activity.map.pop.WaterInfoWindow;
import com.bm.pollutionmap.activity.map.view.RetractAirMenuView;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.BobaoBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.WaterCountList;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.bean.WaterTypeBean;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetWaterCountApi;
import com.bm.pollutionmap.view.MapWaterPieView;
import com.galbenia.activity.R;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WaterMapFragment extends BaseMapFragment implements View.OnClickListener,
        AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener
        , AMap.OnMapClickListener, AMap.OnMapLoadedListener,
        LocationSource, AMapLocationListener, AMap.OnMultiPointClickListener, IFragmentInteractionActor {

    private boolean isUseForSearch;

    private final Handler handler;
    private int currentLevel;
    private int showMode;
    private GeocodeSearch geocoderSearch;
    private CityBean mLocatedCity;
    private Handler threadHandler;

    private AMap aMap;
    private TextView tvMessage;
    private List<MultiPointOverlay> multiPointOverlayList;
    private List<Marker> jvheList;
    private double Lon;
    private double Lat;
    private boolean isQu = false;
    private float currZoom = 8.8f;
    private String lastCityId = "";
    private String lastCityName = "";
    private String currentCId = "0";
    private RetractAirMenuView map_water_bobao_relative;
    private int qingdanId;
    private int typeId;
    private int levelId;
    private String searchKey;
    private List<Marker> myMarkerList;
    private Space mCity;
    private MapAreaController mapAreaController;
    private Marker marker;
    private List<BobaoBean> allSceneBobaoList;
    private Set<String> idsBoBaoList;


    private OnLocationChangedListener mListener;

    private List<Polyline> polylineList;

    /**
     * Posted to the handler so map objects are removed on the handler's thread. mLocatedCity must
     * be set before this runs or the first call throws.
     */
    @Override
    public void clearMap() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The own-position marker is re-added before myMarkerList is emptied below, so a
                // marker it stores in that list would be removed again by the same run.
                initMyMark(mLocatedCity.getLatitude(), mLocatedCity.getLongitude());
                Iterator<MultiPointOverlay> it = multiPointOverlayList.iterator();
                while (it.hasNext()) {
                    MultiPointOverlay object = it.next();
                    object.remove();
                    it.remove();
                }
                Iterator<Marker> hh = jvheList.iterator();
                while (hh.hasNext()) {
                    Marker ch = hh.next();
                    ch.remove();
                    hh.remove();
                }
                Iterator<Marker> it_my = myMarkerList.iterator();
                while (it_my.hasNext()) {
                    Marker temp = it_my.next();
                    temp.remove();
                    it_my.remove();
                }
                myMarkerList.clear();
                clearRedMap();
                // The cached point groups are dropped together with the overlays so they are
                // rebuilt on the next load rather than reused.
                multiPointListMap.clear();
                jvheList.clear();
                polylineList.clear();
            }
        });
    }

    /**
     * Removes the shown red markers, black-water polylines and overlays, then empties loadedSpace
     * so showRedPhotoAndBlackWater will request the current area again. Any exception is printed
     * and swallowed, so a failure partway leaves the remaining lists as they were.
     */
    private void clearRedMap() {

        try {
            Iterator<Marker> markerIt = markerList.iterator();
            while (markerIt.hasNext()) {
                Marker m = markerIt.next();
                m.remove();
                markerIt.remove();
            }

            Iterator<Polyline> lineIt = polylineList.iterator();
            while (lineIt.hasNext()) {
                Polyline m = lineIt.next();
                m.remove();
                lineIt.remove();
            }

            Iterator<MultiPointOverlay> overlayIt = multiHchPointOverlayList.iterator();
            while (overlayIt.hasNext()) {
                MultiPointOverlay temp = overlayIt.next();
                temp.remove();
                overlayIt.remove();
            }
            multiHchPointListMap.clear();
            markerList.clear();
            polylineList.clear();
            loadedSpace.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Markers are removed from the map but bobaoSceneMarkerList keeps its entries; only the data
     * list and the id set are cleared.
     */
    private void clearSceneMap() {
        for (Marker bo : bobaoSceneMarkerList) {
            bo.remove();
        }
        allSceneBobaoList.clear();
        idsBoBaoList.clear();
    }

    /**
     * 将marker加入到地图中
     */
    private void addMarkerCountsToMap(final List<WaterCountList.WaterCount> list) {
        for (int i = 0; i < list.size(); i++) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // Stops the whole loop as soon as the level leaves 3, because this runs on
            // threadHandler and the user may zoom while markers are still being built.
            if (currentLevel != 3) {
                return;
            }
            WaterCountList.WaterCount bean = list.get(i);
            // Entries with a zero latitude or longitude are skipped as having no usable position.
            if (bean.getLatitude() == 0 || bean.getLongitude() == 0) {
                continue;
            }
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(bean.getLatitude(), bean.getLongitude()));

            // The marker icon is rendered from an inflated view, so it is built off the UI handler
            // and only the finished options are passed on.
            MapWaterPieView tv = (MapWaterPieView) LayoutInflater.from(getActivity()).inflate(R.layout.tv_water, null);
            tv.setText(bean.getCityName() + "\n" + bean.getTotalCount());
            tv.setCountBean(bean);

            markerOptions.icon(BitmapDescriptorFactory.fromView(tv));
            markerOptions.anchor(0.5f, 0.5f);

            // Message what 2 carries the marker options in its data bundle under "markeroptions"
            // and the count bean in obj; the receiving handler must read both under those keys.
            Message msg = Message.obtain();
            Bundle b = new Bundle();
            b.putParcelable("markeroptions", markerOptions);
            msg.what = 2;
            msg.obj = bean;
            msg.setData(b);
            handler.sendMessage(msg);
        }
    }

    private boolean is_bobao;
    private List<MultiPointOverlay> multiHchPointOverlayList;
    private final List<Marker> markerList;
    private List<Marker> bobaoSceneMarkerList;
    private boolean is_scene;
    private boolean is_jv;
    private final Set<String> loadedSpace;


    private Map<WaterTypeBean.WaterTypeLevel, List<MultiPointItem>> multiPointListMap;
    private Map<WaterTypeBean.WaterTypeLevel, List<MultiPointItem>> multiHchPointListMap;


    /**
     * Resolves coordinates to a city asynchronously; the listener always receives exactly one
     * call, with null when nothing matches or a forward geocode arrives instead.
     */
    private void getCityByLatLng(final double lat, final double lng, final AirMapLongTermLayerController.OnCityGeocodeListener listener) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(getContext());
        // 当前经纬度反地理编码
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rcode) {
                CityBean cityBean = getRegeocodeSearchResult(regeocodeResult, rcode);
                if (cityBean != null) {
                    cityBean.setLatitude(lat);
                    cityBean.setLongitude(lng);
                }
                if (listener != null) {
                    listener.onResult(cityBean);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rcode) {
                if (listener != null) {
                    listener.onResult(null);
                }
            }
        });
        LatLonPoint latLng = new LatLonPoint(lat, lng);
        // Reverse geocode within a 1000 metre radius using the AMap coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(latLng, 1000f, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    public CityBean getRegeocodeSearchResult(RegeocodeResult result, int resultCode) {
        // 1000 is the success code of the search service; any other code, or a missing address,
        // yields null.
        if (resultCode == 1000 && result != null) {
            if (result.getRegeocodeAddress() == null) {
                return null;
            }

            String city = result.getRegeocodeAddress().getCity();
            city = this.replaceArea(city, "市", "区", "县");

            CityBean cityBean = App.getInstance().findCityByName(city);
            return cityBean;
        }
        return null;
    }

    /**
     * Strips each suffix only when the text ends with it, but replace removes every occurrence,
     * not just the trailing one. A null content throws here.
     */
    private String replaceArea(String content, String... param) {
        for (String p : param) {
            if (content.endsWith(p))
                content = content.replace(p, "");
        }
        return content;
    }


    public void getAddress(final LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rcode) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rcode) {
        if (rcode == 1000 && result != null) {
            if (result.getRegeocodeAddress() == null) {
                return;
            }

            // Mode 333 follows the wetland path, all other modes the original one.
            if (showMode == 333) {
                wetlandRegeocode(result);
            } else {
                originalRegeocode(result);
            }
            // isQu is reset after each handled result, so the district-level branch of
            // originalRegeocode applies to one result only.
            isQu = false;
            // The synced city takes the last camera target stored in Lat and Lon, not the geocoded
            // point.
            Space city = getSyncCity();
            if (city != null) {
                city.setLatitude(Lat);
                city.setLongitude(Lon);
            }
            setMapSyncLevel(currZoom);
        }
    }

    /**
     * Builds a plain city carrying only id, name and the current Lat and Lon before syncing it.
     */
    private void setSyncCity(String cityId, String cityName) {
        CityBean cityBean = new CityBean();
        cityBean.setCityId(cityId);
        cityBean.setCityName(cityName);
        cityBean.setLatitude(Lat);
        cityBean.setLongitude(Lon);
        setSyncCity(cityBean);
    }

    private void wetlandRegeocode(RegeocodeResult result) {
        // Level 1 resolves a city, level 2 a province, and any other level falls back to the whole
        // country with id "0".
        if (currentLevel == 1) {
            String city = result.getRegeocodeAddress().getCity();
            // Some regions return no city, so the province name is used in its place.
            if (TextUtils.isEmpty(city)) {
                city = result.getRegeocodeAddress().getProvince();
            }
            // 去掉"市" "区" "县"
            city = city.replace("市", "").replace("区", "").replace("县", "");

            CityBean cityBean = App.getInstance().findCityByName(city);
            if (cityBean != null) {
                currentCId = cityBean.getId();
                lastCityName = city;
                setSyncCity(currentCId, lastCityName);
            } else if (city.contains("香港")) {
                currentCId = "29";
                lastCityName = city.substring(0, 2);
                setSyncCity(currentCId, lastCityName);
            }
            if (is_bobao && showMode == 333) {
                getBobao(currentCId);
            }
        } else if (currentLevel == 2) {
            String province = result.getRegeocodeAddress().getProvince();

            //处理省份名称
            province = province.replace("市", "").replace("省", "");
            province = parseProvinceName(province);
            ProvinceBean provinceBean = App.getInstance().findProvinceByName(province);

            if (provinceBean != null) {
                currentCId = provinceBean.getPId();
                lastCityName = provinceBean.getPName();
                setSyncCity(currentCId, lastCityName);

            } else if (province.contains("香港")) {
                currentCId = "29";
                lastCityName = province;
                setSyncCity("29", province);
            }
            if (is_bobao && showMode == 333) {
                getBobao_prvience(currentCId);
            }
        } else {
            currentCId = "0";
            lastCityName = getString(R.string.all_country);
            setSyncCity(currentCId, lastCityName);

            if (is_bobao && showMode == 333) {
                getBobao_prvience(currentCId);
            }
        }
        // mCity keeps the last synced space so a later district-level result can reuse it.
        mCity = getSyncCity();
        // Both branches make the same call; the area controller gets whatever space is synced,
        // even null.
        if (mapAreaController != null && getSyncCity() != null) {
            mapAreaController.setSpace(getSyncCity(), currentLevel, false, true);
        } else if (mapAreaController != null) {
            mapAreaController.setSpace(getSyncCity(), currentLevel, false, true);
        }

        // lastCityId only changes here, on the wetland path.
        lastCityId = currentCId;
    }

    private void originalRegeocode(RegeocodeResult result) {
        if (currentLevel == 1) {
            String city = result.getRegeocodeAddress().getCity();
            if (TextUtils.isEmpty(city)) {
                city = result.getRegeocodeAddress().getProvince();
            }
            // 去掉"市" "区" "县"
            city = city.replace("市", "").replace("区", "").replace("县", "");
            CityBean cityBean;
            // Names longer than four characters are searched by their first two characters only,
            // so a long name is resolved loosely and may match a different city sharing that
            // prefix.
            if (city.length() > 4) {
                String cityName = city.substring(0, 2);
                cityBean = DatabaseInitialize.getAppDatabase().cityDao().findCityLikeNameSearch(cityName);
            } else
                cityBean = DatabaseInitialize.getAppDatabase().cityDao().findCityLikeNameSearch(city);
            if (cityBean != null) {
                setSyncCity(cityBean, showMode);
                currentCId = cityBean.getCityId();
            }
            if (cityBean != null) {
                lastCityName = cityBean.getCityName();
                if (!isUseForSearch) {
                    getCityWater("0", currentCId, searchKey, typeId, levelId, qingdanId, "1");
                }
            }


            if (is_bobao && (showMode == 333)) {
                getBobao(currentCId);
            }

            isShowRedPhoto();
            showRedPhotoAndBlackWater();
            showScene();
        } else if (currentLevel == 2 && !isQu) {
            String province = result.getRegeocodeAddress().getProvince();

            //处理省份名称
            province = province.replace("市", "").replace("省", "");
            province = parseProvinceName(province);
            ProvinceBean provinceBean = App.getInstance().findProvinceByName(province);
            if (provinceBean != null) {
                currentCId = provinceBean.getPId();
                // At zoom 10 or closer a city is synced instead of the province; below that the
                // province itself is synced as a city.
                if (!setCityName(result)) {
                    CityBean bean = new CityBean();
                    bean.setCityId(provinceBean.getPId());
                    bean.setCityName(provinceBean.getPName());
                    setSyncCity(bean, showMode);
                    lastCityName = bean.getCityName();
                }
            }


            if (provinceBean != null) {
                lastCityName = provinceBean.getPName();
                if (!isUseForSearch) {
                    getCityWater("0", currentCId, searchKey, typeId, levelId, qingdanId, "1");
                }
            }
            isShowRedPhoto();
            if (is_bobao && (showMode == 333)) {
                getBobao_prvience(currentCId);
            }
        } else if (currentLevel == 2 && isQu) {
            if (mCity != null) {
                setSyncCity(mCity, showMode);
                lastCityName = mCity.getName();
                if (mCity != null && !isUseForSearch) {
                    getCityWater(mCity.getId(), "0", searchKey, typeId, levelId, qingdanId, "1");
                }
            }
        }
    }

    /**
     * Modes 0, 4, 5, 6 and 7 show the broadcast menu; every other mode hides it.
     */
    private void isShowRedPhoto() {
        if (showMode == 0 || showMode == 4
                || showMode == 5 || showMode == 6 || showMode == 7) {
            map_water_bobao_relative.setVisibility(View.VISIBLE);
        } else {
            map_water_bobao_relative.setVisibility(View.GONE);
        }
    }

    private void showRedPhotoAndBlackWater() {
        if (!is_jv) {
            return;
        }

        if (showMode != 0 && showMode != 4
                && showMode != 5 && showMode != 6 && showMode != 7) {
            return;
        }

        // 已加载过的区域不再重复请求
        if (loadedSpace.contains(currentCId)) {
            return;
        }

        getJuheData(currentCId, 4, "0", "0");
        getBlackWaterPath(currentCId, "");
    }

    private void showScene() {
        if (!is_scene) {
            return;
        }

        if (showMode != 0 && showMode != 4
                && showMode != 5 && showMode != 6 && showMode != 7) {
            return;
        }

        // Scene broadcasts are requested only at city level.
        if (currentLevel != 1) {
            return;
        }

        getBirdBobao(currentCId, 0, 0, 0, 0, "2");
    }

    private boolean setCityName(RegeocodeResult result) {
        // Below zoom 10 no city is chosen, and the caller falls back to the province.
        if (aMap.getCameraPosition().zoom < 10) {
            return false;
        }
        String city = result.getRegeocodeAddress().getCity();
        if (TextUtils.isEmpty(city)) {
            city = result.getRegeocodeAddress().getProvince();
        }
        // 去掉"市" "区" "县"
        city = city.replace("市", "").replace("区", "").replace("县", "");
        CityBean cityBean = App.getInstance().findCityByName(city);
        if (cityBean != null) {
            setSyncCity(cityBean, showMode);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The close action only hides the window when it is open, so a repeated click does nothing.
     * The marker object must be a PointWaterBean or the cast throws.
     */
    private View getWaterView(final Marker marker) {
        WaterInfoWindow waterPopView = new WaterInfoWindow(getContext());
        waterPopView.setOnCloseListener(v -> {
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            }
        });
        WaterPointBean.PointWaterBean water = (WaterPointBean.PointWaterBean) marker.getObject();
        waterPopView.setWaterBlackPoint(water);
        return waterPopView.getView();
    }

    private View getBlackView(final Marker marker) {
        WaterPointBean.PointWaterBean water = (WaterPointBean.PointWaterBean) marker.getObject();
        WaterBlackInfoWindow popView = new WaterBlackInfoWindow(getContext());
        popView.setWaterBlackPoint(water);
        popView.setCloseInfoWindow(() -> {
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            }
        });
        return popView.getView();
    }

    private View getDRINKINGView(final Marker marker) {
        WaterPointBean.PointWaterBean water = (WaterPointBean.PointWaterBean) marker.getObject();
        WaterDrinkingView popView = new WaterDrinkingView(getContext());
        popView.setWaterBlackPoint(water);
        popView.setCloseInfoWindow(() -> {
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            }
        });
        return popView.getView();
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        startLocation(false, this);
    }

    @Override
    public void deactivate() {
        mListener = null;
        stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null) {
            mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
        }
    }

    private void getCityWaterCount(String spaceId, String searchKey) {
        showProgress();
        GetWaterCountApi countApi = new GetWaterCountApi(spaceId, searchKey);
        countApi.setCallback(new BaseApi.INetCallback<WaterCountList>() {
            @Override
            public void onSuccess(String sign, final WaterCountList countList) {
                // Assumes countList is non-null on success.
                tvMessage.setText(parseDescMessage(countList.message));

                // Pending what 3 messages are dropped before clearing, so stale work cannot draw
                // over the new counts.
                handler.removeMessages(3);
                clearMap();
                // Marker building runs on threadHandler; clearMap is only posted, so ordering
                // against it depends on both handlers.
                threadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        addMarkerCountsToMap(countList.list);
                    }
                });

                // The progress indicator is hidden before the markers have finished being added.
                cancelProgress();
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
            }
        });
        countApi.execute();
    }
}
