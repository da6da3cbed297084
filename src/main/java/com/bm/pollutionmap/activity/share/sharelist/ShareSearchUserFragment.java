/*
 * Runs the user tab of the share search screen. With no query it shows a list of hot users under a
 * header of hot-tag chips, and the users and the tags are each loaded by their own request. A
 * query from search fetches matching users from the server into a second list with its own click
 * handling. Follow and unfollow taps in that list come back through removeOrAddFocus with a row
 * position, which indexes searchList, the list last handed to the search adapter. Both follow
 * requests update only the local flag on success and then redraw the rows.
 */
package com.bm.pollutionmap.activity.share.sharelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.share.UserSearchAdapter;
import com.bm.pollutionmap.activity.share.list.ShareTabListActivity;
import com.bm.pollutionmap.activity.user.other.OtherUserNewCenterCalendar;
import com.bm.pollutionmap.adapter.ShareSearchUserAdapter;
import com.bm.pollutionmap.bean.ShareLabel;
import com.bm.pollutionmap.bean.UserInfo;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.AddUserFocusApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.RemoveUserFocusApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.AutoLayoutViewGroup;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.homepage.UserInfoShaiShaiActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class ShareSearchUserFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        ShareSearchActivity.ISearchTarget, UserSearchAdapter.RemoveOrAddFocusListener {
    private ShareSearchUserAdapter adapter;
    private ListView mPullListView;
    private AutoLayoutViewGroup mTagLayout;

    //搜索结果
    private UserSearchAdapter mSearchUserAdapter;
    private ListView mSearchListView;
    private String searchKey;
    /**
     * Results of the latest successful search. removeOrAddFocus, addFocus and removeFocus look
     * users up in it by row position.
     */
    private List<UserInfo> searchList;

    public ShareSearchUserFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_share_recommend_fragment, null);
        mPullListView = view.findViewById(R.id.list_view);
        adapter = new ShareSearchUserAdapter(getContext());
        mPullListView.setOnItemClickListener(this);
        mPullListView.setAdapter(adapter);
        initHeader();
        getHotUserList();
        mSearchListView = (ListView) view.findViewById(R.id.search_list_view);
        mSearchListView.setOnItemClickListener(onSearchUserItemClick);
        return view;
    }

    private void initHeader() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.share_search_user_fragment_header, null);
        // The tag header lives inside the hot-user list, so that list's click positions count it,
        // and onItemClick subtracts it.
        mPullListView.addHeaderView(headerView);
        mTagLayout = (AutoLayoutViewGroup) headerView.findViewById(R.id.hot_tag_group);
        loadHotTag();
    }

    private void loadHotTag() {
        // On success each returned label becomes a chip; on failure the server's message is shown.
        ApiShareUtils.getShareLabel("0", "0", true, new BaseV2Api.INetCallback<List<ShareLabel>>() {
            @Override
            public void onSuccess(String resultMsg, List<ShareLabel> o) {
                addHotTagView(o);
            }

            @Override
            public void onFail(String errorType, String errorMsg) {
                ToastUtils.show(errorMsg);
            }
        });
    }

    private void addHotTagView(List<ShareLabel> list) {
        // Each label becomes a centered chip with a minimum size taken from dimension resources.
        // Tapping a chip opens ShareTabListActivity for that tag's id and name, with cityId "0",
        // showOnlyOne set and the "TAG_TIME" tag.
        for (int i = 0; i < list.size(); i++) {
            final ShareLabel item = list.get(i);
            TextView textView = new TextView(getContext());
            textView.setText(item.name);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            textView.setMinWidth(getResources().getDimensionPixelSize(R.dimen.dp_55));
            textView.setMinHeight(getResources().getDimensionPixelSize(R.dimen.dp_25));
            textView.setBackgroundResource(R.drawable.bg_round_gray_blue);
            textView.setTextColor(getResources().getColor(R.color.text_black_white));
            textView.setOnClickListener(view -> {
                    Intent intent1 = new Intent(getActivity(), ShareTabListActivity.class);
                    intent1.putExtra("tabId", item.tabId);
                    intent1.putExtra("tabName", item.name);
                    intent1.putExtra("cityId", "0");
                    intent1.putExtra("showOnlyOne", true);
                    intent1.putExtra("showOnlyTag", "TAG_TIME");
                    startActivity(intent1);
            });
            mTagLayout.addView(textView);
        }
    }

    /**
     * The same list the hot-user adapter shows; onItemClick reads from it after removing the
     * header offset.
     */
    List<ApiShareUtils.ShareHotUser> userlist;

    private void getHotUserList() {
        // The failure callback is empty, so a failed request leaves the hot-user list without
        // rows.
        ApiShareUtils.getShareWallHotUsers_V2(PreferenceUtil.getUserId(getContext()), "", new BaseApi.INetCallback<List<ApiShareUtils.ShareHotUser>>() {
            @Override
            public void onSuccess(String tag, List<ApiShareUtils.ShareHotUser> message) {
                userlist = message;
                adapter.setData(message);
            }

            @Override
            public void onFail(String tag, String msg) {
            }
        });
    }

    @Override
    public void search(final String search) {
        // search must not be null. Repeating the current key does nothing, and an empty key hides
        // the result list without sending a request.
        if (search.equals(searchKey)) {
            return;
        }
        searchKey = search;
        if (TextUtils.isEmpty(search)) {
            mSearchListView.setVisibility(View.GONE);
            return;
        }
        showProgress();
        ApiShareUtils.getShareHotUser(PreferenceUtil.getUserId(getContext()), search, new BaseApi.INetCallback<List<UserInfo>>() {
            @Override
            public void onSuccess(String tag, List<UserInfo> message) {
                // A reply that arrives after the activity is gone or finishing is dropped.
                if (null == getActivity()
                        || getActivity().isFinishing()) {
                    return;
                }

                searchList = message;
                // The adapter is created once, on the first successful search, and this fragment
                // is registered as its follow-button listener.
                if (null == mSearchUserAdapter) {
                    mSearchUserAdapter = new UserSearchAdapter(getActivity());
                    mSearchUserAdapter.setFocusClickListener(ShareSearchUserFragment.this);
                    mSearchListView.setAdapter(mSearchUserAdapter);
                }
                mSearchListView.setVisibility(View.VISIBLE);
                mSearchUserAdapter.setSearchKey(search);
                mSearchUserAdapter.setList(message);
                cancelProgress();
            }

            @Override
            public void onFail(String tag, String msg) {
                // The key is cleared only if it still belongs to this request. That lets the same
                // text be searched again after a failure, while a newer key is left alone.
                // Example: "li" fails, searchKey becomes null, and typing "li" again sends a new
                // request.
                if (search.equals(searchKey)) {
                    searchKey = null;
                }
                ToastUtils.show(msg);
                cancelProgress();
            }
        });
    }
    AdapterView.OnItemClickListener onSearchUserItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The search list has no header, so the position indexes the adapter directly. No
            // login is needed to open a user's page from here.
            UserInfo itemAtPosition = (UserInfo) mSearchUserAdapter.getItem(position);
            OtherUserNewCenterCalendar.start(getContext(), String.valueOf(itemAtPosition.getId()), "TAG_MONTH", null);
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A logged-out user is sent to the login screen and the tap is dropped.
        if (!PreferenceUtil.getLoginStatus(getContext())) {
            ((Activity) getContext()).startActivityForResult(new Intent(getContext(), LoginActivity.class), 0);
            return;
        }
        // Example: with one header view, a tap at list position 3 reads userlist index 2.
        position = position - mPullListView.getHeaderViewsCount();
        // a tap on the header view has no hot user behind it
        if (position < 0) {
            return;
        }
        ApiShareUtils.ShareHotUser item = userlist.get(position);

        Intent intent = new Intent(getContext(), UserInfoShaiShaiActivity.class);
        intent.putExtra("userId", item.id);
        intent.putExtra("name", item.name);
        intent.putExtra("userImage", item.touxiang);
        ((Activity) getContext()).startActivityForResult(intent, 4353);
    }

    /**
     * The position comes from the search adapter's follow button and indexes searchList. The
     * user's current follow flag decides whether the follow is removed or added.
     */
    @Override
    public void removeOrAddFocus(int position) {
        if (!PreferenceUtil.getLoginStatus(getActivity())) {
            LoginActivity.start(getActivity(), 0);
            return;
        }
        if (searchList.get(position).isFocus()) {
            removeFocus(position);
        } else {
            addFocus(position);
        }

    }

    /**
     * Sends a follow request for the user at the given position. On success only the local flag is
     * set and the rows are redrawn; the search is not reloaded.
     */
    private void addFocus(final int position) {
        showProgress();
        String loginId = PreferenceUtil.getUserId(getActivity());
        AddUserFocusApi addUserFocusApi = new AddUserFocusApi(loginId,
                String.valueOf(searchList.get(position).getId()));

        addUserFocusApi.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String tag, BaseApi.Response message) {
                cancelProgress();
                searchList.get(position).setFocus(true);
                mSearchUserAdapter.notifyDataSetChanged();
                ToastUtils.show(getString(R.string.focus_success));
            }

            @Override
            public void onFail(String tag, String msg) {
                cancelProgress();
                ToastUtils.show(msg);
            }
        });

        addUserFocusApi.execute();
    }

    /**
     * Works like addFocus but clears the follow flag on success. On failure the flag stays as it
     * was and the server's message is shown.
     */
    public void removeFocus(final int position) {
        showProgress();
        RemoveUserFocusApi removeUserFocusApi =
                new RemoveUserFocusApi(
                        PreferenceUtil.getUserId(getActivity()), String.valueOf(searchList.get(position).getId()));

        removeUserFocusApi.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String tag, BaseApi.Response message) {
                ToastUtils.show(getString(R.string.focus_cancel_success));
                searchList.get(position).setFocus(false);
                mSearchUserAdapter.notifyDataSetChanged();
                cancelProgress();
            }

            @Override
            public void onFail(String tag, String msg) {
                ToastUtils.show(msg);
                cancelProgress();
            }
        });

        removeUserFocusApi.execute();

    }

}
