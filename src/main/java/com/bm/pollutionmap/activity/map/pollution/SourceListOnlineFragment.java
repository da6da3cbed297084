/*
 * Shows the enterprises of one region as a list that can be filtered and sorted, and opens an
 * enterprise's detail screen when a row is tapped. setSpace and search, called by the host, set
 * the region and the keyword. Two rows of filter chips and a pollutant-index popup each change one
 * shared IndustryFilter and then call getIndustryList to request the list again. A successful
 * reply replaces resultBean, sorts it by val and rebuilds the adapter. When the filter is "all",
 * the reply also refreshes the enterprise and over-limit counts that getShareContent puts into its
 * share text.
 */
package com.bm.pollutionmap.activity.map.pollution;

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
 * 污染源信息
 */
public class SourceListOnlineFragment extends BaseFragment implements View.OnClickListener,
        ISourceListWrapper, AdapterView.OnItemClickListener {
    /**
     * Parent fragment, cast to BaseFragment in onCreate. It supplies the progress indicator, the
     * activity for the popup and the liveness check on each reply, so this fragment must be nested
     * inside a BaseFragment.
     */
    private BaseFragment fragment;

    private View mRootView;
    private ListView mSourceListView;
    private AirSourceListAdapter mAirSourceListAdapter;
    private AutoLayoutViewGroup mFilterOverfloor;
    private AutoLayoutViewGroup mFilterExplained;


    private PopIndex popIndex;
    private MarkerOptions myMarkerOption;
    private Marker mPreMarker;

    private TextView indexName;

    /**
     * The chip currently selected in each filter row, so that the next click can deselect it.
     */
    private TextView preFilterBtn;
    private TextView preFilterZGBtn;
    private TextView mListLable;
    /**
     * Holds every request parameter. search replaces it with the caller's object, and after that
     * the chip and index handlers change that same object.
     */
    private IndustryFilter mIndustryFilter;
    ArrayList<IndexBean> indexList;
    private IndexBean mCurrentIndexBean;


    private String searchSpaceId;

    private String industryType;
    private EnterpriseMapFragment.SearchCallback searchCallback;
    private Space space;
    /**
     * The latest list returned by the server. It is the same List object the adapter is given, so
     * sorting it in place reorders the rows.
     */
    private List<IndustryInfo> resultBean;
    /**
     * Starts as true, so the first sort puts the highest val first; the list label toggles it.
     */
    private boolean isSortDesc = true;
    /**
     * Set only from replies to requests where fliteHaveData and fliteOverproof are both 0, that is
     * the unfiltered list.
     */
    private int componyListCount = 0;
    private int componyListOverCount = 0;
    private String searchKey = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (BaseFragment) getParentFragment();
        // The chip and index handlers fill in the other fields before any request is made.
        mIndustryFilter = new IndustryFilter(-1);
        String companyShowName = getString(R.string.componay);
        mFilterList = new ArrayList<>();
        // Each request name is the same as the bean's position (0 to 3), so actionsCompany can
        // look up by list index and then switch on the parsed number.
        mFilterList.add(new IndexBean(getString(R.string.data_all) + companyShowName, String.valueOf(0)));
        mFilterList.add(new IndexBean(getString(R.string.data_overfloot_yes) + companyShowName, String.valueOf(1)));
        mFilterList.add(new IndexBean(getString(R.string.data_overfloot_no) + companyShowName, String.valueOf(2)));
        mFilterList.add(new IndexBean(getString(R.string.data_none) + companyShowName, String.valueOf(3)));

        mFilterZGList = new ArrayList<>();
        mFilterZGList.add(new IndexBean(getString(R.string.data_all), String.valueOf(0)));
        mFilterZGList.add(new IndexBean(getString(R.string.data_explained_yes), String.valueOf(1)));
        mFilterZGList.add(new IndexBean(getString(R.string.data_explained_no), String.valueOf(2)));
        // The request name of each index entry is parsed to an int and used as indexId; the first
        // entry, -1, is the default index.
        if (popIndex == null) {
            indexList = new ArrayList<>();
            indexList.add(new IndexBean(getString(R.string.data_default), String.valueOf(-1)));
            indexList.add(new IndexBean(getString(R.string.data_pollution_NOx), String.valueOf(7)));
            indexList.add(new IndexBean(getString(R.string.data_pollution_SO2), String.valueOf(8)));
            indexList.add(new IndexBean(getString(R.string.data_pollution_smoke), String.valueOf(13)));
            indexList.add(new IndexBean(getString(R.string.data_pollution_COD), String.valueOf(1)));
            indexList.add(new IndexBean(getString(R.string.data_pollution_PH), String.valueOf(19)));
            indexList.add(new IndexBean(getString(R.string.data_pollution_AN), String.valueOf(3)));
            // The popup reports the chosen position to actionCondition, and that position indexes
            // indexList.
            popIndex = new PopIndex(fragment.getActivity(), actionCondition, indexList);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view.
        mRootView = inflater.inflate(R.layout.layout_air_source_list, null);
        mFilterOverfloor = mRootView.findViewById(R.id.air_source_filter1);
        mFilterExplained = mRootView.findViewById(R.id.air_source_filter2);
        mSourceListView = mRootView.findViewById(R.id.air_source_list);
        indexName = mRootView.findViewById(R.id.tv_name);
        mListLable = mRootView.findViewById(R.id.tv_leibie);
        mSourceListView.setOnItemClickListener(this);
        indexName.setOnClickListener(this);
        mListLable.setOnClickListener(this);

        // Adds one TextView chip per filter bean. The first chip starts selected and white, and
        // the rest start grey. Each chip's tag is its IndexBean so the click handler can find its
        // position.
        int idx = 0;
        for (IndexBean filterBean : mFilterList) {
            TextView tv = new TextView(getContext());
            tv.setText(filterBean.getShowName());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(12f);
            tv.setBackgroundResource(R.drawable.bg_round_gray_blue);

            if (idx == 0) {
                tv.setSelected(true);
                tv.setTextColor(getResources().getColor(R.color.color_white));
                preFilterBtn = tv;
            } else {
                tv.setSelected(false);
                tv.setTextColor(getResources().getColor(R.color.color_black_p60));
            }
            tv.setOnClickListener(filterListener);
            tv.setTag(filterBean);
            mFilterOverfloor.addView(tv);
            idx++;
        }

        idx = 0;
        for (IndexBean filterBean : mFilterZGList) {
            TextView tv = new TextView(getContext());
            tv.setText(filterBean.getShowName());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(12f);
            tv.setBackgroundResource(R.drawable.bg_round_gray_blue);

            if (idx == 0) {
                tv.setSelected(true);
                tv.setTextColor(getResources().getColor(R.color.color_white));
                preFilterZGBtn = tv;
            } else {
                tv.setSelected(false);
                tv.setTextColor(getResources().getColor(R.color.color_black_p60));
            }
            tv.setOnClickListener(filterZGListener);
            tv.setTag(filterBean);
            mFilterExplained.addView(tv);
            idx++;
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private ArrayList<IndexBean> mFilterList;
    /**
     * Moves the selection to the clicked chip and passes the index of its tag bean in mFilterList
     * to actionsCompany. For example, tapping the third chip passes 2, which sets the filter to
     * data present and not over the limit.
     */
    private final View.OnClickListener filterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (preFilterBtn != null) {
                preFilterBtn.setSelected(false);
                preFilterBtn.setTextColor(getResources().getColor(R.color.color_black_p60));
            }
            v.setSelected(true);
            TextView tv = (TextView) v;
            tv.setTextColor(getResources().getColor(R.color.color_white));

            preFilterBtn = tv;
            IndexBean filterBean = (IndexBean) preFilterBtn.getTag();
            actionsCompany.action(mFilterList.indexOf(filterBean));
        }
    };

    private ArrayList<IndexBean> mFilterZGList;
    /**
     * Same selection handling as filterListener, but for the second chip row; it passes the
     * position on to actionsZhenggai.
     */
    private final View.OnClickListener filterZGListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (preFilterZGBtn != null) {
                preFilterZGBtn.setSelected(false);
                preFilterZGBtn.setTextColor(getResources().getColor(R.color.color_black_p60));
            }
            v.setSelected(true);
            TextView tv = (TextView) v;
            tv.setTextColor(getResources().getColor(R.color.color_white));

            preFilterZGBtn = tv;
            IndexBean filterBean = (IndexBean) preFilterZGBtn.getTag();
            actionsZhenggai.action(mFilterZGList.indexOf(filterBean));
        }
    };

    /**
     * Handles a popup choice. For example, choosing the SO2 entry sets indexId to 8 and reloads
     * the list.
     */
    private final ActionInterfaceInt actionCondition = new ActionInterfaceInt() {
        @Override
        public void action(int position) {
            mCurrentIndexBean = indexList.get(position);
            indexName.setText(mCurrentIndexBean.getShowName());

            mIndustryFilter.indexId = Integer.parseInt(mCurrentIndexBean.getReqestName());

            getIndustryList();
        }
    };

    /**
     * Maps the chip type to a pair of flags: 0 clears both, 1 and 2 require data and set overproof
     * to 1 or 2, and 3 sets fliteHaveData to 2. Case 3 leaves fliteOverproof at whatever value it
     * had before.
     */
    private final ActionInterfaceInt actionsCompany = new ActionInterfaceInt() {
        @Override
        public void action(int position) {
            mCurrentIndexBean = mFilterList.get(position);
            int type = Integer.parseInt(mCurrentIndexBean.getReqestName());
            // 0全部 1超标 2未超标 3无数据
            switch (type) {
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

    /**
     * The local variable shadows the mCurrentIndexBean field, so this handler leaves the field
     * unchanged. The parsed type 0, 1 or 2 is copied directly into fliteReform.
     */
    private final ActionInterfaceInt actionsZhenggai = new ActionInterfaceInt() {
        @Override
        public void action(int position) {
            IndexBean mCurrentIndexBean = mFilterZGList.get(position);
            int type = Integer.parseInt(mCurrentIndexBean.getReqestName());
            switch (type) {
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_name:
                popIndex.show(v);
                break;
            case R.id.tv_leibie:
                // Flipping the flag and sorting again reverses the list in place without a new
                // request.
                isSortDesc = !isSortDesc;
                sortAdapter();
                break;
        }
    }


    /**
     * Reports true when the list is empty or not yet loaded, or when its first row is fully shown
     * at the top. The host can use this to decide whether a scroll gesture belongs to the list.
     */
    @Override
    public boolean isScrollTop() {
        if (resultBean == null || resultBean.isEmpty()) {
            return true;
        }
        if (mSourceListView.getFirstVisiblePosition() != 0) {
            return false;
        }
        View childView = mSourceListView.getChildAt(0);
        return childView == null || childView.getTop() >= 0;
    }

    @Override
    public void setSpace(Space space) {
        // Skips the request when the same region is set again and rows are already loaded. An
        // empty or missing result for that region is always fetched again.
        if (space.getId().equals(searchSpaceId) && resultBean != null && !resultBean.isEmpty()) {
            return;
        }
        this.space = space;
        searchSpaceId = space.getId();
        mIndustryFilter.searchSpaceId = searchSpaceId;
        getIndustryList();
    }

    public String getShareContent() {
        // Before setSpace has given a region nothing is listed or counted, and there is no text.
        if (space == null) {
            return null;
        }
        // Passes the current epoch milliseconds as a string to Tools.parse with an hour-precision
        // Chinese date pattern, then adds a full-width comma.
        String time = "" + System.currentTimeMillis();
        time = Tools.parse(time, "yyyy年MM月dd日HH点") + "，";
        StringBuilder shareContent = new StringBuilder();
        shareContent.append(time);
        // A space named "全国" gets the national wording, which reports only the over-limit count.
        // Any other name gets the wording that includes both totals.
        if (space.getName().equals("全国")) {
            shareContent.append("多地企业自行监测数据发布平台显示，全国共有")
                    .append(componyListOverCount)
                    .append("家")
                    .append("重点监控企业排放浓度高。");
        } else {
            shareContent.append(space.getName())
                    .append("，企业自行监测数据发布平台显示，共有重点监控企业")
                    .append(componyListCount)
                    .append("家，其中")
                    .append(componyListOverCount)
                    .append("家排放浓度高。");
        }
        return shareContent.toString();
    }

    /**
     * Sends the filter together with searchKey and searchSpaceId. The progress indicator shown
     * here is cleared in onSuccess or onFail.
     */
    private void getIndustryList() {
        fragment.showProgress();
        // filter is the same object as mIndustryFilter. The checks on it in the callback therefore
        // read the flag values current when the reply arrives, not the values that were sent.
        IndustryFilter filter = mIndustryFilter;
        GetIndustryLayerListDApi api = new GetIndustryLayerListDApi(filter.indexId,
                filter.fliteHaveData,
                filter.fliteOverproof,
                filter.fliteReform,
                searchKey, //搜索关键词
                searchSpaceId,
                "0");
        api.setCallback(new BaseApi.INetCallback<LayerListBean>() {
            @Override
            public void onSuccess(String action, LayerListBean result) {
                // 防止绘制UI的时候destroy了
                if (fragment.getActivity() == null ||
                        fragment.getActivity().isFinishing()) {
                    return;
                }

                // resultBean and result.list are one list, so the sort below also orders the list
                // handed to the new adapter. The adapter is rebuilt on every reply.
                resultBean = result.list;
                sortAdapter();
                mAirSourceListAdapter = new AirSourceListAdapter(getContext());
                mAirSourceListAdapter.setList(result.list, null);
                mSourceListView.setAdapter(mAirSourceListAdapter);
                fragment.cancelProgress();

                // Counts come only from an unfiltered reply. For example, five enterprises of
                // which two have isExceed set give componyListCount 5 and componyListOverCount 2.
                if (filter.fliteHaveData == 0 && filter.fliteOverproof == 0) {
                    componyListCount = result.list.size();
                    componyListOverCount = 0;
                    for (IndustryInfo overName : result.list) {
                        componyListOverCount += overName.isExceed ? 1 : 0;
                    }
                }
            }

            @Override
            public void onFail(String action, String reason) {
                fragment.cancelProgress();
            }
        });
        api.execute();

        // Clears the share counts once an unfiltered request is started, so a failed request
        // leaves them at zero.
        if (filter.fliteHaveData == 0 && filter.fliteOverproof == 0) {
            componyListCount = 0;
            componyListOverCount = 0;
        }
    }

    /**
     * Sorts resultBean in place by val converted to Double; a null list becomes an empty one. When
     * descending, rhs is compared to lhs, so vals 3, 10, 7 become 10, 7, 3. The arrow icon on the
     * label is set inside the comparator to match the direction.
     */
    private void sortAdapter() {
        if (resultBean == null) {
            resultBean = new ArrayList<>();
        }
        Collections.sort(resultBean, new Comparator<IndustryInfo>() {
            @Override
            public int compare(IndustryInfo lhs, IndustryInfo rhs) {
                if (isSortDesc) {
                    mListLable.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_sort_desc, 0);
                    return Double.valueOf(rhs.val).compareTo(Double.valueOf(lhs.val));
                } else {
                    mListLable.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_sort_asc, 0);
                    return Double.valueOf(lhs.val).compareTo(Double.valueOf(rhs.val));
                }
            }
        });
        // Before the first reply no adapter exists, and onSuccess builds one from the already
        // sorted list.
        if (mAirSourceListAdapter != null) {
            mAirSourceListAdapter.setList(resultBean, null);
        }
    }

    /**
     * Takes over the caller's filter object and stores the key and region both in fields and on
     * that filter. The fields are what getIndustryList actually sends.
     */
    @Override
    public void search(IndustryFilter mIndustryFilter, String searchSpaceId, String searchKey, LatLng cityLatLng, EnterpriseMapFragment.SearchCallback searchCallback) {
        this.mIndustryFilter = mIndustryFilter;
        this.searchKey = searchKey;
        this.searchSpaceId = searchSpaceId;
        this.searchCallback = searchCallback;
        mIndustryFilter.searchKey = searchKey;
        mIndustryFilter.searchSpaceId = this.searchSpaceId;

        getIndustryList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is used to read the item from the adapter, which holds the sorted
        // resultBean. Its id and indexId are passed as strings, and a type derived from indexId is
        // passed to the detail activity.
        IndustryInfo item = (IndustryInfo) mAirSourceListAdapter.getItem(position);
        Intent intent = new Intent(getContext(), PolluteCompanyActivity.class);
        intent.putExtra("IndustryId", String.valueOf(item.id));
        intent.putExtra("IndexId", String.valueOf(item.indexId));
        intent.putExtra("type", IndustryFilter.getNewIndustryType(item.indexId));
        getContext().startActivity(intent);
    }
}
