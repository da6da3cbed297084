/*
 * Lists the yearly records of one company for the signed-in user, and opens the company's detail
 * page from a row's detail view. onCreate runs in a fixed order: it reads the ids, sets up the
 * title bar, attaches the adapter and only then loads, so the load callback always finds an
 * adapter. A nonempty result fills the adapter, an empty one shows an empty view built from string
 * resources, and a failure shows the server message as a toast.
 */
package com.bm.pollutionmap.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bm.pollutionmap.activity.BaseActivity;
import com.galbenia.activity.ui.company.CompanyDetailActivity;
import com.bm.pollutionmap.bean.UserRecordBean;
import com.bm.pollutionmap.http.ApiUserUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.ActivityOnlineDataTestBinding;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class UserRecordActivity extends BaseActivity {
    /**
     * Intent extra key for the company id.
     */
    public static final String COMPANYID = "companyId";
    private String companyId = "1";
    private String userId;
    private ActivityOnlineDataTestBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityOnlineDataTestBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initData(getIntent());
        initTitleBar();
        initRecyclerView();
        loadData();
    }

    private void initData(Intent intent) {
        userId = PreferenceUtil.getUserId(this);
        if (intent != null) {
            // getStringExtra returns null when the extra is missing, so the default "1" is kept
            // only when there is no intent at all.
            companyId = intent.getStringExtra(COMPANYID);
        }
    }

    private void initTitleBar() {
        mBinding.title.titleBar.setTitleMainText(R.string.company_records);
        mBinding.title.titleBar.setOnLeftTextClickListener(v -> finish());
    }


    private MyAdapter adapter;

    private void initRecyclerView() {
        adapter = new MyAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(adapter);
        // Only clicks on the view registered in MyAdapter (id_online_data_detail) reach this
        // listener. It opens the company detail with that row's company id and name.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserRecordBean userRecordBean = (UserRecordBean) adapter.getItem(position);
            CompanyDetailActivity.start(mContext, userRecordBean.getCompanyId(), userRecordBean.getCompanyName());
        });

    }

    private void loadData() {
        showProgress();
        ApiUserUtils.GetIndustry_RecordYears_V(userId, companyId, new BaseApi.INetCallback<List<UserRecordBean>>() {
            @Override
            public void onSuccess(String sign, List<UserRecordBean> data) {
                cancelProgress();
                // Only a nonempty result is set on the adapter. An empty one installs the empty
                // view instead.
                if (data.size() > 0) {
                    adapter.setList(data);
                } else {
                    adapter.setEmptyView(getEmptyView());
                }
            }

            @Override
            public void onFail(String sign, String message) {
                cancelProgress();
                ToastUtils.show(message);

            }
        });
    }

    private View getEmptyView() {
        View emptyView = View.inflate(mContext, R.layout.ipe_record_empty_view_layout, null);
        TextView tv_tips = emptyView.findViewById(com.mibelix.common.R.id.tv_tips);
        // The tip fills the no_data_record format with the supervise string.
        tv_tips.setText(String.format(getString(R.string.no_data_record), getString(R.string.supervise)));


        return emptyView;
    }

    /**
     * One row per record. The detail view is registered as a clickable child so that the
     * activity's child click listener receives it.
     */
    static class MyAdapter extends BaseQuickAdapter<UserRecordBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.online_data_test_layout);
            addChildClickViewIds(R.id.id_online_data_detail);

        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, UserRecordBean userRecordBean) {
            // The row title is the history_record label followed by the 1-based position, so the
            // third row shows the label and "3".
            baseViewHolder.setText(R.id.id_online_data_name, getContext().getString(com.galbenia.activity.R.string.history_record) + (baseViewHolder.getBindingAdapterPosition() + 1));
            // Each label is drawn in grey #999999 through Html.fromHtml, and the value after it
            // keeps the view's own color.
            baseViewHolder.setText(R.id.id_online_data_time, Html.fromHtml("<font color=#999999>" + getContext().getString(com.galbenia.activity.R.string.record_year) + "</font>" + "  " + userRecordBean.getYear()));
            baseViewHolder.setText(R.id.id_online_data_pollutant, Html.fromHtml("<font color=#999999>" + getContext().getString(com.galbenia.activity.R.string.record_time) + "</font>" + "   " + userRecordBean.getTime()));
            baseViewHolder.setText(R.id.id_online_data_potency, Html.fromHtml("<font color=#999999>" + getContext().getString(com.galbenia.activity.R.string.record_type) + "</font>" + "   " + userRecordBean.getType()));
            baseViewHolder.setText(R.id.id_online_data_multiple, Html.fromHtml("<font color=#999999>" + getContext().getString(com.galbenia.activity.R.string.record_soure) + "</font>" + "   " + userRecordBean.getSoure()));

        }
    }
}
