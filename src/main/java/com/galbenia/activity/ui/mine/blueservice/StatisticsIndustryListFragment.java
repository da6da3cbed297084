/*
 * Lists monitored enterprises in one city as water or air sources, with a report-state filter, an
 * index selector and a sort toggle. Host code calls getIndustryList(isWater, filterState, city,
 * province), which maps the state to flags in the shared IndustryFilter, rebuilds the index menu
 * and fetches the list. The city picker, filter popup and index popup each change one part of that
 * filter and fetch again. Each response is stored, sorted by value and bound to a new adapter, and
 * addShareText summarises the same list. onCreate must run before getIndustryList, since it
 * creates mIndustryFliter.
 */
package com.galbenia.activity.ui.mine.blueservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.adapter.AirSourceListAdapter;
import com.bm.pollutionmap.bean.IndexBean;
import com.bm.pollutionmap.bean.IndustryFilter;
import com.bm.pollutionmap.bean.IndustryInfo;
import com.bm.pollutionmap.bean.LayerListBean;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetIndustryLayerListDApi;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.PopIndex;
import com.galbenia.activity.R;
import com.galbenia.activity.config.WebUrl;
import com.galbenia.activity.ui.address.MoreDistrictActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 指数分布列表
 */
public class StatisticsIndustryListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code for MoreDistrictActivity; onActivityResult matches it before reading the chosen
     * city.
     */
    public static final int REQUEST_CODE_INDUSTRY_CITY = 2;
    private AirSourceListAdapter mAirSourceListAdapter;
    private ListView mSourceListView;
    private IndustryFilter mIndustryFliter;
    private Button mSourceCityBtn;
    private Button mSourceFliterBtn;
    private TextView mSourceListMessage;
    private PopIndex mPopFliter;
    /**
     * Report-state options whose request names "0" to "3" are turned into data/overproof flag
     * pairs by setIndustryFliter.
     */
    private ArrayList<IndexBean> mFliterList = new ArrayList<IndexBean>();
    private CityBean city;
    private List<IndustryInfo> listData;
    private boolean isWater;
    /**
     * Request name of the chosen report-state option; null until getIndustryList or the filter
     * popup sets it.
     */
    private String filterState;
    private PopIndex mPopFliterIndustry;
    private TextView indexName;
    private TextView mSortTextBtn;
    /**
     * false sorts by value descending, true ascending; the sort button flips it.
     */
    private boolean isSort = false;
    private ProvinceBean province;
    /**
     * Index options for the current mode; the first entry carries the mode's base id, 10000 for
     * water and 0 for air.
     */
    private ArrayList<IndexBean> mIndustryIndexList = new ArrayList<IndexBean>();

    /**
     * 设置筛选条件并加载企业列表
     */
    public void getIndustryList(boolean isWater,String filterState,CityBean city,ProvinceBean province) {
        this.isWater = isWater;
        this.filterState = filterState;
        this.city = city;
        this.province = province;

        //筛选条件
        mIndustryFliter.indexId = isWater ? 10000 : 0;
        setIndustryFliter(isWater);
        getIndustryList();
        // The buttons exist only after onCreateView; before that, onCreateView later sets their
        // labels from the stored state.
        if (mSourceFliterBtn != null) {
            for (IndexBean b : mFliterList) {
                if (b.getReqestName().equals(filterState)) {
                    mSourceFliterBtn.setText(b.getShowName());
                }
            }
            mSourceCityBtn.setText(city.getCityName());
        }

        // The menu is rebuilt for the mode and the popup dropped, so the next tap on the index
        // name builds a popup from the new list.
        mIndustryIndexList = new ArrayList<IndexBean>();
        mPopFliterIndustry = null;
        if (isWater) {
            mIndustryIndexList.add(new IndexBean(getString(R.string.statistics_pubulic_wastv), "10000"));
            mIndustryIndexList.add(new IndexBean(getString(R.string.pub_chemicalyd), "1"));
            mIndustryIndexList.add(new IndexBean(getString(R.string.pub_wastewater), "19"));
            mIndustryIndexList.add(new IndexBean(getString(R.string.pub_ciod), "3"));
        } else {
            mIndustryIndexList.add(new IndexBean(getString(R.string.statistics_pubulic_wastv), "0"));
            mIndustryIndexList.add(new IndexBean(getString(R.string.pub_smokegroups), "7"));
            mIndustryIndexList.add(new IndexBean(getString(R.string.pub_dustgroups), "8"));
            mIndustryIndexList.add(new IndexBean(getString(R.string.pub_irongroups), "13"));
        }
    }

    /**
     * 按筛选状态设置数据与超标筛选条件
     */
    private void setIndustryFliter(boolean waterOrAir) {
        // Worked mapping to (fliteHaveData, fliteOverproof): "0" gives (0,0), "1" gives (1,1), "2"
        // gives (1,2), and "3", null or any other value gives (2,0).
        if ("0".equals(filterState)) {
            mIndustryFliter.fliteHaveData = 0;
            mIndustryFliter.fliteOverproof = 0;
        } else if ("1".equals(filterState)) {
            mIndustryFliter.fliteHaveData = 1;
            mIndustryFliter.fliteOverproof = 1;
        } else if ("2".equals(filterState)) {
            mIndustryFliter.fliteHaveData = 1;
            mIndustryFliter.fliteOverproof = 2;
        } else {
            mIndustryFliter.fliteHaveData = 2;
            mIndustryFliter.fliteOverproof = 0;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The city and province arguments let onCreateView label the city button and the city
        // picker use the province id.
        Bundle args = getArguments();
        if (args != null) {
            city = (CityBean) args.getSerializable("city");
            province = (ProvinceBean) args.getSerializable("province");
        }
        // indexId chosen here is replaced by getIndustryList once the host sets the mode.
        mIndustryFliter = new IndustryFilter(isWater ? 10000 : 0);
        String type = getString(R.string.pub_enterprise);
        mFliterList = new ArrayList<IndexBean>();
        mFliterList.add(new IndexBean(getString(R.string.navigatio_qb) + type, "0"));
        mFliterList.add(new IndexBean(getString(R.string.pub_yes_report) + type, "1"));
        mFliterList.add(new IndexBean(getString(R.string.pub_un_report) + type, "2"));
        mFliterList.add(new IndexBean(getString(R.string.pub_ok_report) + type, "3"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_airsource_list, null);
        mSourceListView = (ListView) v.findViewById(R.id.frag_airsource_list);
        mSourceCityBtn = (Button) v.findViewById(R.id.frag_airsource_city);
        mSourceFliterBtn = (Button) v.findViewById(R.id.frag_airsource_fliter);
        mSourceListMessage = (TextView) v.findViewById(R.id.frag_airsource_listmessage);
        indexName = v.findViewById(R.id.frag_index_name);
        mSortTextBtn = v.findViewById(R.id.frag_index_sort);
        // Opens the enterprise's detail page, formatting its id and the mode's base index id into
        // the detail URL template.
        mSourceListView.setOnItemClickListener((parent, view, position, id) -> {
            IndustryInfo industryInfo = (IndustryInfo) mAirSourceListAdapter.getItem(position);

            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("browser_title", industryInfo.name);
            intent.putExtra("browser_url", String.format(WebUrl.getMAP_ONLINE_DETAIL(), industryInfo.id,
                    this.isWater ? "10000" : "0"));
            startActivity(intent);
        });
        mSourceCityBtn.setOnClickListener(this);
        mSourceFliterBtn.setOnClickListener(this);
        indexName.setOnClickListener(this);
        v.findViewById(R.id.frag_index_sort).setOnClickListener(this);
        v.findViewById(R.id.frag_index_name).setOnClickListener(this);

        // With no state chosen yet, the button shows the first option, the "all" entry.
        if (this.filterState != null) {
            for (IndexBean b : mFliterList) {
                if (b.getReqestName().equals(filterState)) {
                    mSourceFliterBtn.setText(b.getShowName());
                }
            }
        } else {
            mSourceFliterBtn.setText(mFliterList.get(0).getShowName());
        }
        if (city != null) {
            mSourceCityBtn.setText(city.getCityName());
        }
        TextView title = (TextView) v.findViewById(R.id.frag_airsource_name);
        title.setText(this.isWater ? R.string.index_list_water : R.string.index_list_air);
        return v;
    }

    private void getIndustryList() {
        showProgress();
        // Sends the filter's index id, data flag, overproof flag and reform flag with the city id,
        // so city must be set before any fetch.
        BaseApi<LayerListBean> industryListApi = new GetIndustryLayerListDApi(mIndustryFliter.indexId,
                mIndustryFliter.fliteHaveData, mIndustryFliter.fliteOverproof, mIndustryFliter.fliteReform, "",
                city.getCityId(), "0");
        industryListApi.setCallback(new BaseApi.INetCallback<LayerListBean>() {
            @Override
            public void onFail(String code, String message) {
                cancelProgress();
                // The server message is shown in place of the list message; the previous list
                // stays in the adapter.
                mSourceListMessage.setText(message);
            }

            @Override
            public void onSuccess(String code, LayerListBean data) {
                // Responses that arrive after the host activity is gone or finishing are dropped.
                if(getActivity() != null && !getActivity().isFinishing()){
                    cancelProgress();
                    listData = data.list;
                    // A new adapter is made per response; sortAdatper then fills it with the
                    // sorted list.
                    mAirSourceListAdapter = new AirSourceListAdapter(getActivity());
                    mSourceListView.setAdapter(mAirSourceListAdapter);
                    mSourceListMessage.setText(data.message);
                    sortAdatper();
                }
            }
        });
        industryListApi.execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frag_airsource_city:
                Intent i = new Intent(getActivity(), MoreDistrictActivity.class);
                // The picker is opened for the stored province's id and returns the chosen city
                // under "result".
                i.putExtra("cityId", province.getPId());
                i.putExtra("type", 1);
                startActivityForResult(i, REQUEST_CODE_INDUSTRY_CITY);

                break;
            case R.id.frag_airsource_fliter:
                if (mPopFliter == null) {
                    mPopFliter = new PopIndex(getActivity(), mFliterList);
                }
                // The listener is set on every open; choosing an option updates the label, state
                // and flags, then fetches again.
                mPopFliter.setActionInterfaceInt(index -> {
                    mSourceFliterBtn.setText(mFliterList.get(index).getShowName());
                    filterState = mFliterList.get(index).getReqestName();
                    setIndustryFliter(isWater);
                    getIndustryList();
                });
                mPopFliter.showAtOwnWidth(v);
                break;
            case R.id.frag_index_name:
                if (mPopFliterIndustry == null) {
                    mPopFliterIndustry = new PopIndex(getActivity(), mIndustryIndexList);
                }
                mPopFliterIndustry.setActionInterfaceInt(index -> {
                    indexName.setText(mIndustryIndexList.get(index).getShowName());
                    // The request name becomes the index id, for example "19" gives 19; the
                    // report-state flags stay as they are.
                    mIndustryFliter.indexId = Integer.parseInt(mIndustryIndexList.get(index).getReqestName());
                    getIndustryList();
                });
                mPopFliterIndustry.showAtOwnWidth(v);
                break;
            case R.id.frag_index_sort:
                // Sort taps are ignored until a load has delivered both the list and the adapter.
                if (listData == null || mAirSourceListAdapter == null) {
                    break;
                }
                isSort = !isSort;
                sortAdatper();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies to the city request change the city and trigger a new fetch.
        if (resultCode == getActivity().RESULT_OK) {
            if (requestCode == REQUEST_CODE_INDUSTRY_CITY) {
                city = (CityBean) data.getSerializableExtra("result");
                mSourceCityBtn.setText(city.getCityName());
                getIndustryList();
            }
        }
    }

    /**
     * 重新排序适配器内容
     */
    private void sortAdatper() {
        // Each comparison parses val as a double, so every val must be numeric; values "3.5" and
        // "12" sort as 12 then 3.5 when isSort is false.
        listData.sort((o1, o2) -> {
            if (isSort) {
                return Double.valueOf(o1.val).compareTo(Double.valueOf(o2.val));
            } else {
                return Double.valueOf(o2.val).compareTo(Double.valueOf(o1.val));
            }
        });
        // The list is sorted in place and the same list handed to the adapter.
        mAirSourceListAdapter.setList(listData, null);
        mAirSourceListAdapter.notifyDataSetChanged();
        // The arrow icon shows the current direction: sort_asc for ascending, sort for descending.
        if(isSort){
            mSortTextBtn.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.sort_asc,0);
        }else {
            mSortTextBtn.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.sort,0);
        }
    }

    /**
     * Builds a shareable sentence from the current hour, province, city, mode and the loaded list,
     * so it needs a completed load.
     */
    public String addShareText() {
        Long time = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(Tools.parse(time + "", "yyyy年MM月dd日HH点")).append("，")
                .append(province.getPName()).append("，")
                .append(city.getCityName())
                .append("，企业自行监测数据发布平台显示，共有").append(isWater ? "废水" : "废气")
                .append("重点监控企业").append(listData.size())
                .append("家，其中");
        // Counts the enterprises flagged isExceed, reported as the ones with high emission
        // concentration.
        int count = 0;
        for (IndustryInfo info : listData) {
            if (info.isExceed)
                count++;
        }
        builder.append(count).append("家排放浓度高。");
        return builder.toString();
    }
}
