/*
 * Draws a yearly country-wide raster picture as a ground overlay on the map, lets the user pick
 * the year with a seek bar, and shows a city info window when the map is tapped. show() moves the
 * camera and requests the picture list for the indexid chosen by type. The response fills the year
 * labels, selects the latest year and adds its overlay, and each seek bar change swaps the
 * overlay. A map tap runs a reverse geocode, whose result is turned into a city id and an info
 * request. The reply places a marker whose info window is built from cityInfowindowBean, indexid
 * and year. mRubblishYearSeekBar is only assigned in getView, so getView has to run before the
 * picture list arrives.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.amap.api.services.core.AMapException;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.map.pop.CityInfoWindow;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.CityInfowindowBean;
import com.bm.pollutionmap.bean.SpaceMapPicBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.api.ApiCityUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.view.RubblishYearSeekBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CityMapController extends MapAreaController
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, GeocodeSearch.OnGeocodeSearchListener {
    private View mRootView;
    private RubblishYearSeekBar mRubblishYearSeekBar;
    /**
     * One entry per year, in the order received. The seek bar progress indexes this list directly,
     * and strYear holds the matching labels at the same positions.
     */
    private List<SpaceMapPicBean> spaceMapPicBeans = new ArrayList<>();
    private final List<String> strYear = new ArrayList<>();
    private LatLngBounds latLngBounds;
    private GroundOverlay cityOverlay;
    /**
     * Read only when getSpaceMapPics runs, so a new value takes effect at the next show().
     */
    private int type;
    /**
     * Index of the shown year in spaceMapPicBeans. It becomes -1 when the server returns an empty
     * list, because it is set to size - 1.
     */
    private int currentYearIndex = 0;
    /**
     * Marker added after the last successful info lookup. It is cleared whenever its info window
     * is hidden by a map tap or a year change.
     */
    private Marker currentMarket;
    /**
     * indexid and year are the values passed to CityInfoWindow when the info window view is built.
     */
    String indexid;
    String year;
    private final RubbishMapFragment rubbishMapFragment;
    private GeocodeSearch geocoderSearch;
    private LatLng currentLatLng;
    private String currentAreaId;
    private CityInfowindowBean cityInfowindowBean;

    public CityMapController(Context context, RubbishMapFragment rubbishMapFragment) {
        super(context);
        this.rubbishMapFragment = rubbishMapFragment;
        initData();

        initGeocode();
    }

    /**
     * 初始化搜索监听
     */
    private void initGeocode() {
        try {
        geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // Lower-left corner of the box the overlay is stretched over; latLng2 is the upper-right
        // corner.
        LatLng latLng = new LatLng(10.289688560000005, 73.3619450800000);
        LatLng latLng2 = new LatLng(58.20616760, 135.1984241200000);

        latLngBounds = new LatLngBounds.Builder()
                .include(latLng)
                .include(latLng2)
                .build();
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public void show(ViewGroup contentView) {
        super.show(contentView);
        // Centers on the user's local city at zoom 4, then loads the pictures for the current
        // type.
        CityBean cityBean = rubbishMapFragment.getLocalCity();
        LatLng latLng = new LatLng(cityBean.getLatitude(), cityBean.getLongitude());
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 4.0f));
        getSpaceMapPics();
    }

    @Override
    public void hide() {
        super.hide();
        // Only the overlay is dropped here; the year list and seek bar keep their state.
        removeOverlay();
        if (currentMarket != null && currentMarket.isInfoWindowShown()) {
            currentMarket.hideInfoWindow();
        }
    }

    private void getSpaceMapPics() {
        // Reset so that a type outside 0 to 3 sends a null indexid instead of the previous one.
        indexid = null;
        switch (type) {

            case 0:
                indexid = "119";
                break;
            case 1:
                indexid = "-1";
                break;
            case 2:
                indexid = "572";
                break;
            case 3:
                indexid = "573";
                break;
        }
        ApiCityUtils.requestSpaceMap(indexid, new BaseV2Api.INetCallback<List<SpaceMapPicBean>>() {
            @Override
            public void onSuccess(String sign, List<SpaceMapPicBean> spaceMapPicBeans) {
                strYear.clear();
                // For example, 5 years gives index 4 and seek bar max 4, so the newest year is
                // shown first.
                currentYearIndex = spaceMapPicBeans.size() - 1;
                if (spaceMapPicBeans.size() > 0) {
                    // An empty response leaves the previous list in place but sets the index to
                    // -1.
                    CityMapController.this.spaceMapPicBeans = spaceMapPicBeans;
                    for (SpaceMapPicBean bean : spaceMapPicBeans) {
                        strYear.add(bean.getYear() + getString(R.string.year));
                    }
                    // The listener is detached while max and labels change, so setMax does not
                    // fire onProgressChanged on a half-updated bar. It is reattached before
                    // setProgress. If setProgress changes the value, onProgressChanged already
                    // replaces the overlay, and the addOverlay below finds cityOverlay set and
                    // does nothing. If the value is unchanged, the addOverlay call draws it.
                    mRubblishYearSeekBar.setOnSeekBarChangeListener(null);
                    mRubblishYearSeekBar.setMax(spaceMapPicBeans.size() - 1);
                    mRubblishYearSeekBar.setYearList(strYear);
                    mRubblishYearSeekBar.setOnSeekBarChangeListener(CityMapController.this);
                    mRubblishYearSeekBar.setProgress(currentYearIndex);
                    addOverlay(spaceMapPicBeans.get(currentYearIndex));
                } else {
                    ToastUtils.show(getString(R.string.city_no_data));
                }
            }

            // A failed request keeps whatever overlay and years were shown before, with no
            // message.
            @Override
            public void onFail(String sign, String message) {

            }
        });

    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = getCityInfoWindow();
        return view;
    }

    private View getCityInfoWindow() {
        CityInfoWindow cityInfoWindow = new CityInfoWindow(getContext(), indexid, year);
        cityInfoWindow.updateInfoWindo(cityInfowindowBean);
        return cityInfoWindow.getView();
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated once and reused, so initView runs only on the first call.
        if (mRootView != null) {
            return mRootView;
        }
        mRootView = LayoutInflater.from(context).inflate(R.layout.ipe_rubblish_city_layout, null);
        initView();
        return mRootView;
    }

    private void initView() {
        mRubblishYearSeekBar = (RubblishYearSeekBar) mRootView.findViewById(R.id.rys_progress_bar);
    }

    /**
     * Does nothing while an overlay exists, so callers must call removeOverlay first to change the
     * year. The image is placed by positionFromBounds over latLngBounds.
     */
    private void addOverlay(final SpaceMapPicBean spaceMapPicBean) {
        if (cityOverlay == null) {
            final GroundOverlay overlay = aMap.addGroundOverlay(new GroundOverlayOptions()
                    .anchor(1.0f, 1.0f)
                    .positionFromBounds(latLngBounds));
            cityOverlay = overlay;
            // The overlay is added empty and the bitmap is set when Glide delivers it. If the
            // overlay was removed or replaced in the meantime, the late bitmap is dropped.
            Glide.with(App.getInstance()).asBitmap().load(spaceMapPicBean.getMapUrl()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(resource);
                        if (bitmapDescriptor != null && cityOverlay == overlay) {
                            overlay.setImage(bitmapDescriptor);
                        }
                    }
                }
                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });

        }
    }

    private void removeOverlay() {
        if (cityOverlay != null) {
            cityOverlay.remove();
            // Nulling the field makes a still-pending Glide callback for the old overlay fail its
            // identity check.
            cityOverlay = null;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the seek bar bitmap, the year data, the overlay and the info state.
        super.onDestroy();
        if (mRubblishYearSeekBar != null && mRubblishYearSeekBar.getB() != null) {
            mRubblishYearSeekBar.getB().recycle();
        }
        spaceMapPicBeans.clear();
        spaceMapPicBeans = null;
        removeOverlay();
        if (currentMarket != null) {
            currentMarket = null;
        }
        if (cityInfowindowBean != null) {
            cityInfowindowBean = null;
        }
    }

    @Override
    public void onViewCreated(View rootView) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        super.onMapClick(latLng);
        // Any window still open from a previous tap is closed before the new lookup starts.
        if (currentMarket != null && currentMarket.isInfoWindowShown()) {
            currentMarket.hideInfoWindow();
            currentMarket = null;
        }
        // Kept because the geocode and info replies are asynchronous, and the marker is later
        // placed at this tapped point.
        currentLatLng = latLng;
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * Returns an empty ImageView of size by size pixels. As the marker icon it is close to
     * invisible, so only the info window stands out.
     */
    private View createMarkerView(int size, int resource) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return imageView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (currentMarket != null && currentMarket.isInfoWindowShown()) {
            currentMarket.hideInfoWindow();
            currentMarket = null;
        }
        // Valid as an index because the seek bar max is set to the list size minus one.
        currentYearIndex = progress;
        removeOverlay();
        SpaceMapPicBean spaceMapPicBean = spaceMapPicBeans.get(progress);
        addOverlay(spaceMapPicBean);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A failed lookup is ignored. Administrative
        // suffixes are stripped so that the name matches the stored city names.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        String city = regeocodeResult.getRegeocodeAddress().getCity();
        city = city.replace(getString(R.string.city_s), "");
        city = city.replace(getString(R.string.province), "");
        city = city.replace(getString(R.string.prefecture), "");
        city = city.replace(getString(R.string.area),"");
        // Looked up after the suffixes are removed. For example, a name ending in the city suffix
        // is matched without it.
        CityBean cityBean = App.getInstance().findCityByName(city);
        // Rejects -1 from an empty picture list, so no info request is sent without a year.
        if (currentYearIndex < 0 || currentYearIndex >= spaceMapPicBeans.size()) {
            return;
        }
        SpaceMapPicBean spaceMapPicBean = spaceMapPicBeans.get(currentYearIndex);
        // The tapped city's data is requested for the year currently shown on the seek bar.
        year = spaceMapPicBean.getYear();
        // If findCityByName does not find the stripped name, the no-data message is shown.
        if (cityBean == null) {
            ToastUtils.show(getString(R.string.city_no_data));
            return;
        }
        currentAreaId = cityBean.getCityId();
        ApiCityUtils.requestSpaceMapInfoWinow(indexid, year, currentAreaId, new BaseV2Api.INetCallback<CityInfowindowBean>() {
            @Override
            public void onSuccess(String sign, CityInfowindowBean cityInfowindowBean) {
                // A reply with an empty name is treated as no data for that city.
                if (!TextUtils.isEmpty(cityInfowindowBean.getName())) {
                    // Must be stored before showInfoWindow, because getInfoWindow reads this field
                    // to build the window.
                    CityMapController.this.cityInfowindowBean = cityInfowindowBean;
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(currentLatLng);

                    markerOption.icon(BitmapDescriptorFactory.fromView(createMarkerView(5,0)));
                    currentMarket = aMap.addMarker(markerOption);
                    currentMarket.showInfoWindow();
                    // Pans to the marker without changing the zoom level.
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(currentMarket.getPosition()));
                } else {
                    ToastUtils.show(getString(R.string.city_no_data));
                }
            }

            @Override
            public void onFail(String sign, String message) {
                ToastUtils.show(getString(R.string.city_no_data));
            }
        });
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }
}
