/*
 * Binds a list of IM messages to rows inflated from item_jg_details, with each row handled by a
 * JG_details_holder. setData keeps the caller's list by reference, so callers change the list and
 * then notify; removeItem also only edits that list and does not notify. The optional item click
 * listener is handed to each holder as it is created.
 */
package com.bm.pollutionmap.Im;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.im.android.api.model.Message;

import com.galbenia.activity.R;

import java.util.List;

public class JG_details_Adapter extends RecyclerView.Adapter {

    private List<Message> mList;
    private Context MyContext;
    private OnItemClickListener mOnItemClickListener = null;

    public JG_details_Adapter(Context mContext) {
        this.MyContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(MyContext).inflate(R.layout.item_jg_details, viewGroup, false);
        return new JG_details_holder(view, MyContext, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        JG_details_holder holder = (JG_details_holder) viewHolder;
        if (mList != null || mList.size() > 0) {
            holder.setHolderData(mList.get(i), i);
            // Tags the row view with its position.
            viewHolder.itemView.setTag(i);
        }

    }

    @Override
    public int getItemCount() {
        // Reports no rows until setData has supplied a list.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    public void setData(List<Message> list) {
        this.mList = list;
    }

    //移除指定的item
    public void removeItem(int position) {
        mList.remove(position);
    }

    //将所有的条目点击，都定义成一个接口
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
