/*
 * Shows the hot-city page of the city picker: a province list and, for the chosen entry, grids of
 * cities that can be added as followed cities. Province and city rows are read from the local
 * database on this fragment's worker thread, and the finished views are passed to the UI thread
 * and appended to mContainer. A synthetic first entry with id "0" stands for the domestic view,
 * which shows the located city and a hot-city list from the server instead of database rows.
 * Tapping a city checks the saved focus list, asks the server to add it, stores it locally and
 * finishes the host activity with RESULT_OK.
 */
package com.galbenia.activity.ui.home.city;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.api.AddOrRemoveCityApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetCityApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class AddCityHotFragment extends BaseFragment implements AdapterView.OnItemClickListener {


    private ListView mListView;
    private SpaceAdapter spaceAdapter;
    private SpaceHotAdapter cityAdapter;
    /**
     * The province entry opened last; it is compared by reference, so tapping the open entry again
     * does not reload it.
     */
    private Space currentSpace = null;
    private LinearLayout mContainer;

    /**
     * Each fragment instance starts its own looper thread when constructed and quits it in
     * onDestroy; database reads are posted to threadHandler.
     */
    private final HandlerThread workerThread = new HandlerThread("Worker");

    private final Handler threadHandler;

    {
        // getLooper returns null for a thread that is not alive, so the thread must be started
        // before the handler is bound to its looper.
        workerThread.start();
        threadHandler = new Handler(workerThread.getLooper());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_area_picker, container, false);
        mListView = (ListView) view.findViewById(R.id.list);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mContainer = view.findViewById(R.id.container);

        ListView hotList = view.findViewById(R.id.hotlist);

        // Both lists send clicks to onItemClick, which handles only clicks from mListView.
        hotList.setOnItemClickListener(this);

        spaceAdapter = new SpaceAdapter(getActivity(), R.layout.item_area_list, false);
        mListView.setAdapter(spaceAdapter);
        mListView.setOnItemClickListener(this);
        loadProvince();
        return view;
    }

    private void loadProvince() {
        threadHandler.post(() -> {
            // Runs off the UI thread, and returns without touching views if the fragment is no
            // longer attached to an activity.
            List<ProvinceBean> areaList = DatabaseInitialize.getInstance().provinceDao().getAll();
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            ProvinceBean domestic = new ProvinceBean();
            domestic.setPId("0");
            domestic.setPName(activity.getString(R.string.domestics));
            // The domestic entry is inserted at index 0, so the automatic click below opens it
            // first.
            areaList.add(0, domestic);
            activity.runOnUiThread(() -> {
                spaceAdapter.setList(areaList);
                // performItemClick calls the list's listener with parent set to mListView, so
                // onItemClick gets pos 0, the domestic entry, and fills the first view on its own.
                mListView.performItemClick(null, 0, 0L);
            });
        });
    }

    private void loadCityByPId(String pId, String pName) {
        threadHandler.post(() -> {

            // Id "0" is the domestic entry: the location block is posted first, and the hot block
            // is added when its request returns.
            if ("0".equalsIgnoreCase(pId)) {
                addLocalCity();

                addHotList();
            }else {
                // Any other id reads that province's cities from the database and shows them as
                // one titled grid.
                List<CityBean> cityList = DatabaseInitialize.getInstance().cityDao().getCitiesByProvinceId(pId);
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                View contentView = getProvinceContentView(pName, cityList);
                activity.runOnUiThread(() -> {
                    mContainer.addView(contentView);
                });
            }
        });
    }

    /**
     * Builds one titled three-column grid for a list of cities. cityAdapter is overwritten on
     * every call, so it points at the grid built most recently.
     */
    @NonNull
    private View getProvinceContentView(String pName, List<CityBean> cityList) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_area_picker_item, null);
        TextView indexView = (TextView) contentView.findViewById(R.id.title);
        IndexGridLayout indexGridLayout = (IndexGridLayout) contentView.findViewById(2131297152);
        indexGridLayout.setColumnCount(3);
        indexGridLayout.setNeedDividerLine(false);
        cityAdapter = new SpaceHotAdapter(getContext(), R.layout.grid_hot_item_view, pName);

        cityAdapter.setList(cityList);
        indexGridLayout.setAdapter(cityAdapter);
        indexGridLayout.setOnItemClickListener((parent, view1, position, id) -> {
            // Positions index the same list the adapter was given, so a click maps straight to its
            // CityBean.
            onCityItemClick(cityList.get(position));
        });

        // A null name hides the title row rather than showing empty text.
        if (pName == null) {
            indexView.setVisibility(View.GONE);
        } else {
            indexView.setText(pName);
        }
        return contentView;
    }

    private void addHotList(){
        BaseApi<List<CityBean>> getCityApi = new GetCityApi("2", "1", 0);
        getCityApi.setCallback(new BaseApi.INetCallback<List<CityBean>>() {
            // A failed request adds nothing, leaving the domestic view with only the location
            // block.
            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onSuccess(String requestId, List<CityBean> data) {
                cancelProgress();
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                View contentView = getProvinceContentView(activity.getString(2131954739), data);
                activity.runOnUiThread(() -> {
                    mContainer.addView(contentView);
                });
            }
        });
        getCityApi.request();
    }

    /**
     * Puts the saved located city in a one-item list and tags it with city id "-1", which
     * onCityItemClick uses to ignore taps on it.
     */
    private void addLocalCity() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        List<CityBean> cityList = new ArrayList<>();
        CityBean city = PreferenceUtil.getLocalCity(activity);
        city.setCityId("-1");
        cityList.add(city);
        //获取定位到的城市
        View contentView = getProvinceContentView(activity.getString(R.string.location), cityList);
        activity.runOnUiThread(() -> {
            mContainer.addView(contentView);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        workerThread.quit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Switching entries clears mContainer first, so blocks from the previous entry do not stay
        // above the new ones.
        if (parent == mListView) {
            Space space = spaceAdapter.getItems().get(pos);
            if (currentSpace != space) {
                mContainer.removeAllViews();
                loadCityByPId(space.getId(), space.getName());
                currentSpace = space;
            }

        }
    }

    public void onCityItemClick(CityBean city) {
        // The group id is copied from the city id, so the duplicate check below compares saved
        // group ids against this city's id.
        city.setGroupId(city.getCityId());

        // The located-city tile carries id "-1" and is ignored here, after its group id has
        // already been overwritten.
        if (city.getCityId().equals("-1")){
            return;
        }

        // A saved city with the same group id makes the tap a duplicate: tapping city "110" while
        // "110" is saved shows Duplicate_city and sends nothing.
        Optional<CityBean> instance = PreferenceUtil.getFocusCityList(getContext())
                .stream()
                .filter(item -> {
                    return item.getGroupId().equals(city.getGroupId());
                })
                .collect(Collectors.toList())
                .stream()
                .findFirst();
        if (!instance.isPresent()){
            showProgress();
            requestAddOrRemoveCity(city);
        }else{
            ToastUtils.show(R.string.Duplicate_city);
        }
    }


    private void requestAddOrRemoveCity(CityBean cityBean) {
        // Here the city id is sent, with the add flag set to true.
        BaseApi<BaseApi.Response> addOrRemoveCityApi = new AddOrRemoveCityApi(cityBean.getCityId(), true);
        addOrRemoveCityApi.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onFail(String code, String msg) {
                cancelProgress();
                // Every failure is reported with the duplicate-city message, not the server's
                // text.
                ToastUtils.show(R.string.Duplicate_city);
            }

            @Override
            public void onSuccess(String requestId, BaseApi.Response data) {
                cancelProgress();
                cityBean.setIsFocus("1");
                // The city is also added to the locally saved focus list, then the most recently
                // built grid is redrawn and the host activity finishes with RESULT_OK.
                PreferenceUtil.addFocusCity(getActivity(), cityBean);
                cityAdapter.notifyDataSetChanged();
                ToastUtils.show(R.string.add_city_success);
                requireActivity().setResult(Activity.RESULT_OK);
                requireActivity().finish();
            }
        });
        addOrRemoveCityApi.request();
    }

    /**
     * Adapter for the province list. Each row shows a Space's name; with highlightFocused set,
     * rows whose id equals a saved focus city's group id get the selected background and white
     * text.
     */
    public class SpaceAdapter extends BaseAdapter {

        private final Context context;
        private final int layoutResId;
        private boolean highlightFocused;
        private List<? extends Space> items;

        public SpaceAdapter(Context context, int layoutResId, boolean highlightFocused) {
            this.context = context;
            this.layoutResId = layoutResId;
            this.highlightFocused = highlightFocused;
        }

        public void setList(List<? extends Space> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Yields zero rows when Tools.isEmpty reports the list empty, otherwise the list size.
            return Tools.isEmpty(items) ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(layoutResId, null);
            }
            TextView tv;
            tv = (TextView) convertView.findViewById(R.id.tv_city);
            tv.setText(items.get(position).getName());
            String id = items.get(position).getId();
            if (highlightFocused) {
                // The saved focus list is fetched again for every loop test and every comparison,
                // on each row drawn.
                for (int i = 0;i < PreferenceUtil.getFocusCityList(getContext()).size();i++) {
                    if (TextUtils.equals(id, PreferenceUtil.getFocusCityList(getContext()).get(i).getGroupId())) {
                        tv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_select_back));
                        tv.setTextColor(ContextCompat.getColor(context, R.color.white));
                    }
                }
            }
            return convertView;
        }

        /**
         * Changes the highlight mode and redraws every row with it.
         */
        public void notifyDataSetChanged(boolean highlightFocused) {
            this.highlightFocused = highlightFocused;
            notifyDataSetChanged();
        }

        public List<? extends Space> getItems(){
            return items;
        }

    }

    /**
     * Grid adapter for one block of cities; areaName decides whether each cell shows the location
     * icon.
     */
    public static class SpaceHotAdapter extends BaseAdapter {

        private final Context context;
        private final int layoutResId;
        private List<CityBean> items;
        private final String areaName;

        public SpaceHotAdapter(Context context, int layoutResId, String areaName) {
            this.context = context;
            this.layoutResId = layoutResId;
            this.areaName = areaName;
        }

        public void setList(List<CityBean> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return Tools.isEmpty(items) ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(layoutResId, null);
            }
            TextView tv;
            tv = (TextView) convertView.findViewById(R.id.tv_city);
            ImageView iv;
            iv = (ImageView) convertView.findViewById(R.id.iv_location);
            CityBean city = items.get(position);
            // A null entry leaves whatever text the reused cell already held.
            if (city != null) {
                tv.setText(city.getCityName());
            }

            // Only the block titled with the location string, such as the one built by
            // addLocalCity, shows the icon; hot-list and province blocks hide it.
            if (areaName.equals(context.getString(R.string.location))) {
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.GONE);
            }
            return convertView;
        }

    }

}
