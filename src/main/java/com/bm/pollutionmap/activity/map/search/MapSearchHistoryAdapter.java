/*
 * List adapter for earlier search words. setList swaps in the list and redraws, and getView binds
 * each word into a recycled row that keeps its view binding in the tag. A delete tap only reports
 * the position; removing the word and calling setList again is left to the listener.
 */
package com.bm.pollutionmap.activity.map.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galbenia.activity.databinding.ItemMapSearchHistoryBinding;

import java.util.List;

/**
 * Earlier search words, in list order, each with a delete button that asks the listener to
 * remove it.
 */
public class MapSearchHistoryAdapter extends BaseAdapter {

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    private final Context context;
    private List<String> list;
    private OnDeleteListener onDeleteListener;

    public MapSearchHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference. Changes the caller makes to it show only after
     * notifyDataSetChanged or another setList.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    @Override
    public int getCount() {
        // A list that has not been set counts as empty.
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
        ItemMapSearchHistoryBinding b;
        // First use of a row: inflate it and store the binding in the tag so that later reuse
        // skips the lookup.
        if (convertView == null) {
            b = ItemMapSearchHistoryBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = b.getRoot();
            convertView.setTag(b);
        } else {
            // Recycled row: the tag holds the binding because only this method creates rows.
            b = (ItemMapSearchHistoryBinding) convertView.getTag();
        }
        b.historyItemName.setText(list.get(position));
        // Set again on each bind so that the captured position matches the word now shown in the
        // row.
        b.historyItemDelete.setOnClickListener(v -> {
            if (onDeleteListener != null) {
                onDeleteListener.onDelete(position);
            }
        });
        return convertView;
    }
}
