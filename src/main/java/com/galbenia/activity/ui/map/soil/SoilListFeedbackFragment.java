/*
 * Lists the companies the current user has sent soil feedback for, within a space id and search
 * keyword, 20 per page. search and setSpace set the filter and load page 1 again. The refresh
 * layout's load-more request fetches the next page and appends it. pageIndex is shared across
 * requests: it moves forward before each load-more call and goes back if that call fails. Tapping
 * a row opens the company's detail screen, and isScrollTop tells the enclosing container whether
 * the list is scrolled to the top.
 */
package com.galbenia.activity.ui.map.soil;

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
import com.bm.pollutionmap.activity.map.pollution.ISourceListWrapper;
import com.bm.pollutionmap.bean.CompanyBean;
import com.bm.pollutionmap.bean.IndustryFilter;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.company.CompanyDetailActivity;
import com.galbenia.activity.ui.map.enterprise.EnterpriseMapFragment;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SoilListFeedbackFragment extends BaseFragment implements AdapterView.OnItemClickListener, ISourceListWrapper {

    /**
     * Rows asked for per request.
     */
    private static final int PAGE_SIZE = 20;
    private RefreshLayout mRefreshLayout;

    private ListView mListView;
    private TextView mEmptyText;

    private FeedbackCompanyAdapter mAdapter;

    private String mUserId;
    /**
     * One-based number of the page last requested. A first-page load resets it to 1.
     */
    private int pageIndex = 1;
    private String searchKeyword = "";

    private String spaceId;
    private List<CompanyBean> mCompanyList;
    private int type;

    @Override
    public boolean isScrollTop() {
        if (mCompanyList == null || mCompanyList.isEmpty()) return true;
        int firstVisiblePosition = mListView.getFirstVisiblePosition();
        if (firstVisiblePosition != 0) return false;

        View firstChildView = mListView.getChildAt(0);
        return firstChildView == null || firstChildView.getTop() >= 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mUserId = PreferenceUtil.getUserId(getContext());
        View view = inflater.inflate(R.layout.fragment_simple_companylist, null);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mListView = view.findViewById(R.id.my_list_view);
        // Inflated on its own and set as the list's empty view only after a load leaves the list
        // empty.
        mEmptyText = (TextView) inflater.inflate(R.layout.empty_text_card, null);

        int padding = getResources().getDimensionPixelSize(R.dimen.public_distance_middle);

        // The adapter is given this same list object, so changes made in the load callbacks show
        // after notifyDataSetChanged.
        mCompanyList = new ArrayList<>();
        mAdapter = new FeedbackCompanyAdapter(getContext(), mCompanyList);
        mAdapter.setItemPadding(padding);
        mAdapter.setItemMargin(getResources().getDimensionPixelSize(R.dimen.public_distance_small));
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.public_itemLine)));
        mListView.setDividerHeight(1);
        mListView.setBackgroundResource(R.drawable.background_control);

        setListener();

        return view;
    }

    private void setListener() {
        // Only load-more is handled here. The first page comes from search or setSpace.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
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
        // Header rows are subtracted so the tap position becomes an index into mCompanyList. With
        // no headers the two values are the same.
        int count = position - mListView.getHeaderViewsCount();
        CompanyBean menuItem = mCompanyList.get(count);
        CompanyDetailActivity.start(getContext(), menuItem.companyId, menuItem.companyName);
    }

    /**
     * 加载反馈过的企业
     */
    private void loadFeedbackCompanyList(boolean hasNext) {
        // Load-more moves to the next page and every other load starts again at page 1. For
        // example, a first load asks for page 1, two load-mores ask for pages 2 and 3, and if page
        // 3 fails, pageIndex goes back to 2.
        if (hasNext) pageIndex++;
        else pageIndex = 1;
        showProgress();

        // The user id is read again for each request, so the current stored value is always used.
        String userId = PreferenceUtil.getUserId(getContext());

        ApiCompanyUtils.GetSoilFeedBackList(spaceId, "0", PAGE_SIZE, pageIndex, searchKeyword, userId, new BaseApi.INetCallback<List<CompanyBean>>() {

            @Override
            public void onFail(String code, String msg) {
                if (hasNext) pageIndex--;
                ToastUtils.show(msg);
                mRefreshLayout.finishLoadMore();
                cancelProgress();
            }

            @Override
            public void onSuccess(String msg, List<CompanyBean> data) {
                mRefreshLayout.finishLoadMore();

                // The first page replaces the list and later pages are added to the end.
                if (!hasNext) mCompanyList.clear();

                mCompanyList.addAll(data);
                mAdapter.notifyDataSetChanged();

                // The empty view is attached only when nothing has loaded, and it is removed again
                // once rows exist.
                if (mCompanyList.isEmpty()) mListView.setEmptyView(mEmptyText);
                else mListView.setEmptyView(null);

                cancelProgress();
            }
        });
    }

    @Override
    public void search(IndustryFilter filter, String spaceId, String searchKeyword, LatLng latLng, EnterpriseMapFragment.SearchCallback callback) {
        this.spaceId = spaceId;
        this.searchKeyword = searchKeyword;
        loadFeedbackCompanyList(false);
    }

    /**
     * Shows the company name and the first part of its added time for each CompanyBean in data.
     */
    public class FeedbackCompanyAdapter extends BaseAdapter {

        public Context context;
        public List data;
        public int itemPadding;
        public int itemMargin;

        public FeedbackCompanyAdapter(Context context, List data) {
            this.context = context;
            this.data = data;
        }

        public void setItemPadding(int padding) {
            this.itemPadding = padding;
        }

        public void setItemMargin(int margin) {
            this.itemMargin = margin;
        }

        @Override
        public int getCount() {
            return this.data.size();
        }

        @Override
        public Object getItem(int position) {
            return this.data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when one is given. The two text views are looked up again on
            // every call.
            if (convertView == null) convertView = LayoutInflater.from(this.context).inflate(R.layout.item_enterprise_feedback, null);
            TextView cmayNameTv = (TextView) convertView.findViewById(R.id.txt_name);
            TextView phoneTv = (TextView) convertView.findViewById(R.id.txt_phone);

            CompanyBean comData = (CompanyBean) data.get(position);
            cmayNameTv.setText(comData.companyName);

            String addTime = comData.addedTime;
            String time;
            // Only the text before the first space is shown. For example, "a b" is shown as "a".
            // An empty added time leaves the text view as it is.
            if (!TextUtils.isEmpty(addTime)) {
                String[] split = addTime.split(" ");
                if ((split.length > 0)) {
                    time = split[0];
                    phoneTv.setText(time);
                } else {
                    phoneTv.setText(comData.addedTime);
                }
            }
            return convertView;
        }
    }


    @Override
    public void setSpace(Space space) {
        if (space != null) {
            if (space.getId().equals(spaceId)) {
                if (mCompanyList.isEmpty()) {
                    spaceId = space.getId();
                    loadFeedbackCompanyList(false);
                }
            } else {
                spaceId = space.getId();
                loadFeedbackCompanyList(false);
            }
        }
    }
}
