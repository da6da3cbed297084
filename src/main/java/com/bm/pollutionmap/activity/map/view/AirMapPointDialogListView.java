package com.bm.pollutionmap.activity.map.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.pollutionmap.bean.AirMapWeatherDialogBean;
import com.bm.pollutionmap.util.Constant;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.MyHorizontalScrollView;
import com.bumptech.glide.Glide;
import com.galbenia.activity.base.App;
import com.galbenia.activity.config.WebUrl;

import java.util.List;

/**
 * Expandable map forecast row that inflates its own layout, shows day, weather, grade and
 * temperature, and fills a horizontal strip with one hourly item per forecast bean. open and close
 * animate this view's layout height over 400 ms between a fixed collapsed height and the measured
 * height of the content layout, while rotateArrowImage turns the arrow to 180 or 0 degrees. The
 * isOpened flag and the single stored height animator are shared by both directions, so a toggle
 * during an animation cancels it and restarts from the current height. Scrolling the hourly strip
 * is mirrored onto the title.
 */
public class AirMapPointDialogListView extends FrameLayout implements View.OnClickListener {


    /**
     * Height animation currently owned by this view; it is replaced, after cancelling the old one,
     * on each open or close.
     */
    private ValueAnimator animator;
    private LinearLayout contentLayout;
    private ImageView operateBtn;
    /**
     * Starts true, so the first toggle through onClick collapses the row.
     */
    private boolean isOpened = true;
    private int imgFlag;
    private OnOperateListener operateListener;

    TextView week;
    TextView weather;
    TextView day;
    ImageView weather_img;
    TextView grade;
    TextView temp;

    RelativeLayout item_relative;
    View line;
    MyHorizontalScrollView title_HSView;
    TextView hs_title;
    MyHorizontalScrollView myHorizontalScrollView;
    private LinearLayout scollView_linear;

    public AirMapPointDialogListView(Context context) {
        this(context, null);
    }

    public AirMapPointDialogListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirMapPointDialogListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Width is forced to this view's current width and the height is capped at the screen height,
     * so the expanded height can never exceed Constant.screenHeight.
     */
    private int getContentHeight() {
        int measureSpecWidth = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        int measureSpecHeight = MeasureSpec.makeMeasureSpec(Constant.screenHeight, MeasureSpec.AT_MOST);
        contentLayout.measure(measureSpecWidth, measureSpecHeight);
        return contentLayout.getMeasuredHeight();
    }

