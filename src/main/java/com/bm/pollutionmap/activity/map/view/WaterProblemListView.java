/*
 * Collapsible card for one water pollution problem. It inflates item_problem_list into itself,
 * exposes setters that fill its text, colour and icon fields, and animates its own height between
 * a collapsed size and the measured height of its content block. Clicks on the arrow or its
 * background run open or close, which animate the height, rotate the arrow and then notify the
 * OnOperateListener; the more button only forwards to onButtonClick. isOpened starts true, and
 * both directions share one animator field, so a new toggle cancels any height animation still
 * running.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.pollutionmap.R;
import com.bm.pollutionmap.util.Constant;
import com.bm.pollutionmap.util.UIUtils;

/**
 * 水污染事件列表展示
 */
public class WaterProblemListView extends FrameLayout implements View.OnClickListener {
    private TextView itemName;

    private TextView itemLevel;

    private TextView levelLabel;

    private TextView itemDetail;

    private TextView time;
    private TextView concrete;
    private TextView isComplete;
    private TextView measures;
    private TextView process;

    private ImageView operateBtn;

    private RelativeLayout contentLayout;

    private boolean isOpened = true;

    private OnOperateListener operateListener;

    private ValueAnimator animator;

    private ImageView     history_problem_img;


    public WaterProblemListView(Context context) {
        this(context, null);
    }

