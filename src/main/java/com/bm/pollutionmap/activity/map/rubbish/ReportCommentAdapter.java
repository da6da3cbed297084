/*
 * Binds report comments to list rows: avatar, nickname, text, formatted time, and a nested list of
 * replies backed by ReplyAdapter. A tap on a reply is passed up through SubItemOnClickListener
 * together with its parent comment, so the host knows which thread it belongs to. Each nested list
 * also asks the ancestors of the touched reply row not to intercept its touches.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class ReportCommentAdapter extends BaseQuickAdapter<ReportCommentBean, BaseViewHolder> {

    /**
     * Optional; while it is null, reply taps are dropped.
     */
    private SubItemOnClickListener subItemOnClickListener;

    public void setSubItemOnClickListener(SubItemOnClickListener subItemOnClickListener) {
        this.subItemOnClickListener = subItemOnClickListener;
    }

    public ReportCommentAdapter() {
        super(R.layout.ipe_report_comment_item_layout);
        // The nickname and reply-area views report taps through the base adapter's child-click
        // listener, which the host registers separately.
        addChildClickViewIds(R.id.tv_nick_name, R.id.llt_reply);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ReportCommentBean reportCommentBean) {
        // The default user image fills the avatar while loading and if loading fails.
        RoundImageView imageView = holder.getView(R.id.img_avatar);
        //头像
        Glide.with(getContext())
                .load(reportCommentBean.getCommUserAvatar())
                .dontAnimate()
                .placeholder(R.mipmap.icon_default_user_image)
                .error(R.mipmap.icon_default_user_image)
                .into(imageView);
        holder.setText(R.id.tv_nick_name, reportCommentBean.getCommNickName());
        holder.setText(R.id.tv_comment, reportCommentBean.getCommentText());
        holder.setText(R.id.tv_comm_time, DateUtils.convertTimeToFormat(reportCommentBean.getCommTime()));
        RecyclerView recyclerView = holder.getView(R.id.replyRv);
        if (reportCommentBean.getSubComms().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // A fresh adapter and layout manager are set on every bind, because a recycled row may
            // have held another comment's replies.
            final ReplyAdapter replyAdapter = new ReplyAdapter(reportCommentBean.getSubComms());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(replyAdapter);
            replyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Fires for the name view registered in ReplyAdapter; the position indexes
                    // this comment's replies.
                    ReportCommentBean.SubComment subComment = (ReportCommentBean.SubComment) adapter.getItem(position);
                    if (subItemOnClickListener != null) {
                        subItemOnClickListener.onClick(reportCommentBean, subComment);
                    }
                }
            });
        } else {
            // Hidden when there are no replies, so a recycled row's old replies are not shown.
            recyclerView.setVisibility(View.GONE);
        }
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull  RecyclerView rv, @NonNull  MotionEvent e) {
                if (e != null) {
                    View touchView = rv.findChildViewUnder(e.getX(), e.getY());
                    if (touchView != null) {
                        // 通知父控件(ScrollView)不要干扰recyclerview的touch事件
                        ((ViewGroup) touchView).requestDisallowInterceptTouchEvent(true);
                    }
                }
                // Returning false leaves normal event handling to the list; the listener only
                // changes how the touched row's ancestors intercept.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull  RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Host callback for reply taps; it receives the thread's parent comment along with the tapped
     * reply.
     */
    public interface SubItemOnClickListener {
        void onClick(ReportCommentBean parentBean, ReportCommentBean.SubComment comment);
    }
}
