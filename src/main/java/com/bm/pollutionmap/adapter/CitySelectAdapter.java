/*
 * Backs a ListView of names. setData swaps the list and refreshes, and getView keeps the row
 * binding in the view tag so recycled rows skip inflation. Only getName of each Space is shown.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bm.pollutionmap.bean.Space;
import com.galbenia.activity.databinding.IpeCitySelectItemLayoutBinding;

import java.util.List;

/**
 * The provinces or cities to pick from, one name a row.
 */
public class CitySelectAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The wildcard accepts a list of any Space subtype; the adapter only reads from it.
     */
    private List<? extends Space> list;

    public CitySelectAdapter(Context context, List<? extends Space> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<? extends Space> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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
        IpeCitySelectItemLayoutBinding binding;
        if (convertView == null) {
            binding = IpeCitySelectItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (IpeCitySelectItemLayoutBinding) convertView.getTag();
        }
        binding.tvCityName.setText(list.get(position).getName());
        return convertView;
    }
}
