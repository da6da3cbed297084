package com.bm.pollutionmap.activity.map.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.pollutionmap.bean.BlackReportBean;
import com.bm.pollutionmap.bean.HCHOADDetailsBean;
import com.bm.pollutionmap.util.Constant;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.base.App;

import java.util.List;

/**
 * Expandable report group that inflates a header with a year and an arrow, and fills a content
 * layout with one row per report bean. open and close animate this view's layout height over 400
 * ms between a fixed dp_74 collapsed height and the measured content height, turn the arrow to 180
 * or 0 degrees, and then notify the OnOperateListener if one is set. The isOpened flag and a
 * single stored height animator are shared by both directions, so toggling mid-animation cancels
 * the old one and restarts from the current height.
 */
public class ReportListView extends FrameLayout implements View.OnClickListener {


    private ValueAnimator animator;
    private LinearLayout contentLayout;
    private ImageView operateBtn;
    /**
     * Starts true, so the first toggle through onClick collapses the group.
     */
    private boolean isOpened = true;
    private OnOperateListener operateListener;
    private TextView year;
    private TextView color;


    public ReportListView(Context context) {
        this(context, null);
    }

    public ReportListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * UNSPECIFIED ignores the screen height value, so the content may measure taller than the
     * screen and the expanded height is not capped.
     */
    private int getContentHeight() {
        int measureSpecWidth = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        int measureSpecHeight = MeasureSpec.makeMeasureSpec(Constant.screenHeight, MeasureSpec.UNSPECIFIED);
        contentLayout.measure(measureSpecWidth, measureSpecHeight);
        return contentLayout.getMeasuredHeight();
    }

