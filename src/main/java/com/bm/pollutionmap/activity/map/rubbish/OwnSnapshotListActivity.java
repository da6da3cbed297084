/*
 * Shows a paged list of one user's housing-estate entries in a city, under a header with that
 * user's avatar, name and count, all taken from the launching Intent. onCreate reads the extras,
 * binds the views and header, sets up the RecyclerView, requests page 1 and only then attaches the
 * listeners. loadData sends the shared pageIndex to ApiMapUtils, and its callback either replaces
 * or appends adapter data depending on that index. The load-more listener advances pageIndex, and
 * tapping an entry opens HousReportListActivity for that entry.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.adapter.OwnSnapshotListAdapter;
import com.bm.pollutionmap.bean.OwnSnapshotBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 *  垃圾分类个人小区列表
 *
 */
public class OwnSnapshotListActivity extends BaseActivity implements View.OnClickListener {

    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private OwnSnapshotListAdapter mAdapter;
    /**
     * One-based page number shared by loadData, its callback and the load-more listener; the
     * callback reads it when the reply arrives to choose between replacing and appending.
     */
    private int pageIndex = 1;

    /**
     * Copied from the launching Intent's extras; each stays null when its extra is absent, and
     * number comes from the "num" key.
     */
    private String cityId;
    private String userId;
    private String userHead;
    private String userName;
    private String number;

    private ImageView imgHead;
    private TextView tvUserName;
    private TextView tvNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this, R.color.weather_add_city);
        setContentView(R.layout.ipe_own_snapshot_list_layout);
        // Must run before initView, because refreshTopView inside initView already displays these
        // extras.
        initData(getIntent());
        initView();
        initTitle();
        initRecyclerView();
        // The first request for page 1 goes out before the load-more listener is attached in
        // setListener.
        loadData();
        setListener();
    }

    private void initData(Intent intent) {
        if(null != intent) {
            cityId = intent.getStringExtra("cityId");
            userId = intent.getStringExtra("userId");
            userHead = intent.getStringExtra("userHead");
            userName = intent.getStringExtra("userName");
            number = intent.getStringExtra("num");
        }
    }
    
    private void initView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        imgHead = (ImageView) findViewById(R.id.img_head);
        tvUserName = (TextView) findViewById(R.id.tv_username);
        tvNum = (TextView) findViewById(R.id.tv_num);
        
        refreshTopView();
    }
    
    private void refreshTopView() {
        ImageLoadManager.getInstance().displayHeadImage(mContext,userHead,imgHead);
        tvUserName.setText(userName);
        // String concatenation turns a null number into the text "null " rather than throwing.
        tvNum.setText(number + " ");
    }

    private void initTitle() {
        TextView tvTitle = (TextView) findViewById(com.mibelix.common.R.id.tv_title);
        tvTitle.setText(getString(R.string.lighten_house));
    }

    private void initRecyclerView() {
        mAdapter = new OwnSnapshotListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void loadData() {
        showProgress();
        // pageIndex is passed as it stands at call time, so the load-more listener must change it
        // before calling loadData.
        ApiMapUtils.Garbage_PaiHang_UserXiaoQu(userId, cityId, pageIndex, new BaseV2Api.INetCallback<List<OwnSnapshotBean>>() {
            @Override
            public void onSuccess(String sign, List<OwnSnapshotBean> ownSnapshotBeans) {
                cancelProgress();
                // Page 1 replaces the whole list and ends the refresh animation; its size is never
                // checked against the page length.
                if (pageIndex == 1) {
                    mRefreshLayout.finishRefresh();
                    mAdapter.setNewData(ownSnapshotBeans);
                } else {
                    // A later page shorter than 20 items is taken as the last one: 13 items ends
                    // load-more with no more data, while exactly 20 leaves load-more enabled for
                    // another request.
                    if (ownSnapshotBeans.size() < 20) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                    mAdapter.addData(ownSnapshotBeans);
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                // On failure the progress dialog is hidden and a pending load-more is finished as
                // failed and its page stepped back; the refresh state is not finished here.
                cancelProgress();
                if (pageIndex > 1) {
                    pageIndex--;
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    private void setListener() {
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number is bumped before the request; a failed load-more steps it back in
            // onFail, so the next attempt asks for the same page again.
            pageIndex++;
            loadData();
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            OwnSnapshotBean item = (OwnSnapshotBean) adapter.getItem(position);
            Intent intent = new Intent(mContext, HousReportListActivity.class);
            Bundle bundle = new Bundle();
            // The entry id arrives as a string and is parsed here, so a non-numeric id throws
            // NumberFormatException; the area id is passed as the string "0".
            bundle.putInt("id",Integer.parseInt(item.getId()));
            bundle.putString("areaid","0");
            bundle.putString("cityName",item.getCityName());
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the left title button is registered with this listener, and it closes the screen.
        if (id == R.id.ibtn_left) {
            finish();
        }
    }

}
