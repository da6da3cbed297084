/*
 * Abstract adapter that feeds a list of city monitor points to MyLinearLayoutForListView.
 * Subclasses build one view per position. Count and item lookups tolerate a null list.
 * notifyDataSetChanged forwards to whatever callback was registered, such as the layout's public
 * changedIF, which rebuilds the children.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bm.pollutionmap.bean.CityMonitorPoint;

import java.util.List;

public abstract class LinearLayoutBaseAdapter {

    private final Context context;
    private final List<CityMonitorPoint> list;

    public LinearLayoutBaseAdapter(Context context, List<CityMonitorPoint> list) {
        this.context = context;
        this.list = list;

    }

    public LayoutInflater getLayoutInflater() {
        // Returns null when constructed without a context, so getView implementations must cope
        // with that.
        return context != null ? LayoutInflater.from(context) : null;
    }

    public abstract View getView(int position);

    public int getCount() {
        return list != null ? list.size() : 0;
    }

    public Object getItem(int position) {
        // An out-of-range position throws from List.get; only a null list gives null.
        return list != null ? list.get(position) : null;
    }

    private MyLinearLayoutForListView.MNotifyDataSetChangedIF changedIF;

    public void setNotifyDataSetChangedIF(MyLinearLayoutForListView.MNotifyDataSetChangedIF changedIF) {
        this.changedIF = changedIF;
    }

    /**
     * Does nothing until a callback has been set.
     */
    public void notifyDataSetChanged() {
        if (changedIF != null) {
            changedIF.changed();
        }
    }
}
