/*
 * Lists identification results, each with a name and, when present, a similarity percentage. At
 * most one row is marked selected with a blue check image, and the others show gray. The selected
 * index is held here: setSelectPosition sets it outright, setPos toggles it, and both redraw the
 * whole list.
 */
package com.bm.pollutionmap.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bm.pollutionmap.bean.IdentifyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class DiscernAdapter extends BaseQuickAdapter<IdentifyBean, BaseViewHolder> {

    /**
     * A value of -1 means no row is selected.
     */
    private int selectPosition = -1;

    public DiscernAdapter() {
        super(R.layout.ipe_disscern_item_layout);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
    public void setPos(int position){
        // Tapping the selected row again clears the selection. With selectPosition 2, position 2
        // gives -1 and position 3 gives 3.
        if (this.selectPosition == position)
            this.selectPosition = -1;
        else
            this.selectPosition= position;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, IdentifyBean item) {
        ImageView imgCheck = helper.getView(com.lihang.R.id.checkbox);

        // An empty similarity hides the similarity block and shows only the name. Otherwise a
        // value of "87" is shown as "87%".
        if (TextUtils.isEmpty(item.getSimilarity())) {
            helper.setText(R.id.tv_discern_name, item.getName());
            helper.getView(R.id.id_discern).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.id_discern).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_discern_name, item.getName());
            helper.setText(R.id.tv_discern_values, item.getSimilarity() + "%");
        }

        // The binding adapter position is compared with selectPosition, so the check follows the
        // row's current place in this adapter.
        int pos = helper.getBindingAdapterPosition();

        if (selectPosition == pos) {
            imgCheck.setImageResource(R.drawable.al_blue);
        } else {
            imgCheck.setImageResource(R.drawable.al_gray);
        }
    }
}
