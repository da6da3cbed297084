/*
 * Shows a paged list of feedback companies for one space and search keyword. setSpace and search
 * reload from page 1, and the refresh layout's load-more listener requests the next page.
 * pageIndex is moved before each request and moved back if a next-page request fails. Results
 * replace or extend mCompanyList, the same list the adapter reads. Tapping a row opens
 * CompanyDetailActivity for that company.
 */
package com.galbenia.activity.ui.map.enterprise;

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
import com.bm.pollutionmap.activity.map.pollution.ISourceListWrapper;
import com.bm.pollutionmap.bean.CompanyBean;
import com.bm.pollutionmap.bean.IndustryFilter;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.company.CompanyDetailActivity;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈企业列表
 *
 */
public class SourceListFeedbackFragment extends BaseFragment implements AdapterView.OnItemClickListener, ISourceListWrapper {
    /**
     * Page size sent with every list request.
     */
    private static final int PAGE_SIZE = 20;
    private ListView mListView;
    private TextView mEmptyText;
    private RefreshLayout mRefreshLayout;


    private int type;
    private List<CompanyBean> mCompanyList;
    private FeedbackCompanyAdapter mAdapter;
    private String mUserId;

    /**
     * Both values are sent with every request; the keyword starts empty and is changed only by
     * search.
     */
    private String spaceId, searchKeyword = "";
    /**
     * Page number of the most recent request, starting at 1.
     */
    private int pageIndex = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mUserId = PreferenceUtil.getUserId(getContext());

        View root = inflater.inflate(R.layout.fragment_feedback_enterprise_list, null);
        mRefreshLayout = (RefreshLayout) root.findViewById(R.id.enterprise_list_page);

        mListView = root.findViewById(R.id.enterprise_list_listview);
        // This separate view becomes the list's empty view only after a load leaves no rows.
        mEmptyText = (TextView) inflater.inflate(R.layout.view_empty, null);
        int leftPadding = getResources().getDimensionPixelSize(R.dimen.location_left_padding);

        // The adapter is given this same list object, so loads change it in place and then call
        // notifyDataSetChanged.
        mCompanyList = new ArrayList<>();
        mAdapter = new FeedbackCompanyAdapter(getContext(), mCompanyList);
        mAdapter.setHorizontalPadding(leftPadding);
        mAdapter.setVerticalPadding(getResources().getDimensionPixelSize(R.dimen.location_vertical_padding));
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.list_divider)));
        mListView.setDividerHeight(1);
        mListView.setBackgroundResource(R.drawable.white_with_round_corners_bg);

        setListener();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setSpace(Space space) {
        // Returns without loading when space is null, or when the same space is already loaded and
        // has rows. Example: space "5" already showing 20 rows returns at once, but space "5" with
        // an empty list loads again.
        if(space == null || (space.getId().equals(spaceId) && !mCompanyList.isEmpty())){
            return;
        }
        spaceId = space.getId();
        loadFeedbackCompanyList(false);
    }

    /**
     * Reports the list as at the top when it is empty, has no child views, or shows position 0
     * with its first child's top at or below the list's top edge.
     */
    @Override
    public boolean isScrollTop() {
        if (mCompanyList == null || mCompanyList.isEmpty()) {
            return true;
        }
        if (mListView.getFirstVisiblePosition() != 0) {
            return false;
        }
        View listTopChild = mListView.getChildAt(0);
        if (listTopChild == null) {
            return true;
        }
        return listTopChild.getTop() >= 0;
    }

    @Override
    public void search(IndustryFilter filter, String spaceId, String keyword, LatLng location, EnterpriseMapFragment.SearchCallback callback) {
        // Only the space id and keyword are used here; the list reloads from page 1 with them.
        this.spaceId = spaceId;
        searchKeyword = keyword;
        loadFeedbackCompanyList(false);
    }


    private void setListener() {

        // Pull-up load-more appends the next page to the current rows.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener () {
            @Override
            public void onLoadMore (RefreshLayout bRefreshLayout) {
                loadFeedbackCompanyList(true);
            }
        });
    }

    /**
     * 加载反馈企业列表，nextPage 为 true 时追加下一页，否则从第一页重新加载
     *
     * @param nextPage 是否加载下一页
     */
    private void loadFeedbackCompanyList(boolean nextPage) {
        // Example: at page 2 a load-more sets 3 before the request; if it fails, onFail sets it
        // back to 2, so the next attempt asks for page 3 again. A reload always starts at 1.
        if (nextPage) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        showProgress();
        String userId = PreferenceUtil.getUserId(getContext());
        ApiCompanyUtils.getFeedbackCompanyList(spaceId, "0", PAGE_SIZE, pageIndex, searchKeyword,
                userId, new BaseApi.INetCallback<List<CompanyBean>> () {
                    @Override
                    public void onFail (String code, String msg) {
                        if (nextPage) {
                            pageIndex--;
                        }
                        ToastUtils.show(msg);
                        mRefreshLayout.finishLoadMore();
                        cancelProgress();
                    }

                    @Override
                    public void onSuccess (String code, List<CompanyBean> data) {
                        // The load-more footer is finished in both outcomes so it does not stay
                        // spinning.
                        mRefreshLayout.finishLoadMore();
                        // A reload replaces the rows; a next page is appended after the existing
                        // ones.
                        if (!nextPage) {
                            mCompanyList.clear();
                        }
                        mCompanyList.addAll(data);
                        mAdapter.notifyDataSetChanged();
                        if (mCompanyList.isEmpty()) {
                            mListView.setEmptyView(mEmptyText);
                        } else {
                            mListView.setEmptyView(null);
                        }
                        cancelProgress();
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts the header count so the clicked position indexes mCompanyList.
        position = position - mListView.getHeaderViewsCount();
        CompanyBean bean = mCompanyList.get(position);
        CompanyDetailActivity.start(getContext(), bean.companyId, bean.companyName);
    }


    /**
     * Reads rows straight from the fragment's shared list, casting each item to CompanyBean.
     */
    public class FeedbackCompanyAdapter extends BaseAdapter {
        public Context context;
        public List companies;
        public int horizontalPadding;
        public int verticalPadding;

        public FeedbackCompanyAdapter(Context context, List companies) {
            this.context = context;
            this.companies = companies;
        }

        public void setVerticalPadding(int mVerticalPadding) {
            this.verticalPadding = mVerticalPadding;
        }

        public void setHorizontalPadding(int padding) {
            this.horizontalPadding = padding;
        }

        @Override
        public int getCount() {
            return companies.size();
        }

        @Override
        public Object getItem(int i) {
            return companies.get(i);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Recycled row views are reused; a row is inflated only when none is passed in.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_list_view_pending_company, null);
            }
            TextView enterpriseName = (TextView) view.findViewById(R.id.real_source_name);
            TextView pendingTime = (TextView) view.findViewById(R.id.pending_time);
            CompanyBean company = (CompanyBean) companies.get(position);
            enterpriseName.setText(company.companyName);
            // Shows the part of addedTime before its first space, e.g. "a b" shows "a"; split
            // drops trailing empty strings, so a value made only of spaces gives an empty array
            // and is shown as it is.
            if (!TextUtils.isEmpty(company.addedTime)) {
                String[] times = company.addedTime.split(" ");
                if (times.length > 0) {
                    pendingTime.setText(times[0]);
                } else {
                    pendingTime.setText(company.addedTime);
                }
            }

            return view;
        }


    }
}
