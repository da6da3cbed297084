/*
 * Binds wetland animal entries to rows that each show a rounded picture and a name. Tapping the
 * picture opens the photo viewer with that one image.
 */
package com.bm.pollutionmap.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bm.pollutionmap.activity.map.rubbish.ninegrid.GlideRoundTransform;
import com.bm.pollutionmap.bean.WetlandDetailBean;
import com.bm.pollutionmap.view.photoview.PhotoViewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WetDetailsAdapter extends BaseQuickAdapter<WetlandDetailBean.Animal, BaseViewHolder> {


    public WetDetailsAdapter() {
        super(R.layout.ipe_wetland_details_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, WetlandDetailBean.Animal item) {

        ImageView image = helper.getView(R.id.img_anim);
        // Pictures are center-cropped and then rounded by GlideRoundTransform. The default wetland
        // drawable shows while loading and on failure, and Glide's disk cache keeps every variant.
        Glide.with(getContext())
                .load(item.animPic)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 5))
                .placeholder(R.drawable.wet_default)
                .error(R.drawable.wet_default)
                .into(image);
        helper.setText(R.id.tv_anim_name, item.animName);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new one-item list holding only this row's picture URL is built on every tap.
                List<String> itemStrList = new ArrayList<>();
                itemStrList.add(item.animPic);
                browseImags(itemStrList, helper.getAdapterPosition());
            }
        });
    }

    /**
     * The list is cast to Serializable so it goes in as a Serializable extra; the ArrayList built
     * by the caller is one. The viewer gets the list and the position under the two EXTRA_ keys.
     */
    private void browseImags(List<String> strPath, int postion) {
        Intent mIntent = new Intent(getContext(), PhotoViewActivity.class);
        mIntent.putExtra("EXTRA_SHARE_IMAGES", (Serializable) strPath);
        mIntent.putExtra("EXTRA_POSITION", postion);
        getContext().startActivity(mIntent);
    }

}
