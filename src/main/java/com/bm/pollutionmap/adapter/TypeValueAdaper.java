/*
 * Shows water type level names as a simple list in which one row, chosen by index, is drawn as
 * selected. getView reuses rows through a tag holder and marks the text view selected when its
 * position equals index. setSelected only stores the index, so the caller must refresh the list
 * for the change to show.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.pollutionmap.bean.WaterTypeBean;
import com.galbenia.activity.R;

import java.util.List;

public class TypeValueAdaper extends BaseAdapter {
    private final List<WaterTypeBean.WaterTypeLevel> list;
    private final Context context;
    /**
     * Starts at 0, so the first row is drawn selected until setSelected is called.
     */
    private int index = 0;

    public TypeValueAdaper(List<WaterTypeBean.WaterTypeLevel> lis, Context c) {
        this.list = lis;
        this.context = c;
    }

    @Override
    public int getCount() {
        // A null or empty list both give zero rows.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int p) {
        return list != null && list.size() > 0 ? list.get(p) : null;
    }

    @Override
    public long getItemId(int p) {
        return list != null && list.size() > 0 ? p : 0l;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_type,
                    parent, false);
            h = new ViewHolder();
            h.tv_type = convertView.findViewById(R.id.tv_type);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();

        }


        if (list != null && list.size() > 0) {

            WaterTypeBean.WaterTypeLevel t = list.get(position);
            // A null entry leaves whatever text a recycled row showed before.
            if (t != null) {
                h.tv_type.setText(t.getName());
            }
        }
        // Every row gets an explicit true or false, which clears the selected look from recycled
        // rows that held the old index.
        h.tv_type.setSelected(position == this.index ? true : false);

        return convertView;
    }

    public void setSelected(int i) {
        this.index = i;
    }

    class ViewHolder {
        TextView tv_type;
    }
}
