/*
 * Works like WetImageAdapter but for UserWetBean pictures, loading each through
 * displaySmallImage3. UserWetPhotoAdapter builds one of these per month row to fill its
 * ExtraGridView. Cells are reused with the convertView/ViewHolder pattern.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bm.pollutionmap.bean.UserWetBean;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;

import java.util.List;

public class WetImageAdapter2 extends BaseAdapter {

    private final Context mContext;
    private final List<UserWetBean.Pics> datas;

    public WetImageAdapter2(Context context, List<UserWetBean.Pics> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells; UserWetPhotoAdapter creates this adapter only for a
        // non-empty list.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public UserWetBean.Pics getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions and are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating without a parent leaves the XML root's layout parameters unapplied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ipe_user_wet_item_layout, null);
            holder.mImageView = convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);
        } else {
            // A reused cell already holds its ViewHolder as a tag from its first inflation.
            holder = (ViewHolder) convertView.getTag();
        }

        UserWetBean.Pics pics = datas.get(position);
        // Loading runs for every call, so a recycled cell is switched to the current picture's
        // URL.
        ImageLoadManager.getInstance().displaySmallImage3(mContext, pics.getImgUrl(), holder.mImageView);
        return convertView;
    }

    public static class ViewHolder {
        private ImageView mImageView;

    }
}
