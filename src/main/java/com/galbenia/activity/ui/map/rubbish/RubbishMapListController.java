/*
 * Shows the list of villages for one city on the rubbish map, with a province tab and a city tab
 * above it that open a picker for changing the city. getView builds the view once, fetches the
 * full space list, keeps its top-level entries in list_p, and after a short delay calls
 * setVillageData. setVillageData works out the province and city in localCity from the map's
 * current space and level, then asks for that city's village list. The picker list (city_list)
 * shares one view with the village list (refreshMyListView), and only one of the two is visible at
 * a time. list_c serves as the list of child cities and also as a mode flag: when it is empty, a
 * picker tap counts as a province choice, otherwise as a city choice.
 */
package com.galbenia.activity.ui.map.rubbish;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseFragment;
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
import com.galbenia.activity.ui.map.MapAreaController;

import java.util.ArrayList;
import java.util.List;

public class RubbishMapListController extends MapAreaController implements View.OnClickListener {

    private final Context context;
    private final BaseFragment fragment;
    List<VillageListBean> alllist;
    /**
     * Top-level spaces, those whose fid is "0". Filled once when the space list arrives and never
     * cleared.
     */
    private final List<Space> list_p;
    /**
     * Child cities of the province last chosen. getCity fills it again each time it is called, and
     * onClick or setVillageData clear it.
     */
    private final List<Space> list_c;
    private VillageListAdapter adapter;
    private CitySelectAdapter citySelectAdapter;
    /**
     * Read from preferences in the constructor and changed in place by setVillageData. Its id and
     * name decide which village list is loaded.
     */
    private CityBean localCity;
    private int currentLevel;

    /**
     * currentSpace and currentLevel come from the map through setSpace. space is the entry last
     * picked, or the first child city chosen by default.
     */
    private Space currentSpace, space;
    private TextView rubbish_list_p_line, rubbish_list_c_line;
    private ListView city_list;
    View view;
    private TextView rubbish_list_p, rubbish_list_c;
    private ListView refreshMyListView;
    private List<Space> allCityList;

    public RubbishMapListController(Context context, BaseFragment fragment) {
        super(context);
        this.context = context;
        this.fragment = fragment;
        alllist = new ArrayList<>();
        list_p = new ArrayList<>();
        list_c = new ArrayList<>();
        localCity = PreferenceUtil.getLocalCity(context);
    }

    private void initRecyclerView() {
        adapter = new VillageListAdapter(context, new ArrayList<>());
        refreshMyListView.setAdapter(adapter);
        citySelectAdapter = new CitySelectAdapter(context, new ArrayList<>());
        city_list.setAdapter(citySelectAdapter);
        // The branch depends on list_c and not on which list the adapter shows. The province tab
        // clears list_c, so a tap there counts as a province choice. Once getCity has found
        // children, a tap counts as a city choice.
        city_list.setOnItemClickListener((parent, view, position, rowId) -> {
            if (!list_c.isEmpty()) {
                space = list_c.get(position);
                if (space != null) {
                    rubbish_list_c_line.setVisibility(View.GONE);
                    rubbish_list_c.setText(space.getName());
                    city_list.setVisibility(View.GONE);
                    refreshMyListView.setVisibility(View.VISIBLE);
                    adapter.setCityName(space.getName());
                    adapter.setCityId(space.getId());
                    getVillageData(space.getId());
                }

            } else {
                space = list_p.get(position);
                if (space != null) {
                    rubbish_list_p_line.setVisibility(View.GONE);
                    String id = space.getId();
                    // Only top-level entries are handled in the province branch. A tapped entry
                    // with any other fid hides the province underline and does nothing else.
                    if (TextUtils.equals("0", space.getFid())) {
                        //这四个没有二级级目录
                        if (TextUtils.equals(id, "4") || TextUtils.equals(id, "33") || TextUtils.equals(id, "24") || TextUtils.equals(id, "32")) {
                            // The four ids listed above use the province itself as the city. Both
                            // tab labels show its name, and its villages are loaded straight away.
                            city_list.setVisibility(View.GONE);
                            refreshMyListView.setVisibility(View.VISIBLE);
                            rubbish_list_p.setText(space.getName());
                            rubbish_list_c.setText(space.getName());
                            adapter.setCityName(space.getName());
                            adapter.setCityId(space.getId());
                            getVillageData(id);
                        } else {
                            // For other provinces, list_c is filled with the province's children
                            // and the first child is shown as the default city. The picker then
                            // lists those cities, so the next tap goes to the city branch. If the
                            // province has no children, list_c stays empty and the next tap counts
                            // as a province choice again.
                            rubbish_list_c_line.setVisibility(View.VISIBLE);
                            rubbish_list_p.setText(space.getName());
                            List<Space> city = getCity(id);
                            if (city != null && !city.isEmpty()) {
                                space = city.get(0);
                                rubbish_list_c.setText(space.getName());
                            }

                            citySelectAdapter.setData(city);
                        }
                    }
                }
            }
        });
    }

