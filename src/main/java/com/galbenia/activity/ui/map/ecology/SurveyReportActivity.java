/*
 * Collects a wetland survey report on one screen and submits it: the wetland name, a map location,
 * one current-status picture, biology rows (name, label and optional picture), a remembered
 * description, history label rows and a suggestion. Location starts from a location fix requested
 * in onCreate, which stops after its first success; a map tap (reverse geocoded) or the address
 * picker result (request code 131) can replace it. Each of these paths writes the space id, area
 * id (through an async lookup), address and coordinates into the shared mReportBean. Picture picks
 * return with request code 259, and isItemPic decides whether the picture goes to the status image
 * or to the biology row held in itemPicRow. Publishing runs checkData, uploads the status picture,
 * uploads biology pictures one at a time in biologyImgs order into the shared builder, then adds
 * history labels and the suggestion and calls submitData.
 */
package com.galbenia.activity.ui.map.ecology;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.map.rubbish.ninegrid.GlideRoundTransform;
import com.bm.pollutionmap.activity.map.water.SelectWetAddressActivity;
import com.bm.pollutionmap.activity.user.SurveyListActivity;
import com.bm.pollutionmap.adapter.BiologyAdapter;
import com.bm.pollutionmap.adapter.LabelEditAdapter;
import com.bm.pollutionmap.bean.BiologyBean;
import com.bm.pollutionmap.bean.LabelBean;
import com.bm.pollutionmap.bean.LabelEditBean;
import com.bm.pollutionmap.bean.SubmitReportBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiSpaceUtils;
import com.bm.pollutionmap.http.ApiWetlindUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.UploadImageV2Api;
import com.bm.pollutionmap.imageselector.MultiImageSelectorActivity;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.MyMapView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调查上报页面
 */

