/*
 * Reuses GarbageTagAdapter with its own item layout and marks as selected the tag whose id,
 * written as text, equals the labelId given when it was built.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galbenia.activity.R;

/**
 * Label tags of a species record; the label whose id was passed in starts marked.
 */
public class LabelTagAdapter extends GarbageTagAdapter {

    private final String labelId;

    public LabelTagAdapter(Context context) {
        // With no id, no tag starts selected.
        this(context, null);
    }

    public LabelTagAdapter(Context context, String labelId) {
        super(context);
        this.labelId = labelId;
    }

    @Override
    protected int itemLayout() {
        return R.layout.ipe_tag_item_layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Set to true or false on every bind so a recycled tag view does not keep an earlier mark;
        // with labelId "7", only the label whose id is 7 is selected.
        view.setSelected(labelId != null && labelId.equals(String.valueOf(list.get(position).getId())));
        return view;
    }
}
