/*
 * Hosts a title bar, a sliding tab strip and a ViewPager whose pages are fragments described by
 * Tab entries from getTabList, which subclasses supply and which is empty here. onCreate sets the
 * layout, then finds views, wires the title bar and builds the pager, in that order, because each
 * step uses views found earlier. Each Tab caches its fragment after first creation, and every page
 * is kept alive offscreen. The title bar's right button shares a snapshot of the root view when
 * logged in and opens the login screen otherwise.
 */
package com.bm.pollutionmap.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.title.TitleBarView;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.slidetab.SlidingTabLayout;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.QuickLoginActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseTabActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    protected TabPagerAdapter mPagerAdapter;

    protected RecyclerView mRecyclerView;

    protected View mRootView;

    protected SlidingTabLayout mTabLayout;

    /**
     * Filled once in initTabLayout; the adapter reads it by position, so list order is page and
     * strip order.
     */
    private List<Tab> mTabs;

    protected TitleBarView mTitleBarView;

    protected ViewPager mViewPager;

    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Reuses the Tab's cached fragment if present; otherwise instantiates the class named
            // by className with the Tab's args and caches it, so each position keeps the same
            // fragment instance.
            Tab tab = mTabs.get(position);
            Fragment fragment = Tab.getFragment(tab);
            if (fragment != null) {
                return fragment;
            }
            fragment = Fragment.instantiate(BaseTabActivity.this, mTabs.get(position).className, tab.args);
            Tab.setFragment(tab, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Null until initTabLayout runs, so the pager sees zero pages before then.
            if (mTabs == null) {
                return 0;
            }
            return mTabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabs.get(position).title;
        }
    }

    private void initTabLayout() {
        mTabs = getTabList();
        mPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setPageMargin(getResources().getDimensionPixelOffset(2131165368));
        // The offscreen limit equals the tab count, so no page is torn down while swiping; e.g. 5
        // tabs keep all 5 fragments alive.
        mViewPager.setOffscreenPageLimit(mTabs.size());

        mTabLayout.setDividerColors(getResources().getColor(2131100097));
        mTabLayout.setSelectedIndicatorColors(getResources().getColor(2131101080));
        mTabLayout.setSelectedIndicatorThickness(getPxSize(3));
        // At most four tabs fit in the strip at once; 6 tabs show 4.
        mTabLayout.setShowTabCount(Math.min(mTabs.size(), 4));
        mTabLayout.setOnPageChangeListener(this);
        mTabLayout.setViewPager(mViewPager);

        mViewPager.setCurrentItem(0);
        // After 400 ms onPageSelected(0) is invoked by hand so subclasses get a selection callback
        // for the first page.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                onPageSelected(0);
            }
        }, 400L);
        mTabLayout.setViewPager(mViewPager);
    }

    @SuppressLint("WrongViewCast")
    private void initView() {
        mRootView = findViewById(R.id.scrollview);
        mTabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTitleBarView = findViewById(R.id.titleBarView);
        mRecyclerView = findViewById(R.id.rv_list);
    }

    protected void doShare(){
        // Renders the root view into a bitmap, scales it, writes the scaled one to the cache and
        // opens the share board with that file; the unscaled bitmap is recycled once the scaled
        // copy has been written.
        Bitmap shareBmp = BitmapUtils.createViewBitmap(mRootView);
        Bitmap scaledBmp = UmengLoginShare.getScaleImagePath(this, shareBmp);
        String cachePath = UmengLoginShare.saveBitmapToCache(mContext, scaledBmp);
        File file = new File(cachePath);
        BitmapUtils.recycleBitmap(shareBmp);
        UmengLoginShare.ShowShareBoard(this, file, "", "蔚蓝地图", "", 1, null);
    }

    public String getShareContent() {
        return "";
    }

    protected List<Tab> getTabList() {
        return new ArrayList<>();
    }

    protected void initTitle() {
        mTitleBarView.setOnLeftTextClickListener(v -> onBackPressed());
        mTitleBarView.setRightTextDrawable(2131232058);
        mTitleBarView.setOnRightTextClickListener(v -> {
            // Sharing needs a login; logged-out users are sent to the quick login screen instead.
            if(!PreferenceUtil.getLoginStatus(mContext)){
                startActivity(new Intent(mContext, QuickLoginActivity.class));
            }else {
                doShare();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492964);
        initView();
        initTitle();
        initTabLayout();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
    }

    public static class Tab {

        public final String className;

        public final Bundle args;

        /**
         * Filled lazily by TabPagerAdapter.getItem through the static accessors; null until the
         * page is first requested.
         */
        public Fragment fragment;

        public Tab(String tabId, String title, String className, Bundle args) {
            this.tabId = tabId;
            this.title = title;
            this.className = className;
            this.args = args;
        }

        public final String tabId;

        public final String title;

        public static Fragment getFragment(Tab tab) {
            return tab.fragment;
        }


        public static void setFragment(Tab tab, Fragment fragment) {
            tab.fragment = fragment;
        }
    }


}
