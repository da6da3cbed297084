/*
 * Lists plain strings from setList, one row each with the string as its name. The history flag
 * given with the list hides the type label for earlier searches and shows it for found names. Both
 * values change together and the list is redrawn.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galbenia.activity.databinding.ItemHightMapSearchBinding;

import java.util.List;

/**
 * Search words of the map search screen: the earlier searches, or the names found for the
 * typed text (the type label is shown for found names only).
 */
public class MapSearchAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Null until setList is called; getCount then reports 0.
     */
    private List<String> list;
    private boolean history;

    public MapSearchAdapter(Context context, int type) {
        this.context = context;
    }

    /**
     * The list and the flag are set in one call, so rows are never drawn with one mode's list and
     * the other mode's label.
     */
    public void setList(List<String> list, boolean history) {
        this.list = list;
        this.history = history;
        notifyDataSetChanged();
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
        ItemHightMapSearchBinding b;
        if (convertView == null) {
            b = ItemHightMapSearchBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = b.getRoot();
            convertView.setTag(b);
        } else {
            b = (ItemHightMapSearchBinding) convertView.getTag();
        }
        b.tvName.setText(list.get(position));
        // Visibility is set on every bind because a recycled row keeps its previous setting.
        b.tvType.setVisibility(history ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
