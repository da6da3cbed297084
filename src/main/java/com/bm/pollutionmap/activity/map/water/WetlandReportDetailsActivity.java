/*
 * Shows one wetland report that is fetched by id. onCreate reads the report id and entry type from
 * the intent, binds the views, starts the detail request and then sets up the map. refreshView
 * relies on aMap, which initMap sets at the end of onCreate after the request has already been
 * started. When the request succeeds, refreshView fills the name, location, photo, biology grid,
 * suggestion and labels, then places a marker and moves the camera to the report's position.
 * Sharing turns the root layout into a bitmap for the share board, and the map view's lifecycle is
 * forwarded from onResume, onPause and onDestroy.
 */
package com.bm.pollutionmap.activity.map.water;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.bm.pollutionmap.activity.BaseActivity;
import com.galbenia.activity.widget.item.FullyGridLayoutManager;
import com.galbenia.activity.widget.item.GridSpacingItemDecoration;
import com.bm.pollutionmap.activity.map.rubbish.ninegrid.GlideRoundTransform;
import com.bm.pollutionmap.adapter.LabelAdapter;
import com.bm.pollutionmap.adapter.ReportDetailsAdapter;
import com.bm.pollutionmap.bean.ReportDetailBean;
import com.bm.pollutionmap.http.ApiWetlindUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.MyMapView;
import com.bm.pollutionmap.view.photoview.PhotoViewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WetlandReportDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values of the "type" extra. INTO_MINE hides the open-map link, and it is also the default
     * when the extra is missing.
     */
    public static final int INTO_MAP = 1;
    public static final int INTO_MINE = 2;

    /**
     * reportid becomes 0 when the intent has no "reportid" extra, and that 0 is still sent in the
     * request.
     */
    private int reportid,type;

    private ImageView imgWetStatus;
    private TextView tvWetName,tvWetLocation,tvRemember,tvSuggestDes,tv_open_wet_map;

    private LinearLayout rootView;
    private ConstraintLayout cltBiologyView,cltLabelView,cltSuggestView;
    private View viewLine;

    private RecyclerView mBiologyRecyclerView,mRvLabel;

    private ReportDetailsAdapter mBiologyAdapter;

    private LabelAdapter mLabelAdapter;

    private MyMapView mapView;

    private AMap aMap;

    /**
     * Gathers the image URLs of each loaded report. refreshView appends to this list and never
     * clears it.
     */
    private final List<String> imageurls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this, R.color.title_blue);
        setContentView(R.layout.ipe_wetland_report_details_layout);
        initData(getIntent());
        initTitle();
        initView();
        loadData();
        initMap();
    }

    private void initData(Intent intent) {
        if (intent != null){
            reportid = intent.getIntExtra("reportid",0);
            // Any caller that does not pass "type" gets the INTO_MINE behaviour, so the open-map
            // link is hidden.
            type = intent.getIntExtra("type",INTO_MINE);
        }
    }

    private void initTitle() {
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        ((TextView)findViewById(R.id.tv_title)).setText(R.string.wet_report_title);
        findViewById(R.id.ibtn_right).setOnClickListener(this);
        ((ImageButton)findViewById(R.id.ibtn_right)).setImageResource(R.drawable.icon_share_white);

    }

    private void initView() {
        cltBiologyView = findViewById(R.id.clt_biology_view);
        cltLabelView = findViewById(R.id.clt_label_view);
        cltSuggestView = findViewById(R.id.clt_suggest_view);

        viewLine = findViewById(R.id.view_line_last);

        rootView = findViewById(R.id.root_view);
        tvWetName = findViewById(R.id.tv_report_name);
        tvWetLocation = findViewById(R.id.tv_report_location);
        tvRemember = findViewById(R.id.tv_remember);
        imgWetStatus = findViewById(R.id.img_wet_now_status);
        mBiologyRecyclerView = findViewById(R.id.brecyclerView);
        mRvLabel = findViewById(R.id.rvLabel);
        tvSuggestDes = findViewById(R.id.tv_suggest_des);

        tv_open_wet_map = findViewById(R.id.tv_open_wet_map);
        tv_open_wet_map.setOnClickListener(this);
        mapView = findViewById(R.id.wet_map_view);

        // The same check runs again in refreshView once data arrives, so the link stays hidden in
        // both places.
        if (type == INTO_MINE){
            findViewById(R.id.tv_open_wet_map).setVisibility(View.GONE);
        }

    }

    private void loadData() {
        requestWetlandDetail(reportid);
    }

    private void initMap() {
        // The null check makes the map set up only once, even if initMap is called again.
        if (aMap == null){
            // Passing null gives the map no saved state, so after the activity is recreated the
            // camera and markers come back only through a new refreshView.
            mapView.onCreate(null);
            aMap = mapView.getMap();
            aMap.getUiSettings().setRotateGesturesEnabled(false);   //禁止地图旋转
            aMap.getUiSettings().setMyLocationButtonEnabled(false);//禁止获取当前位置
            aMap.setMyLocationEnabled(false);//禁止显示当前位置
            aMap.getUiSettings().setZoomControlsEnabled(false);//禁止放大缩放按钮
            // The map labels follow the app's chosen language rather than the system default.
            aMap.setMapLanguage(App.getInstance().getLanguage());
        }
    }

    /**
     * 请求湿地数据详情
     * @param reportid
     */
    private void requestWetlandDetail(int reportid) {
        // The progress indicator stays up until onSuccess or onFail calls cancelProgress.
        showProgress();
        ApiWetlindUtils.requestReportDetail(reportid, new BaseV2Api.INetCallback<ReportDetailBean>() {
            @Override
            public void onSuccess(String sign, ReportDetailBean bean) {
                cancelProgress();
                // A screen closed before the answer came has released its map and can start no
                // image load.
                if (isDestroy(WetlandReportDetailsActivity.this)) {
                    return;
                }
                refreshView(bean);
            }

            @Override
            public void onFail(String sign, String msg) {
                // On failure only the progress indicator goes away, so the views keep whatever the
                // layout shows by default.
                cancelProgress();
            }
        });
    }

    private void refreshView(final ReportDetailBean bean) {
        tvWetName.setText(bean.getName());
        // The three parts are joined with single spaces; for example space "A", area "B" and
        // address "C" give "A B C".
        tvWetLocation.setText(bean.getSpace() + " " + bean.getArea() + " " + bean.getAddress());
        tvRemember.setText(bean.getRemember());
        imageurls.addAll(bean.getImgs());
        imgWetStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the photo does nothing when the report has no images.
                if (bean.getImgs().size()>0){
                    browseImags(bean.getImgs());
                }
            }
        });


        // With no images the model is an empty string. Because the placeholder and the error
        // drawable are both wet_default, that drawable is what the user sees. The transforms
        // center-crop first and then apply GlideRoundTransform with argument 5.
        Glide.with(this)
                .load(bean.getImgs().size()>0? bean.getImgs().get(0) : "")
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(),new GlideRoundTransform(this,5))
                .placeholder(R.drawable.wet_default)
                .error(R.drawable.wet_default)
                .into(imgWetStatus);
        initRecyclerView(bean.getBiologyStates());
        // When there is no suggestion, the divider line is hidden together with the suggestion
        // section.
        if (TextUtils.isEmpty(bean.getJianyi())){
            cltSuggestView.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }else{
            tvSuggestDes.setText(bean.getJianyi());
        }
        initRVLabel(bean.getLabels());
        initMyMark(bean.getLat(),bean.getLng());
        // changeLatLng pans to the report's point and keeps the current zoom level.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(bean.getLat(),bean.getLng())));
        if (type == INTO_MINE){
            tv_open_wet_map.setVisibility(View.GONE);
        }
    }


    /**
     * 添加自己标记到地图上（地图映入后调用）
     */
    private void initMyMark(double lat, double lng) {
        MarkerOptions markerOptions1 = new MarkerOptions();
        markerOptions1.position(new LatLng(lat,lng));
        markerOptions1.draggable(true);
        markerOptions1.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_edit_map_click));
        aMap.addMarker(markerOptions1);
    }

    private void initRecyclerView(List<ReportDetailBean.BiologyState> biologyState) {
        mBiologyAdapter = new ReportDetailsAdapter();
        // Two columns, vertical, not reversed. The 8dp gap is turned into pixels for the current
        // screen density.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this,2,
                RecyclerView.VERTICAL, false);
        mBiologyRecyclerView.setLayoutManager(layoutManager);
        mBiologyRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
                DensityUtil.dip2px(this,8),false));
        mBiologyRecyclerView.setAdapter(mBiologyAdapter);
        // An empty biology list hides the whole biology section instead of showing an empty grid.
        if (biologyState.size()>0){
            mBiologyAdapter.setNewData(biologyState);
        }else{
            cltBiologyView.setVisibility(View.GONE);
        }
    }

    private void initRVLabel(List<ReportDetailBean.Label> labels) {
        mLabelAdapter = new LabelAdapter();
        mRvLabel.setLayoutManager(new LinearLayoutManager(this));
        mRvLabel.setAdapter(mLabelAdapter);
        // An empty label list hides the label section in the same way.
        if (labels.size()>0){
            mLabelAdapter.setNewData(labels);
        }else{
            cltLabelView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibtn_left) {//返回
            finish();
        } else if (id == R.id.tv_open_wet_map) {
            // The open-map link closes this screen in the same way the back button does.
            finish();
        } else if (id == R.id.ibtn_right) {
            //分享
            shareWetDetails();
        }
    }

    /**
     * 分享报告
     */
    private void shareWetDetails() {
        // The share text is a fixed tag string. Nothing from the report is added to it.
        StringBuilder content = new StringBuilder();
        content.append("#\u851a\u84dd\u5730\u56fe#");
        // The snapshot is of the whole root layout. If it can't be made, nothing is shared.
        Bitmap bitmap1 = Tools.getLinearLayoutBitmap1(WetlandReportDetailsActivity.this, rootView);
        if (bitmap1 == null) {
            return;
        }
        // A bottom banner is added to produce a new bitmap. The plain snapshot is recycled right
        // away because only bm is passed on.
        final Bitmap bm = UmengLoginShare.addShareBottomBitmap(App.getContext(),bitmap1);
        bitmap1.recycle();

        UmengLoginShare.ShowShareBoard(this,bm,"",
                "\u851a\u84dd\u5730\u56fe",content.toString(), 1, new UMShareListener() {

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // bm is recycled on result, error or cancel, so it is freed however the
                        // share ends. onStart leaves it alive.
                        BitmapUtils.recycleBitmap(bm);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        BitmapUtils.recycleBitmap(bm);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        BitmapUtils.recycleBitmap(bm);
                    }
                });


    }
    /**
     * 图片浏览
     * @param strPath
     */
    private void browseImags(List<String> strPath) {
        // The viewer opens on the first image, at position 0.
        Intent intent = new Intent(this, PhotoViewActivity.class);
        intent.putExtra("EXTRA_SHARE_IMAGES", (Serializable) strPath);
        intent.putExtra("EXTRA_POSITION", 0);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks guard the map calls, and each lifecycle step is passed on to the map
        // view.
        if (mapView!=null)
            mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView!=null)
            mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView!=null)
            mapView.onDestroy();
    }
}
