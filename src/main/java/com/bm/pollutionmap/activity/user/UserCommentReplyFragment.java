/*
 * Lists the comments replying to the current user, fetched once when the view is created, and
 * opens the related content when one is tapped. onCreateView builds a pull-to-refresh list with
 * pulling disabled. onViewCreated attaches a CommentAdapter and calls getData, whose success
 * callback hands the returned list to the adapter. A tap either loads the share content and opens
 * the calendar screen for its author, or opens a news detail screen, depending on the comment's
 * type.
 */
package com.bm.pollutionmap.activity.user;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.more.participation.JoinNewsDetailActivity;
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar;
import com.bm.pollutionmap.adapter.CommentAdapter;
import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetMyReplyCommentListApi;
import com.bm.pollutionmap.http.api.share.GetShareContentApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class UserCommentReplyFragment extends BaseFragment implements AdapterView.OnItemClickListener{

	private PullToRefreshListView mPullListView;
	private ListView mListView;
	private CommentAdapter mAdapter;
	private TextView mEmptyText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mPullListView = new PullToRefreshListView(getContext());
		mPullListView.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.light_gray)));
		mPullListView.getRefreshableView().setDividerHeight(1);
		// Pulling is disabled, so the list has no refresh gesture and is loaded only by getData.
		mPullListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mPullListView.setOnItemClickListener(this);

		// The inner ListView is kept so onViewCreated can set the adapter on it directly.
		mListView = mPullListView.getRefreshableView();
		mEmptyText = (TextView) inflater.inflate(R.layout.empty_layout, null);
		return mPullListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The adapter is set before getData runs, so the success callback always has an adapter to
		// fill.
		mAdapter = new CommentAdapter(getContext(),false);
		mListView.setAdapter(mAdapter);

		getData();
	}

	private void getData() {
		// The progress shown here is cancelled in both the success and the failure callback.
		showProgress();
		GetMyReplyCommentListApi api = new GetMyReplyCommentListApi(PreferenceUtil.getUserId(getContext()));
		api.setCallback(new BaseApi.INetCallback<List<CommentBean>>() {
			@Override
			public void onSuccess(String sign, List<CommentBean> t) {
				cancelProgress();
				// The adapter receives the whole result list in one call.
				mAdapter.setList(t);
			}

			@Override
			public void onFail(String sign, String msg) {
				cancelProgress();
				ToastUtils.show(msg);
			}
		});
		api.execute();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is read through the parent list view at the clicked position, so the cast must
		// match what CommentAdapter returns.
		CommentBean bean = (CommentBean) parent.getItemAtPosition(position);
		//点击进入详情
		Intent intent = new Intent();
		// Type "1" comments refer to shared content, which must be fetched before its screen can
		// open; every other type goes straight to the news detail screen.
		if (bean.commentType.equals("1")) {
			showProgress();
			// The share is fetched by the comment's newsId, with zero coordinates, the current
			// user id and two empty strings.
			GetShareContentApi contentApi = new GetShareContentApi(bean.newsId, 0.0, 0.0, PreferenceUtil.getUserId(getContext()),"","");
			contentApi.setCallback(new BaseApi.INetCallback<ShareBean>() {
				@Override
				public void onSuccess(String sign, ShareBean t) {
					// Opens the calendar screen for the share's author, passing the loaded share,
					// and only then hides the progress.
					OtherUserCenterCalendar.start(getContext(),t.uid,null,t);
					cancelProgress();
				}

				@Override
				public void onFail(String sign, String msg) {
					ToastUtils.show(msg);
					cancelProgress();
				}
			});
			contentApi.execute();
		}else {
			// The news id travels as a string extra under the key "position"; the intent built
			// above is used only in this branch.
			intent.putExtra("position", String.valueOf(bean.newsId));
			intent.setClass(getContext(), JoinNewsDetailActivity.class);
			startActivity(intent);
		}
	}
}
