/*
 * Shows one river's detail page, identified by the integer id passed under EXTRA_MID, with a
 * list-header map that gets one marker per report or observation, the list of those items, and
 * follow and comment counts. Each onResume calls the detail API, and detailCallback then refills
 * the shared list, the header texts and the markers, and sets reportBean. reportBean holds the
 * follow flag and count, which focusClick reads and updates after the follow or unfollow request
 * returns. Tapping a list row or a marker opens the report or observation page for that item.
 * Sharing captures either the map or the whole page as the share image.
 */
package com.bm.pollutionmap.activity.hch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.adapter.HCH_RiverAdapter;
import com.bm.pollutionmap.bean.HCHOADDetailsBean;
import com.bm.pollutionmap.bean.HchDetailBean;
import com.bm.pollutionmap.http.ApiHCHUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.hch.GetReportListOthFollowAPI;
import com.bm.pollutionmap.http.api.hch.GetReportListOthUnFollowAPI;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 河流详情页
 */
public class HCH_RiverDetailActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, AMap.OnMarkerClickListener {


    /**
     * Intent key for the river id read in init; the same key carries the item id when opening
     * report or observation detail pages.
     */
    public static final String EXTRA_MID = "Mid";

    private android.widget.TextView emptyLabel;
    private TextureMapView mapView;
    private AMap aMap;
    private android.widget.TextView hch_name;
    private android.widget.TextView tv_state;
    private android.widget.TextView hch_report;
    private android.widget.TextView hch_observe;
    private android.widget.TextView commentNum;
    private android.widget.TextView focusText;

    private LinearLayout replyContainer;
    private LayoutInflater mInflater;
    /**
     * Backing data shared with adapter; it is cleared and refilled on every detail load and never
     * holds the header row.
     */
    private java.util.List<HCHOADDetailsBean> list;
    private HCH_RiverAdapter adapter;

    /**
     * Read from the "lat" and "lon" extras, defaulting to 0 when absent.
     */
    private double lon, lat;

    private android.widget.ImageButton ibtn_right;
    private android.widget.TextView titleText;
    private android.widget.ListView listView;
    private LinearLayout rootView;

