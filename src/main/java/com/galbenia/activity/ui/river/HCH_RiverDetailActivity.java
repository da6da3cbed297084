/*
 * Shows one river's detail page. On every resume it fetches the river's detail, fills the header
 * text and replaces the backing list of reports and observations, then adds a map marker for each
 * non-null entry. The header inflated in init holds the map and the summary views, so init must
 * finish before any callback touches them. The fetched HchDetailBean is kept in reportBean and
 * shared with the follow toggle, which flips its focused flag and its follow count once the server
 * confirms. List taps and marker taps both open a report or observation screen chosen by the
 * entry's type, and the share button captures either a map screenshot or the whole page.
 */
package com.galbenia.activity.ui.river;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.aries.ui.view.title.TitleBarView;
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
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.hjq.toast.ToastUtils;
import com.mobile.auth.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HCH_RiverDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AMap.OnMarkerClickListener {

    /**
     * Intent extra key for the river id read in init; it is also reused as the id key when opening
     * the observation detail screen.
     */
    public static final String EXTRA_MID = "Mid";
    private TitleBarView mTitleBarView;
    private TextView hch_name;
    private TextView tv_state;
    private TextureMapView mapView;
    private ListView listView;
    private List<HCHOADDetailsBean> list;
    private HCH_RiverAdapter adapter;
    private LayoutInflater mInflater;
    private TextView emptyLabel;
    private TextView hch_report;
    private TextView hch_observe;
    private TextView commentNum;
    private TextView focusText;
    private LinearLayout replyContainer;
    /**
     * River id taken from the intent, 0 when the extra is missing; it is used for the fetch,
     * follow, comment and share link.
     */
    int reportWaterId;
    String riverName;
    private AMap aMap;
    private double lat;
    private double lon;
    private LinearLayout rootView;


    /**
     * Latest fetched detail. init seeds it with an empty bean so the follow toggle can read it
     * before the first fetch returns, and detailCallback replaces it on each load.
     */
    HchDetailBean reportBean;

    /**
     * Animates the camera to the point at zoom 10 and adds a marker whose object is item, so
     * onMarkerClick can recover the entry. Type 1 gets the report icon and type 2 the observe
     * icon; any other type sets no custom icon. With several items the camera animates once per
     * item and ends on the last one added.
     */
    private void addMapPoint(double lat, double lon,HCHOADDetailsBean item ) {
        LatLng latLng = new LatLng(lat, lon);
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 10.f);
        aMap.animateCamera(update);
        MarkerOptions markerOptions = new MarkerOptions();
        ImageView image = new ImageView(HCH_RiverDetailActivity.this);
        image.setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.bg_land_marks_width));
        image.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.bg_land_marks_width));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (item.getType() == 1) {
            image.setImageResource(R.drawable.bg_report);
            markerOptions.icon(BitmapDescriptorFactory.fromView(image));
        }else  if (item.getType() == 2) {
            image.setImageResource(R.drawable.bg_observe);
            markerOptions.icon(BitmapDescriptorFactory.fromView(image));
        }

        markerOptions.position(latLng);

        aMap.addMarker(markerOptions).setObject(item);

        mapView.setVisibility(View.VISIBLE);


    }

    /**
     * Toggles following for this river. curStatus is captured before the request, so both
     * callbacks derive the new state from it rather than from reportBean.
     */
    private void focusClick() {
        final boolean curStatus = reportBean != null && reportBean.isFocused();
        showProgress();
        BaseApi<BaseApi.Response> api;
        String userId = PreferenceUtil.getUserId(this);
        if (curStatus) {
            api = new GetReportListOthUnFollowAPI(userId, String.valueOf(reportWaterId), "3");
            updateFocusBtn(!curStatus);
        } else {
            api = new GetReportListOthFollowAPI(userId, String.valueOf(reportWaterId), "3");
            updateFocusBtn(curStatus);
        }

        api.setCallback(new BaseApi.INetCallback() {
            @Override
            public void onSuccess(String tag, Object object) {
                cancelProgress();
                int msgRes = curStatus ? R.string.have_cancealed_follow : R.string.follow_success;
                ToastUtils.show(msgRes);
                reportBean.setFocused(!curStatus);
                updateFocusBtn(!curStatus);
                // The count moves by one toward the new state; for example, following with a count
                // of 4 shows 5, and unfollowing from 4 shows 3.
                int count;
                if (curStatus) {
                    count = reportBean.getFollowCount() - 1;
                } else {
                    count = reportBean.getFollowCount() + 1;
                }
                reportBean.setFollowCount(count);
                focusText.setText(String.valueOf(count));
            }

            @Override
            public void onFailure(String tag, String msg) {
                cancelProgress();
                ToastUtils.show(msg);
                // Restore the button to the state before the request
                updateFocusBtn(curStatus);
            }
        });
        api.request();
    }

    /**
     * Shows progress and requests the detail for id with the stored user id; detailCallback
     * dismisses the progress on both success and failure.
     */
    private void getReportDetail(String id) {
        showProgress();
        ApiHCHUtils.getRiverDetail(
                PreferenceUtil.getUserId(this),
                id, detailCallback);
    }

    /**
     * Fills the page from a fetched detail. It runs on every resume, because onResume starts a new
     * fetch each time.
     */
    BaseApi.INetCallback<HchDetailBean> detailCallback = new BaseApi.INetCallback<HchDetailBean>() {
        @Override
        public void onSuccess(String tag, HchDetailBean reportListBean) {
            reportBean = reportListBean;
            // The space name and the river name are joined directly, with no separator between
            // them.
            hch_name.setText(reportListBean.getSpaceName() + reportListBean.getName());
            String dealState = reportListBean.getDealState();

            // The state label is written only when a deal state exists, so an empty state keeps
            // whatever text the layout or an earlier load left there.
            if (!TextUtils.isEmpty(dealState)) {
                tv_state.setText(getString(R.string.hch_m_deal_state) + reportListBean.getDealState());
            }

            focusText.setText(String.valueOf(reportListBean.getFollowCount()));
            commentNum.setText(String.valueOf(reportListBean.getCommentCount()));

            // The report label shows reports and observations combined, for example 3 reports plus
            // 2 observations gives 5, while the observe label shows only the observations.
            hch_report.setText(String.format(getString(R.string.str_hch_join_report),( reportListBean.getReprotCount()+reportListBean.getObserveCount())));
            hch_observe.setText(String.format(getString(R.string.str_hch_join_observe), reportListBean.getObserveCount()));

            List<HCHOADDetailsBean> reportListBeans = reportListBean.getList();

            // list is the adapter's backing list, so it is cleared and refilled in place and then
            // the adapter is notified, rather than being replaced.
            list.clear();
            // A null or empty list clears the page and adds no markers.
            if (reportListBeans != null) {
                list.addAll(reportListBeans);
            }
            adapter.notifyDataSetChanged();

            if (reportListBeans != null && !reportListBeans.isEmpty()) {
                for (int i = 0; i < reportListBeans.size(); i++) {
                HCHOADDetailsBean item=reportListBeans.get(i);
                    if (item != null) {
                        addMapPoint(item.getLatitude(), item.getLongitude(), item);
                    }
                }
            }
            // The follow icon is reset from the server's flag after each load.
            boolean isFocus = reportBean != null && reportBean.isFocused();
            updateFocusBtn(isFocus);

            cancelProgress();
        }

        @Override
        public void onFailure(String tag, String msg) {
            // On failure only the progress is dismissed; every view keeps its previous contents.
            cancelProgress();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setStatusBarColor(this, R.color.backgroundWhite);
        // setContentView must come before initView, which looks its views up in this layout.
        setContentView(R.layout.activity_hch_river_detail);
        initView();
        setupWindowInsets(true);


    }

    /**
     * Sets up the title bar: back finishes, and share needs a login or else opens the quick login
     * screen. The focus and comment buttons go to onClick, and init then builds the list and its
     * header.
     */
    private void initView() {
        mTitleBarView = findViewById(R.id.title);
        mTitleBarView.setOnLeftTextClickListener(view -> finish());
        mTitleBarView.setRightTextDrawable(R.drawable.icon_share_river_pollutant);
        mTitleBarView.setOnRightTextClickListener(view -> {
            if (PreferenceUtil.getLoginStatus(mContext)) {
                realShare();
            } else {
                startActivity(new Intent(mContext,QuickLoginActivity.class));
            }

        });

        findViewById(R.id.focus).setOnClickListener(this);
        findViewById(R.id.comment).setOnClickListener(this);
        listView = findViewById(R.id.listview);
        focusText = findViewById(R.id.tv_follow_num);
        commentNum = findViewById(R.id.tv_comment_num);
        rootView = findViewById(R.id.root_view);
        init();
    }
    /**
     * Builds the share text from the current hour, the number of list entries and the river name,
     * plus a page link carrying the river id.
     */
    private void realShare() {
        String date = Tools.formatTime(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点");
        int count = list.size();
        String name = riverName;

        String path = String.format("http://api.share-host.example/riverDetail.html?id=%1s&userid=0", reportWaterId);

        // location is the map's offset inside rootView. location[1] is its top, so top plus height
        // is the map's bottom edge; for example, a top of -300 and a height of 400 leave 100,
        // which is still below a 56 px toolbar.
        int[] location = UIUtils.getRelativeLocation(mapView, rootView);
        String content = date + "，#蔚蓝地图# 已经有" + count + "位河流观察者提交了" + name + "水体观察和举报结果。";
        int listViewFirstVisiblePosition = listView.getFirstVisiblePosition();
        int headerViewsCount = listView.getHeaderViewsCount();
        // While the map header is visible below the toolbar, share a map screenshot instead of the page
        if (listViewFirstVisiblePosition < headerViewsCount
                && location[1] + mapView.getHeight() > getDimen(R.dimen.toolbar_height)) {
            // The screenshot arrives asynchronously. The raw bitmap is scaled, then recycled, and
            // the scaled copy goes to showShare; the two-argument overload does nothing.
            aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                @Override
                public void onMapScreenShot(Bitmap bitmap) {
                    Bitmap showBitmap = UmengLoginShare.getScalerOiginalImagePath(HCH_RiverDetailActivity.this, bitmap);
                    BitmapUtils.recycleBitmap(bitmap);
                    showShare(showBitmap,content,path);
                }

                @Override
                public void onMapScreenShot(Bitmap bitmap, int i) {

                }
            });
        } else {
            // Otherwise the whole root view is drawn into a bitmap synchronously and shared the
            // same way.
            Bitmap bitmap = BitmapUtils.getViewBitmap(rootView);
            Bitmap showBitmap = UmengLoginShare.getScalerOiginalImagePath(HCH_RiverDetailActivity.this, bitmap);
            BitmapUtils.recycleBitmap(bitmap);
            showShare(showBitmap,content,path);
        }
    }
    /**
     * Changes only the left drawable of the follow count: the focused icon when true and the
     * collect icon when false.
     */
    private void updateFocusBtn(boolean curStatus) {
        if (curStatus) {
            focusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aquaculture_ic_isfocus,
                    0, 0, 0);
        } else {
            focusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aquaculture_ic_collect,
                    0, 0, 0);
        }
    }

    /**
     * Adds the header before setAdapter, which older ListView versions require. It then reads the
     * intent extras, with a missing id or coordinate giving 0 and a missing name giving null.
     */
    private void init() {
        mInflater = LayoutInflater.from(this);
        reportBean = new HchDetailBean();
        View header = mInflater.inflate(R.layout.activity_river_detail, null);
        listView.addHeaderView(header);
        listView.setHeaderDividersEnabled(false);
        initHeaderView(header);
        list = new ArrayList<>();
        adapter = new HCH_RiverAdapter(list, HCH_RiverDetailActivity.this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        Intent intent = getIntent();
        reportWaterId = intent.getIntExtra(EXTRA_MID,0);
        riverName = intent.getStringExtra("river_name");
        lat =intent.getDoubleExtra("lat",0);
        lon = intent.getDoubleExtra("lon",0);
        mTitleBarView.setTitleMainText(riverName);
    }

    /**
     * Binds the header views and sets up the map. mapView.onCreate runs before getMap, rotation,
     * zoom and scale controls are off, the language follows the app setting, and marker taps come
     * back to this activity.
     */
    private void initHeaderView(View header) {
        emptyLabel = header.findViewById(R.id.empty_label);
        hch_name = header.findViewById(R.id.hch_name);
        tv_state = header.findViewById(R.id.tv_state);
        hch_report = header.findViewById(R.id.hch_report);
        hch_observe = header.findViewById(R.id.hch_observe);
        tv_state = header.findViewById(R.id.tv_state);
        replyContainer = header.findViewById(R.id.reply_container);
        mapView = header.findViewById(R.id.map);
        mapView.onCreate(null);
        aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScaleControlsEnabled(false);
        aMap.setMapLanguage(App.getInstance().getLanguage());
        aMap.setOnMarkerClickListener(this);
        }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.focus:
                if (PreferenceUtil.getLoginStatus(this)) {
                    focusClick();
                } else {
                    startActivity(new Intent(this,QuickLoginActivity.class));
                }
                break;
            case R.id.comment:
                if (PreferenceUtil.getLoginStatus(this)) {
                    MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_COMMENTS");
                    Intent intent=new Intent(this,HCH_RiverCommentActivity.class);
                    intent.putExtra(HCH_RiverCommentActivity.EXTRA_RIVER_NAME,riverName);
                    intent.putExtra(HCH_RiverCommentActivity.EXTRA_RIVER_ID,reportWaterId);
                    startActivity(intent);
                } else  {
                    startActivity(new Intent(this,QuickLoginActivity.class));
                }

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent;
        // The header count is subtracted to turn a list position into an index into list. A header
        // tap gives a negative index and opens nothing.
        int index = position - listView.getHeaderViewsCount();
        if (index >= 0 && list != null && !list.isEmpty()) {
            if (list.get(index).getType() == 1) {
                intent = new Intent(this, HCH_ReportDetailActivity.class);
                intent.putExtra("reportWaterId",list.get(index).getId());
                startActivityForResult(intent, 260);
            }else if (list.get(index).getType() == 2) {
                intent =new Intent(this,HCH_ObserveDetailActivity.class);
                intent.putExtra(EXTRA_MID,list.get(index).getId());
                startActivityForResult(intent,260);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        // The map view needs the pause forwarded to it.
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        getReportDetail(String.valueOf(reportWaterId));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        HCHOADDetailsBean reportListBean = (HCHOADDetailsBean) marker.getObject();
        if (reportListBean == null) {
            return false;
        }
        if (reportListBean.getType() == 1) {
            Intent intent=new Intent(this,HCH_ReportDetailActivity.class);
            intent.putExtra("reportWaterId",String.valueOf(reportListBean.getId()));
            startActivity(intent);
        }else {
            Intent intent=new Intent(this,HCH_ObserveDetailActivity.class);
            intent.putExtra(EXTRA_MID,String.valueOf(reportListBean.getId()));
            startActivity(intent);
        }
        return true;
    }

    /**
     * Saves the bitmap to a cache file for the share board and recycles it once sharing ends with
     * a result, an error or a cancel; onStart does nothing.
     */
    public void showShare(Bitmap bitmap, String content, String url) {
        File file = new File(UmengLoginShare.saveBitmapToCache(mContext, bitmap));
        UmengLoginShare.ShowShareBoard(this,
                file,
                url,
                "蔚蓝地图",
                content,
                2, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        BitmapUtils.recycleBitmap(bitmap);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        BitmapUtils.recycleBitmap(bitmap);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        BitmapUtils.recycleBitmap(bitmap);
                    }
                });
    }

}
