/*
 * Shows one year's city ranking for a garbage index and scrolls the list to the city the screen
 * was opened for. onCreate reads the index id, year and city name from the launching intent. It
 * sets the heading and title from them, builds a list whose adapter highlights that city, and then
 * requests the ranking. The network callback fills the adapter and scrolls to the position getPos
 * finds. A failed request only hides the progress indicator.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.title.TitleBarView;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.RankingBean;
import com.bm.pollutionmap.http.api.ApiCityUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.galbenia.activity.R;

import java.util.List;

public class RubbishCityMapListActivity extends BaseActivity {

    public static final String INDEXID = "indexid";
    public static final String YEAR = "year";
    public static final String CITYNAME = "cityname";
    private String indexId;
    private String year;
    private TitleBarView mTitleBarView;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private RubbishCityMapListAdapter adapter;
    private TextView tv_type;

    private String cityName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rubbish_city_map_list);
        // The extras must be read before the view and adapter setup, because initView picks the
        // heading from indexId, the title uses year and the adapter is built with cityName.
        initData(getIntent());
        initView();
        initTitleBar();
        initRecyclerView();
        initData();
    }

    private void initData(Intent intent) {
        if (intent != null) {
            // A missing extra makes the field null, and for cityName this replaces its "" default.
            this.indexId = getIntent().getStringExtra("indexId");
            this.year = getIntent().getStringExtra("year");
            this.cityName = getIntent().getStringExtra("cityname");
        }
    }

    private void initView() {
        mTitleBarView = findViewById(R.id.titleBar);
        mRecyclerView = findViewById(R.id.recyclerView);
        tv_type = findViewById(R.id.tv_type);
        //看一下是总量焚烧填埋
        if(TextUtils.equals(indexId,"-1")){
            tv_type.setText(getString(R.string.rubbish_city_list_jun));
        }else if(TextUtils.equals(indexId,"572")){
            tv_type.setText(getString(R.string.rubbish_city_list_burn));
        }else if (TextUtils.equals(indexId,"573")){
            tv_type.setText(getString(R.string.rubbish_city_list_landfill));
        }
    }

    private void initTitleBar() {
        mTitleBarView.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title string is expected to hold one format placeholder, which is filled with year;
        // a null year is formatted as the text "null".
        String title = String.format(getString(R.string.rubbish_city_list_title), year);
        mTitleBarView.setTitleMainText(title);
    }

    private void initRecyclerView() {
        adapter = new RubbishCityMapListAdapter(cityName);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
    }


    private void initData() {
        showProgress();
        ApiCityUtils.requestpaceRanking(this.indexId, this.year, new BaseV2Api.INetCallback<List<RankingBean>>() {
            @Override
            public void onSuccess(String sign, List<RankingBean> data) {
                cancelProgress();
                // An empty result leaves the adapter's current rows in place and does not scroll.
                if (data.size() > 0) {
                    adapter.setNewInstance(data);
                    // Scrolling comes after setNewInstance so the target row exists; getPos falls
                    // back to 0, the top, when the city is not in the ranking.
                    int pos = getPos(data);
                    mRecyclerView.scrollToPosition(pos);
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
            }
        });
    }

    /**
     * True when pos lies within the first-to-last visible range, both ends included; e.g. with
     * rows 3 to 9 on screen, 9 is visible and 10 is not.
     */
    public boolean isVisible(int pos) {
        int firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = mLayoutManager.findLastVisibleItemPosition();
        if (pos > lastItemPosition || pos < firstItemPosition)
            return false;
        else
            return true;
    }

    /**
     * Linear scan for the first row whose space name equals cityName, so duplicates resolve to the
     * earliest index.
     */
    private int getPos(List<RankingBean> data) {
        for (int i = 0; i < data.size(); i++) {
            RankingBean datum = data.get(i);
            if (TextUtils.equals(cityName, datum.getSpaceName())) {
                return i;
            }
        }
        return 0;
    }

}
