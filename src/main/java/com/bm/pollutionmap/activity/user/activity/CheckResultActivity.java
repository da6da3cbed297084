/*
 * Lists the review results of one activity for the current user and lets each one be opened in
 * CheckStatusActivity. onCreate reads the URL, activity id and status forwarded by the details
 * screens, sets up the list, attaches the row listener and then fetches the results through
 * GY_RiLiList_ShenHeApi. The URL and status are not used here; they are passed on to
 * CheckStatusActivity. When that screen returns RESULT_OK for request code 20, this screen calls
 * finishSelf as well.
 */
package com.bm.pollutionmap.activity.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.adapter.CheckResultAdapter;
import com.bm.pollutionmap.bean.CheckResultBean;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GY_RiLiList_ShenHeApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galbenia.activity.R;

import java.util.List;

/**
 * 审核结果
 */
public class CheckResultActivity extends BaseActivity implements View.OnClickListener {
    public static final String URL = "url";
    public static final String ACTIVITYID = "activityId";
    public static final String STATUS = "status";
    private String url;
    private String activityId;
    private boolean status;

    RecyclerView mRecyclerView;

    private String userId;

    CheckResultAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this, R.color.title_blue);
        setContentView(R.layout.ipe_check_result_layout);
        initData(getIntent());
        initTitle();
        initView();
        initRecyclerView();
        setListener();
        loadData();
    }

    private void initData(Intent intent) {
        if (intent != null) {
            url = getIntent().getStringExtra(URL);
            activityId = getIntent().getStringExtra(ACTIVITYID);
            userId = PreferenceUtil.getUserId(this);
            // Missing extras give null for url and activityId and true for status, which happens
            // when the caller had no details loaded.
            status = getIntent().getBooleanExtra(STATUS, true);
        }
    }

    private void initTitle() {
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        TextView title = findViewById(R.id.tv_title);
        title.setText(getString(R.string.check_result_title));
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recyclerView);
    }

    private void initRecyclerView() {
        mAdapter = new CheckResultAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because this adapter is filled only from the
                // List<CheckResultBean> in loadData.
                CheckResultBean item = (CheckResultBean) adapter.getItem(position);
                Intent intent = new Intent(CheckResultActivity.this, CheckStatusActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("image", item.getImg());
                intent.putExtra("state", item.getState());
                intent.putExtra("sq_url", url);
                intent.putExtra("status", status);
                // Request code 20 must match the check in onActivityResult, or a RESULT_OK from
                // CheckStatusActivity will no longer end this screen.
                startActivityForResult(intent, 20);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 20) {
            finishSelf();
        }
    }

    private void loadData() {
        // A new api object is built for each load, including retries from the empty view, and the
        // callback is set before execute so the response has somewhere to go.
        GY_RiLiList_ShenHeApi api = new GY_RiLiList_ShenHeApi(activityId, userId);
        api.setCallback(new BaseV2Api.INetCallback<List<CheckResultBean>>() {
            @Override
            public void onSuccess(String sign, List<CheckResultBean> t) {
                // An empty list installs a tap-to-retry empty view instead of new data; a
                // non-empty list replaces the adapter's data.
                if (t.size() == 0) {
                    mAdapter.setEmptyView(getEmptyDataView());
                } else {
                    mAdapter.setNewData(t);
                }
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
        api.execute();
    }

    private View getEmptyDataView() {
        // Inflating with the RecyclerView as parent but attachToRoot false gives the view layout
        // params for the list while leaving it to the adapter to add the view.
        View noDataView = getLayoutInflater().inflate(R.layout.ipe_activity_empty_view, mRecyclerView, false);
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        return noDataView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_left) {
            finish();
        }
    }
}
