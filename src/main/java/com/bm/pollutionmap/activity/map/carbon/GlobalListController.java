/*
 * Shows a paged country list for one indicator and year in a RecyclerView with load-more paging.
 * setParams resets paging to page 1, empties the adapter and starts the first request; each
 * load-more gesture asks for the next page. A page shorter than 15 rows marks the end, and a
 * failed page is rolled back so the next gesture asks for it again. hide empties the list.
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
import com.bm.pollutionmap.adapter.GlobalListAdapter;
import com.bm.pollutionmap.bean.GlobalListBean;
import com.bm.pollutionmap.http.ApiCarbonUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class GlobalListController extends MapAreaController {

    private final Context mContext;
    private final BaseFragment fragment;
    private final View rootView;
    private RefreshLayout mRefreshLayout;
    private TextView tvAddress;
    private RecyclerView mRecyclerView;

    private GlobalListAdapter mAdapter;

    /**
     * One-based page number sent with each request; load-more raises it and a failed page lowers
     * it again.
     */
    private int pageIndex = 1;
    private String zhibiaoId;
    private String year;

    public GlobalListController(Context context, BaseFragment fragment) {
        super(context);
        this.fragment = fragment;
        mContext = context;
        // The layout is inflated once here, so getView always returns the same root.
        rootView = LayoutInflater.from(context).inflate(R.layout.ipe_carbon_list_layout, null);
        initView();
        initRecyclerView();
    }

    /**
     * Restarts paging from the first page. Rows already in the adapter are cleared, so the new
     * results replace the old ones.
     */
    public void setParams(String id, String year) {
        this.zhibiaoId = id;
        this.year = year;
        this.pageIndex = 1;
        // Clearing before loadData stops page-1 rows being appended after the old results, and
        // resetNoMoreData re-enables load-more after a prior last page.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mRefreshLayout.resetNoMoreData();
        loadData();
    }

    @Override
    public void onViewCreated(View contentView) {

    }

    @Override
    public View getView(LayoutInflater inflater) {
        return rootView;
    }

    private void initView() {
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        mRecyclerView = rootView.findViewById(R.id.recyclerView);

        tvAddress = rootView.findViewById(R.id.tv_address_name);
        tvAddress.setText(R.string.country);

        // The page number is raised before the request, so onFail can undo it.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            loadData();
        });
    }

    private void initRecyclerView() {
        mAdapter = new GlobalListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void loadData() {
        fragment.showProgress();
        ApiCarbonUtils.GetLowCarbon_Global_List("0", zhibiaoId, year, "", pageIndex, new BaseV2Api.INetCallback<List<GlobalListBean>>() {
            @Override
            public void onSuccess(String sign, List<GlobalListBean> result) {
                fragment.cancelProgress();
                if (result != null) {
                    // Fewer than 15 rows marks the last page: 15 rows allows another load-more, 7
                    // rows stops it.
                    if (result.size() < 15) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                    mAdapter.addData(result);
                }
            }

            @Override
            public void onFail(String sign, String desc) {
                fragment.cancelProgress();
                // Example: if page 3 fails, pageIndex goes back to 2, so the next load-more asks
                // for page 3 again; page 1 is never lowered to 0.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mRefreshLayout.finishLoadMore(false);
            }
        });
    }


    @Override
    public void hide() {
        // Search parameters and pageIndex are kept; only the rows go, so the next setParams starts
        // clean.
        super.hide();
        // Clears the backing list and notifies the adapter, so the RecyclerView drops the old rows.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
    }
}
