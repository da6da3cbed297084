/*
 * Shows one row of a blue index list: a RelativeLayout that inflates item_blue_index into itself
 * and keeps its start and center icons, name, level label and divider. Callers fill the row
 * through the setters. setDividerShowType stores a mode and asks for a new layout, and onMeasure
 * then resizes the divider after the normal pass so it spans the whole row, its top half or its
 * bottom half.
 */
package com.bm.pollutionmap.activity.map.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;

public class BlueIndexItemView extends RelativeLayout {

    /**
     * Divider modes 1, 2 and 3 are read by onMeasure; any other value, including the field's
     * default 0, leaves the divider as the normal measure pass sized it.
     */
    public static final int TYPE_SHOW_ALL = 1;
    public static final int TYPE_SHOW_TOP = TYPE_SHOW_ALL + 1;
    public static final int TYPE_SHOW_BOTTOM = TYPE_SHOW_TOP+1;

    private int dividerShowType;
    private ImageView startIcon;
    private ImageView centerIcon;
    private View divider;
    private TextView itemName;
    private TextView itemLevel;

    public BlueIndexItemView(Context context) {
        this(context, null);
    }

    public BlueIndexItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlueIndexItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this as root attaches the layout's views as children, so the findViewById
        // calls below search this row's own views.
        LayoutInflater.from(context).inflate(R.layout.item_blue_index, this);
        startIcon = findViewById(com.drake.net.R.id.start);
        centerIcon = findViewById(com.drake.net.R.id.center);

        divider = findViewById(R.id.divider_view);
        itemName = findViewById(R.id.item_title);
        itemLevel = findViewById(R.id.item_level);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setStartIconVisible(boolean visible) {
        startIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDividerShowType(int type) {
        this.dividerShowType = type;
        // requestLayout propagates up to this row, so the next measure pass runs onMeasure with
        // the new mode.
        divider.requestLayout();
    }

    public void setDividerColor(int dividerColor) {
        divider.setBackgroundColor(dividerColor);
    }

    public void setStartIcon(Drawable drawable) {
        startIcon.setImageDrawable(drawable);
    }

    public void setCenterIcon(Drawable drawable) {
        centerIcon.setImageDrawable(drawable);
    }

    public void setItemNameColor(int color) {
        itemName.setTextColor(color);
    }

    public void setName(String text) {
        itemName.setText(text);
    }

    public void setLevel(String text, int level) {
        itemLevel.setText(text);
        // The background color is looked up from the numeric level, separately from the displayed
        // text.
        itemLevel.setBackgroundColor(UIUtils.getBlueIndexLevelColor(level));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The cast requires the divider's parent in item_blue_index to be a FrameLayout, or it
        // throws. The params are changed in place, and the divider is measured again after super
        // has measured every child, so its height follows the row's final height.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) divider.getLayoutParams();
        switch (dividerShowType) {
            case TYPE_SHOW_ALL:
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // The spec carries the row's measured height exactly, since MATCH_PARENT is -1
                // rather than a real pixel height.
                int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
                int specWidth = MeasureSpec.makeMeasureSpec(divider.getMeasuredWidth(), MeasureSpec.getMode(widthMeasureSpec));
                divider.measure(specWidth, heightSpec);
                break;
            case TYPE_SHOW_TOP:
                // Half the row's measured height, e.g. a 120px row gives 60px; with only a
                // horizontal gravity the FrameLayout places it at the top, covering the upper
                // half.
                layoutParams.height = getMeasuredHeight() / 2;
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                heightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
                specWidth = MeasureSpec.makeMeasureSpec(divider.getMeasuredWidth(), MeasureSpec.getMode(widthMeasureSpec));
                divider.measure(specWidth, heightSpec);
                break;
            case TYPE_SHOW_BOTTOM:
                layoutParams.height = getMeasuredHeight() / 2;
                // Same half height, but BOTTOM gravity moves it to the lower half of its
                // FrameLayout.
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                heightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
                specWidth = MeasureSpec.makeMeasureSpec(divider.getMeasuredWidth(), MeasureSpec.getMode(widthMeasureSpec));
                divider.measure(specWidth, heightSpec);
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