    public WaterProblemListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterProblemListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All child lookups run right after the layout is inflated into this frame, so every setter
     * below relies on these ids existing in item_problem_list.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_problem_list, this);
        this.itemName = findViewById(R.id.item_name);
        this.itemLevel = findViewById(R.id.item_level);
        this.levelLabel = findViewById(R.id.item_level_label);
        this.itemDetail = findViewById(R.id.item_detail);
        this.operateBtn = findViewById(R.id.img);
        this.contentLayout = findViewById(R.id.layout_content);
        this.time = findViewById(R.id.problem_time);
        this.concrete = findViewById(R.id.problem_concrete);
        this.isComplete = findViewById(R.id.problem_isComplete);
        this.measures = findViewById(R.id.problem_measures);
        this.process = findViewById(R.id.problem_process);
        this.history_problem_img = findViewById(R.id.history_problem_img);

        operateBtn.setOnClickListener(this);
        findViewById(R.id.img_bg).setOnClickListener(this);
        findViewById(R.id.btn_more).setOnClickListener(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Extra rows go into the LinearLayout that is this frame's first child. The row's own params
     * are copied when present; otherwise it spans the width and wraps its height. Side margins use
     * margin_secondary and the bottom margin uses margin.
     */
    public void addItemView(View view) {
        LinearLayout layout = (LinearLayout) getChildAt(0);
        // 取子View的条目属性
        LinearLayout.LayoutParams params;
        ViewGroup.LayoutParams src = view.getLayoutParams();
        if (src != null) {
            params = new LinearLayout.LayoutParams(src);
        } else {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int margin_secondary = getResources().getDimensionPixelSize(R.dimen.margin_secondary);
        int margin_line = getResources().getDimensionPixelSize(R.dimen.margin);
        params.setMargins(margin_secondary, 0, margin_secondary, margin_line);
        // Inserting at childCount - 1 keeps the current last child at the end. With 3 children the
        // new view lands at index 2, and an empty layout takes it at index 0.
        int index = 0;
        int childCount = layout.getChildCount();
        if (childCount > 0) {
            index = childCount - 1;
        }

        // add child
        layout.addView(view, index, params);
    }


    public void setName(String txt) {
        itemName.setText(txt);
    }

    public void setTime(String txt) {
        time.setText(txt);
    }

    /**
     * concrete, measures and process are parsed as HTML before display, so tags in the text render
     * as styling instead of appearing literally.
     */
    public void setConcrete(String txt) {
        concrete.setText(Html.fromHtml(txt));
    }

    public void setIsComplete(String txt) {
        isComplete.setText(txt);
    }

    public void setMeasures(String txt) {
        measures.setText(Html.fromHtml(txt));
    }

    public void setProcess(String txt) {
        process.setText(Html.fromHtml(txt));
    }

    public void setIsCompleteGreenColor() {
        isComplete.setTextColor(getResources().getColor(R.color.complete_green));
    }

    public void setIsCompleteRedColor() {
        isComplete.setTextColor(getResources().getColor(R.color.red));
    }

    public void setItemDetail(String txt) {
        itemDetail.setVisibility(View.VISIBLE);
        itemDetail.setText(Html.fromHtml(txt));

    }

    /**
     * Unlike the String overload, this shows the text as given, and LinkMovementMethod makes any
     * clickable spans in it respond to touch.
     */
    public void setItemDetail(CharSequence chars) {
        itemDetail.setVisibility(View.VISIBLE);
        itemDetail.setText(chars);
        itemDetail.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setHistory_problem_img(int resId) {
        history_problem_img.setImageResource(resId);
    }

    public void setItemNameColor(int color) {
        itemName.setTextColor(color);
    }

    /**
     * The same code picks both the level's text colour and the icon drawn left of its label,
     * through UIUtils.
     */
    public void setLevel(String level, int levelCodeOfSewageSource) {
        itemLevel.setText(level);
        itemLevel.setTextColor(UIUtils.getLevelColor(levelCodeOfSewageSource));
        levelLabel.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getLevelIcon(levelCodeOfSewageSource), 0, 0, 0);
    }

    /**
     * Static accessor that the rotation animation uses to reach the arrow image.
     */
    public static ImageView getOperateBtn(WaterProblemListView problemListView) {
        return problemListView.operateBtn;
    }

    public boolean isOpened() {
        return isOpened;
    }

    /**
     * Measures the content block at exactly the current width and at most Constant.MAX_HEIGHT, and
     * returns that height as the open target. Because it uses getWidth, the result is meaningful
     * only after layout.
     */
    private int getContentHeight() {
        int widthSpac = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        int heightSpac = MeasureSpec.makeMeasureSpec(Constant.MAX_HEIGHT, MeasureSpec.AT_MOST);
        contentLayout.measure(widthSpac, heightSpac);
        int measuredHeight = contentLayout.getMeasuredHeight();
        return measuredHeight;
    }

    @Override
    public void onClick(View v) {
        // The arrow, its background and one further id all toggle the card according to isOpened;
        // btn_more is the only click passed straight to the listener.
        switch (v.getId()) {
            case R.id.img_bg:
            case R.id.img:
            case 2131297715:
                if (isOpened) {
                    close();
                } else {
                    open();
                }
                break;
            case R.id.btn_more:
                if (operateListener != null) {
                    operateListener.onButtonClick(this);
                }
                break;
        }
    }

    public void setOnOperateListener(OnOperateListener listener) {
        operateListener = listener;
    }


    /**
     * Shrinks the card to view_normal_height. It returns early only when the card is already
     * marked closed and already at that height, so a repeated close during an animation restarts
     * from the current height. The flag is set before animating, so isOpened reports the target
     * state at once.
     */
    public void closeContent() {
        int currHeight = getHeight();
        int closeHeight = getResources().getDimensionPixelSize(R.dimen.view_normal_height);

        if (!isOpened && currHeight == closeHeight) {
            return;
        }
        isOpened = false;
        // Cancelling first stops a still-running open animation from writing heights in the same
        // frames as this one.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(currHeight, closeHeight);
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = h;
                setLayoutParams(params);
            }
        });
        animator.start();
    }

    /**
     * The height animation and arrow rotation start before the listener hears onOpen, so the
     * callback already sees isOpened as true.
     */
    public void open() {
        openContent();
        rotateArrowImage(180);
        if (operateListener != null) {
            operateListener.onOpen(this);
        }
    }

    public void close() {
        closeContent();
        rotateArrowImage(0);
        if (operateListener != null) {
            operateListener.onClose(this);
        }
    }

    /**
     * Rotation starts from the arrow's current angle, so reversing mid-turn continues smoothly;
     * open passes 180 and close passes 0. It uses its own local animator, separate from the height
     * animator.
     */
    public void rotateArrowImage(float rotate) {
        ValueAnimator _animator = ValueAnimator.ofFloat(operateBtn.getRotation(), rotate);
        _animator.setDuration(400);
        _animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float ro = (float) animation.getAnimatedValue();
                getOperateBtn(WaterProblemListView.this).setRotation(ro);
            }
        });
        _animator.start();
    }

    /**
     * Works like closeContent but targets the measured content height. For example, a 120 px
     * collapsed card with 480 px of content animates from 120 to 480 over 400 ms.
     */
    public void openContent() {
        int currHeight = getHeight();
        int contentHeight = getContentHeight();
        if (isOpened && currHeight == contentHeight) {
            return;
        }
        isOpened = true;

        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(currHeight, contentHeight);
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = height;
                setLayoutParams(params);
            }
        });
        animator.start();

    }


    /**
     * Fired after each open or close and when the more button is pressed; each callback receives
     * the card that raised it.
     */
    public interface OnOperateListener {

        void onOpen(WaterProblemListView listView);

        void onClose(WaterProblemListView listView);

        void onButtonClick(WaterProblemListView listView);
    }
}
