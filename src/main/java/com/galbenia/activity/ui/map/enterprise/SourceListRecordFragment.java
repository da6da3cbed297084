/*
 * Shows a paged, filterable list of companies with their record counts, and lets the user open a
 * company, toggle whether they follow it, or share a snapshot of the screen. The filter callbacks,
 * search, setSpace and the clear button all write the shared query fields (spaceId, industryId,
 * sortType, searchKey, locationSpaceId, inLocationSpace, lat, lng). They then call one of the two
 * loadRecordList overloads, which fetch page pageIndex of PAGE_SIZE rows. Each successful response
 * either replaces or extends mRecordList, the one list the inner adapter reads. mRecordList is
 * created in onCreate, so it exists before onCreateView binds the adapter. The load-more gesture
 * then requests further pages with the same fields.
 */
package com.galbenia.activity.ui.map.enterprise;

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
import com.bm.pollutionmap.activity.map.pollution.ISourceListWrapper;
import com.bm.pollutionmap.bean.CompanyBean;
import com.bm.pollutionmap.bean.IndustryFilter;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.BlueListView;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.company.CompanyDetailActivity;
import com.galbenia.activity.ui.company.CompanyFilterView;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, row-click and filter listener, and implements the source-list contract
 * through search and setSpace, so a hosting screen can start queries from outside.
 */
public class SourceListRecordFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, CompanyFilterView.OnFilterListener, IFragmentInteractionActor, ISourceListWrapper {
    private FrameLayout mFilterLayout;
    private CompanyFilterView mFilterView;
    private RefreshLayout mRefreshLayout;

    private BlueListView mListView;
    /**
     * Backing data for the adapter: getCount, getView, onItemClick and the focus button all index
     * into it. Each change to it is followed by notifyDataSetChanged so the list view's row count
     * matches.
     */
    private List<CompanyBean> mRecordList;
    private CompanyRecordAdapter mAdapter;
    protected String userId;
    private TextView mEmptyText;

    private static final int PAGE_SIZE = 10;
    /**
     * 1-based number of the last page requested. It is reset to 1 for a fresh query, raised by one
     * for load-more and lowered again if that load-more fails.
     */
    private int pageIndex = 1;

    /**
     * 0 means the default order and 1 means ordering by distance, as set in onFilter. The adapter
     * shows distances only when this is 1.
     */
    private int sortType = 0;

    /**
     * "0" means no province restriction; onFilter treats it as the nationwide case and clears the
     * location space.
     */
    private String spaceId = "0";
    private String industryId = "0";

    private String searchKey = "";

    //用于定位空间
    private String locationSpaceId = "0";
    /**
     * Sent together with locationSpaceId. onFilter sets it to 0 for a nationwide spaceId and to 1
     * otherwise, and the clear button sets it to 0.
     */
    private int inLocationSpace = 1;

    /**
     * Reference point sent with every request. It is filled from setSpace, from search, from a
     * successful location fix in onFilter, or through the static setters.
     */
    private double lat;
    private double lng;

    private View mRootView;
    /**
     * Last space given to setSpace; onFilter reuses its id as locationSpaceId when a province is
     * selected.
     */
    private Space space;

