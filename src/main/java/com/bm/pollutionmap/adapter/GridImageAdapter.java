/*
 * Shows a RecyclerView grid of local picture paths followed by one add tile, so there is always
 * one more cell than there are paths. The caller owns the list: getList returns the stored object
 * itself, and setList stores the list it is given, using an empty one in place of null. Each cell
 * is chosen by its position. The last position shows the add drawable and calls the listener.
 * Every other position loads the file at that path and, when delete is on, has a button that
 * removes the path from the shared list.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.IpeItemFilterImageBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures (local paths) followed by an add tile; the add tile calls the
 * listener, and with delete shown each picture has a button that takes it out.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.Holder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private final Context context;
    private onAddPicClickListener addListener;
    /**
     * Starts empty so getItemCount and binding work before setList is ever called.
     */
    private List<String> list = new ArrayList<>();
    private boolean showDelete;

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

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        // Nothing is redrawn here; the grid shows the new list only after the caller calls
        // notifyDataSetChanged.
        this.list = list == null ? new ArrayList<>() : list;
    }

    /**
     * Read only while binding, so a change shows on cells bound after it.
     */
    public void isShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    @Override
    public int getItemCount() {
        // The extra cell is the add tile, so an empty list still gives one cell.
        return list.size() + 1;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(IpeItemFilterImageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        IpeItemFilterImageBinding b = holder.binding;
        b.coverTag.setVisibility(View.GONE);
        // A position equal to list.size() is the last cell: with 3 paths, positions 0-2 are
        // pictures and 3 is the add tile.
        if (position == list.size()) {
            b.ibtnDelete.setVisibility(View.GONE);
            b.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoadManager.getInstance().displayLocalImage(context, R.drawable.icon_share_image_add, b.imageView);
            b.imageView.setOnClickListener(v -> {
                // The listener is read at click time, so one set later with
                // setOnAddPicClickListener still takes effect.
                if (addListener != null) addListener.onAddPicClick();
            });
            return;
        }
        b.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoadManager.getInstance().displayLocalImage(context, new File(list.get(position)), b.imageView);
        // Holders are reused, so clearing the click listener stops an add tile's listener from
        // firing on a picture drawn in the same holder.
        b.imageView.setOnClickListener(null);
        b.ibtnDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        b.ibtnDelete.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, because removals
            // shift later cells; the range check ignores clicks from a holder that is no longer
            // placed (-1) or that points past the list.
            int index = holder.getAdapterPosition();
            if (index >= 0 && index < list.size()) {
                list.remove(index);
                // The whole grid is redrawn because every later picture and the add tile move back
                // one place.
                notifyDataSetChanged();
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final IpeItemFilterImageBinding binding;

        Holder(IpeItemFilterImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
