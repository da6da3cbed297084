/*
 * Drives a grid of picked media with an optional add tile at the end. getItemCount adds one row
 * while the add tile is enabled and the list is below selectMax, and onBindViewHolder treats the
 * position equal to the list size as that tile. A photo's remove button deletes from the shared
 * list at the holder's current position and redraws everything. The setters only store values,
 * which take effect at the next count, create or bind.
 */
package com.galbenia.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked photos followed by an add tile while fewer than selectMax are picked. Item style
 * 1..3 picks the tile layout; each photo has a remove button unless turned off. The list given to
 * setList is kept (not copied), so removing a photo also removes it from the caller's list.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.Holder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private final Context context;
    private onAddPicClickListener addListener;
    /**
     * Starts empty and is never null, because setList replaces null with a new empty list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    /**
     * A value of 2 or 3 picks that style's layout in onCreateViewHolder; any other value uses the
     * style-1 layout.
     */
    private int itemStyle = 1;
    private boolean showAddItem = true;
    private boolean showSelectNum;
    private boolean showDelete = true;

    public GridImageAdapter(Context context) {
        this(context, null);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.context = context;
        this.addListener = listener;
    }

    public void setOnAddPicClickListener(onAddPicClickListener listener) {
        this.addListener = listener;
    }

    public void setOnAddPicClick(onAddPicClickListener listener) {
        setOnAddPicClickListener(listener);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setItemStyle(int itemStyle) {
        this.itemStyle = itemStyle;
    }

    public void setShowAddItem(boolean showAddItem) {
        this.showAddItem = showAddItem;
    }

    public void setShowSelectNum(boolean showSelectNum) {
        this.showSelectNum = showSelectNum;
    }

    public void isShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void setData(List<LocalMedia> list) {
        setList(list);
    }

    private boolean hasAddTile() {
        // With the default limit of 9, eight photos give nine rows including the add tile, while
        // nine photos give nine rows and no tile.
        return showAddItem && list.size() < selectMax;
    }

    @Override
    public int getItemCount() {
        return hasAddTile() ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every layout must contain image_view, ibtn_delete and cover_tag, because Holder and
        // onBindViewHolder use all three.
        int layout = itemStyle == 2 ? R.layout.ipe_item_filter_image2
                : itemStyle == 3 ? R.layout.ipe_item_filter_image3 : R.layout.ipe_item_filter_image;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // This branch is reached only when the add tile exists, because otherwise the rows end
        // before list.size(). When showSelectNum is on, the tile shows a counter such as "3/9".
        if (position == list.size()) {
            holder.delete.setVisibility(View.GONE);
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.image.setImageResource(R.drawable.icon_share_image_add);
            holder.tag.setVisibility(showSelectNum ? View.VISIBLE : View.GONE);
            holder.tag.setText(list.size() + "/" + selectMax);
            holder.image.setOnClickListener(v -> {
                if (addListener != null) addListener.onAddPicClick();
            });
            return;
        }
        holder.tag.setVisibility(View.GONE);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Clears any listener the add tile set on this recycled holder, so tapping a photo never
        // opens the picker.
        holder.image.setOnClickListener(null);
        ImageLoadManager.getInstance().displayImage(context, list.get(position).getAvailablePath(), holder.image);
        holder.delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, because earlier
            // removals shift rows. A value of -1 or a stale index past the end is ignored.
            int index = holder.getBindingAdapterPosition();
            if (index >= 0 && index < list.size()) {
                list.remove(index);
                // A full refresh is needed because one removal shifts every later row and may
                // bring back the add tile.
                notifyDataSetChanged();
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;
        final TextView tag;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image_view);
            delete = view.findViewById(R.id.ibtn_delete);
            tag = view.findViewById(R.id.cover_tag);
        }
    }
}
