package com.bm.pollutionmap.widget.linearlistview.listener;

import android.view.View;

import com.bm.pollutionmap.widget.linearlistview.LinearListView;

/**
 * Click callback for LinearListView items. It receives the adapter view together with its position
 * and row id.
 */
public interface OnItemClickListener {
    /**
     * Callback method to be invoked when an item in this LinearListView has
     * been clicked.
     *
     * @param parent The LinearListView where the click happened.
     * @param view The view within the LinearListView that was clicked (this
     *            will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id The row id of the item that was clicked.
     */
    void onItemClick(LinearListView parent, View view, int position, long id);
}
