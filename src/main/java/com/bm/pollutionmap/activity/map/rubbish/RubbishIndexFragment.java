/*
 * Shows a paged list of garbage score entries, with load-more paging and rows that expand one at a
 * time. onCreateView wires the views, adapter and listeners, then loads page 1. Each load-more
 * raises pageIndex and appends the next page. The click handler flips each bean's show flag and
 * rebinds the row, and current records which row was opened last.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.adapter.RubbishIndexAdapter;
import com.bm.pollutionmap.bean.RubbishIndexBean;
import com.bm.pollutionmap.http.ApiRubbishUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class RubbishIndexFragment extends BaseFragment {

    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private RubbishIndexAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private int pageIndex = 1;
    /**
     * -1 means no row has been clicked yet; otherwise it is the adapter position of the last
     * clicked row.
     */
    private int current = -1;//当前点击的item

    public static RubbishIndexFragment newInstance() {
        RubbishIndexFragment indexFragment = new RubbishIndexFragment();
        return indexFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.ipe_rubbish_index_fgt_layout, null);
        initView(view);
        initRecyclerView();
        setListener();
        loadData();
        return view;
    }

    private void initView(View view) {
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
    }

    private void initRecyclerView() {
        mAdapter = new RubbishIndexAdapter();
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request and is not lowered when the request
                // fails.
                pageIndex++;
                loadData();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RubbishIndexBean item = (RubbishIndexBean) adapter.getItem(position);
                // Clicking the same row toggles it; clicking another collapses the previous one
                // and expands the new one. Example: with current 2, clicking row 5 expands 5,
                // collapses 2, refreshes both, and sets current to 5.
                if (current == position) {
                    //取反
                    item.setShow(!item.isShow());
                } else if (current != -1) {
                    // current still indexes the same row here because pages are only appended with
                    // addData, never removed.
                    RubbishIndexBean item1 = (RubbishIndexBean) adapter.getItem(current);
                    // 当前的展开
                    item.setShow(true);
                    //之前的收起
                    item1.setShow(false);
                    mAdapter.notifyItemChanged(current);
                } else {
                    item.setShow(true);
                }
                mAdapter.notifyItemChanged(position);
                current = position;
                // Brings the clicked row to the top of the viewport before stack-from-end is
                // turned on.
                mLinearLayoutManager.scrollToPositionWithOffset(position, 0);
                mLinearLayoutManager.setStackFromEnd(true);
            }
        });
    }


    private void loadData() {
        showProgress();
        ApiRubbishUtils.Garbage_Score_List("0", "", pageIndex, new BaseV2Api.INetCallback<List<RubbishIndexBean>>() {
            @Override
            public void onSuccess(String sign, List<RubbishIndexBean> rubbishIndexBeans) {
                cancelProgress();
                if (rubbishIndexBeans != null) {
                    // A page with fewer than 15 items, including an empty one, is taken as the
                    // last page and disables further load-more; 15 or more keeps it enabled.
                    if (rubbishIndexBeans.size() < 15) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                    mAdapter.addData(rubbishIndexBeans);
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                // Ends the load-more animation as unsuccessful and shows the server message.
                mRefreshLayout.finishLoadMore(false);
                ToastUtils.show(msg);
            }
        });
    }
}
