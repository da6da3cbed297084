/*
 * Lets the user pick a place from keyword POI search results and returns it to the caller.
 * onCreate keeps its call order: initData loads the local city that seeds the first search, and
 * initView finds the refresh layout the search callback uses. setListener follows initRecyclerView
 * because it hooks the adapter. Every search path sets pageNum before calling startKeyWordSearch,
 * and the callback reads pageNum to decide whether the results replace the list or are appended.
 * Choosing a row finishes with RESULT_OK and the place under the "address" extra.
 */
package com.bm.pollutionmap.activity.map.water;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiItemV2;
import com.mibelix.amap.poi.PoiSearchManager;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.adapter.WetAddressSelectAdapter;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class SelectWetAddressActivity extends BaseActivity implements View.OnClickListener {

    private CityBean mLocalCity;

    private WetAddressSelectAdapter mAdapter;
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private EditText etKeyWord;


    private PoiSearchManager poiSearchManager;//POI 搜索工具
    /**
     * Keyword reused by pull-to-refresh and load-more; it starts as the local city name, so a
     * refresh before any typing repeats the first search.
     */
    private String keyWod = "";
    /**
     * Page of the latest request, starting at 1; load-more raises it before searching, and an
     * empty later page lowers it again.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this, R.color.color_white);
        setContentView(R.layout.ipe_select_wet_address_layout);
        initData();
        initTitle();
        initView();
        initPoiSearch();
        initRecyclerView();
        setListener();
    }

    private void initData() {
        mLocalCity = PreferenceUtil.getLocalCity(this);
        keyWod = mLocalCity.getCityName();
    }

    private void initTitle() {
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(getString(R.string.location));
    }

    private void initView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        etKeyWord = (EditText) findViewById(R.id.et_search);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    private void initRecyclerView() {
        mAdapter = new WetAddressSelectAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initPoiSearch() {
        poiSearchManager = new PoiSearchManager(this, "", "");
        poiSearchManager.setOnPoiDataListener(new PoiSearchManager.OnPoiDataListener() {
            @Override
            public void onCallbackData(ArrayList<PoiItemV2> pois) {
                // Page 1 is a new query from refresh, typing or the search key, so its results
                // replace the list and end the refresh indicator; later pages are appended and end
                // load-more instead.
                if (pageNum == 1) {
                    mRefreshLayout.finishRefresh();
                    // Built with an empty id, a null location point and the city name as its
                    // title, in the same argument order the click handler reads back.
                    PoiItemV2 poiItem = new PoiItemV2("", null, mLocalCity.getCityName(), "");
                    // An entry holding only the local city name is inserted before the results of
                    // page 1, so the city itself is always the top choice.
                    pois.add(0, poiItem);
                    mAdapter.setList(pois);
                } else {
                    mRefreshLayout.finishLoadMore();
                    mAdapter.addData(pois);
                }
            }

            @Override
            public void onNoData() {
                // No results on page 1 clears the list and shows the empty view. On a later page
                // the counter steps back, so the next load-more asks for the same page again: if
                // page 3 is empty, pageNum returns to 2 and the next request is page 3 once more.
                if (pageNum == 1) {
                    mRefreshLayout.finishRefresh();
                    mAdapter.setList(new ArrayList<>());
                    mAdapter.setEmptyView(getEmptyDataView());
                } else {
                    mRefreshLayout.finishLoadMore();
                    pageNum--;
                }
            }
        });
        //查询默认第一页
        poiSearchManager.startKeyWordSearch(pageNum, mLocalCity.getCityName());
    }

    private View getEmptyDataView() {
        View emptyDataView = getLayoutInflater().inflate(R.layout.ipe_report_empty_view, mRecyclerView, false);
        emptyDataView.setOnClickListener(v -> {

        });
        return emptyDataView;
    }

    private void setListener() {
        etKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, starts a new page-1 search with the
                // untrimmed text, so results follow each keystroke.
                pageNum = 1;
                keyWod = s.toString();
                poiSearchManager.startKeyWordSearch(pageNum, keyWod);
            }
        });
        etKeyWord.setOnEditorActionListener((v, actionId, event) -> {
            // Unlike the typing path, the search key trims the text and hides the keyboard;
            // returning true marks the action as handled, and other actions fall through to the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNum = 1;
                hideSoftInputMethod(etKeyWord);//隐藏键盘
                keyWod = etKeyWord.getText().toString().trim();
                poiSearchManager.startKeyWordSearch(pageNum, keyWod);
                return true;
            }
            return false;
        });
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh reruns page 1 with the last keyword, which is the typed text or the city
            // name if nothing has been typed.
            pageNum = 1;
            poiSearchManager.startKeyWordSearch(pageNum, keyWod);
        });
        // Asks for the next page with the current keyword; onNoData undoes this increment when
        // that page comes back empty.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            poiSearchManager.startKeyWordSearch(pageNum, keyWod);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter is filled with PoiItemV2 results, which are copied into a PoiItem with
            // the city and district names the caller reads.
            PoiItemV2 poiItemV2 = (PoiItemV2) adapter.getItem(position);
            PoiItem poiItem = new PoiItem(poiItemV2.getPoiId(), poiItemV2.getLatLonPoint(),
                    poiItemV2.getTitle(), poiItemV2.getSnippet());
            poiItem.setCityName(poiItemV2.getCityName());
            poiItem.setAdName(poiItemV2.getAdName());

            Intent intent = new Intent();
            intent.putExtra("address",poiItem);

            // setResult is called before finish so the caller receives RESULT_OK and the PoiItem
            // under "address".
            setResult(RESULT_OK,intent);
            finish();
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the back button is handled; it closes without calling setResult, so the caller gets
        // the default canceled result.
        if (i == R.id.ibtn_back) {
            finish();
        }
    }
}
