/*
 * Shows a paged list of companies with their supervision records, filtered by region, industry,
 * keyword and optional distance sort. The entry points setSpace, search, onFilter, the reset click
 * and load-more each set the shared query fields and then call loadRecordList. loadRecordList
 * fetches one page through ApiCompanyUtils.GetSoilRecordListt and fills mRecordList, which the
 * inner adapter renders. Each row's button toggles follow state through the ApiCompanyUtils focus
 * calls. onCreateView has to run before any load, because the load callbacks use mRefreshLayout
 * and mAdapter.
 */
package com.bm.pollutionmap.activity.map.soil;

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
import com.galbenia.activity.ui.company.CompanyDetailActivity;
import com.bm.pollutionmap.activity.company.CompanyFilterView;
import com.bm.pollutionmap.activity.map.pollution.ISourceListWrapper;
import com.bm.pollutionmap.bean.CompanyBean;
import com.bm.pollutionmap.bean.IndustryFilter;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.map.enterprise.EnterpriseMapFragment;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SoilListRecordFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, CompanyFilterView.OnFilterListener, IFragmentInteractionActor, ISourceListWrapper {

    public static final String EXTRA_IS_NEW_ACTIVITY = "IS_NEW_ACTIVITY";
    /**
     * Rows requested per page; a reply shorter than this is taken as the final page.
     */
    private static final int PAGE_SIZE = 10;
    protected String userId;

    private CompanyFilterView mFilterView;
    private ListView mListView;

    private FrameLayout mFilterLayout;
    private RefreshLayout mRefreshLayout;
    private View mRootView;
    /**
     * Page numbers start at 1: a fresh load resets this to 1 and each load-more adds one.
     */
    private int pageIndex = 1;
    // 是否是最后一页数据了
    private boolean lastPageData = false;
    /**
     * Created in onCreate so isScrollTop, setSpace and the adapter can read it before any data
     * arrives; it is cleared only on a non-load-more success.
     */
    private List<CompanyBean> mRecordList;
    private CompanyRecordAdapter mAdapter;
    private int titleColor;
    private boolean isNewActivity = false;
    /**
     * Besides choosing the server ordering, a value of 1 makes the adapter show the distance text.
     */
    private int sortType = 0;   // 0-按默认排序，1-按距离排序
    private String spaceId = "0";       // 行政区域id
    private String industryId = "0";   // 行业id
    private String searchKey = "";    // 搜索关键字
    /**
     * Sent with each request together with inLocationSpace; "0" plus inLocationSpace 0 means the
     * location space does not limit results.
     */
    private String locationSpaceId = "0";
    private int inLocationSpace = 1;
    private Space space;
    /**
     * Coordinates sent with every request; setSpace, search and a successful location fix in
     * onFilter overwrite them.
     */
    private double lat, lng;

    public SoilListRecordFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the hosting activity, so this needs the fragment to be attached.
        titleColor = getActivity().getResources().getColor(R.color.title_blue);
        mRecordList = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            isNewActivity = bundle.getBoolean(EXTRA_IS_NEW_ACTIVITY, false);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        MobclickAgent.onEvent(getContext(), "EVENT_COUNT_TAB_COMPANY");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout params are not applied.
        View v = inflater.inflate(R.layout.fragment_source_list_company, null);
        mRootView = v;
        mFilterView = (CompanyFilterView) v.findViewById(R.id.filter_view);
        mRefreshLayout = (RefreshLayout) v.findViewById(R.id.refreshLayout);
        mListView = (ListView) v.findViewById(R.id.list_view);
        mListView.setOnItemClickListener(this);
        mAdapter = new CompanyRecordAdapter();
        mListView.setAdapter(mAdapter);
        mFilterLayout = (FrameLayout) v.findViewById(R.id.filter_layout);
        mFilterView.setFilterLayout(mFilterLayout);
        mFilterView.setOnFilterListener(this);
        setListener();
        return v;
    }

    private void setListener() {
        // Only load-more is wired on the refresh layout; a pull-to-refresh listener is not set
        // here.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadRecordList(true, PreferenceUtil.getYanZheng(getActivity()));
        });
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
    public boolean isScrollTop() {
        // With no rows loaded the list counts as scrolled to the top.
        if (mRecordList == null || mRecordList.isEmpty()) {
            return true;
        }
        // At the top only if the first row is showing and its top edge is not above the list; an
        // empty child set also counts as top.
        if (mListView.getFirstVisiblePosition() == 0) {
            View child = mListView.getChildAt(0);
            return child == null || child.getTop() >= 0;
        }
        return false;
    }

    @Override
    public void setSpace(Space space) {
        if (space == null) {
            return;
        }
        // 如果是当前位置的空间，且已加载数据，则不用重新加载
        if (space.getId().equals(locationSpaceId) & mRecordList != null && mRecordList.isEmpty() == false) {
            return;
        }
        this.space = space;
        this.locationSpaceId = space.getId();
        this.lat = space.getLatitude();
        this.lng = space.getLongitude();
        // The progress shown here is dismissed by cancelProgress in either callback of
        // loadRecordList.
        showProgress();
        loadRecordList(false, PreferenceUtil.getYanZheng(getActivity()));
    }

    @Override
    public void search(IndustryFilter field, String id, String searchKey, LatLng centerLatng, EnterpriseMapFragment.SearchCallback searchCallback) {
        // Unlike setSpace, this neither changes locationSpaceId nor shows progress; centerLatng
        // must not be null.
        this.spaceId = id;
        this.searchKey = searchKey;
        this.lat = centerLatng.latitude;
        this.lng = centerLatng.longitude;
        loadRecordList(false, PreferenceUtil.getYanZheng(getActivity()));
    }

    /**
     * The loadMore flag decides both the page number and whether existing rows are replaced or
     * appended; yzm is passed through unchanged.
     */
    private void loadRecordList(final boolean loadMore, String yzm) {
        if (loadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        userId = PreferenceUtil.getUserId(getContext());
        ApiCompanyUtils.GetSoilRecordListt(yzm, spaceId, industryId, sortType, PAGE_SIZE, pageIndex, locationSpaceId,
                inLocationSpace, lat, lng, searchKey, userId, new BaseApi.INetCallback<List<CompanyBean>>() {
                    @Override
                    public void onSuccess(String sign, List<CompanyBean> recordBeen) {
                        // A reply that arrives after the activity is gone or finishing is ignored,
                        // so views are not touched.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        cancelProgress();
                        // For example, 7 rows with PAGE_SIZE 10 marks no more data, while exactly
                        // 10 re-enables load-more, even if the next page turns out empty.
                        if (recordBeen.size() < PAGE_SIZE) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.setNoMoreData(false);
                        }
                        // A fresh load replaces the list, and load-more appends; clearing only
                        // here keeps the old rows visible until the reply comes in.
                        if (!loadMore) {
                            mRecordList.clear();
                        }
                        mRecordList.addAll(recordBeen);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String sign, String msg) {
                        // Rolls back the increment from loadRecordList so the next load-more asks
                        // for the same page again.
                        if (loadMore) {
                            pageIndex--;
                        }
                        mRefreshLayout.finishLoadMore();
                        cancelProgress();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clears the keyword, region, sort and location-space limits and reloads page 1;
        // industryId keeps its current value.
        if (id == R.id.company_record_layout) {
            showProgress(getString(R.string.loading_all_records));
            spaceId = "0";
            searchKey = "";
            sortType = 0;
            inLocationSpace = 0;
            locationSpaceId = "0";
            // Empties the filter's text box so it matches the cleared searchKey.
            mFilterView.editText.setText("");
            loadRecordList(false, PreferenceUtil.getYanZheng(getActivity()));
        } else if (id == R.id.ibtn_left) {
            onBackPressed();
        } else if (id == R.id.ibtn_right) {
            // Sharing needs a login; otherwise the login screen opens and nothing is shared.
            if (!PreferenceUtil.getLoginStatus(mContext)) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                // Captures the whole fragment view as the image attached to the share.
                Bitmap bitmap = UmengLoginShare.getScaleBitmap(mRootView, getContext());
                String content = "我在#蔚蓝地图#检索到如下企业的环境监管记录。";
                UmengLoginShare.ShowShareBoard(getActivity(), bitmap, "", "", content, 1, null);
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_COMPANY_SHARE");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // ListView positions include header rows, so the header count is removed before indexing
        // mRecordList.
        int offset = mListView.getHeaderViewsCount();
        CompanyBean bean = mRecordList.get(position - offset);
        CompanyDetailActivity.start(getContext(), bean.companyId, bean.companyName);
    }

    @Override
    public boolean receiveAction(int action) {
        // This fragment handles no host actions, and handleAction below is left empty.
        return false;
    }

    @Override
    public void handleAction(int action, Bundle data) {
    }

    @Override
    public void onShowFilter() {

    }

    @Override
    public void onDismissFilter() {

    }

    @Override
    public void onFilter(String name, String spaceId, String industyId, boolean isNear) {
        this.searchKey = name;
        this.spaceId = spaceId;
        this.industryId = industyId;
        this.sortType = isNear ? 1 : 0;
        // 默认是以当前位置空间搜索
        this.inLocationSpace = 1;
        // 区域id为"0"时不限定位置空间
        if (spaceId.equals("0")) {
            this.locationSpaceId = "0";
            this.inLocationSpace = 0;
        } else  {
            if (space != null) {
                this.locationSpaceId = space.getId();
            }
            this.inLocationSpace = 1;
        }
        showProgress();
        // For the near sort, a single location fix is taken before loading. If the fix fails
        // (error code not 0), the last lat/lng are kept and the load still runs.
        if (isNear) {
            startLocation(true, new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    stopLocation();
                    if (aMapLocation.getErrorCode() == 0) {
                        lat = aMapLocation.getLatitude();
                        lng = aMapLocation.getLongitude();
                    }
                    loadRecordList(false, PreferenceUtil.getYanZheng(getActivity()));
                }
            });
        } else {
            loadRecordList(false, PreferenceUtil.getYanZheng(getActivity()));
        }
    }

    /**
     * Renders mRecordList and acts as the click listener for every row's follow button.
     */
    class CompanyRecordAdapter extends BaseAdapter implements View.OnClickListener {
        /**
         * Shows at most one decimal place, for example 2.5 or 800.
         */
        DecimalFormat decimalFormat = new DecimalFormat("#.#");

        @Override
        public int getCount() {
            return mRecordList.size();
        }

        @Override
        public Object getItem(int i) {
            return mRecordList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Reuses the recycled row and its cached ViewHolder, and inflates and looks up the
            // views only for a new row.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_company_record, null);
                viewHolder = new ViewHolder();
                viewHolder.index = (TextView) view.findViewById(R.id.company_number);
                viewHolder.name = (TextView) view.findViewById(R.id.company_name);
                viewHolder.location = (TextView) view.findViewById(R.id.company_location);
                viewHolder.newRecordTime = (TextView) view.findViewById(R.id.company_new_record);
                viewHolder.recordCount = (TextView) view.findViewById(R.id.company_total_record);
                viewHolder.distance = (TextView) view.findViewById(R.id.company_distance);
                viewHolder.focusBtn = (TextView) view.findViewById(R.id.focus_btn);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // The shown number is one-based, so position 0 shows "1".
            viewHolder.index.setText(String.valueOf(i + 1));
            CompanyBean bean = mRecordList.get(i);
            viewHolder.name.setText(bean.companyName);
            viewHolder.location.setText(String.format(getString(R.string.company_location),
                    (bean.cityName + "/" + bean.provinceName)));
            viewHolder.recordCount.setText(String.format(getString(R.string.company_total_records), bean.recordsCount));
            viewHolder.newRecordTime.setText(String.format(getString(R.string.company_new_record), bean.newYears));
            viewHolder.focusBtn.setText(bean.isFocused ? R.string.company_user_subscribe_cancel : R.string.company_user_subscribe);
            viewHolder.focusBtn.setOnClickListener(this);
            // Stores the row position so the shared onClick can find the bean for that row.
            viewHolder.focusBtn.setTag(i);
            String distance = "";
            // Distance is shown only for the distance sort and for beans whose lat and lng are
            // both non-zero; otherwise the text is emptied so a reused row shows no stale value.
            if (sortType == 1 && bean.lat != 0 && bean.lng != 0) {
                // 显示距离
                double km = bean.distance;
                // Values above 1000 are divided by 1000 and use the km string, so 2500 shows
                // "2.5". Other values use the m string, so 800 shows "800".
                if (km > 1000) {
                    distance = String.format(getString(R.string.company_distance_km), decimalFormat.format(km / 1000));
                } else {
                    distance = String.format(getString(R.string.company_distance_m), decimalFormat.format(km));
                }
            }
            viewHolder.distance.setText(distance);
            return view;
        }

        @Override
        public void onClick(View view) {
            if (!PreferenceUtil.getLoginStatus(getContext())) {
                LoginActivity.start(getActivity(), 0);
            } else {
                // The position comes from the tag set in getView, so it is the row's index in
                // mRecordList.
                final int position = (int) view.getTag();
                final CompanyBean bean = mRecordList.get(position);
                // Captures the state at click time; on success the bean gets the opposite of this
                // value and the button text updates after notifyDataSetChanged.
                final boolean isFocused = bean.isFocused;
                BaseApi.INetCallback callback = new BaseApi.INetCallback<BaseApi.Response>() {
                    @Override
                    public void onSuccess(String sign, BaseApi.Response response) {
                        bean.isFocused = !isFocused;
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String sign, String msg) {
                        ToastUtils.show(msg);
                    }
                };
                String userId = PreferenceUtil.getUserId(getContext());
                // A followed company gets the cancel request, and any other company gets the
                // follow request; both share the same callback.
                if (isFocused) {
                    ApiCompanyUtils.GetIndustryFocusCancelList(userId, bean.companyId, bean.hc, callback);
                } else {
                    ApiCompanyUtils.GetIndustryFocusList(userId, bean.companyId, bean.hc, callback);
                }
            }
        }
    }

    /**
     * Caches one row's views so getView can skip findViewById when a row is reused.
     */
    class ViewHolder {
        TextView index;
        TextView name;
        TextView location;
        TextView newRecordTime;
        TextView recordCount;
        TextView distance;
        TextView focusBtn;
    }
}
