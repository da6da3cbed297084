/*
 * Binds each model name and colours it by comparing the row's position with the stored selection
 * index.
 */
package com.galbenia.activity.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;
import com.galbenia.activity.bean.DomainName;

/**
 * AI model picker of the chat screens; the chosen model (first one at start) is drawn blue.
 * Callers refresh the rows after changing the index.
 */
public class DomainNameAdapter extends BaseQuickAdapter<DomainName, BaseViewHolder> {
    private int selectIndex = 0;

    public DomainNameAdapter() {
        super(R.layout.ipe_domain_item_layout);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Changing the index affects two rows, the old one and the new one, and both must be rebound
     * for their colours to change.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder holder, DomainName item) {
        holder.setText(R.id.tv_model, item.getName());
        // The position is read from the holder at bind time. When the index matches no row, every
        // row is drawn grey.
        holder.setTextColor(R.id.tv_model,
                Color.parseColor(holder.getBindingAdapterPosition() == selectIndex ? "#437EDE" : "#333333"));
    }
}
