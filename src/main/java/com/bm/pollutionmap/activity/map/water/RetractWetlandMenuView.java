/*
 * Builds a vertical menu whose first child is a toggle button, with further items added through
 * addItem. It starts at the dp_45 size, and each toggle click animates its height between a
 * collapsed size that shows only the toggle and an expanded size that fits every child.
 * onFinishInflate must run before any click, because it sets toggleView and registers this view as
 * the toggle's listener. The toggle's selected state records whether the last click expanded the
 * menu.
 */
package com.bm.pollutionmap.activity.map.water;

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

import com.galbenia.activity.R;

public class RetractWetlandMenuView extends LinearLayout implements View.OnClickListener {

    /**
     * Target height in pixels for the next animation; onClick rebuilds it from the dp_5 dimension
     * on every click, so nothing carries over between clicks.
     */
    private float height;
    int itemWidth;
    int itemHeight;
    int itemWidth_40;
    private int itemheight;
    View toggleView;

    public RetractWetlandMenuView(Context context) {
        super(context);
        init();
    }

    public RetractWetlandMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RetractWetlandMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Item sizes are read once: addItem uses itemWidth and itemHeight as minimum sizes, and
     * onFinishInflate uses itemWidth_40 for a toggle it creates.
     */
    private void init() {
        setOrientation(VERTICAL);
        itemWidth = getResources().getDimensionPixelSize(R.dimen.dp_45);
        itemHeight = getResources().getDimensionPixelSize(R.dimen.dp_45);
        itemWidth_40 = getResources().getDimensionPixelSize(R.dimen.dp_40);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A toggle declared first in the XML is reused; otherwise one is created and inserted at
        // index 0, so the toggle is the first child in both cases.
        if (getChildAt(0) != null && getChildAt(0).getId() == R.id.ibtn_mode_toggle) {
            toggleView = findViewById(R.id.ibtn_mode_toggle);
        } else {
            ImageButton ibtn_mode_toggle = new ImageButton(getContext());
            ibtn_mode_toggle.setImageResource(R.drawable.icon_map_mode_toggle);
            ibtn_mode_toggle.setMinimumWidth(itemWidth_40);
            ibtn_mode_toggle.setMinimumHeight(itemWidth_40);
            ibtn_mode_toggle.setId(R.id.ibtn_mode_toggle);
            ibtn_mode_toggle.setBackground(null);
            LayoutParams layoutParams = new LayoutParams(itemWidth_40, itemWidth_40);
            layoutParams.gravity = Gravity.CENTER;
            addView(ibtn_mode_toggle, 0, layoutParams);
            toggleView = ibtn_mode_toggle;
        }
        toggleView.setOnClickListener(this);

        // Forces the dp_45 square whatever the XML asked for, so the menu starts collapsed; when
        // the view has no params yet, new ones are made with the same size.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        int width = getResources().getDimensionPixelSize(R.dimen.dp_45);
        int height = getResources().getDimensionPixelSize(R.dimen.dp_45);
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(width, height);
        }
        layoutParams.width = width;
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    /**
     * An empty or null label gives a bare ImageButton; otherwise a TextView shows the icon on its
     * left. Items go after the toggle, and the view is returned so the caller can adjust it
     * further.
     */
    public View addItem(String tv, int imgId, View.OnClickListener listener) {
        View itemView;
        if (TextUtils.isEmpty(tv)) {
            ImageButton ibtn = new ImageButton(getContext());
            ibtn.setImageResource(imgId);
            itemView = ibtn;
        } else {
            TextView textView = new TextView(getContext());
            textView.setCompoundDrawablesWithIntrinsicBounds(imgId, 0, 0, 0);
            textView.setText(tv);
            itemView = textView;
        }
        itemView.setMinimumWidth(itemWidth);
        itemView.setMinimumHeight(itemHeight);
        itemView.setOnClickListener(listener);
        addView(itemView);
        return itemView;
    }

    @Override
    public void onClick(View v) {
        height = getResources().getDimensionPixelSize(R.dimen.dp_5);
        itemHeight = getResources().getDimensionPixelSize(R.dimen.dp_45);
        height = getResources().getDimensionPixelSize(R.dimen.dp_5);//控件的高度
        // The menu counts as expanded when it is taller than dp_5 plus the toggle. Example: with
        // dp_5 at 10 px and an 80 px toggle, a 90 px menu is not above 90, so the click expands
        // it, while a 300 px menu collapses to 90 px.
        if (getHeight() > height + toggleView.getHeight()) {
            height += toggleView.getMeasuredHeight();
            toggleView.setSelected(false);
        } else {
            toggleView.setSelected(true);
            // Adds the measured height of every child, toggle included, to dp_5, so the result
            // depends on the last measure pass.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                height += child.getMeasuredHeight();
            }
        }
        // When the total stays under 30 px, a fixed dp size is used instead: 45 for five children
        // and 110 for four. Other child counts keep the small computed value.
        if (height < 30 && getChildCount() == 5) {
            height = 45*getResources().getDisplayMetrics().density;
        }else if (height < 30 && getChildCount() == 4){
            height = 110*getResources().getDisplayMetrics().density;
        }
        // Animates over 300 ms by rewriting the height in the layout params on each frame, and
        // each setLayoutParams call requests a new layout.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(getHeight(), (int) height);
        valueAnimator.addUpdateListener(animation -> {
            int animHeight = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = animHeight;
            setLayoutParams(params);
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    OnRetractListener listener;

    public void setOnRetractListener(OnRetractListener l) {
        listener = l;
    }

    public interface OnRetractListener {
        void onOpen();

        void onRectract();
    }

}
