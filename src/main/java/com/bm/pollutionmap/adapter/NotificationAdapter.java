/*
 * Binds each push-setting group to a row: the group title, collapsed when empty, above a nested
 * vertical list that shows the group's sub list through a NotificationItemAdapter.
 */
package com.bm.pollutionmap.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibelix.common.widget.itemdecoration.DividerItemDecoration;
import com.bm.pollutionmap.bean.PushBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class NotificationAdapter extends BaseQuickAdapter<PushBean.PushItem, BaseViewHolder> {

    public NotificationAdapter() {
        super(R.layout.ipe_notification_setting_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, PushBean.PushItem item) {
        // An empty or null title sets GONE so it takes no space; the text is still set below.
        if (TextUtils.isEmpty(item.getTitle())){
            holder.getView(R.id.tv_title).setVisibility(View.GONE);

        }else{
            holder.getView(R.id.tv_title).setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.tv_title,item.getTitle());

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        onAttachedToRecyclerView(recyclerView);
        // A new child adapter is set on every bind of this row; the divider decoration is added once.
        NotificationItemAdapter itemAdapter = new NotificationItemAdapter();
        // The layout manager is replaced on each bind too, so a recycled row carries nothing over
        // from its previous group.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(itemAdapter);

        // Decorations stay on a recycled row's RecyclerView, so without this check dividers would
        // stack on every rebind.
        if (recyclerView.getItemDecorationCount() == 0) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext());
            recyclerView.addItemDecoration(itemDecoration);
        }

        // The child adapter works on this group's SubListBean objects, so switch states saved
        // there stay with the group.
        itemAdapter.setNewInstance(item.getSubList());
    }
}
