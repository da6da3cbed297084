/*
 * A collapsible card for one blue-sky index item, with a title row showing a level and an arrow,
 * and a content area holding detail text and any extra child views. Tapping the arrow or the title
 * row toggles the card, and open() and close() animate the card height and the arrow rotation
 * together before notifying the OnOperateListener. Opening measures the content layout at the
 * card's current width to get the target height, while closing shrinks the card to the fixed dp_45
 * height. A single stored animator is cancelled before each new height animation, so the next
 * animation starts from whatever height the card has reached. The feedback button only forwards
 * the click to the listener.
 */
package com.bm.pollutionmap.activity.map.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.cardview.widget.CardView;

import com.bm.pollutionmap.util.Constant;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;

/**
 * 蓝天指数折叠的view
 */
public class BlueIndexItemDetailView extends CardView implements View.OnClickListener {
    private TextView itemName;
    private TextView itemLevel;
    private TextView levelLabel;
    private TextView itemDetail;
    private ImageView operateBtn;
    private LinearLayout contentLayout;
    /**
     * Holds the target state, not the visible one: it flips as soon as an animation starts, not
     * when it ends.
     */
    private boolean isOpened = false;

    /**
     * Kept so that a new open or close can cancel an unfinished height animation; the arrow
     * rotation uses its own local animators and is never cancelled.
     */
    private ValueAnimator animator;

    private OnOperateListener operateListener;

    public BlueIndexItemDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public BlueIndexItemDetailView(Context context) {
        this(context, null);
    }

    public BlueIndexItemDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Styles the card, then inflates the item layout into it; addItemView relies on the first
     * child of this card being a LinearLayout.
     */
    private void init(Context context) {
        setCardBackgroundColor(getResources().getColor(R.color.color_white));
        setCardElevation(Tools.dip2px(context, 2));
        setRadius(Tools.dip2px(context, 3));
        LayoutInflater.from(context).inflate(R.layout.item_blue_index_detail, this);
        itemName = (TextView) findViewById(R.id.item_title);
        itemLevel = (TextView) findViewById(R.id.item_level);
        levelLabel = (TextView) findViewById(R.id.item_level_label);
        itemDetail = (TextView) findViewById(R.id.item_detail);
        operateBtn = (ImageView) findViewById(R.id.item_arrow);
        operateBtn.setOnClickListener(this);

        findViewById(R.id.btn_feedback).setOnClickListener(this);
        findViewById(R.id.item_title_layout).setOnClickListener(this);

        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onClick(View v) {
        // The arrow and the title row share one toggle path; the feedback button never changes the
        // open state.
        switch (v.getId()) {
            case R.id.btn_feedback:
                if (operateListener != null) {
                    operateListener.onFeedbackClick(this);
                }
                break;
            case R.id.item_arrow:
            case R.id.item_title_layout:
                if (isOpened) {
                    close();
                } else {
                    open();
                }
                break;
            default:
                break;
        }
    }


    public void setItemNameColor(@ColorInt int color) {
        itemName.setTextColor(color);
    }

    public void setName(String name) {
        itemName.setText(name);
    }

    /**
     * The single code value selects both the level text colour and the left drawable of the label
     * through UIUtils.
     */
    public void setLevel(String level, int code) {
        itemLevel.setText(level);
        itemLevel.setTextColor(UIUtils.getBlueIndexLevelColor(code));
        levelLabel.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getBlueIndexLevelDrawable(code), 0, 0, 0);
    }

    /**
     * The String overload parses the text as HTML, while the CharSequence overload keeps the spans
     * it is given and makes links clickable; passing a String always picks this one.
     */
    public void setItemDetail(String detail) {
        itemDetail.setVisibility(View.VISIBLE);
        itemDetail.setText(Html.fromHtml(detail));
    }