public class SurveyReportActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener, AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Request code for the address picker; onActivityResult reaches it as
     * SurveyReportActivity.requestCode because its own parameter has the same name.
     */
    public static final int requestCode = 131;

    private ConsecutiveScrollerLayout mScrollerLayout; //外部ScrollView
    private EditText etWetName;//湿地名称
    private TextView tvDetailsAddress;//地址
    private TextView tvChangeLocation;
    private MyMapView mapView;//地图
    private RecyclerView biologyRecyclerView;//生物的RecyclerView
    private RecyclerView mLabelRecyclerView;
    private ImageView imgNowStatus;//添加现状
    private ImageView imgAddBiology;//添加生物
    private ImageView imgAddLabel;//添加标签

    private LinearLayout lltDetails1;//生物列表
    private ScrollView mScrollView1;//生物的ScrollView
    private TextView tvBiologyOnOff; //收起,详情
    private ImageView imgDownArrow1;//箭头旋转

    private LinearLayout lltDetails2;//普通标签列表
    private ScrollView mScrollView2;//标签的ScrollView
    private TextView tvLabelOnOff; //收起,详情
    private ImageView imgDownArrow2;//箭头旋转

    private EditText et_remember;//你记得类似
    private EditText et_suggest_des;//你的建议

    private Button btnPublish;//发布

    private GeocodeSearch geocoderSearch;

    private ImageView imgAddItem;//生物-添加现状
    private BiologyAdapter mBiologyAdapter;
    /**
     * Index-aligned with biologyImgRows: entry i is the picture path for row
     * biologyImgRows.get(i), and uploadImageList reads both lists with the same index.
     */
    private ArrayList<String> biologyImgs; //生物的图片
    private final ArrayList<BiologyBean> biologyImgRows = new ArrayList<>(); //每张生物图片所属的行
    /**
     * Set when a row's picture button is clicked and read in onActivityResult once the selector
     * returns, so it must stay unchanged while the selector is open.
     */
    private BiologyBean itemPicRow; //正在选图片的行

    private LabelEditAdapter mLabelEditAdapter;
    private List<LabelBean> mLabelBeanList;//普通标签列表

    /**
     * Cleared each time the selector opens and refilled with scaled paths on return; only element
     * 0 is read, which matches the selector's limit of one picture.
     */
    private ArrayList<String> mSelectPath;

    /**
     * Each open flag holds the section's current state; onClick passes the old value to
     * changeBiologyView or changeLabelView and then flips it.
     */
    private boolean isBiologyOpen = false;
    private boolean isLabelOpen = false;
    /**
     * True only between a row's picture click and the selector result; the status-picture click
     * sets it false, so the result is routed to imgNowStatus instead.
     */
    private boolean isItemPic = false;

    private String userId;
    private SubmitReportBean mReportBean;
    private AMap aMap;
    /**
     * Last city matched from a city name; it is replaced whenever a location fix, map tap or
     * picked address resolves a city.
     */
    private CityBean cityBean;

    /**
     * Shared by every upload callback in one publish run; onPublish empties it, and it collects
     * entries shaped "path@name@labelId" that become the report's nowwz field.
     */
    private final StringBuilder builder = new StringBuilder();
    /**
     * Path returned by the status-picture upload; submitData sends it as the picture argument
     * instead of the local path stored in mReportBean.
     */
    private String uploadedPics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window when the keyboard opens instead of resizing it, so the nested scroll
        // layout keeps its measured size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Tools.setWindowStatusBarColor(this, R.color.title_blue);
        setContentView(R.layout.ipe_report_submit_layout);
        startLocation();//启动定位

        // initData must run before anything that writes mReportBean, and initView before initMap
        // and setListener, which use the views that initView finds.
        initData();
        initTitle();
        showDialog();
        initView();
        loadData();
        initMap();
        initGeocode();
        setListener();
    }

    /**
     * Creates the report bean with the stored user id and the empty lists that the rest of the
     * screen fills.
     */
    private void initData() {
        mReportBean = new SubmitReportBean();
        userId = PreferenceUtil.getUserId(this);
        mReportBean.setUserid(userId);

        // loadData clears and refills this same list instance rather than replacing it, so the
        // reference handed to rows in addBiologyEmptyView and addLabelEmptyView stays the one that
        // gets filled.
        mLabelBeanList = new ArrayList<>();
        mSelectPath = new ArrayList<>();
        biologyImgs = new ArrayList<>();
    }

    private void initTitle() {
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.wet_report_title));
    }

    private void initView() {
        mScrollerLayout = (ConsecutiveScrollerLayout) findViewById(R.id.scroller_layout);
        etWetName = (EditText) findViewById(R.id.et_intput_name);
        mapView = (MyMapView) findViewById(R.id.wet_map_view);
        tvDetailsAddress = (TextView) findViewById(R.id.tv_details_address_name);
        tvChangeLocation = (TextView) findViewById(R.id.tv_user_my_location);
        biologyRecyclerView = (RecyclerView) findViewById(R.id.biology_recyclerView);
        mLabelRecyclerView = (RecyclerView) findViewById(R.id.label_recyclerview);

        imgNowStatus = (ImageView) findViewById(R.id.img_now_status);

        imgAddBiology = (ImageView) findViewById(R.id.img_add_biology);

        imgAddLabel = (ImageView) findViewById(R.id.img_add_label);

        mScrollView1 = (ScrollView) findViewById(R.id.scroll1);
        lltDetails1 = (LinearLayout) findViewById(R.id.llt_details1);
        tvBiologyOnOff = (TextView) findViewById(R.id.tv_biology_on_off);
        imgDownArrow1 = (ImageView) findViewById(R.id.img_down_arrow1);

        mScrollView2 = (ScrollView) findViewById(R.id.scroll2);
        lltDetails2 = (LinearLayout) findViewById(R.id.llt_details2);
        tvLabelOnOff = (TextView) findViewById(R.id.tv_label_on_off);
        imgDownArrow2 = (ImageView) findViewById(R.id.img_down_arrow2);

        et_remember = (EditText) findViewById(R.id.et_input_remember);
        et_suggest_des = (EditText) findViewById(R.id.et_suggest_des);

        btnPublish = (Button) findViewById(R.id.btn_submit);
    }

    private void setListener() {
        tvChangeLocation.setOnClickListener(this);//重新选择地址
        imgNowStatus.setOnClickListener(this);//现状
        imgAddBiology.setOnClickListener(this);
        imgAddLabel.setOnClickListener(this);

        lltDetails1.setOnClickListener(this);
        lltDetails2.setOnClickListener(this);

        btnPublish.setOnClickListener(this);
    }

    /**
     * 初始化生物的RecyclerView
     */
    private void initBiologyView() {
        // Runs each time the biology section is expanded, so every expand builds a new adapter
        // that starts with one empty row and drops the rows entered before.
        mBiologyAdapter = new BiologyAdapter();
        biologyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        biologyRecyclerView.setAdapter(mBiologyAdapter);
        // The rows of an earlier list are gone, and so are the pictures picked for them.
        biologyImgs.clear();
        biologyImgRows.clear();
        addBiologyEmptyView();
        mBiologyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the coming selector result as a row picture, and itemPicRow records which
                // row it belongs to.
                isItemPic = true;
                itemPicRow = mBiologyAdapter.getItem(position);
                openPhotoAlbum();
                // The selector result comes back only after this click handler returns, so
                // imgAddItem is set before onActivityResult loads the picture into it.
                imgAddItem = (ImageView) view.findViewById(R.id.img_add_pic);
            }
        });
    }

    /**
     * Like initBiologyView, each expand of the label section starts over with a new adapter and a
     * single empty label row.
     */
    private void initLabelView() {
        mLabelEditAdapter = new LabelEditAdapter();
        mLabelRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLabelRecyclerView.setAdapter(mLabelEditAdapter);
        addLabelEmptyView();
    }

    /**
     * Notice shown once on entry; it has only the OK button, and closing it does nothing else.
     */
    private void showDialog() {
        BaseDialog dialog = new BaseDialog(this);
        dialog.setOkBtnTextColor(R.color.color_yellow);
        dialog.setOkBtnText(getString(R.string.know));
        dialog.setCancelBtnVisible(false);
        dialog.setTitle(getString(R.string.alert));
        dialog.setContent(getString(R.string.trail_dialog_tip_content));
        dialog.getContent().setGravity(Gravity.LEFT);
        dialog.show();
    }

    /**
     * Fetches the label choices shared by biology and history rows; on failure the list stays
     * empty and no message is shown.
     */
    private void loadData() {//加载标签数据
        ApiWetlindUtils.requestReportLabel(new BaseV2Api.INetCallback<List<LabelBean>>() {
            @Override
            public void onSuccess(String sign, List<LabelBean> labelBeans) {
                mLabelBeanList.clear();
                mLabelBeanList.addAll(labelBeans);
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        });
    }

    private void initMap() {
        // The null check lets map setup run only once, even if initMap is called again.
        if (aMap == null) {
            mapView.onCreate(null);
            aMap = mapView.getMap();
            aMap.getUiSettings().setRotateGesturesEnabled(false); //禁止旋转手势
            aMap.getUiSettings().setMyLocationButtonEnabled(false);//隐藏默认定位按钮
            aMap.setMyLocationEnabled(false);// 是否可触发定位并显示定位层
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setMapLanguage(App.getInstance().getLanguage());//设置地图语言

            // Taps on the map go to onMapClick, which moves the marker and starts a reverse
            // geocode.
            aMap.setOnMapClickListener(this);
        }
    }

    /**
     * If construction throws, geocoderSearch stays null, and both onMapClick and the
     * address-picker result call it.
     */
    private void initGeocode() {
        try {
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mlocationClient = null;

    /**
     * 启动定位
     */
    private void startLocation() {
        // If the client can't be built, the null check below skips setup and the address stays
        // empty until the user taps the map or picks an address.
        try {
            mlocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null != mlocationClient) {
            mLocationOption = new AMapLocationClientOption();

            mLocationOption.setNeedAddress(true);
            // With GPS first and address output on, a successful fix already carries city,
            // district and street for the report.
            mLocationOption.setGpsFirst(true);

            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位，首次定位成功后在onLocationChanged中停止
            mlocationClient.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 means a valid fix; on any other code nothing is written and the client
        // keeps polling at the 2000 ms interval until a fix succeeds.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功
                //设置mark点到地图上
                initMyMark(amapLocation.getLatitude(), amapLocation.getLongitude());

                // Removes the suffix strings held in the four resources from the city name so that
                // it matches the names that findCityByName looks up.
                String city = amapLocation.getCity().replace(getString(R.string.city_s), "");
                city = city.replace(getString(R.string.province), "");
                city = city.replace(getString(R.string.prefecture), "");
                city = city.replace(getString(R.string.area), "");
                cityBean = App.getInstance().findCityByName(city);

                // The space id is set at once; the area id arrives later from the async lookup in
                // getAreaId.
                mReportBean.setSpaceid(cityBean.getCityId());
                String area = amapLocation.getDistrict();
                getAreaId(cityBean.getCityId(), area);

                mReportBean.setAddress(amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet());
                mReportBean.setLat(amapLocation.getLatitude());
                mReportBean.setLng(amapLocation.getLongitude());

                tvDetailsAddress.setText(amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet());
                // Stopping here makes the fix one-shot, so later fixes can't overwrite a location
                // the user has picked on the map.
                mlocationClient.stopLocation();
            }
        }
    }

    /**
     * Asynchronous district lookup by city id and name; only a successful reply writes areaid, so
     * a failure keeps the earlier value.
     */
    private void getAreaId(String cityId, String area) {
        ApiSpaceUtils.GetDistrictIdByCityIdAndName(cityId, area, new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String res) {
                mReportBean.setAreaid(res);
            }

            @Override
            public void onFail(String sign, String state) {
            }
        });
    }

    /**
     * 设置一个mark点在地图上并将地图放缩比例设置到比较放大的状态，当然也可以设置地图移动中心点
     */
    private void initMyMark(double lat, double lng) {
        // Removes the earlier markers, so one marker marks the report location at a time.
        aMap.clear(true);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(lat, lng));//设置要添加到地图上的指定位置
        markerOptions.draggable(true);//设置设定的mark可被拖动
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_edit_map_click));//标记的图标
        aMap.addMarker(markerOptions);//将marker添加到地图
        // Centers on the point with an animation and then sets zoom level 14 directly.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));

    }

    @Override
    public void onClick(View v) {
        // Routes every click registered in initTitle and setListener; ids without a case are
        // ignored.
        switch (v.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.img_now_status:
                isItemPic = false;
                // The status picture needs camera and media-image permission; without them an
                // explanatory dialog comes first, and the system request starts from its OK
                // button.
                if (XXPermissions.isGranted(this, Permission.CAMERA, Permission.READ_MEDIA_IMAGES)) {
                    openPhotoAlbum();
                } else {
                    requestPermission(Permission.CAMERA, Permission.READ_MEDIA_IMAGES);
                }
                break;
            case R.id.img_add_biology:
                // A new biology row is added only when the last row has a name and a label.
                if (checkBilogyData()) {
                    addBiologyEmptyView();
                }
                break;
            case R.id.img_add_label://添加标签
                if (checkLabelData()) {
                    addLabelEmptyView();
                }
                break;
            case R.id.tv_user_my_location:
                Intent intent = new Intent(this, SelectWetAddressActivity.class);
                startActivityForResult(intent, requestCode);
                break;
            // Passing the old flag value: false expands the list and rebuilds its rows, then the
            // flag becomes true, so the next click collapses it.
            case R.id.llt_details1:
                changeBiologyView(isBiologyOpen);
                isBiologyOpen = !isBiologyOpen;
                break;
            case R.id.llt_details2:
                changeLabelView(isLabelOpen);
                isLabelOpen = !isLabelOpen;
                break;
            case R.id.btn_submit:
                onPublish();
                break;
        }
    }

    /**
     * 请求权限
     */
    private void requestPermission(final String... permissions) {
        // The dialog explains why the permissions are needed; the system request starts only after
        // OK is pressed, and onGranted opens the album.
        BaseDialog dialog = new BaseDialog(this) {

            @Override
            public void onCommitClick() {
                super.onCommitClick();
                XXPermissions.with(SurveyReportActivity.this)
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
        dialog.setTitle(getString(R.string.need_competence_user));// 需要权限
        dialog.setOkBtnVisible(true);
        dialog.showTopIcon(true);
        dialog.setCancelBtnVisible(false);
        dialog.setContent(getString(R.string.camera_storage));//拍照权限 存储权限
        dialog.getContent().setGravity(Gravity.LEFT);
        dialog.setOkBtnText(getString(R.string.next_step));//下一步
        dialog.setOkBtnTextColor(R.color.title_blue);
        dialog.show();
    }

    /**
     * Checks only the last row; returns false while the section has never been expanded (no
     * adapter yet), so the add button does nothing then.
     */
    private boolean checkBilogyData() {//检测添加按钮的前提
        BiologyAdapter adapter = mBiologyAdapter;
        if (adapter == null) {
            return false;
        }
        BiologyBean bean = adapter.getItem(adapter.getData().size() - 1);

        if (TextUtils.isEmpty(bean.getBiologyName())) {
            ToastUtils.show(getString(R.string.input_biology_name));//请输入生物名称
            return false;
        }
        // A label id of -1 means no label has been chosen for the row yet.
        if (bean.getLabelId() == -1) {
            ToastUtils.show(getString(R.string.select_label));//请选择标签
            return false;
        }

        return true;
    }

    /**
     * Checks every biology row at publish time; row height is estimated as child 3's measured
     * height divided by the row count, e.g. 600 px over 3 rows gives 200, so an empty name in row
     * 2 scrolls to top + 400.
     */
    private boolean checkBilogyData2() {//发布按钮的前提(生物)
        BiologyAdapter adapter = mBiologyAdapter;
        if (adapter != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                BiologyBean bean = adapter.getData().get(i);
                //设置初始值
                int itemH = mScrollerLayout.getChildAt(3).getMeasuredHeight() / adapter.getData().size();
                int top = mScrollerLayout.getChildAt(3).getTop();

                if (TextUtils.isEmpty(bean.getBiologyName())) {
                    ToastUtils.show(getString(R.string.input_biology_name));//请输入生物名称
                    mScrollerLayout.scrollTo(0, top + (itemH * i));
                    return false;
                }
                // A missing label shows its toast but leaves the scroll position where it is.
                if (bean.getLabelId() == -1) {
                    ToastUtils.show(getString(R.string.select_label));//请选择标签
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Same rule as checkBilogyData, applied to the last history label row.
     */
    private boolean checkLabelData() {//检测添加(标签)按钮的前提
        LabelEditAdapter adapter = mLabelEditAdapter;
        if (adapter == null) {
            return false;
        }
        LabelEditBean bean = adapter.getItem(adapter.getData().size() - 1);

        if (TextUtils.isEmpty(bean.getName())) {
            ToastUtils.show(getString(R.string.input_biology_name));//请输入生物名称
            return false;
        }
        if (bean.getId() == -1) {
            ToastUtils.show(getString(R.string.select_label));//请选择标签
            return false;
        }

        return true;
    }

    /**
     * Same row-by-row check as checkBilogyData2, using child 6 of the scroll layout to estimate
     * where the row sits.
     */
    private boolean checkLabelData2() {//发布按钮的前提(标签)
        LabelEditAdapter adapter = mLabelEditAdapter;
        if (adapter != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                LabelEditBean bean = adapter.getData().get(i);
                //设置初始值
                int itemH = mScrollerLayout.getChildAt(6).getMeasuredHeight() / adapter.getData().size();
                int top = mScrollerLayout.getChildAt(6).getTop();

                if (TextUtils.isEmpty(bean.getName())) {
                    ToastUtils.show(getString(R.string.input_biology_name));//请输入生物名称
                    mScrollerLayout.scrollTo(0, top + (itemH * i));
                    return false;
                }
                if (bean.getId() == -1) {
                    ToastUtils.show(getString(R.string.select_label));//请选择标签
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Resetting builder first means a retried publish doesn't keep entries from an earlier
     * attempt.
     */
    private void onPublish() {//发布
        if (checkData()) {
            showProgress();
            builder.setLength(0);
            String nowStatusImg = mReportBean.getPics();

            if (nowStatusImg.startsWith("file://")) {
                nowStatusImg = nowStatusImg.replace("file://", "");
            }
            nowStatusImg = BitmapUtils.scaleBitmapByByte(nowStatusImg, null, 200);
            uploadIamge(nowStatusImg);
        }
    }

    /**
     * Uploads the current-status picture first. Its result path is kept for the submit, and only
     * then do the biology uploads start.
     */
    private void uploadIamge(String nowwz) {
        // Biology uploads start only from onSuccess, so they never begin before the status picture
        // has uploaded.
        ApiWetlindUtils.requestUploadImage(nowwz, userId, new BaseV2Api.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String res) {
                // The biology chain runs on a new thread because it scales and decodes each file
                // before uploading it.
                uploadedPics = res;
                //压缩并上传生物图片
                new Thread() {
                    @Override
                    public void run() {
                        uploadImageList(0);
                    }
                }.start();
            }

            @Override
            public void onFail(String sign, String state) {//上传失败
                runOnUiThread(() -> {
                    ToastUtils.show(getString(R.string.upload_failed));
                    cancelProgress();
                });
            }
        });
    }

    /**
     * Uploads biology pictures one at a time: each success appends an entry and calls index + 1,
     * and once index reaches biologyImgs.size() the report is finished on the UI thread. Example:
     * with two pictures for rows R1 and R2, index 0 and 1 upload them and index 2 builds the rest.
     */
    private void uploadImageList(final int index) {
        if (index < biologyImgs.size()) {
            String filePath = biologyImgs.get(index);
            if (!TextUtils.isDigitsOnly(filePath)) {
                if (filePath.startsWith("file://")) {
                    filePath = filePath.replace("file://", "");
                }
                filePath = BitmapUtils.scaleBitmapByByte(filePath, null, 200);

                File file = new File(filePath);
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                // A file that can't be decoded shows the image error and stops the progress
                // indicator.
                if (bitmap == null) {
                    showImageError();
                }
                if (bitmap != null) {
                    // The decoded bitmap is touched once on the UI thread; an exception there is
                    // reported as a bad image.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                bitmap.getWidth();
                            } catch (Exception e) {
                                showImageError();
                            }
                        }
                    });
                }
                UploadImageV2Api uploadImageApi = new UploadImageV2Api(filePath, userId, false);
                uploadImageApi.setCallback(new BaseV2Api.INetCallback<String>() {
                    @Override
                    public void onSuccess(String sign, String paths) {
                        // Uses the same index as biologyImgs to find the row that owns this
                        // picture, so the two lists must stay aligned.
                        BiologyBean bean = biologyImgRows.get(index);
                        builder.append(paths)
                                .append("@")
                                .append(bean.getBiologyName())
                                .append("@")
                                .append(bean.getLabelId());

                        // A comma follows each entry; it is left off after the last picture only
                        // when every row has one, as the check compares against the adapter size,
                        // not the size of biologyImgs.
                        if (index < mBiologyAdapter.getData().size() - 1)
                            builder.append(",");

                        uploadImageList(index + 1);
                    }

                    @Override
                    public void onFail(String sign, String state) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(getString(R.string.upload_failed));
                                cancelProgress();
                            }
                        });
                    }
                });

                uploadImageApi.execute();
            }
        } else {
            // Finishes on the UI thread, since it reads the adapters and the suggestion field
            // before calling submitData.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {//当图片class=biology-img-item为空，但是input里不为空
                    // Every named row without a picture is still sent, with an empty path, e.g.
                    // "@Heron@3".
                    if (mBiologyAdapter != null) {
                        for (BiologyBean bean : mBiologyAdapter.getData()) {
                            // Rows that have a picture were written during the upload chain; this
                            // pass adds only the named rows that have none.
                            if (!biologyImgRows.contains(bean) && !TextUtils.isEmpty(bean.getBiologyName())) {
                                builder.append("")
                                        .append("@")
                                        .append(bean.getBiologyName())
                                        .append("@")
                                        .append(bean.getLabelId());

                                if (index < mBiologyAdapter.getData().size() - 1)
                                    builder.append(",");
                            }
                        }
                    }

                    mReportBean.setNowwz(builder.toString());

                    // History entries come only from label rows with both a name and a chosen id;
                    // each is followed by a comma, e.g. "Reed@5,".
                    StringBuilder historyBuilder = new StringBuilder();
                    if (mLabelEditAdapter != null) {
                        for (LabelEditBean bean : mLabelEditAdapter.getData()) {
                            if (!TextUtils.isEmpty(bean.getName()) && bean.getId() != -1) {
                                historyBuilder
                                        .append(bean.getName())
                                        .append("@")
                                        .append(bean.getId())
                                        .append(",");
                            }
                        }
                    }
                    String history = historyBuilder.toString();
                    mReportBean.setHistorywz(history);


                    // The suggestion is read at submit time, while the remembered text was stored
                    // earlier in checkData.
                    mReportBean.setJianyi(et_suggest_des.getText().toString());
                    submitData();
                }
            });
        }
    }

    /**
     * Can run from the upload thread, since uploadImageList calls it directly when a file can't be
     * decoded.
     */
    private void showImageError() {//图片有问题
        ToastUtils.show(getString(R.string.img_bad));//图片有问题
        cancelProgress();
    }

    /**
     * Checks run in this order: name, address, status picture, biology rows, remembered text,
     * label rows; the first failure shows a toast and returns false, and some checks also scroll
     * to the field.
     */
    private boolean checkData() {//检测湿地发布的必须数据
        String name = etWetName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            // Scrolling to 0 brings the name field, which sits at the top of the scroll layout,
            // into view.
            mScrollerLayout.scrollTo(0, 0);//跳转到指定位置
            ToastUtils.show(getString(R.string.input_wet_name));//请输入湿地名称
            return false;
        }
        // The name and the remembered text are written into mReportBean as soon as they are
        // reached, even if a later check fails.
        mReportBean.setName(etWetName.getText().toString());

        // The address text is filled only by a location fix, a reverse geocode or the address
        // picker, so an empty value means none of these has succeeded.
        String address = tvDetailsAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show(getString(R.string.get_location));//请获取位置信息
            return false;
        }

        mReportBean.setRemember(et_remember.getText().toString());
        if (TextUtils.isEmpty(mReportBean.getPics())) {
            ToastUtils.show(getString(R.string.add_status_pic));//请添加( 现状图片)
            return false;
        }

        if (!checkBilogyData2())
            return false;

        if (TextUtils.isEmpty(et_remember.getText().toString())) {

            // Child 5 of the scroll layout holds the remembered-text field.
            int top = mScrollerLayout.getChildAt(5).getTop();
            mScrollerLayout.scrollTo(0, top);
            ToastUtils.show(getString(R.string.your_remember_looks_like));//请添加你记得的湿地现状（外貌形状广
            return false;
        }

        if (!checkLabelData2())
            return false;

        return true;
    }

    /**
     * 提交数据到服务器
     */
    private void submitData() {
        // Sends the fields gathered in mReportBean, with uploadedPics in place of the local status
        // picture path.
        ApiWetlindUtils.requestSubmitReport(mReportBean.getUserid(),
                mReportBean.getName(),
                mReportBean.getSpaceid(),
                mReportBean.getAreaid(),
                mReportBean.getAddress(),
                uploadedPics,
                mReportBean.getRemember(),
                mReportBean.getJianyi(),
                mReportBean.getLat(),
                mReportBean.getLng(),
                mReportBean.getNowwz(),
                mReportBean.getHistorywz(),
                new BaseV2Api.INetCallback<String>() {

                    @Override
                    public void onSuccess(String sign, String res) {
                        cancelProgress();
                        // An empty reply counts as a failure; a reply that isn't valid JSON is
                        // only logged, with no message to the user.
                        if (!TextUtils.isEmpty(res)) {
                            try {
                                JSONObject jsonObject = new JSONObject(res);
                                // The server reports success with field "S" equal to 1. Only then
                                // is the success dialog shown.
                                if (jsonObject.optInt("S") == 1) {
                                    Toast.makeText(SurveyReportActivity.this, getString(R.string.appear_success), Toast.LENGTH_SHORT).show();
                                    publishSucceedDialog();
                                } else {
                                    Toast.makeText(SurveyReportActivity.this, getString(R.string.appear_failed), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(SurveyReportActivity.this, getString(R.string.appear_failed), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(String sign, String state) {
                        // A network failure only closes the progress indicator and shows no
                        // message.
                        cancelProgress();
                    }
                });
    }

    /**
     * The OK button opens SurveyListActivity and closes this screen, so going back doesn't return
     * to the submitted form.
     */
    private void publishSucceedDialog() {//发布成功弹出的dialog
        BaseDialog dialog = new BaseDialog(this);
        dialog.setOkBtnTextColor(R.color.color_yellow);
        dialog.setOkBtnText(getString(R.string.click_look));//点击查看
        dialog.setCancelBtnVisible(false);
        dialog.setTitle(getString(R.string.alert));
        dialog.setContent(getString(R.string.publish_succeed_tips));//您上报的信息已发布成功，可在用户中心查看该数据
        dialog.getContent().setGravity(Gravity.LEFT);
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onCommitClick() {
                Intent intent = new Intent(SurveyReportActivity.this, SurveyListActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onCancelClick() {
            }
        });
        dialog.show();
    }

    /**
     * Opens the selector for one picture with the camera option; the default selection is the list
     * cleared just above.
     */
    private void openPhotoAlbum() {
        mSelectPath.clear();
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        // 最大图片选择数量
        intent.putExtra("max_select_count", 1);
        intent.putExtra("isSendResult", true);
        // 默认选择
        intent.putExtra("default_list", mSelectPath);
        // 259 is the request code that onActivityResult matches to handle the picked picture.
        startActivityForResult(intent, 259);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Holds the last scaled path from the loop, which with a one-picture limit is the only
        // path returned.
        String imgUrl = "";

        if (requestCode == SurveyReportActivity.requestCode && resultCode == RESULT_OK) {
            // The address picker returns a PoiItem under "address"; its point places the marker
            // and its city drives the same city and area lookups as a location fix.
            PoiItem poiItem = data.getParcelableExtra("address");
            initMyMark(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());

            String city = poiItem.getCityName().replace(getString(R.string.city_s), "");
            city = city.replace(getString(R.string.province), "");
            city = city.replace(getString(R.string.prefecture), "");
            city = city.replace(getString(R.string.area), "");
            cityBean = App.getInstance().findCityByName(city);

            mReportBean.setSpaceid(cityBean.getCityId());
            getAreaId(cityBean.getCityId(), poiItem.getCityName());
            mReportBean.setAddress(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
            mReportBean.setLat(poiItem.getLatLonPoint().getLatitude());
            mReportBean.setLng(poiItem.getLatLonPoint().getLongitude());

            tvDetailsAddress.setText(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());

            LatLng ll = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(ll));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(14));

            LatLonPoint latLonPoint = new LatLonPoint(ll.latitude, ll.longitude);
            // The reverse geocode result later replaces the address set above with city + district
            // + township, in onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);    //高德坐标系

            geocoderSearch.getFromLocationAsyn(query);

        } else if (requestCode == 259 && resultCode == RESULT_OK) {//相册字符串数组
            List<String> list = data.getStringArrayListExtra("select_result");
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    imgUrl = list.get(i);
                    if (imgUrl.startsWith("file://")) {
                        imgUrl = imgUrl.replace("file://", "");
                    }
                    imgUrl = BitmapUtils.scaleBitmapByByte(imgUrl, null, 1024);
                    mSelectPath.add(imgUrl);
                }
            }

            // isItemPic decides the target: the clicked row's picture button or the status image.
            if (isItemPic) {
                Glide.with(this)
                        .load(new File(imgUrl))
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CenterCrop(), new GlideRoundTransform(this, 2))
                        .into(imgAddItem);

                // Each picture is kept with its row, and a row's new picture replaces its old one.
                int row = biologyImgRows.indexOf(itemPicRow);
                // A row already in biologyImgRows has its path replaced at the same index;
                // otherwise the path and the row are appended together, which keeps both lists
                // aligned.
                if (row >= 0) {
                    biologyImgs.set(row, mSelectPath.get(0));
                } else {
                    biologyImgs.add(mSelectPath.get(0));
                    biologyImgRows.add(itemPicRow);
                }

                // Reset so the next selector result defaults to the status picture unless a row is
                // clicked again.
                isItemPic = false;
            } else {
                // The status picture is stored as a local path and uploaded only at publish.
                mReportBean.setPics(mSelectPath.get(0));

                Glide.with(this).load(new File(imgUrl))
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CenterCrop(), new GlideRoundTransform(this, 2))
                        .into(imgNowStatus);
            }
        }
    }

    /**
     * 控制生物列表展开和收起并展开或收起箭头旋转状态
     */
    private void changeBiologyView(boolean isBiologyOpen) {
        // The parameter is the current state: true collapses the section and false expands it and
        // rebuilds its rows.
        if (isBiologyOpen) {
            tvBiologyOnOff.setText(getString(R.string.unfold_details));//展开详情
            imgDownArrow1.setRotation(180);
            mScrollView1.setVisibility(View.GONE);
        } else {
            tvBiologyOnOff.setText(R.string.packup_details);
            // A rotation of -360 draws the same as 0, the arrow's unrotated position.
            imgDownArrow1.setRotation(-360);
            mScrollView1.setVisibility(View.VISIBLE);
            initBiologyView();//初始化生物的RecyclerView
        }
    }

    /**
     * 控制标签列表展开和收起并展开或收起箭头旋转状态
     */
    private void changeLabelView(boolean isBiologyOpen) {
        if (isBiologyOpen) {
            tvLabelOnOff.setText(getString(R.string.unfold_details));//展开详情
            imgDownArrow2.setRotation(180);
            mScrollView2.setVisibility(View.GONE);
        } else {
            tvLabelOnOff.setText(R.string.packup_details);
            imgDownArrow2.setRotation(-360);
            mScrollView2.setVisibility(View.VISIBLE);
            initLabelView();//初始化标签的RecyclerView
        }
    }

    /**
     * Requires mBiologyAdapter, which exists only after the biology section has been expanded;
     * each new row receives the shared label list.
     */
    private void addBiologyEmptyView() {
        BiologyBean bean = new BiologyBean();
        bean.setLabels(mLabelBeanList);
        mBiologyAdapter.addData(bean);
    }

    /**
     * Like addBiologyEmptyView, it needs the label adapter that initLabelView creates on expand.
     */
    private void addLabelEmptyView() {
        LabelEditBean bean = new LabelEditBean();
        bean.setLabels(mLabelBeanList);
        mLabelEditAdapter.addData(bean);
    }

    /**
     * The map view needs these lifecycle calls forwarded from the activity to resume and pause its
     * rendering.
     */
    @Override
    protected void onResume() {//地图的生命周期
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {//地图的生命周期
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {//地图的生命周期
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Stops and releases the location client in case no fix ever arrived to stop it.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    /**
     * A tap moves the marker and sets the coordinates at once, while the address, city and area
     * ids follow when the reverse geocode returns.
     */
    @Override
    public void onMapClick(LatLng point) {
        initMyMark(point.latitude, point.longitude);

        aMap.animateCamera(CameraUpdateFactory.changeLatLng(point));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));

        LatLonPoint latLonPoint = new LatLonPoint(point.latitude, point.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);    //高德坐标系

        geocoderSearch.getFromLocationAsyn(query);

        mReportBean.setLat(point.latitude);
        mReportBean.setLng(point.longitude);
    }

    /**
     * 经纬度---->地址
     *
     * @param regeocodeResult
     * @param i
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // On any failed or empty result the earlier address and ids stay as they are.
        if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }

        // The same suffix stripping as in onLocationChanged, so the city matches the names
        // findCityByName expects.
        String city = regeocodeResult.getRegeocodeAddress().getCity().replace(getString(R.string.city_s), "");
        city = city.replace(getString(R.string.province), "");
        city = city.replace(getString(R.string.prefecture), "");
        city = city.replace(getString(R.string.area), "");

        cityBean = App.getInstance().findCityByName(city);

        mReportBean.setSpaceid(cityBean.getCityId());
        getAreaId(cityBean.getCityId(), regeocodeResult.getRegeocodeAddress().getDistrict());
        mReportBean.setAddress(regeocodeResult.getRegeocodeAddress().getCity() + regeocodeResult.getRegeocodeAddress().getDistrict() + regeocodeResult.getRegeocodeAddress().getTownship());

        tvDetailsAddress.setText(regeocodeResult.getRegeocodeAddress().getCity() + regeocodeResult.getRegeocodeAddress().getDistrict() + regeocodeResult.getRegeocodeAddress().getTownship());
    }

    /**
     * This screen issues only reverse geocode queries, so there is nothing to handle here.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

}
