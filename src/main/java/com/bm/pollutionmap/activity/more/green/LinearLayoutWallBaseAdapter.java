/*
 * Base for adapters that feed BrandCommentBean rows into a LinearLayout inside a ScrollView.
 * Subclasses build each row in getView, and notifyDataSetChanged forwards to the callback
 * registered with setNotifyDataSetChangedIF.
 */
package com.bm.pollutionmap.activity.more.green;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bm.pollutionmap.bean.BrandCommentBean;

import java.util.List;

/**
 * Scrollview+LinearLayout的集合类适配器
 */
public abstract class LinearLayoutWallBaseAdapter {

    private final Context context;
    private final List<BrandCommentBean> list;
    /**
     * The callback type is the one declared in MyLinearLayoutDynamicForListView, the same type
     * LinearLayoutDynamicBaseAdapter uses.
     */
    private MyLinearLayoutDynamicForListView.MNotifyDataSetChangedIF changedIF;

    public LinearLayoutWallBaseAdapter(Context context,List<BrandCommentBean> list) {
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
     * A null list counts as empty, and getItem then returns null. notifyDataSetChanged does
     * nothing until a callback is set.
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

    public void notifyDataSetChanged(){
        if (changedIF != null)
            changedIF.changed();
    }

    public void setNotifyDataSetChangedIF(MyLinearLayoutDynamicForListView.MNotifyDataSetChangedIF changedIF){
        this.changedIF = changedIF;
    }
}
