/*
 * Shows a paged list of carbon figures in a map-area panel. setParams stores the query, clears the
 * old rows, resets paging and loads page 1. A load-more gesture increments pageIndex and appends
 * the next page. A page with fewer than 15 rows marks the end of the data, and a failed load rolls
 * the page index back so the same page is asked for again.
 */
package com.bm.pollutionmap.activity.map.carbon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.adapter.CarbonNumberAdapter;
import com.bm.pollutionmap.bean.CarbonNumberBean;
import com.bm.pollutionmap.http.ApiCarbonUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class CarbonNumberController extends MapAreaController {

    private final Context mContext;
    private final BaseFragment fragment;
    private final View rootView;

    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private CarbonNumberAdapter mAdapter;
    private TextView tvAddress;

    private String zhibiaotype;
    private String zhibiao;
    private String year;
    private String typeid;
    /**
     * Always sent as an empty string in every request.
     */
    private final String spacename = "";

    /**
     * One-based index of the last page requested.
     */
    private int pageIndex = 1;

    public CarbonNumberController(Context context, BaseFragment fragment) {
        super(context);
        this.fragment = fragment;
        this.mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.ipe_carbon_list_layout, null);
        // initView must run before initRecyclerView, because the latter uses the RecyclerView
        // found by initView.
        initView();
        initRecyclerView();
    }

    @Override
    public View getView(LayoutInflater inflater) {
        return rootView;
    }

    public void setParams(String zhibiaotype, String zhibiao, String date, String typeid) {
        this.zhibiaotype = zhibiaotype;
        this.zhibiao = zhibiao;
        year = date;
        this.typeid = typeid;
        // The page index and the no-more flag are reset, and rows already in the adapter are
        // cleared, so the new results replace the old ones.
        pageIndex = 1;
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mRefreshLayout.resetNoMoreData();
        // typeid "1" gives the province column label, and any other value gives the city label.
        if (typeid.equals("1")) {
            tvAddress.setText(mContext.getString(R.string.province2));
        } else {
            tvAddress.setText(mContext.getString(R.string.city));
        }
        loadData();
    }

    @Override
    public void onViewCreated(View view) {

    }

    private void initView() {
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        tvAddress = rootView.findViewById(R.id.tv_address_name);

        // Each load-more advances one page. The result is appended, not substituted.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            loadData();
        });
    }

    private void initRecyclerView() {
        mAdapter = new CarbonNumberAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void loadData() {
        // The progress indicator is shown for each request and cancelled in both callbacks.
        fragment.showProgress();
        ApiCarbonUtils.GetLowCarbon_List(zhibiaotype, zhibiao, spacename,year,
                typeid,pageIndex, new BaseV2Api.INetCallback<List<CarbonNumberBean>>() {
            @Override
            public void onSuccess(String sign, List<CarbonNumberBean> data) {
                fragment.cancelProgress();
                if (data != null) {
                    // A page of 14 rows stops further loading, while 15 rows allows another
                    // request. If the last page holds exactly 15 rows, the next request returns 0
                    // rows and then stops.
                    if (data.size() < 15) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                    mAdapter.addData(data);
                }
            }

            @Override
            public void onFail(String sign, String message) {
                fragment.cancelProgress();
                mRefreshLayout.finishLoadMore(false);
                // Undoing the increment makes a retry ask for the page that failed. Page 1 is
                // never decremented below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    @Override
    public void hide() {
        super.hide();
        // Clears the adapter's backing list so the next query starts empty, then notifies the
        // list view of the clear.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
    }
}
