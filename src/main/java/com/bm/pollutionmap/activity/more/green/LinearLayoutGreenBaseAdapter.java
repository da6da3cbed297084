/*
 * Base for adapters that feed BrandScoreBean rows into a LinearLayout inside a ScrollView.
 * Subclasses build each row in getView. A host registers a callback with
 * setNotifyDataSetChangedIF, and notifyDataSetChanged forwards to it.
 */
package com.bm.pollutionmap.activity.more.green;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bm.pollutionmap.bean.BrandScoreBean;

import java.util.List;

/**
 * Scrollview+LinearLayout的集合类适配器
 */
public abstract class LinearLayoutGreenBaseAdapter {

    private final Context context;
    private final List<BrandScoreBean> list;
    private MyLinearLayoutGreenForListView.MNotifyDataSetChangedIF changedIF;

    public LinearLayoutGreenBaseAdapter(Context context,List<BrandScoreBean> list) {
        this.context = context;
        this.list = list;
    }

    public LayoutInflater getLayoutInflater(){
        if (context != null)
            return LayoutInflater.from(context);
        else
            return null;
    }

    /**
     * A null list counts as empty, and getItem then returns null, so hosts see zero rows instead
     * of an exception.
     */
    public int getCount(){
        if (list != null){
            return list.size();
        }
        return 0;
    }

    public Object getItem(int position){
        if (list != null){
            return list.get(position);
        }
        return null;
    }

    public abstract View getView(int position);

    /**
     * Does nothing until a callback has been registered.
     */
    public void notifyDataSetChanged(){
        if (changedIF != null)
            changedIF.changed();
    }

    public void setNotifyDataSetChangedIF(MyLinearLayoutGreenForListView.MNotifyDataSetChangedIF changedIF){
        this.changedIF = changedIF;
    }
}
