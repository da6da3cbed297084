/*
 * Lays out up to nine square image cells and hands each cell to one process-wide loader.
 * setAdapter rebuilds the child ImageViews from the adapter's list and picks the column count.
 * onMeasure then derives the cell size from the width, and onLayout places the cells row by row
 * using that size and column count. Grid state therefore flows from setAdapter to measure to
 * layout, and the grid shows nothing until setAdapter has run.
 */
package com.bm.pollutionmap.activity.map.rubbish.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Up to nine pictures in a grid: three to a row, two for four pictures, a single picture two
 * thirds wide. The pictures are loaded by the loader set for all grids.
 */
public class NineGridView extends ViewGroup {

    /**
     * Callback that fills one cell with the image at a url; it is set once for all grids through
     * setImageLoader.
     */
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);
    }

    private static final int MAX_COUNT = 9;
    /**
     * Static, so one loader serves every grid; grids filled while it is null get cells with no
     * image.
     */
    private static ImageLoader imageLoader;

    /**
     * Three dp in pixels, for example 9 at density 3. The same gap is used between cells across
     * and down.
     */
    private final int gap;
    /**
     * Set by setAdapter from the picture count and read by onMeasure and onLayout.
     */
    private int columns = 3;
    /**
     * Side of every square cell in pixels; onMeasure computes it and onLayout reuses it.
     */
    private int cellSize;
    /**
     * Remembered so that cells created by a later setAdapter take the same setting.
     */
    private boolean clickable = true;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    /** Whether the pictures take taps. */
    public void isOnClick(boolean clickable) {
        this.clickable = clickable;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(clickable);
        }
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        // Old cells are dropped first, so a null adapter or a null list leaves the grid empty and
        // zero pixels high.
        removeAllViews();
        List<ImageInfo> images = adapter == null ? null : adapter.getImageInfo();
        // A list longer than nine shows only its first nine pictures.
        int count = images == null ? 0 : Math.min(images.size(), MAX_COUNT);
        // Four pictures use two columns (a 2x2 block), one picture uses one column, and any other
        // count uses three. For example, 5 pictures give 3 columns and 2 rows.
        columns = count == 4 ? 2 : (count == 1 ? 1 : 3);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setClickable(clickable);
            addView(imageView);
            if (imageLoader != null) {
                imageLoader.onDisplayImage(getContext(), imageView, images.get(i).getThumbnailUrl());
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int available = width - getPaddingLeft() - getPaddingRight();
        // Cells are a third of the width minus two gaps, except for a single picture, which takes
        // two thirds. For example, 330 px wide with a 9 px gap gives (330-18)/3 = 104, and a
        // single picture gets 220. Four pictures keep the one-third size, so their 2x2 block
        // covers about two thirds of the width.
        cellSize = count == 1 ? available * 2 / 3 : (available - gap * 2) / 3;
        // Rows are rounded up: 5 cells in 3 columns give (5+2)/3 = 2.
        int rows = (count + columns - 1) / columns;
        // The height fits the rows exactly, whatever the height spec asks. For example, 2 rows of
        // 104 plus one 9 px gap is 217, plus the top and bottom padding.
        int height = count == 0 ? 0 : rows * cellSize + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Row-major placement: cell 4 of a 3-column grid sits at column 1, row 1, which is
            // cellSize + gap from the left and top padding.
            int left = getPaddingLeft() + (i % columns) * (cellSize + gap);
            int top = getPaddingTop() + (i / columns) * (cellSize + gap);
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
