/*
 * Shows the signed-in user's message list in a pull-to-refresh list. From it the user can open the
 * post behind a message, reply to a comment, or go to the login and register screens when logged
 * out. Callers start loading through setData, which either shows the login panel or calls
 * getShareList. getShareList fills mShareList, the list the adapter shows and the click handlers
 * index into. Replying is split across calls: onItemReplyClick stores the chosen row in message
 * and opens an editor for result, then onActivityResult hands the text to sendComment, which posts
 * it using that row's ids.
 */
package com.bm.pollutionmap.activity.share.sharelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.function.EditMessageCommentActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.login.RegisterAccountActivity;
import com.bm.pollutionmap.adapter.MessageAdapter;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.ShareMyMessage;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.AddShareCommentApi_v;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.ToastUtils;
import com.bm.pollutionmap.view.refresh.PullToRefreshRecyclerView;
import com.galbenia.activity.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own pull listener, row click listener, reply click listener and button click
 * listener, so all user input arrives through the overrides below.
 */
public class ShareMyFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView>,
        MessageAdapter.RecyclerItemReplyClickListener, MessageAdapter.RecyclerItemClickListener, View.OnClickListener{
    /**
     * Bundle key written by newInstance and read back in onCreate.
     */
    public static final String ARG_TAB_ID = "ARG_TAB_ID";
    /**
     * Request code for the reply editor; onActivityResult sends a comment only for this code.
     */
    public static final int REQUEST_CODE_COMMENT = 0X1111;

    public RecyclerView mRecyclerView;
    public PullToRefreshRecyclerView mPullRecyclerView;
    /**
     * Rows currently shown. After each successful load it is passed to the adapter, and clicks
     * look rows up in it by position.
     */
    private List<ShareMyMessage> mShareList;
    private String tabId;
    private String mTabName;
    private LinearLayout share_login_linear;
    /**
     * Tab ids that have had a successful load; each success callback sets its entry to true.
     */
    private Map<String, Boolean> loadedList;
    MessageAdapter messageAdapter;
    /**
     * One-based page of the regular list. Refreshes reset it to 1 and load-more requests raise it.
     */
    int pageindex = 1;
    /**
     * Row chosen for a reply; sendComment takes the post id, comment id and commenter id from it.
     */
    ShareMyMessage message;

    public ShareMyFragment() {
        super();
    }

    /**
     * Only the tab id goes into the arguments bundle, which the framework keeps when it re-creates
     * the fragment.
     */
    public static ShareMyFragment newInstance(String tabId, String tabName) {
        ShareMyFragment fragment = new ShareMyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TAB_ID, tabId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabId = getArguments().getString(ARG_TAB_ID);
        }
        // Created here, before any view or callback exists, so later loads and clicks find
        // non-null collections.
        mShareList = new ArrayList<>();
        loadedList = new HashMap<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_share_tab_fragment_my_list, container, false);
        // recycler list
        mPullRecyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.recycler_view);
        // Only pulling up at the end is enabled, which reaches onPullUpToRefresh and loads the
        // next page.
        mPullRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRecyclerView.setOnRefreshListener(this);
        mRecyclerView = mPullRecyclerView.getRefreshableView();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter starts empty and receives mShareList once a load succeeds.
        messageAdapter = new MessageAdapter(getActivity(), new ArrayList<com.bm.pollutionmap.bean.ShareMyMessage>());
        messageAdapter.setOnItemReplyClickListener(this);
        messageAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(messageAdapter);

        view.findViewById(R.id.id_share_login).setOnClickListener(this);
        view.findViewById(R.id.id_share_register).setOnClickListener(this);
        share_login_linear = (LinearLayout) view.findViewById(R.id.id_share_login_linear);
        return view;
    }
    /**
     * share_login_linear is set in onCreateView, so this must run after the view exists. When
     * logged out, no request is made and the login panel is shown instead.
     */
    public void setData(boolean isLoadMore) {
        if (!PreferenceUtil.getLoginStatus(getContext())){
            share_login_linear.setVisibility(View.VISIBLE);
        } else {
            share_login_linear.setVisibility(View.GONE);
            getShareList(tabId, isLoadMore);
        }
    }

    private void getShareList(final String tabId, final boolean isLoadMore) {
        // Any tab id other than "1000" loads nothing.
        if (TextUtils.equals("1000", tabId)) {
            // The page index moves before the request is sent, so a load-more that fails or
            // returns nothing steps pageindex back again.
            if (isLoadMore) {
                pageindex = pageindex + 1;
            } else {
                pageindex = 1;
            }
            // Unread path. Pulling is disabled while this short list is shown, and the flag is
            // cleared at once, so the next load takes the regular path. The request always asks
            // for page 1 with flag "0".
            if (App.message_unread){
                mPullRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
                App.message_unread = false;
                ApiShareUtils.shareWall_MyMessage(PreferenceUtil.getUserId(getActivity()), "0", 1, new BaseApi.INetCallback<List<ShareMyMessage>>() {
                    @Override
                    public void onSuccess(String message, List<ShareMyMessage> data) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            cancelProgress();
                            // The result replaces the list rather than appending to it.
                            if (mShareList.size() > 0) {
                                mShareList.clear();
                            }
                            // Placeholder row whose commenter name is the "look more" text;
                            // onItemReplyClick recognises it by that name alone.
                            ShareMyMessage messageshow = new ShareMyMessage();
                            messageshow.setCommentUserName(getString(R.string.look_message_more));
                            data.add(messageshow);
                            mShareList.addAll(data);
                            messageAdapter.setData(mShareList);
                            loadedList.put(tabId, true);
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                    }
                });
            } else {
                // Regular path: pulling up is turned back on in case the unread path disabled it.
                mPullRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                ApiShareUtils.shareWall_MyMessage(PreferenceUtil.getUserId(getActivity()), "1", pageindex, new BaseApi.INetCallback<List<ShareMyMessage>>() {
                    @Override
                    public void onSuccess(String message, List<ShareMyMessage> data) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            cancelProgress();
                            mPullRecyclerView.onRefreshComplete();
                            // Handles an empty page. Past page 1, the index steps back and a toast
                            // is shown, keeping the current rows. For example, page 3 empty sets
                            // pageindex back to 2, so the next pull asks for 3 again. On page 1, a
                            // single "no data" placeholder row is shown instead.
                            if (data != null && data.size() == 0) {
                                if (pageindex != 1){
                                    pageindex = pageindex - 1;
                                    if (isAdded())
                                        ToastUtils.showShort(getContext(), getResources().getString(R.string.message_reply_no));
                                    return;
                                }
                                ShareMyMessage messageData = new ShareMyMessage();
                                messageData.setCommentUserName(getString(R.string.not_data));
                                data.add(messageData);
                            }
                            // A refresh replaces the rows; a load-more appends the new page below
                            // them.
                            if (!isLoadMore) {
                                mShareList.clear();
                            }
                            mShareList.addAll(data);
                            messageAdapter.setData(mShareList);
                            loadedList.put(tabId, true);
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        // Undoes the increment made before the request. For example, a failed load
                        // of page 2 leaves pageindex at 1, so the next pull retries page 2.
                        if (isLoadMore) {
                            pageindex = pageindex - 1;
                        }
                        // UI is touched only while the activity is alive; onRefreshComplete stops
                        // the pull indicator.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            cancelProgress();
                            mPullRecyclerView.onRefreshComplete();
                        }
                    }
                });
            }

        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Ignores positions beyond the current rows.
        if (mShareList != null && position < mShareList.size()) {
            ShareMyMessage picture = mShareList.get(position);
            if (picture != null) {
                Intent intent = new Intent(getActivity(), ShareDetailActivity.class);
                intent.putExtra("userId", picture.getShaishaiUserId());
                // A post id that is absent or not numeric, as placeholder rows leave it, opens
                // nothing.
                try {
                    intent.putExtra("Id", Integer.parseInt(picture.getTieziId()));
                } catch (NumberFormatException e) {
                    return;
                }
                intent.putExtra("tabid", "0");
                intent.putExtra("tabname", "");
                startActivityForResult(intent, 263);
            }
        }

    }

    @Override
    public void onItemReplyClick(View view, int position) {
        // A logged-out user is sent to login with code 4375, which onActivityResult answers by
        // reloading.
        if (!PreferenceUtil.getLoginStatus(getActivity())) {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 4375);
            return;
        }

        if (mShareList != null) {
            ShareMyMessage messageData = mShareList.get(position);
            message = messageData;
            // Tapping reply on the user's own comment does nothing.
            if (TextUtils.equals(messageData.getCommentUserId(), PreferenceUtil.getUserId(getContext()))) {
                return;
            }
            // On the "look more" row, page 1 is fetched with flag "1". If it is empty, a toast is
            // shown; otherwise the list is reloaded with getShareList. Because message_unread was
            // already cleared, that reload takes the regular path from page 1.
            if (TextUtils.equals(messageData.getCommentUserName(), getString(R.string.look_message_more))){
                ApiShareUtils.shareWall_MyMessage(PreferenceUtil.getUserId(getActivity()), "1", 1, new BaseApi.INetCallback<List<ShareMyMessage>>() {
                    @Override
                    public void onSuccess(String message, List<ShareMyMessage> data) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            cancelProgress();
                            if (data != null && data.size() == 0) {
                                if (isAdded())
                                    ToastUtils.showShort(getContext(), getResources().getString(R.string.message_reply_no));
                                return;
                            }
                            getShareList("1000", false);
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                    }
                });
            } else {
                // Opens the editor with a prompt built from the commenter's name; the text comes
                // back in onActivityResult under "result".
                EditMessageCommentActivity.startForResult(this, String.format(getString(R.string.reply_comment3), messageData.getCommentUserName()), REQUEST_CODE_COMMENT);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed editor result is sent.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_COMMENT) {
            sendComment(data.getStringExtra("result"));
        }

        // Code 4375 reloads whatever the result code is, so after returning from login or
        // register, either the list or the login panel matches the current login state.
        if (requestCode == 4375) {
            setData(false);
        }
    }

    public void sendComment(String content) {
        // Empty text shows a hint instead of sending.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(getContext(), R.string.comment_hint);
            return;
        }
        // message is set by onItemReplyClick, the only place a reply starts.
        if (message == null) {
            return;
        }
        ((BaseActivity) getContext()).showProgress();
        // The reply is attached to the chosen row's post and comment, and addressed to that row's
        // commenter.
        AddShareCommentApi_v api = new AddShareCommentApi_v(message.getTieziId(), PreferenceUtil.getUserId(getContext()), message.getCommentId(), message.getCommentUserId(), content);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String message, BaseApi.Response data) {
                // Returns if the fragment is detached before the response, so no UI is touched
                // without a context.
                if (getContext() == null) {
                    return;
                }
                ((BaseActivity) getContext()).cancelProgress();
                ToastUtils.showShort(getContext(), R.string.publish_success);
            }

            @Override
            public void onFail(String code, String message) {
                if (getContext() == null) {
                    return;
                }
                ((BaseActivity) getContext()).cancelProgress();
                ToastUtils.showShort(getContext(), R.string.publish_failed);
            }
        });
        api.execute();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Both pull handlers always load tab "1000", whatever tabId holds.
        getShareList("1000", false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        getShareList("1000", true);
    }

    @Override
    public void onClick(View v) {
        // Login and register both use code 4375, so coming back from either reloads through
        // onActivityResult.
        switch (v.getId()) {
            case R.id.id_share_register:
                // 注册
                startActivityForResult(new Intent(getActivity(), RegisterAccountActivity.class), 4375);
                break;
            case R.id.id_share_login:
                // 登录
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 4375);
                break;
        }
    }
}
