/*
 * Builds a map bottom panel with three swipeable list pages (record, online, feedback) and a row
 * of large digits showing a record count fetched from the server. getView inflates the panel once
 * and caches it, and show reuses that cached view in any container. The tab list is shared by the
 * pager adapter, the panel scroller and the page callbacks. Each of these looks up the current tab
 * and, when its fragment implements ISourceListWrapper, forwards either a search or an area
 * (Space) to it. search, onPageSelected and onViewCreated read mTabs and mViewPager without null
 * checks, so getView must run first.
 */
package com.galbenia.activity.ui.map.soil;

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

import com.amap.api.maps.model.LatLng;
import com.bm.pollutionmap.R;
import com.bm.pollutionmap.activity.map.pollution.ISourceListWrapper;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.view.panel.ScrollPanelGesture;
import com.bm.pollutionmap.view.panel.ScrollPanelView;
import com.bm.pollutionmap.view.slidetab.SlidingTabLayout;
import com.galbenia.activity.ui.map.BaseMapFragment;
import com.galbenia.activity.ui.map.IMapTarget;
import com.galbenia.activity.ui.map.MapAreaController;

import java.util.ArrayList;
import java.util.List;

public class SoilListMapController extends MapAreaController implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Host fragment: it supplies the child fragment manager for the pager and the synced city for
     * the share text, and it receives the city chosen by a click on the record row.
     */
    private final BaseMapFragment fragment;

    protected View mRootView;

    protected ScrollPanelView mPanelView;

    protected ImageButton mRightBtn;

    protected TextView mTitleText;

    protected SlidingTabLayout mTabLayout;

    protected ViewPager mViewPager;

    protected ImageView mFingerImage;

    protected LinearLayout mRecordLayout;

    /**
     * Built once in getView from getTabList. A tab's index here equals its pager position, and
     * each Tab caches the fragment created for it.
     */
    private List<Tab> mTabs;

    protected TabPagerAdapter mPagerAdapter;

    /**
     * Only search sets this, and only to true, so after one search every later page selection
     * repeats that search instead of applying the current space.
     */
    private boolean useForSearch;

    private String searchCityId, searchKey;

    /**
     * Kept with the city id and key so onPageSelected can replay the latest search on a newly
     * selected tab.
     */
    private LatLng cityLagLng;


    public SoilListMapController(Context context, BaseMapFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * Tells the scroll panel whether the list under it has scrolled away from the top. Both title
     * heights are zero, and scroll rate changes are ignored.
     */
    private final ScrollPanelGesture.IScroller panelScroller = new ScrollPanelGesture.IScroller() {
        @Override
        public boolean canScroll() {
            Tab tab = mTabs.get(mViewPager.getCurrentItem());
            if (tab.getFragment() != null && tab.getFragment() instanceof ISourceListWrapper) {
                // True only while the current list is not at its top, so the panel lets the list
                // scroll instead of moving itself. A missing or non-wrapper fragment gives false.
                return !((ISourceListWrapper) tab.getFragment()).isScrollTop();
            }
            return false;
        }

        @Override
        public int getMinTitleHeight() {
            return 0;
        }

        @Override
        public int getMaxTitleHeight() {
            return 0;
        }

        @Override
        public void setScrollRate(float rate, boolean isStartChange) {

        }
    };

    /**
     * Adds one styled TextView per character of record to mRecordLayout. For example, "125" gives
     * three views, "1", "2" and "3", with a dp_10 left margin before the second and third. Null or
     * empty input changes nothing and leaves the finger image as it was.
     */
    private void updateRecordUI(String record) {

        if (!TextUtils.isEmpty(record)) {
            mFingerImage.setVisibility(View.VISIBLE);
            char[] chars = record.toCharArray();
            int margin = getResources().getDimensionPixelSize(R.dimen.dp_10);
            // The font asset is loaded once per call and shared by every digit view.
            Typeface ttfTypeface = Typeface.createFromAsset(getContext().getAssets(), "font/DIN-Regular.otf");
            for (int i = 0; i < chars.length; i++) {
                TextView textView = new TextView(getContext());
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
                textView.setText(String.valueOf(chars[i]));
                textView.setTypeface(ttfTypeface);
                textView.setBackgroundResource(2131230969);
                textView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The margin goes only between digits, so the first view has no left margin.
                if (i != 0) {
                    lp.leftMargin = margin;
                }
                mRecordLayout.addView(textView, lp);
            }
        }
    }

    /**
     * Converts dp to px by multiplying by the screen density and truncating. For example, 2 dp at
     * density 2.75 gives 5.5, cast to 5.
     */
    public int getPxSize(int dpSize) {
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        return (int) (displaymetrics.density * dpSize);
    }

    /**
     * One pager page: tag, visible title, fragment class name and arguments, plus the fragment
     * instance once the adapter creates or restores it.
     */
    public class Tab {
        public final String title;
        public final String tag;
        public final String className;
        public final Bundle arguments;
        public Fragment fragment;

        public Tab(String tag, String title, String className, Bundle arguments) {
            this.tag = tag;
            this.title = title;
            this.className = className;
            this.arguments = arguments;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Builds a new list on each call. This order fixes the pager positions, with Record at
     * position 0.
     */
    public List<Tab> getTabList() {
        List<Tab> list = new ArrayList<>();

        list.add(new Tab("Record", getString(R.string.any_record), SoilListRecordFragment.class.getName(), null));

        list.add(new Tab("Online", getString(R.string.any_online), SoilListOnlineFragment.class.getName(), null));

        list.add(new Tab("Feedback", getString(R.string.any_feedback), SoilListFeedbackFragment.class.getName(), null));

        return list;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Returning the cached view means the panel, adapter and tabs are built only once per
        // controller.
        if (mRootView != null) {
            return mRootView;
        }
        mRootView = LayoutInflater.from(context).inflate(R.layout.any_list_layout, null);
        // The layout's root must itself be a ScrollPanelView, or this cast throws.
        mPanelView = (ScrollPanelView) mRootView;
        mPanelView.setScroller(panelScroller);


        mRecordLayout = mRootView.findViewById(R.id.recordLay);
        mRecordLayout.setOnClickListener(this);
        mFingerImage = mRootView.findViewById(R.id.fingerImage);

        mTabLayout = (SlidingTabLayout) mRootView.findViewById(R.id.sliding_tabs);

        mViewPager = (ViewPager) mRootView.findViewById(R.id.view_pager);
        mTabs = getTabList();
        // Uses the host fragment's child fragment manager, so the page fragments are nested under
        // the host fragment.
        mPagerAdapter = new TabPagerAdapter(fragment.getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_0_5));
        // The offscreen limit equals the tab count, so all three pages stay alive once created and
        // their fragments stay reachable through mTabs.
        mViewPager.setOffscreenPageLimit(mTabs.size());
        mTabLayout.setDividerColors(getResources().getColor(R.color.baseDividerColor));
        mTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.main_blue));
        mTabLayout.setSelectedIndicatorThickness(getPxSize(2));
        // Caps the visible tab count at four. With the three tabs here, it is three.
        mTabLayout.setShowTabCount(Math.min(mTabs.size(), 4));
        mTabLayout.setOnPageChangeListener(this);
        mTabLayout.setViewPager(mViewPager);

        mViewPager.setCurrentItem(0);
        // Selecting the page that is already current sends no page-selected callback.
        // onPageSelected(0) is therefore called by hand after 400 ms, giving the first page's
        // fragment time to exist before it receives a space or search.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                onPageSelected(0);
            }
        }, 400);
        mTabLayout.setViewPager(mViewPager);

        // Loads the record count shown digit by digit in the record layout
        ApiCompanyUtils.getSoilRecordCount(new BaseApi.INetCallback<String>() {
            @Override
            public void onFail(String url, String desc) {

            }

            @Override
            public void onSuccess(String url, String response) {
                updateRecordUI(response);
            }
        });
        return mRootView;
    }

    /**
     * Builds the share text from a fixed tag, the synced city name when one is set, and a fixed
     * suffix. The text goes to the listener only if one is given.
     */
    @Override
    public void mapAreaShare(final IMapTarget.OnMapShareContentAddedListener onMapShareContentAddedListener) {
        super.mapAreaShare(onMapShareContentAddedListener);
        StringBuilder builder = new StringBuilder("#\u851a\u84dd\u5730\u56fe#");
        if (fragment.getSyncCity() != null) {
            builder.append(fragment.getSyncCity().getName());
        }
        builder.append( "土壤重点监管企业列表");
        if( onMapShareContentAddedListener != null){
            onMapShareContentAddedListener.onContentAdded(builder.toString());
        }
    }

    /**
     * Tapping the record row resets the area to the whole country. A Space with id "0" and the
     * china string is synced to the host fragment, then applied here with bottom 0 and no force.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recordLay:
                Space space = new Space();
                space.setId("0");
                space.setName(getString(R.string.china));
                fragment.setSyncCity(space);
                setSpace(space, 0, false);
                break;
            default:
                break;

        }
    }

    /**
     * Creates each page's fragment from its Tab and writes the instance back into the Tab, so the
     * other callbacks can reach it.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Tab tab = mTabs.get(position);
            Fragment fragment = tab.getFragment();
            // Reuses a fragment already attached to the Tab instead of instantiating a second one.
            if (fragment != null) {
                return fragment;
            }
            fragment = Fragment.instantiate(context, mTabs.get(position).className, tab.arguments);
            tab.setFragment(fragment);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The fragment manager can hand back an already existing fragment without calling
            // getItem, so the Tab is updated here as well.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mTabs.get(position).setFragment(fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Zero until getView builds the tabs.
            return mTabs == null ? 0 : mTabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabs.get(position).title;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Sends the newly selected page the latest search if one has run, otherwise the current space.
     * Nothing happens if its fragment does not exist yet or is not a wrapper.
     */
    @Override
    public void onPageSelected(int position) {
        Tab tab = mTabs.get(position);
        if (tab.getFragment() != null && tab.getFragment() instanceof ISourceListWrapper) {
            if (useForSearch) {
                ((ISourceListWrapper) tab.getFragment()).search(null, searchCityId, searchKey, cityLagLng, null);
            } else {
                ((ISourceListWrapper) tab.getFragment()).setSpace(space);
            }
        }
    }

    /**
     * Applies the current space to whichever page is showing once the view is created.
     */
    @Override
    public void onViewCreated(View view) {
        Tab tab = mTabs.get(mViewPager.getCurrentItem());
        if (tab.getFragment() != null && tab.getFragment() instanceof ISourceListWrapper) {
            ((ISourceListWrapper) tab.getFragment()).setSpace(space);
        }
    }

    /**
     * Records the search so later page changes repeat it, then runs it on the current page. If
     * that page's fragment does not exist yet, it retries once after 100 ms and drops the search
     * if the fragment is still missing.
     */
    public void search(final String cityId, final String key, final LatLng latLng) {
        useForSearch = true;
        searchCityId = cityId;
        searchKey = key;
        cityLagLng = latLng;
        final Tab tab = mTabs.get(mViewPager.getCurrentItem());
        if (tab.getFragment() == null) {
            //等待下
            mViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tab.getFragment() != null) {
                        ((ISourceListWrapper) tab.getFragment()).search(null, cityId, key, latLng, null);
                    }
                }
            }, 100);
        } else {
            ((ISourceListWrapper) tab.getFragment()).search(null, cityId, key, latLng, null);
        }
    }

    /**
     * Stores the space through the superclass, then pushes a non-null space to the current page's
     * fragment. Before getView, mTabs is null and only the superclass step runs.
     */
    @Override
    public void setSpace(Space space, int bottom, boolean force) {
        super.setSpace(space, bottom, force);
        if (mTabs != null) {
            if (space != null) {
                //直接设置到View Pager下面的tab上面
                Tab tab = mTabs.get(mViewPager.getCurrentItem());
                if (tab.getFragment() != null && tab.getFragment() instanceof ISourceListWrapper) {
                    ((ISourceListWrapper) tab.getFragment()).setSpace(space);
                }
            }
        }
    }

    /**
     * A view can have only one parent, so the cached view is detached from any earlier container
     * before being added full-size to this one.
     */
    @Override
    public void show(ViewGroup viewGroup) {
        View view = getView(LayoutInflater.from(context));
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        viewGroup.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

}
