/*
 * Shows a paged list of the companies the current user follows, with pull-down to reload from the
 * first page and pull-up to load the next page of DEFAULT_SIZE items. onCreateView builds the
 * recycler with an adapter over mCompanyList, and onViewCreated reads the "type" argument and
 * loads the first page. Both pull callbacks go through getFocusCompany. A tap asks for the
 * company's state to choose which detail tab to open, and separately marks the company as read,
 * clearing its unread count on success.
 */
package com.bm.pollutionmap.activity.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.galbenia.activity.ui.company.CompanyDetailActivity;
import com.bm.pollutionmap.adapter.CompanyAdapter2;
import com.bm.pollutionmap.bean.CompanyBean;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.ApiUserUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.refresh.PullToRefreshRecyclerView;
import com.galbenia.activity.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UserFocusCompanyFragment2 extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView>, CompanyAdapter2.OnRecyclerViewItemClickListener {
    private PullToRefreshRecyclerView mPullRecyclerView;
    private RecyclerView mRecyclerView;
    CompanyAdapter2 mAdapter;
    String mUserId;
    /**
     * The adapter is built over this same list and is later handed it again through setData, so
     * all edits happen on this one list.
     */
    List<CompanyBean> mCompanyList;
    int type;
    /**
     * One-based page number, recomputed from the list size on each request.
     */
    int pageIndex = 0;
    public final static int DEFAULT_SIZE = 20;
    /**
     * Page most recently added to the list; used to drop a repeated load of the same page.
     */
    private int currentIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The user id is read once, when the view is built, and reused for every later request.
        mUserId = PreferenceUtil.getUserId(getContext());
        mPullRecyclerView = new PullToRefreshRecyclerView(getContext());
        mPullRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRecyclerView.setOnRefreshListener(this);
        mRecyclerView = mPullRecyclerView.getRefreshableView();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mPullRecyclerView.setBackgroundColor(getResources().getColor(R.color.color_white));
        int padding = getResources().getDimensionPixelSize(com.lihang.R.dimen.dp_15);
        mCompanyList = new ArrayList<>();
        mAdapter = new CompanyAdapter2(getContext(), mCompanyList);
        mAdapter.setPadding(padding);
        mAdapter.setMinHeight(getResources().getDimensionPixelSize(R.dimen.dp_60));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        return mPullRecyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bundle.getInt returns 0 when the "type" key is absent, and the type is reused for every
        // request and for marking items read.
        type = getArguments().getInt("type");
        getFocusCompany(false, mUserId, type);
    }

    private void loadFocusCompany(String userId, int type) {
        ApiCompanyUtils.GetCompanyFocusList(userId, type, new BaseApi.INetCallback<List<CompanyBean>>() {
            @Override
            public void onSuccess(String sign, List<CompanyBean> companyBeen) {
                mCompanyList.addAll(companyBeen);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    private void getFocusCompany(final boolean loadMore, String userId, int type) {
        showProgress();
        // Example: with 40 items loaded, a load more asks for page 1 + 40 / 20 = 3; with 45 items
        // the integer division still gives page 3, so the partial last page is requested again.
        pageIndex = 1;
        if (loadMore) {
            pageIndex += mCompanyList.size() / DEFAULT_SIZE;
        }
        ApiUserUtils.GetIndustry_Industry_GZ_Industries_V3(userId, type, pageIndex, DEFAULT_SIZE, new BaseApi.INetCallback<List<CompanyBean>>() {
            @Override
            public void onSuccess(String sign, List<CompanyBean> list) {
                cancelProgress();
                // The pull indicator is stopped in both callbacks so it never stays spinning.
                mPullRecyclerView.onRefreshComplete();
                // A refresh replaces the list; a load more keeps the current items and appends.
                if (!loadMore) {
                    mCompanyList.clear();
                }
                // A repeated load more for the same page is dropped, so a partial page is not
                // appended twice. A refresh sets currentIndex to the first page, so the next load
                // more is accepted.
                if (loadMore && currentIndex != pageIndex) {
                    mCompanyList.addAll(list);
                    currentIndex = pageIndex;
                } else if (!loadMore) {
                    mCompanyList.addAll(list);
                    currentIndex = pageIndex;
                }
                // The adapter is given the same list it was created with.
                mAdapter.setData(mCompanyList);
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                mPullRecyclerView.onRefreshComplete();
                ToastUtils.show(msg);
            }
        });
    }


    private void getCompanyState(final String companyId, final String companyName) {
        final String userId = PreferenceUtil.getUserId(getActivity());
        ApiCompanyUtils.GetCompanyState(userId, companyId, new BaseApi.INetCallback<ApiCompanyUtils.CompanyDetail>() {
            @Override
            public void onSuccess(String sign, ApiCompanyUtils.CompanyDetail detail) {
                String tab = null;
                // Tab priority is record, then online, then feedback; when none apply the tab
                // stays null.
                if (detail.isRecord()) {
                    tab = "TAG_RECORD";
                } else if (detail.isOnline()) {
                    tab = "TAG_GCA";
                } else if (detail.isFeedback()) {
                    tab = "TAG_FEEDBACK";
                }
                // The detail screen opens only after the state request succeeds; on failure
                // nothing opens.
                CompanyDetailActivity.start(mContext, companyId, companyName, tab);
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        getFocusCompany(false, mUserId, type);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        getFocusCompany(true, mUserId, type);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes mCompanyList directly, the list the adapter shows.
        final CompanyBean bean = mCompanyList.get(position);
        getCompanyState(bean.companyId, bean.companyName);
        // Marking read uses the item's id, not its companyId, together with the list type. This
        // request runs independently of the state request above, and its order relative to that
        // one is not fixed.
        ApiCompanyUtils.setCompanyRead(mUserId, bean.id, type, new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                // The unread count is cleared locally only after the server confirms.
                bean.unreadCount = 0;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }
}
