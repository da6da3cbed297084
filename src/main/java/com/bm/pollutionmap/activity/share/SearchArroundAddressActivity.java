/*
 * Lets the user pick the location shown on a share: a row that hides the location, a row with the
 * current address, and nearby places from an AMap POI search within 2000 m of the current city's
 * coordinates. init reads the prior choice from the intent and loads page 0; onPoiSearched fills
 * poiItems, and pull gestures reload or append pages. Tapping a row, or a choice returned from
 * SearchKeywordAddressActivity, becomes this activity's RESULT_OK with "type" and "address"
 * extras, and the activity then finishes.
 */
package com.bm.pollutionmap.activity.share;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.pc.ioc.inject.InjectBinder;
import com.android.pc.ioc.inject.InjectInit;
import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.android.pc.ioc.view.listener.OnClick;
import com.bm.pollutionmap.activity.home.BaseActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.util.UserSession;
import com.galbenia.activity.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择所在位置
 */
@InjectLayer(R.layout.ac_search_address)
public class SearchArroundAddressActivity extends BaseActivity implements AdapterView.OnItemClickListener, PoiSearch.OnPoiSearchListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    @InjectView(value = R.id.ibtn_back, binders = @InjectBinder(method = "onClick", listeners = OnClick.class))
    private ImageButton btnBack;
    @InjectView(R.id.title)
    private TextView textTitle;
    @InjectView(R.id.listview)
    private PullToRefreshListView listView;

    /**
     * Page of the last request; reset to 0 on refresh and incremented when loading more.
     */
    private int pageNum = 0;
    private PoiAdapter adapter;
    private List<PoiItem> poiItems;
    private CityBean city;
    private String currentAddress;

    @InjectView(value = R.id.rl_search, binders = @InjectBinder(method = "onClick", listeners = OnClick.class))
    private ViewGroup searchLayout;
    @InjectView(value = R.id.et_search, binders = @InjectBinder(method = "onClick", listeners = OnClick.class))
    private EditText searchEdit;
    @InjectView(value = R.id.ibtn_search,binders = @InjectBinder(method ="onClick",listeners = OnClick.class) )
    private Button searchBtn;
    /**
     * Type from the calling intent; 1 matches the value onItemClick returns for the hide-location
     * row.
     */
    private int searchType;

    @InjectInit
    protected void init() {
        textTitle.setText("所在位置");
        poiItems = new ArrayList<>();

        currentAddress = getIntent().getStringExtra("address");
        searchType = getIntent().getIntExtra("type", 0);

        city = UserSession.getCurrentCity(this);
        // BOTH enables pull-down refresh and pull-up paging, handled by onPullDownToRefresh and
        // onPullUpToRefresh.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        adapter = new PoiAdapter();
        listView.setAdapter(adapter);
        // With type 1 or no address, the current-address row falls back to the city name.
        // setItemChecked takes list positions, which count any header views, unlike the adapter
        // rows used in onItemClick.
        if(searchType==1|| TextUtils.isEmpty(currentAddress)) {
            currentAddress = city.getCityName();
            listView.getRefreshableView().setItemChecked(1, true);
        }else {
            listView.getRefreshableView().setItemChecked(2, true);
        }
        // The field is not focusable, so a tap reaches onClick and opens the keyword search
        // instead of the keyboard.
        searchEdit.setFocusable(false);
        searchEdit.clearFocus();
        loadPage(false);
    }


    private void loadPage(boolean isMore) {
        // Example: two pull-ups after the first load request pages 1 and 2; a pull-down goes back
        // to page 0, which onPoiSearched treats as a reset.
        pageNum = isMore ? pageNum + 1 : 0;

        //搜索
        PoiSearch.Query query = new PoiSearch.Query("", "地名地址信息", city.getCityName());
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageNum);// 设置查询页码
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(city.getLatitude(), city.getLongitude()), 2000, true));
        // Asynchronous; results arrive in onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.rl_search:
            case R.id.ibtn_search:
            case R.id.et_search:
                // All three search widgets open the keyword search; its result comes back through
                // onActivityResult.
                startActivityForResult(new Intent(this,SearchKeywordAddressActivity.class),0);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is forwarded unchanged as this activity's result, so the caller gets the
        // keyword search's extras directly; requestCode is not checked.
        if(resultCode==RESULT_OK){
            setResult(RESULT_OK,data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // Ends the pull indicator on every callback, including failures, so the list does not stay
        // in the refreshing state.
        listView.onRefreshComplete();
        // Only result code 0 is handled; other codes and null results leave the list as it was.
        if (resultCode == 0) {
            if (poiResult != null && poiResult.getPois() != null) {
                int pageNumber = poiResult.getQuery().getPageNum();
                List<PoiItem> pois = poiResult.getPois();
                Log.d("SearchAround", "onPoiSearched pageNumber= " + pageNumber + ", result size = " + pois.size());
                // Page 0 replaces the list and later pages append, so three 20-item pages give 60
                // POIs and 62 rows.
                if (pageNumber == 0) poiItems.clear();
                poiItems.addAll(pois);
                if (adapter == null) {
                    adapter = new PoiAdapter();
                    listView.setAdapter(adapter);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail poiItemDetail, int i) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadPage(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadPage(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Converts the list position to an adapter row by removing header views; a tap on a header
        // gives a negative row, matches no branch and returns RESULT_OK with no extras.
        position = position - listView.getRefreshableView().getHeaderViewsCount();
        Intent intent = new Intent();
        if (position == 0) {
            intent.putExtra("type", 1);
            intent.putExtra("address", "不显示位置");
        } else if (position == 1) {
            intent.putExtra("type", 2);
            intent.putExtra("address", TextUtils.isEmpty(currentAddress)?city.getCityName():currentAddress);
        } else if (position > 1) {
            intent.putExtra("type", 3);
            // Rows from 2 on are POIs, offset by the two fixed rows.
            PoiItem item = poiItems.get(position-2);
            intent.putExtra("address", item.getCityName() + item.getTitle());
        }
        setResult(RESULT_OK,intent);
        finish();
    }




    /**
     * Rows 0 and 1 are fixed entries, followed by one row per POI.
     */
    class PoiAdapter extends BaseAdapter {
        LayoutInflater inflater = LayoutInflater.from(SearchArroundAddressActivity.this);

        @Override
        public int getCount() {
            // Example: with a city and 20 POIs the count is 22. Without a city it starts at 1,
            // though getView still treats position 1 as the address row.
            int count = city == null ? 1 : 2;
            if (poiItems != null && poiItems.size() > 0) count += poiItems.size();
            return count;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_search_address, parent, false);
                holder.title = (TextView) convertView.findViewById(R.id.address_title);
                holder.addressView = (TextView) convertView.findViewById(R.id.address_address);
                holder.checkBox = (CheckBox) convertView.findViewById(androidx.appcompat.R.id.checkbox);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Each branch sets the snippet view's visibility because a recycled row may come from
            // the other kind of row.
            if (position == 0) {
                holder.title.setText("不显示位置");
                holder.addressView.setVisibility(View.GONE);
            } else if (position == 1) {
                holder.title.setText(currentAddress);
                holder.addressView.setVisibility(View.GONE);
            } else {
                PoiItem item = poiItems.get(position - 2);
                holder.title.setText(item.getTitle());
                holder.addressView.setText(item.getSnippet());
                holder.addressView.setVisibility(View.VISIBLE);
            }

            return convertView;
        }
    }

    class ViewHolder{
        TextView title;
        TextView addressView;
        CheckBox checkBox;
    }
}
