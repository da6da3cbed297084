/*
 * Drives a list panel of water monitoring points: it inflates layout_map_water_list, wires the tab
 * group, the header labels and the ListView, and exposes the root through getView. setData stores
 * the city and filters and starts a load; each load clears the shared waterBeanList and fires two
 * requests whose results are appended to that list and re-sorted by level before going to the
 * adapter. A generation counter discards responses from superseded loads, and tapping the level
 * header reverses the order and flips the flag the comparator reads. Tapping a row opens one of
 * two detail screens chosen by the point's level.
 */
package com.bm.pollutionmap.activity.map.water;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.pollutionmap.activity.hch.HCH_WaterDetailActivity2;
import com.bm.pollutionmap.activity.water.WaterDetailActivity2;
import com.bm.pollutionmap.adapter.MapWaterListAdapter;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.bean.WaterPointBean.PointWaterBean;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetBlackWaterPointApi;
import com.bm.pollutionmap.http.api.GetWaterSevenPointApi;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MapWaterListView implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        AdapterView.OnItemClickListener {

    private final MapWaterListAdapter adapter;

    private View view;

    private LinearLayout ll_city_avg;
    private TextView avgLevel;
    private ListView monitoringPointList;

    private TextView tvLevel;

    private LayoutInflater mInflater;

    /**
     * While true the comparator sorts levels ascending, while false descending.
     */
    private boolean isDecs = true;
    private Context mContext;

    private List<PointWaterBean> waterBeanList;
    private RadioGroup tabLayout;
    private String requestType;

    /**
     * Bumped once per load by getCityWater; responses whose captured value no longer matches are
     * ignored.
     */
    private int requestGeneration;

    private int qingdanId;
    private int typeId;
    private int levelId;

    String cityId = "-1";

    public MapWaterListView(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        waterBeanList = new ArrayList<>();
        adapter = new MapWaterListAdapter(context);
        view = mInflater.inflate(R.layout.layout_map_water_list, null);

        initView();
    }

    private void initView() {
        ll_city_avg = (LinearLayout) view.findViewById(R.id.ll_city_avg);
        avgLevel = (TextView) view.findViewById(R.id.tv_all_level);

        tabLayout = (RadioGroup) view.findViewById(R.id.map_tab_layout);
        tabLayout.setOnCheckedChangeListener(this);
        // check fires onCheckedChanged when it changes the selection, which starts a load with the
        // default cityId "-1" before setData runs.
        tabLayout.check(R.id.tab_1);

        view.findViewById(R.id.tv_sort_num).setOnClickListener(this);
        view.findViewById(R.id.tv_point).setOnClickListener(this);
        tvLevel = (TextView) view.findViewById(R.id.tv_level);
        tvLevel.setOnClickListener(this);

        monitoringPointList = (ListView) view.findViewById(R.id.list_view);
        monitoringPointList.setOnItemClickListener(this);
        monitoringPointList.setAdapter(adapter);

    }

    private void getCityWater(String ValleyId, String cityId) {
        // Clearing and notifying first empties the visible list at once, so old rows are not shown
        // while the new requests are pending.
        waterBeanList.clear();
        adapter.notifyDataSetChanged();
        // Example: setData starts generation 1, then a tab change starts generation 2 before the
        // replies arrive; the generation-1 callbacks see 1 != 2 and return without touching the
        // list.
        final int generation = ++requestGeneration;

        GetWaterSevenPointApi api = new GetWaterSevenPointApi(ValleyId, cityId, "", typeId, levelId,
                qingdanId, "2");
        api.setCallback(new BaseApi.INetCallback<WaterPointBean>() {

            @Override
            public void onSuccess(String sign, final WaterPointBean t) {
                if (generation != requestGeneration) {
                    return;
                }
                waterBeanList.addAll(t.list);
                // Each response re-sorts the whole merged list, so the final order does not depend
                // on which request answers first.
                sortAdatper();
            }

            // A failed request adds nothing; the list keeps whatever the other request added.
            @Override
            public void onFail(String sign, String msg) {
            }
        });
        api.execute();

        getBlackWater(ValleyId, cityId);
    }

    private void getBlackWater(String ValleyId, String cityId) {
        // Reads the counter without incrementing it, so this request shares the generation
        // getCityWater just started and both are dropped together when a newer load begins.
        final int generation = requestGeneration;
        GetBlackWaterPointApi api = new GetBlackWaterPointApi(ValleyId, cityId, "", "0", 0);
        api.setCallback(new BaseApi.INetCallback<WaterPointBean>() {

            @Override
            public void onSuccess(String sign, final WaterPointBean t) {
                if (generation != requestGeneration) {
                    return;
                }
                waterBeanList.addAll(t.list);
                sortAdatper();
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        });
        api.execute();
    }

    protected void setAvg(WaterPointBean t) {
        // Returning on an empty list also avoids dividing by zero below. The average uses integer
        // division, e.g. levels 2, 3 and 5 give 10/3 = 3.
        if (t.list.size() == 0) {
            return;
        }
        int allLevel = 0;

        for (PointWaterBean pointBean : t.list) {
            allLevel += pointBean.getLevel();
        }

        UIUtils.setWaterColor(allLevel / t.list.size(), avgLevel, mContext);
    }

    public View getView() {
        return view;
    }

    public void setData(String cityId, int typeId, int level) {

        this.cityId = cityId;
        this.typeId = typeId;
        this.levelId = level;
        this.qingdanId = qingdanId;

        List<CityBean> list = DatabaseInitialize.getAppDatabase().cityDao().findCityById2(cityId);
        if (null != list && list.size() > 0) {
            ll_city_avg.setVisibility(View.GONE);
        } else {
            ll_city_avg.setVisibility(View.GONE);
        }
        getCityWater("0", cityId);
    }

    @Override
    public void onClick(View v) {
        // Only the level header acts; the other registered headers reach the default branch and do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_level:
                updatePointAdapter();
                break;
            default:
                break;
        }

    }

    private void updatePointAdapter() {
        // With no data the tap is ignored, so neither the arrow nor the direction changes.
        if (waterBeanList == null || waterBeanList.size() == 0) {
            return;
        }
        // The arrow follows the direction before the flip: starting ascending with isDecs true, a
        // tap shows the descending arrow, sets isDecs to false and reverses the list into
        // descending order, matching what the comparator produces for false.
        if (isDecs) {
            tvLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.icon_arrow_sort_desc, 0);
        } else {
            tvLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.icon_arrow_sort_asc, 0);
        }
        isDecs = !isDecs;

        Collections.reverse(waterBeanList);
        adapter.setList(waterBeanList);
    }

    private void sortAdatper() {
        if (waterBeanList == null) {
            waterBeanList = new ArrayList<>();
        }

        // When isDecs is false the operands are swapped, so the same comparison yields descending
        // order.
        Collections.sort(waterBeanList, new Comparator<PointWaterBean>() {

            @Override
            public int compare(PointWaterBean lhs, PointWaterBean rhs) {
                if (!isDecs) {
                    return Double.valueOf(rhs.getLevel()).compareTo(Double.valueOf(lhs.getLevel()));
                } else {
                    return Double.valueOf(lhs.getLevel()).compareTo(Double.valueOf(rhs.getLevel()));
                }
            }
        });
        if (null != adapter) {
            adapter.setList(waterBeanList);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab stores its index as a string in requestType, then the list reloads for the
        // current cityId and filters.
        switch (checkedId) {
            case R.id.tab_1:
                requestType = "0";
                break;
            case R.id.tab_2:
                requestType = "1";
                break;
            case R.id.tab_3:
                requestType = "2";
                break;
            case R.id.tab_4:
                requestType = "3";
                break;
            case R.id.tab_5:
                requestType = "4";
                break;
            case R.id.tab_6:
                requestType = "5";
                break;
            case R.id.tab_7:
                requestType = "6";
                break;
        }
        getCityWater("0", cityId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PointWaterBean waterBean = (PointWaterBean) parent.getItemAtPosition(position);

        Intent intent = new Intent();
        // Level 8 points open HCH_WaterDetailActivity2 with only the point id; all others open
        // WaterDetailActivity2 with id, name and water type.
        if (waterBean.getLevel() == 8) {
            intent.setClass(mContext, HCH_WaterDetailActivity2.class);
            intent.putExtra("Mid", String.valueOf(waterBean.getPointId()));
        } else {
            intent.setClass(mContext, WaterDetailActivity2.class);
            intent.putExtra("Mid", String.valueOf(waterBean.getPointId()));
            intent.putExtra("name", waterBean.getPointName());
            intent.putExtra("type", waterBean.getWaterType());
        }
        mContext.startActivity(intent);
    }
}