    /**
     * Scans allCityList for every space whose fid equals id. It returns list_c itself, not a new
     * list, so the result changes whenever getCity runs again or list_c is cleared. It needs
     * allCityList to be set first, which happens once the space request has answered.
     */
    private List<Space> getCity(String id) {
        if (!list_c.isEmpty()) list_c.clear();
        for (int i = 0; i < allCityList.size(); i++) {
            Space space = allCityList.get(i);
            if (space != null && TextUtils.equals(id, space.getFid())) {
                list_c.add(space);
            }
        }
        return list_c;
    }

    private void initView() {
        rubbish_list_p = view.findViewById(R.id.rubbish_list_p);
        rubbish_list_p.setOnClickListener(this);
        rubbish_list_c = view.findViewById(R.id.rubbish_list_c);
        rubbish_list_c.setOnClickListener(this);
        refreshMyListView = view.findViewById(R.id.refresh_my_list_view);
        rubbish_list_p_line = view.findViewById(R.id.rubbish_list_p_line);
        rubbish_list_c_line = view.findViewById(R.id.rubbish_list_c_line);
        city_list = view.findViewById(R.id.city_list);
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // The view is built only on the first call. Later calls return it as it is, so the views
        // are wired and the space list is fetched only once.
        if (view != null) return view;
        view = LayoutInflater.from(context).inflate(R.layout.fragment_rubbish_list, null);
        initView();
        initRecyclerView();
        // Runs after initView and initRecyclerView because the callbacks post to refreshMyListView
        // and setVillageData uses every view and both adapters.
        setSpaceL();
        return view;
    }

    private void setSpaceL() {
        BaseApi<List<Space>> api = new GetSpaceLApi("2");
        api.setCallback(new BaseApi.INetCallback<List<Space>>() {
            @Override
            public void onFail(String code, String msg) {
                // allCityList is left empty on this path, so setVillageData finds no province for
                // levels 1 and 4.
                allCityList = new ArrayList<>();
                // setVillageData is posted to the list view, so it runs on the main thread after
                // this callback returns.
                refreshMyListView.postDelayed(() -> setVillageData(), 400);
            }

            @Override
            public void onSuccess(String msg, List<Space> data) {
                allCityList = data;
                // Keeps only entries with fid "0" as provinces. The full list stays in allCityList
                // for getCity and the parent lookup in setVillageData.
                for (int i = 0; i < data.size(); i++) {
                    Space space = data.get(i);
                    if (space != null && TextUtils.equals("0", space.getFid())) {
                        list_p.add(space);
                    }
                }
                refreshMyListView.postDelayed(() -> setVillageData(), 200);
            }
        });
        api.execute();
    }

    private void getVillageData(String id) {
        ApiMapUtils.GetGarbage_XiaoQu_List(id, new BaseV2Api.INetCallback<List<VillageListBean>>() {
            @Override
            public void onFail(String code, String msg) {
                // On failure the village list keeps its previous rows. Only the progress indicator
                // is dismissed.
                fragment.cancelProgress();
            }

            @Override
            public void onSuccess(String msg, List<VillageListBean> data) {
                if (data != null) {
                    // The new rows replace what the adapter showed before. Nothing is appended.
                    adapter.setData(data);
                    fragment.cancelProgress();
                }
            }
        });

    }

