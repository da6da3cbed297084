/*
 * Shows a brand's news history as a paged RecyclerView list. The brand id comes from the
 * "mBrandId" argument in onCreate. onCreateView binds the layout, sets up the adapter and requests
 * the first page with no RefreshLayout. loadData sends the brand id and the current pageIndex, and
 * each success appends the returned entries to the adapter and advances the page.
 */
package com.bm.pollutionmap.activity.more.green;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.bean.BrandDynamicBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.green.GetBrandHistoryNewsV1Api;
import com.galbenia.activity.adapter.HistoryDynamicAdapter;
import com.galbenia.activity.databinding.LayoutHistoryDynamicBinding;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * @Description: 历史动态
 */
public class HistoryDynamicFragment extends BaseFragment {
    private LayoutHistoryDynamicBinding mBinding;
    private HistoryDynamicAdapter mHistoryDynamicAdapter;
    private String mBrandId;
    /**
     * Sent with the request, starting at page 1, and advanced after each successful load, so the
     * next load asks for the following page.
     */
    private int pageIndex = 1;
    private boolean refresh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        initData(arguments);
    }

    /**
     * With no arguments, mBrandId stays null and is passed to the request unchanged.
     */
    private void initData(Bundle arguments) {
        if (arguments != null) {
            mBrandId = arguments.getString("mBrandId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = LayoutHistoryDynamicBinding.inflate(inflater, container, false);
        initRecycleView();
        loadData(null);
        return mBinding.getRoot();
    }

    private void initRecycleView() {
        mHistoryDynamicAdapter = new HistoryDynamicAdapter();
        mBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.list.setAdapter(mHistoryDynamicAdapter);
    }

    /**
     * Callers that drive load-more pass their RefreshLayout so it can be finished. The initial
     * call passes null, so only the list is updated.
     */
    public void loadData(RefreshLayout refreshLayout) {
        GetBrandHistoryNewsV1Api getBrandHistoryNewsApi = new GetBrandHistoryNewsV1Api(mBrandId, pageIndex);
        getBrandHistoryNewsApi.setCallback(new BaseApi.INetCallback<List<BrandDynamicBean>>() {
            @Override
            public void onSuccess(String sign, List<BrandDynamicBean> brandDynamicBeans) {
                if (refreshLayout != null) {
                    // A page of fewer than 5 entries is taken as the last one: for example, 3
                    // entries mark the end of the data, while 5 or more leave load-more enabled.
                    if (brandDynamicBeans.size() < 5){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else{
                        refreshLayout.finishLoadMore();
                    }
                }
                mHistoryDynamicAdapter.addData(brandDynamicBeans);
                // Incremented only on success, so after a failure the next call asks for the same
                // page again.
                pageIndex++;
            }

            @Override
            public void onFail(String sign, String msg) {
                // On failure a toast is shown and any given RefreshLayout is finished as failed.
                ToastUtils.show(msg);
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
        getBrandHistoryNewsApi.execute();
    }

}
