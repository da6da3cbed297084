/*
 * The comment list is set through setList or setData, which are the same, and getList and getData
 * return that same reference. getView builds one ViewHolder per inflated row and registers the
 * adapter itself as click listener for the avatar and the reply name. Each bind stores the row
 * position in those views' tags. onClick reads the tag back, sends logged-out users to login, and
 * otherwise opens the tapped user's calendar unless it is the current user.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar;
import com.bm.pollutionmap.activity.user.other.OtherUserNewCenterCalendar;
import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.LoginActivity;

import java.util.List;

/**
 * Comment rows of a share, calendar or river: avatar, name, time, source, text and the comment
 * replied to (the flag of the constructor is not used for that). Tapping an avatar or the replied user's name opens that user's calendar.
 */
public class CommentAdapter extends BaseAdapter implements View.OnClickListener {

    private final Context context;
    /**
     * Read once at construction, so a later change of the stored user id is not seen by this
     * adapter.
     */
    private final String myId;
    private List<CommentBean> list;

    public CommentAdapter(Context context, boolean showReply) {
        this.context = context;
        this.myId = PreferenceUtil.getUserId(context);
    }

    @SuppressWarnings("unchecked")
    public void setList(List<? extends CommentBean> list) {
        // The given list is stored without copying, so the caller's later changes show after the
        // next notifyDataSetChanged.
        this.list = (List<CommentBean>) list;
        notifyDataSetChanged();
    }

    public void setData(List<? extends CommentBean> list) {
        setList(list);
    }

    public List<CommentBean> getList() {
        return list;
    }

    public List<CommentBean> getData() {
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
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_share_detail_comment3, parent, false);
            holder = new ViewHolder();
            holder.userImage = view.findViewById(R.id.share_user_image);
            holder.userName = view.findViewById(R.id.share_user_name);
            holder.time = view.findViewById(R.id.share_comment_time);
            holder.from = view.findViewById(R.id.share_comment_from);
            holder.content = view.findViewById(R.id.share_comment_content);
            holder.replyComment = view.findViewById(R.id.share_replay_comment);
            holder.replyName = view.findViewById(R.id.share_replay_user_name);
            holder.replyLayout = view.findViewById(R.id.reply_user_layout);
            // Listeners are attached once per inflated row; the position tags are refreshed on
            // every bind, so a reused row reports its current position.
            holder.userImage.setOnClickListener(this);
            holder.replyName.setOnClickListener(this);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CommentBean comment = list.get(position);
        holder.userImage.setTag(position);
        holder.userName.setText(comment.userName);
        String text = comment.comment == null ? "" : comment.comment.toString().trim();
        // In a comment holding "♥" the first character is drawn in orange.
        if (text.contains("♥") && text.length() > 1) {
            // Uses the trimmed text; a lone "♥" is shorter than two characters and shows plainly.
            // The rest goes through Html.fromHtml, so markup in the text is interpreted.
            holder.content.setText(Html.fromHtml("<font color=#ED6C30>" + text.charAt(0) + "</font>" + text.substring(1)));
        } else {
            holder.content.setText(comment.comment);
        }
        holder.time.setText(DateUtils.convertTimeToFormat(comment.time));
        // An empty source shows nothing; otherwise it is formatted into the from_where string.
        holder.from.setText(TextUtils.isEmpty(comment.from) ? "" : context.getString(R.string.from_where, comment.from));
        // A reply id of "" or "0" marks a top-level comment.
        if (!TextUtils.isEmpty(comment.replyCommentId) && !"0".equals(comment.replyCommentId)) {
            holder.replyLayout.setVisibility(View.VISIBLE);
            // The reply label is followed by the replied user's name and a colon in dark blue,
            // then the replied comment text, all parsed as HTML.
            holder.replyComment.setText(Html.fromHtml(context.getString(R.string.reply) + "<font color=#203b72>"
                    + comment.replyUserName + ":  </font>" + comment.replyComment));
            // The tag is set only here, since the reply name is visible and tappable only while
            // the reply layout shows.
            holder.replyName.setTag(position);
        } else {
            holder.replyLayout.setVisibility(View.GONE);
        }
        ImageLoadManager.getInstance().displayHeadImage(context, comment.userImage, holder.userImage);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The position tag is read before the login check; a logged-out tap only opens
        // LoginActivity.
        CommentBean comment = list.get((Integer) v.getTag());
        if (!PreferenceUtil.getLoginStatus(context)) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        if (v.getId() == R.id.share_user_image) {
            // An avatar tap does nothing for one's own comment; otherwise it opens
            // OtherUserNewCenterCalendar with "TAG_DAY". Any other tapped view, which is the reply
            // name, opens OtherUserCenterCalendar for the replied user.
            if (!myId.equals(comment.uid)) {
                OtherUserNewCenterCalendar.start(context, comment.uid, "TAG_DAY", null);
            }
        } else if (!myId.equals(comment.replyUserId)) {
            OtherUserCenterCalendar.start(context, comment.replyUserId, null, null);
        }
    }

    /**
     * Caches the row's view lookups so reused rows skip findViewById.
     */
    private static class ViewHolder {
        ImageView userImage;
        TextView userName;
        TextView time;
        TextView from;
        TextView content;
        TextView replyName;
        TextView replyComment;
        ViewGroup replyLayout;
    }
}
