/*
 * Builds the map's bottom panel for pollution sources: a count shown as one box per digit, and a
 * pager with three company-list tabs (records, online and feedback). The panel view is built once
 * and reused, and each tab's fragment is kept in its Tab once the pager creates or restores it.
 * The region set on the controller goes only to the fragment of the selected tab: when the panel's
 * view is created, when a page is selected, and on each setSpace call. The panel asks the selected
 * fragment whether its list is at the top to decide if a drag scrolls the panel or the list.
 * Tapping the count switches the map and the lists to the whole country.
 */
package com.bm.pollutionmap.activity.map.pollution;

import android.content.Context;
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

import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.panel.ScrollPanelGesture;
import com.bm.pollutionmap.view.panel.ScrollPanelView;
import com.bm.pollutionmap.view.slidetab.SlidingTabLayout;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

public class SourceListMapController extends MapAreaController implements ViewPager.OnPageChangeListener, View.OnClickListener {

    protected View mRootView;
    protected ScrollPanelView mPanelView;
    protected LinearLayout mRecordLayout;
    protected ImageView mFingerImage;
    protected TextView mTitleText;
    protected SlidingTabLayout mTabLayout;
    protected ViewPager mViewPager;
    protected TabPagerAdapter mPagerAdapter;
    protected ImageButton mRightBtn;

    private String industryType;
    private List<Tab> mTabs;

    private final int componyListCount = 0;
    private final int componyListOverCount = 0;
    private final BaseMapFragment fragment;

