/*
 * Shows a grid of index names from a string array and marks one cell as selected by its position.
 * Setting either the data or the selected position redraws the grid.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galbenia.activity.databinding.GridItemMapSearchBinding;

/**
 * The indices a map search can be narrowed to; the chosen one is shown selected.
 */
public class MapSearchGridViewAdapter extends BaseAdapter {

    private final Context context;
    private String[] data;
    /**
     * Defaults to 0, so the first cell shows as selected until this is set; a position outside the
     * array marks no cell.
     */
    private int selectPosition;

    public MapSearchGridViewAdapter(Context context) {
        this.context = context;
    }

    public void setData(String[] data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null array, before setData is called, gives an empty grid.
        return data == null ? 0 : data.length;
    }

    @Override
    public Object getItem(int position) {
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemMapSearchBinding b;
        if (convertView == null) {
            b = GridItemMapSearchBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = b.getRoot();
            convertView.setTag(b);
        } else {
            b = (GridItemMapSearchBinding) convertView.getTag();
        }
        b.tvIndex.setText(data[position]);
        // Compared on every bind, so the previously marked cell loses its mark once the position
        // changes.
        b.tvIndex.setSelected(position == selectPosition);
        return convertView;
    }
}
