/*
 * Fills list rows from AirBean entries in list order, ranking from 1. The AQI text is coloured by
 * the level that the shared index name and the parsed value select. The list is replaced wholesale
 * through setList, and each row reuses its view binding through the view tag.
 */
package com.bm.pollutionmap.activity.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.databinding.ItemHomeFourBinding;

import java.util.List;

/**
 * Monitoring points (or cities) of the air map's list, ranked, with the AQI on its level colour.
 */
public class MonitorPointListAdapter extends BaseAdapter {

    private final Context context;
    private List<AirBean> list;
    /**
     * One index name applies to every row of the current list.
     */
    private String indexName;

    public MonitorPointListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy, then redraws.
     */
    public void setList(String indexName, List<AirBean> list) {
        this.indexName = indexName;
        this.list = list;
        notifyDataSetChanged();
    }

    /** The last flag (cities or a city's points) does not change the rows. */
    public void setList(String indexName, List<AirBean> list, boolean cities) {
        // The flag is accepted and ignored; both forms produce the same rows.
        setList(indexName, list);
    }

    @Override
    public int getCount() {
        // Before the first setList the list is null and the adapter shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions come from the adapter view and stay below getCount, so the list is set by
        // then.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHomeFourBinding b;
        // A new row inflates its binding and stores it in the tag. A recycled row takes the
        // binding back from the tag instead of looking its views up again.
        if (convertView == null) {
            b = ItemHomeFourBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = b.getRoot();
            convertView.setTag(b);
        } else {
            b = (ItemHomeFourBinding) convertView.getTag();
        }
        AirBean bean = list.get(position);
        // The rank is the position plus one, so the list must already be sorted as it should be
        // shown.
        b.tvIndex.setText(String.valueOf(position + 1));
        b.tvCityName.setText(bean.getName());
        b.tvIndexCount.setText(bean.getAQI());
        // An empty AQI leaves the colour step out; otherwise the text is parsed and mapped to a
        // level background.
        if (!TextUtils.isEmpty(bean.getAQI())) {
            b.tvIndexCount.setBackgroundResource(UIUtils.getAirBgByAQI(
                    AirBean.findAItem(indexName, Double.parseDouble(bean.getAQI()))));
        }
        return convertView;
    }
}
