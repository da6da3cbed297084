/*
 * Builds a sliding panel holding a tabbed ViewPager of three soil company lists (record, online,
 * feedback) and a banner showing a record count, then places it in a parent view. The root view is
 * inflated once and cached, and show moves it into whatever parent it is given. The pager adapter
 * stores each tab's fragment in its Tab, so the controller can call ISourceListWrapper methods on
 * the visible tab to pass it the map space or the search terms. After search is called, later page
 * changes send search terms instead of the space. The panel's scroller asks the visible tab
 * whether its list is at the top.
 */
package com.bm.pollutionmap.activity.map.soil;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.map.pollution.ISourceListWrapper;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.view.panel.ScrollPanelGesture;
import com.bm.pollutionmap.view.panel.ScrollPanelView;
import com.bm.pollutionmap.view.slidetab.SlidingTabLayout;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

public class SoilListMapController extends MapAreaController implements ViewPager.OnPageChangeListener, View.OnClickListener {

    protected ScrollPanelView mPanelView;
    protected SlidingTabLayout mTabLayout;
    protected ViewPager mViewPager;
    protected ImageButton mRightBtn;

    protected LinearLayout mRecordLayout;
    protected ImageView mFingerImage;

    protected View mRootView;
    protected TextView mTitleText;

    protected TabPagerAdapter mPagerAdapter;
    private List<Tab> mTabs;
    /**
     * The host map fragment. It provides the child FragmentManager for the pager and holds the
     * city used for syncing and sharing.
     */
    private final BaseMapFragment fragment;

    public SoilListMapController(Context context, BaseMapFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // One root view per controller. Later calls return it as is, so the record banner and the
        // tabs are built only once.
        if (mRootView != null) {
            return mRootView;
        }
        mRootView = LayoutInflater.from(context).inflate(R.layout.layout_map_source_list, null);

        // 根布局本身就是滑动面板
        mPanelView = (ScrollPanelView) mRootView;
        mPanelView.setScroller(panelScroller);

        mRecordLayout = (LinearLayout) mRootView.findViewById(R.id.company_record_layout);
        mRecordLayout.setOnClickListener(this);

        mFingerImage = (ImageView) mRootView.findViewById(R.id.company_record_finger);

        mTabLayout = (SlidingTabLayout) mRootView.findViewById(R.id.tabpage_indicator);
        mViewPager = (ViewPager) mRootView.findViewById(R.id.view_pager);
        mTabs = getTabList();
        mPagerAdapter = new TabPagerAdapter(fragment.getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10));
        // The limit equals the tab count (3), so every page's fragment stays attached and its
        // cached fragInstance keeps receiving space and search calls.
        mViewPager.setOffscreenPageLimit(mTabs.size());

