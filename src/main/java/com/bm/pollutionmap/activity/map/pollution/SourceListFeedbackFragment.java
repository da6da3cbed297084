/*
 * Shows a paged list of companies with feedback for one region and search keyword, and opens a
 * company's details when its row is tapped. A change of region or a search fetches page one and
 * replaces the list, while pulling up to load more fetches the next page and appends to it. The
 * fragment's list, the adapter's list and the list view share one collection, so each fetch only
 * has to change that list and notify the adapter. The enclosing panel asks isScrollTop whether the
 * list is at its top before it takes a drag for itself.
 */
package com.bm.pollutionmap.activity.map.pollution;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.model.LatLng;
import com.bm.pollutionmap.activity.BaseFragment;
import com.galbenia.activity.ui.company.CompanyDetailActivity;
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

/**
 * Serves as one tab of the source-list pager; the controller calls setSpace when the tab is shown
 * and isScrollTop while the panel is dragged.
 */
public class SourceListFeedbackFragment extends BaseFragment implements AdapterView.OnItemClickListener, ISourceListWrapper {

    private RefreshLayout mRefreshLayout;
    private ListView mListView;
    private TextView mEmptyText;
    private FeedbackCompanyAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, so the adapter reads whatever the fetch
     * callbacks add to or clear from it.
     */
    private List<CompanyBean> mCompanyList;

    private String spaceId;
    private String searchKeyword = "";
    private String mUserId;
    private int type;

    /**
     * Page numbers start at 1; a refresh resets to 1 and each load-more asks for the page after
     * the last one that succeeded.
     */
    private int pageIndex = 1;
    private final static int PAGE_SIZE = 20;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mUserId = PreferenceUtil.getUserId(getContext());
        // The empty view is inflated separately and is attached to the list only after a fetch
        // returns no rows.
        View convertView = inflater.inflate(R.layout.layout_source_feedback_list, null);
        mRefreshLayout = convertView.findViewById(R.id.refreshLayout);
        mListView = convertView.findViewById(R.id.list_view);
        mEmptyText = (TextView) inflater.inflate(R.layout.empty_layout, null);
        int padding = getResources().getDimensionPixelSize(com.lihang.R.dimen.dp_15);
        mCompanyList = new ArrayList<>();
        mAdapter = new FeedbackCompanyAdapter(getContext(), mCompanyList);
        mAdapter.setPadding(padding);
        mAdapter.setMinHeight(getResources().getDimensionPixelSize(R.dimen.dp_60));
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.line_gray)));
        mListView.setDividerHeight(1);
        mListView.setBackgroundResource(R.drawable.bg_item_with_divider);
        // Only load-more is wired up, so the list grows by pages and a fresh page one is fetched
        // only through setSpace or search.
        setListener();
        return convertView;
    }

    private void setListener() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadFeedbackCompanyList(true);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header views count as list positions, so they are subtracted to get the index into the
        // company list; with one header, position 3 maps to company 2.
        int index = position - mListView.getHeaderViewsCount();
        CompanyBean company = mCompanyList.get(index);
        CompanyDetailActivity.start(getContext(), company.companyId, company.companyName);
    }

    @Override
    public boolean isScrollTop() {
        // An empty list counts as being at the top, so the panel around it may take the drag.
        if (mCompanyList == null || mCompanyList.isEmpty()) {
            return true;
        }

        if (mListView.getFirstVisiblePosition() != 0) {
            return false;
        }

        // With the first row shown, the list is at the top only when that row is not shifted up; a
        // top of -5 px means it has scrolled, and 0 means it has not.
        View topChild = mListView.getChildAt(0);
        return topChild == null || topChild.getTop() >= 0;
    }

    @Override
    public void setSpace(Space space) {
        if (space == null) {
            return;
        }
        // Choosing the region already shown does not fetch again, unless nothing has been loaded
        // for it yet.
        if (space.getId().equals(spaceId) && !mCompanyList.isEmpty()) {
            return;
        }
        spaceId = space.getId();
        loadFeedbackCompanyList(false);
    }

    @Override
    public void search(IndustryFilter mIndustry, String spacId, String keyword, LatLng mCameraCenter, EnterpriseMapFragment.SearchCallback callback) {
        // Only the region id and keyword feed the request; the filter, the map centre and the
        // callback are not used here.
        this.spaceId = spacId;
        this.searchKeyword = keyword;
        loadFeedbackCompanyList(false);
    }

    private void loadFeedbackCompanyList(final boolean loadMore) {
        if (loadMore) {
            // pageIndex is incremented before the request and is rolled back if the request
            // fails. The next load-more then asks for the same page again.
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        showProgress();
        String id = PreferenceUtil.getUserId(getContext());
        // The request is made with the current region, keyword, page size 20 and page index, and
        // passes the user id read from preferences at this moment.
        ApiCompanyUtils.GetFeedBackList(spaceId, "0", PAGE_SIZE, pageIndex, searchKeyword, id, new BaseApi.INetCallback<List<CompanyBean>>() {
            @Override
            public void onSuccess(String sign, List<CompanyBean> datas) {
                mRefreshLayout.finishLoadMore();
                // A first-page result replaces the rows and a load-more result is appended; for
                // example, two load-mores of 20 rows each after a page of 20 give 60 rows.
                if (!loadMore) {
                    mCompanyList.clear();
                }

                mCompanyList.addAll(datas);
                mAdapter.notifyDataSetChanged();
                // The empty view is set only when no rows remain after the merge, so a load-more
                // that returns nothing keeps the rows already shown.
                if (mCompanyList.isEmpty()) {
                    mListView.setEmptyView(mEmptyText);
                } else {
                    mListView.setEmptyView(null);
                }
                cancelProgress();
            }

            @Override
            public void onFail(String sign, String err) {
                if (loadMore) {
                    pageIndex--;
                }
                ToastUtils.show(err);
                mRefreshLayout.finishLoadMore();
                cancelProgress();
            }
        });
    }

    /**
     * Turns each company into a row that shows its name and the part of its added time before the
     * first space.
     */
    class FeedbackCompanyAdapter extends BaseAdapter {

        int padding;
        int minHeight;
        Context context;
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
            // The item id is just the position, because rows are looked up by index and not by any
            // id.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row is reused as it is; the two text views are looked up again on
                // every call.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_feedback_company, null);
            }

            TextView text = (TextView) convertView.findViewById(R.id.tv_name);
            TextView time = convertView.findViewById(R.id.tv_feedback_time);

            CompanyBean company = (CompanyBean) getItem(position);
            text.setText(company.companyName);
            if (!TextUtils.isEmpty(company.addedTime)) {
                // Only the text before the first space is shown, so "A B" shows "A"; a value of
                // spaces only splits into an empty array and is shown as it is.
                String[] times = company.addedTime.split(" ");
                if (times.length > 0) {
                    time.setText(times[0]);
                } else {
                    time.setText(company.addedTime);
                }
            }
            return convertView;

        }
    }

}
