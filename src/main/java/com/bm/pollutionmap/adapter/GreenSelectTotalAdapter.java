/*
 * Backs a ListView. setList replaces the rows and refreshes. getView keeps the row binding in the
 * view tag, loads the logo and picture through ImageLoadManager, and draws a separator under every
 * row but the last.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bm.pollutionmap.bean.BrandTotalBean;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.databinding.ItemLvseContentBinding;

import java.util.List;

/**
 * The green-choice brand list: logo, name, short text, picture and time of each brand.
 */
public class GreenSelectTotalAdapter extends BaseAdapter {

    private final Context context;
    private List<BrandTotalBean.Item> list;

    public GreenSelectTotalAdapter(Context context) {
        this.context = context;
    }

    /** The type and the answer's "hc" mark are not shown. */
    public void setList(List<BrandTotalBean.Item> list, int type, String hc) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, as before the first setList, gives zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemLvseContentBinding b;
        if (convertView == null) {
            b = ItemLvseContentBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = b.getRoot();
            convertView.setTag(b);
        } else {
            b = (ItemLvseContentBinding) convertView.getTag();
        }
        BrandTotalBean.Item item = list.get(position);
        b.pinpaiName.setText(item.name);
        b.pinpaiDesc.setText(item.desc);
        b.idTime.setText(item.time);
        ImageLoadManager.getInstance().displayImage(context, item.logo, b.pinpaiLogo);
        // An empty picture link hides the image view; loading is still requested either way on the
        // recycled view.
        b.pinpaiImage.setVisibility(TextUtils.isEmpty(item.image) ? View.GONE : View.VISIBLE);
        ImageLoadManager.getInstance().displayImage(context, item.image, b.pinpaiImage);
        // With three rows, the separator shows under the first two and is hidden under the last.
        b.idGreenSelectLine.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
