/*
 * Folding menu that works like a vertical accordion. When collapsed it shows only its first,
 * toggle child plus an extra sea_height space; when expanded it shows all children.
 * onFinishInflate picks or creates the toggle at index 0, wires its click to onClick and sizes the
 * view to an item_width square, and addItem appends further entries. Each toggle click decides the
 * direction from the current height and animates the layout height toward the target over 300 ms.
 */
package com.bm.pollutionmap.activity.map.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.pollutionmap.R;

/**
 * 收缩折叠menu
 */
public class RetractMenuView extends LinearLayout implements View.OnClickListener {
    int itemWidth;
    int itemHeight;
    int itemWidth_40;

    OnRetractListener listener;
    onMenuListener onMenuListener;
    OnRetractOpenAndCloseListener openAndCloseListener;
    View toggleView;

    private int itemheight;
    private float height;

    public RetractMenuView(Context context) {
        super(context);
        init();
    }

    public RetractMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RetractMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        itemWidth = getResources().getDimensionPixelSize(R.dimen.item_width);
        itemHeight = getResources().getDimensionPixelSize(R.dimen.item_width);
        itemWidth_40 = getResources().getDimensionPixelSize(R.dimen.item_width_40);
    }

    /**
     * An empty or null label gives an icon-only ImageButton; any other label gives a TextView with
     * the icon left of the text. Entries share one minimum size and are appended after the toggle.
     */
    public View addItem(String label, int resId, OnClickListener listener) {
        View view;
        if (TextUtils.isEmpty(label)) {
            ImageButton button = new ImageButton(getContext());
            button.setImageResource(resId);
            view = button;
        } else {
            TextView textView = new TextView(getContext());
            textView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
            textView.setText(label);
            view = textView;
        }
        view.setMinimumWidth(itemWidth);
        view.setMinimumHeight(itemHeight);
        view.setOnClickListener(listener);
        addView(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The target starts at sea_height rather than zero, so both the collapsed and the expanded
        // height include that space. The menu counts as open when it is taller than the toggle
        // plus that space. For example, with an 80 px toggle and 20 px sea_height, a 300 px menu
        // collapses to 100 px, while a 100 px menu expands to 20 px plus every child's measured
        // height.
        int seaHeight = getResources().getDimensionPixelSize(R.dimen.sea_height);
        itemHeight = getResources().getDimensionPixelSize(R.dimen.item_width);
        height = seaHeight;
        if (getHeight() > toggleView.getHeight() + seaHeight) {

            height += toggleView.getMeasuredHeight();
            toggleView.setSelected(false);
        } else {
            toggleView.setSelected(true);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                height += child.getMeasuredHeight();
            }
        }
        // Because the target already includes sea_height, this fallback applies only when that
        // value plus the measured heights is under 30 pixels. In that case five children give 45
        // dp and four give 110 dp, scaled by screen density.
        if (height < 30) {
            if (getChildCount() == 5) {
                height = 45 * getResources().getDisplayMetrics().density;
            } else if (getChildCount() == 4) {
                height = 110 * getResources().getDisplayMetrics().density;
            }
        }
        ValueAnimator animator = ValueAnimator.ofInt(getHeight(), (int) height);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each animation frame writes the value into the layout params and reapplies them,
                // so the parent lays the menu out at that height.
                int height = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = height;
                setLayoutParams(params);
            }
        });
        animator.setDuration(300);
        animator.start();
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // An inflated first child that is a TextView becomes the toggle as it is. For any other
        // first child, or none, a borderless ImageButton with id add is inserted before it at
        // index 0.
        if (getChildAt(0) == null || !(getChildAt(0) instanceof TextView)) {
            ImageButton button = new ImageButton(getContext());
            button.setImageResource(R.drawable.add_item);
            button.setMinimumWidth(itemWidth_40);
            button.setMinimumHeight(itemWidth_40);
            button.setId(R.id.add);
            button.setBackground(null);

            LinearLayout.LayoutParams layoutParams = new LayoutParams(itemWidth_40, itemWidth_40);
            layoutParams.gravity = Gravity.CENTER;
            addView(button, 0, layoutParams);

            toggleView = button;
        } else {
            toggleView = getChildAt(0);
        }
        toggleView.setOnClickListener(this);
        // The menu begins collapsed as an item_width square; params are created when the parent
        // has provided none.
        ViewGroup.LayoutParams params = getLayoutParams();
        int width = getResources().getDimensionPixelSize(R.dimen.item_width);
        int height = getResources().getDimensionPixelSize(R.dimen.item_width);
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }

    public void setOnRetractListener(OnRetractListener listener) {
    }

    public void setOpenAndCloseListener(OnRetractOpenAndCloseListener listener) {
    }

    public void setOnMenuListener(onMenuListener listener) {
    }


    public interface OnRetractListener {

    }

    /**
     * Callback pair with one method for opening and one for closing.
     */
    public interface OnRetractOpenAndCloseListener {
        void onOpen();

        void onClose();
    }

    /**
     * onClickMenu receives the clicked view together with an open flag.
     */
    public interface onMenuListener {
        void onClickMenu(View clickMenuView, boolean isOpen);
    }
}
