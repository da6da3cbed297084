/*
 * Lists water monitoring point beans with each point's name and level name, and numbers the rows
 * from 1 by position rather than by any field of the bean.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bm.pollutionmap.bean.WaterPointBean.PointWaterBean;
import com.galbenia.activity.databinding.ItemMapWaterListBinding;

import java.util.List;

/**
 * Water monitoring points in list order: number, point name and water quality level.
 */
public class MapWaterListAdapter extends BaseAdapter {

    private final Context context;
    private List<PointWaterBean> list;

    public MapWaterListAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<PointWaterBean> list) {
        // Nothing is redrawn here; the caller must call notifyDataSetChanged for the new list to
        // show.
        this.list = list;
    }

    @Override
    public int getCount() {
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
        ItemMapWaterListBinding b;
        if (convertView == null) {
            b = ItemMapWaterListBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = b.getRoot();
            convertView.setTag(b);
        } else {
            b = (ItemMapWaterListBinding) convertView.getTag();
        }
        PointWaterBean item = list.get(position);
        // Position 0 shows "1". String.valueOf is needed because setText with an int would be read
        // as a resource id.
        b.tvSort.setText(String.valueOf(position + 1));
        b.tvName.setText(item.getPointName());
        b.tvLevel.setText(item.levelName);
        return convertView;
    }
}
