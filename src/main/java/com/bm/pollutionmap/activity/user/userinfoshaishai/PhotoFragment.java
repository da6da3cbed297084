/*
 * Lists a user's photos page by page. The arguments supply the user id and name, which are handed
 * to a UserInfoPhotoAdapter in a vertical RecyclerView, and page 1 loads as soon as the view is
 * created. Each load-more gesture increments pageIndex and fetches that page through
 * GetUserPicsApi, appending the results to the adapter.
 */
package com.bm.pollutionmap.activity.user.userinfoshaishai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.adapter.UserInfoPhotoAdapter;
import com.bm.pollutionmap.bean.UserInfoPhotoBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetUserPicsApi;
import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class PhotoFragment extends BaseFragment {
    /**
     * Page number for the next request, starting at 1 and advanced before each load-more request.
     */
    int pageIndex = 1;
    public static final int DEFAULT_SIZE = 2;
    private String name;
    private String userId;
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private UserInfoPhotoAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initData(getArguments());
        View v = inflater.inflate(R.layout.userinfo_photo_layout, null);
        initView(v);
        initRecyclerView();
        setListener();
        loadData();
        return v;
    }

    private void initData(Bundle arguments) {
        if (arguments != null) {
            userId = arguments.getString("userId");
            name = arguments.getString("name");
        }
    }

    private void initView(View v) {
        mRefreshLayout = v.findViewById(R.id.refreshLayout);
        mRecyclerView = v.findViewById(R.id.recyclerView);
    }

    private void initRecyclerView() {
        adapter = new UserInfoPhotoAdapter();
        adapter.setUserId(userId);
        adapter.setName(name);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
    }

    private void setListener() {
        mRefreshLayout.setOnLoadMoreListener(layout -> {
            // The index is bumped before the request, so a failed page is not retried; the next
            // pull asks for the page after it.
            pageIndex++;
            loadData();
        });
    }

    // 获取图片
    private void loadData() {
        GetUserPicsApi api = new GetUserPicsApi(userId, pageIndex);
        api.setCallback(new BaseApi.INetCallback<List<UserInfoPhotoBean>>() {
            @Override
            public void onSuccess(String sign, List<UserInfoPhotoBean> list) {
                // An empty page marks the list as having no more data, which stops further
                // load-more callbacks; a non-empty page just ends the loading state.
                if (list.size() > 0) {
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // Results are appended, never replaced, so pages accumulate in request order.
                adapter.addData(list);
            }

            @Override
            public void onFail(String sign, String msg) {
                mRefreshLayout.finishLoadMore();
                cancelProgress();
            }
        });
        api.execute();
    }
}
