/*
 * Opens a tabbed list of shares for one share type and hands each tab's sort order, type, city and
 * label to a ShareTabListFragment through its arguments. Callers build the intent with
 * createIntent, and onCreate copies those extras into fields before it calls super. The fields are
 * therefore filled before any base-class setup inside super reads them through initTitle or
 * getTabList. getTabList shows a time tab and a hot tab, or, when showOnlyOne is set, a single tab
 * chosen by showOnlyTag with the tab bar hidden. doShare shares a screenshot of the root view.
 */
package com.bm.pollutionmap.activity.share.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseTabActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.spannable.SimpleText;
import com.galbenia.activity.R;

import java.util.List;

public class ShareTabListActivity extends BaseTabActivity {

    /**
     * Tab tags. When showOnlyOne is set, showOnlyTag is compared with these ignoring case to pick
     * the single tab.
     */
    public static final String TAG_TIME = "TAG_TIME";
    public static final String TAG_DISTANCE = "TAG_DISTANCE";

    //分享类型
    private String tabId;
    private String tabName;

    private String cityId;
    private boolean showOnlyOne;
    private String showOnlyTag;
    /**
     * Label filter read from the "typelabelid" extra. createIntent never sets that extra, so the
     * field is null unless the caller adds it, and the fragment then treats an empty value as "0".
     */
    private String typelabelid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the fields are already set during base-class setup.
        initIntentParams();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        CityBean cityBean = PreferenceUtil.getLocalCity(mContext);
        mTitleBarView.setTitleMainText(tabName);
        // The street subtitle appears only when the title equals the "nearby" string and a stored
        // local city has a non-empty street. Every other title gets no subtitle.
        if (tabName.equals(getString(R.string.nearby)) && cityBean != null && !TextUtils.isEmpty(cityBean.getStreet())) {
            SimpleText simpleText = SimpleText.from("  "+cityBean.getStreet());
            TextView textView = mTitleBarView.getTextView(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            simpleText.drawableIcon(R.mipmap.icon_title_location, 0, 1).all();
            textView.setPadding(0, 0, 0, 20);
            mTitleBarView.setTitleSubText(simpleText);
            mTitleBarView.setTitleSubTextColor(getResources().getColor(R.color.color_white));
            mTitleBarView.setTitleSubTextSize(10f);
        }
    }

    @Override
    protected List<Tab> getTabList() {
        List<Tab> list = super.getTabList();
        // With showOnlyOne the tab bar is hidden and exactly one tab is added. A null or
        // unrecognised showOnlyTag falls through to the hot tab.
        if (showOnlyOne) {
            mTabLayout.setVisibility(View.GONE);
            if (TAG_TIME.equalsIgnoreCase(showOnlyTag)) {
                addTabTime(list);
            } else if (TAG_DISTANCE.equalsIgnoreCase(showOnlyTag)) {
                addTabDistance(list);
            } else {
                addTabHot(list);
            }
        } else {
            // In the default layout the time tab is added first and the hot tab second, which sets
            // their order in the bar.
            addTabTime(list);
            addTabHot(list);
        }
        return list;
    }

    private void addTabTime(List<Tab> list) {
        Bundle bundle = new Bundle();
        // Sort code 2 means time in the fragment's codes; the hot tab uses 1 and the distance tab
        // uses 0.
        bundle.putInt(ShareTabListFragment.ARG_SORT_TYPE, 2);
        bundle.putString(ShareTabListFragment.ARG_TAB_ID, tabId);
        bundle.putString(ShareTabListFragment.ARG_CITY_ID, cityId);
        bundle.putString(ShareTabListFragment.ARG_TAB_LABEL_ID, typelabelid);
        Tab tab = new Tab(TAG_TIME, getString(R.string.share_type_time), ShareTabListFragment.class.getName(), bundle);
        list.add(tab);
    }

    private void addTabHot(List<Tab> list) {
        Bundle bundle2 = new Bundle();
        bundle2.putInt(ShareTabListFragment.ARG_SORT_TYPE, 1);
        bundle2.putString(ShareTabListFragment.ARG_TAB_ID, tabId);
        bundle2.putString(ShareTabListFragment.ARG_CITY_ID, cityId);
        bundle2.putString(ShareTabListFragment.ARG_TAB_LABEL_ID, typelabelid);
        Tab tab = new Tab(TAG_DISTANCE, getString(R.string.share_type_hot), ShareTabListFragment.class.getName(), bundle2);
        list.add(tab);
    }

    private void addTabDistance(List<Tab> list) {
        Bundle bundle2 = new Bundle();
        bundle2.putInt(ShareTabListFragment.ARG_SORT_TYPE, 0);
        bundle2.putString(ShareTabListFragment.ARG_TAB_ID, tabId);
        bundle2.putString(ShareTabListFragment.ARG_CITY_ID, cityId);
        bundle2.putString(ShareTabListFragment.ARG_TAB_LABEL_ID, typelabelid);
        Tab tab = new Tab(TAG_DISTANCE, getString(R.string.share_type_hot), ShareTabListFragment.class.getName(), bundle2);
        list.add(tab);
    }

    public static Intent createIntent(Context context, String tabId, String tabName, boolean showOnlyOne, String showOnlyTag) {
        // Uses "0" as the city id when the caller has none.
        return createIntent(context, tabId, tabName, "0", showOnlyOne, showOnlyTag);
    }

    public static Intent createIntent(Context context, String tabId, String tabName, String cityId, boolean showOnlyOne, String showOnlyTag) {
        Intent intent = new Intent(context, ShareTabListActivity.class);
        intent.putExtra("tabId", tabId);
        intent.putExtra("tabName", tabName);
        intent.putExtra("cityId", cityId);
        intent.putExtra("showOnlyOne", showOnlyOne);
        intent.putExtra("showOnlyTag", showOnlyTag);
        return intent;
    }

    public void initIntentParams() {
        Intent intent = getIntent();
        tabId = intent.getStringExtra("tabId");
        tabName = intent.getStringExtra("tabName");
        cityId = intent.getStringExtra("cityId");
        showOnlyOne = intent.getBooleanExtra("showOnlyOne", false);
        showOnlyTag = intent.getStringExtra("showOnlyTag");
        typelabelid = intent.getStringExtra("typelabelid");
    }

    @Override
    protected void doShare() {
        // Captures the current root view as a scaled bitmap and opens the share board with it and
        // getShareContent().
        Bitmap bitmap = UmengLoginShare.getScaleBitmap(mRootView, this);
        UmengLoginShare.ShowShareBoard(this, bitmap, "", "", getShareContent(), 1, null);
    }
}
