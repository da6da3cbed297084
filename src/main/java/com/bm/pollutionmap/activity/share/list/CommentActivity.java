/*
 * Shows the comments on one shared post and lets a logged-in user add a new one. onCreate reads
 * the user id, then the post id and cache value from the intent, attaches PostDetailCommentAdapter
 * and fetches the comment list. Tapping the comment field opens EditCommentActivity2 for a result,
 * or opens the login screen when the user is not logged in. The returned text is posted through
 * ApiShareUtils, and after a successful post the list is fetched again.
 */
package com.bm.pollutionmap.activity.share.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.function.EditCommentActivity2;
import com.bm.pollutionmap.adapter.PostDetailCommentAdapter;
import com.bm.pollutionmap.bean.CommenTieZIBean;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;

import java.util.List;

/**
 * 评论页.
 */
public class CommentActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request code that marks results coming back from EditCommentActivity2.
	 */
	private static final int CODE_COMMENT = 0X01;

	/**
	 * Extra keys; onCreate reads the same literal strings.
	 */
	public static final String EXTRA_HUNACUN = "huancun";
	public static final String EXTRA_SHAREID = "shareid";

	private String userId;
	private String shareId;
	private String huancun;

	private ImageButton ibtn_back;
	private TextView title;
	private TextView comment_content;
	private ListView refreshBlueListView;
	private PostDetailCommentAdapter postDetailCommentAdapter;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		Tools.setWindowStatusBarColor(this, R.color.title_blue);
		setContentView(R.layout.activity_comment);

		userId = PreferenceUtil.getUserId(this);
		shareId = getIntent().getStringExtra("shareid");
		huancun = getIntent().getStringExtra("huancun");

		ibtn_back = (ImageButton) findViewById(R.id.ibtn_back);
		ibtn_back.setOnClickListener(this);
		title = (TextView) findViewById(R.id.title);
		title.setText(getString(R.string.comment));
		comment_content = (TextView) findViewById(R.id.comment_content);
		comment_content.setOnClickListener(this);

		// 帖子详解的评论
		refreshBlueListView = (ListView) findViewById(R.id.list_view);
		postDetailCommentAdapter = new PostDetailCommentAdapter(this, false);
		refreshBlueListView.setAdapter(postDetailCommentAdapter);

		getCommentList();
	}

	private void getCommentList() {
		ApiShareUtils.CircleCommentList(userId, shareId, new BaseApi.INetCallback<List<CommenTieZIBean>>() {

			@Override
			public void onSuccess(String sign, List<CommenTieZIBean> list) {
				cancelProgress();
				// An empty list only shows a toast and leaves the current list in place; a null
				// list is still passed on to setCommentList.
				if (list != null && list.size() == 0) {
					ToastUtils.show(getString(R.string.data_none));
				} else {
					setCommentList(list);
				}
			}

			@Override
			public void onFail(String sign, String msg) {
				cancelProgress();
				ToastUtils.show(msg);
			}
		});
	}

	protected void setCommentList(List<CommenTieZIBean> list) {
		postDetailCommentAdapter.setList(list);
		// The cache value is handed to the adapter again after every list update.
		postDetailCommentAdapter.setHuancun(huancun);
	}

	/**
	 * Id of the comment being replied to; every editor launch shown here resets it to "0".
	 */
	protected String replyCommentId = "0";

	@Override
	public void onClick(View paramView) {
		int i = paramView.getId();
		if (i == R.id.comment_content) {
			if (PreferenceUtil.getLoginStatus(this)) {
				replyCommentId = "0";
				// Opens the editor with empty text and reply id "0"; its result comes back to
				// onActivityResult under CODE_COMMENT.
				EditCommentActivity2.startForResult(CommentActivity.this, "", "0", CODE_COMMENT);
			} else {
				LoginActivity.start(this, 0X105);
			}
		} else if (i == R.id.ibtn_back) {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == CODE_COMMENT) {
				// The editor's "shareid" extra becomes the reply id, and its "result" extra
				// becomes the comment text.
				replyCommentId = data.getStringExtra("shareid");
				sendComment(data.getStringExtra("result"), replyCommentId);
			} else {
				replyCommentId = "0";
			}
		}
	}

	private void sendComment(String content, String replyCommentId) {
		// Empty text stops here with a hint toast, and no request is sent.
		if (TextUtils.isEmpty(content)) {
			ToastUtils.show(R.string.comment_hint);
			return;
		}
		showProgress("正在发布评论");
		ApiShareUtils.SharePostAddComment(userId, shareId, replyCommentId, content,
				new BaseApi.INetCallback<BaseApi.Response>() {
					@Override
					public void onSuccess(String sign, BaseApi.Response response) {
						cancelProgress();
						// After a successful post the whole list is fetched again so that the new
						// comment shows up.
						ToastUtils.show(R.string.recomment_success);
						// 更新评论列表
						getCommentList();
					}

					@Override
					public void onFail(String sign, String msg) {
						cancelProgress();
						ToastUtils.show(msg);
					}
				});
	}
}
