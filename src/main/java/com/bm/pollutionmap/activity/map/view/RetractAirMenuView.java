/*
 * Vertical menu that collapses to its toggle button and expands to show every child, animating its
 * own layout height. After inflation, onFinishInflate makes sure a toggle with id add sits at
 * index 0, wires it to onClick and sizes the view to an item_width square. addItem then appends
 * image or labelled entries below the toggle. Each toggle click compares the current height with
 * the toggle's height to pick the direction, then animates toward the computed target over 300 ms.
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

public class RetractAirMenuView extends LinearLayout implements View.OnClickListener {
    int itemWidth;
    int itemHeight;
    OnRetractListener listener;
    View toggleView;
    private int itemheight;
    private float height;
    int itemWidth_40;

    public RetractAirMenuView(Context context) {
        super(context);
        init();
    }

    public RetractAirMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RetractAirMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor, so these dimensions are ready before onFinishInflate or
     * addItem read them; item height reuses the item_width dimension.
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        itemWidth = getResources().getDimensionPixelSize(R.dimen.item_width);
        itemHeight = getResources().getDimensionPixelSize(R.dimen.item_width);
        itemWidth_40 = getResources().getDimensionPixelSize(R.dimen.item_width_40);
    }

    /**
     * An empty or null label yields an icon-only ImageButton; any other label yields a TextView
     * with the icon drawn left of the text. Every entry gets the same minimum size and is appended
     * after the existing children, so it follows the toggle.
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
        itemHeight = getResources().getDimensionPixelSize(R.dimen.item_width);
        height = 0;
        // A menu taller than the toggle counts as open, so the target shrinks to the toggle alone;
        // otherwise the target grows to the sum of all children's measured heights, toggle
        // included. For example, a 300 px menu with an 80 px toggle collapses to 80 px.
        if (getHeight() > toggleView.getHeight()) {
            height += toggleView.getMeasuredHeight();
            toggleView.setSelected(false);
        } else {
            toggleView.setSelected(true);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                height += child.getMeasuredHeight();
            }
        }
        // When the computed target stays below 30 pixels, five children get a fixed 45 dp and four
        // children get 110 dp instead. With density 2 and four children the target becomes 220 px.
        // Any other child count keeps the small value.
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
                // Each frame writes the animated value into the layout params and reapplies them,
                // which lays the menu out again at that height.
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
        // An inflated first child whose id is add is reused as the toggle. Otherwise a borderless
        // item_width_40 square button is inserted at index 0, so the toggle is always first.
        if (getChildAt(0) == null || getChildAt(0).getId() != R.id.add) {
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
            toggleView = findViewById(R.id.add);
        }
        toggleView.setOnClickListener(this);
        // The menu starts collapsed as an item_width square, with params created here when the
        // parent has not set any yet.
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

    public interface OnRetractListener {

    }
}
