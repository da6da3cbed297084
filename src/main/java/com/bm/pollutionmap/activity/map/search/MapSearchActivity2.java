/*
 * Hosts a map search screen that places one of several map fragments in a frame and sends typed
 * keywords to it. onCreate reads city coordinates, wires the views and loads the stored keyword
 * history. setDataByType then picks the fragment for the requested tab and sets the hint, share
 * text and filter. Pressing search, picking a tab or tapping a history row all lead into
 * onEditorAction, which records the keyword, hides the history list and calls the current
 * fragment's search with a callback. The callbacks show the map frame when results are non-empty
 * and dismiss the progress; the pollution-source path also chains an industry-list request and a
 * search-history request.
 */
package com.bm.pollutionmap.activity.map.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.bm.pollutionmap.activity.BaseActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.air.AirMapFragment;
import com.bm.pollutionmap.activity.map.pollution.SourceMapFragment;
import com.bm.pollutionmap.activity.map.water.WaterMapFragment;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.AirPointBean;
import com.bm.pollutionmap.bean.IndexBean;
import com.bm.pollutionmap.bean.IndustryFilter;
import com.bm.pollutionmap.bean.LayerListBean;
import com.bm.pollutionmap.bean.LayerPointBean;
import com.bm.pollutionmap.bean.SearchHistoryBean;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetIndustryLayerListDApi;
import com.bm.pollutionmap.http.api.SearchHistoryApi;
import com.bm.pollutionmap.interfaces.ActionInterfaceInt;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.ListPop;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class MapSearchActivity2 extends BaseActivity implements View.OnClickListener, TextWatcher,
        TextView.OnEditorActionListener, AdapterView.OnItemClickListener {
    /**
     * Tab type codes; they equal the request names "1" to "5" stored in tabIndexList, so tabAction
     * can parse a tapped entry straight back into one of these.
     */
    public static final int TYPE_AIR = 1;
    public static final int TYPE_AIRSOURCE = 2;
    public static final int TYPE_WATER = 3;
    public static final int TYPE_WATERSOURCE = 4;
    public static final int TYPE_HISTORY = 5;
    /**
     * 当前城市的id
     */
    private String cityId;
    /**
     * 当前城市的经纬度
     */
    private LatLng cityLagLng;
    private EditText searchEdit;
    private ImageButton cleanBtn;
    private FrameLayout mapFrame;
    private RelativeLayout root;
    private TextView ibtnSelectTab;
    private ImageButton ibtnShare;
    private LinearLayout historyLayout;
    private ListView historyListView;
    private MapSearchHistoryAdapter historyAdapter;
    /**
     * Filled by searchHistoryData with addAll and never cleared here, so results pile up across
     * searches.
     */
    private List<SearchHistoryBean.SearchHistory> searchRecordList;
    /**
     * Keywords persisted through PreferenceUtil; this same list instance is given to
     * historyAdapter, so changing it and calling notifyDataSetChanged updates the visible list.
     */
    private List<String> historyListKey;
    private View clearHistoryView;
    /**
     * Current tab type, one of the TYPE_ codes; onEditorAction checks it for TYPE_HISTORY before
     * touching any fragment.
     */
    private int index;
    /**
     * Index name passed to the air and water searches; onIndexChanged in airMapSearchCallback
     * overwrites it.
     */
    private String searchIndex;
    /**
     * typeId and levelId stay 0 until onLevelChanged reports values from the water fragment.
     */
    private int typeId;
    private int levelId;
    private ArrayList<IndexBean> tabIndexList;
    private ListPop tabListPop;
    private String shareContent;
    /**
     * Null until setDataByType runs changeTab; choosing TYPE_HISTORY later keeps whatever fragment
     * was shown before.
     */
    private BaseMapFragment currentFragment;
    private IndustryFilter mIndustryFliter; // 污染源的搜索条中保存用户点击的筛选选项

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens, even though the search box is present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.ac_map_search2);

        initCity();
        initView();
        initData();
    }

    /**
     * Uses the app's default city when no local city is stored; only its coordinates are kept,
     * while cityId is set to "0" whichever city is found.
     */
    private void initCity() {
        CityBean mCityBean = PreferenceUtil.getLocalCity(this);
        if (mCityBean == null) {
            mCityBean = App.getInstance().getDefaultCity();
        }
        cityId = "0";
        cityLagLng = new LatLng(mCityBean.getLatitude(), mCityBean.getLongitude());
    }

    private void initView() {
        root = (RelativeLayout) findViewById(R.id.root);
        mapFrame = (FrameLayout) findViewById(R.id.map_frame);
        ibtnSelectTab = (TextView) findViewById(R.id.ibtn_select_tab);
        ibtnSelectTab.setOnClickListener(this);
        historyLayout = (LinearLayout) findViewById(R.id.history_layout);
        historyListView = (ListView) findViewById(R.id.history_list);
        historyListView.setOnItemClickListener(this);
        historyAdapter = new MapSearchHistoryAdapter(this);
        historyListView.setAdapter(historyAdapter);
        // The footer carries its own click listener, so a tap on it goes to onClick under the id
        // set in getClearView rather than to onItemClick.
        clearHistoryView = getClearView();
        clearHistoryView.setOnClickListener(this);
        historyListView.addFooterView(clearHistoryView);
        cleanBtn = (ImageButton) findViewById(R.id.ibtn_clean);
        cleanBtn.setOnClickListener(this);
        ibtnShare = (ImageButton) findViewById(R.id.ibtn_share);
        ibtnShare.setOnClickListener(this);
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        searchEdit = (EditText) findViewById(R.id.et_search);
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(this);

    }

    /**
     * Builds the "clear history" footer in code; giving it the id R.id.ibtn_delete lets onClick's
     * switch recognise it like a layout button.
     */
    private View getClearView() {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setBackgroundColor(Color.WHITE);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setId(R.id.ibtn_delete);
        TextView textView = new TextView(this);
        textView.setMinHeight(getDimen(R.dimen.dp_45));
        textView.setText(R.string.clear_search_history);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(getResources().getColor(R.color.text_color_weight));
        textView.setCompoundDrawablePadding(getDimen(R.dimen.dp_10));
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_delete_black, 0, 0, 0);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        linearLayout.addView(textView, params);
        return linearLayout;
    }

    private void initData() {
        searchRecordList = new ArrayList<>();

        // The list loaded here is the one handed to the adapter, so later changes must go to
        // historyListKey itself, not to a new list.
        historyListKey = PreferenceUtil.getMapSearchKeyHistory(this);
        historyAdapter.setList(historyListKey);
        historyAdapter.setOnDeleteListener(new MapSearchHistoryAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removes by adapter position, refreshes, then writes the shortened list back so
                // the deletion survives a restart.
                historyListKey.remove(position);
                historyAdapter.notifyDataSetChanged();
                PreferenceUtil.putMapSearchKeyHistory(MapSearchActivity2.this, historyListKey);
            }
        });

        tabIndexList = new ArrayList<>();
        tabIndexList.add(new IndexBean(getString(R.string.history_air_point), "1"));
        tabIndexList.add(new IndexBean(getString(R.string.history_pollution_air), "2"));
        tabIndexList.add(new IndexBean(getString(R.string.history_water_point), "3"));
        tabIndexList.add(new IndexBean(getString(R.string.history_pollution_water), "4"));
        tabIndexList.add(new IndexBean(getString(R.string.history_record), "5"));

        // Defaults to TYPE_AIR; a value outside 1 to 5 matches no case in setDataByType, so no
        // fragment is loaded and currentFragment stays null.
        index = getIntent().getIntExtra("tabIndex", TYPE_AIR);
        setDataByType(index);
    }

    /**
     * Every case passes a bundle with "search" set to true. Both source types reuse
     * SourceMapFragment and differ only in the IndustryFilter argument and the tag. TYPE_HISTORY
     * changes only the hint and leaves the frame as it was.
     */
    private void setDataByType(int index) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("search",true);
        switch (index) {
            case TYPE_AIR:
                searchEdit.setHint(R.string.hint_input_city_point);
                shareContent = getString(R.string.share_air);
                searchIndex = "AQI";
                changeTab(AirMapFragment.class.getName(), bundle, "TAG_AIR");
                break;
            case TYPE_AIRSOURCE:
                searchEdit.setHint(R.string.hint_input_city_or_pollution);
                shareContent = getString(R.string.share_source);
                mIndustryFliter = new IndustryFilter(0);
                changeTab(SourceMapFragment.class.getName(), bundle, "TAG_AIR_SOURCE");
                break;
            case TYPE_WATER:
                searchEdit.setHint(R.string.hint_input_city_point);
                shareContent = getString(R.string.share_water);
                searchIndex = "\u5168\u90e8";
                changeTab(WaterMapFragment.class.getName(), bundle, "TAG_WATER");
                break;
            case TYPE_WATERSOURCE:
                searchEdit.setHint(R.string.hint_input_city_or_pollution);
                shareContent = getString(R.string.share_watersource);
                mIndustryFliter = new IndustryFilter(10000);
                changeTab(SourceMapFragment.class.getName(), bundle, "TAG_WATER_SOURCE");
                break;
            case TYPE_HISTORY:
                searchEdit.setHint(R.string.hint_input_city_or_pollution);
                break;
        }
    }

    /**
     * A new fragment is created on every call and replaces whatever is in map_frame; the tag
     * differs per type.
     */
    private void changeTab(String className, Bundle bundle, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        currentFragment = (BaseMapFragment) Fragment.instantiate(this, className, bundle);
        ft.replace(R.id.map_frame, currentFragment, tag);
        ft.commit();
        // Running the transaction right away attaches the fragment before tabAction immediately
        // calls onEditorAction and through it the fragment's search method.
        fm.executePendingTransactions(); // 强制同步操作
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_select_tab:
                // The popup is built once, on first tap, and reused afterwards.
                if (tabListPop == null) {
                    tabListPop = new ListPop(this, tabAction, tabIndexList);
                    // 130 dp converted to pixels; at density 3 this gives 390 px.
                    tabListPop.setWidth((int) (130 * getResources().getDisplayMetrics().density));
                    tabListPop.setAdapter(new ListPop.ListPopAdapter(MapSearchActivity2.this));
                }
                tabListPop.showAsDropDownCenter(ibtnSelectTab);

                break;
            case R.id.ibtn_share:
                // Sharing requires login; the shared image is a scaled capture of root, otherwise
                // the login screen opens instead.
                if (PreferenceUtil.getLoginStatus(MapSearchActivity2.this)) {
                    UmengLoginShare.ShowShareBoard(MapSearchActivity2.this,
                            UmengLoginShare.getScaleBitmap(root, MapSearchActivity2.this), "", "", shareContent,
                            1, null);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ibtn_back:
                finishSelf();
                break;
            case R.id.ibtn_delete:
                // Cleared in place instead of reassigned so the adapter keeps pointing at the same
                // list, then the empty list is persisted.
                historyListKey.clear();
                historyAdapter.notifyDataSetChanged();
                PreferenceUtil.putMapSearchKeyHistory(this, historyListKey);
                break;
            case R.id.ibtn_clean:
                // Emptying the text also triggers afterTextChanged, which hides this clean button
                // again.
                searchEdit.setText("");
                historyLayout.setVisibility(View.VISIBLE);
                break;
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
        // The clean button is shown only while the box holds at least one character.
        if (s.length() == 0) {
            cleanBtn.setVisibility(View.GONE);
        } else {
            cleanBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * position indexes tabIndexList; its request name is parsed into a TYPE_ code, the fragment is
     * swapped, and the search reruns with the current text. With a blank box onEditorAction only
     * shows a toast, so switching tabs then just changes the map.
     */
    private ActionInterfaceInt tabAction = new ActionInterfaceInt() {

        @Override
        public void action(int position) {
            index = Integer.parseInt(tabIndexList.get(position).getReqestName());
            String showString = tabIndexList.get(position).getShowName();
            ibtnSelectTab.setText(showString);
            setDataByType(index);
            onEditorAction(searchEdit, EditorInfo.IME_ACTION_SEARCH, null);
        }
    };

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled, and every path returns false, so the event is never
        // marked as consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Whitespace-only input counts as empty after trim, so nothing is recorded or
            // searched.
            if (TextUtils.isEmpty(v.getText().toString().trim())) {
                showToast(getString(R.string.hint_input_search));
                return false;
            }
            hideSoftInputMethod(v);

            String key = searchEdit.getText().toString().trim();
            // Removing before adding moves a repeated keyword to the end instead of duplicating
            // it; e.g. [a, b] searched with a becomes [b, a].
            historyListKey.remove(key);
            historyListKey.add(key);
            PreferenceUtil.putMapSearchKeyHistory(this, historyListKey);
            historyLayout.setVisibility(View.GONE);
            // The history tab skips the fragments and goes straight to the search-history request.
            if (index == TYPE_HISTORY) {
                searchHistoryData();
                return false;
            }
            if (currentFragment == null) {
                return false;
            }
            // The progress shown here is dismissed by cancelProgress in the matching callback or
            // in the requests chained after it.
            showProgress();
            if (currentFragment instanceof AirMapFragment) {
                ((AirMapFragment) currentFragment).search(searchIndex, cityId, key, cityLagLng, airMapSearchCallback);
            } else if (currentFragment instanceof WaterMapFragment) {
                ((WaterMapFragment) currentFragment).search(typeId, levelId, cityId, key, cityLagLng, waterMapSearchCallback);
            } else if (currentFragment instanceof SourceMapFragment) {
                ((SourceMapFragment) currentFragment).search(mIndustryFliter, cityId, key, cityLagLng, mapSourceSearchCallback);
                // The industry list is requested right after the source search with the same
                // filter; its success in turn starts searchHistoryData.
                getIndustryList(mIndustryFliter);
            }
        }
        return false;
    }

    /**
     * 网络请求获取污染源行业列表
     */
    private void getIndustryList(IndustryFilter filter) {
        // Builds the request from the filter's fields, the trimmed search text and cityId, then
        // runs it asynchronously.
        showProgress();
        final GetIndustryLayerListDApi api = new GetIndustryLayerListDApi(
                filter.indexId,
                filter.fliteHaveData,
                filter.fliteOverproof,
                filter.fliteReform,
                searchEdit.getText().toString().trim(),
                cityId,
                "0");
        api.setCallback(new BaseApi.INetCallback<LayerListBean>() {
            @Override
            public void onSuccess(String method, LayerListBean layerListBean) {
                cancelProgress();
                // The map frame is shown only for a non-empty list, but searchHistoryData runs
                // either way.
                if (!Tools.isEmptyList(layerListBean.list)) {
                    mapFrame.setVisibility(View.VISIBLE);
                }
                searchHistoryData();
            }

            @Override
            public void onFail(String method, String code) {
                cancelProgress();
            }
        });
        api.execute();
    }

    private void searchHistoryData() {
        showProgress();
        final SearchHistoryApi api = new SearchHistoryApi(searchEdit.getText().toString().trim(), cityId, "0", 1, 50);
        api.setCallback(new BaseApi.INetCallback<SearchHistoryBean>() {
            @Override
            public void onSuccess(String method, SearchHistoryBean mSearchHistoryBean) {
                cancelProgress();
                // Appends to searchRecordList without clearing it first.
                searchRecordList.addAll(mSearchHistoryBean.list);
            }

            @Override
            public void onFail(String method, String code) {
                cancelProgress();
            }
        });
        api.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes historyListKey directly; the keyword is put in the box and then runs
        // the same path as pressing search.
        if (parent == historyListView) {
            String key = historyListKey.get(position);
            searchEdit.setText(key);
            onEditorAction(searchEdit, EditorInfo.IME_ACTION_SEARCH, null);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows the map frame only when points come back, and always dismisses the progress on success
     * or failure.
     */
    AirMapFragment.SearchCallback airMapSearchCallback = new AirMapFragment.SearchCallback() {
        @Override
        public void onSuccess(String method, AirPointBean mAirPointBean) {
            if (!Tools.isEmptyList(mAirPointBean.list)) {
                mapFrame.setVisibility(View.VISIBLE);
            }
            cancelProgress();
        }

        @Override
        public void onFail(String method, String code) {
            cancelProgress();
        }

        @Override
        public void onIndexChanged(String index) {
            // Keeping searchIndex in step with the fragment makes the next search use the index
            // the user picked on the map.
            searchIndex = index;
        }
    };

    WaterMapFragment.SearchCallback waterMapSearchCallback = new WaterMapFragment.SearchCallback() {
        // Collects water points: onBlackWaterSuccess clears it before filling, while
        // onWaterSuccess appends to what is there.
        public List<WaterPointBean.PointWaterBean> list = new ArrayList<>();

        @Override
        public void onSuccess(String method, WaterPointBean mWaterSourceBean) {
        }

        @Override
        public void onFail(String method, String code) {
            cancelProgress();
        }

        @Override
        public void onLevelChanged(int type, int level) {
            // The values are kept so the next WaterMapFragment.search call passes them back.
            typeId = type;
            levelId = level;
        }

        @Override
        public void onBlackWaterSuccess(String method, WaterPointBean bean) {
            list.clear();
            list.addAll(bean.list);
            if (!Tools.isEmptyList(bean.list)) {
                mapFrame.setVisibility(View.VISIBLE);
            }
            cancelProgress();
        }

        @Override
        public void onWaterSuccess(String method, WaterPointBean bean) {
            cancelProgress();
            list.addAll(bean.list);
            if (!Tools.isEmptyList(bean.list)) {
                mapFrame.setVisibility(View.VISIBLE);
            }
            cancelProgress();
        }
    };

    /**
     * A new filter from the fragment is stored for later searches and also refreshes the industry
     * list at once.
     */
    SourceMapFragment.SearchCallback mapSourceSearchCallback = new SourceMapFragment.SearchCallback() {
        @Override
        public void onIndustryFilterChanged(IndustryFilter filter) {
            mIndustryFliter = filter;
            getIndustryList(filter);
        }

        @Override
        public void onSuccess(String method, LayerPointBean mWaterSourceBean) {
            // On success the source search moves straight on to the history request, whose
            // callback dismisses the progress.
            searchHistoryData();
        }

        @Override
        public void onFail(String method, String code) {

        }
    };
}
