/*
 * Shows a paged list of companies with their record counts, loaded from the record-list API and
 * filtered by area, industry, keyword and an optional distance sort. The filter fields,
 * coordinates and page index are held as fragment state. setSpace, search, onFilter, the load-more
 * listener and the show-all click each update some of that state and then call loadRecordList,
 * which requests one page of PAGE_SIZE rows. A first-page load replaces mRecordList and a
 * load-more appends to it. The adapter reads that same list, so every change is followed by
 * notifyDataSetChanged. Each row's button follows or unfollows that company through a separate API
 * call.
 */
package com.bm.pollutionmap.activity.map.pollution;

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
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.IFragmentInteractionActor;
import com.galbenia.activity.ui.company.CompanyDetailActivity;
import com.bm.pollutionmap.activity.company.CompanyFilterView;
import com.bm.pollutionmap.bean.CompanyBean;
import com.bm.pollutionmap.bean.IndustryFilter;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.BlueListView;
import com.galbenia.activity.R;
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
 * Acts as its own list click handler and filter listener, and its fields below form the query that
 * every list request sends.
 */
public class SourceListRecordFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, CompanyFilterView.OnFilterListener, IFragmentInteractionActor,ISourceListWrapper {

    /**
     * Rows requested per page, sent with pageIndex on every list request.
     */
    private static final int PAGE_SIZE = 10;
    private CompanyRecordAdapter mAdapter;
    private List<CompanyBean> mRecordList;
    /**
     * 1-based number of the last requested page; a fresh query resets it to 1 and each load-more
     * raises it by one.
     */
    private int pageIndex = 1;
    private BlueListView mListView;
    private View mRootView;
    private CompanyFilterView mFilterView;
    private FrameLayout mFilterLayout;
    /**
     * 0 keeps the default order; 1 sorts by distance from lat/lng and also turns on the distance
     * text in rows.
     */
    private int sortType = 0;
    /**
     * "0" means no area restriction, which is how onFilter and the show-all click treat it.
     */
    private String spaceId = "0";
    private String industryId = "0";
    private String searchKey = "";

    /**
     * Area id from the last setSpace call, sent together with inLocationSpace; setSpace compares
     * against it to skip reloading the same area.
     */
    private String locationSpaceId = "0";
    /**
     * 1 or 0; it is set to 0 whenever the query covers all areas, that is when spaceId is "0".
     */
    private int inLocationSpace = 1;

