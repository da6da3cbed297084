/*
 * Binds check records into rows showing a status icon, a prefixed publish time and a remote image
 * loaded with Glide; a null item leaves the row unbound.
 */
package com.bm.pollutionmap.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bm.pollutionmap.bean.CheckResultBean;
import com.bm.pollutionmap.util.DateUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class CheckResultAdapter extends BaseQuickAdapter<CheckResultBean, BaseViewHolder> {
    public CheckResultAdapter(){
        super(R.layout.ipe_check_result_item_layout);
    }
    @Override
    protected void convert(BaseViewHolder helper, CheckResultBean item) {
        if (item != null) {
            ImageView imgStatus = helper.getView(R.id.img_check_status);
            // The state strings "2", "1" and "0" map to three status icons. Any other value,
            // including null, leaves the ImageView showing whatever a recycled row last held.
            if (TextUtils.equals("2", item.getState())){
                imgStatus.setImageResource(R.drawable.img_not_check);
            }else if (TextUtils.equals("1",item.getState())){
                imgStatus.setImageResource(R.drawable.img_checked);
            }else if (TextUtils.equals("0",item.getState())){
                imgStatus.setImageResource(R.drawable.img_checking);
            }
            // The raw time is converted by DateUtils.timeToLong3 and appended directly after the
            // publish_time label.
            String time = DateUtils.timeToLong3(item.getTime());
            helper.setText(R.id.tv_time, getContext().getString(R.string.publish_time)+time);
            ImageView imgLogo = helper.getView(R.id.img_check_icon);
            Glide.with(getContext()).load(item.getImg()).into(imgLogo);
        }
    }
}
