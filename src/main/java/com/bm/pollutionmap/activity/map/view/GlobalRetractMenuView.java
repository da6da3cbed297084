/*
 * Builds a vertical menu that collapses to its first child, a toggle, and expands to show every
 * item added below it. After inflation onFinishInflate picks or creates the toggle at index 0 and
 * sets the menu's size from the dp_45 dimension; addItem then appends image or labeled buttons.
 * Each toggle click compares the current height with the collapsed height to decide whether to
 * open or close, notifies the listeners with the new state and animates the layout height to the
 * computed target.
 */
package com.bm.pollutionmap.activity.map.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.bm.pollutionmap.util.DensityUtil;
import com.galbenia.activity.R;

/**
 * 全局可收缩的按钮（即合并为一个角标按钮）的菜单
 */
public class GlobalRetractMenuView extends LinearLayout implements View.OnClickListener {

    /**
     * Target height in pixels from the latest toggle click, used as the animation's end value.
     */
    private float height;

    public interface onMenuListener {
        /**
         * @param clickMenuView the clicked toggle view
         * @param isOpen        is open
         */
        void onClickMenu(View clickMenuView, boolean isOpen);
    }

    public interface OnRetractOpenAndCloseListener {
        void onClose();

        void onOpen();
    }

    public interface OnRetractListener {
        void onRectract();

        void onOpen();
    }

    OnRetractListener listener;

    OnRetractOpenAndCloseListener openAndCloseListener;

    onMenuListener onMenuListener;

    View toggleView;

    /**
     * itemWidth and itemHeight come from dp_45 and serve as minimum sizes; itemWidth_40 comes from
     * dp_40 and sizes the toggle and the params of each added item.
     */
    int itemWidth;
    int itemHeight;
    int itemWidth_40;

    public GlobalRetractMenuView(Context context) {
        super(context);
        init();
    }

    public GlobalRetractMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GlobalRetractMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        itemWidth = getResources().getDimensionPixelSize(R.dimen.dp_45);
        itemHeight = getResources().getDimensionPixelSize(R.dimen.dp_45);
        itemWidth_40 = getResources().getDimensionPixelSize(com.chad.library.R.dimen.dp_40);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A first child that is a TextView becomes the toggle; otherwise, also when there are no
        // children, an ImageButton is inserted at index 0, so the toggle is always the first child
        // and the one left visible when collapsed.
        if (getChildAt(0) == null || !(getChildAt(0) instanceof TextView)) {
            ImageButton button = new ImageButton(getContext());
            button.setImageResource(R.drawable.icon_map_mode_toggle);
            button.setMinimumWidth(itemWidth_40);
            button.setMinimumHeight(itemWidth_40);
            button.setId(R.id.ibtn_mode_toggle);
            button.setBackground(null);
            LayoutParams layoutParams =
                    new LayoutParams(itemWidth_40, itemWidth_40);
            layoutParams.gravity = Gravity.CENTER;
            addView(button, 0, layoutParams);
            toggleView = button;
        } else {
            toggleView = getChildAt(0);
        }
        toggleView.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dp_45);
        int dimensionPixelSize1 = getResources().getDimensionPixelSize(R.dimen.dp_45);
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(dimensionPixelSize, dimensionPixelSize1);
        }
        layoutParams.width = dimensionPixelSize;
        layoutParams.height = dimensionPixelSize1;
        setLayoutParams(layoutParams);
    }

    public View addItem(String text, int resId, OnClickListener listener) {
        View toAdd;
        // Empty or null text gives a bare ImageButton; otherwise a text view with the icon on its
        // left and text auto-sized from 8sp to 12sp in 1sp steps.
        if (TextUtils.isEmpty(text)) {
            ImageButton button = new ImageButton(getContext());
            toAdd = button;
            button.setImageResource(resId);
        } else {
            AppCompatTextView button = new AppCompatTextView(getContext());
            button.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
            button.setTextColor(getResources().getColorStateList(R.color.text_blue_gray));
            TextViewCompat.setAutoSizeTextTypeWithDefaults(button, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(button, 8, 12, 1, TypedValue.COMPLEX_UNIT_SP);

            LayoutParams layoutParams = new LayoutParams(itemWidth_40, itemWidth_40);
            layoutParams.gravity = Gravity.CENTER;

            button.setPadding(DensityUtil.dip2px(2), DensityUtil.dip2px(5), DensityUtil.dip2px(2),
                    DensityUtil.dip2px(5));

            button.setText(text);
            button.setLayoutParams(layoutParams);
            toAdd = button;
        }
        // Both kinds get the dp_45 minimums; the view is appended after the toggle and returned so
        // callers keep a handle on it.
        toAdd.setMinimumWidth(itemWidth);
        toAdd.setMinimumHeight(itemHeight);
        toAdd.setOnClickListener(listener);
        LayoutParams layoutParams = new LayoutParams(itemWidth_40, itemWidth_40);
        addView(toAdd, layoutParams);
        return toAdd;
    }

    @Override
    public void onClick(View v) {
        // f is dp_5 in pixels, added to both the open and the collapsed target.
        float f = getResources().getDimensionPixelSize(com.lihang.R.dimen.dp_5);
        itemHeight = getResources().getDimensionPixelSize(R.dimen.dp_45);
        height = f;
        // Open means taller than f plus the toggle. Closing targets exactly that sum, so the next
        // click fails this test and opens. Example: f=10, toggle 80px, three children of 80px: at
        // height 90 the test is false and the target is 10+240=250; at 250 it is true and the
        // target is 90 again.
        if (getHeight() > f + toggleView.getHeight()) {
            height += toggleView.getMeasuredHeight();
            toggleView.setSelected(false);
            if (openAndCloseListener != null) {
                openAndCloseListener.onClose();
            }
            if (onMenuListener != null) {
                onMenuListener.onClickMenu(v, false);
            }
        } else {
            toggleView.setSelected(true);
            int childCount = getChildCount();
            // The sum includes the toggle, since it is child 0.
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                height += childAt.getMeasuredHeight();
            }
            if (openAndCloseListener != null) {
                openAndCloseListener.onOpen();
            }
            if (onMenuListener != null) {
                onMenuListener.onClickMenu(v, true);
            }
        }
        // A target under 30px, e.g. when children read a measured height of 0, is replaced by a
        // fixed dp value scaled by density for exactly five or four children; other counts keep
        // the computed value.
        if (height < 30) {
            if (getChildCount() == 5) {
                height = 45 * getResources().getDisplayMetrics().density;
            } else if (getChildCount() == 4) {
                height = 110 * getResources().getDisplayMetrics().density;
            }
        }
        // Runs from the current height to the target over 300ms, writing each frame's value into
        // the layout params and reapplying them so the parent lays the menu out again.
        ValueAnimator animator = ValueAnimator.ofInt(getHeight(), (int) height);
        animator.addUpdateListener(animation -> {
            int val = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams1 = getLayoutParams();
            layoutParams1.height = val;
            setLayoutParams(layoutParams1);
        });
        animator.setDuration(300);
        animator.start();
    }

    public void setOnRetractListener(OnRetractListener listener) {
        this.listener = listener;
    }

    public void setOpenAndCloseListener(OnRetractOpenAndCloseListener listener) {
        this.openAndCloseListener = listener;
    }

    public void setOnMenuListener(onMenuListener onMenuListener) {
        this.onMenuListener = onMenuListener;
    }
}
