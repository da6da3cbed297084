/*
 * Shows a horizontal, reorderable strip of thumbnails that stays in step with a ViewPager, with
 * one extra "add" cell always last. setViewPager must run first, because item count, thumbnail
 * paths and tap targets all come from the pager and its adapter. The class registers itself as the
 * pager's page listener, keeps the highlighted index in selected, and forwards every page event to
 * the listener set by setOnPageChangeListener. ThumbAdapter builds and binds the cells.
 * DragCallback lets the thumbnails be dragged and tells IActionListener about each move so the
 * caller can reorder its own data to match.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.view.weather.DragViewPagerIndicatorAdapter;
import com.bumptech.glide.Glide;

/**
 * A row of thumbnails of a picture pager with an add button at its end. Tapping a thumbnail shows its page,
 * dragging one reorders the pictures and, with setShowDelete(true), each thumbnail has a delete mark. Page changes
 * of the pager are passed on to setOnPageChangeListener's listener.
 */
public class DragViewPagerIndicator extends RecyclerView implements ViewPager.OnPageChangeListener {

    /**
     * View types: pager pages come first and the add cell takes the single position after them.
     */
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    /**
     * Thumbnail side in pixels, 56 dp. Margins, border width and delete-mark size are all derived
     * from it, so changing it rescales the whole cell.
     */
    private final int thumbSize;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private IActionListener actionListener;
    private boolean showDelete;
    /**
     * Index of the thumbnail drawn with a border; it follows page selection and is updated during
     * drags.
     */
    private int selected;

    public DragViewPagerIndicator(Context context) {
        this(context, null);
    }

    public DragViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbSize = (int) (56 * getResources().getDisplayMetrics().density);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter reads pageCount() lazily, so it shows nothing until setViewPager supplies a
        // pager.
        setAdapter(new ThumbAdapter());
        // Dragging is driven by DragCallback; swiping is disabled there.
        new ItemTouchHelper(new DragCallback()).attachToRecyclerView(this);
    }

    /**
     * Registers this view as the pager's page listener and starts the highlight on the pager's
     * current page before rebinding.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        selected = viewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setOnActionListener(IActionListener listener) {
        actionListener = listener;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public void notifyDataSetChanged() {
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Returns 0 when there is no pager or no adapter yet, so the strip then shows nothing, not
     * even the add cell.
     */
    private int pageCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Records the new highlight, rebinds so the border moves, and scrolls the strip so the
        // selected thumbnail is visible before telling the outside listener.
        selected = position;
        notifyDataSetChanged();
        scrollToPosition(position);
        if (pageChangeListener != null) pageChangeListener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) pageChangeListener.onPageScrollStateChanged(state);
    }

    private class ThumbAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // With 3 pages, positions 0 to 2 are images and position 3 is the add cell.
            return position < pageCount() ? TYPE_IMAGE : TYPE_ADD;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            FrameLayout cell = new FrameLayout(context);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(thumbSize, thumbSize);
            // A side margin of thumbSize / 14 is 4 dp, so neighbouring cells sit 8 dp apart.
            lp.setMargins(thumbSize / 14, 0, thumbSize / 14, 0);
            cell.setLayoutParams(lp);
            if (viewType == TYPE_ADD) {
                TextView add = new TextView(context);
                add.setText("+");
                add.setTextSize(24);
                add.setGravity(Gravity.CENTER);
                add.setBackgroundColor(0x33FFFFFF);
                // The add cell is a "+" on a translucent white square.
                cell.addView(add, new FrameLayout.LayoutParams(thumbSize, thumbSize));
            } else {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(thumbSize, thumbSize));
                TextView delete = new TextView(context);
                delete.setText("×");
                delete.setTextColor(Color.WHITE);
                delete.setGravity(Gravity.CENTER);
                delete.setBackgroundColor(0x99000000);
                // The delete mark is a third of the cell, pinned to the top-right corner over the
                // picture. It is child 1, after the image at child 0, which is the order
                // onBindViewHolder relies on.
                cell.addView(delete, new FrameLayout.LayoutParams(thumbSize / 3, thumbSize / 3, Gravity.END | Gravity.TOP));
            }
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            if (getItemViewType(position) == TYPE_ADD) {
                cell.setOnClickListener(v -> {
                    if (actionListener != null) actionListener.onAddClick(v);
                });
                return;
            }
            ImageView image = (ImageView) cell.getChildAt(0);
            View delete = cell.getChildAt(1);
            // Requires the pager's adapter to be a DragViewPagerIndicatorAdapter, since the
            // thumbnail path is taken from its getIconPath.
            Glide.with(image).load(((DragViewPagerIndicatorAdapter) viewPager.getAdapter()).getIconPath(position)).into(image);
            GradientDrawable border = new GradientDrawable();
            // Only the selected cell gets a visible white border, thumbSize / 28 (2 dp) wide; the
            // others get a zero-width stroke.
            border.setStroke(position == selected ? thumbSize / 28 : 0, Color.WHITE);
            cell.setForeground(border);
            delete.setVisibility(showDelete ? VISIBLE : GONE);
            delete.setOnClickListener(v -> {
                // The position is read when the click happens, not when the cell is bound, so it
                // stays right after drags have moved the cell.
                if (actionListener != null) actionListener.onDelete(holder.getAdapterPosition());
            });
            cell.setOnClickListener(v -> viewPager.setCurrentItem(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            // Adds one for the trailing add cell, but only once a pager has been set.
            return viewPager == null ? 0 : pageCount() + 1;
        }
    }

    private class DragCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder holder) {
            boolean image = holder.getItemViewType() == TYPE_IMAGE;
            // Only image cells can be dragged, and only sideways. Swipe flags are 0, so onSwiped
            // is never reached.
            return makeMovementFlags(image ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
            // Refuses drops onto the add cell, so the add cell always stays last.
            if (to.getItemViewType() != TYPE_IMAGE) return false;
            int src = from.getAdapterPosition(), target = to.getAdapterPosition();
            // The listener must reorder the underlying pages itself; this view only moves the cell
            // on screen.
            if (actionListener != null) actionListener.onItemMove(src, target);
            // Keeps the highlight on the same picture across a one-step swap. For example, with
            // selected at 2, moving 2 to 3 makes it 3, and moving 3 to 2 also makes it 3.
            if (selected == src) selected = target;
            else if (selected == target) selected = src;
            getAdapter().notifyItemMoved(src, target);
            return true;
        }

        @Override
        public void onSwiped(@NonNull ViewHolder holder, int direction) {
        }

        @Override
        public void onSelectedChanged(ViewHolder holder, int actionState) {
            super.onSelectedChanged(holder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && actionListener != null) actionListener.onDragStart();
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull ViewHolder holder) {
            super.clearView(recyclerView, holder);
            // Rebinds everything once the drag ends so borders and thumbnails match the final
            // order.
            notifyDataSetChanged();
            if (actionListener != null) actionListener.onDragEnd();
        }
    }

    public interface IActionListener {
        void onItemMove(int src, int target);

        void onDelete(int position);

        void onAddClick(View view);

        void onDragStart();

        void onDragEnd();
    }
}
