/*
 * Binds IdentifyBean rows, each showing a name, a similarity percent, a decoded description and an
 * image, in a list where at most one row can be marked through its tv_this button. currentPosition
 * holds the marked adapter position, or -1 for none. A click toggles it, reports the new state to
 * the SelectListener and rebinds every row, so only the matching row shows as selected.
 * changeStatus lets outside code set the marked row directly.
 */
package com.bm.pollutionmap.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.bean.IdentifyBean;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class IdentifyAdapter extends BaseQuickAdapter<IdentifyBean, BaseViewHolder> {

    private SelectListener mListener;
    /**
     * Adapter position of the marked row; -1 means no row is marked.
     */
    int currentPosition=-1;
    public IdentifyAdapter() {
        super(R.layout.ipe_identify_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdentifyBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // A similarity of 87 displays as "87%".
        helper.setText(R.id.tv_similarity_value, item.getSimilarity() + "%");
        // The description is decoded from base64 for display, and the "more" view is hidden when
        // the raw value is empty.
        helper.setText(R.id.tv_des, Tools.base64ToString(item.getDescribe()));
        if(TextUtils.isEmpty(item.getDescribe())){
            helper.getView(R.id.tv_more).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_more).setVisibility(View.VISIBLE);
        }
        ImageView img=helper.getView(R.id.img_icon);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_default_wet)
                .error(R.mipmap.icon_default_wet)
                .fallback(R.mipmap.icon_default_wet);
        ImageLoadManager.getInstance().displayImage(getContext(), item.getImgUrl(),img,options);
        TextView tv_this = helper.getView(R.id.tv_this);
        // Views are recycled, so the selected state is set from whether this row is the current
        // one.
        tv_this.setSelected(currentPosition==helper.getAdapterPosition());
        tv_this.setOnClickListener(v -> {
            //调用指认
            currentPosition=tv_this.isSelected()?-1:helper.getAdapterPosition();
            tv_this.setSelected(!tv_this.isSelected());
            if (mListener != null) {
                mListener.onSelect(item, helper.getAdapterPosition(), tv_this.isSelected());
            }

            // A full rebind makes the previously marked row, which no longer equals
            // currentPosition, drop its selection.
            notifyDataSetChanged();
        });

    }

    /**
     * Passing -1 clears the mark from every row.
     */
    public void changeStatus(int position){
        currentPosition= position;
        notifyDataSetChanged();

    }

    public void setListener(SelectListener listener) {
        mListener = listener;
    }

    public interface SelectListener {
        void onSelect(IdentifyBean bean, int position, boolean curSelected);
    }
}
