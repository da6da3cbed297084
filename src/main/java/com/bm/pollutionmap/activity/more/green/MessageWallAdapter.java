/*
 * Builds one row per brand comment for the message wall: avatar, commenter name, comment text and
 * date, plus an optional reply block. It reads beans from the list passed in, which is also handed
 * to LinearLayoutWallBaseAdapter for counting, and it returns a newly inflated view on every call.
 */
package com.bm.pollutionmap.activity.more.green;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.pollutionmap.bean.BrandCommentBean;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageWallAdapter extends LinearLayoutWallBaseAdapter {
    private final List<BrandCommentBean> list;
    /**
     * Dates use a fixed locale, so the yyyy-MM-dd output does not follow the device locale.
     */
    SimpleDateFormat formatYearMonth = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final Context mContext;

    public MessageWallAdapter(Context context, List<BrandCommentBean> list) {
        super(context, list);
        this.list = list;
        mContext = context;
    }

    @Override
    public View getView(int position) {
        View grid_item_view = LayoutInflater.from(App.getInstance())
                .inflate(R.layout.layout_brand_message_wall_fragment_item, null);
        ImageView head_icon = grid_item_view.findViewById(R.id.id_message_wall_touxiang);
        TextView name = grid_item_view.findViewById(R.id.id_message_wall_name);
        TextView content = grid_item_view.findViewById(R.id.id_message_wall_content);
        TextView time = grid_item_view.findViewById(R.id.id_message_wall_time);
        TextView reply_name = grid_item_view.findViewById(R.id.id_message_wall_reply_name);
        TextView reply_content = grid_item_view.findViewById(R.id.id_message_wall_reply_content);
        TextView reply_time = grid_item_view.findViewById(R.id.id_message_wall_reply_time);
        LinearLayout linearLayout = grid_item_view.findViewById(R.id.id_message_wall_reply_name_lieanr);
        BrandCommentBean brandCommentBean = list.get(position);
        if (brandCommentBean != null) {
            // The avatar is loaded only when a Context was supplied. Otherwise the image view
            // keeps whatever the layout gives it.
            if (mContext != null)
                ImageLoadManager.getInstance().displayHeadImage(mContext, brandCommentBean.getCommentTouxiang(), head_icon);
            name.setText(brandCommentBean.getCommentName());
            content.setText(brandCommentBean.getCommentContent());
            // The comment time string is parsed to epoch milliseconds and shown at day precision,
            // with the time of day dropped.
            long creatLong = DateUtils.timeToLong(brandCommentBean.getCommentTime());
            String dataString = formatYearMonth.format(new Date(creatLong));
            time.setText(dataString);
            // Only a non-empty reply name decides whether the whole reply block is shown. Reply
            // content and reply time are not checked for this choice.
            if (!TextUtils.isEmpty(brandCommentBean.getReplyName())){
                linearLayout.setVisibility(View.VISIBLE);
                reply_content.setVisibility(View.VISIBLE);
                reply_name.setText(brandCommentBean.getReplyName());
                reply_content.setText(brandCommentBean.getReplyContent());
                reply_time.setVisibility(View.VISIBLE);
                // An empty reply time leaves the reply time view visible, with the text it has
                // from the layout.
                if (!TextUtils.isEmpty(brandCommentBean.getReplyTime())){
                    long replyLong = DateUtils.timeToLong(brandCommentBean.getReplyTime());
                    reply_time.setText(formatYearMonth.format(new Date(replyLong)));
                }
            }else{
                // All three reply views are hidden together, so a row without a reply keeps no
                // space for one.
                linearLayout.setVisibility(View.GONE);
                reply_time.setVisibility(View.GONE);
                reply_content.setVisibility(View.GONE);
            }
        }
        return grid_item_view;
    }

}
