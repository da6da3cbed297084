/*
 * Backs a ListView. setList swaps in the rows and an optional index name that overrides each row's
 * own, then refreshes. getView inflates a row binding once and keeps it in the view tag for reuse.
 * Until setList is called there are no rows.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bm.pollutionmap.bean.IndustryInfo;
import com.galbenia.activity.databinding.AdapterAirSourceListBinding;

import java.util.List;

/**
 * Rows of a company monitoring list: company name, the monitored index and its value with unit.
 */
public class AirSourceListAdapter extends BaseAdapter {

    private final Context context;
    private List<IndustryInfo> list;
    private String indexName;

    public AirSourceListAdapter(Context context) {
        this.context = context;
    }

    /** indexName, when given, is shown instead of each row's own index name. */
    public void setList(List<IndustryInfo> list, String indexName) {
        this.list = list;
        this.indexName = indexName;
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
        AdapterAirSourceListBinding binding;
        if (convertView == null) {
            binding = AdapterAirSourceListBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            // The binding is kept in the tag, so recycled rows skip inflation and view lookups.
            convertView.setTag(binding);
        } else {
            binding = (AdapterAirSourceListBinding) convertView.getTag();
        }
        IndustryInfo info = list.get(position);
        binding.tvName.setText(info.name);
        // An empty or null override falls back to the row's own indexName.
        binding.tvIndexName.setText(TextUtils.isEmpty(indexName) ? info.indexName : indexName);
        // Value and unit are joined with no space, so "12" and "mg" show "12mg"; with an empty
        // unit only the value shows.
        binding.tvValue.setText(TextUtils.isEmpty(info.unit) ? info.val : info.val + info.unit);
        return convertView;
    }
}
