/*
 * Binds one species record row: its image, its shoot date formatted into a label, and a divider
 * line that only one row shows. The index of that row comes from the constructor.
 */
package com.bm.pollutionmap.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bm.pollutionmap.bean.SpeciesRecordChildBean;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

import java.util.List;

public class SpeciesRecordChildAdapter extends BaseQuickAdapter<SpeciesRecordChildBean, BaseViewHolder> {

    /**
     * Count from which the divider row is derived; the species list passes its share count here.
     */
    private final int lastPosition;

    public SpeciesRecordChildAdapter(List<SpeciesRecordChildBean> question_list,int lastPosition) {
        super(R.layout.ipe_carbon_record_child_item_layout,question_list);
        this.lastPosition = lastPosition;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, SpeciesRecordChildBean speciesRecordChildBean) {
        ImageView img_icon = baseViewHolder.getView(R.id.img_icon);
        ImageLoadManager.getInstance().displayHeadImage(getContext(),speciesRecordChildBean.getImgUrl(),img_icon);
        if (!TextUtils.isEmpty(speciesRecordChildBean.getShootDate())) {
            baseViewHolder.setText(R.id.tv_camera_time, String.format(getContext().getString(R.string.camera_data),DateUtils.getYMD(speciesRecordChildBean.getShootDate())));
        }else {
            // An empty shoot date clears the label, so a reused row does not keep the previous
            // row's date.
            baseViewHolder.setText(R.id.tv_camera_time,"");
        }
        // the line is shown only at position lastPosition - 1
        if (baseViewHolder.getBindingAdapterPosition() == lastPosition-1){
            baseViewHolder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.getView(R.id.view_line).setVisibility(View.GONE);
        }
    }
}
