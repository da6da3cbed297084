/*
 * Drives a ListView of comments, each of which can also show the comment it replies to. Taps on
 * the commenter's avatar or on the reply author's name open that user's profile, or the login
 * screen. The list is supplied later through setList and is read by both getView and onClick. The
 * avatar and reply-name views carry the row position as their tag, so the single click handler can
 * find the matching comment. The signed-in user id is read once at construction, so taps on one's
 * own avatar or name do nothing.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.pollutionmap.activity.user.other.OtherUserNewCenterCalendar;
import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.RoundImageView;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.LoginActivity;

import java.util.List;

public class CommentAdapter2 extends BaseAdapter implements View.OnClickListener {

    Context context;
    List<CommentBean> list;

    boolean showReply;

    /**
     * Captured in the constructor from PreferenceUtil and not read again, so it stays fixed for
     * the adapter's lifetime.
     */
    String myId;

    public CommentAdapter2(Context mContext, boolean showReply) {
        this.context = mContext;
        this.showReply = showReply;
        myId = PreferenceUtil.getUserId(context);
    }

    /**
     * Stores the given list reference as-is and redraws. Until this is called, getCount reports 0.
     */
    public void setList(List<CommentBean> mList) {
        this.list = mList;
        notifyDataSetChanged();
    }

    public List<CommentBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        // View lookups and listener setup run once per inflated view. Recycled views reuse the
        // holder kept in the view's tag, so only the data binding below runs on each call.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_share_detail_comment2, null);
            holder.userImage = (ImageView) view.findViewById(R.id.share_user_image);
            holder.userImage.setOnClickListener(this);
            holder.userName = (TextView) view.findViewById(R.id.share_user_name);
            holder.time = (TextView) view.findViewById(R.id.share_comment_time);
            holder.from = (TextView) view.findViewById(R.id.share_comment_from);
            holder.content = (TextView) view.findViewById(R.id.share_comment_content);
            holder.replyComment = (TextView) view.findViewById(R.id.share_replay_comment);

            holder.replyTime = (TextView) view.findViewById(R.id.share_replay_comment_time);
            holder.replyName = (TextView) view.findViewById(R.id.share_replay_user_name);
            holder.replyLayout = (ViewGroup) view.findViewById(R.id.reply_user_layout);

            holder.replyName.setOnClickListener(this);


            holder.root = (LinearLayout) view.findViewById(R.id.item_root);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CommentBean comment = list.get(position);

        // Tags are rewritten on every bind because a recycled view may now show a different
        // position, and onClick casts this tag back to int.
        holder.userImage.setTag(position);
        holder.userName.setText(comment.userName);
        holder.content.setText(comment.comment);
        holder.time.setText(DateUtils.convertTimeToFormat(comment.time));
        if (!TextUtils.isEmpty(comment.from)) {
            holder.from.setText(String.format(context.getString(R.string.from_where), comment.from));
        } else {
            holder.from.setText("");
        }

        // A reply exists only when replyCommentId is non-empty and not "0"; for example "0" or ""
        // hides the reply block. The reply texts are still set either way.
        boolean hasReply = !TextUtils.isEmpty(comment.replyCommentId) && !"0".equals(comment.replyCommentId);
        holder.replyLayout.setVisibility(hasReply ? View.VISIBLE : View.GONE);


        holder.replyName.setText(comment.replyUserName);
        holder.replyComment.setText(comment.replyComment);

        holder.replyName.setTag(position);
        // An empty reply time clears the text, so a recycled row does not keep another comment's
        // time.
        if (!TextUtils.isEmpty(comment.replyTime)) {
            holder.replyTime.setText(DateUtils.convertTimeToFormat(comment.replyTime));
        } else {
            holder.replyTime.setText("");
        }

        if (hasReply) {
            holder.root.setPadding(0, 0, 0, 0);
        } else {
            holder.root.setPadding(0, 0, 0, 0);
        }
        ImageLoadManager.getInstance().displayHeadImage(context,comment.userImage,holder.userImage);
        return view;
    }

    class ViewHolder {
        ImageView userImage;
        TextView userName;
        TextView content;
        TextView time;
        TextView from;

        TextView replyName;
        TextView replyComment;
        TextView replyTime;
        RoundImageView replyImage;
        ViewGroup replyLayout;

        LinearLayout root;
    }

    @Override
    public void onClick(View view) {
        // The tag is the row position set in getView, and the comment at that position decides
        // which user id is opened.
        int position = (int) view.getTag();
        CommentBean comment = list.get(position);
        switch (view.getId()) {
            case R.id.share_replay_user_image:
            case R.id.share_replay_user_name: {
                // Logged-out users are sent to LoginActivity. Logged-in users open the profile
                // screen with the user id and a day tag, unless that id equals their own.
                if (PreferenceUtil.getLoginStatus(context)) {
                    if (!myId.equals(comment.replyUserId)) {
                        Intent intent = new Intent(context, OtherUserNewCenterCalendar.class);
                        intent.putExtra("EXTRA_USERID", comment.replyUserId);
                        intent.putExtra("EXTRA_TAG", "TAG_DAY");
                        context.startActivity(intent);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            }
            case R.id.share_user_image: {
                if (PreferenceUtil.getLoginStatus(context)) {
                    if (!myId.equals(comment.uid)) {
                        Intent intent = new Intent(context, OtherUserNewCenterCalendar.class);
                        intent.putExtra("EXTRA_USERID", comment.uid);
                        intent.putExtra("EXTRA_TAG", "TAG_DAY");
                        context.startActivity(intent);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            }

            default:
                break;
        }

    }



}