    @Override
    public void onViewCreated(View inflate) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rubbish_list_p:
                // Clearing list_c makes the next picker tap count as a province choice, and the
                // picker is then filled with list_p.
                list_c.clear();
                rubbish_list_p_line.setVisibility(View.VISIBLE);
                rubbish_list_c_line.setVisibility(View.GONE);
                if (citySelectAdapter != null) {
                    city_list.setVisibility(View.VISIBLE);
                    refreshMyListView.setVisibility(View.GONE);
                    citySelectAdapter.setData(list_p);
                }
                break;
            case R.id.rubbish_list_c:
                // The city tab opens the picker only if a space has been picked, its id is not one
                // of the four single-level ids, and list_c still holds cities.
                if (space != null) {
                    String id = space.getId();
                    if (!TextUtils.equals(id, "4") && !TextUtils.equals(id, "33") && !TextUtils.equals(id, "24") && !TextUtils.equals(id, "32")) {
                        rubbish_list_c_line.setVisibility(View.VISIBLE);
                        if (!list_c.isEmpty()) {
                            if (citySelectAdapter != null) {
                                city_list.setVisibility(View.VISIBLE);
                                refreshMyListView.setVisibility(View.GONE);
                                citySelectAdapter.setData(list_c);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void setSpace(Space space, int level, boolean isExpand) {
        super.setSpace(space, level, isExpand);

        if (currentSpace != null) {
            if (currentSpace != space) {
                this.currentSpace = space;
                this.currentLevel = level;
                setVillageData();
            }
        }
        this.currentSpace = space;
        this.currentLevel = level;
    }

    /**
     * Resets the picker state and shows the village list. It then sets localCity according to
     * currentLevel and loads villages for localCity's city id.
     */
    private void setVillageData() {
        list_c.clear();
        rubbish_list_p_line.setVisibility(View.GONE);
        rubbish_list_c_line.setVisibility(View.GONE);
        city_list.setVisibility(View.GONE);
        refreshMyListView.setVisibility(View.VISIBLE);

        // If the current space has an empty id, "33" is used instead.
        String id = TextUtils.isEmpty(currentSpace.getId()) ? "33" : currentSpace.getId();
        // At level 2 the id names a province. Cities without a second level use the province
        // itself as the city; otherwise the first child city is used, if getCity
        // returns one.
        if (currentLevel == 2) {
            // Swaps currentSpace for the list_p entry with the same id, so the province name comes
            // from the fetched list.
            for (Space space : list_p) {
                if (TextUtils.equals(space.getId(), id)) {
                    currentSpace = space;
                    break;
                }
            }
            List<Space> city = getCity(id);
            Space space = null;
            if (city != null && !city.isEmpty()) {
                space = city.get(0);
            }
            // For the four single-level ids, the province becomes the city. If the id is not one
            // of these and has no children, localCity keeps its previous city and province.
            if (TextUtils.equals(id, "4") || TextUtils.equals(id, "33") || TextUtils.equals(id, "24") || TextUtils.equals(id, "32")) {
                localCity.setCityId(currentSpace.getId());
                localCity.setCityName(currentSpace.getName());
                localCity.setProvince(currentSpace.getName());
            } else if (space != null) {
                localCity.setCityId(space.getId());
                localCity.setCityName(space.getName());
                localCity.setProvince(currentSpace.getName());
            }
        } else if (currentLevel == 1 || currentLevel == 4) {
            String cityID = null;
            // At levels 1 and 4 the id names a city. Its fid gives the parent province. For
            // example, a city whose fid is P sets the province to the name of the list_p entry
            // with id P.
            for (Space space : allCityList) {
                if (TextUtils.equals(space.getId(), id)) {
                    cityID = space.getFid();
                    break;
                }
            }
            // If the space is itself top level (fid "0"), the province name stays unchanged. If
            // the id is not found at all, cityID is null, no entry matches, and the province also
            // stays unchanged.
            if (!TextUtils.equals("0", cityID)) {
                for (Space space : list_p) {
                    if (TextUtils.equals(space.getId(), cityID)) {
                        localCity.setProvince(space.getName());
                        break;
                    }
                }
            }
            localCity.setCityName(currentSpace.getName());
            localCity.setCityId(currentSpace.getId());
        } else if (currentLevel == 3) {
            // At level 3, any changes made in memory are dropped and the city saved in preferences
            // is used. At any other level, localCity stays as it was.
            localCity = PreferenceUtil.getLocalCity(context);
        }

        // Whatever localCity holds at this point sets both tab labels and the city the adapter and
        // the village request use.
        adapter.setCityId(localCity.getCityId());
        adapter.setCityName(localCity.getCityName());
        rubbish_list_p.setText(localCity.getProvince());
        rubbish_list_c.setText(localCity.getCityName());
        getVillageData(localCity.getCityId());
    }
}