    /**
     * Coordinates sent with every request. setSpace, search and a successful location fix in
     * onFilter overwrite them, and a failed fix keeps the previous values.
     */
    private double lat;
    private double lng;
    private TextView mEmptyText;
    protected String userId;
    private RefreshLayout mRefreshLayout;
    /**
     * Last area passed to setSpace; onFilter reuses its id when a specific area is chosen.
     */
    private Space space;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so the adapter can read it as soon as the list is
        // attached.
        mRecordList = new ArrayList<>();
    }

    public void onShow() {
        super.onShow();
        // Records an analytics event each time the tab is shown.
        MobclickAgent.onEvent(getContext(), "EVENT_COUNT_TAB_COMPANY");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_source_list_company, null);

        mEmptyText = (TextView) inflater.inflate(R.layout.empty_layout, null);
        mRootView = rootView;
        mFilterView = (CompanyFilterView) rootView.findViewById(R.id.filter_view);
        mRefreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        mListView = (BlueListView) rootView.findViewById(R.id.list_view);
        mListView.setOnItemClickListener(this);
        mAdapter = new CompanyRecordAdapter();
        // The adapter reads mRecordList directly, so no data is handed to it here.
        mListView.setAdapter(mAdapter);

        mFilterLayout = (FrameLayout) rootView.findViewById(R.id.filter_layout);
        // The filter view is given its container and reports back through onFilter, onShowFilter
        // and onDismissFilter.
        mFilterView.setFilterLayout(mFilterLayout);
        mFilterView.setOnFilterListener(this);
        setListener();
        return rootView;
    }

    private void setListener() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each pull-up asks for the next page with the verification code currently stored
                // in preferences, and loadRecordList steps pageIndex back if that request fails.
                loadRecordList(true, PreferenceUtil.getYanZheng(getActivity()));
            }
        });
    }

    /**
     * Reports whether the list is at its very top. It returns true when there are no rows and
     * false once the first visible row is past position 0. Otherwise it returns true only if the
     * first child has not moved above the list's top edge (top >= 0), and also true when no child
     * is laid out yet.
     */
    public boolean isScrollTop() {
        if (mRecordList == null || mRecordList.isEmpty()) {
            return true;
        }

        if (mListView.getFirstVisiblePosition() != 0) {
            return false;
        }
        View child = mListView.getChildAt(0);
        if (child != null) {
            int top = child.getTop();
            return top >= 0;
        }
        return true;
    }

    @Override
    public void setSpace(Space data) {
        if (data == null) {
            return;
        }
        // 如果两次请求的行政区域相同，并且有数据，不请求
        if (data.getId().equals(locationSpaceId) & mRecordList != null && !mRecordList.isEmpty()) {
            return;
        }
        space = data;
        locationSpaceId = data.getId();
        lat = data.getLatitude();
        lng = data.getLongitude();
        loadRecordList(false,PreferenceUtil.getYanZheng(getActivity()));
    }


    @Override
    public void search(IndustryFilter mIndustry, String cityId, String searchKeyword, LatLng cityLagLng, EnterpriseMapFragment.SearchCallback callback) {
        // Only area, keyword and coordinates come from the arguments. industryId, sortType and the
        // location-area fields keep their current values, and the list is replaced with page 1.
        spaceId = cityId;
        searchKey = searchKeyword;
        lat = cityLagLng.latitude;
        lng = cityLagLng.longitude;
        loadRecordList(false,PreferenceUtil.getYanZheng(getActivity()));
    }

    /**
     * pageIndex is changed before the request is sent; a failed load-more steps it back so the
     * next load-more requests that page again. A non-load-more call always restarts
     * at page 1. The code argument is passed through to the request as read from preferences.
     */
    private void loadRecordList(final boolean isLoadMore,String code) {
        showProgress();
        if (isLoadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        // Read on every call, so the request carries whichever user is stored in preferences at
        // that moment.
        userId = PreferenceUtil.getUserId(getContext());


        // Carries every filter field of this fragment plus the page index set just above.
        ApiCompanyUtils.GetRecordListt(code, spaceId, industryId, sortType, PAGE_SIZE, pageIndex, locationSpaceId, inLocationSpace, lat, lng, searchKey, userId, new BaseApi.INetCallback<List<CompanyBean>>() {
            @Override
            public void onSuccess(String sign, List<CompanyBean> bean) {
                // Skips all UI updates when the host activity is gone or closing.
                if (getActivity() == null ||getActivity().isFinishing() ){
                    return;
                }
                cancelProgress();
                mRefreshLayout.finishLoadMore();
                // A fresh query replaces the list, while a load-more keeps the earlier pages and
                // appends. For example, after page 1 (10 rows), a load-more of page 2 leaves 20
                // rows.
                if (!isLoadMore) {
                    mRecordList.clear();
                }

                mRecordList.addAll(bean);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String sign, String msg) {
                if (isLoadMore) {
                    pageIndex--;
                }
                // The load-more state is ended on failure too, so the user can pull again.
                mRefreshLayout.finishLoadMore();
                cancelProgress();
            }
        });
    }

    /**
     * Handles paging and the list the same way as the overload above, but calls GetRecordList
     * without a verification code. In the shown code it is used only by onFilter after a location
     * fix.
     */
    private void loadRecordList(final boolean isLoadMore) {
        showProgress();
        if (isLoadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        userId = PreferenceUtil.getUserId(getContext());
        ApiCompanyUtils.GetRecordList(spaceId, industryId, sortType, PAGE_SIZE, pageIndex, locationSpaceId, inLocationSpace, lat, lng, searchKey, userId, new BaseApi.INetCallback<List<CompanyBean>>() {
            @Override
            public void onSuccess(String sign, List<CompanyBean> bean) {
                if (getActivity() == null ||getActivity().isFinishing() ){
                    return;
                }
                cancelProgress();
                mRefreshLayout.finishLoadMore();
                if (!isLoadMore) {
                    mRecordList.clear();
                }

                mRecordList.addAll(bean);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String sign, String msg) {
                if (isLoadMore) {
                    pageIndex--;
                }
                mRefreshLayout.finishLoadMore();
                cancelProgress();
            }
        });
    }

    public boolean receiveAction(int action) {
        // Returns false for every action code; handleAction below does nothing.
        return false;
    }

    public void handleAction(int action, Bundle args) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_left:
                onBackPressed();
                break;
            case R.id.ibtn_right:
                // Sharing requires login, and a logged-out user is sent to the login screen
                // instead.
                if (!PreferenceUtil.getLoginStatus(getContext())) {
                    startActivity(new Intent(getActivity(), QuickLoginActivity.class));
                    return;
                }
                // The share image is a scaled bitmap built from the fragment's root view.
                Bitmap bitmap = UmengLoginShare.getScaleBitmap(mRootView, getContext());
                UmengLoginShare.ShowShareBoard(getActivity(), bitmap, "", "", "我在#蔚蓝地图#检索到如下企业的环境监管记录。", 1, null);
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_COMPANY_SHARE");
                break;
            case R.id.company_record_layout:
                // 加载全部数据
                showProgress(getString(R.string.loading_all_records));
                // Clears area, keyword, sort and the location-area restriction, plus the filter's
                // text box, so the next request covers all records. industryId is left as it is.
                spaceId = "0";
                searchKey = "";
                sortType = 0;
                inLocationSpace = 0;
                locationSpaceId = "0";
                mFilterView.editText.setText("");
                loadRecordList(false,PreferenceUtil.getYanZheng(getActivity()));
                break;
            default:

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions include header views, so those are subtracted to index mRecordList.
        // For example, with one header, tapping position 3 opens the company at index 2.
        position = position - mListView.getHeaderViewsCount();

        CompanyBean bean = mRecordList.get(position);

        CompanyDetailActivity.start(getContext(), bean.companyId, bean.companyName);
    }

    @Override
    public void onShowFilter() {
        // Scrolling is locked while the filter panel is open and unlocked again in
        // onDismissFilter.
        mListView.setCanScroll(false);
    }

    @Override
    public void onDismissFilter() {
        mListView.setCanScroll(true);
    }

    @Override
    public void onFilter(String key, String spaceId, String industry, boolean isSortByLocation) {
        this.searchKey = key;
        this.spaceId = spaceId;
        this.industryId = industry;
        this.sortType = isSortByLocation ? 1 : 0;

        this.inLocationSpace = 1;
        // A spaceId of "0" drops the location-area restriction. Any other area sends
        // inLocationSpace 1 and that area's id if setSpace has run; otherwise it sends the
        // previous locationSpaceId.
        if (spaceId.equals("0")) {
            locationSpaceId = "0";
            inLocationSpace = 0;
        } else {
            if (space != null) {
                locationSpaceId = space.getId();
            }
            inLocationSpace = 1;
        }

        showProgress();

        // Distance sort first requests a location fix, and the list is loaded in its callback
        // after location updates stop. On error code 0 the fix replaces lat/lng; otherwise the
        // last coordinates are sent.
        if (isSortByLocation) {
            startLocation(true, new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    stopLocation();
                    if (aMapLocation.getErrorCode() == 0) {
                        lat = aMapLocation.getLatitude();
                        lng = aMapLocation.getLongitude();
                    }
                    loadRecordList(false);
                }
            });
        } else {
            // Without distance sort, the current lat/lng are sent unchanged.
            loadRecordList(false,PreferenceUtil.getYanZheng(getActivity()));
        }


    }

    /**
     * Binds the rows of mRecordList and handles each row's follow button. One instance listens to
     * all buttons and tells them apart by the position stored in each button's tag.
     */
    class CompanyRecordAdapter extends BaseAdapter implements View.OnClickListener {

        /**
         * Prints at most one decimal place and no trailing zero: 1530 m divided by 1000 prints as
         * "1.5", and 800 prints as "800".
         */
        DecimalFormat decimalFormat = new DecimalFormat("#.#");

        public int getCount() {
            return mRecordList.size();
        }

        public Object getItem(int position) {
            return mRecordList.get(position);
        }

        public long getItemId(int position) {
            // Ids are just positions, so they change whenever the list is reloaded.
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Views are inflated and looked up only for new rows; recycled rows reuse them through
            // the ViewHolder tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_company_record, null);
                viewHolder = new ViewHolder();
                viewHolder.index = (TextView) convertView.findViewById(R.id.company_number);
                viewHolder.name = (TextView) convertView.findViewById(R.id.company_name);
                viewHolder.location = (TextView) convertView.findViewById(R.id.company_location);
                viewHolder.newRecordTime = (TextView) convertView.findViewById(R.id.company_new_record);
                viewHolder.recordCount = (TextView) convertView.findViewById(R.id.company_total_record);
                viewHolder.distance = (TextView) convertView.findViewById(R.id.company_distance);
                viewHolder.focusBtn = (TextView) convertView.findViewById(R.id.focus_btn);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The number shown is 1-based across all loaded pages, because position indexes the
            // whole list.
            viewHolder.index.setText(String.valueOf(position + 1));

            final CompanyBean bean = mRecordList.get(position);

            viewHolder.name.setText(bean.companyName);
            // The location text puts the city first, then the province, separated by a slash.
            viewHolder.location.setText(String.format(getString(R.string.company_location), bean.cityName + "/" + bean.provinceName));
            viewHolder.recordCount.setText(String.format(getString(R.string.company_total_records), bean.recordsCount));
            viewHolder.newRecordTime.setText(String.format(getString(R.string.company_new_record), bean.newYears));

            viewHolder.focusBtn.setText(bean.isFocused ? R.string.company_user_subscribe_cancel : R.string.company_user_subscribe);
            viewHolder.focusBtn.setOnClickListener(this);
            // The tag is reset on every bind, so a recycled button always points to the row it now
            // shows.
            viewHolder.focusBtn.setTag(position);

            String s = "";
            // Distance appears only under distance sort and only for companies with non-zero
            // coordinates. Otherwise the text is cleared, so recycled rows do not keep an old
            // value. Above 1000 m it is shown in kilometres, so 2346 gives "2.3"; 1000 or less
            // stays in metres.
            if (sortType == 1 && bean.lat != 0 && bean.lng != 0) {
                double distance = bean.distance;
                if (distance > 1000) {
                    s = String.format(getString(R.string.company_distance_km), decimalFormat.format(distance / 1000));
                } else {
                    s = String.format(getString(R.string.company_distance_m), decimalFormat.format(distance));
                }
            }
            viewHolder.distance.setText(s);

            return convertView;
        }

        public void onClick(View v) {
            // Following requires login, so logged-out users go to the login screen and no request
            // is sent.
            if (!PreferenceUtil.getLoginStatus(getContext())) {
                QuickLoginActivity.start(getActivity(), 0);
                return;
            }

            final int position = (Integer) v.getTag();
            CompanyBean bean = mRecordList.get(position);
            // The state is captured before the request, so success flips it relative to what the
            // user saw. The record captured here is updated on success, so a reload in between
            // cannot make it flip a different row.
            final boolean isFocused = bean.isFocused;
            BaseApi.INetCallback<BaseApi.Response> callback = new BaseApi.INetCallback<BaseApi.Response>() {
                public void onSuccess(String sign, BaseApi.Response data) {
                    bean.isFocused = !isFocused;
                    notifyDataSetChanged();
                }

                public void onFail(String sign, String msg) {
                    ToastUtils.show(msg);
                }
            };

            String userId = PreferenceUtil.getUserId(getContext());
            // A followed company is unfollowed and an unfollowed one is followed; both calls share
            // the callback above.
            if (isFocused) {
                ApiCompanyUtils.GetIndustryFocusCancel(userId, bean.companyId, callback);
            } else {
                ApiCompanyUtils.GetIndustryFocus(userId, bean.companyId, callback);
            }

        }
    }

    /**
     * Holds a row's views so getView skips findViewById on recycled rows.
     */
    class ViewHolder {
        TextView index;
        TextView name;
        TextView location;
        TextView recordCount;
        TextView newRecordTime;
        TextView distance;
        TextView focusBtn;
    }
}
