/*
 * Binds liked items into a list whose row layout depends on typeId. Type "1" shows the user's
 * avatar and name, type "2" shows an HTML title, and any other type shows an HTML title with an
 * industry ranking line. Every row also shows the type text, a heading built from the like time,
 * and a like button that is selected when isZan is set.
 */
package com.bm.pollutionmap.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.bean.UserZanBean;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyZanAdapter extends BaseQuickAdapter<UserZanBean, BaseViewHolder> {

    public MyZanAdapter() {
        super(R.layout.item_my_zan);

        // Registers the like button so that taps on it reach the adapter's child click listener
        // instead of the row click.
        addChildClickViewIds(R.id.ibtn_zan);

    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserZanBean share) {
        ImageView avatar = baseViewHolder.getView(R.id.iv_avatar);
        TextView title = baseViewHolder.getView(com.mibelix.common.R.id.tv_title);
        TextView time = baseViewHolder.getView(R.id.tv_time);
        ImageButton zan = baseViewHolder.getView(R.id.ibtn_zan);
        TextView tv_desc = baseViewHolder.getView(R.id.tv_desc);
        TextView tvType = baseViewHolder.getView(R.id.tv_type);

        if (share.typeId.equals("1")) {
            ImageLoadManager.getInstance().displayHeadImage(getContext(), share.userImage, avatar);
            avatar.setVisibility(View.VISIBLE);
            title.setText(share.userName);
            title.setTextColor(getContext().getResources().getColor(R.color.color_yellow));
            tv_desc.setText(formatTime(share.contentTime));
        } else if (share.typeId.equals("2")) {
            avatar.setVisibility(View.GONE);
            title.setText(Html.fromHtml(share.title));
            title.setTextColor(getContext().getResources().getColor(R.color.color_black));
            tv_desc.setText(formatTime(share.contentTime));
        } else {
            avatar.setVisibility(View.GONE);
            title.setText(Html.fromHtml(share.title));
            title.setTextColor(getContext().getResources().getColor(R.color.color_black));
            // The ranking line joins the industry name, the ranking_industry string and the order
            // value.
            tv_desc.setText(share.hangYe + getContext().getString(R.string.ranking_industry) + share.order);
        }

        tvType.setText(share.type);
        time.setText(formatTitle(share.zanTime));
        zan.setSelected(share.isZan);
    }

    /**
     * Pattern shared by the like heading and the content time: year, month and day with Chinese
     * unit characters, followed by the 24-hour time.
     */
    SimpleDateFormat titleFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");

    private String formatTitle(String time) {
        // With no like time, the heading drops the date and keeps only the fixed liked phrase.
        if (TextUtils.isEmpty(time)) {
            return "您赞了";
        }

        // Tools.format24Time turns the text into milliseconds for Date, and the formatted date is
        // wrapped in the fixed prefix and suffix.
        long date = Tools.format24Time(time);
        return "您于" + titleFormat.format(new Date(date)) + "赞了";
    }

    private String formatTime(String time) {
        long date = Tools.format24Time(time);
        return titleFormat.format(new Date(date));
    }
}
