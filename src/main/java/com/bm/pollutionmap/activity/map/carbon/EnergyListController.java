/*
 * Shows a paged list of energy records for one indicator and year in a RecyclerView with a
 * load-more footer. setParams resets to page 1, clears the adapter and fetches the first page.
 * Each load-more increments pageIndex and fetches the next page, and the results are appended. A
 * page with fewer than 15 items marks the end. spacename stays empty for every request, and the
 * view is built once in the constructor.
 */
package com.bm.pollutionmap.activity.map.carbon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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

public class EnergyListController extends MapAreaController {

    private final BaseFragment fragment;
    private final Context mContext;
    private final View rootView;
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private CarbonNumberAdapter mAdapter;
    private String zhibiao;
    private String year;
    private final String spacename = "";
    /**
     * Page numbers start at 1; the load-more listener increments this value and a failed load
     * decrements it again.
     */
    private int pageIndex = 1;
    private TextView tvAddress;

    public EnergyListController(Context context, BaseFragment fragment) {
        super(context);
        this.fragment = fragment;
        this.mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.ipe_carbon_list_layout, null);
        initView();
        initRecyclerView();
    }

    @Override
    public View getView(LayoutInflater inflater) {
        return rootView;
    }

    /**
     * Nothing is fetched until this is called, because the constructor only builds the views.
     */
    public void setParams(String zhibiao, String year) {
        this.zhibiao = zhibiao;
        this.year = year;
        // Resetting the no-more-data state lets load-more work again for the new indicator and
        // year. Adapter data is cleared here, so the new results replace the old ones.
        pageIndex = 1;
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mRefreshLayout.resetNoMoreData();
        loadData();
    }


    private void initView() {
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        tvAddress = rootView.findViewById(R.id.tv_address_name);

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
        // Every request shows the progress indicator, and both callbacks close it.
        fragment.showProgress();
        ApiCarbonUtils.GetLowCarbon_Energy_FenYe(zhibiao, spacename, year, pageIndex, new BaseV2Api.INetCallback<List<CarbonNumberBean>>() {
            @Override
            public void onSuccess(String sign, List<CarbonNumberBean> data) {
                fragment.cancelProgress();
                if (data != null) {
                    // Fewer than 15 rows means the last page: a page of 12 disables further
                    // load-more, while a full page of 15 keeps it on.
                    if (data.size() < 15) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                    mAdapter.addData(data);
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                // On failure the progress indicator is closed, the load-more state is finished,
                // and the incremented page index is rolled back.
                fragment.cancelProgress();
                // Page 1 is never decremented, so a retry after a failed first load still requests
                // page 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mRefreshLayout.finishLoadMore(false);
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void hide() {
        // pageIndex is kept as it is; the next setParams resets it to 1.
        super.hide();
        // Clearing the backing list and notifying the adapter removes the rows shown.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
    }
}
