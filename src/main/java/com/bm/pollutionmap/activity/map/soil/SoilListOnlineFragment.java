/*
 * Shows a filterable, sortable list of enterprises inside a parent BaseFragment, loaded through
 * GetIndustryLayerListDApi. Three controls change the shared mIndustryFilter (the index pop-up,
 * the emission chip row and the rectification chip row), and each then calls getIndustryList, as
 * do setSpace and search. On success the returned list becomes resultBean, is sorted by value in
 * the current direction and is handed to a new adapter. Loads with no emission filter also refresh
 * the totals that getShareContent reports. Tapping a row opens PolluteCompanyActivity for that
 * enterprise.
 */
package com.bm.pollutionmap.activity.map.soil;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.map.pollution.ISourceListWrapper;
import com.galbenia.activity.ui.map.enterprise.PolluteCompanyActivity;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as the list side of ISourceListWrapper: the parent drives it through setSpace, search and
 * isScrollTop, and it shows its progress through the parent fragment.
 */
public class SoilListOnlineFragment extends BaseFragment implements View.OnClickListener, ISourceListWrapper, AdapterView.OnItemClickListener {
    private View mRootView;
    // 列表过滤 爬取数据接口
    private IndustryFilter mIndustryFilter;
    private TextView indexName;// 指标选择名字
    private TextView mListLable;// 列表选择头部标签
    private ListView mSourceListView;
    private AirSourceListAdapter mAirSourceListAdapter;
    private String industryType;
    // 列表排序
    private boolean isSortDesc = true;
    /**
     * Same list object the adapter receives in onSuccess, so the in-place sort in sortAdapter also
     * reorders what the adapter shows.
     */
    private List<IndustryInfo> resultBean;//唯一数据源
    private AutoLayoutViewGroup mFilterOverfloor;
    /**
     * Emission chips; each request name, "0" to "3", is the switch key read in actionsCompany.
     */
    private ArrayList<IndexBean> mFilterList;
    private IndexBean mCurrentIndexBean;
    /**
     * Chip currently selected in the emission row, kept so the next click can grey it out and only
     * one chip stays selected.
     */
    private TextView preFilterBtn;
    private MarkerOptions myMarkerOption;

    private PopIndex popIndex;
    ArrayList<IndexBean> indexList;

    private AutoLayoutViewGroup mFilterExplained;//整改
    /**
     * Rectification chips; request names "0" to "2" map directly to fliteReform in
     * actionsZhenggai.
     */
    private ArrayList<IndexBean> mFilterZGList;
    private TextView preFilterZGBtn;

    private String searchKey;
    private EnterpriseMapFragment.SearchCallback searchCallback;
    private String searchSpaceId;
    private Space space;
    private Marker mPreMarker;
    private BaseFragment fragment;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must be a BaseFragment; its activity owns the pop-up, and its showProgress
        // and cancelProgress wrap every load.
        fragment=(BaseFragment) getParentFragment();
        mIndustryFilter = new IndustryFilter(-1);

        String excribute = getString(R.string.componay);
        // 排放情况过滤
        mFilterList = new ArrayList<IndexBean>();
        mFilterList.add(new IndexBean(getString(R.string.data_all)+excribute, String.valueOf(0)));
        mFilterList.add(new IndexBean(getString(R.string.data_overfloot_yes)+excribute, String.valueOf(1)));
        mFilterList.add(new IndexBean(getString(R.string.data_overfloot_no)+excribute, String.valueOf(2)));
        mFilterList.add(new IndexBean(getString(R.string.data_none)+excribute, String.valueOf(3)));
        // 整改过滤
        mFilterZGList = new ArrayList<IndexBean>();
        mFilterZGList.add(new IndexBean(getString(R.string.data_all), String.valueOf(0)));
        mFilterZGList.add(new IndexBean(getString(R.string.data_explained_yes), String.valueOf(1)));
        mFilterZGList.add(new IndexBean(getString(R.string.data_explained_no), String.valueOf(2)));

