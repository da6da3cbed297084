/*
 * Binds report entries to rows. Each row shows an avatar loaded by Glide, the nickname, a
 * reformatted report time, an optional crown icon chosen by classification code, and a nine-grid
 * of report images with clicks turned off. Every bind builds fresh date formatters, a fresh image
 * list and a fresh grid adapter.
 */
package com.bm.pollutionmap.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bm.pollutionmap.activity.map.rubbish.ninegrid.GlideImageLoader;
import com.bm.pollutionmap.activity.map.rubbish.ninegrid.ImageInfo;
import com.bm.pollutionmap.activity.map.rubbish.ninegrid.NineGridView;
import com.bm.pollutionmap.activity.map.rubbish.ninegrid.NineGridViewAdapter;
import com.bm.pollutionmap.bean.HoustListBean;
import com.bm.pollutionmap.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HousReportListAdapter extends BaseQuickAdapter<HoustListBean, BaseViewHolder> {

    public HousReportListAdapter(List<HoustListBean> data) {
        super(R.layout.ipe_hous_report_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HoustListBean item) {
        RoundImageView ivUserHead = helper.getView(R.id.img_user_head);
        // Both the placeholder and the error image are the default user image, so a missing or
        // failing avatar URL still shows a head picture.
        Glide.with(getContext()).load(item.getUserAvatar()).dontAnimate().placeholder(R.mipmap.icon_default_user_image).error(R.mipmap.icon_default_user_image).into(ivUserHead);
        helper.setText(R.id.tv_user_nickname, item.getNickName());

        // The input pattern uses slashes and seconds, the output uses dashes and drops the
        // seconds. For example, a time of 14:20:59 is shown as 14:20.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = null;
        // If parsing fails, the exception is only printed and the time view is not set during this
        // bind.
        try {
            date = simpleDateFormat.parse(item.getReportTime());
            helper.setText(R.id.tv_user_report_time, String.format(getContext().getString(R.string.report_time), simpleDateFormat2.format(date)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The crown shows only for entries flagged istj. Its image follows the Isfl codes listed
        // below, and any other code leaves the image view as it was.
        if (item.isIstj()) {
            helper.getView(R.id.img_crown).setVisibility(View.VISIBLE);
            // type = "1"(蓝色) "2"(红色) "3"(黄色) "4"(绿色)
            if (TextUtils.equals(item.getIsfl(), "1")) {
                ((ImageView) helper.getView(R.id.img_crown)).setImageResource(R.drawable.village_list_blue_classification);
            } else if (TextUtils.equals(item.getIsfl(), "2")) {
                ((ImageView) helper.getView(R.id.img_crown)).setImageResource(R.drawable.village_list_red_classification);
            } else if (TextUtils.equals(item.getIsfl(), "3")) {
                ((ImageView) helper.getView(R.id.img_crown)).setImageResource(R.drawable.village_list_yellow_classification);
            } else if (TextUtils.equals(item.getIsfl(), "4")) {
                ((ImageView) helper.getView(R.id.img_crown)).setImageResource(R.drawable.village_list_green_classification);
            }
        } else {
            helper.getView(R.id.img_crown).setVisibility(View.GONE);
        }

        NineGridView nineGv = helper.getView(R.id.nineGrid);
        // Clicks on grid images are turned off before the adapter is attached.
        nineGv.isOnClick(false);
        ArrayList<ImageInfo> list = new ArrayList<>();
        // Each URL serves as both thumbnail and full image. A null or empty image list gives the
        // grid an empty list.
        if (item.getImages() != null && item.getImages().size() > 0) {
            for (String imageUrl : item.getImages()) {
                ImageInfo iInfo = new ImageInfo();
                iInfo.setBigImageUrl(imageUrl);
                iInfo.setThumbnailUrl(imageUrl);
                list.add(iInfo);
            }
        }
        // The loader is set through a static method, so it applies to NineGridView as a whole and
        // is reassigned on every bind.
        NineGridView.setImageLoader(new GlideImageLoader());
        // This anonymous subclass overrides nothing, so it behaves like the base
        // NineGridViewAdapter.
        nineGv.setAdapter(new NineGridViewAdapter(getContext(), list) {

        });
    }
}
