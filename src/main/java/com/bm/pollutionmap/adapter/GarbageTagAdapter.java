/*
 * Keeps its own list, which clearAndAddAll empties and refills from the caller's labels, so later
 * changes to the caller's list do not reach it. Subclasses reach the protected context and list
 * and may swap the row layout through itemLayout, as long as that layout holds a TextView with id
 * tv_tag.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.pollutionmap.bean.LabelBean;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Label tags of a FlowTagLayout (rubbish search keywords): one text tag per label.
 */
public class GarbageTagAdapter extends BaseAdapter {

    protected final Context context;
    protected final List<LabelBean> list = new ArrayList<>();

    public GarbageTagAdapter(Context context) {
        this.context = context;
    }

    public void clearAndAddAll(List<LabelBean> labels) {
        // A null argument just clears all tags.
        list.clear();
        if (labels != null) {
            list.addAll(labels);
        }
        notifyDataSetChanged();
    }

    protected int itemLayout() {
        return R.layout.ipe_garbage_tag_item_layout;
    }

    @Override
    public int getCount() {
        return list.size();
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
        if (convertView == null) {
            // itemLayout is consulted only when a row is inflated; recycled rows keep their
            // layout.
            convertView = LayoutInflater.from(context).inflate(itemLayout(), parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_tag)).setText(list.get(position).getName());
        return convertView;
    }
}
