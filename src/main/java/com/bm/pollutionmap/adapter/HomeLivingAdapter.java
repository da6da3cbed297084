/*
 * Fills one grid cell per living index bean, plus a trailing add cell when showAdd is set.
 * getCount, getItem and getView all treat any position at or past the data size as the add cell,
 * which shows the add drawable with no name, text or mark. For data cells the flags decide the
 * extras: showDesc shows the text line, useForHome picks summary over desc, and showSelected marks
 * beans whose isFocus is true. Only setData redraws the grid; the flag setters take effect on the
 * next redraw.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bm.pollutionmap.bean.LivingBean;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.ItemHomeIndexBinding;

import java.util.List;

/**
 * Grid of living indices (icon, name, optional short text). With showAdd a last cell leads to
 * the index list; with showSelected followed indices are marked.
 */
public class HomeLivingAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Null until setData is called; dataCount treats it as empty.
     */
    private List<LivingBean> list;
    private boolean showDesc;
    private boolean showSelected;
    private boolean showAdd;
    private boolean useForHome;

    public HomeLivingAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<LivingBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setShowDesc(boolean showDesc) {
        this.showDesc = showDesc;
    }

    public void setShowSelected(boolean showSelected) {
        this.showSelected = showSelected;
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
    }

    /** On the home tab the short summary is shown in place of the description. */
    public void setUseForHome(boolean useForHome) {
        this.useForHome = useForHome;
    }

    private int dataCount() {
        // Shared by getCount, getItem and getView, so a null list means zero data cells and, with
        // showAdd, a grid holding only the add cell.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getCount() {
        // For example, 5 beans with showAdd give 6 cells: positions 0-4 are data and position 5 is
        // the add cell.
        return dataCount() + (showAdd ? 1 : 0);
    }

    /** The add cell has no item (null). */
    @Override
    public Object getItem(int position) {
        return position < dataCount() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHomeIndexBinding b;
        if (convertView == null) {
            b = ItemHomeIndexBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = b.getRoot();
            convertView.setTag(b);
        } else {
            b = (ItemHomeIndexBinding) convertView.getTag();
        }
        if (position >= dataCount()) {
            b.indexImage.setImageResource(R.drawable.add_item);
            // Name, text and mark are cleared because this cell may be recycled from a data cell.
            b.indexName.setText("");
            b.indexDesc.setVisibility(View.GONE);
            b.indexImageSelected.setVisibility(View.GONE);
            return convertView;
        }
        LivingBean bean = list.get(position);
        ImageLoadManager.getInstance().displayImage(context, bean.image, b.indexImage);
        b.indexName.setText(bean.name);
        b.indexDesc.setVisibility(showDesc ? View.VISIBLE : View.GONE);
        b.indexDesc.setText(useForHome ? bean.summary : bean.desc);
        b.indexImageSelected.setVisibility(showSelected && bean.isFocus ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
