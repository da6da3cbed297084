/*
 * Runs a two-tab search screen, for city scenes and for users, in which a search box placed in the
 * title bar drives whichever tab is showing. Both typed text and the keyboard search action are
 * forwarded to the current ISearchTarget. onPageSelected picks that target from the fragment
 * manager's fragment list by page index and replays the current text to it. initView must run
 * before initTitleBar because it finds the title bar. search_edit is only set in initTitleBar, so
 * the delayed onPageSelected(0) call relies on onCreate having completed both steps first.
 */
package com.bm.pollutionmap.activity.share.sharelist;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.title.TitleBarView;
import com.mibelix.common.utils.SizeUtil;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.user.userinfoshaishai.FragmentsAdapter;
import com.galbenia.activity.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享搜索页面
 */
public class ShareSearchActivity extends BaseActivity implements TextView.OnEditorActionListener,
        TextWatcher, ViewPager.OnPageChangeListener {

    private EditText search_edit;
    private ImageView share_search_delete;
    /**
     * The fragment of the selected page that receives search keys. It stays null until
     * onPageSelected finds a fragment implementing ISearchTarget, and until then typed text goes
     * nowhere.
     */
    private ISearchTarget searchTarget;
    private TitleBarView mTitleBarView;
    protected ViewPager mViewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share_search);

        initView();
        initTitleBar();
    }

    private void initView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.titleBar);

        TabLayout mTabLayout = (TabLayout) findViewById(R.id.tablayout);
        List<Fragment> fragments = getFragmentList();

        List<String> titles = getTitleList();


        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mViewPager.setPageMargin(getResources().getDimensionPixelOffset(com.chad.library.R.dimen.dp_10));
        // The limit equals the tab count (two here), so both fragments stay alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(0);
        // The first page is bound to searchTarget by calling onPageSelected directly. The call is
        // delayed so the fragments have been added to the fragment manager that onPageSelected
        // reads; if they are not there yet, its index check makes the call do nothing.
        mViewPager.postDelayed(()->onPageSelected(0),400);
        FragmentsAdapter sectionsPagerAdapter = new FragmentsAdapter(getSupportFragmentManager(), fragments,titles);

        mViewPager.setAdapter(sectionsPagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);

    }

    private void initTitleBar() {

        mTitleBarView.setRightText(getString(com.mibelix.common.R.string.cancel));
        View view = View.inflate(mContext, R.layout.ipe_share_search_layout, null);
        // The search view fills the title bar's center slot at 32dp tall, inset 10dp on the left
        // and 20dp on the right.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtil.dp2px(32));
        lp.rightMargin = SizeUtil.dp2px(20);
        lp.leftMargin = SizeUtil.dp2px(10);
        view.setLayoutParams(lp);
        mTitleBarView.addCenterAction(mTitleBarView.new ViewAction(view));

        // The right-hand text acts as a cancel button that leaves the screen.
        mTitleBarView.setOnRightTextClickListener(view12 -> {
            onBackPressed();
        });
        mTitleBarView.setStatusBarLightMode(true);
        search_edit = (EditText) view.findViewById(R.id.id_search);
        search_edit.addTextChangedListener(this);
        search_edit.setOnEditorActionListener(this);
        share_search_delete = (ImageView) view.findViewById(R.id.id_share_search_delete);
        // Clearing the text triggers afterTextChanged, which hides this button and sends an empty
        // key to the current target.
        share_search_delete.setOnClickListener(view1 -> search_edit.setText(""));
    }

    /**
     * fragment的集合
     */
    private List<Fragment> getFragmentList() {

        // The order here must match getTitleList, because the adapter pairs fragments with titles
        // by index.
        List<Fragment> list = new ArrayList<Fragment>();
        ShareSearchCityFragment cityFragment = new ShareSearchCityFragment();
        ShareSearchUserFragment userFragment = new ShareSearchUserFragment();
        list.add(cityFragment);
        list.add(userFragment);
        return list;
    }

    /**
     * 标题
     */
    private List<String> getTitleList() {

        List<String> list = new ArrayList<String>();
        list.add(getString(R.string.city_real_scene));
        list.add(getString(R.string.ipe_user));
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mViewPager.removeOnPageChangeListener(this);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the keyboard search action is handled. Its key is trimmed and skipped when blank,
        // but the action is still consumed by returning true.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            String trim = search_edit.getText().toString().trim();
            if (!TextUtils.isEmpty(trim)) {
                if(searchTarget!=null){
                    searchTarget.search(trim);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Unlike the editor action, every change is sent to the target as is, untrimmed and even
        // when empty.
        if (TextUtils.isEmpty(editable.toString())) {
            share_search_delete.setVisibility(View.GONE);
        } else {
            share_search_delete.setVisibility(View.VISIBLE);
        }
        if(searchTarget!=null){
            searchTarget.search(editable.toString());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pages are mapped by position onto the fragment manager's list, which relies on that list
        // holding the pager's fragments in page order. An out-of-range position is ignored.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (position >= fragments.size()) {
            return;
        }
        Fragment fragment = fragments.get(position);
        // If the fragment at this index does not implement ISearchTarget, the previous target is
        // kept and still receives the current text.
        if(fragment instanceof ISearchTarget){
            searchTarget=(ISearchTarget)fragment;
        }
        if(searchTarget!=null){
            searchTarget.search(search_edit.getText().toString());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Implemented by tab fragments that can run a search for a given key string.
     */
    public interface ISearchTarget{
        void search(String key);
    }
}
