/*
 * Shows two ranking pages in a swipeable pager with a custom tab strip, opening on the page given
 * by the "index" intent extra. onCreate reads the intent first, then builds the views and tabs,
 * and only then selects the starting page, so the tabs and page callback already exist when it is
 * applied. Scrolling the app bar fades the title bar in and out, and the city selector appears
 * only on the second page, with both the scroll listener and the page callback reading
 * selectIndex. Event-bus events update the city label, and the share button captures rootView as
 * an image.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.util.Utils;
import com.bm.pollutionmap.util.event.BindEventBus;
import com.bm.pollutionmap.util.event.Event;
import com.galbenia.activity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class RankingActivity extends BaseActivity implements View.OnClickListener {


    private AppBarLayout mAppBarLayout;
    private ConstraintLayout titleBar;
    private TextView tvSelectCity;
    private ImageView imgBack;
    private ImageView imgShare;
    private TextView tvTitleName;
    private TabLayoutMediator mMediator;
    private ViewPager2 mViewPager2;
    /**
     * Mirrors the pager's current position, written only in onPageSelected; the scroll listener
     * changes the city selector only while this is 1.
     */
    private int selectIndex = 0;
    private TabLayout mTabLayout;
    /**
     * Selected and unselected tab title colors, combined into a ColorStateList for each tab.
     */
    private final int activeColor = Color.parseColor("#437EDE");
    private final int normalColor = Color.parseColor("#1A1A1A");
    /**
     * Starting page taken from the intent, 0 when absent; applied once at the end of setListener.
     */
    private int index = 0;
    /**
     * The view turned into a bitmap when sharing.
     */
    private View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBar(this, false, true);
        setContentView(R.layout.ipe_ranking_layout);
        initData(getIntent());
        initView();
        initTabLayout();
        setListener();
        initObserver();
    }

    private void initData(Intent intent) {
        if (null != intent) {
            // A missing extra leaves 0, so the first page is shown.
            index = intent.getIntExtra("index", 0);
        }
    }

    private void initView() {
        mTabLayout = findViewById(R.id.rubbish_tablayout);

        mViewPager2 = findViewById(R.id.rubbish_viewpager);

        rootView = findViewById(com.mibelix.common.R.id.rootView);

        titleBar = findViewById(R.id.titleBar);//顶部标题栏
        tvSelectCity = findViewById(R.id.id_select_city);//選擇城市
        tvSelectCity.setOnClickListener(this);
        GradientDrawable drawable = new GradientDrawable();
        // Pill-shaped translucent background: 20dp is converted to pixels before being used as the
        // corner radius.
        drawable.setCornerRadius(DensityUtil.dip2px(20.0f));
        drawable.setColor(Color.parseColor("#80000000"));
        tvSelectCity.setBackground(drawable);
        tvTitleName = findViewById(R.id.tv_title_name);//标题
        mAppBarLayout = findViewById(R.id.app_bar);//父容器佈局
        imgBack = findViewById(R.id.img_back);//返回
        imgShare = findViewById(R.id.img_share);
        imgShare.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }

    private void initTabLayout() {
        // -1 is ViewPager2's default limit, leaving page caching to the inner RecyclerView.
        mViewPager2.setOffscreenPageLimit(-1);
        mViewPager2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Any position other than 0 yields the snapshot page, so the count of 2 and the
                // tabs array below must stay in step with this choice.
                return position == 0 ? RubbishIndexFragment.newInstance() : SnapshotRankingFragment.newInstance();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });

        // Indexed by tab position, so the order must match createFragment: city index first,
        // monthly ranking second.
        final String[] tabs = {getString(R.string.city_index_ranking), getString(R.string.self_month_ranking)};
        mMediator = new TabLayoutMediator(mTabLayout, mViewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // This local rootView shadows the field; it is inflated without a parent and
                // becomes the tab's custom view.
                View rootView = getLayoutInflater().inflate(R.layout.ipe_rubbish_tabview_layout, null);
                TextView tvTitle = rootView.findViewById(R.id.tv_rubbish_title);
                TextView tvDesc = rootView.findViewById(R.id.tv_rubbish_month);
                // ColorStateList uses the first state set that matches, so the selected state must
                // come before the empty catch-all set.
                int[][] states = {
                        new int[]{android.R.attr.state_selected},// 选中
                        new int[]{}
                };
                int[] colors = new int[]{activeColor, normalColor};
                ColorStateList colorList = new ColorStateList(states, colors);
                tvTitle.setText(tabs[position]);
                tvTitle.setTextColor(colorList);

                // The month label is formatted for every tab but shown only on the second, monthly
                // tab.
                int currentMonth = DateUtils.getCurrentMonth();
                tvDesc.setText(String.format(getString(R.string.month_ranking), currentMonth));
                if (position == 1) {
                    tvDesc.setVisibility(View.VISIBLE);
                } else {
                    tvDesc.setVisibility(View.GONE);
                }
                tab.setCustomView(rootView);
            }
        });
        // Must run after setAdapter, since the mediator builds one tab for each adapter item.
        mMediator.attach();

    }

    private void setListener() {
        // verticalOffset is 0 when fully expanded and grows negative while collapsing, reaching
        // minus the total scroll range when fully collapsed.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {
                titleBar.setBackgroundColor(Color.argb(0, 68, 126, 222));
                tvTitleName.setVisibility(View.GONE);
                // On the first page the selector is left alone, so it stays hidden as set by
                // onPageSelected.
                if (1 == selectIndex) {
                    tvSelectCity.setVisibility(View.VISIBLE);
                }
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                titleBar.setBackgroundColor(Color.argb(255, 68, 126, 222));
                tvTitleName.setVisibility(View.VISIBLE);
                if (1 == selectIndex) {
                    tvSelectCity.setVisibility(View.GONE);
                }
            } else {
                // The float cast keeps the ratio from truncating to 0; for example, an offset of
                // -150 with a range of 300 gives 0.5 × 255 = 127.5, stored as alpha 127.
                int alpha = (int) ((float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange() * 255.0f);
                titleBar.setBackgroundColor(Color.argb(alpha, 68, 126, 222));
                tvTitleName.setVisibility(View.GONE);
                if (1 == selectIndex) {
                    tvSelectCity.setVisibility(View.VISIBLE);
                }
            }
        });

        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Stored so the offset listener knows whether the city selector belongs on screen.
                selectIndex = position;
                if (0 == position) {
                    tvSelectCity.setVisibility(View.GONE);
                } else {
                    tvSelectCity.setVisibility(View.VISIBLE);
                }
            }
        });

        // This runs after attach and after the page callback is registered, so the selected tab
        // and selectIndex follow the starting page.
        mViewPager2.setCurrentItem(index);
    }

    private void initObserver() {

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.id_select_city) {
            startActivity(new Intent(mContext, SnapshotSelectSpaceActivity.class));
        } else if (viewId == R.id.img_back) {
            finishSelf();
        } else if (viewId == R.id.img_share) {
            onShareRubbishIndex();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Only events with this code that carry a String change the label; everything else is
        // ignored. MAIN delivery makes touching the view here legal.
        if (1122867 == event.getCode() && event.getData() instanceof String) {
            tvSelectCity.setText((String) event.getData());
        }
    }

    private void onShareRubbishIndex() {
        // If no bitmap is produced, nothing is shared.
        Bitmap viewBitmap = BitmapUtils.getViewBitmap(rootView);
        if (null != viewBitmap) {
            Bitmap resultBitmap = UmengLoginShare.addShareBottomBitmap(this, viewBitmap);
            UmengLoginShare.ShowShareBoard(this, resultBitmap, "", "", "", 1, null);
            // Only the composite resultBitmap is passed to the board; the source bitmap is
            // recycled once the board has been shown.
            viewBitmap.recycle();
        }
    }
}