        // 指标选择浮框
        if (popIndex == null) {
            indexList = new ArrayList<IndexBean>();
            indexList.add(new IndexBean(getString(R.string.data_default), "-1"));
            indexList.add(new IndexBean(getString(R.string.data_pollution_NOx), "7"));
            indexList.add(new IndexBean(getString(R.string.data_pollution_SO2), "8"));
            indexList.add(new IndexBean(getString(R.string.data_pollution_smoke), "13"));
            indexList.add(new IndexBean(getString(R.string.data_pollution_COD), "1"));
            indexList.add(new IndexBean(getString(R.string.data_pollution_PH), "19"));
            indexList.add(new IndexBean(getString(R.string.data_pollution_AN), "3"));
            // The pop-up reports a chosen position to actionCondition.
            popIndex = new PopIndex(fragment.getActivity(), actionCondition, indexList);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.layout_air_source_list, null);
        mFilterOverfloor = (AutoLayoutViewGroup) mRootView.findViewById(R.id.air_source_filter1);
        mFilterExplained = (AutoLayoutViewGroup) mRootView.findViewById(R.id.air_source_filter2);
        mSourceListView = (ListView) mRootView.findViewById(R.id.air_source_list);
        indexName = (TextView) mRootView.findViewById(R.id.tv_name);
        mListLable = (TextView) mRootView.findViewById(R.id.tv_leibie);
        mSourceListView.setOnItemClickListener(this);
        indexName.setOnClickListener(this);
        mListLable.setOnClickListener(this);
        // setTextSize(float) takes scaled pixels, so each chip uses 12sp text.
        float size = 12;
        int index = 0;
        for (IndexBean bean : mFilterList) {
            TextView view = new TextView(getContext());
            view.setText(bean.getShowName());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(size);
            view.setBackgroundResource(R.drawable.bg_round_gray_blue);
            // The first chip ("all") starts selected and white, and is stored as the previous
            // selection so the first click can clear it.
            if (index == 0) {
                view.setSelected(true);
                view.setTextColor(getResources().getColor(R.color.color_white));
                preFilterBtn = view;
            } else {
                view.setSelected(false);
                view.setTextColor(getResources().getColor(R.color.color_black_p60));
            }
            view.setOnClickListener(filterListener);
            view.setTag(bean);
            mFilterOverfloor.addView(view);
            index++;
        }
        // Same chip building as above, for the rectification row, with its own selection tracker.
        int zgIndex = 0;
        for (IndexBean bean : mFilterZGList) {
            TextView view = new TextView(getContext());
            view.setText(bean.getShowName());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(12);
            view.setBackgroundResource(R.drawable.bg_round_gray_blue);
            if (zgIndex == 0) {
                view.setSelected(true);
                view.setTextColor(getResources().getColor(R.color.color_white));
                preFilterZGBtn = view;
            } else {
                view.setSelected(false);
                view.setTextColor(getResources().getColor(R.color.color_black_p60));
            }
            view.setOnClickListener(filterZGListener);
            view.setTag(bean);
            mFilterExplained.addView(view);
            zgIndex++;
        }
        