    /**
     * Runs in the constructor, binding the year, arrow and content views before any setter is
     * called.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_report_list, this);
        year = (TextView) findViewById(R.id.tv_year);
        operateBtn = (ImageView) findViewById(R.id.iv_my_comment_list_item_arrow);
        contentLayout = (LinearLayout) findViewById(R.id.ll_my_comment_list_item_content);
    }

    /**
     * Inserts into the first child of this view, which must be a LinearLayout, just before its
     * last child; for example, with 2 children the new view goes to index 1, and with none it goes
     * to index 0.
     */
    public void addItemView(View view) {
        LinearLayout linearLayout = (LinearLayout) getChildAt(0);
        ViewGroup.LayoutParams oldParams = view.getLayoutParams();
        LinearLayout.LayoutParams params;
        if (oldParams != null) {
            params = new LinearLayout.LayoutParams(oldParams);
        } else {
            params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        int p24 = getResources().getDimensionPixelSize(R.dimen.dp_24);
        params.setMargins(p24, 0, p24, getResources().getDimensionPixelSize(R.dimen.dp_10));

        int index = 0;
        int childCount = linearLayout.getChildCount();
        if (childCount > 0) {
            index = childCount - 1;
        }
        linearLayout.addView(view, index, params);
    }

    /**
     * The listener is told after both animations start, so at that point isOpened is already
     * false.
     */
    public void close() {
        closeContent();
        rotateArrowImage(0f);
        if (operateListener != null) {
            operateListener.onClose(this);
        }

    }

    public void closeContent() {
        int currentHeight = getHeight();
        // Collapsed height is dp_74, and closing is skipped only when already closed and already
        // at that height.
        int collapsedHeight = getResources().getDimensionPixelSize(R.dimen.dp_74);
        if (!isOpened && currentHeight == collapsedHeight) {
            return;
        }

        // Set before animating so a quick second click reverses direction from the current height.
        isOpened = false;

        // Cancelling the running animator keeps two animations from fighting over the height.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(currentHeight, collapsedHeight);
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = (int) valueAnimator.getAnimatedValue();
                setLayoutParams(params);
            }
        });
        animator.start();
    }

    public boolean isOpened() {
        return isOpened;
    }

    @Override
    public void onClick(View view) {
        // The arrow, head background and content ids toggle the group; the open button id instead
        // reports a reply click.
        switch (view.getId()) {
            case R.id.iv_my_comment_list_item_arrow:
            case R.id.iv_my_comment_list_item_head_bg:
            case R.id.ll_my_comment_list_item_content:
                if (isOpened) {
                    close();
                } else {
                    open();
                }
                break;
            case R.id.iv_air_map_open_button:
                if (operateListener != null) {
                    operateListener.onReplyClick(this);
                }
                break;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Only the arrow gets this view as click listener here.
        operateBtn.setOnClickListener(this);
    }

    /**
     * Listener notification follows the start of the expand and arrow animations, when isOpened is
     * already true.
     */
    public void open() {
        openContent();
        rotateArrowImage(180f);
        if (operateListener != null) {
            operateListener.onOpen(this);
        }
    }

    public void openContent() {
        int currentHeight = getHeight();
        // Measured on every call, so rows added since the last open count toward the target
        // height.
        int expandedHeight = getContentHeight();
        // Nothing happens only when already open and already at the measured content height.
        if (isOpened && currentHeight == expandedHeight) {
            return;
        }

        isOpened = true;

        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(currentHeight, expandedHeight);
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = (int) valueAnimator.getAnimatedValue();
                setLayoutParams(params);
            }
        });
        animator.start();
    }

    public void rotateArrowImage(float value) {
        // Animates from the arrow's current angle, so reversing mid-turn stays continuous.
        ValueAnimator rotationAnimator = ValueAnimator.ofFloat(operateBtn.getRotation(), value);
        rotationAnimator.setDuration(400);
        rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                getOperateBtn(ReportListView.this).setRotation(value);
            }
        });
        rotationAnimator.start();
    }

    public interface OnOperateListener {
        void onOpen(ReportListView listView);

        void onClose(ReportListView listView);

        void onReplyClick(ReportListView listView);
    }

    public static ImageView getOperateBtn(ReportListView view) {
        return view.operateBtn;
    }

    public void setYear(String str) {
        year.setText(str);
    }

    public void setOnOperateListener(OnOperateListener listener) {
        this.operateListener = listener;
    }


    /**
     * Appends the view directly to the content layout with no margins, unlike addItemView.
     */
    public void setItemView(View view) {
        contentLayout.addView(view);
    }

    /**
     * For each non-null bean one row is inflated, filled and appended; null beans add nothing, and
     * earlier rows are never cleared.
     */
    public void setItemView(List<HCHOADDetailsBean> beans) {
        for (int i = 0; i < beans.size(); i++) {
            View view = LayoutInflater.from(App.getInstance()).inflate(R.layout.item_report_child_block_list, null);
            ImageView hec = view.findViewById(R.id.iv_hec);
            TextView userNameView = view.findViewById(R.id.tv_user_name);
            TextView userTimeView = view.findViewById(R.id.tv_time);
            TextView replyNumView = view.findViewById(R.id.tv_reply);
            ImageView reportImg = view.findViewById(R.id.iv_report_img);
            TextView color = view.findViewById(R.id.tv_color);
            TextView smell = view.findViewById(R.id.tv_smell);
            TextView garbage = view.findViewById(R.id.tv_garbage);
            TextView sewage = view.findViewById(R.id.tv_sewage);
            HCHOADDetailsBean bean = beans.get(i);
            if (bean != null) {
                userNameView.setText(bean.getUserName());
                userTimeView.setText(bean.getTime());
                // The reply count is shown after a localized label string.
                replyNumView.setText(getResources().getString(R.string.pinglun) + bean.getReplyCount());
                // The four level texts come from BlackReportBean's static mappers, one per report
                // field.
                color.setText(BlackReportBean.getColorLevel(bean.getColorOrBuild()));
                smell.setText(BlackReportBean.getSmellLevel(bean.getAirOrWater()));
                garbage.setText(BlackReportBean.getRubbishLevel(bean.getLajiOrChanged()));
                sewage.setText(BlackReportBean.getSewageLevel(bean.getWushui()));
                ImageLoadManager.getInstance().loadAvatar(App.getInstance(),
                        bean.getUserImage(), hec);
                List<String> uri = bean.getImages();
                // Only the first image is shown, and an empty list leaves the report image
                // unloaded.
                if (uri.size() > 0) {
                    ImageLoadManager.getInstance().loadImage(App.getInstance(),
                            uri.get(0), reportImg);
                }
                contentLayout.addView(view);
            }
        }
    }

}
