/*
 * Lists a user's UserWetBean entries in a RecyclerView. onCreate reads userId and name from the
 * fragment arguments. onCreateView inflates the layout, builds a UserWetPhotoAdapter carrying
 * those two values, and right away requests page 1 through
 * ApiWetlindUtils.Wet_GuiJi_FenMonth_List. The returned list is appended to the adapter, and the
 * refresh layout's load-more state is closed. It is marked as having no more data when the list
 * comes back empty.
 */
package com.bm.pollutionmap.activity.user.userinfoshaishai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.adapter.UserWetPhotoAdapter;
import com.bm.pollutionmap.bean.UserWetBean;
import com.bm.pollutionmap.http.ApiWetlindUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class WetlandFragment extends BaseFragment {
    public static final int DEFAULT_SIZE = 2;

    private final int currentIndex = 0;
    private final int pageIndex = 1;
    private String userId;
    private String name;
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private UserWetPhotoAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, so the adapter is created with userId and
        // name already set.
        initData(getArguments());
    }

    private void initData(Bundle arguments) {
        if (arguments != null) {
            // The launching code must put the values under the keys "userId" and "name"; otherwise
            // both stay null.
            userId = getArguments().getString("userId");
            name = getArguments().getString("name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View ipeRiverLayout = inflater.inflate(R.layout.ipe_wetland_layout, container, false);
        // Order matters: initView finds mRecyclerView for initRecyclerView, and loadData runs last
        // because its callback calls adapter.addData.
        initView(ipeRiverLayout);
        initRecyclerView();
        setListener();
        loadData();
        return ipeRiverLayout;
    }

    private void initView(View view) {
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
    }

    private void setListener() {
    }

    private void initRecyclerView() {
        adapter = new UserWetPhotoAdapter();
        // The adapter is given the same user id and name that this fragment received.
        adapter.setUserId(userId);
        adapter.setName(name);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        showProgress();
        // The page argument is fixed at 1, so each view creation requests the first page.
        ApiWetlindUtils.Wet_GuiJi_FenMonth_List(userId, 1, new BaseV2Api.INetCallback<List<UserWetBean>>() {
            @Override
            public void onSuccess(String sign, List<UserWetBean> list) {
                cancelProgress();
                // An empty result puts the layout in the no-more-data state; a non-empty one just
                // ends the load. The list is appended in both cases, and an empty list adds
                // nothing.
                if (list.size() > 0) {
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                adapter.addData(list);
            }

            @Override
            public void onFail(String sign, String msg) {
                // On failure the load-more state is ended and no message is shown.
                mRefreshLayout.finishLoadMore();
                cancelProgress();
            }
        });
    }

}
