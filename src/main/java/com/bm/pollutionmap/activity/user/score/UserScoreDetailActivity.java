/*
 * Lists the signed-in user's score records. onCreate inflates the layout, sets the titles, sets up
 * the list with load-more turned off, and then makes one request for the stored user id. The
 * progress indicator is shown during the request and dismissed on both success and failure. A
 * failure shows the server message as a toast.
 */
package com.bm.pollutionmap.activity.user.score;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.adapter.ScoreAdapter;
import com.bm.pollutionmap.bean.ScoreBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetScoreListApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.IpeUserPrizeHistoryLayoutBinding;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class UserScoreDetailActivity extends BaseActivity {
    private IpeUserPrizeHistoryLayoutBinding mBinding;
    private ScoreAdapter                     mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = IpeUserPrizeHistoryLayoutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // This sets the activity title, while the title bar inside the layout gets its own text
        // separately below.
        setTitle(R.string.integral_detail);
        initTitleBar();
        initRecyclerView();
        loadData();
    }

    private void initTitleBar() {
        mBinding.titlebar.titleBar.setTitleMainText(R.string.user_integral);
        // The left action just finishes the activity, with no result set.
        mBinding.titlebar.titleBar.setOnLeftTextClickListener(view -> finish());
    }

    private void initRecyclerView() {
        mAdapter = new ScoreAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
        // Load-more is off because loadData fetches the whole record list in one request.
        mBinding.refreshLayout.setEnableLoadMore(false);
    }

    private void loadData() {
        // The user id is read fresh from preferences on each load.
        String userId = PreferenceUtil.getUserId(mContext);
        showProgress();
        GetScoreListApi scoreListApi = new GetScoreListApi(userId);
        scoreListApi.setCallback(new BaseApi.INetCallback<List<ScoreBean>>() {
            @Override
            public void onSuccess(String sign, List<ScoreBean> t) {
                cancelProgress();
                // Appends the returned records; since loadData runs once per onCreate, the list
                // holds exactly this one response.
                mAdapter.addData(t);
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                ToastUtils.show(msg);
            }
        });
        scoreListApi.execute();
    }
}
