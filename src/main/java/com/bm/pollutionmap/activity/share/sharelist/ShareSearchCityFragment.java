/*
 * Builds the city tab of the share search screen. With no query it shows sections of city buttons:
 * a recent-history section read from preferences and a hot-city section fetched from the server. A
 * query passed to search looks up matching cities in the local database and shows them in a result
 * list. Disk and database work runs on a private HandlerThread started in onCreate and quit in
 * onDestroy, and every view change is handed back to the UI thread. Picking a city in any section
 * or in the result list goes through onCityItemClick, which opens that city's share list and moves
 * the city to the front of the saved history.
 */
package com.bm.pollutionmap.activity.share.sharelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.share.list.ShareTabListActivity;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetCityApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareSearchCityFragment extends BaseFragment implements ShareSearchActivity.ISearchTarget, AdapterView.OnItemClickListener {
    private LinearLayout container_layout;
    private ListView mSearchListView;
    private SearchCityAdapter searchCityAdapter;
    /**
     * Last query handled by search; an identical query returns at once, so the database is not
     * searched twice for the same text.
     */
    private String search;

    private HandlerThread workerThread;
    private Handler threadHandler;

    public ShareSearchCityFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        workerThread = new HandlerThread("Worker");
        workerThread.start();
        // Runnables posted to threadHandler run one at a time, in posting order, off the UI
        // thread; onCreateView relies on this handler, so onCreate must have run first.
        threadHandler = new Handler(workerThread.getLooper());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_share_search_city_fragment, container, false);
        container_layout = (LinearLayout) view.findViewById(R.id.id_container_layout);
        mSearchListView = (ListView) view.findViewById(R.id.search_list_view);
        mSearchListView.setOnItemClickListener(this);

        initData();
        return view;
    }

    /**
     * Both sections are built on the worker thread. The history section's addView is posted to the
     * UI thread before the hot-city request is even started, so history is added to the container
     * first.
     */
    private void initData() {
        threadHandler.post(new Runnable() {
            @Override
            public void run() {
                addHistoryList();
                addHotList();
            }
        });

    }

    /**
     * 显示历史记录列表
     */
    private void addHistoryList() {
        List<CityBean> cityBeans = PreferenceUtil.getShareCityHistory(getContext());
        // A missing or empty history means no history section at all, not a title with an empty
        // grid.
        if (null == cityBeans || cityBeans.size() == 0) {
            return;
        }
        final View view = getProvinceContentView(getString(R.string.history_select_city), cityBeans);
        // The view was built on the worker thread, but attaching it to container_layout has to
        // happen on the UI thread.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                container_layout.addView(view);
            }
        });
    }

    private void addHotList() {
        CityBean cityBean = PreferenceUtil.getLocalCity(getActivity());
        // Falls back to "0" when no local city is saved; the id is passed to GetCityApi unchanged.
        String cityId = "0";
        if (cityBean != null) {
            cityId = cityBean.getCityId();
        }
        GetCityApi getCityApi = new GetCityApi("2", cityId, 0);
        getCityApi.setCallback(new BaseApi.INetCallback<List<CityBean>>() {
            @Override
            public void onSuccess(String tag, List<CityBean> message) {
                cancelProgress();
                // A screen left before the answer came has nothing to show it in.
                if (!isAttached()) {
                    return;
                }
                final View view = getProvinceContentView(getString(R.string.text_hot_city), message);
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        container_layout.addView(view);
                    }
                });
            }

            // Nothing is done on failure, so a failed request just leaves the hot-city section
            // out.
            @Override
            public void onFail(String tag, String msg) {

            }
        });
        getCityApi.execute();
    }

    /**
     * Builds one titled section with a five-column grid backed by a SpaceAdapter. A tap at grid
     * position p opens list.get(p), so the list given here is also the one used to resolve clicks.
     * A null title hides the label and leaves only the grid.
     */
    private View getProvinceContentView(String title, final List<CityBean> list) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_share_select_city_content, null);
        TextView label = (TextView) view.findViewById(R.id.label);
        IndexGridLayout indexGridLayout = (IndexGridLayout) view.findViewById(R.id.grid_layout);
        indexGridLayout.setColumnCount(5);
        indexGridLayout.setNeedDividerLine(false);
        SpaceAdapter adapter = new SpaceAdapter(getContext(), R.layout.item_share_select_city);
        adapter.setList(list);
        indexGridLayout.setAdapter(adapter);
        indexGridLayout.setOnItemClickListener((parent, view1, position, id) -> {
            onCityItemClick(list.get(position));
        });
        if (title == null) {
            label.setVisibility(View.GONE);
        } else {
            label.setText(title);
        }
        return view;
    }

    /**
     * Opens the city's share list first, then rewrites the history: any entry with the same city
     * id is removed, the city is put at index 0, and the list is cut to nine entries. Example:
     * with nine saved cities and the clicked one at index 4, it moves to index 0 and the count
     * stays nine. A city not yet saved makes ten entries, and the oldest one at index 9 is
     * dropped.
     */
    public void onCityItemClick(final CityBean cityBean) {
        Intent intent = ShareTabListActivity.createIntent(getActivity(), "0", cityBean.getCityName(), cityBean.getCityId(), false, null);
        startActivity(intent);
        List<CityBean> list = PreferenceUtil.getShareCityHistory(getContext());
        if (list == null) {
            list = new ArrayList<>();
        }
        for (CityBean item : list) {
            if (item.getCityId().equals(cityBean.getCityId())) {
                list.remove(item);
                // Breaking right after the removal stops the for-each from stepping through the
                // changed list, and it also means at most one matching entry is removed.
                break;
            }
        }
        list.add(0, cityBean);
        while (list.size() > 9) {
            list.remove(9);
        }
        PreferenceUtil.putShareCityHistory(getContext(), list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        workerThread.quit();
    }

    @Override
    public void search(final String search) {
        // search must not be null, because it is compared with equals. An empty query hides the
        // result list without touching the database.
        if (search.equals(this.search)) {
            return;
        }
        this.search = search;
        if (TextUtils.isEmpty(search)) {
            mSearchListView.setVisibility(View.GONE);
            return;
        }
        threadHandler.post(new Runnable() {
            @Override
            public void run() {
                List<CityBean> cityBeans = DatabaseInitialize.getAppDatabase().cityDao().findCityLikeSearch(search);
                // When nothing matches, only a toast is shown and the result list keeps whatever
                // it showed before.
                if (cityBeans == null || cityBeans.isEmpty()) {
                    ToastUtils.show(getString(R.string.data_none));
                } else {
                    refreshSearchList(search, cityBeans);
                }
            }
        });

    }

    /**
     * Creates the adapter on the first non-empty result. The key is set before the data, so the
     * rows drawn by setList's refresh already carry the highlight.
     */
    private void refreshSearchList(final String search, final List<CityBean> cityBeans) {
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null == searchCityAdapter) {
                    searchCityAdapter = new SearchCityAdapter(getActivity());
                    mSearchListView.setAdapter(searchCityAdapter);
                }
                mSearchListView.setVisibility(View.VISIBLE);
                searchCityAdapter.setSearchKey(search);
                searchCityAdapter.setList(cityBeans);
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The result list has no header views, so the click position indexes the adapter directly.
        CityBean item = (CityBean) searchCityAdapter.getItem(position);
        onCityItemClick(item);
    }

    /**
     * Colors the matched parts of each city name. getView casts SpaceAdapter's row to a TextView,
     * so the row layout's root must be the tv_name TextView itself.
     */
    public static class SearchCityAdapter extends SpaceAdapter {
        String searchKey;

        public SearchCityAdapter(Context context) {
            super(context, R.layout.item_share_select_province);
        }

        public void setSearchKey(String searchKey) {
            this.searchKey = searchKey;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) super.getView(position, convertView, parent);
            textView.setText(setKeyWord(textView.getText().toString()));
            return textView;
        }

        /**
         * Splits the key on spaces and colors the first occurrence of each non-empty word, with
         * case-sensitive matching as in String.contains. Example: the name "Changsha" with the key
         * "ng sh" gets "ng" colored from 3 to 5 and "sh" from 5 to 7. A word that does not occur
         * in the name is skipped.
         */
        private CharSequence setKeyWord(String data) {
            if (TextUtils.isEmpty(searchKey)) {
                return data;
            }
            String[] split = searchKey.split(" ");
            SpannableStringBuilder ssb = new SpannableStringBuilder(data);
            for (String item : split) {
                if (!TextUtils.isEmpty(item) && data.contains(item)) {
                    int indexOf = data.indexOf(item);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.title_blue));
                    ssb.setSpan(colorSpan, indexOf, indexOf + item.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            return ssb;
        }

    }

    /**
     * Plain adapter that inflates itemResId for each row and writes the item's getName into its
     * tv_name TextView. Both the city grids and the search results use it.
     */
    public static class SpaceAdapter extends BaseAdapter {

        private final Context context;
        private List<? extends Space> arrayList;
        private final int itemResId;

        public SpaceAdapter(Context context, int itemResId) {
            this.context = context;
            this.itemResId = itemResId;
        }

        /**
         * Stores the given list itself and redraws at once, so later changes to that list appear
         * on the next refresh.
         */
        public void setList(List<? extends Space> arrayList) {
            this.arrayList = arrayList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null or empty list counts as zero rows, so the adapter can be attached before
            // setList is called.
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
            // Reuses a recycled row when the list offers one and inflates a new row only
            // otherwise.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(itemResId, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tv_name);
            textView.setText(arrayList.get(position).getName());
            return convertView;
        }

    }

}
