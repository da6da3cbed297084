/*
 * Feeds a RecyclerView grid of picked images, each a LocalMedia, followed by an add tile while
 * fewer than selectMax images are held. getItemCount and getItemViewType both work from
 * list.size(): the position equal to the size is the add tile, whose clicks go to
 * OnAddPicClickListener, and every lower position binds an image loaded through Glide with a
 * delete button. The list object is shared with callers through getList and setList, and deletions
 * change it in place.
 */
package com.galbenia.activity.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galbenia.activity.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FeekbackAdapter extends RecyclerView.Adapter<FeekbackAdapter.ViewHolder> {
    private final Context context;
    /**
     * setList stores the caller's list by reference and calls no notify method, so the grid only
     * reflects the new list after its next rebind.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private final LayoutInflater mInflater;
    /**
     * Cap on images before the add tile disappears; with the default 3, sizes 0 to 2 give size+1
     * items and size 3 gives 3.
     */
    private int selectMax = 3;
    private final OnAddPicClickListener onAddPicClickListener;
    /**
     * View types from getItemViewType: TYPE_CAMERA marks the add tile, TYPE_PICTURE an image cell;
     * both use the same layout.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    public FeekbackAdapter(Context context, OnAddPicClickListener onAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.onAddPicClickListener = onAddPicClickListener;
    }

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public List<LocalMedia> getList() {
        return list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 3: two images give a count of 3, the third slot being the add
        // tile; three images give 3 with no add tile; a list longer than the cap shows all its
        // items.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // One layout serves both view types, and onBindViewHolder toggles which parts are visible,
        // so the view type argument is not used here.
        View view = mInflater.inflate(R.layout.ipe_feedback_item_image_layout,
                viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * 是否最后一个item
     *
     * @param position
     * @return
     */
    private boolean isShowAddItem(int position) {
        // The add tile sits at index list.size(), one past the last image, a slot that exists only
        // when getItemCount added the extra item.
        int size = list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        int type = getItemViewType(i);
        if (type == TYPE_CAMERA) {
            viewHolder.mImg.setVisibility(View.INVISIBLE);
            viewHolder.lltSelect.setVisibility(View.VISIBLE);
            // The add tile picks nothing itself; choosing images is left to the listener given to
            // the constructor, which must be non-null.
            viewHolder.lltSelect.setOnClickListener(v -> onAddPicClickListener.onAddPicClick());
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mImg.setVisibility(View.VISIBLE);
            viewHolder.lltSelect.setVisibility(View.GONE);
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(view -> {
                // The position is read at click time rather than taken from i, because earlier
                // deletions shift items after this holder was bound; NO_POSITION means the holder
                // is being removed, and the click is ignored.
                int index = viewHolder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Rebinding the shifted cells refreshes their captured positions and image
                    // paths; once the list drops below selectMax, the add tile's slot is counted
                    // again.
                    notifyItemRangeChanged(index, list.size());
                }
            });
            // Indexing by i holds here because every position below list.size() is an image.
            String path = list.get(i).getPath();
            RoundedCorners roundedCorners = new RoundedCorners(DensityUtil.dip2px(5.0f));
            // Decodes at most 300 by 300 pixels and rounds corners with a 5 dp radius converted to
            // pixels by DensityUtil.
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
            // PictureMimeType.isContent decides whether the path reaches Glide as a parsed Uri or
            // as a plain string; the later transform call applies CenterCrop before the rounded
            // corners, so rounding follows the cropped frame.
            Glide.with(context)
                    .load(PictureMimeType.isContent(path) ? (Object) Uri.parse(path) : (Object) path)
                    .placeholder(R.drawable.default_error)
                    .error(R.drawable.default_error)
                    .apply(options)
                    .transform(new CenterCrop(), roundedCorners)
                    .into(viewHolder.mImg);

            //itemView 的点击事件
            if (mItemClickListener != null) {
                // The item listener is attached only when one was registered before this bind, so
                // a listener set later reaches only cells bound afterwards.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }

                });
            }

        }
    }


    /**
     * Holds the three views toggled in onBindViewHolder: the picture, the add-tile container
     * lltSelect and the delete image ll_del.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout lltSelect;
        ImageView ll_del;

        ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.image_view);
            ll_del = (ImageView) view.findViewById(R.id.ibtn_delete);
            lltSelect = (LinearLayout) view.findViewById(R.id.llt_select_img);
        }
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private OnItemClickListener mItemClickListener;

    /**
     * Package-private, so only classes in this package can register item clicks.
     */
    void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
