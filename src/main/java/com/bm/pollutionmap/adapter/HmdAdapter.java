/*
 * Shows users with an avatar, a name and a cancel button in a ListView. A tap on a cancel button
 * is passed as the row position to the Listener set through setRemoveClickListen. The caller
 * decides what to remove and can hand a new list back through setList.
 */
package com.bm.pollutionmap.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.http.ApiUserUtils;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;

import java.util.List;

public class HmdAdapter extends BaseAdapter {

    Context context;
    List<ApiUserUtils.HmdUser> list;
    private Listener listener;


    public HmdAdapter(Context context, List<ApiUserUtils.HmdUser> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list reference and redraws; getCount and getView then read the new list.
     */
    public void setList(List<ApiUserUtils.HmdUser> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @SuppressLint("UseValueOf")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // First use inflates the row and caches its child views in a ViewHolder kept in the row's
        // tag; later calls reuse them.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.hmd_layout, null);
            holder = new ViewHolder();

            holder.touxiang = (ImageView) convertView
                    .findViewById(R.id.hmd_user_image);
            holder.name = (TextView) convertView
                    .findViewById(R.id.hmd_user_name);
            holder.hmd_cancel = convertView.findViewById(R.id.id_hmd_cancel);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The position is stored on the button and read back at click time, so a recycled row
        // reports its current position; for example, a row reused for item 3 reports 3.
        holder.hmd_cancel.setTag(position);

        ApiUserUtils.HmdUser bean = list.get(position);
        if (bean != null) {
            if (bean.getImg() != null)
                ImageLoadManager.getInstance().displayHeadImage(context, bean.getImg(), holder.touxiang);

            holder.name.setText(bean.getName());
        }

        holder.hmd_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int position = Integer.parseInt(v.getTag().toString());
                // With no listener set, the tap does nothing.
                if (listener != null) {
                    listener.removeHmd(position);
                }
            }
        });

        return convertView;

    }

    public void setRemoveClickListen(Listener listener) {
        this.listener = listener;
    }


    public interface Listener {
        void removeHmd(int position);
    }

    class ViewHolder {
        ImageView touxiang;
        TextView name;
        TextView hmd_cancel;
    }
}
