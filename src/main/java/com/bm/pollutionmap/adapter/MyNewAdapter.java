/*
 * Shows messages in a ListView with a type label, time, text, unread marker and a checkbox for a
 * selection mode. setStatus switches that mode, which only shows or hides the checkboxes. Which
 * rows are checked lives in the isSelected map keyed by position; getView reads it, and callers
 * reach it through getIsSelected and setIsSelected. setLists swaps the data and marks every
 * position of the new list unchecked.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.bean.MessageBean;
import com.galbenia.activity.R;

import java.util.HashMap;
import java.util.List;

public class MyNewAdapter extends BaseAdapter {

    /**
     * True while the selection mode is on; getView shows a checkbox on each row only then.
     */
    private boolean isSetting;
    private final Context context;
    private List<MessageBean> lists;
    private LayoutInflater inflater = null;

    /**
     * Keys are row positions, not messages, so the map has to be reset whenever the list content
     * or order changes, as setLists does.
     */
    private HashMap<Integer, Boolean> isSelected;


    public MyNewAdapter(Context context, List<MessageBean> l) {
        this.context = context;
        lists = l;
        inflater = LayoutInflater.from(context);
        isSelected = new HashMap<Integer, Boolean>();
    }

    /**
     * Marks each position of the current list unchecked. Entries for positions past the end of the
     * new list, left from an earlier longer list, stay in the map.
     */
    private void initDate() {
        for (int i = 0; i < lists.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    public void setStatus(boolean isStart) {
        isSetting = isStart;
        notifyDataSetChanged();
    }

    public void setLists(List<MessageBean> lists) {
        this.lists = lists;
        initDate();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return lists != null ? lists.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row caches its child views in a ViewHolder stored as the row's tag; recycled rows
        // reuse that holder.
        if (convertView == null) {
            convertView = View.inflate(context,
                    R.layout.item_mynews, null);
            holder = new ViewHolder();
            holder.typeImage = convertView.findViewById(R.id.image_type);
            holder.tv_new_type_name = convertView
                    .findViewById(R.id.tv_new_type_name);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_content = convertView.findViewById(com.mibelix.common.R.id.tv_content);
            holder.readTag = convertView.findViewById(R.id.image_unread);
            holder.cb = convertView.findViewById(R.id.ck_gou);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MessageBean bean = lists.get(position);
        // Type 1 shows the personal label, and any type other than 1 or 2 shows the system label.
        switch (bean.getMessageType()) {
            case 1:
                holder.tv_new_type_name.setText(R.string.message_type_mine);
                break;
            // Type 2 shows the official label.
            case 2:
                holder.tv_new_type_name.setText(R.string.message_type_guanfang);
                bean.getMsgOprate();
                break;
            default:
                holder.tv_new_type_name.setText(R.string.message_type_system);
                break;
        }

        holder.tv_time.setText(bean.getTime());
        holder.tv_content.setText(bean.getMessage());

        // Read messages hide the unread marker with GONE, so it takes no space.
        if (bean.isRead()) {
            holder.readTag.setVisibility(View.GONE);
        } else {
            holder.readTag.setVisibility(View.VISIBLE);
        }


        if (isSetting) {
            holder.cb.setVisibility(View.VISIBLE);
        } else {
            holder.cb.setVisibility(View.GONE);
        }

        // Positions without a selection entry count as unchecked
        Boolean checked = getIsSelected().get(position);
        holder.cb.setChecked(checked != null && checked);
        return convertView;
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.isSelected = isSelected;
    }

    public class ViewHolder {
        ImageView typeImage;
        public CheckBox cb;
        TextView tv_new_type_name;
        TextView tv_time;
        TextView tv_content;
        ImageView readTag;
    }

}
