/*
 * Shows a paged monthly ranking of garbage-snapshot users for one city, with load-more, city
 * selection, sharing and item drill-down. The city comes from the saved local city, from the city
 * picker result, or from a nationwide entry with id "0". loadData requests 20 items per page for
 * space's id, and indexPage, isre and the refresh layout's no-more-data state must stay in step:
 * load-more advances the page, a failure rolls it back, and picking a new city resets all three
 * before reloading. Tapping a row opens that user's snapshot list, and the share button captures
 * the header view as a bitmap.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.adapter.SnapshotRankingAdapter;
import com.bm.pollutionmap.bean.GarbagePaiHangBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galbenia.activity.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看垃圾快拍排行榜，选择城市
 * */
public class SnapshotRankingActivity extends BaseActivity implements View.OnClickListener {

    private TextView rubbishRanking;
    private RecyclerView recyclerView;
    private SnapshotRankingAdapter adapter;
    private RefreshLayout mRefreshLayout;
    /**
     * 1-based page number sent with each request. Load-more raises it before the request runs.
     */
    private int indexPage = 1;
    private TextView select_city;
    private View rlt_top;

    /**
     * Current city filter. Its id is sent to the ranking request and passed on to the adapter and
     * to detail screens.
     */
    private Space space;
    /**
     * Set once the empty-result fallback to nationwide has run, so an empty nationwide result
     * cannot trigger it again. It is reset when a new city is picked.
     */
    private boolean isre = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBar(this, false, true);
        setContentView(R.layout.ipe_snapshot_ranking_layout);
        initView();
        initRecyclerView();
        initTitle();
        addCountry();
        loadData();
        setListener();
    }

    /**
     * Picks the initial city from the saved local city, which is shown unless its coordinates
     * exactly match the fixed pair below, in which case the nationwide entry is used instead.
     */
    private void addCountry() {
        space = PreferenceUtil.getLocalCity(this);
        if (space != null) {
            // Exact double equality, so only a stored location with exactly these values switches
            // to nationwide.
            if (space.getLatitude()==39.90403 && space.getLongitude()==116.407525) {
                addAllCountry();
            } else {
                String name = space.getName();
                // replace removes every occurrence of 市, not only a trailing one, before the name
                // is displayed.
                if (name.contains("市")) {
                    name = name.replace("市", "");
                }
                select_city.setText(name);
            }
        }
    }

    private void addAllCountry() {
        // Builds the nationwide entry in place of a real city. Its id "0" is what the request and
        // the adapter receive.
        space = new Space();
        space.setId("0");
        space.setName(getString(R.string.all_country));
        space.setSortLetters("*");
        select_city.setText(getString(R.string.all_country));
    }

    private void initView() {
        rubbishRanking = findViewById(R.id.tv_title);
        rlt_top = findViewById(R.id.all);
        findViewById(R.id.id_select_city_linear).setOnClickListener(this);
        select_city = findViewById(R.id.id_select_city);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SnapshotRankingAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void initTitle() {
        // Provisional title from the device's current month. Page 1 may replace it with the month
        // taken from the server's DT field.
        int month = DateUtils.getCurrentMonth();
        rubbishRanking.setText(String.format(getString(R.string.rubbish_ranking), month));
    }

    private void loadData() {
        // The page number and the page size of 20 are sent as strings. The callback tells a
        // refresh from a load-more only through indexPage.
        ApiMapUtils.getWet_Garbage_PaiHang(indexPage + "", "20", space.getId(),
                new BaseV2Api.INetCallback<GarbagePaiHangBean>() {
                    @Override
                    public void onSuccess(String message, GarbagePaiHangBean bean) {
                        if (bean == null) {
                            return;
                        }
                        List<GarbagePaiHangBean.GarbagePaiHangBeanItem> item = bean.getItem();
                        // A page answered without its list counts as an empty page.
                        if (item == null) item = new ArrayList<>();
                        // An empty first result for a city falls back once to nationwide and
                        // reloads. An empty later page just ends load-more.
                        if (item.size() == 0) {
                            if (indexPage > 1) {
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else if (!isre) {
                                addAllCountry();
                                loadData();
                                isre = true;
                            }
                            return;
                        }
                        // Only the first page updates the title and replaces the adapter data.
                        // Later pages are appended.
                        if (indexPage == 1) {
                            if (!TextUtils.isEmpty(bean.getDT())) {
                                int month = DateUtils.getCurrentMonth(bean.getDT());
                                rubbishRanking.setText(String.format(getString(R.string.rubbish_ranking), month));
                            }
                            // A page shorter than 20 items is treated as the last one, so
                            // load-more is disabled from then on.
                            if (item.size() < 20) mRefreshLayout.finishRefreshWithNoMoreData();
                            else mRefreshLayout.finishRefresh();
                            // Set before the data so the adapter binds these rows against the city
                            // they were loaded for.
                            adapter.setCityId(space.getId());
                            adapter.setNewData(item);
                        } else {
                            if (item.size() < 20) mRefreshLayout.finishLoadMoreWithNoMoreData();
                            else mRefreshLayout.finishLoadMore();
                            adapter.setCityId(space.getId());
                            adapter.addData(item);
                        }
                    }

                    @Override
                    public void onFail(String t, String message) {
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again. The false argument marks the indicator as failed.
                        if (indexPage > 1) {
                            indexPage--;
                            mRefreshLayout.finishLoadMore(false);
                        } else {
                            mRefreshLayout.finishRefresh(false);
                        }
                    }
                });
    }


    private void setListener() {
        findViewById(R.id.img_left).setOnClickListener(this);
        findViewById(R.id.img_share).setOnClickListener(this);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. A failed request rolls it back in
                // onFail and finishes the indicator.
                indexPage++;
                loadData();
            }
        });

        // Sends the tapped user's id, avatar, name and count to the personal snapshot list, scoped
        // to the current city.
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GarbagePaiHangBean.GarbagePaiHangBeanItem item = (GarbagePaiHangBean.GarbagePaiHangBeanItem) adapter.getItem(position);
                Intent intent = new Intent(mContext, OwnSnapshotListActivity.class);
                intent.putExtra("userId", item.getId());
                intent.putExtra("userHead", item.getImgUrl());
                intent.putExtra("userName", item.getName());
                intent.putExtra("cityId", space.getId());
                intent.putExtra("num",item.getNum());
                startActivity(intent);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_select_city_linear:
                // The same request code is checked in onActivityResult to recognise the picker's
                // result.
                startActivityForResult(new Intent(this, SnapshotSelectSpaceActivity.class), 0x1111);
                break;
            case R.id.img_left:
                finish();
                break;
            case R.id.img_share:
                onShareRubbishRanking();
                break;
        }

    }

    //分享排行榜截图
    private void onShareRubbishRanking() {
        // Captures the header area as a bitmap and shares it. If the capture returns null, nothing
        // is shown.
        Bitmap viewBitmap = BitmapUtils.getViewBitmap(rlt_top);
        if (null != viewBitmap) {
            UmengLoginShare.ShowShareBoard(this, UmengLoginShare.addShareBottomBitmap(this, viewBitmap), "", "", "", 1, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // data is read only when the picker returns RESULT_OK under this request code.
        if(resultCode == Activity.RESULT_OK &&requestCode ==0x1111 ){
            space= (Space) data.getSerializableExtra("space");
            if(space!=null){
                select_city.setText(space.getName());
                // Starting over for the new city: clears the no-more-data state, returns to page 1
                // and re-arms the one-time nationwide fallback.
                mRefreshLayout.resetNoMoreData();
                indexPage=1;
                isre=false;
                loadData();
            }
        }

        // Called for every result, not only the picker's, so the sharing library still receives
        // its own callbacks.
        UmengLoginShare.onActivityResult(SnapshotRankingActivity.this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the sharing library's hold on this activity when it is destroyed.
        UmengLoginShare.release(SnapshotRankingActivity.this);
    }

}
