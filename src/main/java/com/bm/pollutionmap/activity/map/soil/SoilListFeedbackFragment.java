/*
 * Shows a paged list of companies with soil feedback and opens a company's detail screen when a
 * row is tapped. The host calls setSpace or search, and both reload from page 1 with the current
 * space id and keyword. Pulling up in the refresh layout fetches the next page and appends it.
 * mCompanyList is the same list object the adapter reads, so each response is written into it and
 * then the adapter is notified. isScrollTop tells a containing panel whether the list sits at its
 * top.
 */
package com.bm.pollutionmap.activity.map.soil;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.bm.pollutionmap.activity.BaseFragment;
import com.galbenia.activity.ui.company.CompanyDetailActivity;
import com.bm.pollutionmap.activity.map.pollution.ISourceListWrapper;
import com.bm.pollutionmap.bean.CompanyBean;
import com.bm.pollutionmap.bean.IndustryFilter;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.map.enterprise.EnterpriseMapFragment;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SoilListFeedbackFragment extends BaseFragment implements AdapterView.OnItemClickListener, ISourceListWrapper {

    private ListView mListView;
    private RefreshLayout mRefreshLayout;

    /**
     * Rows requested per page; sent with every request.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Page numbers start at 1. A fresh load resets this to 1 and a load-more raises it by one
     * before the request is sent.
     */
    private int pageIndex = 1;

    private FeedbackCompanyAdapter mAdapter;
    /**
     * The adapter gets this same instance, so clearing or adding here followed by
     * notifyDataSetChanged is what the ListView shows.
     */
    private List<CompanyBean> mCompanyList;
    private TextView mEmptyText;

    private String mUserId;

    private int type;
    private String spaceId;

    /**
     * Only search changes this, and setSpace does not reset it, so a later space change still
     * filters by the last keyword.
     */
    private String searchKeyword = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mUserId = PreferenceUtil.getUserId(getContext());
        View view = inflater.inflate(R.layout.layout_source_feedback_list, null);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        mListView = (ListView) view.findViewById(R.id.list_view);

        // Inflated without a parent and attached only as the ListView's empty view when a response
        // leaves the list empty.
        mEmptyText = (TextView) inflater.inflate(R.layout.empty_layout, null);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_15);

        mCompanyList = new ArrayList<>();
        mAdapter = new FeedbackCompanyAdapter(getContext(), mCompanyList);
        mAdapter.setPadding(padding);
        mAdapter.setMinHeight(getResources().getDimensionPixelSize(R.dimen.dp_60));
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.line_gray)));
        // The divider is one pixel high, whatever the screen density.
        mListView.setDividerHeight(1);
        mListView.setBackgroundResource(R.drawable.bg_item_with_divider);

        setListener();
        return view;
    }

    /**
     * Each row shows the company name and the part of addedTime before the first space.
     */
    class FeedbackCompanyAdapter extends BaseAdapter {

        Context context;
        int padding;
        int minHeight;
        List<CompanyBean> mCompanyList;

        public FeedbackCompanyAdapter(Context context, List<CompanyBean> list) {
            this.context = context;
            this.mCompanyList = list;
        }

        public void setPadding(int padding) {
            this.padding = padding;
        }

        public void setMinHeight(int minHeight) {
            this.minHeight = minHeight;
        }

        @Override
        public int getCount() {
            return mCompanyList.size();
        }

        @Override
        public Object getItem(int position) {
            return mCompanyList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, but its text views are looked up again on every call.
            if (convertView == null)
                convertView = LayoutInflater.from(context).inflate(R.layout.item_feedback_company, null);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tvTime = (TextView) convertView.findViewById(R.id.tv_feedback_time);
            CompanyBean bean = mCompanyList.get(position);
            tvName.setText(bean.companyName);
            // With addedTime "A B", the split gives ["A", "B"] and only "A" is shown.
            if (!TextUtils.isEmpty(bean.addedTime)) {
                String[] times = bean.addedTime.split(" ");
                // The array is empty only when addedTime is made up of spaces alone, because split
                // drops trailing empty strings; the raw value is then shown.
                if (times.length > 0) {
                    tvTime.setText(times[0]);
                } else {
                    tvTime.setText(bean.addedTime);
                }
            }
            return convertView;
        }
    }


    private void setListener() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pulling up loads the next page and appends it to the rows already shown.
                loadFeedbackCompanyList(true);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Turns a ListView position into an index into mCompanyList. No header is added here, so
        // the count is 0 and the position is unchanged.
        position -= mListView.getHeaderViewsCount();
        CompanyBean bean = mCompanyList.get(position);
        CompanyDetailActivity.start(getContext(), bean.companyId, bean.companyName);
    }


    @Override
    public boolean isScrollTop() {
        // An empty list counts as being at the top, so the panel is never told the list is
        // scrolled.
        if (mCompanyList == null || mCompanyList.isEmpty()) {
            return true;
        }
        //判断第一个item是否完全显示以及滚动条顶部没有滚动位置
        if (mListView.getFirstVisiblePosition() != 0) {
            return false;
        }
        View view = mListView.getChildAt(0);
        //判断第一个条目是否完全显示
        return view == null || view.getTop() >= 0;
    }

    @Override
    public void setSpace(Space space) {
        if (space == null) {
            return;
        }
        // The same space with rows already loaded causes no request. A new id, or an empty list,
        // reloads from page 1.
        if (space.getId().equals(spaceId) && !mCompanyList.isEmpty()) {
            return;
        }
        spaceId = space.getId();
        loadFeedbackCompanyList(false);
    }

    @Override
    public void search(IndustryFilter mIndustry, String cityId, String searchKey, LatLng cityLagLng, EnterpriseMapFragment.SearchCallback searchCallback) {
        // The city id is used as the space id and the keyword is replaced. The filter, coordinates
        // and callback are ignored.
        spaceId = cityId;
        searchKeyword = searchKey;
        loadFeedbackCompanyList(false);
    }

    /**
     * Load-more appends and keeps the list; any other load clears it in onSuccess. On failure
     * after load-more, pageIndex is stepped back, so the next load-more asks for that page again.
     */
    private void loadFeedbackCompanyList(final boolean isLoadMore) {
        if (isLoadMore)
            pageIndex++;
        else
            pageIndex = 1;
        showProgress();
        String userId = PreferenceUtil.getUserId(getContext());
        // The request carries the space id, a fixed "0", the page size, the page index, the
        // keyword and the user id, which is read fresh on every call.
        ApiCompanyUtils.GetSoilFeedBackList(spaceId, "0", PAGE_SIZE, pageIndex, searchKeyword, userId, new BaseApi.INetCallback<List<CompanyBean>>() {
            @Override
            public void onSuccess(String tag, List<CompanyBean> companyBeen) {
                mRefreshLayout.finishLoadMore();
                if (!isLoadMore) {
                    // Rows are cleared when the response arrives, not when the request is sent, so
                    // the old rows stay visible while a fresh load runs.
                    mCompanyList.clear();
                }

                mCompanyList.addAll(companyBeen);
                mAdapter.notifyDataSetChanged();

                // The empty view is attached only when no rows remain after merging, and detached
                // otherwise.
                if (mCompanyList.isEmpty()) {
                    mListView.setEmptyView(mEmptyText);
                } else {
                    mListView.setEmptyView(null);
                }
                cancelProgress();
            }

            @Override
            public void onFail(String tag, String msg) {
                if (isLoadMore)
                    pageIndex--;
                ToastUtils.show(msg);
                mRefreshLayout.finishLoadMore();
                cancelProgress();
            }
        });
    }
}