    public SourceListMapController(Context context, BaseMapFragment fragment, String industryType) {
        super(context);
        this.industryType = industryType;
        this.fragment = fragment;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // The root view is built once; later calls, such as each show, return the same view.
        if (mRootView != null) {
            return mRootView;
        }

        mRootView = LayoutInflater.from(context).inflate(R.layout.layout_map_source_list, null);
        mPanelView = (ScrollPanelView) mRootView;
        mPanelView.setScroller(panelScroller);
        mRecordLayout = (LinearLayout) mRootView.findViewById(R.id.company_record_layout);
        mRecordLayout.setOnClickListener(this);
        mFingerImage = mRootView.findViewById(R.id.company_record_finger);
        mTabLayout = (SlidingTabLayout) mRootView.findViewById(R.id.tabpage_indicator);
        mViewPager = (ViewPager) mRootView.findViewById(R.id.view_pager);
        mTabs = getTabList();
        mPagerAdapter = new TabPagerAdapter(fragment.getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setPageMargin(getResources().getDimensionPixelOffset(com.chad.library.R.dimen.dp_10));
        // The offscreen limit equals the tab count, so the pager keeps every tab's fragment alive
        // and a tab keeps its list while others are shown.
        mViewPager.setOffscreenPageLimit(mTabs.size());
        mTabLayout.setDividerColors(getResources().getColor(R.color.line_light));
        mTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.title_blue));
        mTabLayout.setSelectedIndicatorThickness(getPxSize(2));
        // At most four tabs share the indicator's width; with the three tabs here all three are
        // shown.
        mTabLayout.setShowTabCount(Math.min(mTabs.size(), 4));
        mTabLayout.setOnPageChangeListener(this);
        mTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        // The first page is selected again after 400 ms so that its fragment, which the pager may
        // not have made yet, receives the current region; if it still has not been made by then it
        // gets nothing here.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                onPageSelected(0);
            }
        }, 400);

        // The count is fetched once per built view; on failure the digit row stays empty and the
        // finger icon stays hidden.
        ApiCompanyUtils.GetRecordNumber(new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String data) {
                updateRecordUI(data);
            }

            @Override
            public void onFail(String sign, String err) {
            }
        });
        return mRootView;
    }

    @Override
    public void onViewCreated(View view) {
        // Only the tab on screen receives the region; other tabs get it when they are selected.
        Tab tab = mTabs.get(mViewPager.getCurrentItem());
        if (tab.fragInstance != null && tab.fragInstance instanceof ISourceListWrapper) {
            ((ISourceListWrapper) tab.fragInstance).setSpace(space);
        }
    }

    private void updateRecordUI(String count) {
        if (TextUtils.isEmpty(count)) {
            return;
        }

        mFingerImage.setVisibility(View.VISIBLE);
        // Each character gets its own box, so "128" becomes three boxes with a small gap before
        // the second and third.
        char[] chars = count.toCharArray();
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_3);
        Typeface typeFace = null;
        try {
            // If the font asset cannot be loaded the typeface stays null and the boxes use the
            // default font.
            typeFace = Typeface.createFromAsset(getContext().getAssets(), "font/DIN-Regular.otf");
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < chars.length; i++) {
            TextView text = new TextView(getContext());
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
            text.setText(String.valueOf(chars[i]));
            text.setTypeface(typeFace);
            text.setBackgroundResource(R.drawable.bg_company_record_item);
            text.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                params.leftMargin = padding;
            }
            mRecordLayout.addView(text, params);
        }
    }

    @Override
    public void show(ViewGroup parent) {
        View childView = getView(LayoutInflater.from(context));
        // The cached view may still sit in a previous container, so it is detached before being
        // added, since a view can have only one parent.
        if (childView.getParent() != null) {
            ((ViewGroup) childView.getParent()).removeView(childView);
        }
        parent.addView(childView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    protected List<Tab> getTabList() {
        List<Tab> tabList = new ArrayList<>();
        // The order of this list sets the page order; getShareContent expects the online tab at
        // index 1.
        tabList.add(new Tab("Record", getString(R.string.company_records), SourceListRecordFragment.class.getName(), null));
        tabList.add(new Tab("Online", getString(R.string.company_online), SourceListOnlineFragment.class.getName(), null));
        tabList.add(new Tab("Feedback", getString(R.string.company_feedback_ins), SourceListFeedbackFragment.class.getName(), null));
        return tabList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A page whose fragment has not yet been instantiated is skipped; it gets the region later
        // from the delayed call or from setSpace.
        Tab tab = mTabs.get(position);
        if (tab.fragInstance != null && tab.fragInstance instanceof ISourceListWrapper) {
            ((ISourceListWrapper) tab.fragInstance).setSpace(space);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    final private ScrollPanelGesture.IScroller panelScroller = new ScrollPanelGesture.IScroller() {

        @Override
        public void setScrollRate(float rate, boolean scrollUp) {

        }

        @Override
        public int getMinTitleHeight() {
            return 0;
        }

        @Override
        public int getMaxTitleHeight() {
            return 0;
        }

        // The panel may scroll only while the selected list is not at its top; a tab without a
        // fragment yet, or one that is not a source list, never lets it scroll.
        @Override
        public boolean canScroll() {
            Tab tab = mTabs.get(mViewPager.getCurrentItem());
            if (tab.fragInstance != null && tab.fragInstance instanceof ISourceListWrapper) {
                return !((ISourceListWrapper) tab.fragInstance).isScrollTop();
            }

            return false;
        }
    };

    public void setIndustryType(String type) {
        industryType = type;
    }

    public String getIndustryType() {
        return industryType;
    }

    @Override
    public void setSpace(Space space, int level, boolean withCircle) {
        super.setSpace(space, level, withCircle);
        // Before the view is built there are no tabs, so only the base class records the region.
        if (mTabs == null) {
            return;
        }

        if (space == null) {
            return;
        }
        Tab tab = mTabs.get(mViewPager.getCurrentItem());
        if (tab.fragInstance != null && tab.fragInstance instanceof ISourceListWrapper) {
            ((ISourceListWrapper) tab.fragInstance).setSpace(space);
        }
    }

    public String getShareContent() {
        // The online tab, while it is shown and so has the current region, counts the monitored
        // companies of the region it lists, and those over the limit, and words the text with them.
        Fragment online = mTabs == null || mViewPager.getCurrentItem() != 1 ? null : mTabs.get(1).fragInstance;
        String listed = online instanceof SourceListOnlineFragment ? ((SourceListOnlineFragment) online).getShareContent() : null;
        if (listed != null) {
            return listed;
        }
        String format = "，";
        // Share text starts with the current time, e.g. "2024年01月02日10点，". Unless the online tab
        // is shown and has listed the region, the company counts are written as 0.
        String timeStr = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点") + format;

        StringBuilder content = new StringBuilder();
        content.append(timeStr);
        // The nationwide region uses a sentence without a region name; any other region starts
        // with its name.
        if (space.getName().equals("全国")) {
            content.append("多地企业自行监测数据发布平台显示，全国共有").append(0).append("家").append("重点监控企业排放浓度高。");
        } else {
            content.append(space.getName()).append("，企业自行监测数据发布平台显示，共有重点监控企业").append(0).append("家，其中").append(0).append("家排放浓度高。");
        }
        return content.toString();
    }

    public int getPxSize(int dp) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Converts dp to pixels by scaling with the screen density and dropping the fraction; 2 dp
        // at a density of 2.75 gives 5 px.
        return (int) (dm.density * dp);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.company_record_layout) {
            // Builds a country-wide region with id "0", tells the host fragment to switch city,
            // then passes it to setSpace at level 0 without a circle.
            Space space = new Space();
            space.setId("0");
            space.setName(getString(R.string.all_country));
            fragment.setSyncCity(space);
            setSpace(space, 0, false);
        }
    }

    /**
     * Describes one pager page: the id, the title shown in the indicator, the fragment class name
     * with its arguments, and the fragment made from them.
     */
    protected class Tab {
        public final String tabId;
        public final String title;
        public final String fragment;
        public final Bundle bundle;
        /**
         * Holds the fragment the pager created or restored for this tab. It stays null until the
         * pager instantiates that position.
         */
        private Fragment fragInstance;

        public Tab(String tabId, String title, String fragment, Bundle bundle) {
            this.tabId = tabId;
            this.title = title;
            this.fragment = fragment;
            this.bundle = bundle;
        }
    }

    protected class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Tab tab = mTabs.get(position);
            // 先判断是否已经创建过该页的 Fragment
            if (tab.fragInstance != null) {
                return tab.fragInstance;
            }
            Fragment fragment = Fragment.instantiate(context, mTabs.get(position).fragment, tab.bundle);
            tab.fragInstance = fragment;
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the fragment manager may hand back an existing fragment without
            // calling getItem, so the instance it returns is stored in the tab to keep the tab
            // pointing at the live fragment.
            Fragment instance = (Fragment) super.instantiateItem(container, position);
            mTabs.get(position).fragInstance = instance;
            return instance;
        }

        @Override
        public int getCount() {
            // Reports no pages until the tab list exists.
            return mTabs == null ? 0 : mTabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabs.get(position).title;
        }
    }
}
