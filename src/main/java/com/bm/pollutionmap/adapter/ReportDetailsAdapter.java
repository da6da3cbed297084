/*
 * Binds each observed species in a report to a card. The card shows a thumbnail of its first
 * photo, its name and its label. Tapping the thumbnail opens PhotoViewActivity on all of the
 * species' photos, starting at the first one. Names longer than five characters use an alternate
 * pair of views, and tapping that name shows the full text in a TipsView popup.
 */
package com.bm.pollutionmap.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.map.rubbish.ninegrid.GlideRoundTransform;
import com.bm.pollutionmap.bean.ReportDetailBean;
import com.bm.pollutionmap.view.photoview.PhotoViewActivity;
import com.bm.pollutionmap.view.popup.TipsView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

import java.io.Serializable;
import java.util.List;

public class ReportDetailsAdapter extends BaseQuickAdapter<ReportDetailBean.BiologyState, BaseViewHolder> {
    public ReportDetailsAdapter() {
        super(R.layout.ipe_wetland_report_details_biology_item_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ReportDetailBean.BiologyState item) {

        ImageView imgAnim = helper.getView(R.id.img_anim_pic);
        // An empty photo list loads an empty string, so the default image shows through the
        // placeholder and error slots. pics itself must not be null. The image is center-cropped
        // and then given rounded corners of 5.
        Glide.with(getContext())
                .load(item.pics.size() > 0 ? item.pics.get(0) : "").dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CenterCrop(), new GlideRoundTransform(getContext(), 5))
                .placeholder(R.drawable.wet_default).error(R.drawable.wet_default).into(imgAnim);

        // Reattached on each bind so that the listener captures the item now shown in this
        // recycled view. With no photos, the tap does nothing.
        imgAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.pics.size() > 0) {
                    browseImags(item.getPics());
                }
            }
        });
        TextView tvAnimName = helper.getView(R.id.tv_anim_name);
        TextView tvAnimName2 = helper.getView(R.id.tv_anim_name2);
        TextView tvLabel = helper.getView(R.id.tv_label);
        TextView tvLabel2 = helper.getView(R.id.tv_label2);
        // A name of up to five characters, such as "Heron", uses tv_anim_name and tv_label. A
        // six-character name switches to tv_anim_name2 and tv_label2. Both pairs are set every
        // time so that recycled rows do not keep the other layout.
        if (item.getBiologyName().length() <= 5) {
            tvAnimName.setVisibility(View.VISIBLE);
            tvLabel.setVisibility(View.VISIBLE);
            tvAnimName2.setVisibility(View.GONE);
            tvLabel2.setVisibility(View.GONE);
            helper.setText(R.id.tv_anim_name, item.biologyName);
            helper.setText(R.id.tv_label, item.biologLabel);
        } else {
            tvAnimName.setVisibility(View.GONE);
            tvLabel.setVisibility(View.GONE);
            tvAnimName2.setVisibility(View.VISIBLE);
            tvLabel2.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_anim_name2, item.biologyName);
            helper.setText(R.id.tv_label2, item.biologLabel);
        }

        // The listener is attached whatever the name's length, but tv_anim_name2 is visible only
        // for long names. Because gone views receive no touches, the popup opens only for those
        // names.
        TextView tvNameText = helper.getView(R.id.tv_anim_name2);
        tvNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipsView tipsView = new TipsView(getContext());
                tipsView.setText(item.biologyName);
                tipsView.show(tvNameText);
            }
        });

    }

    private void browseImags(List<String> strPath) {
        Intent intent = new Intent(getContext(), PhotoViewActivity.class);
        // The list is cast to Serializable for the intent extra. The runtime list must therefore
        // be serializable, such as an ArrayList, or the cast throws.
        intent.putExtra("EXTRA_SHARE_IMAGES", (Serializable) strPath);
        intent.putExtra("EXTRA_POSITION", 0);
        getContext().startActivity(intent);
    }
}