    public void setItemDetail(CharSequence detail) {
        itemDetail.setVisibility(View.VISIBLE);
        itemDetail.setText(detail);
        itemDetail.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Inserts the view just before the last child of the inner LinearLayout. For example, with 3
     * children it goes in at index 2, so the former last child stays last; with no children it
     * goes in at index 0. The view's own layout params are copied when present, otherwise it gets
     * match-width and wrap-height, and fixed side and bottom margins are applied either way.
     */
    public void addItemView(View view) {
        LinearLayout parent = (LinearLayout) getChildAt(0);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        LinearLayout.LayoutParams llp;
        if (null != lp) {
            llp = new LinearLayout.LayoutParams(lp);
        } else {
            llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        int side = getResources().getDimensionPixelSize(com.lihang.R.dimen.dp_15);
        llp.setMargins(side, 0, side, getResources().getDimensionPixelSize(R.dimen.dp_13));
        int count = parent.getChildCount();
        parent.addView(view, count > 0 ? count - 1 : 0, llp);
    }

    public boolean isOpened() {
        return isOpened;
    }

    /**
     * The listener is called right away, while the height and arrow animations are still running.
     */
    public void open() {
        openContent();
        rotateArrowImage(180.0f);
        if (operateListener != null) {
            operateListener.onOpen(this);
        }
    }

    public void close() {
        closeContent();
        rotateArrowImage(0.0f);
        if (operateListener != null) {
            operateListener.onClose(this);
        }
    }

    /**
     * Skips only when the card is already open and already at the measured content height.
     * Otherwise it animates over 400 ms from the current height, so interrupting a close halfway
     * continues smoothly from that point.
     */
    public void openContent() {
        int height = getHeight();
        int newHeight = getContentHeight();
        if (isOpened && height == newHeight)
            return;
        isOpened = true;
        if (animator != null)
            animator.cancel();
        animator = ValueAnimator.ofInt(height, newHeight);
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = getLayoutParams();
                // Each frame writes the animated value into the card's layout params, which
                // requires the card to already have layout params from a parent.
                lp.height = (int) animation.getAnimatedValue();
                setLayoutParams(lp);
            }
        });
        animator.start();
    }

    public void closeContent() {
        int height = getHeight();
        // The collapsed height is a fixed dimension and does not depend on the title row's
        // content.
        int newHeight = getResources().getDimensionPixelSize(R.dimen.dp_45);
        if (!isOpened && height == newHeight)
            return;
        isOpened = false;
        if (animator != null)
            animator.cancel();
        animator = ValueAnimator.ofInt(height, newHeight);
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = getLayoutParams();
                lp.height = (int) animation.getAnimatedValue();
                setLayoutParams(lp);
            }
        });
        animator.start();
    }

    /**
     * Measures the content at exactly the card's current width and with an unspecified height, so
     * the SCREEN_HEIGHT value is only a hint and the result is the content's natural height. If
     * the card has not been laid out yet, the width passed in is 0.
     */
    private int getContentHeight() {
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(Constant.SCREEN_HEIGHT, MeasureSpec.UNSPECIFIED);
        contentLayout.measure(widthSpec, heightSpec);
        return contentLayout.getMeasuredHeight();
    }

    /**
     * Starts from the arrow's current rotation, so a toggle made mid-rotation turns back from
     * where the arrow is.
     */
    private void rotateArrowImage(float degrees) {
        ValueAnimator animator = ValueAnimator.ofFloat(operateBtn.getRotation(), degrees);
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                operateBtn.setRotation(value);
            }
        });
        animator.start();
    }

    public void setOnOperateListener(OnOperateListener listener) {
        operateListener = listener;
    }

    /**
     * onOpen and onClose are fired by open() and close() only; calling openContent or closeContent
     * directly fires neither.
     */
    public interface OnOperateListener {
        void onOpen(BlueIndexItemDetailView view);

        void onClose(BlueIndexItemDetailView view);

        void onFeedbackClick(BlueIndexItemDetailView view);
    }
}
