/*
 * Shows the people the current user follows in a RecyclerView and lets the user follow or unfollow
 * each one. onCreateView reads the user id from preferences, wires the adapter and fetches the
 * list. A row tap opens that person's profile for a result, and a child-view tap toggles focus
 * through the add or remove API. Both paths change the same UserInfo object the adapter holds and
 * then refresh the list. An unfollow, or a changed focus state returned from the profile, also
 * sets RESULT_OK on the host activity.
 */
package com.bm.pollutionmap.activity.user.mine_focus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.galbenia.activity.ui.homepage.UserInfoShaiShaiActivity;
import com.bm.pollutionmap.adapter.FocusPeopleAdapter;
import com.bm.pollutionmap.bean.UserInfo;
import com.bm.pollutionmap.http.api.AddUserFocusApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetFocusUserApi;
import com.bm.pollutionmap.http.api.RemoveUserFocusApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class UserFocusPeopleFragment extends BaseFragment {

    /**
     * Request code for the profile screen opened from a row tap.
     */
    private final static int REQUEST_CODE = 291;

    private RecyclerView mRecyclerView;

    private String     userId;
    /**
     * Row last tapped. onActivityResult writes the returned focus state into this object, so it
     * must be the same instance the adapter holds.
     */
    private UserInfo   info;

    private FocusPeopleAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_my_focus, null);
        // userId must be set before loadData, since every API call in this fragment sends it.
        userId = PreferenceUtil.getUserId(getActivity());
        initView(view);
        initRecyclerView();
        loadData();
        return view;
    }

    private void initView(View v) {
        mRecyclerView = v.findViewById(R.id.recyclerView);
    }

    private void initRecyclerView() {
        mAdapter = new FocusPeopleAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        // Remember the tapped item so the result from the profile screen can be applied to it. The
        // id is sent as a string, and isfocus carries the current state.
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            info = (UserInfo) adapter1.getItem(position);
            Intent intent = new Intent(getContext(), UserInfoShaiShaiActivity.class);
            intent.putExtra("userId",""+info.getId());
            intent.putExtra("name",info.getUserName());
            intent.putExtra("userImage",info.getAvatarUrl());
            intent.putExtra("isfocus", info.isFocus());
            startActivityForResult(intent,REQUEST_CODE);
        });
        // Every child click is treated as a follow toggle for that row's item.
        mAdapter.setOnItemChildClickListener((adapter12, view, positon) -> {
            UserInfo item = (UserInfo) adapter12.getItem(positon);
            removeOrAddFocus(item);
        });
    }

    private void loadData() {
        getFocusPeople(userId);
    }

    private void getFocusPeople(String userId) {
        showProgress();
        GetFocusUserApi api = new GetFocusUserApi(userId);
        api.setCallback(new BaseApi.INetCallback<List<UserInfo>>() {
            @Override
            public void onSuccess(String sign, List<UserInfo> t) {
                cancelProgress();
                // A non-empty list replaces the adapter data. An empty one leaves the data as it
                // is and only sets the empty view.
                if (t.size() > 0) {
                    mAdapter.setNewInstance(t);
                } else {
                    //显示空数据画面
                    mAdapter.setEmptyView(getEmptyView());
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                // On failure only the progress is dismissed; no message is shown and the list
                // keeps what it had.
                cancelProgress();
            }
        });
        api.execute();
    }

    /**
     * Builds the placeholder shown when the user follows nobody, reusing empty_layout with this
     * screen's message.
     */
    private View getEmptyView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_layout, null);
        TextView txtEmpty = (TextView) view.findViewById(R.id.empty_text);
        txtEmpty.setText(R.string.user_focus_people_empty);
        return view;
    }

    /**
     * Follows the given user. The flag changes locally only after the server confirms, and then
     * the whole list is redrawn.
     */
    private void addFocus(final UserInfo info) {
        showProgress();
        AddUserFocusApi api = new AddUserFocusApi(userId, String.valueOf(info.getId()));
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response t) {
                cancelProgress();
                info.setFocus(true);
                mAdapter.notifyDataSetChanged();
                showToast(getString(R.string.focus_success));
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                showToast(msg);
            }
        });
        api.execute();
    }

    /**
     * Unfollows the given user. On success it also sets RESULT_OK on the host activity, so the
     * screen that opened it can tell that something changed. The item stays in the list with its
     * flag cleared rather than being removed, so the user can follow again from the same row.
     */
    public void removeFocus(final UserInfo info) {
        showProgress();
        RemoveUserFocusApi api = new RemoveUserFocusApi(userId, String.valueOf(info.getId()));
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response t) {
                showToast(getString(R.string.focus_cancel_success));
                getActivity().setResult(Activity.RESULT_OK);
                info.setFocus(false);
                mAdapter.notifyDataSetChanged();
                cancelProgress();
            }

            @Override
            public void onFail(String sign, String msg) {
                showToast(msg);
                cancelProgress();
            }
        });
        api.execute();
    }

    public void showToast(String content) {
        ToastUtils.show(content);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is acted on. The profile screen returns the person's focus state as
        // the boolean extra "data", which defaults to false. The row and the host result are
        // updated only when that state differs from the remembered item. For example, a followed
        // person unfollowed on the profile makes isFocus false and refreshes the list.
        if (Activity.RESULT_OK == resultCode) {
            boolean focus = data.getBooleanExtra("data", false);
            if(info!=null&&focus!=info.isFocus()) {
                info.setFocus(focus);
                mAdapter.notifyDataSetChanged();
                getActivity().setResult(Activity.RESULT_OK);
            }

        }

    }

    /**
     * Chooses the API by the item's current flag: a followed item is unfollowed, and any other
     * item is followed.
     */
    public void removeOrAddFocus(UserInfo item) {
        if (item.isFocus()) {
            removeFocus(item);
        } else {
            addFocus(item);
        }
    }
}
