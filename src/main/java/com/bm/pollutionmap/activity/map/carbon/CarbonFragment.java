/*
 * Shows one map whose overlay switches between several carbon data layers: greenhouse-gas total,
 * per-capita and per-GDP figures, a company carbon layer, a dual-carbon action layer, five energy
 * types, three traffic types and two global indicators loaded from the server. Each layer is a
 * controller created lazily on first use, bound to the shared AMap and registered with
 * addAreaController. mapAreaController points at the active layer and receives marker clicks, map
 * clicks and info-window requests unless the company toggle (onCo2ClickStatus) routes them to the
 * company controller. mShowMode records the visible layer so that clicking the current button
 * again returns early. onCreateView must run initView, loadData, initMap and setDefaultMenu in
 * that order, because the default click needs both the views and aMap.
 */
package com.bm.pollutionmap.activity.map.carbon;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.mibelix.amap.GeocodeManager;
import com.mibelix.amap.utils.ThreadUtil;
import com.mibelix.common.utils.SelectorUtils;
import com.mibelix.common.utils.ShapeUtils;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.map.view.GlobalRetractMenuView;
import com.bm.pollutionmap.activity.map.view.RetractMenuView;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.FlagBean;
import com.bm.pollutionmap.bean.GlobalCarbonBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.ApiCarbonUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.IpeGlobalFlagLayoutBinding;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CarbonFragment extends BaseMapFragment implements AMap.OnMarkerClickListener, AMap.OnCameraChangeListener,
        AMap.InfoWindowAdapter, AMap.OnMapLoadedListener, View.OnClickListener, AMap.OnMapClickListener {
    /**
     * Layer currently on screen; null until the first button click. Each show method compares it
     * to skip reloading the same layer, and mapToggle reads it to pick which list panel to open.
     */
    public ShowMode mShowMode;
    /**
     * Four collapsible menus; initMenu keeps at most one of them expanded, using the isCarbon,
     * isEnergy, isTraffic and isGlobal flags below.
     */
    private RetractMenuView menuCarbon;
    private RetractMenuView menuEnergy;
    private RetractMenuView menuTraffic;
    private GlobalRetractMenuView menuGlobal;
    private TextureMapView mapView;
    private FrameLayout mContainer;
    private View rootView;
    private ImageButton imgFlag;
    private TextView tvCarbon;
    private AppCompatTextView tvCompany;
    private AppCompatTextView tvTotalConsume;
    private AppCompatTextView tvCoal;
    private AppCompatTextView tvCrudeOil;
    private AppCompatTextView tvTrafficTotal;
    private AppCompatTextView tvRoad;
    private AppCompatTextView tvAviation;
    private AppCompatTextView tvElectricPower;
    private AppCompatTextView tvNatgas;
    private TextView tvTotal;
    private TextView tvPerCapita;
    private TextView tvGdp;
    private TextView preSelectedBtn;
    /**
     * Expansion state of each menu as last reported by its listener. The constructor sets isCarbon
     * to true, so the first time another menu expands, the carbon menu's first child is clicked.
     */
    private boolean isCarbon;
    private boolean isEnergy;
    /**
     * Set true each time a global item is chosen and set false once flag data for it has arrived.
     */
    private boolean isFlag;
    private boolean isTraffic;
    private boolean isGlobal;
    /**
     * Set by every marker click. In company mode, onCameraChangeFinish reads it to skip re-showing
     * the active layer once, then resets it.
     */
    private boolean isClickCompanyMarker;
    /**
     * True while the company carbon layer is toggled on. While it is true, marker clicks and info
     * windows go to mCompanyCarBonController and map clicks are ignored.
     */
    private boolean onCo2ClickStatus;
    /**
     * Whether a list panel is showing. The show and hide list methods check it so that a repeated
     * toggle neither shows nor hides a panel twice.
     */
    private boolean isShowList = false;
    private boolean isUserSelectCity = false;
    private CarbonNumberController mCarbonNumberController;
    private CompanyCarBonController mCompanyCarBonController;
    private EnergyController mEnergyController;
    private EnergyListController mEnergyListController;
    private GlobalController mGlobalController;
    private GlobalListController mGlobalListController;
    private TrafficController mTrafficController;
    /**
     * The active layer controller. Each show method hides the previous one through this field
     * before assigning its own controller.
     */
    private MapAreaController mapAreaController;
    private GlobalCarbonBean mGlobalCarbonBean;
    private Space mSpace;
    private AMap aMap;
    private Marker myMarker;
    /**
     * Built in onCreateView, passed to EnergyController when that controller is created, and
     * nulled in onDestroy.
     */
    private LatLngBounds latLngBounds;
    private DoubleCarbonActionController mActionController;
    private GreenhouseGasesController mGreenhouseGasesController;
    /**
     * Flag markers currently on the map. hideFlagMarker removes each one and empties the list;
     * addMarkerToMap refills it.
     */
    private final List<Marker> flagMarker;

    /**
     * 当前地图缩放级别
     */
    public float currZoom = 0.0f;
    private final String typeid = "1";

    /**
     * The list is created here because the field is final. isFlag and imgFlag's selected state
     * both start true, so flags load the first time a global item is chosen.
     */
    public CarbonFragment() {
        isCarbon = true;
        isFlag = true;
        flagMarker = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ipe_fgt_carbon_layout, container, false);
        // These two corners form the bounds given to EnergyController when it is first created.
        LatLng southwest = new LatLng(10.289688560000005, 73.36194508);
        LatLng northeast = new LatLng(58.2061676, 135.19842412);
        latLngBounds = new LatLngBounds.Builder().include(southwest).include(northeast).build();
        initView();
        loadData();
        initMap(savedInstanceState);
        setDefaultMenu();
        return rootView;
    }

    /**
     * Acts only once the greenhouse controller exists, which setDefaultMenu ensures at startup. It
     * selects segment tab 0, clicks the carbon menu's first child, then clicks total. If the mode
     * is already TOTAL, showGreenhouseGasesController only re-zooms to 4 and returns without
     * reloading.
     */
    public void switchToProvinceTotal() {
        if (mGreenhouseGasesController != null) {
            mGreenhouseGasesController.getSegmentTabLayout().setCurrentTab(0);
            menuCarbon.getChildAt(0).performClick();
            tvTotal.performClick();
        }
    }

    /**
     * 设置默认地图加载
     */
    private void setDefaultMenu() {
        // Runs the same path as a user tapping total, so the screen starts in ShowMode.TOTAL with
        // tvTotal selected.
        tvTotal.performClick();
    }

    /**
     * Looks up every button and registers this fragment as the click listener for all of them.
     * onClick then dispatches by view id.
     */
    private void initView() {
        menuCarbon = rootView.findViewById(R.id.menu_carbon);
        menuEnergy = rootView.findViewById(R.id.menu_energy);
        menuTraffic = rootView.findViewById(R.id.menu_traffic);
        menuGlobal = rootView.findViewById(R.id.menu_global);
        mapView = rootView.findViewById(R.id.mapView);
        mContainer = rootView.findViewById(com.mibelix.common.R.id.container);
        tvTotal = rootView.findViewById(R.id.tv_total);
        tvPerCapita = rootView.findViewById(R.id.tv_per_capita);
        tvGdp = rootView.findViewById(R.id.tv_gdp);
        tvTotal.setOnClickListener(this);
        tvPerCapita.setOnClickListener(this);
        tvGdp.setOnClickListener(this);

        rootView.findViewById(R.id.ibtn_location).setOnClickListener(this);
        rootView.findViewById(R.id.ibtn_mode_change).setOnClickListener(this);
        tvCompany = rootView.findViewById(R.id.tv_company);
        tvCompany.setOnClickListener(this);

        tvCarbon = rootView.findViewById(R.id.tv_carbon);
        tvCarbon.setOnClickListener(this);

        tvTotalConsume = rootView.findViewById(R.id.tv_total_quantity_consumed);
        tvCoal = rootView.findViewById(R.id.tv_coal);
        tvCrudeOil = rootView.findViewById(R.id.tv_crude_oil);
        tvElectricPower = rootView.findViewById(R.id.tv_electric_power);
        tvNatgas = rootView.findViewById(R.id.tv_natgas);

        tvCoal.setOnClickListener(this);
        tvCrudeOil.setOnClickListener(this);
        tvElectricPower.setOnClickListener(this);
        tvNatgas.setOnClickListener(this);
        tvTotalConsume.setOnClickListener(this);

        tvTrafficTotal = rootView.findViewById(R.id.tv_traffic_total);
        tvRoad = rootView.findViewById(R.id.tv_road);
        tvAviation = rootView.findViewById(R.id.tv_aviation);
        tvTrafficTotal.setOnClickListener(this);
        tvRoad.setOnClickListener(this);
        tvAviation.setOnClickListener(this);

        imgFlag = rootView.findViewById(R.id.img_flag);
        // Uses the red icon when selected and the gray icon otherwise, so the selected state
        // doubles as the on/off state of the flag markers.
        Drawable drawable = SelectorUtils.createDrawableSelector(mContext, R.mipmap.icon_global_map_red,
                R.mipmap.icon_global_map_gray);
        imgFlag.setImageDrawable(drawable);
        // White rectangle with a 30 dp corner radius drawn behind the flag button.
        GradientDrawable gradientDrawable = ShapeUtils.createRectangleDrawable(Color.parseColor("#ffffffff"), DensityUtil.dip2px(30.0f));
        imgFlag.setBackground(gradientDrawable);
        imgFlag.setOnClickListener(this);
        imgFlag.setSelected(true);
        initMenu();
    }


    /**
     * Fetches the global indicator list once per view creation. A failure leaves the global menu
     * empty; a null result is ignored.
     */
    private void loadData() {
        ApiCarbonUtils.GetLowCarbon_Global_ZhiBiao(new BaseV2Api.INetCallback<List<GlobalCarbonBean>>() {
            @Override
            public void onSuccess(String sign, List<GlobalCarbonBean> carbonBeans) {
                if (carbonBeans != null) {
                    addGlobalMenu(carbonBeans);
                }
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    /**
     * Reads get(0) and get(1), so the list must hold at least two entries. Each item first calls
     * onEnergy, which hides imgFlag and turns company mode off. imgFlag is made visible again only
     * after that, otherwise it would stay hidden. Because isFlag is set true just before the
     * check, flags load whenever imgFlag is selected.
     */
    private void addGlobalMenu(final List<GlobalCarbonBean> carbonBeans) {
        menuGlobal.addItem(carbonBeans.get(0).getTypeName(), 0, v -> {
            mGlobalCarbonBean = carbonBeans.get(0);
            onEnergy();
            changeButtonStatus((TextView) v);
            showGlobal(mGlobalCarbonBean);
            imgFlag.setVisibility(View.VISIBLE);
            isFlag = true;
            if (imgFlag.isSelected() && isFlag) {
                addFlagMarkerToMap();
            }
        });
        menuGlobal.addItem(carbonBeans.get(1).getTypeName(), 0, v -> {
            mGlobalCarbonBean = carbonBeans.get(1);
            onEnergy();
            changeButtonStatus((TextView) v);
            showGlobal(mGlobalCarbonBean);
            imgFlag.setVisibility(View.VISIBLE);
            isFlag = true;
            if (imgFlag.isSelected() && isFlag) {
                addFlagMarkerToMap();
            }
        });
    }

    /**
     * Id "8" maps to CO2 and id "10" maps to GASES. For either id, the method returns early if
     * that mode is already showing. Any other id always proceeds and leaves mShowMode unchanged.
     * Unlike the other show methods, it hides the company info window but does not clear the map.
     */
    private void showGlobal(GlobalCarbonBean indexBean) {
        switch (indexBean.getId()) {
            case "8":
                if (mShowMode == ShowMode.CO2) {
                    return;
                }
                break;
            case "10":
                if (mShowMode == ShowMode.GASES) {
                    return;
                }
                break;
        }
        // Zoom 3 for the global view, compared with zoom 4 for the domestic layers.
        aMap.animateCamera(CameraUpdateFactory.zoomTo(3));
        if (mCompanyCarBonController != null) {
            mCompanyCarBonController.hideInfoWindow();
        }
        if (mapAreaController != null) {
            mapAreaController.hide();
        }
        if (mGlobalController == null) {
            mGlobalController = new GlobalController(mContext, this);
            mGlobalController.setMap(aMap);
            addAreaController(mGlobalController);
        }
        mGlobalController.setParams(indexBean);
        mGlobalController.show(mContainer);
        if (indexBean.getId().equals("10")) {
            mShowMode = ShowMode.GASES;
        } else if (indexBean.getId().equals("8")) {
            mShowMode = ShowMode.CO2;
        }
        mapAreaController = mGlobalController;
    }

    /**
     * 初始化菜单
     */
    private void initMenu() {
        // Each listener stores its own menu's new state, then clicks the first child of every
        // other menu whose flag is true. For example, if isCarbon is true and the user expands
        // energy, isEnergy becomes true and menuCarbon's first child is clicked.
        menuCarbon.setOnMenuListener((position, isExpand) -> {
            this.isCarbon = isExpand;
            if (isEnergy) {
                menuEnergy.getChildAt(0).performClick();
            }
            if (isTraffic) {
                menuTraffic.getChildAt(0).performClick();
            }
            if (isGlobal) {
                menuGlobal.getChildAt(0).performClick();
            }
        });

        menuEnergy.setOnMenuListener((position, isExpand) -> {
            this.isEnergy = isExpand;
            if (isCarbon) {
                menuCarbon.getChildAt(0).performClick();
            }
            if (isTraffic) {
                menuTraffic.getChildAt(0).performClick();
            }
            if (isGlobal) {
                menuGlobal.getChildAt(0).performClick();
            }
        });
        menuTraffic.setOnMenuListener((position, isExpand) -> {
            this.isTraffic = isExpand;
            if (isCarbon) {
                menuCarbon.getChildAt(0).performClick();
            }
            if (isEnergy) {
                menuEnergy.getChildAt(0).performClick();
            }
            if (isGlobal) {
                menuGlobal.getChildAt(0).performClick();
            }
        });
        menuGlobal.setOnMenuListener((position, isExpand) -> {
            this.isGlobal = isExpand;
            if (isCarbon) {
                menuCarbon.getChildAt(0).performClick();
            }
            if (isEnergy) {
                menuEnergy.getChildAt(0).performClick();
            }
            if (isTraffic) {
                menuTraffic.getChildAt(0).performClick();
            }
        });
    }

    /**
     * mapView.onCreate must receive the saved state before getMap is called. The aMap null check
     * keeps the listener and UI setup to a single pass. Location, zoom-control, rotate and tilt UI
     * are all turned off, and the camera starts at zoom 4.
     */
    private void initMap(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setMapLanguage(App.getInstance().getLanguage());
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.setMyLocationEnabled(false);
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            aMap.setOnCameraChangeListener(this);
            aMap.setInfoWindowAdapter(this);
            aMap.setOnMarkerClickListener(this);
            aMap.setOnMapClickListener(this);
            aMap.setOnMapLoadedListener(this);
            aMap.animateCamera(CameraUpdateFactory.zoomTo(4));
        }
    }

    /**
     * Type 1 opens the list for the current mode group; any other value closes it. TOTAL,
     * PERCAPITA and GDP use the carbon list; GASES and CO2 use the global list; every other mode,
     * including CARBON, COMPANY, traffic modes and null, falls to the energy list. isShowList is
     * updated after the call so the show and hide guards see the previous state.
     */
    @Override
    public void mapToggle(int type) {
        if (type == 1) {
            if (mShowMode == ShowMode.TOTAL || mShowMode == ShowMode.PERCAPITA || mShowMode == ShowMode.GDP) {
                showCarbonList();
            } else if (mShowMode == ShowMode.GASES || mShowMode == ShowMode.CO2) {
                showGlobalList();
            } else {
                showEnergyList();
            }
            isShowList = true;
        } else {
            if (mShowMode == ShowMode.TOTAL || mShowMode == ShowMode.PERCAPITA || mShowMode == ShowMode.GDP) {
                hideCarbonList();
            } else if (mShowMode == ShowMode.GASES || mShowMode == ShowMode.CO2) {
                hideGlobalList();
            } else {
                hideEnergyList();
            }
            isShowList = false;
        }
    }

    /**
     * Creates the list controller on first use. It copies indicator type, indicator, year and
     * typeid from the greenhouse controller, and shows nothing if that controller does not exist
     * yet.
     */
    private void showCarbonList() {
        if (isShowList) {
            return;
        }
        if (mCarbonNumberController == null) {
            mCarbonNumberController = new CarbonNumberController(getContext(), this);
            addAreaController(mCarbonNumberController);
        }
        if (mGreenhouseGasesController != null) {
            mCarbonNumberController.setParams(mGreenhouseGasesController.getZhibiaotype(),
                    mGreenhouseGasesController.getZhibiao(), mGreenhouseGasesController.getYear(),
                    mGreenhouseGasesController.getTypeid());
            mCarbonNumberController.show(mContainer);
        }
    }

    /**
     * Does nothing unless a list is shown and this controller exists.
     */
    private void hideCarbonList() {
        if (!isShowList || mCarbonNumberController == null) {
            return;
        }
        mCarbonNumberController.hide();
    }

    /**
     * Same pattern as showCarbonList, taking the indicator and year from mEnergyController.
     */
    private void showEnergyList() {
        if (isShowList) {
            return;
        }
        if (mEnergyListController == null) {
            mEnergyListController = new EnergyListController(getContext(), this);
            addAreaController(mEnergyListController);
        }
        if (mEnergyController != null) {
            mEnergyListController.setParams(mEnergyController.getZhibiao(), mEnergyController.getYear());
            mEnergyListController.show(mContainer);
        }
    }

    private void hideEnergyList() {
        if (!isShowList || mEnergyListController == null) {
            return;
        }
        mEnergyListController.hide();
    }

    /**
     * Reads the index id and year from mGlobalController, so a global item must have been chosen
     * before the list is opened.
     */
    private void showGlobalList() {
        if (isShowList) {
            return;
        }
        if (mGlobalListController == null) {
            mGlobalListController = new GlobalListController(getContext(), this);
            addAreaController(mGlobalListController);
        }
        if (mGlobalListController != null) {
            mGlobalListController.setParams(mGlobalController.getIndexId(), mGlobalController.getYear());
            mGlobalListController.show(mContainer);
        }
    }

    private void hideGlobalList() {
        if (!isShowList || mGlobalListController == null) {
            return;
        }
        mGlobalListController.hide();
    }

    /**
     * 显示或隐藏固定二氧化碳容量按钮
     */
    private void hideCo2View(boolean isShow) {
        if (isShow) {
            tvCompany.setVisibility(View.VISIBLE);
        } else {
            tvCompany.setVisibility(View.GONE);
        }
    }

    /**
     * Hides only the company layer; the active mapAreaController is left as it is.
     */
    private void hideView() {
        if (mCompanyCarBonController != null) {
            mCompanyCarBonController.hide();
        }
    }

    /**
     * Closes the greenhouse info window first, then shows the company layer on top.
     * mapAreaController is not reassigned, so the previous layer stays active while
     * onCo2ClickStatus routes events to this controller.
     */
    private void showCompanyCarbon() {
        if (mGreenhouseGasesController != null) {
            mGreenhouseGasesController.hideInfoWindow();
        }
        if (mCompanyCarBonController == null) {
            mCompanyCarBonController = new CompanyCarBonController(mContext);
            mCompanyCarBonController.setMap(aMap);
            addAreaController(mCompanyCarBonController);
        }
        mCompanyCarBonController.show(mContainer);
        mShowMode = ShowMode.COMPANY;
    }

    /**
     * The zoom runs before the early return, so tapping the button while already in CARBON still
     * resets the zoom to 4. aMap.clear then removes overlays drawn by the previous layer before
     * the action controller draws its own.
     */
    private void showCarbon() {
        aMap.animateCamera(CameraUpdateFactory.zoomTo(4));
        if (mShowMode == ShowMode.CARBON) {
            return;
        }
        aMap.clear();
        if (mapAreaController != null) {
            mapAreaController.hide();
        }
        if (mActionController == null) {
            mActionController = new DoubleCarbonActionController(mContext);
            mActionController.setMap(aMap);
            addAreaController(mActionController);
        }
        mActionController.show(mContainer);
        changeButtonStatus(tvCarbon);
        mShowMode = ShowMode.CARBON;
        mapAreaController = mActionController;
    }

    /**
     * 能源类型：1 消费总量，2 煤炭，5 原油，11 天然气，12 用电量
     */
    private void showEnergy(String zhibiao) {
        switch (zhibiao) {
            case "1":
                if (mShowMode == ShowMode.TOTAL_CONSUME) {
                    return;
                }
                break;
            case "5":
                if (mShowMode == ShowMode.CRUDE_OIL) {
                    return;
                }
                break;
            case "11":
                if (mShowMode == ShowMode.NATGAS) {
                    return;
                }
                break;
            case "2":
                if (mShowMode == ShowMode.COAL) {
                    return;
                }
                break;
            case "12":
                if (mShowMode == ShowMode.POWER) {
                    return;
                }
                break;
        }
        // Clears the map before hiding the old controller, so the energy layer starts with an
        // empty map.
        aMap.clear();
        aMap.animateCamera(CameraUpdateFactory.zoomTo(4));
        if (mapAreaController != null) {
            mapAreaController.hide();
        }
        if (mEnergyController == null) {
            mEnergyController = new EnergyController(mContext, this, latLngBounds);
            mEnergyController.setMap(aMap);
            addAreaController(mEnergyController);
        }
        mEnergyController.setEnergyType(zhibiao);
        mEnergyController.show(mContainer);
        switch (zhibiao) {
            case "1":
                mShowMode = ShowMode.TOTAL_CONSUME;
                changeButtonStatus(tvTotalConsume);
                break;
            case "5":
                mShowMode = ShowMode.CRUDE_OIL;
                changeButtonStatus(tvCrudeOil);
                break;
            case "11":
                mShowMode = ShowMode.NATGAS;
                changeButtonStatus(tvNatgas);
                break;
            case "2":
                mShowMode = ShowMode.COAL;
                changeButtonStatus(tvCoal);
                break;
            case "12":
                mShowMode = ShowMode.POWER;
                changeButtonStatus(tvElectricPower);
                break;
        }
        mapAreaController = mEnergyController;
    }

    @Override
    public void mapChangeSpace(Space sp) {
        isUserSelectCity = true;
        CityBean city = App.getInstance().findCityByName(sp.getName());
        ProvinceBean provinceBean = App.getInstance().findProvinceByName(sp.getName());
        int currLev = 8;
        if (city != null) {
            currLev = 10;
        } else if (provinceBean != null) {
            currLev = 8;
        } else {
            if (sp.getId().equals("0")) {
                currLev = 4;
            }
        }
        CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(sp.getLatitude(), sp.getLongitude())).zoom(currLev).build();
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        setSyncCity(sp.getId(), sp.getName(), sp.getLatitude(), sp.getLongitude());
        setMapSyncLevel(currLev);
    }

    /**
     * Wraps the id, name and coordinates in a CityBean. The name may be a province name, as in the
     * geocode province branch.
     */
    private void setSyncCity(String id, String provinceName, double lat, double lng) {
        CityBean cityBean = new CityBean();
        cityBean.setCityId(id);
        cityBean.setCityName(provinceName);
        cityBean.setLatitude(lat);
        cityBean.setLongitude(lng);
        setSyncCity(cityBean);
    }

    @Override
    public void mapGetShareContent(IMapTarget.OnMapShareContentAddedListener onMapShareContentAddedListener) {
        // Current date joined by a comma to a fixed caption.
        String s = DateUtils.date2String2(new Date()) + "," + "省/市级二氧化碳总量/人均二氧化碳/单位GDP二氧化碳图示。#蔚蓝地图#";
        onMapShareContentAddedListener.onContentComplete(s);
    }

    @Override
    public View mapGetShareView() {
        // Shares the fragment's root view.
        return getView();
    }

    @Override
    public TextureMapView getMapView() {
        return mapView;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        isClickCompanyMarker = true;
        if (mapAreaController != null && !onCo2ClickStatus) {
            return mapAreaController.onMarkerClick(marker);
        }
        mCompanyCarBonController.onMarkerClick(marker);
        return true;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        currZoom = cameraPosition.zoom;
        if (onCo2ClickStatus) {
            if (mapAreaController != null && !isClickCompanyMarker) {
                mapAreaController.show(mContainer);
            }
            if (isClickCompanyMarker) {
                isClickCompanyMarker = false;
            }
        }
        initGeoCode(cameraPosition.target.latitude, cameraPosition.target.longitude);
    }

    /**
     * A new GeocodeManager is created for each camera stop, with a 1000 radius. The result is
     * ignored until the greenhouse controller exists.
     */
    private void initGeoCode(double lat, double lng) {
        final double finalLat = lat;
        final double finalLng = lng;
        GeocodeManager geocodeManager = new GeocodeManager(mContext);
        geocodeManager.onStartRegeocoding(new LatLonPoint(lat, lng), 1000, "autonavi",
                new GeocodeManager.OnReGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result) {
                        if (mGreenhouseGasesController == null) {
                            return;
                        }
                        // Level 1 matches the city name against the city table; any other level
                        // matches the province name. The sync happens only when the database finds
                        // a match, and it uses the camera coordinates rather than the stored ones.
                        if (mGreenhouseGasesController.getCurrentLevel() == 1) {
                            // 如果是市级
                            String cityName = result.getRegeocodeAddress().getCity();
                            if (!TextUtils.isEmpty(cityName)) {
                                CityBean city = DatabaseInitialize.getAppDatabase().cityDao().findCityLikeNameSearch(cityName);
                                if (city != null) {
                                    setSyncCity(city.getCityId(), city.getCityName(), finalLat, finalLng);
                                }
                            }
                        } else {
                            // 如果是省级
                            String provinceName = result.getRegeocodeAddress().getProvince();
                            if (!TextUtils.isEmpty(provinceName)) {
                                ProvinceBean provinceBean = DatabaseInitialize.getAppDatabase().provinceDao().findProvinceLikeNameSearch(provinceName);
                                if (provinceBean != null) {
                                    setSyncCity(provinceBean.getPId(), provinceBean.getPName(), finalLat, finalLng);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int rCode) {

                    }
                });
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = null;
        if (mapAreaController != null && !onCo2ClickStatus) {
            view = mapAreaController.getInfoWindow(marker);
            view = view != null ? mapAreaController.getInfoWindow(marker) : LayoutInflater.from(getContext()).inflate(R.layout.ipe_traffic_info_window_layout, null);
            return view;
        }
        view = mCompanyCarBonController.getInfoWindow(marker);
        view = view != null ? mCompanyCarBonController.getInfoWindow(marker) : LayoutInflater.from(getContext()).inflate(R.layout.ipe_traffic_info_window_layout, null);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // 地图点击事件交给当前控制器处理
        if (mapAreaController != null && !onCo2ClickStatus) {
            // Skipped in company mode, so map taps do not reach the underlying layer while company
            // data is shown.
            mapAreaController.onMapClick(latLng);
        }
    }

    @Override
    public void onClick(View clickView) {
        int id = clickView.getId();
        if (id == R.id.ibtn_location) {
            moveTomyLocation();
        } else if (id == R.id.ibtn_mode_change) {
            changeMapMode(clickView, aMap);
        } else if (id == R.id.tv_total) {               //总量
            isVisiable_toggleBtn(true);
            hideCo2View(true);
            // 0, 1 and 2 select total, per-capita and per-GDP, as documented on
            // showGreenhouseGasesController.
            showGreenhouseGasesController(0);
            imgFlag.setVisibility(View.GONE);
            if (imgFlag.isSelected()) {
                hideFlagMarker();
            }
        } else if (id == R.id.tv_per_capita) {//人均
            imgFlag.setVisibility(View.GONE);
            if (imgFlag.isSelected()) {
                hideFlagMarker();
            }
            isVisiable_toggleBtn(true);
            hideCo2View(true);
            showGreenhouseGasesController(1);
        } else if (id == R.id.tv_gdp) {//单位GDP
            imgFlag.setVisibility(View.GONE);
            if (imgFlag.isSelected()) {
                hideFlagMarker();
            }
            isVisiable_toggleBtn(true);
            hideCo2View(true);
            showGreenhouseGasesController(2);
        } else if (id == R.id.tv_company) {
            company();
        } else if (id == R.id.tv_carbon) {
            // 双碳行动
            isVisiable_toggleBtn(false);
            imgFlag.setVisibility(View.GONE);
            // Each expanded menu gets its first child clicked, the same way initMenu handles a
            // menu switch.
            if (isCarbon) {
                menuCarbon.getChildAt(0).performClick();
            }
            if (isEnergy) {
                menuEnergy.getChildAt(0).performClick();
            }
            if (isTraffic) {
                menuTraffic.getChildAt(0).performClick();
            }
            if (isGlobal) {
                menuGlobal.getChildAt(0).performClick();
            }
            onCo2ClickStatus = false;
            tvCompany.setSelected(false);
            hideCo2View(false);
            showCarbon();
        } else if (id == R.id.tv_total_quantity_consumed) { // 能源消费总量
            // Total consumption calls onEnergy before showEnergy; the other energy buttons call it
            // after. Either order ends with company mode off.
            onEnergy();
            showEnergy("1");
        } else if (id == R.id.tv_coal) {
            showEnergy("2");
            onEnergy();
        } else if (id == R.id.tv_crude_oil) {// 原油消费量
            showEnergy("5");
            onEnergy();
        } else if (id == R.id.tv_electric_power) {
            showEnergy("12");
            onEnergy();
        } else if (id == R.id.tv_natgas) {
            showEnergy("11");
            onEnergy();
        } else if (id == R.id.tv_traffic_total) { //交通出行
            imgFlag.setVisibility(View.GONE);
            // hideWidget turns company mode off and hides the list toggle before the traffic layer
            // is drawn.
            hideWidget();
            showTrafficController(0);
        } else if (id == R.id.tv_road) {
            imgFlag.setVisibility(View.GONE);
            hideWidget();
            showTrafficController(1);
        } else if (id == R.id.tv_aviation) {
            imgFlag.setVisibility(View.GONE);
            hideWidget();
            showTrafficController(2);
        } else if (id == R.id.img_flag) {
            // The selected state is the flag on/off switch: deselecting removes the markers, and
            // selecting fetches them again.
            if (imgFlag.isSelected()) {
                imgFlag.setSelected(false);
                hideFlagMarker();
            } else {
                imgFlag.setSelected(true);
                addFlagMarkerToMap();
            }
        }
    }

    /**
     * Removes every marker from the map and empties the list, so later loads start fresh.
     */
    private void hideFlagMarker() {
        if (flagMarker.size() > 0) {
            for (Marker marker : flagMarker) {
                marker.remove();
            }
            flagMarker.clear();
        }
    }

    /**
     * Requires mGlobalCarbonBean, which is set when a global item is clicked. On success it clears
     * isFlag and hands the markers to ThreadUtil; on failure it shows the server message as a
     * toast.
     */
    private void addFlagMarkerToMap() {
        ApiCarbonUtils.GetLowCarbon_Global_QiZhi("0", mGlobalCarbonBean.getId(), "2019", "", new
                BaseV2Api.INetCallback<List<FlagBean>>() {
                    @Override
                    public void onSuccess(String sign, List<FlagBean> flagBeans) {
                        isFlag = false;
                        ThreadUtil.getInstance().execute(() -> {
                            addMarkerToMap(flagBeans);
                        });
                    }

                    @Override
                    public void onFail(String sign, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Removes the old flags first, so repeated loads never stack markers. Each flag view is
     * inflated from the binding and rendered into a bitmap. The 1.2 vertical anchor places the
     * icon's bottom above the point by a fifth of its height. The bean is attached to the marker
     * for later lookup.
     */
    private void addMarkerToMap(List<FlagBean> flagBeans) {
        hideFlagMarker();
        for (FlagBean bean : flagBeans) {
            IpeGlobalFlagLayoutBinding binding = IpeGlobalFlagLayoutBinding.inflate(getLayoutInflater());
            MarkerOptions options = new MarkerOptions().position(new LatLng(bean.getLat(), bean.getLng()))
                    .title(bean.getCountryName())
                    .icon(BitmapDescriptorFactory.fromView(binding.getRoot())).anchor(0.5f, 1.2f);
            Marker marker = aMap.addMarker(options);
            flagMarker.add(marker);
            marker.setObject(bean);
        }
    }

    /**
     * 展示温室气体控制器
     *
     * @param carbonType 0 总量，1 人均，2 单位GDP
     */
    private void showGreenhouseGasesController(int carbonType) {
        aMap.animateCamera(CameraUpdateFactory.zoomTo(4));
        switch (carbonType) {
            case 0:
                if (mShowMode == ShowMode.TOTAL) {
                    return;
                }
                break;
            case 1:
                if (mShowMode == ShowMode.PERCAPITA) {
                    return;
                }
                break;
            case 2:
                if (mShowMode == ShowMode.GDP) {
                    return;
                }
                break;
        }
        if (mCompanyCarBonController != null) {
            mCompanyCarBonController.hideInfoWindow();
        }
        if (mapAreaController != null && mShowMode != ShowMode.COMPANY) {
            mapAreaController.hide();
            if (!(mapAreaController instanceof GreenhouseGasesController)) {
                aMap.clear();
            }
        }
        if (mGreenhouseGasesController == null) {
            mGreenhouseGasesController = new GreenhouseGasesController(mContext);
            mGreenhouseGasesController.setMap(aMap);
            addAreaController(mGreenhouseGasesController);
        }
        mGreenhouseGasesController.setCarbonType(carbonType);
        mGreenhouseGasesController.show(mContainer);
        switch (carbonType) {
            case 0:
                mShowMode = ShowMode.TOTAL;
                changeButtonStatus(tvTotal);
                break;
            case 1:
                mShowMode = ShowMode.PERCAPITA;
                changeButtonStatus(tvPerCapita);
                break;
            case 2:
                mShowMode = ShowMode.GDP;
                changeButtonStatus(tvGdp);
                break;
        }
        mapAreaController = mGreenhouseGasesController;
    }

    /**
     * Sets onCo2ClickStatus to true before calling company(), which sees true and flips it to
     * false while hiding the company layer. The net effect is always company mode off, whatever
     * the state was before.
     */
    private void hideWidget() {
        isVisiable_toggleBtn(false);
        onCo2ClickStatus = true;
        company();
        hideCo2View(false);
    }

    /**
     * 展示陆上出行和航空数据
     *
     * @param trafficType 0 交通总量，1 陆上出行，2 航空
     */
    private void showTrafficController(int trafficType) {
        switch (trafficType) {
            case 0:
                if (mShowMode == ShowMode.TRAFFIC) {
                    return;
                }
                break;
            case 1:
                if (mShowMode == ShowMode.ROAD) {
                    return;
                }
                break;
            case 2:
                if (mShowMode == ShowMode.AVIATION) {
                    return;
                }
                break;
        }
        aMap.clear();
        if (mapAreaController != null) {
            mapAreaController.hide();
        }
        if (mTrafficController == null) {
            mTrafficController = new TrafficController(mContext);
            mTrafficController.setMap(aMap);
            addAreaController(mTrafficController);
        }
        mTrafficController.setTrafficType(trafficType);
        mTrafficController.show(mContainer);
        mShowMode = ShowMode.TRAFFIC;
        switch (trafficType) {
            case 0:
                mShowMode = ShowMode.TRAFFIC;
                changeButtonStatus(tvTrafficTotal);
                break;
            case 1:
                mShowMode = ShowMode.ROAD;
                changeButtonStatus(tvRoad);
                break;
            case 2:
                mShowMode = ShowMode.AVIATION;
                changeButtonStatus(tvAviation);
                break;
        }
        mapAreaController = mTrafficController;
    }

    /**
     * Uses the same set-true-then-toggle trick as hideWidget to force company mode off, and also
     * hides the flag button and shows the list toggle.
     */
    private void onEnergy() {
        imgFlag.setVisibility(View.GONE);
        isVisiable_toggleBtn(true);
        onCo2ClickStatus = true;
        company();
        hideCo2View(false);
    }

    /**
     * 二氧化碳排放与固定容量切换
     */
    private void company() {
        if (onCo2ClickStatus) {
            tvCompany.setSelected(false);
            onCo2ClickStatus = false;
            hideView();
        } else {
            tvCompany.setSelected(true);
            onCo2ClickStatus = true;
            showCompanyCarbon();
        }
    }

    /**
     * Deselects the previously selected button so that only one button among those passed here
     * shows as selected.
     */
    private void changeButtonStatus(TextView textView) {
        if (preSelectedBtn != null) {
            preSelectedBtn.setSelected(false);
        }
        textView.setSelected(true);
        preSelectedBtn = textView;
    }

    private void energyType() {
        ApiCarbonUtils.GetLowCarbon_Energy_ZhiBiao(new BaseV2Api.INetCallback() {
            @Override
            public void onSuccess(String sign, Object data) {

            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    /**
     * With both location permissions granted, it requests a location and places the marker only
     * when the error code is 0, stopping location in the callback. Without permission it does not
     * ask for it; it falls back to the stored local city, or does nothing if none is stored. The
     * progress dialog is cancelled on both paths.
     */
    private void moveTomyLocation() {
        showProgress(getString(R.string.loading_location));
        if (XXPermissions.isGranted(mContext, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            startLocation(true, aMapLocation -> {
                cancelProgress();
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    initMyMark(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                }
                stopLocation();
            });
        } else {
            cancelProgress();
            CityBean localCity = PreferenceUtil.getLocalCity(mContext);
            if (localCity != null) {
                initMyMark(localCity.getLatitude(), localCity.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(localCity.getLatitude(), localCity.getLongitude())));
            }
        }
    }

    /**
     * Removes the previous location marker first, so at most one marker from this method is on the
     * map at a time.
     */
    private void initMyMark(double lat, double lng) {
        if (myMarker != null) {
            myMarker.remove();
        }
        MarkerOptions mapMarkerOptions = new MarkerOptions();
        mapMarkerOptions.position(new LatLng(lat, lng));
        mapMarkerOptions.draggable(true);
        mapMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        myMarker = aMap.addMarker(mapMarkerOptions);
    }

    @Override
    public void onResume() {
        super.onResume();
        // TextureMapView needs the host's lifecycle calls forwarded to it.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            aMap.setOnMarkerClickListener(null);
            aMap.setOnCameraChangeListener(null);
            aMap.setOnMapClickListener(null);
            aMap.setOnMapLoadedListener(null);
        } else {
            aMap.setOnMarkerClickListener(this);
            aMap.setOnCameraChangeListener(this);
            aMap.setOnMapClickListener(this);
            aMap.setOnMapLoadedListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (aMap != null) {
            aMap.clear();
        }
        try {
            if (mapView != null) {
                mapView.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        aMap = null;
        myMarker = null;
        latLngBounds = null;
    }

    /**
     * Layers the screen can show. The show methods set one value each, while showCompanyCarbon
     * sets COMPANY.
     */
    public enum ShowMode {
        TOTAL, PERCAPITA, GDP, CARBON, COMPANY,
        TOTAL_CONSUME, COAL, CRUDE_OIL, POWER, NATGAS,
        TRAFFIC, ROAD, AVIATION, GASES, CO2
    }
}
