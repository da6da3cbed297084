/*
 * Builds the enterprise source-list panel on the map: a scrollable panel holding a tab strip, a
 * pager of three list fragments, and a row of digit tiles showing a number fetched by
 * ApiCompanyUtils.GetRecordNumber. getView inflates and wires everything once, and show attaches
 * that single view to a parent. The current Space, kept by the MapAreaController base, is pushed
 * to the current tab's fragment when it implements ISourceListWrapper. This happens on view
 * creation, on page selection and on setSpace. Tab objects hold each pager fragment so that these
 * pushes, the panel scroll check and the share text can reach it.
 */
package com.galbenia.activity.ui.map.enterprise;

import android.content.Context;
import com.bm.pollutionmap.activity.map.pollution.SourceListOnlineFragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.activity.map.pollution.ISourceListWrapper;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.panel.ScrollPanelGesture;
import com.bm.pollutionmap.view.panel.ScrollPanelView;
import com.bm.pollutionmap.view.slidetab.SlidingTabLayout;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.map.BaseMapFragment;
import com.galbenia.activity.ui.map.MapAreaController;

import java.util.ArrayList;
import java.util.List;

public class SourceListMapController extends MapAreaController implements
        ViewPager.OnPageChangeListener, View.OnClickListener {

    protected ScrollPanelView mPanelView;
    protected View mRootView;
    protected SlidingTabLayout mTabLayout;
    protected ViewPager mViewPager;
    protected TabPagerAdapter mPagerAdapter;
    protected ImageButton mRightBtn;
    protected TextView mTitleText;
    private final int componyListCount = 0;

    private final int componyListOverCount = 0;

    private String industryType;

    /**
     * Null until getView runs; setSpace and getShareContent check for that, while onViewCreated
     * and canScroll assume getView has already run.
     */
    private List<Tab> mTabs;

    protected LinearLayout mRecordLayout;
    protected ImageView mFingerImage;

    public SourceListMapController(Context context, BaseMapFragment mapFragment, String industryType) {
        super(context);
        this.industryType = industryType;
        this.fragment = mapFragment;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    /**
     * Scales by screen density and truncates, e.g. density 3.0 and dp 2 give 6 px.
     */
    public int getPxSize(int dp) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return (int) (dm.density * dp);
    }

    /**
     * Both title heights are 0 and scroll rates are ignored, so only canScroll affects the panel.
     */
    private final ScrollPanelGesture.IScroller panelScroller = new ScrollPanelGesture.IScroller() {
        @Override
        public int getMinTitleHeight() {
            return 0;
        }

        @Override
        public int getMaxTitleHeight() {
            return 0;
        }

        @Override
        public void setScrollRate(float rate, boolean bScrolling) {
        }

        @Override
        public boolean canScroll() {
            // The panel may scroll only when the shown tab's fragment is an ISourceListWrapper
            // that reports it is not scrolled to the top; an uncreated or other fragment blocks
            // scrolling.
            Tab tab = mTabs.get(mViewPager.getCurrentItem());
            if (tab.getFragment() == null || !(tab.getFragment() instanceof ISourceListWrapper)) {
                return false;
            }
            ISourceListWrapper fragment = (ISourceListWrapper) tab.getFragment();
            return !fragment.isScrollTop();
        }
    };

    public String getShareContent() {
        // The online tab, while it is shown and so has the current region, counts the monitored
        // companies of the region it lists, and those over the limit, and words the text with them.
        Fragment online = mTabs == null || mViewPager.getCurrentItem() != 1 ? null : mTabs.get(1).getFragment();
        String listed = online instanceof SourceListOnlineFragment ? ((SourceListOnlineFragment) online).getShareContent() : null;
        if (listed != null) {
            return listed;
        }
        // Falls back to a generic text built from the current time formatted by Tools.parse.
        String time = "" + System.currentTimeMillis();
        time = Tools.parse(time, "yyyy年MM月dd日HH点");
        String shareContent1 = time + "，";
        // Unless the online tab is shown and has listed the region, componyListCount and
        // componyListOverCount, which are final and set to 0, report 0 companies.
        if (space.getName().equals("全国")) {
            String sharecontent = shareContent1 + "多地企业自行监测数据发布平台显示，全国共有" + componyListCount
                    + "家" + "重点监控企业排放浓度高。";
            return sharecontent;
        } else {
            String sharecontent = shareContent1 + space.getName() + "，企业自行监测数据发布平台显示，共有重点监控企业" + componyListCount + "家，其中"
                    + componyListOverCount + "家排放浓度高。";
            return sharecontent;
        }
    }

    /**
     * Order is relied on: index 1 must stay the online tab, since getShareContent reads
     * mTabs.get(1).
     */
    public List<Tab> getTabList() {
        List<Tab> tabs = new ArrayList<>();
        tabs.add(new Tab("Record", getString(R.string.enterprise_record_title), SourceListRecordFragment.class.getName(), null));
        tabs.add(new Tab("Online", getString(R.string.enterprise_online_title), SourceListOnlineFragment.class.getName(), null));
        tabs.add(new Tab("Feedback", getString(R.string.enterprise_feedback_title), SourceListFeedbackFragment.class.getName(), null));
        return tabs;
    }

    public View getView(LayoutInflater layoutInflater) {
        // Later calls return the same view, so the pager, tabs and record request are set up only
        // once.
        if (mRootView != null) {
            return mRootView;
        }
        mRootView = LayoutInflater.from(context).inflate(R.layout.fragment_map_sourcelist_manager, null);
        mPanelView = (ScrollPanelView) mRootView;
        mPanelView.setScroller(panelScroller);
        mRecordLayout = (LinearLayout) mRootView.findViewById(R.id.record_layout);
        mRecordLayout.setOnClickListener(this);
        mFingerImage = (ImageView) mRootView.findViewById(R.id.finger_img);
        mTabLayout = (SlidingTabLayout) mRootView.findViewById(R.id.sliding_tabs);
        mViewPager = (ViewPager) mRootView.findViewById(R.id.viewpager);
        mTabs = getTabList();
        // Uses the map fragment's child FragmentManager, so the tab fragments follow that
        // fragment's lifecycle.
        mPagerAdapter = new TabPagerAdapter(fragment.getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);

        mViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.viewpager_margin_size));

        // Keeps every page alive, so the fragments cached in Tab stay attached and switching tabs
        // does not rebuild them.
        mViewPager.setOffscreenPageLimit(mTabs.size());
        mTabLayout.setDividerColors(getResources().getColor(R.color.transparent));
        mTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.tab_indicator_color));
        mTabLayout.setSelectedIndicatorThickness(getPxSize(2));
        mTabLayout.setShowTabCount(Math.min(mTabs.size(), 4));
        mTabLayout.setOnPageChangeListener(this);
        mTabLayout.setViewPager(mViewPager);
        // The first tab's fragment is only known after the pager lays out and calls
        // instantiateItem, so the space is pushed 400 ms later. If that fragment is still missing
        // then, onPageSelected does nothing.
        mViewPager.setCurrentItem(0);
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                onPageSelected(0);
            }
        }, 400);

        // The callback's data string is shown as digits; failures leave the record row unchanged.
        ApiCompanyUtils.GetRecordNumber(new BaseApi.INetCallback<String>() {
            @Override
            public void onFail(String code, String message) {
            }

            @Override
            public void onSuccess(String code, String data) {
                updateRecordUI(data);
            }
        });
        return this.mRootView;
    }

    public void show(ViewGroup parent) {
        View content = getView(LayoutInflater.from(context));
        // A view can have only one parent, so it is detached from any earlier one before being
        // added here.
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(content, params);
    }

    private void updateRecordUI(String recordNum) {
        // Null or empty data shows nothing and keeps the finger image in its layout state.
        if (TextUtils.isEmpty(recordNum))
            return;

        mFingerImage.setVisibility(View.VISIBLE);
        char[] data = recordNum.toCharArray();
        int space_size = getResources().getDimensionPixelSize(R.dimen.num_margin_size);
        Typeface typeface = null;
        try {
            // If the asset cannot be loaded, typeface stays null and the text views use the
            // default typeface.
            typeface = Typeface.createFromAsset(getContext().getAssets(), "font/DIN-Regular.otf");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One tile per character: "1234" adds four TextViews, with a left margin on all but the
        // first. Views are appended to whatever the layout already holds.
        for (int i = 0; i < data.length; i++) {

            TextView textView = new TextView(getContext());
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
            textView.setText(String.valueOf(data[i]));
            textView.setTypeface(typeface);
            textView.setBackgroundResource(R.drawable.record_number_bg);
            textView.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                params.leftMargin = space_size;
            }
            mRecordLayout.addView(textView, params);
        }
    }

    @Override
    public void onViewCreated(View view) {
        // Only the current page gets the space here; other pages receive it when selected.
        Tab tab = mTabs.get(mViewPager.getCurrentItem());
        if (tab.getFragment() != null && tab.getFragment() instanceof ISourceListWrapper) {
            ((ISourceListWrapper) tab.getFragment()).setSpace(space);
        }
    }

    @Override
    public void onPageSelected(int position) {
        Tab tab = mTabs.get(position);
        if (tab.getFragment() != null && tab.getFragment() instanceof ISourceListWrapper) {
            ((ISourceListWrapper) tab.getFragment()).setSpace(space);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void setSpace(Space space, int type, boolean isSetSearchSpace) {
        super.setSpace(space, type, isSetSearchSpace);
        if (mTabs != null && space != null) {
            Tab tab = mTabs.get(mViewPager.getCurrentItem());
            if (tab.getFragment() != null && tab.getFragment() instanceof ISourceListWrapper) {
                ((ISourceListWrapper) tab.getFragment()).setSpace(space);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the record row switches to the nationwide space with id "0". It syncs the
            // map fragment's city first, then updates this controller and the current tab.
            case R.id.record_layout:
                // This local variable shadows the inherited space field, which setSpace then
                // replaces.
                Space space = new Space();
                space.setId("0");
                space.setName(getString(R.string.china));
                fragment.setSyncCity(space);
                setSpace(space, 0, false);
                break;
        }
    }

    /**
     * Describes one pager page. fragment is filled by the adapter and may be null before the page
     * is instantiated.
     */
    public class Tab {
        public final String tag;
        public final String title;
        public final String className;
        public final Bundle arguments;
        public Fragment fragment;

        public Tab(String tag, String title, String className, Bundle arguments) {
            this.tag = tag;
            this.title = title;
            this.className = className;
            this.arguments = arguments;
        }

        public Fragment getFragment()
        {
            return fragment;
        }

        public void setFragment(Fragment fragment)
        {
            this.fragment = fragment;
        }
    }

    /**
     * Builds each tab's fragment from its class name and arguments, and records every fragment it
     * hands out in that tab's Tab.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabs.get(position).title;
        }

        @Override
        public int getCount() {
            return mTabs == null ? 0 : mTabs.size();
        }

        @Override
        public Fragment getItem(int position) {
            Tab tab = mTabs.get(position);
            // Reuses the cached fragment so that a page is not instantiated twice.
            Fragment fragment = tab.getFragment();
            if (fragment != null) {
                return fragment;
            }

            fragment = Fragment.instantiate(context, mTabs.get(position).className, tab.arguments);
            tab.setFragment(fragment);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter may return a fragment restored by its FragmentManager without
            // calling getItem, so the returned instance is stored to keep Tab pointing at the live
            // fragment.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mTabs.get(position).setFragment(fragment);
            return fragment;
        }
    }

    /**
     * Supplies the child FragmentManager for the pager and receives the synced city when the
     * record row is tapped.
     */
    private final BaseMapFragment fragment;

}