    public SourceListRecordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecordList = new ArrayList<CompanyBean>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_source_list, null);
        mEmptyText = (TextView) inflater.inflate(R.layout.item_empty_layout, null);
        mRootView = view;

        mFilterView = (CompanyFilterView) view.findViewById(R.id.filter_view);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        mListView = (BlueListView) view.findViewById(R.id.list_view);
        mListView.setOnItemClickListener(this);
        // The adapter is created after mRecordList exists (from onCreate), because getCount reads
        // the list directly and would fail on null.
        mAdapter = new CompanyRecordAdapter();
        mListView.setAdapter(mAdapter);

        mFilterLayout = (FrameLayout) view.findViewById(R.id.filter_layout);
        // The filter view gets the container it uses for its panel. Its callbacks onShowFilter,
        // onDismissFilter and onFilter come back to this fragment.
        mFilterView.setFilterLayout(mFilterLayout);
        mFilterView.setOnFilterListener(this);

        setListener();
        return view;
    }

    @Override
    public boolean receiveAction(int from) {
        return false;
    }

    @Override
    public void handleAction(int action, Bundle data) {
    }

    private void setListener() {

        // Only load-more is wired here. A first page is requested through onFilter, search,
        // setSpace or the clear button.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadRecordList(true, PreferenceUtil.getYanZheng(getActivity()));
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onShow() {
        super.onShow();
        // Logs an analytics event each time this tab is shown.
        MobclickAgent.onEvent(getContext(), "EVENT_COUNT_TAB_COMPANY");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_clear:
                // Resets the query to the nationwide, unsorted defaults and empties the search box
                // before reloading page 1. industryId keeps its current value.
                showProgress(getString(R.string.search_hint));
                spaceId = "0";
                searchKey = "";
                sortType = 0;
                inLocationSpace = 0;
                locationSpaceId = "0";
                mFilterView.editText.setText("");

                loadRecordList(false, PreferenceUtil.getYanZheng(getActivity()));
                break;
            case R.id.iv_share:
                // Sharing requires login; otherwise the login screen opens and nothing is shared.
                if (!PreferenceUtil.getLoginStatus(getContext())) {
                    startActivity(new Intent(getActivity(), QuickLoginActivity.class));
                    return;
                }
                // Renders the fragment's root view into a bitmap, so the shared image shows the
                // list as it currently looks on screen.
                Bitmap shareBitmap = UmengLoginShare.getScaleBitmap(mRootView, getContext());
                UmengLoginShare.ShowShareBoard(getActivity(), shareBitmap, "", "", "我在#蔚蓝地图#检索到如下企业的环境监管记录。", 1, null);
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_COMPANY_SHARE");
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Static accessors let code outside the instance read or set the fragment's private state
     * without widening field visibility.
     */
    public static CompanyRecordAdapter getAdapter(SourceListRecordFragment sourceListRecordFragment) {
        return sourceListRecordFragment.mAdapter;
    }

    public static List getRecordList(SourceListRecordFragment sourceListRecordFragment) {
        return sourceListRecordFragment.mRecordList;
    }

    public static RefreshLayout getRefreshLayout(SourceListRecordFragment sourceListRecordFragment) {
        return sourceListRecordFragment.mRefreshLayout;
    }

    public static int getSortType(SourceListRecordFragment sourceListRecordFragment) {
        return sourceListRecordFragment.sortType;
    }

    public static void setLat(SourceListRecordFragment sourceListRecordFragment, double lat) {
        sourceListRecordFragment.lat = lat;
    }

    public static void setLng(SourceListRecordFragment sourceListRecordFragment, double lng) {
        sourceListRecordFragment.lng = lng;
    }

    /**
     * reloadRecordList goes through the overload without a key, and reloadRecordListWithKey
     * through the one that takes a key.
     */
    public static void reloadRecordList(SourceListRecordFragment sourceListRecordFragment, boolean z) {
        sourceListRecordFragment.loadRecordList(z);
    }

    public static void reloadRecordListWithKey(SourceListRecordFragment recordListRecordFragment, boolean z, String key) {
        recordListRecordFragment.loadRecordList(z, key);
    }

    /**
     * Loads one page. When isLoadMore is false the list is replaced; otherwise the page is
     * appended. pageIndex advances before the request; a failed load-more steps it back so the
     * next attempt asks for that page again.
     */
    private void loadRecordList(final boolean isLoadMore, String key) {
        // The progress indicator shown here is dismissed by cancelProgress in both callbacks.
        showProgress();
        if (isLoadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }

        // The user id is read again for every request, so a login or logout between pages changes
        // what the next page is queried with.
        userId = PreferenceUtil.getUserId(getContext());
        ApiCompanyUtils.getCompanyRecordListWithKey(key, spaceId, industryId, sortType, PAGE_SIZE, pageIndex, locationSpaceId, inLocationSpace, lat, lng, searchKey, userId, new BaseApi.INetCallback<List<CompanyBean>>() {

            @Override
            public void onFail(String stateCode, String msg) {
                if (isLoadMore) {
                    pageIndex--;
                }
                mRefreshLayout.finishLoadMore();
                cancelProgress();
            }

            @Override
            public void onSuccess(String EntNameHasSensSub, List<CompanyBean> list) {
                // A response that arrives after the hosting activity is gone or finishing is
                // dropped before any view is touched.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                cancelProgress();
                mRefreshLayout.finishLoadMore();
                // Old rows are cleared only when the new first page arrives, so they stay visible
                // while the request is in flight.
                if (!isLoadMore) {
                    mRecordList.clear();
                }
                mRecordList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }

        });

    }

    /**
     * Same paging and result handling as the keyed overload, but the request is sent without a
     * key. onFilter reaches this overload through reloadRecordList after a location fix.
     */
    private void loadRecordList(final boolean isLoadMore) {
        showProgress();
        if (isLoadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        userId = PreferenceUtil.getUserId(getContext());
        ApiCompanyUtils.getCompanyRecordList(spaceId, industryId, sortType, PAGE_SIZE, pageIndex, locationSpaceId, inLocationSpace, lat, lng, searchKey, userId, new BaseApi.INetCallback<List<CompanyBean>>() {
            @Override
            public void onFail(String stateCode, String msg) {
                if (isLoadMore) {
                    pageIndex--;
                }
                mRefreshLayout.finishLoadMore();
                cancelProgress();
            }

            @Override
            public void onSuccess(String EntNameHasSensSub, List<CompanyBean> list) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                cancelProgress();
                mRefreshLayout.finishLoadMore();
                if (!isLoadMore) {
                    mRecordList.clear();
                }
                mRecordList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // Positions from the list view count header rows, so the header count is subtracted before
        // indexing mRecordList. With one header, position 1 maps to the first record.
        int index = position - mListView.getHeaderViewsCount();
        CompanyBean companyBean = mRecordList.get(index);
        CompanyDetailActivity.start(getContext(), companyBean.companyId, companyBean.companyName);
    }

    @Override
    public void onShowFilter() {
        // Scrolling is off while the filter panel is shown and is turned back on in
        // onDismissFilter.
        mListView.setCanScroll(false);
    }

    @Override
    public void onDismissFilter() {
        mListView.setCanScroll(true);
    }

    @Override
    public void onFilter(String searchKey, String spaceId, String industryId, boolean sortByDistance) {
        this.searchKey = searchKey;
        this.spaceId = spaceId;
        this.industryId = industryId;
        this.sortType = sortByDistance ? 1 : 0;

        // A spaceId of "0" sends no location space. Any other province uses the id of the last
        // space from setSpace, or keeps the previous locationSpaceId if none has been set.
        inLocationSpace = 1;
        if (spaceId.equals("0")) { //全国
            locationSpaceId = "0";
            inLocationSpace = 0;
        } else {
            if (this.space != null) {
                locationSpaceId = this.space.getId();
            }
            inLocationSpace = 1;
        }

        showProgress();
        // Distance sorting first asks for a location fix. Only error code 0 replaces lat and lng;
        // otherwise the earlier coordinates are kept. The list reloads from page 1 either way.
        if (sortByDistance) {
            startLocation(true, new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // Location is stopped on the first callback, so one selection leads to a
                    // single reload.
                    stopLocation();
                    if (location.getErrorCode() == 0) {
                        lat = location.getLatitude();
                        lng = location.getLongitude();
                    }
                    reloadRecordList(SourceListRecordFragment.this, false);
                }
            });
        } else {
            loadRecordList(false, PreferenceUtil.getYanZheng(getActivity()));
        }
    }

    @Override
    public boolean isScrollTop() {
        // Returns true for an empty list, or when the first row is visible and its top edge is not
        // above the list. For example, first visible position 0 with a child top of -12 returns
        // false.
        if (mRecordList == null || mRecordList.isEmpty()) {
            return true;
        }
        if (mListView.getFirstVisiblePosition() != 0) {
            return false;
        }
        View v = mListView.getChildAt(0);
        if (v != null && v.getTop() < 0) {
            return false;
        }
        return true;
    }

    public class ViewHolder {
        public TextView index;
        public TextView companyName;
        public TextView location;
        public TextView years;
        public TextView recordsCount;
        public TextView distance;
        public TextView focusButton;
    }

    /**
     * Renders mRecordList rows and handles each row's focus button. As an inner class it reads the
     * fragment's list, strings and context directly.
     */
    public class CompanyRecordAdapter extends BaseAdapter implements View.OnClickListener {
        public DecimalFormat distanceFormat;

        public CompanyRecordAdapter() {
            // "#.#" keeps at most one decimal place, so 1.534 km prints as "1.5" and 812.0 m
            // prints as "812".
            distanceFormat = new DecimalFormat("#.#");
        }

        @Override
        public int getCount() {
            return mRecordList.size();
        }

        @Override
        public Object getItem(int idx) {
            return mRecordList.get(idx);
        }

        @Override
        public long getItemId(int p1) {
            return p1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup p3) {
            ViewHolder holder;
            // Views are inflated only when no recycled row is supplied. The holder stored in the
            // tag spares repeated lookups when a row is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_source_list_record, null);
                holder = new ViewHolder();
                holder.index = (TextView) convertView.findViewById(R.id.tv_index);
                holder.companyName = (TextView) convertView.findViewById(R.id.tv_item_title);
                holder.location = (TextView) convertView.findViewById(R.id.tv_item_location);
                holder.years = (TextView) convertView.findViewById(R.id.tv_item_clock);
                holder.recordsCount = (TextView) convertView.findViewById(R.id.tv_item_records_cout);
                holder.distance = (TextView) convertView.findViewById(R.id.tv_item_distance);
                holder.focusButton = (TextView) convertView.findViewById(R.id.btn_focus);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Row numbers are 1-based, taken from the adapter position.
            holder.index.setText(String.valueOf(position + 1));
            CompanyBean record = mRecordList.get(position);

            holder.companyName.setText(record.companyName);
            holder.location.setText(String.format(getString(R.string.s_location), record.cityName + "/" + record.provinceName));
            holder.recordsCount.setText(String.format(getString(R.string.s_environment_records_count), record.recordsCount));
            holder.years.setText(String.format(getString(R.string.s_year), record.newYears));
            // The button text follows the record's current focus flag. The position tag lets
            // onClick find the row that was tapped.
            holder.focusButton.setText(record.isFocused ? R.string.company_detail_cancel_focus : R.string.company_detail_focus);
            holder.focusButton.setOnClickListener(this);
            holder.focusButton.setTag(position);

            final String dis;
            // The distance stays blank unless the list is sorted by distance and both of the
            // record's coordinates are non-zero. Values above 1000 m are shown in km, so 1534
            // becomes "1.5"; exactly 1000 stays in metres as "1000".
            if (SourceListRecordFragment.getSortType(SourceListRecordFragment.this) != 1 || record.lat == 0 || record.lng == 0) {
                dis = "";
            } else if (record.distance > 1e3) {
                dis = String.format(getString(R.string.s_distance_km), distanceFormat.format(record.distance / 1e3));
            } else {
                dis = String.format(getString(R.string.s_distance_m), distanceFormat.format(record.distance));
            }
            holder.distance.setText(dis);

            return convertView;
        }

        @Override
        public void onClick(View v) {
            // Changing focus requires login; otherwise the quick login screen starts and no
            // request is sent.
            if (!PreferenceUtil.getLoginStatus(getContext())) {
                QuickLoginActivity.start(getActivity(), 0);
                return;
            }
            // The tag set in getView gives the row position at the moment of the tap.
            int position = (Integer) v.getTag();

            CompanyBean companyBean = mRecordList.get(position);
            // The flag at tap time chooses between the cancel and the focus request, and its
            // inverse is stored when the request succeeds.
            final boolean focus = companyBean.isFocused;
            BaseApi.INetCallback cb = new BaseApi.INetCallback<BaseApi.Response>() {
                @Override
                public void onFail(String stateCode, String msg) {
                    // On failure only the server message is shown; the flag and button text stay
                    // as they were.
                    ToastUtils.show(msg);
                }

                @Override
                public void onSuccess(String msg, BaseApi.Response responase) {
                    // The record captured at tap time is updated, so a reload meanwhile cannot
                    // redirect the change to a different row.
                    companyBean.isFocused = !focus;
                    notifyDataSetChanged();
                }
            };
            final String uid = PreferenceUtil.getUserId(getContext());
            if (focus) {
                ApiCompanyUtils.cancelFocusCompany(uid, companyBean.companyId, cb);
            } else {
                ApiCompanyUtils.focusCompany(uid, companyBean.companyId, cb);
            }
        }
    }

    @Override
    public void search(IndustryFilter industry, String provinceId, String keyword, LatLng lng, EnterpriseMapFragment.SearchCallback cb) {
        // Replaces province, keyword and coordinates with the caller's values and reloads from
        // page 1. industryId, sortType and the location space fields keep their earlier values.
        this.spaceId = provinceId;
        this.searchKey = keyword;
        this.lat = lng.latitude;
        this.lng = lng.longitude;

        loadRecordList(false, PreferenceUtil.getYanZheng(getActivity()));
    }

    @Override
    public void setSpace(Space space) {
        // A null space is ignored. If the id matches the current locationSpaceId while rows are
        // already loaded, nothing is requested, so repeated calls with the same space do not
        // reload. Otherwise the location space and coordinates are taken from the space and page 1
        // is fetched.
        if (space != null) {
            if (space.getId().equals(locationSpaceId) & mRecordList != null && !mRecordList.isEmpty())
                return;
            this.space = space;
            this.locationSpaceId = space.getId();
            this.lat = this.space.getLatitude();
            this.lng = this.space.getLongitude();
            loadRecordList(false, PreferenceUtil.getYanZheng(getActivity()));
        }
    }
}
