/*
 * Lets the user pick a city to follow. A title bar with a search field sits above one tab page,
 * which holds the province and city browser. Typed text is queried through ApiSpaceUtils and the
 * matches are listed in the recycler view. Tapping a match that is not yet in the stored focus
 * list sends a follow request, and on success the screen returns RESULT_OK and closes. A RESULT_OK
 * coming back from a screen started here is passed on the same way.
 */
package com.bm.pollutionmap.activity.home.city;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aries.ui.view.radius.RadiusEditText;
import com.bm.pollutionmap.activity.BaseTabActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiSpaceUtils;
import com.bm.pollutionmap.http.api.AddOrRemoveCityApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.galbenia.activity.adapter.AddressSearchAdapter;
import com.hjq.toast.ToastUtils;

import java.util.List;
import java.util.stream.Collectors;

/**
 * [添加关注城市]<br/>
 * 包含城市页签和城市搜索功能<br/>
 */
public class AddCityHotActivity extends BaseTabActivity implements View.OnClickListener, TextWatcher {
    /**
     * Tag of the single city tab that addTabCity adds.
     */
    public static final String TAG_CITY = "TAG_CITY";

    /**
     * Set in onPageSelected only when the selected page's fragment implements ISearchTarget. While
     * it is null, text changes are not forwarded to any page.
     */
    private ISearchTarget searchTarget;
    private RadiusEditText searchText;
    private ImageView closeBtn;
    //是否只显示一个页签
    private boolean showOnlyOne;
    /**
     * Shows the search results. Its keyword is set before each search so the rows can use the
     * current text.
     */
    private AddressSearchAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent extra is read before the base setup runs, so showOnlyOne already holds its
        // real value when getTabList is consulted.
        initIntentParams();
        super.onCreate(savedInstanceState);
        // Runs after the base setup because it configures mRecyclerView and uses mContext.
        initRecyclerView();
    }

    private void initRecyclerView() {

        mAdapter = new AddressSearchAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CityBean item = (CityBean) adapter.getItem(position);

            // The tapped row counts as new only when no stored focus city has the same groupId.
            // For example, with stored groupIds A and B and a tapped C, the filter is empty and
            // the request is sent; tapping A only shows the "already added" toast.
            if (PreferenceUtil.getFocusCityList(mContext).stream().filter(bean -> bean.getGroupId().equals(item.getGroupId())).collect(Collectors.toList()).isEmpty()) {
                showProgress();
                requestAddOrRemoveCity(item);
            } else {
                ToastUtils.show("该城市已添加");
            }

        });
    }

    private void requestAddOrRemoveCity(CityBean data) {
        /**
         * 关注城市请求服务器
         */
        AddOrRemoveCityApi addOrRemoveCityApi = new AddOrRemoveCityApi(data.getGroupId(), true);
        addOrRemoveCityApi.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                cancelProgress();
                // The bean is marked followed locally, and RESULT_OK tells the caller to refresh
                // before this screen closes.
                data.setIsFocus("1");
                ToastUtils.show(R.string.focus_success);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(String sign, String msg) {
                // On failure the screen stays open so the user can pick again. The server's
                // message is shown as is.
                ToastUtils.show(msg);
                cancelProgress();
            }
        });
        addOrRemoveCityApi.execute();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // The default centre content of the title bar is removed and replaced by the search
        // layout.
        final LinearLayout linearLayout = mTitleBarView.getLinearLayout(Gravity.CENTER);
        linearLayout.removeAllViews();
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_weather_hot_select_city_title, mTitleBarView, false);
        linearLayout.addView(contentView);
        searchText = contentView.findViewById(R.id.et_search);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the result list and sends no request.
                if (TextUtils.isEmpty(s)) {
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    // The keyword is set before the search is started, so the rows that arrive
                    // already use the current text. Every keystroke starts its own request.
                    // Responses for text that is no longer in the field are dropped.
                    mAdapter.setKeyword(s.toString());
                    searchCity(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchText.setOnEditorActionListener((v, actionId, event) -> {
            // The search key repeats the same keyword-then-search steps as typing.
            if (actionId == KeyEvent.KEYCODE_SEARCH) {
                mAdapter.setKeyword(searchText.getText().toString());
                searchCity(searchText.getText().toString());
                return true;
            }
            return false;
        });
        closeBtn = contentView.findViewById(R.id.ibtn_close);
        closeBtn.setOnClickListener(this);
        mTitleBarView.setCenterLayoutPadding(5);
        mTitleBarView.setRightVisible(false);
    }

    @Override
    protected List<Tab> getTabList() {
        List<Tab> tabList = super.getTabList();

        // Only the tab strip is hidden; the city tab is still added below, so the page itself
        // still shows.
        if (showOnlyOne) {
            mTabLayout.setVisibility(View.GONE);
        }

        addTabCity(tabList);
        return tabList;
    }

    private void addTabCity(List<Tab> tabList) {
        Bundle args = new Bundle();
        // The fragment is created with empty arguments.
        tabList.add(new Tab(TAG_CITY, getString(R.string.share_type_city), AddCityHotFragment.class.getName(), args));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_close) {
            // Clearing the field makes the text listener see empty text, which hides the result
            // list.
            searchText.setText("");
        }

    }

    public interface ISearchTarget {
        void search(String text);
    }


    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // The fragment at the selected page position becomes the new search target, if it accepts
        // searches.
        Fragment fragment = getSupportFragmentManager().getFragments().get(position);
        if (fragment instanceof ISearchTarget) {
            this.searchTarget = (ISearchTarget) fragment;
        }
        if (null != searchTarget) {
            // The newly selected page gets the current text at once, so it matches what is already
            // typed.
            this.searchTarget.search(searchText.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button shows only while there is text to clear.
        if (s.length() == 0) {
            closeBtn.setVisibility(View.GONE);
        } else {
            closeBtn.setVisibility(View.VISIBLE);
        }
        if (null != searchTarget) {
            this.searchTarget.search(s.toString());
        }
    }

    public static Intent createIntent(Context context, boolean showOnlyOne) {
        final Intent intent = new Intent(context, AddCityHotActivity.class);
        intent.putExtra("showOnlyOne", showOnlyOne);
        return intent;
    }

    public void initIntentParams() {
        Intent intent = getIntent();
        this.showOnlyOne = intent.getBooleanExtra("showOnlyOne", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity's page-change listener from the pager when the screen is destroyed.
        mViewPager.removeOnPageChangeListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a screen started from here reports RESULT_OK, this screen reports the same to its
        // caller and closes too.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finishSelf();
        }
    }

    /**
     * [城市搜索]<br/>
     */
    private void searchCity(String text) {

        ApiSpaceUtils.getSpaceAndAreaV40(text, new BaseApi.INetCallback<List<CityBean>>() {
            @Override
            public void onSuccess(String sign, List<CityBean> spaces) {
                // Example: the reply for "ab" arrives after the field already holds "abc", so it
                // returns here without touching the list.
                if (!text.equals(String.valueOf(searchText.getText()))) {
                    return;
                }
                // An empty result hides the list instead of showing stale rows from an earlier
                // search.
                if (spaces.isEmpty()) {
                    ToastUtils.show("无数据");
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mAdapter.setList(spaces);
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                if (!text.equals(String.valueOf(searchText.getText()))) {
                    return;
                }
                ToastUtils.show("无数据");
                mRecyclerView.setVisibility(View.GONE);
            }
        });
    }

}