        return mRootView;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    
    private final View.OnClickListener filterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (preFilterBtn != null) {
                preFilterBtn.setSelected(false);
                preFilterBtn.setTextColor(getResources().getColor(R.color.color_black_p60));
            }
            v.setSelected(true);
            TextView view = ((TextView) v);
            view.setTextColor(getResources().getColor(R.color.color_white));
            preFilterBtn = view;
            IndexBean tag = (IndexBean) preFilterBtn.getTag();
            actionsCompany.action(mFilterList.indexOf(tag));
        }
    };
    
    private final View.OnClickListener filterZGListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (preFilterZGBtn != null) {
                preFilterZGBtn.setSelected(false);
                preFilterZGBtn.setTextColor(getResources().getColor(R.color.color_black_p60));
            }
            v.setSelected(true);
            TextView view = ((TextView) v);
            view.setTextColor(getResources().getColor(R.color.color_white));
            preFilterZGBtn = view;
            IndexBean tag = (IndexBean) preFilterZGBtn.getTag();
            actionsZhenggai.action(mFilterZGList.indexOf(tag));
        }
    };
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                popIndex.show(view);
                break;
            case R.id.tv_leibie:
                // Flips the direction and re-sorts the loaded list without a new request.
                isSortDesc = !isSortDesc;
                sortAdapter();
            default:
                break;
        }
    }
    
    @Override
    public boolean isScrollTop() {
        if (resultBean != null && !resultBean.isEmpty()) {
            if (mSourceListView.getFirstVisiblePosition() != 0) {
                return false;
            }
            View firstChild = mSourceListView.getChildAt(0);
            if (firstChild == null || firstChild.getTop() >= 0) {
                return true;
            }
            return false;
        } else {
            return true;
        }
    }
    
    private final ActionInterfaceInt actionCondition = new ActionInterfaceInt() {
        @Override
        public void action(int status) {
            // status is a position in indexList. For example, status 3 selects the entry with
            // request name "13", so indexId becomes 13 before the reload.
            mCurrentIndexBean = indexList.get(status);
            indexName.setText(mCurrentIndexBean.getShowName());
            
            mIndustryFilter.indexId = Integer.parseInt(mCurrentIndexBean.getReqestName());
            
            getIndustryList();
        }
    };
    
    /**
     * 企业排放过滤器-选中某个
     */
    private final ActionInterfaceInt actionsCompany = new ActionInterfaceInt() {
        
        @Override
        public void action(int param) {
            // param is a position in mFilterList, and the chip's request name picks the flags.
            mCurrentIndexBean = mFilterList.get(param);
            
            int key = Integer.parseInt(mCurrentIndexBean.getReqestName());
            switch (key) {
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
                // Only fliteHaveData changes here, so fliteOverproof keeps its last value. After
                // choosing key 1 and then key 3, the request is sent with fliteHaveData 2 and
                // fliteOverproof 1.
                case 3:
                    mIndustryFilter.fliteHaveData = 2;
                    break;
                default:
                    break;
            }
            getIndustryList();
        }
    };
    
    /**
     * 回调，触发爬取数据 actionsZhenggai
     */
    private final ActionInterfaceInt actionsZhenggai = new ActionInterfaceInt() {
        @Override
        public void action(int param) {
            // Reads the key from the chip's request name; the switch copies keys 0 to 2 into
            // fliteReform and ignores any other value.
            int key = Integer.parseInt(mFilterZGList.get(param).getReqestName());
            switch (key) {
                case 0:
                    mIndustryFilter.fliteReform = 0;
                    break;
                case 1:
                    mIndustryFilter.fliteReform = 1;
                    break;
                case 2:
                    mIndustryFilter.fliteReform = 2;
                    break;
                default:
                    break;
            }
            getIndustryList();
        }
    };
    
    // 企业总数与超标数，用于分享内容
    private int componyListCount = 0;
    private int componyListOverCount = 0;
    
    @Override
    public void setSpace(Space space) {
        // Skips the reload when the same space id is passed again and data is already loaded. A
        // null space keeps the previous searchSpaceId but still reloads.
        if (space != null && space.getId().equals(searchSpaceId) && resultBean != null && !resultBean.isEmpty()) {
            return;
        }
        this.space = space;
        if (space != null) {
            searchSpaceId = space.getId();
        }
        // Written into the filter as well as passed to the request, so the filter stays in step
        // with the current space.
        mIndustryFilter.searchSpaceId = searchSpaceId;
        getIndustryList();
    }
    

    /**
     * 当前界面的分享内容
     */
    public String  getShareContent() {
        StringBuilder builder=new StringBuilder();
        // The time is formatted to the hour with the given date pattern, followed by a comma.
        String head=Tools.parse(System.currentTimeMillis()+"", "yyyy年MM月dd日HH点")+"，";
        builder.append(head);
        
        if (space.getName().equals("全国")) {
            builder.append("多地企业自行监测数据发布平台显示，全国共有").append(componyListOverCount).append("家").append("重点监控企业排放浓度高。");
        } else {
            builder.append(space.getName()).append("，企业自行监测数据发布平台显示，共有重点监控企业").append(componyListCount).append("家，其中").append(componyListOverCount).append("家排放浓度高。");
        }
        return builder.toString();
    }
    
    private void getIndustryList() {    //企业的方法
        fragment.showProgress();
        // The filter is a reference to the shared object, but requestUnfiltered is fixed now, so
        // the callback decides from the flags as they were when the request was made.
        final IndustryFilter filter = mIndustryFilter;
        final boolean requestUnfiltered = filter.fliteHaveData == 0 && filter.fliteOverproof == 0;
        GetIndustryLayerListDApi api = new GetIndustryLayerListDApi(filter.indexId, filter.fliteHaveData, filter.fliteOverproof, filter.fliteReform, searchKey, searchSpaceId, "0", true);
        api.setCallback(new BaseApi.INetCallback<LayerListBean>() {
            @Override
            public void onSuccess(String sign, LayerListBean layerList) {
                // Drops the result if the parent's activity is gone or finishing, so no views are
                // touched after the screen closes.
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                    return;
                }
                resultBean = layerList.list; //数据源
                // Sorting runs before the new adapter exists, so the list passed to setList below
                // is already ordered.
                sortAdapter();
                mAirSourceListAdapter = new AirSourceListAdapter(getContext());
                mAirSourceListAdapter.setList(layerList.list, null);
                mSourceListView.setAdapter(mAirSourceListAdapter);
                fragment.cancelProgress();
                
                // 如果是全部就执行统计代码
                if (requestUnfiltered) {
                	componyListCount = layerList.list.size();
                	componyListOverCount = 0;
                	for (IndustryInfo info : layerList.list) {
                		if (info.isExceed) {
                			componyListOverCount++;
                		}
                	}
                }
            }
            
            @Override
            public void onFail(String sign, String errorMessage) {
            	// On failure only the progress indicator is cleared; the list and totals keep
            	// their previous values.
            	fragment.cancelProgress();
            }
            
        });
        api.execute();
        
        // 如果是全部就执行统计代码
        if (filter.fliteHaveData == 0 && filter.fliteOverproof == 0) {
            componyListCount = 0;
        	componyListOverCount = 0;
        }
    }
    
    private void sortAdapter() {    //排序
        // A null list becomes empty, so toggling the sort before any load still works.
        if (resultBean == null) {
            resultBean = new ArrayList<IndustryInfo>();
        }
        Collections.sort(resultBean, new Comparator<IndustryInfo>() {
            
            @Override
            public int compare(IndustryInfo lhs, IndustryInfo rhs) {
                // Compares the val fields as Double, largest first when isSortDesc is set. The
                // arrow icon is set from inside the comparator, so it changes only when at least
                // one comparison runs.
                if (isSortDesc) {
                    mListLable.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_sort_desc, 0);
                    return Double.valueOf(rhs.val).compareTo(Double.valueOf(lhs.val));
                } else {
                    mListLable.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_sort_asc, 0);
                    return Double.valueOf(lhs.val).compareTo(Double.valueOf(rhs.val));
                }
                
            }
        });
        
        // 变化给adapter最后数据
        if (mAirSourceListAdapter != null) {
            mAirSourceListAdapter.setList(resultBean, null);
        }
    }
    
    @Override
    public void search(IndustryFilter industryFilter, String searchSpaceId, String searchKey, LatLng mCityLatlng, EnterpriseMapFragment.SearchCallback searchCallback) {
        if (industryFilter != null) {
            this.mIndustryFilter = industryFilter;
        }
        this.searchKey = searchKey;
        this.searchSpaceId = searchSpaceId;
        this.searchCallback = searchCallback;
        this.mIndustryFilter.searchKey = searchKey;
        this.mIndustryFilter.searchSpaceId = searchSpaceId;
        getIndustryList();
    }
    
    // 点击列表项进入企业详情
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter supplies the tapped item; indexId is sent both raw and as the type that
        // IndustryFilter.getIndustryType derives from it.
        IndustryInfo item = (IndustryInfo) mAirSourceListAdapter.getItem(position);
        Intent intent = new Intent(getContext(), PolluteCompanyActivity.class);
        intent.putExtra("IndustryId", String.valueOf(item.id));
        intent.putExtra("IndexId", String.valueOf(item.indexId));
        intent.putExtra("type", IndustryFilter.getIndustryType(item.indexId));
        getContext().startActivity(intent);
    }
}
