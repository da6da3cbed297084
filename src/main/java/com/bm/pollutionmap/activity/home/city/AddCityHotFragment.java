/*
 * A two-pane city browser: provinces on the left, city grids on the right. Provinces come from the
 * local database on a worker HandlerThread, with a made-up "recommend" entry whose id is "0"
 * placed first and selected automatically. Selecting a province clears the right container and
 * adds grid sections to it. Id "0" gives the located city plus hot cities from GetCityApi; any
 * other id gives that province's cities from the database. Results are posted back with
 * runOnUiThread. Tapping a city not yet followed sends a follow request; on success the city is
 * stored, the host activity gets RESULT_OK and it finishes. The worker thread starts in the
 * constructor and quits in onDestroy.
 */
package com.bm.pollutionmap.activity.home.city;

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
import java.util.stream.Collectors;

/**
 * [添加城市Fragment]<br/>
 * 实现了左侧显示父空间,右侧显示子空间的逻辑<br/>
 */
@SuppressWarnings({"ForLoopReplaceableByForEach", "Convert2Diamond"})
public class AddCityHotFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private SpaceAdapter spaceAdapter;
    private SpaceHotAdapter cityAdapter;
    private ListView mListView;
    private LinearLayout mContainer;
    // Started in the constructor so that threadHandler can be built from its looper straight away.
    private final HandlerThread workerThread = new HandlerThread("Worker");
    private final Handler threadHandler;

    public AddCityHotFragment() {
        workerThread.start();
        threadHandler = new Handler(workerThread.getLooper());
    }

    // The province shown now. It is compared by reference, so tapping the same row again does not
    // reload the grid.
    private Space currentSpace = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_search_city, container, false);
        mListView = view.findViewById(R.id.list_view);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mContainer = view.findViewById(R.id.container_layout);

        // This list gets the same listener, but onItemClick only acts when the parent is
        // mListView, so clicks here change nothing.
        ListView listView = view.findViewById(R.id.search_list_view);
        listView.setOnItemClickListener(this);
        // false turns off the followed-city highlight in the province list.
        spaceAdapter = new SpaceAdapter(getActivity(), R.layout.item_share_select_province, false);
        mListView.setAdapter(spaceAdapter);
        mListView.setOnItemClickListener(this);

        loadProvince();
        return view;
    }

    /**
     * [加载省]<br/>
     */
    private void loadProvince() {
        threadHandler.post(() -> {
                    List<ProvinceBean> list = DatabaseInitialize.getAppDatabase().provinceDao().getAllProvince();
                    Activity activity = getActivity();
                    // The fragment may have been detached while the query ran; the result is then
                    // dropped.
                    if (activity == null) {
                        return;
                    }
                    // The synthetic entry with id "0" goes at index 0; loadCityByPId treats id "0"
                    // as the recommended section.
                    ProvinceBean provinceBean = new ProvinceBean();
                    provinceBean.setPId("0");
                    provinceBean.setPName(activity.getString(R.string.recommend));
                    list.add(0, provinceBean);
                    activity.runOnUiThread(() -> {
                        spaceAdapter.setList(list);
                        // Selects row 0 (recommended) on first load. ListView calls the listener
                        // with itself as the parent, so onItemClick's mListView check passes even
                        // with a null view.
                        mListView.performItemClick(null, 0, 0);
                    });
                }
        );
    }

    /**
     * [加载省份下的城市]<br/>
     */
    private void loadCityByPId(String pId, String pName) {
        threadHandler.post(() -> {
                    // For id "0" the located-city section is added first; the hot section follows
                    // once its network reply arrives.
                    if ("0".equalsIgnoreCase(pId)) {
                        addLocalCity();
                        addHotList();
                    } else {
                        List<CityBean> cityBeans = DatabaseInitialize.getAppDatabase().cityDao().findCityByProvince(pId);
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        View contentView = getProvinceContentView(pName, cityBeans);
                        // The section is built on the worker thread but attached on the UI thread.
                        activity.runOnUiThread(() -> mContainer.addView(contentView));
                    }

                }
        );
    }

    /**
     * [添加本地地址]<br/>
     */
    private void addLocalCity() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        List<CityBean> cityList = new ArrayList<CityBean>();
        CityBean cityBean = PreferenceUtil.getLocalCity(activity);
        // Id "-1" marks the located entry; onCityItemClick ignores taps on it.
        cityBean.setCityId("-1");
        cityList.add(cityBean);
        final View contentView = getProvinceContentView(activity.getString(R.string.local_position), cityList);
        activity.runOnUiThread(() -> mContainer.addView(contentView));
    }

    /**
     * [添加热门城市]<br/>
     */
    private void addHotList() {
        GetCityApi api = new GetCityApi("2", "1", 0);
        api.setCallback(new BaseApi.INetCallback<List<CityBean>>() {

            @Override
            public void onSuccess(String sign, List<CityBean> cityBeans) {
                cancelProgress();
                List<CityBean> beans = cityBeans;
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The hot section is added below whatever sections are already in the container.
                final View contentView = getProvinceContentView(activity.getString(R.string.text_hot_city), beans);
                activity.runOnUiThread(() -> mContainer.addView(contentView));
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        });
        api.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == mListView) {
            // Looks up the province by the clicked position. Only a different object clears the
            // container, starts a load, and becomes currentSpace.
            Space province = (Space) spaceAdapter.arrayList.get(position);
            if (this.currentSpace == province) {
                return;
            }
            // Sections of the previous province are removed before the new load appends its own.
            mContainer.removeAllViews();
            loadCityByPId(province.getId(), province.getName());
            this.currentSpace = province;
        }
    }

    /**
     * [获取省份城市列表视图]<br/>
     *
     * @param cityList
     * @return android.view.View<br/>
     */
    private View getProvinceContentView(String name,
                                        final List<CityBean> cityList) {
        // Each section gets its own view and a new SpaceHotAdapter. cityAdapter therefore ends up
        // holding the adapter of the section built last.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_share_select_city_content, null);
        TextView labelView = view.findViewById(R.id.label);
        IndexGridLayout gridView = view.findViewById(R.id.grid_layout);
        gridView.setColumnCount(3);
        gridView.setNeedDividerLine(false);
        cityAdapter = new SpaceHotAdapter(getContext(), R.layout.item_share_select_city, name);
        cityAdapter.setList(cityList);

        gridView.setAdapter(cityAdapter);
        // A grid position maps back into this section's cityList, so each section resolves taps
        // against its own list.
        gridView.setOnItemClickListener((parent, itemView, position, id) -> onCityItemClick(cityList.get(position)));
        // A null name hides the section label.
        if (null == name) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setText(name);
        }
        return view;
    }

    /**
     * [城市点击]<br/>
     */
    public void onCityItemClick(CityBean data) {
        // groupId is copied from cityId so the duplicate check and the stored focus entry both
        // compare by groupId.
        data.setGroupId(data.getCityId());
        // Taps on the located entry (id "-1") do nothing.
        if (!data.getCityId().equals("-1")) {
            if (PreferenceUtil.getFocusCityList(getContext()).stream().filter(bean -> bean.getGroupId().equals(data.getGroupId())).collect(Collectors.toList()).isEmpty()) {
                showProgress();
                requestAddOrRemoveCity(data);
            } else {
                ToastUtils.show("该城市已添加");
            }
        }
    }

    private void requestAddOrRemoveCity(CityBean data) {
        AddOrRemoveCityApi addOrRemoveCityApi = new AddOrRemoveCityApi(data.getCityId(), true);
        addOrRemoveCityApi.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                cancelProgress();
                data.setIsFocus("1");
                // The city is saved to the stored focus list, so later duplicate checks here and
                // in the activity find it.
                PreferenceUtil.addFocusCity(getActivity(), data);
                cityAdapter.notifyDataSetChanged();
                ToastUtils.show(R.string.focus_success);
                // The result and the finish go to the host activity, which closes the whole
                // picker.
                requireActivity().setResult(Activity.RESULT_OK);
                requireActivity().finish();
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                ToastUtils.show("该城市已添加");
            }
        });
        addOrRemoveCityApi.execute();
    }

    // Adapter for one city grid section. The section title decides whether the location icon is
    // shown.
    public static class SpaceHotAdapter extends BaseAdapter {
        private final Context context;
        private List<CityBean> arrayList;
        private final int itemResId;
        private final String title;

        public SpaceHotAdapter(Context context, int itemResId, String title) {
            this.context = context;
            this.itemResId = itemResId;
            this.title = title;
        }

        public void setList(List<CityBean> list) {
            this.arrayList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // When Tools.isEmptyList reports the list empty, the count is zero.
            if (!Tools.isEmptyList(arrayList)) {
                return arrayList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused; name and icon visibility are set again on every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(itemResId, null);
            }
            TextView namTV = convertView.findViewById(R.id.tv_name);
            ImageView imgView = convertView.findViewById(R.id.img_location);
            CityBean bean = arrayList.get(position);
            if (null != bean) {
                namTV.setText(bean.getCityName());
            }
            // Only the section titled with the local-position string shows the location icon.
            if (title.equals(context.getString(R.string.local_position))) {
                imgView.setVisibility(View.VISIBLE);
            } else {
                imgView.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    // An inner (non-static) class, because getView calls the fragment's getContext.
    public class SpaceAdapter extends BaseAdapter {
        private final Context context;
        private final int itemResId;
        private List<? extends Space> arrayList;
        private boolean isAddHotCity;

        public SpaceAdapter(Context context, int itemResId, boolean isAddHotCity) {
            this.context = context;
            this.itemResId = itemResId;
            this.isAddHotCity = isAddHotCity;
        }

        public void setList(List<? extends Space> list) {
            this.arrayList = list;
            notifyDataSetChanged();
        }

        /**
         * Changes whether followed provinces are highlighted, then redraws the list.
         */
        public void notifyDataSetChanged(boolean isAdd) {
            this.isAddHotCity = isAdd;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (!Tools.isEmptyList(arrayList)) {
                return arrayList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(itemResId, null);
            }
            TextView textView = convertView.findViewById(R.id.tv_name);
            textView.setText(arrayList.get(position).getName());
            final String cityId = arrayList.get(position).getId();
            // A row is styled as followed when its id equals the groupId of any stored focus city.
            // The focus list is read again on each loop step.
            if (isAddHotCity) {
                for (int i = 0; i < PreferenceUtil.getFocusCityList(getContext()).size(); i++) {
                    if (TextUtils.equals(cityId, PreferenceUtil.getFocusCityList(getContext()).get(i).getGroupId())) {
                        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.hot_city_shape));
                        textView.setTextColor(ContextCompat.getColor(context, R.color.title_blue));
                    }
                }
            }
            return convertView;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the worker looper; database loads still waiting in its queue are discarded.
        workerThread.quit();
    }

}
