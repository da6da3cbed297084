/*
 * Plays one news video and lists its comments, letting the user praise, share, post, reply to or
 * delete comments. The NewsBean from the launching intent drives everything: onCreate reads it
 * first, builds the title, player and comment adapter from it, then fetches comments into the
 * adapter. Reply taps store the target comment and a mode flag, open the comment editor for a
 * result, and onActivityResult uses that shared state to post the text; each successful post or
 * delete fetches the list again. Player pause, resume and release follow the activity lifecycle.
 */
package com.bm.pollutionmap.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.share.sharelist.ShareEditCommentActivity;
import com.bm.pollutionmap.adapter.PopularCommentListAdapter;
import com.bm.pollutionmap.bean.NewsBean;
import com.bm.pollutionmap.bean.PopularCommentBean;
import com.bm.pollutionmap.http.ApiNewsUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.spannable.ContextProvider;
import com.bm.pollutionmap.view.CustomListDialog;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**视频播放界面*/
public class VideoDetailsActivity extends BaseActivity implements PopularCommentListAdapter.ReplyClickListener, View.OnClickListener {

    private StandardVideoController controller;
    private VideoView mVideoPlayer;
    private ImageButton btnPraise;
    private ImageButton btnShare;
    /**
     * True when the next praise tap should send a praise request, false when it should send a
     * removal; it starts true and is not read from the NewsBean.
     */
    private boolean isPraiseStatus  = true;
    private ListView mListView;
    private NewsBean mNewsBean;
    private PopularCommentListAdapter adapter;
    /**
     * Id of the news item, copied from the NewsBean; passed to the adapter and used as the target
     * id when posting comments.
     */
    private String id;
    private String userId;
    /**
     * Holds the last list returned by the comment request; the adapter gets the same list.
     */
    private List<PopularCommentBean> plist;
    private View comment_text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(VideoDetailsActivity.this, R.color.title_blue);
        setContentView(R.layout.ipe_video_details_layout);
        // initData must run first because initView, loadData and every handler read mNewsBean and
        // id; loadData follows initView because its callback feeds the adapter created there.
        initData(getIntent());
        initView();
        loadData();
        setListener();
    }

    private void initData(Intent intent) {
        // The user id is read once here and reused for loading and posting comments.
        userId = PreferenceUtil.getUserId(this);
        if(intent != null) {
            mNewsBean = (NewsBean) intent.getSerializableExtra("newsbean");
             id = mNewsBean.id;
        }

    }

    private void initView() {
        mVideoPlayer = (VideoView) findViewById(R.id.videoPlayer);
        mListView = (ListView) findViewById(R.id.list_view);
        btnPraise = (ImageButton) findViewById(R.id.btn_praise);
        btnShare = (ImageButton) findViewById(R.id.btn_share);
        comment_text = findViewById(R.id.comment_text);
        comment_text.setOnClickListener(this);
        initTitleBar();
        initVideoPlay();
        initListView();
    }
 private void initListView() {
        // The adapter gets the news id and type, and its reply and delete callbacks come back to
        // this activity through the listener set next.
        adapter = new PopularCommentListAdapter(this, id, mNewsBean.type);
     adapter.setOnItemReplyClickListener(this);
        mListView.setAdapter(adapter);
    }
    private void initVideoPlay() {
        controller = new StandardVideoController(this);
        mVideoPlayer.setUrl(mNewsBean.url);
        mVideoPlayer.setVideoController(controller);
        // Playback starts at once; the cover image is then loaded into the controller's thumbnail
        // view.
        mVideoPlayer.start();
        ImageLoadManager.getInstance().displayImage(ContextProvider.context,mNewsBean.imageUrl,controller.getThumb());
    }
    private void initTitleBar() {
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(mNewsBean.title);
    }

    private void setListener() {
        btnShare.setOnClickListener(this);
        btnPraise.setOnClickListener(this);
    }

    private void loadData() {
        // Fetches the comment list for the current user and news id and hands it to the adapter; a
        // failure leaves the shown list as it is. Called again after each successful post or
        // delete to refresh.
        if(mNewsBean != null) {
            ApiNewsUtils.JK_NewsCommentList_V1(userId, mNewsBean.id, new BaseApi.INetCallback<List<PopularCommentBean>>() {
                @Override
                public void onSuccess(String code, List<PopularCommentBean> popularCommentBeans) {
                     plist = popularCommentBeans;
                    adapter.setData(popularCommentBeans);
                }

                @Override
                public void onFail(String code, String desc) {

                }
            });
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume ties playback to the screen being in the
        // foreground; onDestroy releases the player.
        mVideoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoPlayer.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoPlayer.release();
    }
      /**
     * 点击回复
     * @param view
     * @param position
     * @param item
     */
    @Override
    public void onReplyClick(View view, int position, PopularCommentBean item) {
        // Marks a top-level reply, so onActivityResult sends topCommentId as the reply id and this
        // comment's id as the comment id. A comment by the current user that is not itself a reply
        // opens the reply-or-delete menu instead of the editor.
        isP = true;
        String uid = PreferenceUtil.getUserId(this);
        if (TextUtils.equals(item.getCommentUserId(), uid) && TextUtils.isEmpty(item.getReplyUserName())) {
            //删除评论
            delete(item.getId(), position, item);
        } else {
            replyComment(item);
        }
    }

    /**
     * 删除评论
     * @param id
     * @param position
     * @param item
     */
    private void delete(final String id, final int position, PopularCommentBean item) {
        // Shows a two-item menu in which index 0 replies and index 1 deletes; both act on the item
        // passed in.
        String[] items = new String[]{getString(R.string.reply), getString(R.string.delete)};
        Bundle args = new Bundle();
        args.putStringArray("items", items);
        CustomListDialog fragment = (CustomListDialog) Fragment.instantiate(this, CustomListDialog.class.getName(), args);
        fragment.show(getSupportFragmentManager(), "CustomListDialog");
        PopularCommentBean bean = item;
        fragment.setOnItemClickListener(new CustomListDialog.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(int position) {
                                                if (position == 0) {
                                                    // The reply is posted to the list view's queue with
                                                    // a 100 ms delay instead of running inside the
                                                    // dialog's click callback.
                                                    mListView.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            replyComment(bean);
                                                        }
                                                    }, 100);

                                                } else if (position == 1) {
                                                    // After a successful delete, the list is reloaded
                                                    // and a toast is shown, as in
                                                    // onDeleteClick.
                                                    ApiNewsUtils.JK_NewsCommentRemove(bean.getCommentUserId(), mNewsBean.id, bean.getId(), mNewsBean.type, mNewsBean.pageIndex, 10, new BaseApi.INetCallback<BaseApi.Response>() {
                                                        @Override
                                                        public void onSuccess(String code, BaseApi.Response response) {
                                                            loadData();
                                                            ToastUtils.show(R.string.delete_success);
                                                        }

                                                        @Override
                                                        public void onFail(String code, String desc) {
                                                             ToastUtils.show(desc);
                                                        }
                                                    });
                                                }
                                            }});
        }

    private void replyComment(PopularCommentBean item) {

        // Stores the target comment for onActivityResult, then opens the editor titled with the
        // reply label and the author name; 0x1111 is the request code checked on return.
        shareCommentBean = item;
                    ShareEditCommentActivity.startForResult(VideoDetailsActivity.this,   getString(R.string.reply) + shareCommentBean.getCommentUserName(), 0x1111);

    }

    /**
     * Comment being replied to, set before the editor opens and read when its result arrives.
     */
    PopularCommentBean shareCommentBean;
    /**
     * Id of the parent comment for a nested reply, set only by the five-argument onReplyClick.
     */
    String topId;
    /**
     * Chooses how onActivityResult maps ids: true for a reply to a comment or a new comment, false
     * for a reply inside a thread.
     */
    boolean isP =true;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the editor's request code with data posts anything. Example: a new
        // comment from the comment box has id and topCommentId both "0", so with isP true it sends
        // "0" and "0"; a nested reply instead sends the tapped comment's id as the reply id and
        // topId as the comment id.
        if (resultCode == RESULT_OK && requestCode == 0x1111) {
            if(data != null) {
                String result = data.getStringExtra("result");
                if(isP){
                    senComment(id, userId, shareCommentBean.getTopCommentId(), shareCommentBean.getId(), result);
                }else{
                    senComment(id, userId, shareCommentBean.getId(),topId, result);
                }
            }
        }
    }

    private void senComment(String id, String uid, String replyCommentId, String commentId, String content) {
        // Posts the text under the news id and type with page 1 and size 10, reloads the list on
        // success and shows the server's message on failure.
        ApiNewsUtils.JK_NewsComment(uid, id, replyCommentId, commentId, content, mNewsBean.type, 1, 10, new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String code, BaseApi.Response response) {
                 loadData();
                ToastUtils.show(getString(R.string.publish_success));
            }

            @Override
            public void onFail(String code, String desc) {
                ToastUtils.show(desc);
            }
        });
    };

    @Override
    public void onReplyClick(View view, int topPosition, int position, PopularCommentBean item, String commentId) {
        // Nested reply path: the tapped reply and its parent's id are stored first, so both the
        // menu's reply option and the editor result use them. A null item does nothing.
        isP= false;
        if(item != null){
            shareCommentBean = item;
            topId = commentId;
            if (TextUtils.equals(item.getCommentUserId(), userId) && TextUtils.isEmpty(item.getReplyUserName())) {
                delete(item.getId(), topPosition, item);
            } else {
                ShareEditCommentActivity.startForResult(VideoDetailsActivity.this,  getString(R.string.reply) + item.getCommentUserName(), 0x1111);
            }
        }
    }

    /**
     * 删除评论
     * @param view
     * @param position
     * @param item
     */
    @Override
    public void onDeleteClick(View view, int position, PopularCommentBean item) {
        // Removes the comment at once without a menu, using the author's id, the news id and type,
        // and the bean's page index with page size 10.
        ApiNewsUtils.JK_NewsCommentRemove(item.getCommentUserId(),mNewsBean.id,item.getId(),mNewsBean.type,mNewsBean.pageIndex,10,new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String code, BaseApi.Response response) {
                loadData();
                ToastUtils.show(R.string.delete_success);
            }

            @Override
            public void onFail(String code, String desc) {
                ToastUtils.show(desc);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Routes clicks from the praise, share, comment box and back buttons registered in
        // initView and setListener.
        switch (v.getId()) {
            case R.id.btn_praise:
                onPraise();
                break;
            case R.id.btn_share:
                onShare();
                break;
            case R.id.comment_text:
                // Writing a comment needs a login; otherwise the login screen opens and nothing is
                // stored. A logged-in user gets a placeholder comment with ids "0" and an empty
                // name, so the editor title is just the reply label.
                if (!PreferenceUtil.getLoginStatus(mContext)) {
                    Intent loginIntent = new Intent(mContext,QuickLoginActivity.class);
                    startActivity(loginIntent);
                } else {
                    PopularCommentBean  item = new PopularCommentBean();
                    isP =true;
                    item.setId("0");
                    item.setTopCommentId("0");
                    item.setCommentUserName("");
                    replyComment(item);
                }

                break;
            case R.id.ibtn_left:
                finish();
                break;
        }
    }

    private void onPraise() {
        // The flag flips as soon as a request is sent, before its response, so taps alternate
        // between praise and removal. On success, marked by S equal to 1 in the JSON response, the
        // button image switches.
        if (isPraiseStatus) {
            NewsDataManager.getInstance().requestNewsPraise(mNewsBean, new BaseV2Api.INetCallback<String>() {
                @Override
                public void onSuccess(String code, String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.optInt("S") == 1){
                            ToastUtils.show(mContext.getString(R.string.focus_add_success));
                            btnPraise.setImageResource(R.drawable.icon_video_big_select_zan);
                        } else {
                            ToastUtils.show(mContext.getString(R.string.focus_add_fail));
                        }
                    } catch (Exception e) {}
                }

                @Override
                public void onFail(String code, String desc) {
                    ToastUtils.show(mContext.getString(R.string.focus_add_fail));
                }
            });
            isPraiseStatus = false;
        }else{
            NewsDataManager.getInstance().requestRemovePraise(mNewsBean, new BaseV2Api.INetCallback <String>() {
                @Override
                public void onSuccess(String code, String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.optInt("S") == 1) {
                            ToastUtils.show(mContext.getString(R.string.focus_remove_success));
                            btnPraise.setImageResource(R.drawable.icon_video_big_zan);
                        } else {
                            ToastUtils.show(mContext.getString(R.string.focus_add_fail));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(String code, String desc) {
                    ToastUtils.show(mContext.getString(R.string.focus_add_fail));
                }
            });
            isPraiseStatus = true;
        }
    }



    private void onShare() {
        // The share link carries the video url and the cover image url as query parameters; the
        // share text wraps the title in quotes, adds a fixed tag and puts the link on its own
        // line.
        String url = "http://www.greenapp.example/apphelp/videoShare/index.html?url="+mNewsBean.url+"&cover="+mNewsBean.imageUrl;
        String text = "对话绿色生活："+"\"" + mNewsBean.title + "\""+"#蔚蓝地图#"+"\n" + url ;
        // Every share listener callback is empty, so the result of sharing is not shown to the
        // user.
        UmengLoginShare.ShowShareBoard2(VideoDetailsActivity.this, mNewsBean.imageUrl, url, mNewsBean.title, text, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        });
    }
}