        mTabLayout.setDividerColors(getResources().getColor(R.color.line_light));
        mTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.title_blue));
        mTabLayout.setSelectedIndicatorThickness(getPxSize(2));
        // At most four tabs are shown at once; with three tabs, all three fit.
        mTabLayout.setShowTabCount(Math.min(mTabs.size(), 4));
        mTabLayout.setOnPageChangeListener(this);
        mTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        // onPageSelected is called by hand after 400 ms so the first tab, once the pager has
        // created it, gets its space or search. If its fragInstance is still null at that point,
        // nothing is sent.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                onPageSelected(0);
            }
        }, 400);
        mTabLayout.setViewPager(mViewPager);

        // The record count is requested each time the view is built, and a failure leaves the
        // banner unchanged.
        ApiCompanyUtils.GetSoilRecordNumber(new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String tag, String s) {
                updateRecordUI(s);
            }

            @Override
            public void onFail(String tag, String msg) {
            }
        });
        return mRootView;
    }

    /**
     * Adds one large white text box per character, with a dp_3 gap before every box except the
     * first. For "123", three boxes are added. Existing children are not removed first.
     */
    private void updateRecordUI(String s) {
        if (TextUtils.isEmpty(s))
            return;
        mFingerImage.setVisibility(View.VISIBLE);
        char[] chars = s.toCharArray();
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_3);
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(),  "font/DIN-Regular.otf");
        for (int i = 0; i < chars.length; i++) {
            TextView tvRecord = new TextView(getContext());
            tvRecord.setTextColor(Color.WHITE);
            tvRecord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
            tvRecord.setText(String.valueOf(chars[i]));
            tvRecord.setTypeface(tf);
            tvRecord.setBackgroundResource(R.drawable.bg_company_record_item);
            tvRecord.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0)
                params.leftMargin = padding;
            mRecordLayout.addView(tvRecord, params);
        }
    }

    @Override
    public void onViewCreated(View view) {
        // space comes from the superclass. It is passed only to the tab currently showing.
        Tab tab = mTabs.get(mViewPager.getCurrentItem());
        if (tab.fragInstance != null && tab.fragInstance instanceof ISourceListWrapper) {
            ((ISourceListWrapper) tab.fragInstance).setSpace(space);
        }
    }

    @Override
    public void show(ViewGroup parentView) {
        // A view may have only one parent, so the cached view is detached from its old parent
        // before addView; otherwise addView would throw.
        View view = getView(LayoutInflater.from(context));
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        parentView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The order here fixes the pager positions: 0 is record, 1 is online, 2 is feedback.
     */
    protected List<Tab> getTabList() {
        List<Tab> tabs = new ArrayList<Tab>();

        tabs.add(new Tab("Record", getString(R.string.company_records), SoilListRecordFragment.class.getName(), null));
        tabs.add(new Tab("Online", getString(R.string.company_online), SoilListOnlineFragment.class.getName(), null));
        tabs.add(new Tab("Feedback", getString(R.string.company_feedback), SoilListFeedbackFragment.class.getName(), null));

        return tabs;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A tab whose fragment is not yet created gets nothing here. It relies on a later
        // selection or on the delayed call made in getView.
        Tab tab = mTabs.get(position);
        if (tab.fragInstance != null && tab.fragInstance instanceof ISourceListWrapper) {
            if (useForSearch) {
                ((ISourceListWrapper) tab.fragInstance).search(null, searchCityId, searchKey, cityLagLng, null);
            } else {
                ((ISourceListWrapper) tab.fragInstance).setSpace(space);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setSpace(Space s, int levelCategory, boolean bySearch) {
        // The superclass stores the space first. The call is dropped before getView has built the
        // tabs, or when s is null, and otherwise goes only to the visible tab.
        super.setSpace(s, levelCategory, bySearch);
        if (mTabs == null)
            return;
        if (s == null)
            return;

        Tab tab = mTabs.get(mViewPager.getCurrentItem());
        if (tab.fragInstance != null && tab.fragInstance instanceof ISourceListWrapper) {
            ((ISourceListWrapper) tab.fragInstance).setSpace(s);
        }
    }

    /**
     * 是否只用于搜索：true-只为搜索服务，false-为正常地图服务
     */
    private boolean useForSearch;
    private String searchCityId;
    private String searchKey;
    private LatLng cityLagLng;

    /**
     * Needs getView to have run, because mTabs and mViewPager are used directly. Within this class
     * useForSearch is only ever set to true. If the visible fragment does not exist yet, one retry
     * runs after 100 ms. If it still does not exist, the stored terms are applied on the next page
     * selection.
     */
    public void search(final String cityId, final String search, final LatLng cityLagLng) {
        useForSearch = true;
        searchCityId = cityId;
        searchKey = search;
        this.cityLagLng = cityLagLng;
        final Tab tab = mTabs.get(mViewPager.getCurrentItem());
        if (tab.fragInstance == null) {
            mViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tab.fragInstance != null) {
                        ((ISourceListWrapper) tab.fragInstance).search(null, cityId, search, cityLagLng, null);
                    }
                }
            }, 100);
        } else {
            ((ISourceListWrapper) tab.fragInstance).search(null, cityId, search, cityLagLng, null);
        }
    }

    @Override
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener listener) {
        super.mapAreaShare(listener);
        // Share text is the hashtag, then the synced city's name if there is one, then a fixed
        // suffix.
        StringBuilder str = new StringBuilder().append("#蔚蓝地图#");
        Space space = fragment.getSyncCity();
        if (space != null) {
            str.append(space.getName());
        }
        str.append("土壤重点监管企业列表");
        if (listener != null) {
            listener.onContentComplete(str.toString());
        }
    }

    /**
     * Describes one page: the fragment class name and arguments used to create it, plus the live
     * instance filled in by the pager adapter.
     */
    protected class Tab {
        public final String tabId;
        public final String title;
        public final String fragment;
        public final Bundle bundle;

        /**
         * 保存片段对象
         */
        private Fragment fragInstance;

        public Tab(String tabId, String title, String fragment, Bundle bundle) {
            this.tabId = tabId;
            this.title = title;
            this.fragment = fragment;
            this.bundle = bundle;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.company_record_layout) {
            Space space = new Space();
            space.setId("0");
            space.setName(getString(R.string.all_country));
            // Tapping the record banner switches the host and this controller to the space with id
            // "0", so the visible tab reloads for it.
            fragment.setSyncCity(space);
            setSpace(space, 0, false);
        }
    }

    protected class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the cached instance if one exists; otherwise it creates the fragment from its
         * class name and arguments and caches it.
         */
        @Override
        public Fragment getItem(int position) {
            Tab tab = mTabs.get(position);
            Fragment frag = tab.fragInstance;
            if (frag != null) {
                return frag;
            }
            frag = Fragment.instantiate(context, mTabs.get(position).fragment, tab.bundle);
            tab.fragInstance = frag;
            return frag;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When the FragmentManager already holds a fragment for this position, as after a
            // restore, it is returned without calling getItem. Overwriting fragInstance here keeps
            // the cache pointing at the fragment actually attached.
            Fragment instance = (Fragment) super.instantiateItem(container, position);
            mTabs.get(position).fragInstance = instance;
            return instance;
        }

        @Override
        public int getCount() {
            // mTabs is null until getView builds it, so the pager has no pages before then.
            return mTabs == null ? 0 : mTabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabs.get(position).title;
        }
    }

    private final ScrollPanelGesture.IScroller panelScroller = new ScrollPanelGesture.IScroller() {
        @Override
        public int getMinTitleHeight() {
            // Both title heights are 0 and setScrollRate does nothing, so this scroller only
            // supplies canScroll.
            return 0;
        }

        @Override
        public int getMaxTitleHeight() {
            return 0;
        }

        @Override
        public void setScrollRate(float rate, boolean isCollapse) {

        }

        // Returns false when the visible tab has no wrapper fragment or its list is at the top. It
        // returns true only when that list is scrolled away from the top.
        @Override
        public boolean canScroll() {
            Tab tab = mTabs.get(mViewPager.getCurrentItem());
            if (tab.fragInstance == null || !(tab.fragInstance instanceof ISourceListWrapper)) {
                return false;
            }
            return !((ISourceListWrapper) tab.fragInstance).isScrollTop();
        }
    };

    /**
     * Converts dp to pixels and truncates. For example, at density 3.0 a value of 2 gives 6 px,
     * and at 1.5 it gives 3 px.
     */
    public int getPxSize(int paramInt) {
        return (int) (getResources().getDisplayMetrics().density * paramInt);
    }
}
