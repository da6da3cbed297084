/*
 * Shows the languages and puts a check mark on each one whose show flag is set. It keeps a single
 * selection by clearing every flag before setting one.
 */
package com.bm.pollutionmap.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bm.pollutionmap.bean.LanguageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

import java.util.List;

public class SwitchLanguageAdapter extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {

    /**
     * Kept so that the selection methods can change the beans' show flags directly.
     */
    private final List<LanguageBean> beans;

    public SwitchLanguageAdapter(List<LanguageBean> datas) {
        super(R.layout.ipe_switch_language_item_layout, datas);
        this.beans = datas;
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageBean item) {
        ImageView imgSelect = helper.getView(R.id.imgSelect);
        if (item.isShow()) {
            imgSelect.setVisibility(View.VISIBLE);
        } else {
            imgSelect.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, item.getName());
    }

    public void clearAllSelectedState() {
        for (int i = 0; i < beans.size(); i++) {
            beans.get(i).setShow(false);
        }
        // Refreshes every row so the cleared check marks disappear.
        notifyItemRangeChanged(0, getItemCount());
    }


    public void setSelectedState(int position) {
        clearAllSelectedState();
        // Throws IndexOutOfBoundsException when position is outside the list.
        beans.get(position).setShow(true);
        // The extra notify redraws the chosen row after the range refresh above.
        notifyItemChanged(position);
    }
}
