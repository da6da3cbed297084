/*
 * Binds message entries into swipeable rows that show a delete button, a type icon, a title, a
 * formatted time and the content. Each bound row gets a delegate that reports opens and closes
 * back to the adapter. The adapter keeps a list of open rows, so opening one row first animates
 * the others shut. Deletes are forwarded, with the row's current position, to the listener set
 * through setOnDelListener.
 */
package com.bm.pollutionmap.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mibelix.common.utils.ShapeUtils;
import com.bm.pollutionmap.bean.MessageListBean;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.view.SwipeItemLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessageListBean, BaseViewHolder> {
    /**
     * Rows reported open by their delegates; the list is emptied whenever
     * closeOpenedSwipeItemLayoutWithAnim runs.
     */
    private final List<SwipeItemLayout> mOpenedSil = new ArrayList<>();
    private OnSwipeListener onSwipeListener;
    /**
     * Fixed for the adapter's lifetime; convert switches every row's swiping on or off from it.
     */
    private final boolean isSwipe;

    public MessageListAdapter(boolean isSwipe) {
        super(R.layout.ipe_mine_message_item_layout);
        // Registers the details view so that the base adapter's child-click listener fires for it.
        addChildClickViewIds(R.id.tv_details);
        this.isSwipe = isSwipe;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageListBean messageListBean) {
        SwipeItemLayout swipeMenuLayout = baseViewHolder.getView(R.id.swipeMenuLayout);
        swipeMenuLayout.setSwipeAble(isSwipe);
        Button button = baseViewHolder.getView(R.id.btn_del);
        button.setOnClickListener(v -> {
            if (null != onSwipeListener) {
                // The position is read when the button is clicked, not when the row was bound, so
                // it follows later inserts and removals.
                onSwipeListener.onDel(baseViewHolder.getAdapterPosition(),messageListBean, swipeMenuLayout);
            }
        });
        swipeMenuLayout.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // Closes every other open row first, so after the add the list holds only this
                // row.
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                // Starting to swipe a row already closes the others, before that row has fully
                // opened.
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });
        ConstraintLayout constraintLayout1 = baseViewHolder.getView(R.id.itemRoot);
        constraintLayout1.setBackground(ShapeUtils.createRectangleDrawable(Color.parseColor("#ffffffff"), DensityUtil.dip2px(4)));
        GradientDrawable gradientDrawable = ShapeUtils.createRectangleDrawable(Color.parseColor("#fffcfcfc"),
                Color.parseColor("#ffffffff"), 0, new float[]{DensityUtil.dip2px(4), DensityUtil.dip2px(4), 0, 0});
        ConstraintLayout constraintLayout = baseViewHolder.getView(R.id.clt_top);
        constraintLayout.setBackground(gradientDrawable);
        ImageView imageView = baseViewHolder.getView(R.id.img_icon);
        // Message type "1" shows the reply icon for icon types "1" and "2" and the like icon for
        // any other icon type; every other message type shows the system icon.
        if (messageListBean.getMsgType().equals("1")) {
            if (messageListBean.getIconTypeId().equals("1") || messageListBean.getIconTypeId().equals("2"))
                imageView.setImageResource(R.mipmap.msg_reply_icon);
            else
                imageView.setImageResource(R.mipmap.msg_zan_icon);

        } else
            imageView.setImageResource(R.mipmap.msg_sys_icon);
        baseViewHolder.setText(com.mibelix.common.R.id.tv_title, messageListBean.getMsgTitle());
        // An empty or null publish time shows a blank instead of being passed to the date
        // formatter.
        baseViewHolder.setText(R.id.tv_time, !TextUtils.isEmpty(messageListBean.getPublishTime()) ? DateUtils.getMonthDayHourMinute(messageListBean.getPublishTime()) : "");
        baseViewHolder.setText(com.mibelix.common.R.id.tv_content, messageListBean.getMsgContent());
    }

    /**
     * 关闭开启的菜单
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        // Clearing after the loop avoids changing the list while it is being iterated.
        mOpenedSil.clear();
    }

    public void setOnDelListener(OnSwipeListener onDelListener) {
        this.onSwipeListener = onDelListener;
    }

    /**
     * Receives the row's position, its bean and its swipe layout.
     */
    public interface OnSwipeListener {
        void onDel(int position,MessageListBean  data, SwipeItemLayout swipeItemLayout);
    }
}
