/*
 * Shows the comments on one river and lets a logged-in user post, reply to, delete and share them.
 * init reads the river id and name from the intent, sets up the list and fetches comments for body
 * type 3; sending a comment posts it and then fetches the whole list again. The replyComment field
 * is shared state: while it is set, a sent comment goes to that comment's body and id instead of
 * the river. A keyboard-close layout change clears it, but only when the input is empty. The
 * adapter has two row kinds: plain river comments, and report comments where consecutive comments
 * on one report share a single report header.
 */
package com.bm.pollutionmap.activity.hch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.hch.AddHCHCommentApi;
import com.bm.pollutionmap.http.api.hch.GetHCHCommentListApi;
import com.bm.pollutionmap.http.api.share.DeleteCommentApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.CustomListDialog;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class HCH_RiverCommentActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Intent extra keys; the river id is read as an int, so a missing extra gives 0.
     */
    public static String EXTRA_RIVER_ID = "EXTRA_RIVER_ID";
    public static String EXTRA_RIVER_NAME = "EXTRA_RIVER_NAME";
    private ImageButton ibtn_right;
    private TextView titleText;
    private EditText commentText;
    private LinearLayout rootView;

    private ListView listView;
    private CommentAdapter adapter;

    private List<CommentBean> commentList;
    private int riverId;

    private String riverName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this, R.color.title_blue);
        setContentView(R.layout.ac_hch_river_comment_list);
        initView();
    }

    private void initView() {
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        ibtn_right = findViewById(R.id.ibtn_right);
        ibtn_right.setOnClickListener(this);
        findViewById(R.id.send_btn).setOnClickListener(this);
        titleText = findViewById(R.id.title);
        commentText = findViewById(R.id.comment_content);
        rootView = findViewById(R.id.root_view);
        listView = findViewById(R.id.list_view);
        init();
    }

    public void init() {
        riverId = getIntent().getIntExtra(EXTRA_RIVER_ID, 0);
        riverName = getIntent().getStringExtra(EXTRA_RIVER_NAME);
        ibtn_right.setVisibility(View.VISIBLE);
        titleText.setText(String.format(getString(R.string.river_comment_title), riverName));
        listView.setOnItemClickListener(this);
        adapter = new CommentAdapter();
        listView.setAdapter(adapter);

        // The root view growing back means the soft keyboard was closed
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // oldBottom > 0 skips the first layout, where the old bounds are all zero; a
                // larger bottom means the root grew, for example from 800 to 1400 when the
                // keyboard closes.
                if (oldBottom > 0 && oldBottom < bottom) {
                    cancelReplyComment();
                }
            }
        });
        getCommentList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                finishSelf();
                break;
            case R.id.ibtn_right:
                // Users who are not logged in are sent to the login screen, and the share does not
                // run.
                if (PreferenceUtil.getLoginStatus(this)) {
                    realShare();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.send_btn:
                if (PreferenceUtil.getLoginStatus(this)) {
                    // The analytics event is recorded before the empty-text check, so it also
                    // counts taps that send nothing.
                    MobclickAgent.onEvent(HCH_RiverCommentActivity.this, "EVENT_COUNT_SHARE_COMMENTS");
                    sendComment();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    private void realShare() {
        StringBuilder shareTitle = new StringBuilder();
        // The share title starts with the current time, formatted down to the hour.
        shareTitle.append(Tools.parse("" + System.currentTimeMillis(), "yyyy年MM月dd日HH点")).append("，");
        shareTitle.append("分享#蔚蓝地图#上一条关于").append(riverName).append("水体观察和举报的讨论。");
        String name = riverName;
        // The river name is URL-encoded for the query string; if the charset is refused, the raw
        // name is used.
        try {
            name = URLEncoder.encode(riverName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The share link carries the river id and the encoded name, with userid fixed at 0.
        String url = String.format("http://api.river-share.example/commentDetail.html?hchid=%1s&userid=0&RM=%2s", riverId, name);
        // A snapshot of the whole root view becomes the share image, so the share shows the screen
        // exactly as the user sees it.
        Bitmap bitmap = BitmapUtils.getViewBitmap(rootView);
        Bitmap imgPath = UmengLoginShare.getScalerOiginalImagePath(this, bitmap);
        String content = "";
        UmengLoginShare.ShowShareBoard(this, imgPath, url, content, shareTitle.toString(), 2, null);
    }

    private void sendComment() {
        String content = commentText.getText().toString();
        // Only empty text is rejected; text made only of spaces still gets sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.comment_hint);
            return;
        }
        // By default the comment targets the river itself: body id = river id, body type 3, and
        // reply id "0", the value the adapter treats as a top-level comment. When replying, all
        // three come from the chosen comment, so the reply lands on the same body.
        String bodyId = String.valueOf(riverId);
        String replyId = "0";
        int bodyType = 3;
        if (replyComment != null) {
            bodyId = replyComment.bodyId;
            replyId = replyComment.id;
            bodyType = replyComment.bodyType;
        }
        showProgress(getString(R.string.comment_sending));

        AddHCHCommentApi api = new AddHCHCommentApi(bodyId, PreferenceUtil.getUserId(this), bodyType, replyId, content);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response t) {
                cancelProgress();
                ToastUtils.show(R.string.recomment_success);
                // Clearing the text before the keyboard hides lets the layout listener's
                // cancelReplyComment succeed and reset the reply target.
                commentText.setText("");
                hideSoftInputMethod(commentText);
                // The list is fetched again instead of adding the new comment locally, so order
                // and reply fields come from the server.
                getCommentList();
            }

            @Override
            public void onFail(String sign, String msg) {
                // On failure only the progress dialog closes; the typed text and the reply target
                // stay, so the user can send again.
                cancelProgress();
            }
        });
        api.execute();
    }

    private void getCommentList() {
        // Uses the same body type 3 that sendComment uses for river comments.
        GetHCHCommentListApi api = new GetHCHCommentListApi(String.valueOf(riverId), 3);
        api.setCallback(new BaseApi.INetCallback<List<CommentBean>>() {
            @Override
            public void onSuccess(String sign, List<CommentBean> t) {
                // The list is replaced as a whole; a failed fetch leaves the previous list on
                // screen.
                commentList = t;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
        api.execute();
    }

    /**
     * Null means the next comment goes to the river; set by replyComment and cleared by
     * cancelReplyComment.
     */
    CommentBean replyComment;

    /**
     * pos is an adapter index (header rows already subtracted); negative values are ignored.
     */
    public void replyComment(int pos) {
        if (pos < 0) {
            return;
        }
        replyComment = adapter.getItem(pos);
        // The hint names the user being answered, and the text is cleared so the reply starts
        // empty.
        commentText.setHint(String.format(getString(R.string.reply_comment), replyComment.userName));
        commentText.setText("");
        commentText.requestFocus();
        showSoftInputMethod(commentText);
    }

    /**
     * While any text is typed, this returns false and keeps the reply target, so a draft reply is
     * not silently turned into a river comment; it returns true after the reset.
     */
    private boolean cancelReplyComment() {
        if (commentText.getText().length() > 0) {
            return false;
        }
        replyComment = null;
        commentText.setHint(R.string.comment_hint);
        return true;
    }

    private void deleteComment(String commentId, final int pos) {
        String userId = PreferenceUtil.getUserId(this);
        // "3" is passed as the type string for deletion, matching the type used when fetching.
        DeleteCommentApi deleteApi = new DeleteCommentApi(commentId, userId, "3");
        deleteApi.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response t) {
                // On success the row is removed from the local list by position, without fetching
                // again.
                commentList.remove(pos);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);
            }
        });
        deleteApi.execute();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Taps on header rows are ignored; other positions are shifted to adapter indices.
        if (position < listView.getHeaderViewsCount()) {
            return;
        }
        final int pos = position - listView.getHeaderViewsCount();
        final CommentBean item = adapter.getItem(pos);
        String userId = PreferenceUtil.getUserId(this);
        final String cid = item.id;
        // Delete is offered only when the comment's uid equals the current user id. Dialog index 0
        // is always reply and index 1 is delete, which the listener below relies on.
        String[] items = item.uid.equals(userId) ? new String[]{getString(R.string.reply), getString(R.string.delete)} : new String[]{getString(R.string.reply)};
        Bundle data = new Bundle();
        data.putStringArray("items", items);
        CustomListDialog dialog = (CustomListDialog) Fragment.instantiate(this, CustomListDialog.class.getName(),
                data);
        dialog.show(getSupportFragmentManager(), "CustomListDialog");
        dialog.setOnItemClickListener(new CustomListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int positioin) {
                if (positioin == 0) {
                    // The reply runs after a 100 ms delay posted on the root view, not directly
                    // inside the dialog callback.
                    rootView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            replyComment(pos);
                        }
                    }, 100);

                } else if (positioin == 1) {
                    deleteComment(cid, pos);
                }
            }
        });
    }

    /**
     * Reads the activity's commentList directly; while it is null, the count is 0 and no rows are
     * requested.
     */
    class CommentAdapter extends BaseAdapter {
        LayoutInflater inflater = LayoutInflater.from(HCH_RiverCommentActivity.this);

        @Override
        public int getCount() {
            return commentList == null ? 0 : commentList.size();
        }

        @Override
        public CommentBean getItem(int position) {
            return commentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * River-body comments use type 0 (simple row) and all others type 1 (report row). This
         * must stay consistent with getViewTypeCount() of 2, so a recycled convertView always
         * carries the holder class its branch casts to.
         */
        @Override
        public int getItemViewType(int position) {
            if (commentList.get(position).bodyType == CommentBean.BODY_TYPE_RIVER) {
                return 0;
            }
            return 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 0) {
                ViewRiverHolder holder;
                View layout;
                if (convertView == null) {
                    holder = new ViewRiverHolder();
                    // Inflated without a parent, so the root layout params of the item layout are
                    // not applied.
                    layout = inflater.inflate(R.layout.item_river_comment_title, null);
                    holder.header = (ImageView) layout.findViewById(R.id.comment_user_image);
                    holder.name = (TextView) layout.findViewById(R.id.comment_user_name);
                    holder.time = (TextView) layout.findViewById(R.id.comment_time);
                    holder.content = (TextView) layout.findViewById(R.id.comment_content);
                    layout.setTag(holder);
                } else {
                    layout = convertView;
                    holder = (ViewRiverHolder) layout.getTag();
                }

                CommentBean item = commentList.get(position);
                ImageLoadManager.getInstance().displayHeadImage(mContext, item.userImage, holder.header);
                holder.name.setText(item.userName);
                holder.time.setText(DateUtils.convertTimeToFormat(item.time));
                // A replyCommentId of "0" is a top-level comment; otherwise the text is formatted
                // with the name of the user being answered.
                if ("0".equals(item.replyCommentId)) {
                    holder.content.setText(item.comment);
                } else {
                    holder.content.setText(String.format(getString(R.string.reply_user_comment), item.replyUserName, item.comment));
                }
                return layout;
            }
            ViewReportHolder holder;
            View layout;
            if (convertView == null) {
                holder = new ViewReportHolder();
                layout = inflater.inflate(R.layout.item_river_comment_content, null);

                holder.titleLayout = (ViewGroup) layout.findViewById(R.id.river_comment_title);
                holder.header = (ImageView) layout.findViewById(R.id.comment_user_image);
                holder.name = (TextView) layout.findViewById(R.id.comment_user_name);
                holder.time = (TextView) layout.findViewById(R.id.comment_time);
                holder.content = (TextView) layout.findViewById(R.id.comment_content);
                holder.imageLayout = (ViewGroup) layout.findViewById(R.id.image_layout);
                holder.imageView1 = (ImageView) layout.findViewById(R.id.iv_image1);
                holder.imageView2 = (ImageView) layout.findViewById(R.id.iv_image2);
                holder.imageView3 = (ImageView) layout.findViewById(R.id.iv_image3);

                holder.commentHeader = (ImageView) layout.findViewById(R.id.share_replay_user_image);
                holder.commentName = (TextView) layout.findViewById(R.id.share_replay_user_name);
                holder.commentTime = (TextView) layout.findViewById(R.id.share_replay_comment_time);
                holder.commentContent = (TextView) layout.findViewById(R.id.share_replay_comment);
                layout.setTag(holder);
            } else {
                layout = convertView;
                holder = (ViewReportHolder) layout.getTag();
            }

            CommentBean item = getItem(position);
            // The report header shows only when there is no previous row, or the previous row is a
            // river comment or belongs to a different body (type or id). Consecutive comments on
            // the same report share one header.
            {
                // Example: rows [river, report 5, report 5, report 6]. Row 1 shows a header
                // because the row before it is a river comment, row 2 hides it, and row 3 shows it
                // because the body id differs. getItemViewType(position - 1) runs only when a
                // previous row exists.
                CommentBean itemD = position != 0 ? getItem(position - 1) : null;
                if (itemD == null || !(getItemViewType(position - 1) != 0 && item.bodyType == itemD.bodyType && item.bodyId.equals(itemD.bodyId))) {
                    holder.titleLayout.setVisibility(View.VISIBLE);
                    // Background and clickability are set on every bind, so a recycled row always
                    // gets them back.
                    holder.titleLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
                    holder.titleLayout.setClickable(true);
                    // In report rows the upper content text is hidden; the header shows the report
                    // author, time and images instead.
                    holder.content.setVisibility(View.GONE);
                    ImageLoadManager.getInstance().displayHeadImage(mContext, item.bodyUserImage, holder.header);
                    holder.name.setText(item.bodyUserName);
                    holder.time.setText(DateUtils.convertTimeToFormat(item.bodyTime));

                    // Missing body images clear the previously bound image on recycled views, and a
                    // missing first image hides the image layout; only non-empty ones are loaded.
                    if (!TextUtils.isEmpty(item.bodyImage1)) {
                        holder.imageLayout.setVisibility(View.VISIBLE);
                        ImageLoadManager.getInstance().displayBigImage(mContext, item.bodyImage1, holder.imageView1);
                    } else {
                        holder.imageLayout.setVisibility(View.GONE);
                        holder.imageView1.setImageDrawable(null);
                    }
                    if (!TextUtils.isEmpty(item.bodyImage2)) {
                        ImageLoadManager.getInstance().displayBigImage(mContext, item.bodyImage2, holder.imageView2);
                    } else {
                        holder.imageView2.setImageDrawable(null);
                    }
                    if (!TextUtils.isEmpty(item.bodyImage3)) {
                        ImageLoadManager.getInstance().displayBigImage(mContext, item.bodyImage3, holder.imageView3);
                    } else {
                        holder.imageView3.setImageDrawable(null);
                    }
                } else {
                    holder.titleLayout.setVisibility(View.GONE);
                }
            }
            // The comment part is bound on every row, whether or not the report header is shown.
            ImageLoadManager.getInstance().displayHeadImage(mContext, item.userImage, holder.commentHeader);
            holder.commentName.setText(item.userName);
            holder.commentTime.setText(DateUtils.convertTimeToFormat(item.time));
            if ("0".equals(item.replyCommentId)) {
                holder.commentContent.setText(item.comment);
            } else {
                holder.commentContent.setText(String.format(getString(R.string.reply_user_comment), item.replyUserName, item.comment));
            }
            return layout;
        }

    }

    class ViewRiverHolder {
        ImageView header;
        TextView name;
        TextView time;
        TextView content;
    }

    class ViewReportHolder {
        ViewGroup titleLayout;
        ImageView header;
        TextView name;
        TextView time;
        TextView content;
        ViewGroup imageLayout;
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;

        ImageView commentHeader;
        TextView commentName;
        TextView commentTime;
        TextView commentContent;
    }

}
