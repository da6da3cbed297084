/*
 * Shows a paged list of company soil records, filterable by space, industry, search text and
 * distance, and lets the user open a company or follow and unfollow it. Every fetch goes through
 * loadRecordList, which reads the query fields (spaceId, industryId, sortType, searchKey,
 * locationSpaceId, inLocationSpace, lat, lng). The filter view's onFilter, the load-more listener,
 * the reset button, and the host's search and setSpace calls each set some of those fields first.
 * The response replaces or extends mRecordList, which the inner adapter reads directly for every
 * row.
 */
package com.galbenia.activity.ui.map.soil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.IFragmentInteractionActor;
import com.bm.pollutionmap.activity.map.pollution.ISourceListWrapper;
import com.bm.pollutionmap.bean.CompanyBean;
import com.bm.pollutionmap.bean.IndustryFilter;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.company.CompanyDetailActivity;
import com.galbenia.activity.ui.company.CompanyFilterView;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.map.enterprise.EnterpriseMapFragment;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 企业列表界面
 */
public class SoilListRecordFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, CompanyFilterView.OnFilterListener ,
        IFragmentInteractionActor, ISourceListWrapper {

    /**
     * Argument key read in onCreate into isNewActivity; when there are no arguments the flag stays
     * false.
     */
    public static final String EXTRA_IS_NEW_ACTIVITY = "IS_NEW_ACTIVITY";

    /**
     * Sent with every request and used to detect the last page: a response of 7 items is shorter
     * than 10, so load-more is closed with no more data.
     */
    private static final int PAGE_SIZE = 10;

    protected String userId;
    private View mRootView;
    private RefreshLayout mRefreshLayout;
    private CompanyFilterView mFilterView;
    private FrameLayout mFilterLayout;
    private ListView mListView;
    private CompanyRecordAdapter mAdapter;

    /**
     * Page numbers start at 1. A fresh load resets to 1, and load-more increments before the
     * request and decrements again if the request fails. So a failed request for page 3 leaves the
     * value at 2, and the next scroll asks for 3 again.
     */
    private int pageIndex = 1;
    private boolean lastPageData = false;

    private List<CompanyBean> mRecordList;

    private boolean isNewActivity = false;

    private int sortType;   //排序类型，1：按距离排序
    private String spaceId;
    private String industryId;
    private String searchKey ;
    private String locationSpaceId;
    /**
     * Flag sent with the request: onFilter sets 0 when spaceId is "0" and 1 otherwise, and reset
     * sets 0.
     */
    private int inLocationSpace;

    /**
     * Coordinates sent with each request; set by search, setSpace, or a successful location fix in
     * onFilter, and a failed fix leaves the previous values in place.
     */
    private double lat;
    private double lng;

    /**
     * Last space accepted by setSpace; onFilter copies its id into locationSpaceId when a specific
     * space is chosen.
     */
    private Space space;

    private int titleColor;

    /**
     * "0" is the id value that onFilter treats as no chosen space, so a new fragment starts
     * unfiltered and unsorted.
     */
    public SoilListRecordFragment() {
        lastPageData = false;
        isNewActivity = false;
        sortType = 0;
        spaceId = "0";
        industryId = "0";
        searchKey = "";
        locationSpaceId = "0";
        inLocationSpace = 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleColor = getActivity().getResources().getColor(R.color.bg_toolbar);

        // Created here, before onCreateView builds the adapter, because the adapter's getCount
        // reads this list.
        mRecordList = new ArrayList<>();

        Bundle bundle = getArguments();
        if (bundle != null) {
            isNewActivity = bundle.getBoolean(EXTRA_IS_NEW_ACTIVITY, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_company, null);

        mFilterView = (CompanyFilterView) mRootView.findViewById(R.id.filter_view);
        mRefreshLayout = (RefreshLayout) mRootView.findViewById(R.id.refresh_layout);
        mListView = (ListView) mRootView.findViewById(R.id.list_view);
        mListView.setOnItemClickListener(this);
        mAdapter = new CompanyRecordAdapter();
        mListView.setAdapter(mAdapter);

        mFilterLayout = (FrameLayout) mRootView.findViewById(R.id.layout_filter);
        // Hands the filter view the frame to show its panel in and registers this fragment, so
        // filter changes arrive in onFilter.
        mFilterView.setFilterLayout(mFilterLayout);
        mFilterView.setOnFilterListener(this);

        // Runs after the lookups above because it needs mRefreshLayout.
        setListener();

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public boolean receiveAction(int action) {
        return false;
    }

    @Override
    public void handleAction(int action, Bundle params) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * loadMore chooses between fetching the next page and appending it, or fetching page 1 and
     * replacing the list. yanzhen is passed straight through as the first request argument, and
     * userId is re-read on each call so a login in the meantime is picked up.
     */
    private void loadRecordList(final boolean loadMore, String yanzhen) {
        if (loadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        userId = PreferenceUtil.getUserId(getContext());
        ApiCompanyUtils.GetSoilRecordListt(yanzhen,spaceId, industryId, sortType, PAGE_SIZE, pageIndex, locationSpaceId, inLocationSpace, lat, lng,
                searchKey,userId, new BaseApi.INetCallback<List<CompanyBean>>() {
                    @Override
                    public void onSuccess(String code, List<CompanyBean> result) {
                        // The response can arrive after the screen is gone; returning early avoids
                        // touching views of a finished activity.
                        if (getActivity() == null || getActivity().isFinishing()){
                            return;
                        }
                        cancelProgress();
                        if (result.size() < PAGE_SIZE) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefreshLayout.finishLoadMore();
                            // Re-opens load-more after an earlier short page, e.g. when a new
                            // filter returns a full page of 10 again.
                            mRefreshLayout.setNoMoreData(false);
                        }
                        // A fresh load replaces the old rows; load-more appends after them.
                        if(!loadMore) {
                            mRecordList.clear();
                        }
                        mRecordList.addAll(result);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        // Undoes the increment made for this load-more so the same page is
                        // requested next time.
                        if (loadMore) {
                            pageIndex--;
                        }
                        mRefreshLayout.finishLoadMore();
                        cancelProgress();
                    }
                });
    }

    /**
     * Returns true when the list is empty or its first row is fully at the top. For example, with
     * the first visible position at 0 but that row's top at -12 pixels it returns false.
     */
    @Override
    public boolean isScrollTop() {
        if (mRecordList == null || mRecordList.isEmpty()) {
            return true;
        }
        boolean firstItem = mListView.getFirstVisiblePosition() == 0;
        if (firstItem) {
            View topChildView = mListView.getChildAt(0);
            boolean onTop = topChildView == null || topChildView.getTop() >= 0;
            return onTop;
        } else {
            return false;
        }
    }

    /**
     * Only load-more is wired here; each scroll to the end requests the next page with the current
     * query fields.
     */
    private void setListener() {

          mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
              @Override
              public void onLoadMore(RefreshLayout refreshLayout) {
                  loadRecordList(true,PreferenceUtil.getYanZheng(getActivity()));
              }
          });
    }


    @Override
    public void onClick(View v) {

        // Sharing requires login: a logged-out user is sent to QuickLoginActivity and nothing is
        // shared. Otherwise a scaled bitmap of the whole root view is shared. Reset clears space,
        // search text, sort and location-space settings, and the filter's text box, then reloads
        // page 1. industryId is kept as it was.
        switch (v.getId()) {
            case R.id._btn_left:
                onBackPressed();
                break;
            case R.id.image_option:
                if(!PreferenceUtil.getLoginStatus(mContext)){
                    startActivity(new Intent(getActivity(), QuickLoginActivity.class));
                    return;
                }
                Bitmap bmpWeChat = UmengLoginShare.getScaleBitmap(mRootView, getContext());
                UmengLoginShare.ShowShareBoard(getActivity(), bmpWeChat, "", "", "我在#蔚蓝地图#检索到如下企业的环境监管记录。", 1, null);
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_COMPANY_SHARE");
                break;
            case R.id.text_reset:
                showProgress(getString(R.string.on_search));
                spaceId = "0";
                searchKey = "";
                sortType = 0;
                inLocationSpace = 0;
                locationSpaceId = "0";
                mFilterView.editText.setText("");
                loadRecordList(false,PreferenceUtil.getYanZheng(getActivity()));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions include header views, so they are shifted to record indexes: with one
        // header, tapping position 3 opens record 2.
        position = position - mListView.getHeaderViewsCount();
        CompanyBean companyBean = mRecordList.get(position);
        CompanyDetailActivity.start(getContext(), companyBean.companyId, companyBean.companyName);
    }

    /**
     * Stores the new query. A spaceId of "0" sets locationSpaceId to "0" and inLocationSpace to 0;
     * any other id sets inLocationSpace to 1 and, if setSpace has supplied a space, takes
     * locationSpaceId from it. Distance sorting waits for one location callback before loading
     * page 1, and the other sort loads at once.
     */
    @Override
    public void onFilter(String searchKey, String spaceId, String industryId, boolean sortByLocation) {
        this.searchKey = searchKey;
        this.spaceId = spaceId;
        this.industryId = industryId;
        sortType = sortByLocation ? 1 : 0;
        inLocationSpace = 1;
        if(spaceId.equals("0")) {
            locationSpaceId = "0";
            inLocationSpace = 0;
        } else {
            if(space != null) {
                locationSpaceId = space.getId();
            }
            inLocationSpace = 1;
        }
        showProgress();
        if(sortByLocation) {
            startLocation(true, new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Location is stopped on the first callback. An error code of 0 means the fix
                    // succeeded; otherwise the previous lat and lng are sent.
                    stopLocation();
                    if(aMapLocation.getErrorCode() == 0){
                        lat = aMapLocation.getLatitude();
                        lng = aMapLocation.getLongitude();
                    }
                    loadRecordList(false,PreferenceUtil.getYanZheng(getActivity()));
                }
            });
        } else {
            loadRecordList(false,PreferenceUtil.getYanZheng(getActivity()));
        }
    }

    @Override
    public void onDismissFilter() {

    }

    @Override
    public void onShowFilter() {

    }

    /**
     * Takes space, search text and coordinates from the caller and reloads page 1; industryId and
     * sortType keep their current values.
     */
    @Override
    public void search(IndustryFilter filter, String spaceId, String searchKey, LatLng latLng,
            EnterpriseMapFragment.SearchCallback callback) {
        this.spaceId = spaceId;
        this.searchKey = searchKey;
        lat = latLng.latitude;
        lng = latLng.longitude;
        loadRecordList(false,PreferenceUtil.getYanZheng(getActivity()));
    }

    @Override
    public void setSpace(Space space) {
        // Skips the reload when no space is given, or when the same space id is already loaded and
        // the list has rows, so repeated calls with one space do not refetch.
        if(space == null || (space.getId().equals(locationSpaceId) & mRecordList != null && !mRecordList.isEmpty())) {
            return;
        }
        this.space = space;
        locationSpaceId = space.getId();
        // Moves the query coordinates to the space's own position before reloading page 1.
        lat = space.getLatitude();
        lng = space.getLongitude();
        showProgress();
        loadRecordList(false,PreferenceUtil.getYanZheng(getActivity()));

    }

    /**
     * Rows are read straight from mRecordList, so notifyDataSetChanged after the list changes is
     * enough to refresh them; the adapter also handles the follow buttons' clicks.
     */
    public class CompanyRecordAdapter extends BaseAdapter implements View.OnClickListener {
        public DecimalFormat decimalFormat;

        public CompanyRecordAdapter() {
            // Keeps at most one decimal and drops a trailing zero: 1.234 km prints as "1.2" and
            // 850 m as "850".
            decimalFormat = new DecimalFormat("#.#");
        }

        @Override
        public int getCount() {
            return mRecordList.size();
        }

        @Override
        public Object getItem(int position) {
            return mRecordList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // New row views get their sub-views looked up once and cached in a ViewHolder tag;
            // recycled views reuse that holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.cell_company, null);

                holder = new ViewHolder();
                holder.indexText = (TextView) convertView.findViewById(R.id.text_index);
                holder.nameText = (TextView) convertView.findViewById(R.id.text_name);
                holder.locationText = (TextView) convertView.findViewById(R.id.text_location);
                holder.yearsText = (TextView) convertView.findViewById(R.id.text_years);
                holder.recordsText = (TextView) convertView.findViewById(R.id.text_records);
                holder.distanceText = (TextView) convertView.findViewById(R.id.text_distance);
                holder.focusText = (TextView) convertView.findViewById(R.id.text_focus);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The index shown to the user counts from 1.
            holder.indexText.setText(String.valueOf(position + 1));

            CompanyBean companyBean = mRecordList.get(position);
            holder.nameText.setText(companyBean.companyName);
            holder.locationText.setText(String.format(getString(R.string.format_location), companyBean.cityName + "/" + companyBean.provinceName));
            holder.recordsText.setText(String.format(getString(R.string.format_company_records_count), companyBean.recordsCount));
            holder.yearsText.setText(String.format(getString(R.string.format_company_years), companyBean.newYears));

            holder.focusText.setText(companyBean.isFocused ? R.string.text_unfocus : R.string.text_focus);
            holder.focusText.setOnClickListener(this);
            // The position is stored on the button and rewritten on every bind, because recycled
            // rows move to new positions; onClick uses it to find the record.
            holder.focusText.setTag(position);

            String strDistanceTip = "";
            // A distance appears only when sorting by distance and the record has nonzero
            // coordinates; otherwise the empty string clears text left from a recycled row. Above
            // 1000 m kilometres are shown, so 1234 m shows "1.2"; exactly 1000 m shows "1000" in
            // metres.
            if(sortType == 1 && companyBean.lat != 0 && companyBean.lng != 0) {
                double distance = companyBean.distance;
                if(distance > 1000) {
                    strDistanceTip = String.format(getString(R.string.distance_tip_km), decimalFormat.format(distance / 1000));
                } else {
                    strDistanceTip = String.format(getString(R.string.distance_tip_m), decimalFormat.format(distance));
                }
            }
            holder.distanceText.setText(strDistanceTip);

            return convertView;
        }

        @Override
        public void onClick(View v) {
            // A logged-out user is sent to the login screen and no follow request is made.
            if(!PreferenceUtil.getLoginStatus(getContext())){
                QuickLoginActivity.start(getActivity(), 0);
                return;
            }
            final int position = (int) v.getTag();
            final CompanyBean companyBean = mRecordList.get(position);
            // The state is captured before the request. Success flips it from that captured value
            // rather than from the current one, and GetIndustryFocusCancelList is called when already
            // followed, GetIndustryFocusList when not.
            final boolean focused = companyBean.isFocused;
            BaseApi.INetCallback callback = new BaseApi.INetCallback<BaseApi.Response>() {
                @Override
                public void onSuccess(String code, BaseApi.Response result) {
                    companyBean.isFocused = !focused;
                    CompanyRecordAdapter.this.notifyDataSetChanged();
                }

                @Override
                public void onFail(String code, String message) {
                    // On failure the follow state is left unchanged and only the server message is
                    // shown.
                    ToastUtils.show(message);
                }
            };
            String companyId = companyBean.companyId;
            String userId = PreferenceUtil.getUserId(getContext());
            if (focused) {
                ApiCompanyUtils.GetIndustryFocusCancelList(userId, companyId,companyBean.hc, callback);
            } else {
                ApiCompanyUtils.GetIndustryFocusList(userId, companyId,companyBean.hc , callback);
            }
        }
    }

    /**
     * Cached row sub-views, stored as the row view's tag by getView.
     */
    public class ViewHolder {
        public TextView indexText;
        public TextView nameText;
        public TextView locationText;
        public TextView yearsText;
        public TextView recordsText;
        public TextView distanceText;
        public TextView focusText;
    }

    @Override
    public void onShow() {
        super.onShow();
        // Counts an analytics event each time the tab is shown.
        MobclickAgent.onEvent(getContext(), "EVENT_COUNT_TAB_COMPANY");
    }
}
