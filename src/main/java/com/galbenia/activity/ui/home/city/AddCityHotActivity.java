/*
 * Hosts a city picker screen: a single hot-city tab holding AddCityHotFragment, plus a search
 * field in the title bar that looks up cities by name and lists the matches below it. Typing or
 * the search key calls searchCity, whose callback fills mAdapter only when the reply still matches
 * the field. Tapping a match checks the saved focus-city list by group id and, for a new city,
 * asks the server to add it; on success the screen returns RESULT_OK and closes. A RESULT_OK
 * coming back from a screen it launched is passed on and closes it the same way.
 */
package com.galbenia.activity.ui.home.city;

import android.app.Activity;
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
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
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
import com.galbenia.activity.utils.StatusBarManager;
import com.hjq.toast.ToastUtils;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class AddCityHotActivity extends BaseTabActivity implements View.OnClickListener, TextWatcher {

    private RadiusEditText searchText;
    private ImageView closeBtn;
    private AddressSearchAdapter mAdapter;

    /**
     * Set from the intent extra; when true the tab strip is hidden, though the single tab is still
     * added.
     */
    private boolean showOnlyOne;

    public final static String TAG_CITY = "TAG_CITY";


    private ISearchTarget searchTarget;


    /**
     * 城市列表搜索
     */
    public static void startCitySearch(AddCityHotActivity activity, String city){
        // Only forwards to searchCity on the given instance; the text watcher calls it with
        // AddCityHotActivity.this.
        activity.searchCity(city);
    }


    /**
     * Appends the hot-city tab to the list built by the base class; its page is an
     * AddCityHotFragment given an empty argument Bundle.
     */
    private void addTabCity(List<Tab> tabList){
        Bundle arg = new Bundle();
        tabList.add(new Tab(TAG_CITY, getString(R.string.hot_city), AddCityHotFragment.class.getName(), arg));
    }


    @Override
    public List<Tab> getTabList() {
        List<Tab> tabList = super.getTabList();
        // Only the strip is hidden, so the pager still holds the one hot-city page.
        if (showOnlyOne) {
            mTabLayout.setVisibility(View.GONE);
        }

        addTabCity(tabList);

        return tabList;
    }


    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        Fragment fragment = getSupportFragmentManager().getFragments().get(position);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity's page-change registration on mViewPager once the base teardown
        // has run.
        mViewPager.removeOnPageChangeListener(this);
    }


    /**
     * The "showOnlyOne" key must match the one read in initIntentParams, which falls back to false
     * when the extra is absent.
     */
    public static Intent createIntent(Context context, boolean showOnlyOne){
        Intent intent = new Intent(context, AddCityHotActivity.class);
        intent.putExtra("showOnlyOne", showOnlyOne);
        return intent;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any screen launched from here that ends with
        // RESULT_OK closes this one with RESULT_OK too; other results leave it open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finishSelf();
        }
    }

    @Override
    public void onClick(View v) {
        // Clearing the field makes the title-bar watcher see empty text, which hides the result
        // list instead of sending a search.
        if (v.getId() == R.id.iv_semi_eight_radius_close) {
            searchText.setText("");
        }
    }

    public void initIntentParams() {
        Intent intent = getIntent();

        showOnlyOne = intent.getBooleanExtra("showOnlyOne", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so showOnlyOne already holds the extra's value if the base
        // class builds its tabs during creation.
        initIntentParams();
        super.onCreate(savedInstanceState);

        StatusBarManager.setStatusBarMode(this,false);

        // The adapter has to exist before any typing, because both search paths call
        // mAdapter.setKeyword.
        initRecyclerView();

        setupWindowInsets(true);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // The centre of the title bar is emptied and replaced with the inflated search-field
        // layout.
        ViewGroup view = mTitleBarView.getLinearLayout(Gravity.CENTER);
        view.removeAllViews();
        View v = LayoutInflater.from(this).inflate(R.layout.item_search_edittext, mTitleBarView, false);
        view.addView(v);

        searchText = v.findViewById(R.id.et_search_keywords);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the list and sends nothing; the old rows stay in the adapter
                // until a later successful search replaces them.
                if (TextUtils.isEmpty(s)){
                    mRecyclerView.setVisibility(View.GONE);
                    return;
                }
                // Every keystroke starts its own request. Responses for text that is no longer in
                // the field are dropped.
                mAdapter.setKeyword(s.toString());
                startCitySearch(AddCityHotActivity.this, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The editor action searches again for the current text, so it can repeat a query already
        // sent while typing.
        searchText.setOnEditorActionListener((v1, actionId, event) -> {
            if (actionId == KeyEvent.KEYCODE_SEARCH){
                mAdapter.setKeyword(searchText.getText().toString());
                searchCity(searchText.getText().toString());
                return true;
            }
            return false;
        });

        closeBtn = v.findViewById(R.id.iv_semi_eight_radius_close);
        closeBtn.setOnClickListener(this);

        mTitleBarView.setCenterLayoutPadding(5);


        mTitleBarView.setRightVisible(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button is shown only while there is text; after the close button empties the
        // field, length 0 hides it.
        if (s.length() == 0) {
            closeBtn.setVisibility(View.GONE);
        } else {
            closeBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * RecyclerView相关
     */
    private void initRecyclerView(){
        mAdapter = new AddressSearchAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CityBean cityBean = (CityBean) adapter.getItem(position);
            // Matching uses String.equals on group ids, so a match with group id "101" and a saved
            // city "101" shows Duplicate_city and sends no request.
            Optional<CityBean> instance = PreferenceUtil.getFocusCityList(mContext)
                    .stream()
                    .filter(city -> {
                        return city.getGroupId().equals(cityBean.getGroupId());
                    })
                    .collect(Collectors.toList())
                    .stream()
                    .findFirst();
            if (!instance.isPresent()){
                showProgress();

                requestAddOrRemoveCity(cityBean);
            }else{
                ToastUtils.show(getString(R.string.Duplicate_city));
            }
        });
    }


    private void requestAddOrRemoveCity(CityBean cityBean) {
        // The group id is sent, with the add flag set to true.
        BaseApi<BaseApi.Response> addOrRemoveCityApi = new AddOrRemoveCityApi(cityBean.getGroupId(), true);
        addOrRemoveCityApi.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onFail(String code, String msg) {
                // On failure the server's message is shown and the progress started by the item
                // click is dismissed.
                ToastUtils.show(msg);
                cancelProgress();
            }

            @Override
            public void onSuccess(String requestId, BaseApi.Response data) {
                cancelProgress();
                // The tapped bean is marked focused in memory, then the screen returns RESULT_OK
                // to its caller and closes.
                cityBean.setIsFocus("1");
                ToastUtils.show(R.string.add_city_success);
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        addOrRemoveCityApi.request();
    }


    /**
     * 请求数据
     */
    private void searchCity(String cityName){
        ApiSpaceUtils.searchCity(cityName, new BaseApi.INetCallback<List<CityBean>>() {
            @Override
            public void onFail(String code, String msg) {
                // cityName is the text captured when this request was sent, so a reply for "Be" is
                // dropped once the field reads "Bei"; only the latest query can toast or change
                // the list.
                if (!cityName.equals(String.valueOf(searchText.getText()))) {
                    return;
                }
                ToastUtils.show(R.string.no_cityname);
                mRecyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String requestId, List<CityBean> data) {
                if (!cityName.equals(String.valueOf(searchText.getText()))) {
                    return;
                }
                // An empty reply is handled like a failure: a no-match toast and a hidden list.
                if (data.isEmpty()){
                    ToastUtils.show(R.string.no_cityname);
                    mRecyclerView.setVisibility(View.GONE);
                }else{
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mAdapter.setList(data);
                }
            }
        });
    }


    /**
     * 目标接口
     */
    public interface ISearchTarget{
    }
}
