/*
 * Feeds a ListView with the Share module's article comments. Each row shows the commenter's
 * avatar, name, formatted time and text, plus a nested block of replies. setData stores the list
 * and triggers a redraw. getView then builds each row and calls addReplyViews to inflate one child
 * view per reply. Taps on a row or on a reply's text go to the single ReplyClickListener set
 * through setOnItemReplyClickListener. An avatar tap opens the commenter's profile, or the login
 * screen when no one is logged in. Both launches cast the context, so the adapter must be built
 * with an Activity.
 */
package com.bm.pollutionmap.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.pollutionmap.bean.ShareCommentBean;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.homepage.UserInfoShaiShaiActivity;
import com.hjq.shape.R;

import java.util.List;

/**
 * 晒晒模块，文章评论列表
 */
public class ShareCommentAdapter extends BaseAdapter {

    private final Context context;

    /**
     * Null until setData is called. getCount then reports zero, but getItem and getView index into
     * it directly.
     */
    private List<ShareCommentBean> comments;

    public ShareCommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (null == comments) {
            return 0;
        } else {
            return comments.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so the holder tagged
        // here is never read back and each row's reply container starts empty.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_share_comment, null);
        ViewHodler hodler = new ViewHodler();
        hodler.avatar = (ImageView) convertView.findViewById(R.id.comment_avatar);
        hodler.nameText = (TextView) convertView.findViewById(R.id.comment_name);
        hodler.contentText = (TextView) convertView.findViewById(R.id.comment_content);
        hodler.timeText = (TextView) convertView.findViewById(R.id.comment_time);
        hodler.itemLayout = (RelativeLayout) convertView.findViewById(R.id.container);
        hodler.replyLayout = (LinearLayout) convertView.findViewById(R.id.commentreply_container);
        convertView.setTag(hodler);

        // A null entry leaves the freshly inflated row with its layout defaults and no click
        // handlers.
        final ShareCommentBean commentEntity = comments.get(position);
        if (null != commentEntity) {
            ImageLoadManager.getInstance().displayHeadImage(context, commentEntity.userImage, hodler.avatar);
            hodler.nameText.setText(commentEntity.userName);
            hodler.timeText.setText(DateUtils.convertTimeToFormat(commentEntity.time));

            // When the text contains a heart, only the first character of the trimmed text is
            // wrapped in an orange font tag and the rest is appended unchanged. For example, "♥
            // nice" becomes a coloured heart followed by " nice". The first character is coloured
            // whatever it is, so "ok♥" colours the "o".
            if (commentEntity.comment.toString().contains("♥") == true) {
                char[] mArray = commentEntity.comment.toString().trim().toCharArray();
                // A trimmed text of one character or fewer skips setText, so the content view
                // keeps its inflated text.
                if (mArray.length > 1) {
                    String push1 = "";
                    // Concatenates characters 1 to n-1 into push1. Character 0 is left out because
                    // it goes inside the font tag below.
                    for (int i = 1; i < mArray.length; i++) {
                        push1 += mArray[i];
                    }

                    String h1 = "<font color=#ED6C30>" + mArray[0] + "</font>";
                    String join1 = h1 + push1;
                    hodler.contentText.setText(Html.fromHtml(join1));
                }
            } else {
                hodler.contentText.setText(commentEntity.comment);
            }

            // Replies are hidden for a null or empty list; otherwise addReplyViews iterates it.
            if (null == commentEntity.list || commentEntity.list.size() == 0) {
                hodler.replyLayout.setVisibility(View.GONE);
            } else {
                hodler.replyLayout.setVisibility(View.VISIBLE);
                // Clears any earlier reply views before adding the current ones, so replies are
                // not shown twice.
                if (hodler.replyLayout.getChildCount() > 0) {
                    hodler.replyLayout.removeAllViews();
                }

                addReplyViews(commentEntity.id, commentEntity.list, hodler.replyLayout, position);
            }

            // A row tap reports the adapter position to the listener. With no listener set, the
            // tap does nothing.
            hodler.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != replyClickListener) {
                        replyClickListener.onItemClick(position);
                    }
                }
            });

            hodler.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks the comment up again at tap time by the captured position, so it reads
                    // whatever list the adapter holds when tapped.
                    ShareCommentBean commentEntity = comments.get(position);
                    boolean isLogin = PreferenceUtil.getLoginStatus(context);
                    // A logged-out user is sent to QuickLoginActivity with request code 0 instead
                    // of the profile.
                    if (!isLogin) {
                        ((Activity) context).startActivityForResult(new Intent(context, QuickLoginActivity.class), 0);
                        return;
                    }
                    // Passes the comment's uid, userName and userImage as the extras "userId",
                    // "name" and "userImage". The profile is started with request code 4353 so the
                    // hosting Activity can tell its result apart from the login result.
                    Intent intent = new Intent(context, UserInfoShaiShaiActivity.class);
                    intent.putExtra("userId", commentEntity.uid);
                    intent.putExtra("name", commentEntity.userName);
                    intent.putExtra("userImage", commentEntity.userImage);
                    ((Activity) context).startActivityForResult(intent, 4353);
                }
            });
        }

        return convertView;
    }

    // 添加回复view
    private void addReplyViews(String parentId, List<ShareCommentBean.ReplyCommentBean> replyList, LinearLayout replyContainer, final int itemIndex) {
        // Each reply gets its own inflated view, appended to replyContainer in list order, so the
        // caller must empty the container first.
        for (int i = 0; i < replyList.size(); i++) {
            ShareCommentBean.ReplyCommentBean replyEntity = replyList.get(i);

            View replyView = LayoutInflater.from(context).inflate(R.layout.item_share_commentreply, null);
            TextView sendText = (TextView) replyView.findViewById(R.id.tv_reply_send_name);
            TextView contentText = (TextView) replyView.findViewById(R.id.tv_reply_content);
            TextView replyText = (TextView) replyView.findViewById(R.id.tv_reply_tz);
            TextView receiveText = (TextView) replyView.findViewById(R.id.tv_reply_receive_name);

            // A reply whose replyCommentId equals the parent comment's id answers the comment
            // itself, so only the sender and text show. Any other reply also shows the reply label
            // and the receiving user's name.
            if (TextUtils.equals(parentId, replyEntity.replyCommentId)) {
                sendText.setText(replyEntity.userName);
                contentText.setText(replyEntity.comment);
                replyText.setVisibility(View.GONE);
                receiveText.setVisibility(View.GONE);
            } else {
                sendText.setText(replyEntity.userName);
                contentText.setText(replyEntity.comment);
                replyText.setVisibility(View.VISIBLE);
                receiveText.setVisibility(View.VISIBLE);
                receiveText.setText(replyEntity.replyUserName);
            }

            // The loop index is stored as the tag and parsed back in the click handler. This gives
            // the listener the reply's position within this comment's list, along with the row's
            // itemIndex.
            contentText.setTag(i);
            contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int replyIndex = Integer.parseInt(v.getTag().toString());
                    if (null != replyClickListener) {
                        replyClickListener.onItemReplyClick(itemIndex, replyIndex);
                    }
                }
            });

            replyContainer.addView(replyView);
        }
    }

    public void setOnItemReplyClickListener(ReplyClickListener listener) {
        replyClickListener = listener;
    }
    /**
     * One listener shared by every row. It stays null until setOnItemReplyClickListener is called,
     * and row and reply taps are ignored while it is null.
     */
    private ReplyClickListener replyClickListener;
    public interface ReplyClickListener {

        void onItemClick(int position);
        void onItemReplyClick(int position, int replyPos);
    }

    /**
     * 设置评论列表
     */
    public void setData(List<ShareCommentBean> comments) {
        // Keeps the reference as passed. Changes the caller makes to that list appear whenever the
        // list next redraws.
        this.comments = comments;
        notifyDataSetChanged();
    }

    /**
     * Holds the six row views looked up in getView and is attached as the row's tag.
     */
    public class ViewHodler {
        public ImageView avatar;
        public TextView nameText;
        public TextView contentText;
        public TextView timeText;
        public RelativeLayout itemLayout;
        public LinearLayout replyLayout;
    }

}
