/*
 * Pages through the user's prize history in a refresh layout. pageIndex is shared by the refresh
 * listener, the load-more listener and the response callback. Refresh sets it to 1 and load-more
 * increments it, both before calling loadData. The callback reads it again to choose between
 * replacing and appending rows.
 */
package com.bm.pollutionmap.activity.user.score;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.adapter.PrizeAdapter;
import com.bm.pollutionmap.bean.PrizeBean;
import com.bm.pollutionmap.http.ApiActivityUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.IpeUserPrizeHistoryLayoutBinding;

import java.util.List;

/**
 * The prizes the user has drawn, page by page (pull to reload, scroll for more).
 */
public class UserPrizeHistoryActivity extends BaseActivity {

    private IpeUserPrizeHistoryLayoutBinding binding;
    private final PrizeAdapter adapter = new PrizeAdapter();
    /**
     * 1-based; page 1 means the list is replaced rather than extended.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = IpeUserPrizeHistoryLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titlebar.titleBar.setTitleMainText(R.string.exchange_record);
        binding.titlebar.titleBar.setOnLeftTextClickListener(v -> finish());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(layout -> {
            pageIndex = 1;
            loadData();
        });
        binding.refreshLayout.setOnLoadMoreListener(layout -> {
            pageIndex++;
            loadData();
        });
        // The first page is loaded once on creation without a pull gesture.
        loadData();
    }

    private void loadData() {
        ApiActivityUtils.getPrizeList(PreferenceUtil.getUserId(this), pageIndex, new BaseV2Api.INetCallback<List<PrizeBean>>() {
            @Override
            public void onSuccess(String sign, List<PrizeBean> list) {
                // Page 1 replaces the rows; any later page is appended after the existing ones.
                if (pageIndex == 1) {
                    adapter.setList(list);
                } else {
                    adapter.addData(list);
                }
                // Both indicators are finished, since either gesture may have started this load.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onFail(String sign, String msg) {
                // A failed later page is stepped back, so the next scroll asks for it again. For
                // example, a failure on page 3 sets pageIndex to 2, and the next load-more
                // requests 3. Page 1 stays 1.
                if (pageIndex > 1) pageIndex--;
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
            }
        });
    }
}
