/*
 * Shows the comments of one post in a ListView: each row has the author's avatar, name, relative
 * time and text, an optional quoted reply, a like button and a comment button. The caller hands
 * rows in through setList, which also refreshes the list. setHuancun and setComment supply shared
 * values that are read while rows render or are clicked. getView writes each row's position into
 * the tags of its clickable views. The like listener and the adapter-wide onClick read that tag
 * back to find the bean. Like taps call Circle_PraiseCommentAddApi, and on success they update
 * both the bean and the visible row. Taps made while logged out open LoginActivity instead.
 */
package com.bm.pollutionmap.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.function.EditCommentActivity2;
import com.bm.pollutionmap.activity.user.other.OtherUserNewCenterCalendar;
import com.bm.pollutionmap.bean.CommenTieZIBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.share.Circle_PraiseCommentAddApi;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.RoundImageView;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class PostDetailCommentAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Must be an Activity at runtime: the like and reply-comment paths cast it to Activity, and
     * the reply path also casts it to BaseActivity.
     */
    Context context;
    List<CommenTieZIBean> list;
    /**
     * Read once in the constructor, so a later change to the stored user id is not seen by this
     * adapter. It is compared with comment author ids so that tapping your own avatar opens
     * nothing.
     */
    String myId;
    boolean showReply;
    /**
     * Passed as the last argument of every like request sent from a row.
     */
    private String huancun;
    /**
     * One count shared by every row's comment button. The value "0" shows the comment label
     * instead of a number.
     */
    private String commentNum;

    public PostDetailCommentAdapter(Context context, boolean showReply) {
        this.context = context;
        this.showReply = showReply;
        myId = PreferenceUtil.getUserId(context);
    }

    /**
     * Takes effect on the next like request. No refresh is triggered.
     */
    public void setHuancun(String huancun) {
        this.huancun = huancun;
    }

    /**
     * Rows already on screen keep their old text until they are rebound.
     */
    public void setComment(String commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * Replaces the list reference rather than copying it. Later edits to the caller's list
     * therefore show up after the next refresh.
     */
    public void setList(List<CommenTieZIBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<CommenTieZIBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list can be attached before data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Assumes setList has been called. With a null list this throws.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only once and then recycled. Its listeners are attached at inflation
        // time, while the position tags are refreshed on every bind so that a recycled row reports
        // the item it currently shows.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the root layout parameters in the XML are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share_post_detail_commet, null);
            holder.userImage = (RoundImageView) convertView.findViewById(R.id.share_user_image);
            holder.userImage.setOnClickListener(this);
            holder.userName = (TextView) convertView.findViewById(R.id.share_user_name);
            holder.time = (TextView) convertView.findViewById(R.id.share_comment_time);
            holder.content = (TextView) convertView.findViewById(R.id.share_comment_content);
            holder.replyComment = (TextView) convertView.findViewById(R.id.share_replay_comment);
            holder.replyName = (TextView) convertView.findViewById(R.id.share_replay_user_name);
            holder.replyLayout = (ViewGroup) convertView.findViewById(R.id.reply_user_layout);
            holder.replyName.setOnClickListener(this);
            holder.root = (LinearLayout) convertView.findViewById(R.id.item_root);
            holder.share_comment_comment = (TextView) convertView.findViewById(R.id.share_comment_comment);
            holder.share_comment_comment.setOnClickListener(this);
            holder.share_comment_zan = (TextView) convertView.findViewById(R.id.share_comment_zan);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommenTieZIBean tiebean = list.get(position);
        // The adapter-wide onClick casts this tag straight to int, so it must hold the boxed
        // position.
        holder.userImage.setTag(position);
        holder.userName.setText(tiebean.userName);
        holder.content.setText(tiebean.comment);
        holder.time.setText(DateUtils.convertTimeToFormat(tiebean.time));
        //回复模块的处理
        boolean replyModule = (!TextUtils.isEmpty(tiebean.replyCommentId) && !"0".equals(tiebean.replyCommentId));
        holder.replyLayout.setVisibility(replyModule ? View.VISIBLE : View.GONE);
        holder.replyName.setText(tiebean.replyUserName + ": ");
        holder.replyComment.setText(tiebean.replyComment);
        // A like count of "0" shows the like label. Any other value, such as "3", is shown as is.
        if (TextUtils.equals("0", tiebean.zan_amount)) {
            holder.share_comment_zan.setText(context.getString(R.string.share_tie_zan));
        } else {
            holder.share_comment_zan.setText(tiebean.zan_amount);
        }
        //评论
        if (TextUtils.equals("0", commentNum)) {
            holder.share_comment_comment.setText(context.getString(R.string.comment));
        } else {
            holder.share_comment_comment.setText(commentNum);
        }
        holder.share_comment_comment.setTag(position);

        holder.replyName.setTag(position);
        holder.share_comment_zan.setTag(position);

        // is_zan must parse as an integer, or parseInt throws. A value of 1 draws the red icon and
        // any other number draws the gray one.
        if (tiebean.is_zan != null) {
            if (1 == Integer.parseInt(tiebean.is_zan)) {
                setLayerChangeBtnLeft(holder.share_comment_zan, R.drawable.zan_red);
            } else {
                setLayerChangeBtnLeft(holder.share_comment_zan, R.drawable.zan_gray);
            }
        }

        // Captured so the async callback can update this row's like button after the request
        // returns.
        final ViewHolder finalHolder = holder;
        holder.share_comment_zan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The position is read from the tag at click time, not captured at bind time,
                // because the row may have been recycled for another item since.
                int position = Integer.parseInt(v.getTag().toString());
                final CommenTieZIBean comment_zan = list.get(position);

                if (!PreferenceUtil.getLoginStatus((context))) {
                    //前往登录
                    ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), 0);
                } else {
                    String inuid = PreferenceUtil.getUserId(context);

                    if (comment_zan.is_zan != null) {
                        final BaseApi api;
                        // The current liked state is sent: 1 when already liked, otherwise 0. The
                        // request then toggles that state.
                        if (1 == Integer.parseInt(comment_zan.is_zan)) {
                            api = new Circle_PraiseCommentAddApi(1, comment_zan.id, inuid, huancun);
                        } else {
                            api = new Circle_PraiseCommentAddApi(0, comment_zan.id, inuid, huancun);
                        }
                        api.setCallback(new BaseApi.INetCallback() {

                            @Override
                            public void onSuccess(String sign, Object data) {
                                // Toggles only after the server succeeds. For example, is_zan "1"
                                // with zan_amount "5" becomes "0" and "4" with the gray icon, and
                                // a result of "0" shows the like label.
                                if (1 == Integer.parseInt(comment_zan.is_zan)) {
                                    comment_zan.is_zan = "0";
                                    // An empty count is left unchanged. A non-empty count must be
                                    // numeric.
                                    if (!TextUtils.isEmpty(comment_zan.zan_amount)) {
                                        int amount = Integer.parseInt(comment_zan.zan_amount);
                                        comment_zan.zan_amount = (amount - 1) + "";
                                    }
                                    if (TextUtils.equals("0", comment_zan.zan_amount)) {
                                        finalHolder.share_comment_zan.setText(context.getString(R.string.share_tie_zan));
                                    } else {
                                        finalHolder.share_comment_zan.setText(comment_zan.zan_amount);
                                    }
                                    setLayerChangeBtnLeft(finalHolder.share_comment_zan, R.drawable.zan_gray);
                                } else {
                                    // Going from unliked to liked, for example "2" becomes "3" and
                                    // the icon turns red. The count is written even when it is
                                    // empty, with no label fallback.
                                    comment_zan.is_zan = "1";
                                    if (!TextUtils.isEmpty(comment_zan.zan_amount)) {
                                        int amount = Integer.parseInt(comment_zan.zan_amount);
                                        comment_zan.zan_amount = (amount + 1) + "";
                                    }
                                    finalHolder.share_comment_zan.setText(comment_zan.zan_amount);
                                    setLayerChangeBtnLeft(finalHolder.share_comment_zan, R.drawable.zan_red);
                                }
                                // The toast follows the new state: liked shows focus_add_success
                                // and unliked shows focus_remove_success.
                                ToastUtils.show(Integer.parseInt(comment_zan.is_zan) == 1 ? R.string.focus_add_success : R.string.focus_remove_success);
                            }

                            @Override
                            public void onFail(String sign, String msg) {
                                ToastUtils.show(msg);
                            }
                        });
                        api.execute();
                    }
                }


            }
        });

        if (replyModule) {
            holder.root.setPadding(0, 0, 0, 0);
        } else {
            holder.root.setPadding(0, 0, 0, 0);
        }
        // Loads the author's avatar on every bind so that recycled rows do not keep the previous
        // image.
        com.bm.pollutionmap.view.glide.ImageLoadManager.getInstance().displayHeadImage(context, tiebean.userImage, holder.userImage);


        return convertView;
    }

    private void setLayerChangeBtnLeft(TextView tv, int id) {
        tv.setCompoundDrawables(changeBtnLeft(id), null, null, null);
    }

    private Drawable changeBtnLeft(int id) {
        // setCompoundDrawables draws a drawable using the bounds it already has. The bounds are
        // therefore set to the minimum size first, or the icon would not show.
        Drawable left = context.getResources().getDrawable(id);
        left.setBounds(0, 0, left.getMinimumWidth(),
                left.getMinimumHeight());
        return left;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set in getView and is used to find the bean of the tapped row.
        int position = (int) v.getTag();
        final CommenTieZIBean tiebean = list.get(position);
        Intent intent;
        switch (v.getId()) {
            // Opens the replied-to user's day calendar, skipped when that user is the viewer. If
            // the viewer is logged out, it opens login instead.
            case R.id.share_replay_user_name:
            case R.id.share_replay_user_image:
                if (PreferenceUtil.getLoginStatus(context)) {
                    if (!myId.equals(tiebean.replyUserId)) {
                        intent = new Intent(context, OtherUserNewCenterCalendar.class);
                        intent.putExtra("EXTRA_USERID", tiebean.replyUserId);
                        intent.putExtra("EXTRA_TAG", "TAG_DAY");
                        context.startActivity(intent);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            // Same as the reply-name case, but for the comment's own author.
            case R.id.share_user_image:
                if (PreferenceUtil.getLoginStatus(context)) {
                    if (!myId.equals(tiebean.uid)) {
                        intent = new Intent(context, OtherUserNewCenterCalendar.class);
                        intent.putExtra("EXTRA_USERID", tiebean.uid);
                        intent.putExtra("EXTRA_TAG", "TAG_DAY");
                        context.startActivity(intent);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            // Logging in here is started for a result with request code 0, unlike the profile
            // cases, which use a plain start.
            case R.id.share_comment_comment:
                if (!PreferenceUtil.getLoginStatus((context))) {
                    //前往登录
                    ((Activity) context).startActivityForResult(new Intent(context, LoginActivity.class), 0);
                } else {
                    if (position < 0) return;
                    CommenTieZIBean repTie = list.get(position);
                    String rootTieId = repTie.id;
                    // Opens the reply editor with a prompt built from the comment author's name
                    // and passes this comment's id as the root, using request code 1.
                    EditCommentActivity2.startForResult((BaseActivity) context, String.format(context.getString(R.string.reply_comment2), repTie.userName), rootTieId, 1);

                }

                break;
        }
    }

    /**
     * Caches one row's child views so that recycled rows skip repeated findViewById calls.
     */
    class ViewHolder {
        RoundImageView userImage;
        TextView userName;
        TextView time;
        TextView content;
        TextView replyName;
        TextView replyComment;
        ViewGroup replyLayout;
        LinearLayout root;
        TextView share_comment_comment;
        TextView share_comment_zan;
    }


}
