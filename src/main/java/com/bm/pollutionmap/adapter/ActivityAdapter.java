/*
 * Binds each activity entry to a list row. The row shows a status tag, the title, and the
 * description passed through Tools.base64ToString. It also loads the cover image through
 * ImageLoadManager and shows the stop time, shortened to year, month and day and placed into the
 * stop_time format string.
 */
package com.bm.pollutionmap.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.bean.ActivityEntity;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class ActivityAdapter extends BaseQuickAdapter<ActivityEntity, BaseViewHolder> {

    public ActivityAdapter() {
        super(R.layout.ipe_activity_list_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityEntity item) {
        TextView status = helper.getView(R.id.tv_status);
        ImageView imgActivity = helper.getView(R.id.img_activity);

        // True selects the applying tag style and false the expired one. Both branches set the
        // background and the text, so a recycled row never keeps the other state's look.
        if (item.isActivityStatus()){
            status.setBackgroundResource(R.drawable.activity_tag_bg);
            status.setText(R.string.applying);
        }else {
            status.setBackgroundResource(R.drawable.activity_tag_bg2);
            status.setText(R.string.expired);
        }

        helper.setText(R.id.tv_activity_title, item.getTitle());
        helper.setText(R.id.tv_activity_content, Tools.base64ToString(item.getDescription()));

        ImageLoadManager.getInstance().displayImage(getContext(), item.getCoverUrl(), imgActivity);

        helper.setText(R.id.tv_activity_time,String.format(getContext().getResources().getString(R.string.stop_time),
                DateUtils.getYearMonthDay(item.getStopTime())));
    }
}
