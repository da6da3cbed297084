/*
 * Drives the map's garbage list panel: a province and city picker over the list of residential
 * compounds for the chosen city. getView inflates once, wires the views, then loads the full
 * region list with GetSpaceLApi. Provinces are the entries with parent id "0", and a province's
 * cities are filtered by parent id when needed. Picker taps and map selections via setSpace end in
 * getVillageData, which fetches the compounds for one city id. list_c is shared state: it holds
 * the current province's cities, and when it is non-empty the picker click handler reads taps as
 * cities.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.adapter.CitySelectAdapter;
import com.bm.pollutionmap.adapter.VillageListAdapter;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.VillageListBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GetSpaceLApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

public class RubbishMapListController extends MapAreaController implements View.OnClickListener {
    /**
     * Used only to hide its progress indicator once a compound request finishes.
     */
    private final BaseFragment fragment;
    private final Context context;
    private ListView refreshMyListView;
    private ListView city_list;
    private TextView rubbish_list_p_line;
    private TextView rubbish_list_c_line;

    View view;
    List<VillageListBean> alllist;
    /**
     * Provinces, meaning entries with parent id "0", appended by setSpaceL when the region request
     * succeeds.
     */
    private final List<Space> list_p;
    private VillageListAdapter adapter;
    /**
     * The whole region list from the last successful setSpaceL; the field is replaced with the
     * received list, not filled.
     */
    private List<Space> allCityList = new ArrayList<>();
    /**
     * Holds the province and city being shown; setVillageData overwrites its fields, and level 3
     * reloads it from preferences.
     */
    private CityBean localCity;
    /**
     * Cities of the selected province, rebuilt in place by getCity; whether it is empty decides if
     * a picker tap is read as a city or a province.
     */
    private final List<Space> list_c;
    private TextView rubbish_list_p;
    private TextView rubbish_list_c;
    private CitySelectAdapter citySelectAdapter;

    /**
     * The last region passed to setSpace; setVillageData reads its id, so it expects setSpace to
     * have been called first.
     */
    private Space currentSpace;
    /**
     * Map level that came with currentSpace; setVillageData acts on levels 1 to 4 and leaves
     * localCity as it is for other values.
     */
    private int currentLevel;

    public RubbishMapListController(Context mcontext, BaseFragment fragment) {
        super(mcontext);
        this.context = mcontext;
        this.fragment = fragment;
        alllist = new ArrayList<>();
        list_p = new ArrayList<>();
        list_c = new ArrayList<>();
        localCity = PreferenceUtil.getLocalCity(context);
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Returns the cached view, so the region request and the listeners are set up only once
        // per controller.
        if (view != null) {
            return view;
        }
        view = LayoutInflater.from(context).inflate(R.layout.layout_rubbish_list, null);
        initView();
        initRecyclerView();
        setSpaceL();
        return view;
    }

    private void initView() {
        rubbish_list_p = view.findViewById(R.id.tv_rubbish_list_p);
        rubbish_list_p.setOnClickListener(this);

        rubbish_list_c = view.findViewById(R.id.tv_rubbish_list_c);
        rubbish_list_c.setOnClickListener(this);

        refreshMyListView = view.findViewById(R.id.listview);

        rubbish_list_p_line = view.findViewById(R.id.tv_rubbish_list_p_line);
        rubbish_list_c_line = view.findViewById(R.id.tv_rubbish_list_c_line);
        city_list = view.findViewById(R.id.id_city_list);
    }

    @Override
    public void onViewCreated(View view) {

    }

    private void initRecyclerView() {
        //设置列表数据
        adapter = new VillageListAdapter(context, new ArrayList<>());
        refreshMyListView.setAdapter(adapter);
        citySelectAdapter = new CitySelectAdapter(context, new ArrayList<>());
        city_list.setAdapter(citySelectAdapter);
        city_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When list_c is non-empty the picker is showing cities and position indexes
                // list_c; otherwise it indexes list_p.
                if (list_c.size() > 0) {
                    // space is not declared in this class; it is the same field that onClick
                    // checks for the city tab.
                    space = list_c.get(position);
                    if (space != null) {
                        rubbish_list_c_line.setVisibility(View.GONE);
                        rubbish_list_c.setText(space.getName());
                        city_list.setVisibility(View.GONE);
                        refreshMyListView.setVisibility(View.VISIBLE);
                        adapter.setCityName(space.getName());
                        adapter.setCityId(space.getId());
                        //请求选中城市的小区列表
                        getVillageData(space.getId());
                    }
                } else {
                    space = list_p.get(position);
                    if (space != null) {
                        rubbish_list_p_line.setVisibility(View.GONE);
                        String id1 = space.getId();
                        // Only top-level entries act as provinces; a tapped row with any other
                        // parent id is ignored.
                        if (TextUtils.equals("0", space.getFid())) {
                            // Provinces other than the four ids the code treats as municipalities
                            // open their city list in the picker, with the first city pre-selected
                            // in space and in the city tab.
                            if (!TextUtils.equals(id1, "4") && !TextUtils.equals(id1, "33") && !TextUtils.equals(id1, "24") && !TextUtils.equals(id1, "32")) {
                                //选择非直辖市（特别行政区）
                                rubbish_list_c_line.setVisibility(View.VISIBLE);
                                rubbish_list_p.setText(space.getName());
                                // getCity refills list_c, so the next picker tap is handled by the
                                // city branch.
                                List<Space> cityList = getCity(id1);
                                if (cityList != null && cityList.size() > 0) {
                                    space = cityList.get(0);
                                    rubbish_list_c.setText(space.getName());
                                }

                                citySelectAdapter.setData(cityList);

                            } else {
                                //选择直辖市
                                city_list.setVisibility(View.GONE);
                                refreshMyListView.setVisibility(View.VISIBLE);

                                rubbish_list_p.setText(space.getName());
                                rubbish_list_c.setText(space.getName());
                                adapter.setCityName(space.getName());
                                adapter.setCityId(space.getId());
                                getVillageData(id1);
                            }

                        }


                    }
                }
            }
        });
    }

    private List<Space> getCity(String provinceId) {
        // The returned list is list_c itself, cleared and refilled in place, not a copy.
        if (list_c.size() > 0) {
            list_c.clear();
        }
        // allCityList stays empty until setSpaceL succeeds; calling this earlier finds no
        // cities.
        for (int i = 0; i < allCityList.size(); i++) {
            Space space = allCityList.get(i);
            // Example: provinceId "10" collects every entry whose parent id is "10", in the order
            // the server sent them.
            if (space != null && TextUtils.equals(provinceId, space.getFid())) {
                list_c.add(space);
            }
        }
        return list_c;
    }

    /**
     * 城市的小区列表
     */
    private void getVillageData(String cityId) {
        ApiMapUtils.GetGarbage_XiaoQu_List(cityId, new BaseV2Api.INetCallback<List<VillageListBean>>() {
            @Override
            public void onSuccess(String sign, List<VillageListBean> villageListBeans) {
                // A null result leaves the current compounds on screen.
                if (villageListBeans != null) {
                    adapter.setData(villageListBeans);
                    fragment.cancelProgress();
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                fragment.cancelProgress();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Province tab: clearing list_c makes the next picker tap be read as a province, and the
        // province list replaces the compounds.
        if (id == R.id.tv_rubbish_list_p) {
            list_c.clear();
            rubbish_list_p_line.setVisibility(View.VISIBLE);
            rubbish_list_c_line.setVisibility(View.GONE);
            if (citySelectAdapter != null) {
                city_list.setVisibility(View.VISIBLE);
                refreshMyListView.setVisibility(View.GONE);
                citySelectAdapter.setData(list_p);
            }
        } else if (id == R.id.tv_rubbish_list_c) {
            // space stays null until a region has been picked, so the city tab does nothing before
            // then.
            if (space == null) {
                return;
            }
            String id1 = space.getId();
            //非直辖市（特别行政区）显示
            if (!TextUtils.equals(id1, "4") && !TextUtils.equals(id1, "33") && !TextUtils.equals(id1, "24") && !TextUtils.equals(id1, "32")) {
                //city
                rubbish_list_c_line.setVisibility(View.VISIBLE);
                if (list_c.size() > 0 && citySelectAdapter != null) {
                    city_list.setVisibility(View.VISIBLE);
                    refreshMyListView.setVisibility(View.GONE);
                    citySelectAdapter.setData(list_c);
                }
            }

        }
    }

    private void setSpaceL() {
        // Requests the region list with the argument "2"; on success the result fills allCityList
        // and list_p, and in either case the first compound list is loaded after a short delay.
        GetSpaceLApi spaceLApi = new GetSpaceLApi("2");
        spaceLApi.setCallback(new BaseApi.INetCallback<List<Space>>() {
            @Override
            public void onSuccess(String sign, List<Space> data) {
                // Storing the list first lets getCity and setVillageData find cities once the
                // delayed load runs.
                allCityList = data;
                for (int i = 0; i < data.size(); i++) {
                    Space space = data.get(i);
                    if (space != null) {
                        if (TextUtils.equals("0", space.getFid())) {
                            list_p.add(space);
                        }
                    }
                }
                // setVillageData runs on the UI thread 200 ms later, with the region data already
                // in place.
                refreshMyListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setVillageData();
                    }
                }, 200);

            }

            @Override
            public void onFail(String sign, String msg) {
                // On failure the load still runs, after 400 ms, but with empty region lists, so no
                // province or first-city lookup succeeds and currentSpace itself is used as the
                // city.
                refreshMyListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setVillageData();
                    }
                }, 400);
            }
        });
        spaceLApi.execute();
    }


    @Override
    public void setSpace(Space space, int level, boolean isShow) {
        //记录三级行政区数据
        super.setSpace(space, level, isShow);
        // The first call only records the region; later calls reload the compounds only when a
        // different Space object arrives. The check compares references, so an equal but new
        // object still triggers a reload.
        if(currentSpace != null) {
            if(currentSpace != space) {
                currentSpace = space;
                currentLevel = level;
                //设置列表
                setVillageData();
            }
        }
        currentSpace = space;
        currentLevel = level;

    }

    private void setVillageData() {
        list_c.clear();
        rubbish_list_p_line.setVisibility(View.GONE);
        rubbish_list_c_line.setVisibility(View.GONE);
        city_list.setVisibility(View.GONE);
        refreshMyListView.setVisibility(View.VISIBLE);
        String id1;
        // An empty id falls back to "33".
        if (TextUtils.isEmpty(currentSpace.getId())) {
            id1 = "33";
        } else {
            id1 = currentSpace.getId();
        }
        // Level 2: the id is a province. Municipalities use themselves as the city; other
        // provinces use their first city. space2 is null when the province has no cities, and then
        // the province is used as the city.
        if (currentLevel == 2) {
            for (int i = 0; i < list_p.size(); i++) {
                Space pSpace = list_p.get(i);
                // Swaps currentSpace for the matching province entry so that entry's name is used
                // below.
                if (TextUtils.equals(pSpace.getId(), id1)) {
                    currentSpace = pSpace;
                    break;
                }
            }
            List<Space> cityList = getCity(id1);
            Space space2 = null;
            if (cityList != null && cityList.size() > 0) {
                space2 = cityList.get(0);
            }
            if (space2 != null && !TextUtils.equals(id1, "4") && !TextUtils.equals(id1, "33") && !TextUtils.equals(id1, "24") && !TextUtils.equals(id1, "32")) {
                localCity.setCityId(space2.getId());
                localCity.setCityName(space2.getName());
                localCity.setProvince(currentSpace.getName());
            } else {
                localCity.setCityId(currentSpace.getId());
                localCity.setCityName(currentSpace.getName());
                localCity.setProvince(currentSpace.getName());
            }
        } else if (currentLevel == 1 || currentLevel == 4) {
            // Levels 1 and 4: find the entry's parent id in the full list and, when it is not "0",
            // take the province name from list_p; the city is currentSpace itself. If the id is
            // not found, province_id stays null and the province keeps its previous value.
            String province_id = null;
            String province_name = null;
            for (int i = 0; i < allCityList.size(); i++) {
                Space space = allCityList.get(i);
                if (TextUtils.equals(space.getId(), id1)) {
                    province_id = space.getFid();
                    break;
                }
            }

            if (!TextUtils.equals("0", province_id)) {
                for (int i = 0; i < list_p.size(); i++) {
                    Space pSpace = list_p.get(i);
                    if (TextUtils.equals(pSpace.getId(), province_id)) {
                        province_name = pSpace.getName();
                        localCity.setProvince(province_name);
                        break;
                    }

                }
            }
            localCity.setCityName(currentSpace.getName());
            localCity.setCityId(currentSpace.getId());
        } else if (currentLevel == 3) {
            // Level 3 drops the in-memory changes and takes the city stored in preferences; the
            // other levels edit localCity without this method writing it back.
            localCity = PreferenceUtil.getLocalCity(context);
        }
        // For every level the adapter, both tabs and the compound request use localCity, so a
        // level outside 1 to 4 reloads the previous city.
        adapter.setCityId(localCity.getCityId());
        adapter.setCityName(localCity.getCityName());
        rubbish_list_p.setText(localCity.getProvince());
        rubbish_list_c.setText(localCity.getCityName());
        getVillageData(localCity.getCityId());
    }
}