    /**
     * Called from the constructor, so every view reference below is bound before any setter or
     * onFinishInflate can use it.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_air_pollution_map_list, this);
        operateBtn = (ImageView) findViewById(R.id.iv_my_comment_list_item_arrow);

        week = findViewById(R.id.item_data_week);
        day = findViewById(R.id.item_data_time);
        weather_img = findViewById(R.id.item_weather_img);
        weather = findViewById(R.id.item_weather);
        grade = findViewById(R.id.item_grade);
        temp = findViewById(R.id.item_grade_temp);

        item_relative = findViewById(R.id.item_backGround);
        line = findViewById(R.id.ptm_line);

        title_HSView = findViewById(R.id.hs_title);
        myHorizontalScrollView = findViewById(R.id.myHorizontalScrollView);
        hs_title = findViewById(R.id.ptm_title);
        contentLayout = (LinearLayout) findViewById(R.id.ll_my_comment_list_item_content);
        scollView_linear = (LinearLayout) findViewById(R.id.scollView_linear);

        // The text weather description is hidden when the app runs in English.
        if (App.getInstance().isEnglishLanguage()) {
            weather.setVisibility(GONE);
        } else {
            weather.setVisibility(VISIBLE);
        }
    }

    private void setImg(ImageView iv, String url) {
        Glide.with(this).load(url).into(iv);
    }

    public void ArrowVisiAble() {
        this.operateBtn.setVisibility(VISIBLE);
    }

    /**
     * Inserts into the first child of this view, which must be a LinearLayout, just before its
     * last child; for example, with 3 children the new view goes to index 2 and the old last child
     * moves to index 3, and with no children it goes to index 0.
     */
    public void addItemView(View view) {
        LinearLayout linearLayout = (LinearLayout) getChildAt(0);
        ViewGroup.LayoutParams oldParams = view.getLayoutParams();
        LinearLayout.LayoutParams params;
        if (oldParams != null) {
            // Existing width and height are copied so the caller's sizing survives; margins are
            // then overwritten below.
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
     * Collapses the row and turns the arrow back to 0 degrees.
     */
    public void close() {
        closeContent();
        rotateArrowImage(0f);
    }

    /**
     * Collapses to the dp_60 height, skipping work only when already closed and already at that
     * height.
     */
    public void closeContent() {
        int currentHeight = getHeight();
        int collapsedHeight = getResources().getDimensionPixelSize(R.dimen.dp_60);
        if (!isOpened && currentHeight == collapsedHeight) {
            return;
        }

        // The flag flips before the animation runs, so isOpened reflects the target state, not the
        // current height.
        isOpened = false;

        // Cancelling first stops two animators from writing the height at once.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(currentHeight, collapsedHeight);
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame writes the animated height into the layout params and reapplies them,
                // which triggers a new layout.
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = (int) valueAnimator.getAnimatedValue();
                setLayoutParams(params);
            }
        });
        animator.start();
    }

    public TextView getHs_title() {
        return hs_title;
    }

    public boolean isOpened() {
        return isOpened;
    }

    @Override
    public void onClick(View view) {
        // Any of the three listed ids toggles open and closed; the open button id is matched but
        // does nothing.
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
                break;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        operateBtn.setOnClickListener(this);
        myHorizontalScrollView.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Moves the title text by the same offset as the hourly strip, so both scroll
                // together horizontally.
                getHs_title().scrollTo(l, t);
            }
        });
    }

    /**
     * Expands the row and turns the arrow to 180 degrees.
     */
    public void open() {
        openContent();
        rotateArrowImage(180f);
    }

    public void openContent() {
        int currentHeight = getHeight();
        // Measured fresh on each call, so content added since the last open is included in the
        // target height.
        int expandedHeight = getContentHeight();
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
        // Starting from the current rotation lets a reversal mid-turn continue smoothly instead of
        // jumping.
        ValueAnimator rotationAnimator = ValueAnimator.ofFloat(operateBtn.getRotation(), value);
        rotationAnimator.setDuration(400);
        rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                // Goes through the static accessor to reach this instance's arrow from inside the
                // anonymous listener.
                getOperateBtn(AirMapPointDialogListView.this).setRotation(value);
            }
        });
        rotationAnimator.start();
    }

    public interface OnOperateListener {

    }

    public void setBackGround() {
        item_relative.setBackgroundColor(getResources().getColor(R.color.item_filed_background));
    }

    public void setDay(String day) {
        this.day.setText(day);
    }

    /**
     * The color argument is a drawable or color resource id applied as the grade's background.
     */
    public void setGrade(String str, int color) {
        grade.setBackgroundResource(color);
        grade.setText(str);
        if (App.getInstance().isEnglishLanguage()) {
            // getDimension returns pixels, so the size is applied in pixel units.
            grade.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_13));
        }

    }

    public void setGradeVisiAble(int visiAble) {
        grade.setVisibility(visiAble);
    }

    /**
     * Only text colours change here: weather, week, day and temperature turn to the same dark
     * colour.
     */
    public void setItemBackground() {
        weather.setTextColor(getResources().getColor(R.color.black_232B34));
        week.setTextColor(getResources().getColor(R.color.black_232B34));
        day.setTextColor(getResources().getColor(R.color.black_232B34));
        temp.setTextColor(getResources().getColor(R.color.black_232B34));
    }

    public void setTemp(String str) {
        this.temp.setText(str);
    }

    /**
     * Each call appends one inflated item per bean without removing earlier items, so calling
     * twice doubles the strip.
     */
    public void setScollView_linear(List<AirMapWeatherDialogBean.AirMapCurrentWeatherBean> dialogBeans) {
        for (int i = 0; i < dialogBeans.size(); i++) {
            View view = LayoutInflater.from(App.getInstance())
                    .inflate(R.layout.item_air_pollution_map_weather_view, null);
            TextView time = view.findViewById(R.id.scollView_time);
            TextView temp = view.findViewById(R.id.scollView_temp);
            ImageView weather_icon = view.findViewById(R.id.scollView_weather_icon);

            // A null bean still adds an empty item view to the strip.
            if (dialogBeans.get(i) != null) {
                int last_dayTime = Tools.getDay(dialogBeans.get(i).getCurrentTime());
                int last_Time = Tools.getHour(dialogBeans.get(i).getCurrentTime());

                // 当前小时的数据显示为“现在”并加粗
                if (last_dayTime == Tools.getCurrentDay() && last_Time == Tools.getCurrentHour()) {
                    time.setText(getResources().getString(R.string.now));
                    time.setTypeface(Typeface.DEFAULT_BOLD);
                    temp.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    // Other hours show the hour number plus a suffix, for example hour 14 becomes
                    // "14:00" in English or 14 followed by the localized suffix string otherwise.
                    time.setText(Tools.getHour(dialogBeans.get(i).getCurrentTime()) + (App.getInstance().isEnglishLanguage() ? ":00" : getResources().getString(R.string.dian)));
                }
                // Temperature is shown with the degree Celsius sign appended.
                temp.setText(dialogBeans.get(i).getCurrentTemp() + "\u2103");
                // The icon is loaded only when the bean is present.
                setImg(weather_icon, WebUrl.MAP_WEATHER_FORECAST + dialogBeans.get(i).getAllIcon() + ".png");
            }
            scollView_linear.addView(view);
        }
    }

    public void setWeather(String str) {
        this.weather.setText(str);
    }

    public void setWeather_img(String url) {
        Glide.with(this).load(url).into(weather_img);
    }

    public void setWeek(String week) {
        this.week.setText(week);
    }

    public void setLineVisiAble() {
        // Hides the divider line completely by setting it to GONE.
        line.setVisibility(GONE);
    }

    public void setTitle_HSView(String str) {
        hs_title.setText(str);
    }

    public void setTitle_HSViewVisiAble(int visiAble) {
        title_HSView.setVisibility(visiAble);
    }

    public void setOnOperateListener(OnOperateListener listener) {

    }

    /**
     * Static accessor used by the rotation listener to reach the arrow of a given instance.
     */
    public static ImageView getOperateBtn(AirMapPointDialogListView view) {
        return view.operateBtn;
    }

}
