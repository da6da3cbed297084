/*
 * Pages through the user's survey reports in a RecyclerView. pageIndex is shared state:
 * pull-to-refresh resets it to 1, and load-more increments it before sending the request. On
 * success loadData replaces the list for page 1 or appends otherwise, and on failure it steps a
 * load-more back.
 */
package com.bm.pollutionmap.activity.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.adapter.SurveyListAdapter;
import com.bm.pollutionmap.bean.SurveyReportBean;
import com.bm.pollutionmap.http.ApiWetlindUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.databinding.IpeSurveyListLayoutBinding;

import java.util.List;

/**
 * The wetland survey reports the user has sent, newest page first; pull to reload, scroll to
 * load the next page.
 */
public class SurveyListActivity extends BaseActivity {

    private IpeSurveyListLayoutBinding binding;
    private final SurveyListAdapter adapter = new SurveyListAdapter();
    /**
     * Pages start at 1. The value is the page asked for by the request in flight or by the last
     * request.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = IpeSurveyListLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.refresh.setOnRefreshListener(layout -> {
            pageIndex = 1;
            loadData();
        });
        binding.refresh.setOnLoadMoreListener(layout -> {
            // Incremented before the request; onFail undoes it, so the next attempt asks for the
            // same page.
            pageIndex++;
            loadData();
        });
        loadData();
    }

    private void loadData() {
        ApiWetlindUtils.getSurveyReportList(PreferenceUtil.getUserId(this), pageIndex,
                new BaseV2Api.INetCallback<List<SurveyReportBean>>() {
                    @Override
                    public void onSuccess(String sign, List<SurveyReportBean> list) {
                        // Page 1 replaces the list, so a refresh drops the pages loaded before.
                        if (pageIndex == 1) {
                            adapter.setList(list);
                        } else {
                            adapter.addData(list);
                        }
                        // Both are finished because this callback does not know whether a refresh
                        // or a load-more started it.
                        binding.refresh.finishRefresh();
                        binding.refresh.finishLoadMore();
                    }

                    @Override
                    public void onFail(String sign, String msg) {
                        // A failed load-more goes back one page. For example, failing on page 3
                        // leaves 2, so the next scroll asks for 3 again; page 1 stays 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        // false marks the gesture as having failed.
                        binding.refresh.finishRefresh(false);
                        binding.refresh.finishLoadMore(false);
                    }
                });
    }
}
