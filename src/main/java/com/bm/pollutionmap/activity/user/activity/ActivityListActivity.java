/*
 * Lists the user's activities in a RecyclerView, loaded once in onCreate for the stored user id.
 * The response is rebuilt into a mixed list: ActivityEntity rows use one binder, and a single
 * CenterBean row, placed before the first inactive entry, uses another. Tapping an entry opens one
 * of two detail screens, chosen by whether the activity is active. The title comes from the
 * "title" extra, with a default string when it is missing or empty.
 */
package com.bm.pollutionmap.activity.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.ActivityEntity;
import com.bm.pollutionmap.bean.CenterBean;
import com.bm.pollutionmap.http.ApiActivityUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The adapter picks a binder by item class, and data is the list it displays; data is only
     * ever appended to.
     */
    private final BaseBinderAdapter adapter = new BaseBinderAdapter();
    private final List<Object>      data    = new ArrayList<>();
    /**
     * Becomes null when the intent has no "title" extra; initTitle covers both null and empty.
     */
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this,R.color.title_blue);
        setContentView(R.layout.ipe_activity_list_layout);

        // initData must run before initTitle, and initView before initRecyclerView, because each
        // step reads what the one before it sets.
        initData(getIntent());
        initTitle();
        initView();
        initRecyclerView();
        loadData();
    }

    private void initData(Intent intent) {
        if (intent == null) {
            return;
        }

        title = intent.getStringExtra("title");
    }

    private void initTitle() {
        findViewById(R.id.ibtn_left).setOnClickListener(this);

        if (title != null && !title.isEmpty()) {
            ((TextView)findViewById(R.id.tv_title)).setText(title);
        }else {
            ((TextView)findViewById(R.id.tv_title)).setText(R.string.public_welfare_hours);
        }
    }

    private RecyclerView doingRecyclerView           = null;
    
    private String userId = null;
    private void initView() {
        doingRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_doing);
    }

    private void initRecyclerView() {
        adapter.addItemBinder(ActivityEntity.class, new ActivityItemBinder())
                .addItemBinder(CenterBean.class, new CenterItemBinder());
        doingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        doingRecyclerView.setItemAnimator(new DefaultItemAnimator());

        doingRecyclerView.setAdapter(adapter);
    }

    
    private void loadData() {
        userId = PreferenceUtil.getUserId(this);
        showProgress();
        ApiActivityUtils.requestActivityList(userId, new BaseV2Api.INetCallback<List<ActivityEntity>>() {
            @Override
            public void onSuccess(String s, List<ActivityEntity> activityEntities) {
                cancelProgress();
                // Active entries first; a divider precedes the first expired one
                boolean isFirst = true;
                // Entries keep their response order and are not sorted. For [A active, B expired,
                // C active], the result is [A, divider, B, C], so an active entry can follow the
                // divider.
                for (ActivityEntity entity : activityEntities) {
                    if (entity.isActivityStatus()) {
                        data.add(entity);
                    }else {
                        if (isFirst) {
                            isFirst = false;
                            data.add(new CenterBean());
                        }
                        data.add(entity);
                    }
                }

                // The adapter receives the same list object that was filled above.
                adapter.setList(data);
            }

            @Override
            public void onFail(String s, String s1) {
                // On failure the progress indicator is dismissed and the list stays empty.
                cancelProgress();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_left) {
            finish();
        }
    }

    /**
     * Binds one activity row, with a status tag and colour taken from isActivityStatus.
     */
    private static final class ActivityItemBinder extends QuickItemBinder<ActivityEntity> {
        @Override
        public int getLayoutId() {
            return R.layout.ipe_activity_list_item_layout;
        }

        @Override
        public void convert(BaseViewHolder helper, ActivityEntity data) {
            TextView tvStatus = helper.getView(R.id.tv_status);
            ImageView img = helper.getView(R.id.img_activity);
            if (data.isActivityStatus()) {
                tvStatus.setBackgroundResource(R.drawable.activity_tag_bg);
                tvStatus.setText(R.string.applying);
            }else {
                tvStatus.setBackgroundResource(R.drawable.activity_tag_bg2);
                tvStatus.setText(R.string.expired);
            }
            helper.setText(R.id.tv_activity_title, data.getTitle());

            // The description arrives base64-encoded and is decoded before display.
            helper.setText(R.id.tv_activity_content, Tools.base64ToString(data.getDescription()));
            ImageLoadManager.getInstance().displayImage(getContext(), data.getCoverUrl(), img);

            // The stop time is reduced to year-month-day and inserted into the stop_time format
            // string.
            helper.setText(R.id.tv_activity_time,
                    String.format(getContext().getResources().getString(R.string.stop_time),
                            DateUtils.getYearMonthDay(data.getStopTime())));
        }

        @Override
        public void onClick(BaseViewHolder holder, View view, ActivityEntity data, int position) {
            super.onClick(holder, view, data, position);
            Intent intent;
            // Active entries open ActivityDetailsActivity and also pass "type"; others open
            // ActivityDetails2Activity. Both receive the id and status.
            if (data.isActivityStatus()) {
                intent = new Intent(getContext(), ActivityDetailsActivity.class);
                intent.putExtra("type", data.getActivityType());
            }else {
                intent = new Intent(getContext(), ActivityDetails2Activity.class);
            }
            intent.putExtra("activityId", data.getId());
            intent.putExtra("status",data.isActivityStatus());
            getContext().startActivity(intent);
        }
    }

    /**
     * The divider row has a fixed layout with nothing to bind.
     */
    private static final class CenterItemBinder extends QuickItemBinder<CenterBean> {
        @Override
        public int getLayoutId() {
            return R.layout.ipe_activity_center_layout;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, CenterBean centerBean) {

        }
    }

}