    /**
     * Taken from the "river_name" extra; used for the title, the comment page and the share text.
     */
    String riverName;
    /**
     * River id from EXTRA_MID, 0 if missing; sent as a string to the detail, follow and unfollow
     * APIs and placed in the share link.
     */
    int reportWaterId;
    /**
     * Starts as an empty bean so follow checks before the first load never see null; replaced by
     * server data in detailCallback.
     */
    HchDetailBean reportBean;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar color is set before the layout is attached.
        Tools.setWindowStatusBarColor(this, R.color.weather_add_city);// 顶部状态栏颜色修改
        setContentView(R.layout.ac_hch_river_detial);
        initView();
    }

    /**
     * Looks up the views that init relies on, so it must run before init.
     */
    private void initView() {
        this.findViewById(R.id.ibtn_back).setOnClickListener(this);

        this.ibtn_right = (ImageButton) this.findViewById(R.id.ibtn_right);
        this.ibtn_right.setOnClickListener(this);

        this.findViewById(R.id.hch_focus).setOnClickListener(this);
        this.findViewById(R.id.hch_comment).setOnClickListener(this);

        this.titleText = (TextView) this.findViewById(R.id.title);
        this.listView = (ListView) this.findViewById(R.id.listview);

        this.focusText = (TextView) this.findViewById(R.id.focus_text);
        this.commentNum = (TextView) this.findViewById(R.id.hch_comment_num);

        this.rootView = (LinearLayout) this.findViewById(R.id.root_view);
        this.init();
    }

    /**
     * Adds the header view before setAdapter so the map header shows as the list's first row.
     */
    private void init() {
        this.mInflater = LayoutInflater.from(this);
        reportBean = new HchDetailBean();
        this.ibtn_right.setVisibility(View.VISIBLE);
        ibtn_right.setImageResource(R.drawable.icon_share_white);

        // The header holds the map and summary texts; initHeaderView binds them before the list
        // adapter is attached.
        View headerView = this.mInflater.inflate(R.layout.ac_hch_river_detial_header, null);
        this.listView.addHeaderView(headerView);
        this.listView.setHeaderDividersEnabled(false);
        initHeaderView(headerView);
        this.list = new ArrayList();
        this.adapter = new HCH_RiverAdapter(this.list, this);
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(this);

        Intent intent = this.getIntent();
        // A missing extra gives 0 here, and that 0 is then sent to the detail API.
        this.reportWaterId = intent.getIntExtra(EXTRA_MID, 0);
        this.riverName = intent.getStringExtra("river_name");

        this.lat = intent.getDoubleExtra("lat", 0);
        this.lon = intent.getDoubleExtra("lon", 0);
        this.titleText.setText(riverName);
    }

    private void initHeaderView(View header) {
        this.emptyLabel = (TextView) header.findViewById(R.id.comment_empty_label);
        this.hch_name = (android.widget.TextView) header.findViewById(R.id.hch_name);
        this.tv_state = (android.widget.TextView) header.findViewById(R.id.tv_state);
        this.hch_report = (android.widget.TextView) header.findViewById(R.id.hch_report);
        this.hch_observe = (android.widget.TextView) header.findViewById(R.id.hch_observe);
        this.tv_state = (TextView) header.findViewById(R.id.tv_state);

        this.replyContainer = (LinearLayout) header.findViewById(R.id.hch_report_reply_layout);

        // The map SDK needs onCreate before getMap; the later lifecycle calls are forwarded in
        // onResume, onPause and onDestroy.
        this.mapView = (TextureMapView) header.findViewById(R.id.map_view);
        this.mapView.onCreate(null);
        this.aMap = this.mapView.getMap();
        this.aMap.getUiSettings().setRotateGesturesEnabled(false);
        this.aMap.getUiSettings().setZoomControlsEnabled(false);
        this.aMap.getUiSettings().setScaleControlsEnabled(false);
        // The map labels follow the app's chosen language, not the system one.
        this.aMap.setMapLanguage(App.getInstance().getLanguage());
        this.aMap.setOnMarkerClickListener(this);
    }


    /**
     * 获取详情数据
     */
    private void getReportDetail(String riverId) {
        // Shows the progress dialog; detailCallback dismisses it on both success and failure.
        showProgress();
        ApiHCHUtils.GetRiverDetails(PreferenceUtil.getUserId(this),
                riverId, detailCallback);
    }

    /**
     * 加载河流详情数据
     */
    BaseApi.INetCallback<HchDetailBean> detailCallback = new BaseApi.INetCallback<HchDetailBean>() {

        // Fills the header and list from the server bean: name is space name plus river name,
        // counts go into the follow and comment labels, and markers are added for each item.
        @Override
        public void onSuccess(String sign, HchDetailBean data) {
            reportBean = data;
            HCH_RiverDetailActivity.this.hch_name.setText(data.getSpaceName() + data.getName());
            // The state line is only written when the server sends one; otherwise it keeps its
            // previous text.
            if (!TextUtils.isEmpty(data.getDealState())) {
                tv_state.setText(getString(R.string.deal_state) + data.getDealState());
            }

            focusText.setText(String.valueOf(data.getFollowCount()));
            commentNum.setText(String.valueOf(data.getCommentCount()));

            // The report label counts reports and observations together, e.g. 3 reports and 2
            // observations show 5 here while the observe label shows 2.
            hch_report.setText(String.format(
                    getString(R.string.report_num), data.getReprotCount() + data.getObserveCount()));

            hch_observe.setText(String.format(
                    getString(R.string.observe_num), data.getObserveCount()));

            List<HCHOADDetailsBean> beanList = data.getList();
            // Clearing first keeps repeated onResume loads from duplicating rows; a null list from
            // the server leaves the list empty.
            list.clear();
            if (beanList != null) {
                list.addAll(beanList);
            }
            adapter.notifyDataSetChanged();

            //地图标注点
            if (beanList != null && beanList.size() > 0) {
                // Each non-null item gets its own marker; since every addMapPoint call moves the
                // camera, the view ends centered on the last item.
                for (int i = 0; i < beanList.size(); i++) {
                    HCHOADDetailsBean bean = beanList.get(i);
                    if (bean != null) {
                        addMapPoint(bean.getLatitude(), bean.getLongitude(), bean);
                    }
                }
            }
            // The follow icon comes from the server flag each time the detail loads.
            updateFocusBtn(reportBean != null && reportBean.isFocused());

            cancelProgress();
        }

        @Override
        public void onFail(String sign, String msg) {
            // On failure only the progress dialog is dismissed, so the views keep whatever they
            // showed before.
            cancelProgress();
        }
    };


    /**
     * 地图标注点
     */
    private void addMapPoint(double latitude, double longitude, HCHOADDetailsBean item) {
        LatLng latLng = new LatLng(latitude, longitude);
        // Each marker zooms the camera to level 10 on that point.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 10);
        aMap.animateCamera(cameraUpdate);
        MarkerOptions markerOptions = new MarkerOptions();
        // The icon is built from an ImageView at least dp_30 square, turned into a marker bitmap
        // by fromView.
        ImageView markerImageView = new ImageView(this);
        markerImageView.setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.dp_30));
        markerImageView.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.dp_30));
        markerImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Type 1 items get the report icon and type 2 the observation icon; for other types no
        // custom icon is set.
        if (item.getType() == 1) {
            markerImageView.setImageResource(R.drawable.icon_hch_camera_report);
            markerOptions.icon(BitmapDescriptorFactory.fromView(markerImageView));
        } else if (item.getType() == 2) {
            markerImageView.setImageResource(R.drawable.icon_hch_camera_guancha);
            markerOptions.icon(BitmapDescriptorFactory.fromView(markerImageView));
        }
        markerOptions.position(latLng);
        Marker marker = aMap.addMarker(markerOptions);
        // Attaching the bean lets onMarkerClick open the matching detail page.
        marker.setObject(item);
        // The map stays hidden until at least one marker has been added.
        mapView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Subtracts the header rows so the position indexes the data list. A tap on the header row
        // gives a negative index and opens nothing.
        int cIndex = position - this.listView.getHeaderViewsCount();
        if (cIndex >= 0 && this.list != null && this.list.size() > 0) {
            // Type 1 rows open the report page and type 2 rows the observation page, both with
            // request code 260; other types do nothing.
            if (this.list.get(cIndex).getType() == 1) {
                Intent intent = new Intent(this, HCH_ReportDetailActivity.class);
                intent.putExtra(EXTRA_MID, this.list.get(cIndex).getId());
                this.startActivityForResult(intent, 260);
            } else if (this.list.get(cIndex).getType() == 2) {
                Intent intent = new Intent(this, HCH_ObserveDetailActivity.class);
                intent.putExtra(EXTRA_MID, this.list.get(cIndex).getId());
                this.startActivityForResult(intent, 260);
            }
        }
    }


    /**
     * 更新关注按钮界面
     *
     * @param focused 是否已关注
     */
    private void updateFocusBtn(boolean focused) {
        // When already followed the button shows the unfollow icon, otherwise the follow icon.
        if (focused) {
            focusText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_hch_detail_unfocus,
                    0, 0, 0);
        } else {
            focusText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_hch_detail_focus,
                    0, 0, 0);
        }
    }

    /**
     * 关注点击事件
     */
    private void focusClick() {
        // The follow state is captured once here; both callbacks use this snapshot, not the live
        // bean.
        final boolean isFocused = reportBean != null && reportBean.isFocused();

        BaseApi api;
        this.showProgress();
        String userId = PreferenceUtil.getUserId(this);
        // A followed river sends the unfollow request, otherwise the follow request; both pass the
        // river id as a string.
        if (isFocused) {
            api = new GetReportListOthUnFollowAPI(userId, String.valueOf(reportWaterId), "3");
            updateFocusBtn(!isFocused);
        } else {
            api = new GetReportListOthFollowAPI(userId, String.valueOf(reportWaterId), "3");
            updateFocusBtn(isFocused);
        }
        api.setCallback(new BaseApi.INetCallback() {
            @Override
            public void onSuccess(String sign, Object data) {
                cancelProgress();
                ToastUtils.show(isFocused ? R.string.focus_cancel_success : R.string.focus_success);
                // On success the flag and count change locally without a reload, e.g. a count of 7
                // becomes 6 after an unfollow or 8 after a follow.
                reportBean.setFocused(!isFocused);
                updateFocusBtn(!isFocused);

                int count = isFocused
                        ? reportBean.getFollowCount() - 1
                        : reportBean.getFollowCount() + 1;
                reportBean.setFollowCount(count);
                focusText.setText(String.valueOf(count));
            }

            @Override
            public void onFail(String sign, String error) {
                cancelProgress();
                ToastUtils.show(error);
                // On failure the icon is reset to match the state before the tap.
                updateFocusBtn(isFocused);
            }
        });
        api.execute();
    }


    @Override
    public void onClick(View view) {
        // Back closes the page; the comment, follow and share buttons each need a login and
        // otherwise open the login page.
        switch (view.getId()) {
            case R.id.ibtn_back:
                this.finishSelf();
                break;
            case R.id.hch_comment:
                if (PreferenceUtil.getLoginStatus(this)) {
                    // An analytics event is logged before the comment page opens.
                    MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_COMMENTS");
                    Intent intent = new Intent(this, HCH_RiverCommentActivity.class);
                    // The comment page gets the river name and the integer river id.
                    intent.putExtra(HCH_RiverCommentActivity.EXTRA_RIVER_NAME, riverName);
                    intent.putExtra(HCH_RiverCommentActivity.EXTRA_RIVER_ID, reportWaterId);
                    this.startActivity(intent);
                } else {
                    this.startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.hch_focus:
                // 已登录直接关注, 未登录进入登录页面
                if (PreferenceUtil.getLoginStatus(this)) {
                    focusClick();
                } else {
                    this.startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ibtn_right:
                if (PreferenceUtil.getLoginStatus(this)) {
                    realShare();
                } else {
                    this.startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the share text from the current time formatted to the hour, the number of items in
     * the list and the river name, and puts the river id into the share link.
     */
    private void realShare() {
        StringBuilder site = new StringBuilder();
        site.append(Tools.parse("" + System.currentTimeMillis(), "yyyy年MM月dd日HH点")).append("，");
        site.append("#蔚蓝地图# " + "已经有").append(this.list.size())
                .append("位河流观察者提交了")
                .append(this.riverName)
                .append("水体观察和举报结果。");

        final String content = site.toString();
        final String url = String.format("http://share.example/riverDetail.html?id=%1s&userid=0", reportWaterId);

        // Gives the map's position relative to rootView; location[1] is its vertical offset.
        int[] location = UIUtils.getChildPositionInParent(this.mapView, this.rootView);
        // 地图在可见区域内时截取地图画面，否则截取整个页面
        if ((this.listView.getFirstVisiblePosition() < this.listView.getHeaderViewsCount()) && (location[1] + this.mapView.getHeight() > this.getDimen(R.dimen.title_bar_height))) {
            // The map screenshot arrives asynchronously, so the share board opens from inside this
            // callback.
            this.aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                @Override
                public void onMapScreenShot(Bitmap bitmap) {
                    // A scaled copy is made for sharing and the raw screenshot is recycled
                    // straight after.
                    final Bitmap oBitmap = UmengLoginShare.getScalerOiginalImagePath(
                            HCH_RiverDetailActivity.this,
                            bitmap
                    );
                    BitmapUtils.recycleBitmap(bitmap);
                    HCH_RiverDetailActivity.this.showShare(oBitmap, content, url);
                }

                public void onMapScreenShot(Bitmap bitmap, int status) {

                }
            });
        } else {
            // Outside the map case the whole root view is drawn into a bitmap synchronously,
            // scaled, and the source recycled.
            Bitmap bitmap = BitmapUtils.getViewBitmap(this.rootView);
            final Bitmap oBitmap = UmengLoginShare.getScalerOiginalImagePath(this, bitmap);
            BitmapUtils.recycleBitmap(bitmap);
            this.showShare(oBitmap, content, url);
        }
    }

    /**
     * Opens the share board with the image, link, title and text; the share bitmap is recycled in
     * each final callback (result, error or cancel), not when sharing starts.
     */
    public void showShare(final Bitmap oBitmap, String content, String url) {
        UmengLoginShare.ShowShareBoard(this, oBitmap, url,
                "蔚蓝地图", content, 2,
                new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        BitmapUtils.recycleBitmap(oBitmap);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        BitmapUtils.recycleBitmap(oBitmap);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        BitmapUtils.recycleBitmap(oBitmap);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.mapView != null) {
            // The map view's resume is forwarded before the data reload.
            this.mapView.onResume();
        }
        // The detail is reloaded on every resume, so counts changed on pages opened from here show
        // up when the user returns.
        this.getReportDetail(String.valueOf(this.reportWaterId));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.mapView != null) {
            this.mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mapView != null) {
            // The map view is released with the activity.
            this.mapView.onDestroy();
        }
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // A marker with no bean attached returns false so the map applies its default click
        // handling.
        Object o = marker.getObject();
        if (o == null) {
            return false;
        }
        HCHOADDetailsBean item = (HCHOADDetailsBean) o;
        // Type 1 opens the report page, and any other type opens the observation page; here the id
        // is sent as a string and no result is requested.
        if (item.getType() == 1) {
            Intent intent = new Intent(this, HCH_ReportDetailActivity.class);
            intent.putExtra(EXTRA_MID, String.valueOf(item.getId()));
            this.startActivity(intent);
        } else {
            Intent intent = new Intent(this, HCH_ObserveDetailActivity.class);
            intent.putExtra(EXTRA_MID, String.valueOf(item.getId()));
            this.startActivity(intent);
        }

        // Returning true marks the click as handled, so the map skips its default marker behavior.
        return true;
    }
}
