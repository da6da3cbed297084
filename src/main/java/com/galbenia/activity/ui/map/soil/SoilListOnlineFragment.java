/*
 * Shows a sortable list of monitored enterprises for the current area and keeps it in step with
 * three filter controls: an index popup, a row of data/over-limit buttons and a row of
 * rectification buttons. Each filter control, as well as search and setSpace calls from outside,
 * writes into the one shared IndustryFilter and then calls getIndustryList. That method sends a
 * GetIndustryLayerListDApi request and, on success, sorts the returned list by value and installs
 * a fresh adapter. Counts taken from unfiltered responses feed the share text. onCreate must run
 * before onCreateView, because the button rows are built from the lists it fills.
 */
package com.galbenia.activity.ui.map.soil;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.map.pollution.ISourceListWrapper;
import com.bm.pollutionmap.adapter.AirSourceListAdapter;
import com.bm.pollutionmap.bean.IndexBean;
import com.bm.pollutionmap.bean.IndustryFilter;
import com.bm.pollutionmap.bean.IndustryInfo;
import com.bm.pollutionmap.bean.LayerListBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetIndustryLayerListDApi;
import com.bm.pollutionmap.interfaces.ActionInterfaceInt;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.AutoLayoutViewGroup;
import com.bm.pollutionmap.view.PopIndex;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.map.enterprise.EnterpriseMapFragment;
import com.galbenia.activity.ui.map.enterprise.PolluteCompanyActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 重点监控企业列表
 * <ol>
 * <li>{@link #actionsCompany}</li>
 * <li>{@link #filterListener}</li>
 * <li>{@link #actionsZhenggai}</li>
 * <li>{@link #filterZGListener}</li>
 * </ol>
 */
public class SoilListOnlineFragment extends BaseFragment implements View.OnClickListener, ISourceListWrapper, AdapterView.OnItemClickListener {
    private View mRootView;
    private AutoLayoutViewGroup mFilterOverfloor, mFilterExplained;
    private ListView mSourceListView;
    private TextView indexName, preFilterBtn, preFilterZGBtn;
    private TextView mListLable;

    /**
     * Parent fragment, used for the progress indicator, the popup's activity and the lifecycle
     * check in the success callback.
     */
    private BaseFragment fragment;
    private AirSourceListAdapter mAirSourceListAdapter;
    /**
     * Last entry chosen from either the index popup or the data filter row; whichever was used
     * last overwrites it.
     */
    private IndexBean mCurrentIndexBean;

    //条件过滤
    private ArrayList<IndexBean> mFilterList, mFilterZGList;
    /**
     * Created once in onCreate from indexList; its selections arrive in actionCondition.
     */
    private PopIndex popIndex;
    ArrayList<IndexBean> indexList;
    /**
     * Single filter object holding the request parameters; starts as new IndustryFilter(-1) and is
     * replaced only by a non-null filter passed to search.
     */
    private IndustryFilter mIndustryFilter;
    /**
     * searchSpaceId is also compared in setSpace to decide whether a refetch is needed.
     */
    private String searchKey, searchSpaceId;
    private String industryType;
    private Marker mPreMarker;
    private MarkerOptions myMarkerOption;
    private EnterpriseMapFragment.SearchCallback searchCallback;
    /**
     * Set by setSpace only when it does not return early; getShareContent reads its name.
     */
    private Space space;

    //要展示的数据
    private List<IndustryInfo> resultBean;

    /**
     * Builds the share text from the current hour, the area name and the counts from the latest
     * unfiltered response. When the area name equals the nationwide label, only the over-limit
     * count is used. Otherwise both numbers are used, e.g. 12 companies of which 3 are over limit.
     */
    public String getShareContent() {
        String nowTime = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点") + "，";
        StringBuilder temp = new StringBuilder();
        temp.append(nowTime);
        if (space.getName().equals("全国")) {
            temp.append("多地企业自行监测数据发布平台显示，全国共有").append(componyListOverCount).append("家").append("重点监控企业排放浓度高。");
        } else {
            temp.append(space.getName()).append("，企业自行监测数据发布平台显示，共有重点监控企业").append(componyListCount).append("家，其中").append(componyListOverCount)
                    .append("家排放浓度高。");
        }
        return temp.toString();
    }

    @Override
    public boolean isScrollTop() {
        // With nothing loaded the list counts as scrolled to the top. Otherwise it is at the top
        // only when row 0 is the first visible row and its view is not shifted above the list
        // edge; a negative top means partly scrolled.
        if (resultBean == null || resultBean.isEmpty()) {
            return true;
        }
        if (mSourceListView.getFirstVisiblePosition() != 0) {
            return false;
        }
        View firstVisibleItem = mSourceListView.getChildAt(0);
        if (firstVisibleItem != null) {
            if (firstVisibleItem.getTop() < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Current sort order, flipped by tapping the list label; descending by default.
     */
    private boolean isSortDesc = true;
    /**
     * Total and over-limit counts from the last unfiltered request, where the data and over-limit
     * filters are both 0; getShareContent reads them.
     */
    private int componyListCount = 0, componyListOverCount = 0;

    /**
     * Sorts resultBean in place by val compared as doubles. When isSortDesc, the largest comes
     * first, so values 3, 9, 5 become 9, 5, 3; otherwise the smallest comes first. It then pushes
     * the list to the existing adapter, if one is set.
     */
    private void sortAdapter() {
        if (resultBean == null) {
            // Null becomes an empty list so the sort and adapter calls have a list to work on.
            resultBean = new ArrayList<>();
        }
        Collections.sort(resultBean, new Comparator<IndustryInfo>() {
            @Override
            public int compare(IndustryInfo lhs, IndustryInfo rhs) {
                if (isSortDesc) {
                    // The arrow icon is set inside the comparator, so it only updates when the
                    // sort compares at least two items.
                    mListLable.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.desc, 0);
                    return Double.valueOf(rhs.val).compareTo(Double.valueOf(lhs.val));
                } else {
                    mListLable.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.asc, 0);
                    return Double.valueOf(lhs.val).compareTo(Double.valueOf(rhs.val));
                }
            }
        });

        // Before the first successful response there is no adapter yet; getIndustryList creates
        // it.
        if (mAirSourceListAdapter != null) {
            mAirSourceListAdapter.setList(resultBean, null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment must be a BaseFragment, otherwise this cast throws
        // ClassCastException.
        fragment = (BaseFragment) this.getParentFragment();
        mIndustryFilter = new IndustryFilter(-1);


        String cao = getString(R.string.a496);
        //过滤
        mFilterList = new ArrayList<>();
        // Each entry's request name (0 to 3) is the case number actionsCompany switches on. Order
        // matters because the first entry is pre-selected in onCreateView.
        mFilterList.add(new IndexBean(getString(R.string.a57) + cao, String.valueOf(0)));
        mFilterList.add(new IndexBean(getString(R.string.a83) + cao, String.valueOf(1)));
        mFilterList.add(new IndexBean(getString(R.string.a82) + cao, String.valueOf(2)));
        mFilterList.add(new IndexBean(getString(R.string.a80) + cao, String.valueOf(3)));

        //整改情况
        mFilterZGList = new ArrayList<>();
        // Request names 0 to 2 are copied into fliteReform by actionsZhenggai.
        mFilterZGList.add(new IndexBean(getString(R.string.a57), String.valueOf(0)));
        mFilterZGList.add(new IndexBean(getString(R.string.a69), String.valueOf(1)));
        mFilterZGList.add(new IndexBean(getString(R.string.a68), String.valueOf(2)));

        // Built only once per instance. actionCondition parses each request name as an int and
        // sends it as indexId, so these names must stay numeric.
        if (popIndex == null) {
            indexList = new ArrayList<>();


            indexList.add(new IndexBean(getString(R.string.a63), "-1"));
            indexList.add(new IndexBean(getString(R.string.a87), "7"));
            indexList.add(new IndexBean(getString(R.string.a89), "8"));
            indexList.add(new IndexBean(getString(R.string.a90), "13"));
            indexList.add(new IndexBean(getString(R.string.a86), "1"));
            indexList.add(new IndexBean(getString(R.string.a88), "19"));
            indexList.add(new IndexBean(getString(R.string.a85), "3"));

            popIndex = new PopIndex(fragment.getActivity(), actionCondition, indexList);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so the container's layout params are not applied to the root
        // view.
        mRootView = inflater.inflate(R.layout.fragment_mapenterprise_list, null);

        mFilterOverfloor = mRootView.findViewById(R.id.auto_view);
        mFilterExplained = mRootView.findViewById(R.id.auto_view_zhenggai);
        mSourceListView = mRootView.findViewById(R.id.sourcelist);
        indexName = mRootView.findViewById(R.id.tv_index);
        mListLable = mRootView.findViewById(R.id.tv_list_lable);

        mSourceListView.setOnItemClickListener(this);
        indexName.setOnClickListener(this);
        mListLable.setOnClickListener(this);

        // The first button in each row starts selected and blue. It is remembered so that the
        // first click elsewhere can deselect it.
        int pos = 0;
        TextView filterBtn;
        for (IndexBean indexBean : mFilterList) {
            filterBtn = new TextView(getContext());
            filterBtn.setText(indexBean.getShowName());
            filterBtn.setGravity(Gravity.CENTER);
            filterBtn.setTextSize(12);
            filterBtn.setBackgroundResource(R.drawable.btn_pop_bg_enterprise);
            if (pos == 0) {
                filterBtn.setSelected(true);
                filterBtn.setTextColor(getResources().getColor(R.color.blue));
                preFilterBtn = filterBtn;
            } else {
                filterBtn.setSelected(false);
                filterBtn.setTextColor(getResources().getColor(R.color.gray));
            }
            filterBtn.setOnClickListener(filterListener);
            // The tag is the IndexBean itself, which the click listener uses to find the entry's
            // position.
            filterBtn.setTag(indexBean);
            mFilterOverfloor.addView(filterBtn);
            ++pos;
        }

        pos = 0;
        for (IndexBean indexBean : mFilterZGList) {
            filterBtn = new TextView(getContext());
            filterBtn.setText(indexBean.getShowName());
            filterBtn.setGravity(Gravity.CENTER);
            filterBtn.setTextSize(12);
            filterBtn.setBackgroundResource(R.drawable.btn_pop_bg_enterprise);
            if (pos == 0) {
                filterBtn.setSelected(true);
                filterBtn.setTextColor(getResources().getColor(R.color.blue));
                preFilterZGBtn = filterBtn;
            } else {
                filterBtn.setSelected(false);
                filterBtn.setTextColor(getResources().getColor(R.color.gray));
            }
            filterBtn.setOnClickListener(filterZGListener);
            filterBtn.setTag(indexBean);
            mFilterExplained.addView(filterBtn);

            ++pos;
        }

        return mRootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_index:
                // Opens the index popup; a choice there lands in actionCondition.
                popIndex.showAtOwnWidth(v);
                break;
            case R.id.tv_list_lable:
                // Only re-sorts the loaded list; no new request is made.
                isSortDesc = !isSortDesc;
                sortAdapter();
                break;
        }
    }

    @Override
    public void search(IndustryFilter filter, String searchSpaceId, String key, LatLng center, EnterpriseMapFragment.SearchCallback searchCallback) {
        // A null filter keeps the current one, including its index and filter choices.
        if (filter != null) {
            mIndustryFilter = filter;
        }
        searchKey = key;
        this.searchSpaceId = searchSpaceId;
        // getIndustryList takes the key and area from the fields, not from the filter; the filter
        // copy keeps both in step.
        mIndustryFilter.searchKey = searchKey;
        mIndustryFilter.searchSpaceId = searchSpaceId;
        getIndustryList();
    }

    @Override
    public void setSpace(Space space) {
        //同一区域且已有数据时不重新请求
        if (space != null && space.getId().equals(searchSpaceId) && resultBean != null && !resultBean.isEmpty()) {
            return;
        }
        this.space = space;
        // A null space keeps the previous area id but still triggers a new request.
        if (space != null) {
            searchSpaceId = space.getId();
        }
        mIndustryFilter.searchSpaceId = searchSpaceId;
        getIndustryList();
    }

    private final ActionInterfaceInt actionCondition = new ActionInterfaceInt() {
        @Override
        public void action(int position) {
            // position indexes indexList, the same list the popup was built from.
            mCurrentIndexBean = indexList.get(position);
            indexName.setText(mCurrentIndexBean.getShowName());
            mIndustryFilter.indexId = Integer.parseInt(mCurrentIndexBean.getReqestName());
            getIndustryList();
        }
    };

    private final ActionInterfaceInt actionsCompany = new ActionInterfaceInt() {
        @Override
        public void action(int position) {

            mCurrentIndexBean = mFilterList.get(position);
            int pos = Integer.parseInt(mCurrentIndexBean.getReqestName());
            // Case 3 sets only fliteHaveData, so fliteOverproof keeps its previous value. For
            // example, choosing entry 2 then entry 3 leaves haveData 2 and overproof 2.
            switch (pos) {
                case 0:
                    mIndustryFilter.fliteHaveData = 0;
                    mIndustryFilter.fliteOverproof = 0;
                    break;
                case 1:
                    mIndustryFilter.fliteHaveData = 1;
                    mIndustryFilter.fliteOverproof = 1;
                    break;
                case 2:
                    mIndustryFilter.fliteHaveData = 1;
                    mIndustryFilter.fliteOverproof = 2;
                    break;
                case 3:
                    mIndustryFilter.fliteHaveData = 2;
                    break;
            }
            getIndustryList();
        }
    };

    private final ActionInterfaceInt actionsZhenggai = new ActionInterfaceInt() {
        @Override
        public void action(int position) {

            IndexBean mRegistrationIndexBean = mFilterZGList.get(position);
            int pos = Integer.parseInt(mRegistrationIndexBean.getReqestName());
            // Any other value would leave fliteReform unchanged, but the list only holds 0 to 2.
            switch (pos) {
                case 0:
                    mIndustryFilter.fliteReform = 0;
                    break;
                case 1:
                    mIndustryFilter.fliteReform = 1;
                    break;
                case 2:
                    mIndustryFilter.fliteReform = 2;
                    break;
            }
            getIndustryList();
        }
    };

    private final View.OnClickListener filterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Single selection within the row: the previous button is reset to grey before the
            // clicked one is highlighted.
            if (preFilterBtn != null) {
                preFilterBtn.setSelected(false);
                preFilterBtn.setTextColor(getResources().getColor(R.color.gray));
            }
            v.setSelected(true);
            preFilterBtn = (TextView) v;
            preFilterBtn.setTextColor(getResources().getColor(R.color.blue));
            IndexBean indexBean = (IndexBean) preFilterBtn.getTag();
            // indexOf finds the tagged entry by equality. The tag was taken from mFilterList
            // itself, so the position found is the button's own.
            actionsCompany.action(mFilterList.indexOf(indexBean));
        }
    };

    private final View.OnClickListener filterZGListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (preFilterZGBtn != null) {
                preFilterZGBtn.setSelected(false);
                preFilterZGBtn.setTextColor(getResources().getColor(R.color.gray));
            }
            v.setSelected(true);
            preFilterZGBtn = (TextView) v;
            preFilterZGBtn.setTextColor(getResources().getColor(R.color.blue));
            IndexBean indexBean = (IndexBean) preFilterZGBtn.getTag();
            actionsZhenggai.action(mFilterZGList.indexOf(indexBean));
        }
    };

    private void getIndustryList() {
        // Progress is cancelled in onFail, and in onSuccess after the list is shown. If the
        // activity has gone, onSuccess returns before cancelling.
        fragment.showProgress();
        // requestFilter is the same object as mIndustryFilter, not a copy. requestUnfiltered is
        // fixed now, so the callback judges the counts by the filter as it was when the request
        // was built.
        final IndustryFilter requestFilter = mIndustryFilter;
        final boolean requestUnfiltered = requestFilter.fliteHaveData == 0 && requestFilter.fliteOverproof == 0;
        BaseApi<LayerListBean> api = new GetIndustryLayerListDApi(requestFilter.indexId, requestFilter.fliteHaveData, requestFilter.fliteOverproof, requestFilter.fliteReform, searchKey, searchSpaceId, "0", true);
        api.setCallback(new BaseApi.INetCallback<LayerListBean>() {

            @Override
            public void onFail(String tag, String msg) {
                fragment.cancelProgress();
            }

            @Override
            public void onSuccess(String tag, LayerListBean result) {
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                    return;
                }

                // resultBean and result.list are the same list, so sortAdapter sorts the very list
                // the new adapter receives below.
                resultBean = result.list;

                sortAdapter();
                // A new adapter is made for each response. The setList inside sortAdapter went to
                // the previous adapter, if there was one.
                mAirSourceListAdapter = new AirSourceListAdapter(getContext());
                mAirSourceListAdapter.setList(result.list, null);
                mSourceListView.setAdapter(mAirSourceListAdapter);

                fragment.cancelProgress();
                // Counts are refreshed only for unfiltered responses; e.g. 20 companies with 4
                // marked isExceed give 20 and 4.
                if (requestUnfiltered) {
                    componyListCount = result.list.size();
                    componyListOverCount = 0;
                    for (IndustryInfo industryInfo : result.list) {
                        componyListOverCount += (industryInfo.isExceed ? 1 : 0);
                    }
                }
            }
        });
        api.execute();

        // For an unfiltered request the counts are zeroed once execute has been called; the
        // success handler fills them again from the response.
        if (requestFilter.fliteHaveData == 0 && requestFilter.fliteOverproof == 0) {
            componyListCount = 0;
            componyListOverCount = 0;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the company detail screen with the row's id and index id as strings, plus the
        // industry type derived from the index id.
        IndustryInfo soureInfo = (IndustryInfo) mAirSourceListAdapter.getItem(position);
        Intent intent = new Intent(getContext(), PolluteCompanyActivity.class);
        intent.putExtra("industryId", String.valueOf(soureInfo.id));
        intent.putExtra("indexId", String.valueOf(soureInfo.indexId));
        intent.putExtra("type", IndustryFilter.getIndustryType(soureInfo.indexId));
        getContext().startActivity(intent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
