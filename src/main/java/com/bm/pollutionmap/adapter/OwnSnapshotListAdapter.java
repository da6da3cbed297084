/*
 * Binds snapshot entries to rows showing an icon loaded by ImageLoadManager, the name, and a time.
 * The time is placed into the lighten_time format string, or shown as two dashes when it is empty.
 */
package com.bm.pollutionmap.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bm.pollutionmap.bean.OwnSnapshotBean;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class OwnSnapshotListAdapter extends BaseQuickAdapter<OwnSnapshotBean, BaseViewHolder> {
    public OwnSnapshotListAdapter() {
        super(R.layout.ipe_own_snapshot_list_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, OwnSnapshotBean item) {
        ImageView ivHead = helper.getView(R.id.img_icon);
        ImageLoadManager.getInstance().displayHeadImage2(getContext(), item.getImgUrl(), ivHead);

        helper.setText(R.id.tv_huose_name, item.getName());
        // A null or empty time shows "--" instead of the formatted text, so the row never shows a
        // blank or half-filled time.
        if(!TextUtils.isEmpty(item.getTime())) {
            helper.setText(R.id.tv_huose_time, String.format(getContext().getString(R.string.lighten_time), item.getTime()));
        }else {
            helper.setText(R.id.tv_huose_time, "--");
        }
    }
}
