/*
 * Loads a brand's comments over the network and lays them out in a LinearLayout-based list, hiding
 * an empty-state view when comments exist. The brand id comes from the fragment arguments and is
 * used by both the list request and the add-comment request. loadData runs once from onCreateView.
 * submit posts a new comment under the stored user id and, on success, calls loadData again so the
 * wall shows it.
 */
package com.bm.pollutionmap.activity.more.green;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.bean.BrandCommentBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.green.BrandAddCommentApi;
import com.bm.pollutionmap.http.api.green.BrandCommentListApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class MessageWallFragment extends BaseFragment {

    private MyLinearLayoutWallForListView listView;
    private String mBrandId;
    private View emply_layout;
    private List<BrandCommentBean> brandCommentBeanList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments carrying "mBrandId"; without an arguments bundle this call throws
        // before any view is inflated.
        mBrandId = getArguments().getString("mBrandId");

        View view = inflater.inflate(R.layout.layout_brand_message_wall_fragment, null);
        listView = (MyLinearLayoutWallForListView) view.findViewById(R.id.list_view);
        emply_layout = view.findViewById(R.id.id_emply_layout);
        loadData();

        return view;
    }

    public void loadData() {
        BrandCommentListApi api = new BrandCommentListApi(mBrandId);
        api.setCallback(new BaseApi.INetCallback<List<BrandCommentBean>>() {
            @Override
            public void onSuccess(String sign, List<BrandCommentBean> data) {
                // The placeholder is only ever hidden here, so an empty result leaves whatever
                // visibility it already had.
                if (data.size() > 0) {
                    emply_layout.setVisibility(View.GONE);
                }

                // Keeps the latest result so later code can reach the rows without another
                // request.
                brandCommentBeanList = data;
                MessageWallAdapter adapter = new MessageWallAdapter(getContext(), data);
                // setAdapter only appends children, so the old rows are removed first; otherwise
                // each reload would stack a second copy of the list.
                listView.clearAllView();
                listView.setAdapter(adapter);

            }

            @Override
            public void onFail(String sign, String message) {
            }
        });
        api.execute();

    }

    private void submit(String message) {
        // Progress is shown before the request starts, and both callbacks cancel it.
        showProgress();
        BrandAddCommentApi api = new BrandAddCommentApi(mBrandId, PreferenceUtil.getUserId(getContext()),"0", message);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response data) {
                cancelProgress();
                showToast(getString(R.string.comment_success));
                // Refetches the whole list instead of inserting locally, so the new comment
                // appears as the server returns it.
                loadData();
            }

            @Override
            public void onFail(String sign, String message) {
                cancelProgress();
                showToast(getString(R.string.comment_fail));
            }
        });
        api.execute();
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }
}
