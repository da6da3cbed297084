/*
 * Runs a map search screen for one of four kinds: air points, air pollution sources, water points
 * or water pollution sources, picked once from the "tabIndex" extra. onCreate builds the index
 * labels and the shared list adapter, then setAdapter puts the matching map fragment into the map
 * container and, for the two source kinds, inflates an industry filter header. A keyword sent from
 * the keyboard or the confirm button goes through onEditorAction, which passes the keyword, city
 * and filter to the current fragment along with a callback. Those callbacks refill the shared
 * resultList, toggle the empty and map views and add the keyword to the saved history set. Tapping
 * a row either replays a saved keyword or opens a detail screen, indexing into the list stored by
 * the latest callback.
 */
package com.bm.pollutionmap.activity.map.search;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.hch.HCH_WaterDetailActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.galbenia.activity.ui.map.SelectSpaceActivity;
import com.bm.pollutionmap.activity.map.air.AirMapFragment;
import com.bm.pollutionmap.activity.map.pollution.SourceMapFragment;
import com.bm.pollutionmap.activity.map.water.WaterMapFragment;
import com.galbenia.activity.ui.map.enterprise.PolluteCompanyActivity;
import com.bm.pollutionmap.activity.water.WaterDetailActivity;
import com.bm.pollutionmap.adapter.MapSearchAdapter;
import com.bm.pollutionmap.adapter.MapSearchGridViewAdapter;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.AirPointBean;
import com.bm.pollutionmap.bean.IndustryFilter;
import com.bm.pollutionmap.bean.IndustryInfo;
import com.bm.pollutionmap.bean.LayerListBean;
import com.bm.pollutionmap.bean.LayerPointBean;
import com.bm.pollutionmap.bean.SearchHistoryBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetIndustryLayerListDApi;
import com.bm.pollutionmap.http.api.SearchHistoryApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MapSearchActivity_backup extends BaseActivity implements View.OnClickListener,
    AdapterView.OnItemClickListener, TextWatcher, TextView.OnEditorActionListener,
    RadioGroup.OnCheckedChangeListener {

  private ImageButton clean;

  private TextView emptyText;

  private Button historyButon;

  private FrameLayout searchHeader;

  private TextView textArea;

  /**
   * Arguments given to every map fragment that changeTab creates; onCreate puts "search" = true
   * into it.
   */
  private Bundle bundle;

  private TextView tvOpenSearch;

  private TextView tvIndex;

  private ImageButton ibtn_share;

  private RelativeLayout root;

  private RelativeLayout searchView;

  private RelativeLayout choiceArea;

  private FrameLayout frame;

  private FrameLayout mapview;

  /**
   * TYPE_AIR to TYPE_WATERSOURCE match the "tabIndex" values 1 to 4 and drive every per-kind
   * switch in this class.
   */
  public static final int TYPE_AIR = 1;

  public static final int TYPE_AIRSOURCE = 2;

  public static final int TYPE_WATER = 3;

  public static final int TYPE_WATERSOURCE = 4;

  /**
   * Set only by searchHistoryData while remote history records are listed; onEditorAction swaps it
   * back to the intent's tab index before searching.
   */
  public static final int TYPE_HISTORY = 5;

  private TextView ibtnSelectTab;

  private ListView mListView;

  /**
   * Opens the area picker; setAdapter sets its "iswater" extra per kind, and the chosen area comes
   * back through onActivityResult.
   */
  private Intent selectIntent;

  /**
   * Whether the search panel is expanded; tv_open_search toggles it, and cancel, confirm and every
   * submitted search clear it.
   */
  private boolean IsShowSearch = false;

  /**
   * Fragment last built by changeTab; onEditorAction casts it to the class that setAdapter chose
   * for the current index.
   */
  private BaseMapFragment currentFragment;

  private EditText searchCondition;

  /**
   * The one adapter behind the list, used for saved keywords and for result names alike; setList's
   * second argument tells the two apart.
   */
  private MapSearchAdapter airSourceAdapter;

  /**
   * Labels shown in the grid for the air and water kinds; a grid tap uses its position as an index
   * into this array.
   */
  private String[] searchArrayIndexs;

  /**
   * Grid label in force for the next air search; air maps the "whole" label to "AQI", and water
   * starts on the first water label.
   */
  private String searchIndex;

  private String[] aireIndexs;

  private String[] waterIndexs;

  /**
   * Names shown in the list; each search callback clears and refills it, so a row position also
   * indexes industryResult or waterPointResult.
   */
  private List<String> resultList;

  private List<IndustryInfo> industryResult;

  private List<WaterPointBean.PointWaterBean> waterPointResult;

  /**
   * Current kind, starting from "tabIndex" (default 1); the history button switches it to
   * TYPE_HISTORY.
   */
  private int index;

  /**
   * Map centre sent with each search; it starts at the local or default city even though cityId
   * starts at "0".
   */
  private LatLng cityLagLng;

  /**
   * Area id sent with searches; it is "0" until the picker returns, and isDefaultFilter only
   * returns true while it is "0".
   */
  private String cityId;

  /**
   * Keywords shown while isHistory is true; onItemClick reads the tapped keyword from it by
   * position.
   */
  private List<String> historyList;

  private MarkerOptions markerOptions;

  private String cityName;

  /**
   * True while the search box is empty; the clean button clears the text only when this is false.
   */
  private boolean isSearch = true;

  /**
   * Set together with the map container's visibility by every result callback.
   */
  private boolean showMap = false;

  /**
   * True while the list shows saved keywords instead of results; onItemClick uses it to pick its
   * branch.
   */
  private boolean isHistory = false;

  private String shareContent;

  private GridView mGridView;

  private MapSearchGridViewAdapter gridAdapter;

  /**
   * Last remote history response; a tapped row in TYPE_HISTORY takes its page URL from this list.
   */
  private SearchHistoryBean historyBean;

  // 工业
  private RadioGroup mGroupOver;
  /**
   * Radio groups inside searchChoice; both are null for the air and water kinds, where no filter
   * header is inflated.
   */
  private RadioGroup mGroupIndustry;
  private RadioButton radioButtonTemp;
  /**
   * 过滤对象
   */
  private IndustryFilter mIndustryFliter;

  private CityBean deFaultbean;

  /**
   * Water type that WaterMapFragment reports through onLevelChanged and that the next water search
   * sends back to it.
   */
  private int typeId;

  private String preHistory;

  /**
   * Keywords kept in preferences, seeded from them in onCreate; as a set it drops repeated
   * keywords before setHistory saves it.
   */
  private Set<String> historySet;
  //水污染级别
  private int levelId;

  /**
   * Industry filter header inflated into searchHeader for the source kinds; initSearchChoiceView
   * reads its radio groups.
   */
  private View searchChoice;

  private String userId;

  /**
   * Starting mode passed to showEmpty by initView; false shows the list at launch.
   */
  private boolean isEmpty = false;


  /**
   * Setup order matters: the city, intents, labels and adapters must exist before initView,
   * because initView calls setAdapter, which reads all of them.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps the soft keyboard hidden when the screen opens.
    getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    initCity();

    bundle = new Bundle();
    bundle.putBoolean("search", true);// 搜索模式

    // Created here so that setAdapter, reached from initView, can put the "iswater" extra on it.
    selectIntent = new Intent(MapSearchActivity_backup.this, SelectSpaceActivity.class);

    index = getIntent().getIntExtra("tabIndex", 1);

    resultList = new ArrayList<String>();
    industryResult = new ArrayList<IndustryInfo>();
    // The adapter keeps the starting index; it is not rebuilt when index later changes to
    // TYPE_HISTORY.
    airSourceAdapter = new MapSearchAdapter(this, index);

    historyBean = new SearchHistoryBean();
    // A mutable copy, so later searches can add keywords without touching the stored list.
    historySet = new HashSet<>(PreferenceUtil.getMapSearchKeyHistory(this));

    // Position 0 is the "whole" label, which a grid tap on the air kind turns into "AQI".
    aireIndexs = new String[]{
        getString(R.string.data_whole), "AQI", "PM2.5",
        "PM10", "O³", "CO", "NO₂",
        "SO₂"};

    // The water callbacks compare searchIndex with the first and last of these labels to decide
    // whether results replace or extend the list.
    waterIndexs = new String[]{
        getString(R.string.data_whole), getString(R.string.level_water_1),
        getString(R.string.level_water_2), getString(R.string.level_water_3),
        getString(R.string.level_water_4), getString(R.string.level_water_5),
        getString(R.string.level_water_6), getString(R.string.level_water_7)
    };

    // Must come before initView, which looks up every view in this layout.
    setContentView(R.layout.ac_map_search);

    initView();
  }

  /**
   * 初始化城市信息
   */
  private void initCity() {
    CityBean cityBean = PreferenceUtil.getLocalCity(this);
    if (null == cityBean) {
      cityBean = App.getInstance().getDefaultCity();
    }
    cityLagLng = new LatLng(cityBean.getLatitude(), cityBean.getLongitude());
    cityId = "0";
    cityName = getString(R.string.all_country);
  }

  /**
   * Looks up the views and wires the listeners. gridAdapter has to exist before setAdapter,
   * because the air and water branches give it their labels.
   */
  private void initView() {
    root = (RelativeLayout) findViewById(R.id.root);

    frame = (FrameLayout) findViewById(R.id.frame_layout);

    searchHeader = (FrameLayout) findViewById(R.id.frame_title);

    emptyText = (TextView) findViewById(R.id.empty_text);

    mapview = (FrameLayout) findViewById(R.id.mapview);// 地图块

    ibtnSelectTab = (TextView) findViewById(R.id.ibtn_select_tab);

    mListView = (ListView) findViewById(R.id.listview);// 结果列表
    mListView.setOnItemClickListener(this);
    mListView.setAdapter(airSourceAdapter);

    gridAdapter = new MapSearchGridViewAdapter(this);

    // Builds the map fragment and, for the source kinds, fills searchHeader, which is why
    // searchHeader is looked up above.
    setAdapter(index);

    tvOpenSearch = (TextView) findViewById(R.id.tv_open_search);
    tvOpenSearch.setOnClickListener(this);

    mGridView = (GridView) findViewById(R.id.gv_gridiew);

    searchView = (RelativeLayout) findViewById(R.id.rl_search_view);

    searchCondition = (EditText) findViewById(R.id.et_search);

    clean = (ImageButton) findViewById(R.id.ibtn_clean);
    clean.setOnClickListener(this);
    tvIndex = (TextView) findViewById(R.id.tv_index);

    ibtn_share = (ImageButton) findViewById(R.id.ibtn_share);
    ibtn_share.setOnClickListener(this);

    findViewById(R.id.ibtn_back).setOnClickListener(this);
    textArea = (TextView) findViewById(R.id.tv_area);
    textArea.setOnClickListener(this);

    findViewById(R.id.btn_confirm).setOnClickListener(this);
    findViewById(R.id.btn_cancel).setOnClickListener(this);

    historyButon = (Button) findViewById(R.id.btn_search_history);// 历史记录
    historyButon.setOnClickListener(this);

    // Only the air and water kinds use the index grid; the source kinds filter with the radio
    // header instead.
    if (index == 1 || index == 3) {
      mGridView.setOnItemClickListener(this);
      mGridView.setAdapter(gridAdapter);
    }

    searchCondition.addTextChangedListener(this);
    searchCondition.setOnEditorActionListener(this);

    // With isEmpty false this shows the list, which setAdapter has already filled with saved
    // keywords.
    showEmpty(isEmpty);
    // The open-search toggle stays hidden until a search callback calls showEmpty again.
    tvOpenSearch.setVisibility(View.GONE);
    setEmptyText(false);
  }

  /**
   * Sets the search hint and the empty message for the current kind; TYPE_HISTORY changes only the
   * message and keeps the hint of the previous kind.
   */
  private void setEmptyText(boolean historyEmpty) {
    switch (index) {
      case TYPE_AIR:
        searchCondition.setHint(R.string.hint_input_city_point);
        emptyText.setText(R.string.search_empty_city);
        break;
      case TYPE_AIRSOURCE:
        searchCondition.setHint(R.string.hint_input_city_or_pollution);
        emptyText.setText(R.string.search_empty_see_history_record);
        break;
      case TYPE_WATER:
        searchCondition.setHint(R.string.hint_input_city_water);
        emptyText.setText(R.string.search_empty_city_water);
        break;
      case TYPE_WATERSOURCE:
        searchCondition.setHint(R.string.hint_input_city_or_pollution_water);
        emptyText.setText(R.string.search_empty_history_record);
        break;
      case TYPE_HISTORY:
        emptyText.setText(R.string.search_empty_history_record);
        break;
    }
  }

  /**
   * Empty mode hides the list and shows the toggle only while a non-default filter is active;
   * result mode shows both. History mode always hides the toggle.
   */
  private void showEmpty(boolean isEmptyMode) {
    if (isEmptyMode) {
      mListView.setVisibility(View.GONE);
      if (isDefaultFilter()) {
        tvOpenSearch.setVisibility(View.GONE);
      } else {
        tvOpenSearch.setVisibility(View.VISIBLE);
      }
    } else {
      mListView.setVisibility(View.VISIBLE);
      tvOpenSearch.setVisibility(View.VISIBLE);
    }
    if (index == TYPE_HISTORY) {
      tvOpenSearch.setVisibility(View.GONE);
    }
  }

  /**
   * True only when no area is chosen and the filter still has its starting values. For example,
   * the air kind with cityId "0" and searchIndex "PM2.5" gives false. The source kinds read
   * mIndustryFliter, which setAdapter creates for them.
   */
  private boolean isDefaultFilter() {
    if (!"0".equals(cityId)) {
      return false;
    }
    switch (index) {
      case TYPE_AIR:
        return "AQI".equalsIgnoreCase(searchIndex);
      case TYPE_WATER:
        if (waterIndexs[0].equals(searchIndex)) {
          return true;
        }
        return false;
      case TYPE_AIRSOURCE:
      case TYPE_WATERSOURCE:
        // 0 and 10000 are the starting indexIds that setAdapter gives the air-source and
        // water-source filters.
        if (mIndustryFliter.fliteHaveData == 0 && mIndustryFliter.fliteOverproof == 0 && mIndustryFliter.fliteReform == 0 &&
            (mIndustryFliter.indexId == 0 || mIndustryFliter.indexId == 10000)) {
          return true;
        }
        return false;
      default:
        return false;
    }
  }

  /**
   * Must run after searchChoice is inflated. The same three buttons get per-kind labels, and
   * onCheckedChanged turns each button into a kind-specific indexId.
   */
  private void initSearchChoiceView() {
    mGroupOver = (RadioGroup) searchChoice.findViewById(R.id.industry_over_layout);
    mGroupIndustry = (RadioGroup) searchChoice.findViewById(R.id.industry_industry_layout);
    mGroupOver.setOnCheckedChangeListener(this);
    mGroupIndustry.setOnCheckedChangeListener(this);

    //设置选择工业播报按名称
    RadioButton mButtonIndustry1 = (RadioButton) searchChoice.findViewById(R.id.industry_industry_1);
    RadioButton mButtonIndustry2 = (RadioButton) searchChoice.findViewById(R.id.industry_industry_2);
    RadioButton mButtonIndustry3 = (RadioButton) searchChoice.findViewById(R.id.industry_industry_3);

    if (index == TYPE_WATERSOURCE) {
      mButtonIndustry1.setText(R.string.data_pollution_COD);
      mButtonIndustry2.setText(R.string.data_pollution_AN);
      mButtonIndustry3.setText(R.string.data_pollution_PH);
    } else if (index == TYPE_AIRSOURCE) {
      mButtonIndustry1.setText(R.string.data_pollution_NOx);
      mButtonIndustry2.setText(R.string.data_pollution_SO2);
      mButtonIndustry3.setText(R.string.data_pollution_smoke);
    }
  }

  /**
   * The parameter shadows the field. Each case sets the share text, the picker's water flag and
   * the fragment; afterwards every kind starts with the saved keywords in the list.
   */
  private void setAdapter(int index) {
    switch (index) {
      case TYPE_AIR:
        shareContent = getString(R.string.share_air);

        searchIndex = "AQI";
        searchArrayIndexs = aireIndexs;
        selectIntent.putExtra("iswater", false);
        changeTab(AirMapFragment.class.getName(), bundle, "TAG_AIR");
        gridAdapter.setData(searchArrayIndexs);
        break;
      case TYPE_AIRSOURCE:
        shareContent = getString(R.string.share_source);

        selectIntent.putExtra("iswater", false);

        // Starting indexId 0, the same value onCheckedChanged resets to for the air-source kind.
        mIndustryFliter = new IndustryFilter(0);
        // Cleared first so that the header only ever holds one filter view.
        searchHeader.removeAllViews();
        searchChoice = getLayoutInflater().inflate(R.layout.layout_map_industry_fliter, searchHeader, false);
        initSearchChoiceView();
        searchHeader.addView(searchChoice);

        changeTab(SourceMapFragment.class.getName(), bundle, "TAG_AIR_SOURCE");

        break;
      case TYPE_WATER:
        shareContent = getString(R.string.share_water);

        searchArrayIndexs = waterIndexs;
        selectIntent.putExtra("iswater", true);

        searchIndex = waterIndexs[0];
        waterPointResult = new ArrayList<WaterPointBean.PointWaterBean>();

        changeTab(WaterMapFragment.class.getName(), bundle, "TAG_WATER");

        gridAdapter.setData(searchArrayIndexs);
        break;
      case TYPE_WATERSOURCE:
        shareContent = getString(R.string.share_watersource);

        selectIntent.putExtra("iswater", true);

        // Starting indexId 10000, the same value onCheckedChanged resets to for the water-source
        // kind.
        mIndustryFliter = new IndustryFilter(10000);
        searchHeader.removeAllViews();
        searchChoice = getLayoutInflater().inflate(R.layout.layout_map_industry_fliter, searchHeader, false);
        initSearchChoiceView();
        searchHeader.addView(searchChoice);

        changeTab(SourceMapFragment.class.getName(), bundle, "TAG_WATER_SOURCE");
        break;
    }

    // Re-reads the stored keywords rather than historySet, so the list keeps the order the
    // preference holds.
    historyList = PreferenceUtil.getMapSearchKeyHistory(this);
    getHistoryData(historyList);
  }

  /**
   * Copies into a fresh ArrayList, which makes the cast for setList hold, and sets isHistory so a
   * row tap fills the search box.
   */
  private void getHistoryData(List<String> data) {
    isHistory = true;
    historyList = new ArrayList<String>(data);
    airSourceAdapter.setList((ArrayList<String>) historyList, true);
  }

  /**
   * Saves the whole set each time; because it is a HashSet, the saved order follows its iteration
   * and not the order keywords were searched.
   */
  private void setHistory(Set<String> data) {
    PreferenceUtil.putMapSearchKeyHistory(this, new ArrayList(data));
  }

  /**
   * Dispatches on the tapped view's id; cancel and confirm both collapse the panel first, and
   * confirm also runs the search.
   */
  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btn_cancel) {
      IsShowSearch = false;
      openSearch(false, index);
    } else if (id == R.id.btn_confirm) {
      IsShowSearch = false;
      toSearch();
    } else if (id == R.id.btn_search_history) {// 历史记录
      searchHistoryData();
    } else if (id == R.id.ibtn_back) {
      finishSelf();
    } else if (id == R.id.ibtn_clean) {
      if (!isSearch) {
        searchCondition.setText("");
      }
    } else if (id == R.id.ibtn_share) {
      // Sharing needs a login; a logged-in user shares a scaled screenshot of the root view,
      // otherwise the login screen opens.
      boolean isLogin = PreferenceUtil.getLoginStatus(this);
      if (isLogin) {
        UmengLoginShare.ShowShareBoard(this, UmengLoginShare.getScaleBitmap(root, this), "", getString(R.string.show_name_blue), shareContent, 1, null);
      } else {
        startActivity(new Intent(MapSearchActivity_backup.this, LoginActivity.class));
      }
    } else if (id == R.id.tv_area) {
      // Request code 0; any OK result is read in onActivityResult.
      startActivityForResult(selectIntent, 0);
    } else if (id == R.id.tv_open_search) {
      IsShowSearch = !IsShowSearch;
      openSearch(IsShowSearch, index);
    }
  }

  /**
   * Switches index to TYPE_HISTORY before the request, so that later row taps open browser pages;
   * the next keyword search restores the tab index.
   */
  private void searchHistoryData() {
    // 历史记录
    index = TYPE_HISTORY;

    showProgress();

    SearchHistoryApi searchHistoryApi = new SearchHistoryApi(searchCondition.getText().toString().trim(), cityId, "2015", 1, 100);
    searchHistoryApi.setCallback(new BaseApi.INetCallback<SearchHistoryBean>() {

      @Override
      public void onSuccess(String apiName, SearchHistoryBean responseBean) {
        // The results are cleared before the null check, so a null list still empties resultList,
        // and isHistory stays unchanged in that case.
        MapSearchActivity_backup.this.resultList.clear();
        cancelProgress();
        if (null != responseBean.list) {
          for (SearchHistoryBean.SearchHistory info : responseBean.list) {
            MapSearchActivity_backup.this.resultList.add(info.getName());
          }
          MapSearchActivity_backup.this.airSourceAdapter.setList(MapSearchActivity_backup.this.resultList, false);
          MapSearchActivity_backup.this.historyBean = responseBean;
          isHistory = false;
        }

        // A null or empty list falls back to the empty view with the history message.
        if (null == responseBean.list || responseBean.list.isEmpty()) {
          setEmptyText(true);
          showEmpty(true);
        } else {
          showEmpty(false);
        }
      }

      @Override
      public void onFail(String apiName, String description) {
        cancelProgress();
        setEmptyText(true);
        showEmpty(true);
      }
    });
    searchHistoryApi.execute();
  }

  /**
   * Reuses the keyboard search path; on an empty keyword onEditorAction only shows a toast, and
   * openSearch then collapses the panel because the callers cleared IsShowSearch.
   */
  private void toSearch() {
    // 判断关键字是否为空
    onEditorAction(searchCondition, EditorInfo.IME_ACTION_SEARCH, null);
    openSearch(IsShowSearch, index);
  }

  /**
   * The parameters shadow the fields. Opening refreshes the area label, and only the air and water
   * kinds relabel the index row.
   */
  private void openSearch(boolean IsShowSearch, int index) {
    if (IsShowSearch) {
      textArea.setText(cityName);
      tvOpenSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0,
          R.drawable.icon_arrow_up, 0);
      searchView.setVisibility(View.VISIBLE);// 搜索框
      if (index == TYPE_AIR) {
        tvIndex.setText(R.string.index_label);
      } else if (index == TYPE_WATER) {
        tvIndex.setText(R.string.level_water);
      }
    } else {
      tvOpenSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0,
          R.drawable.icon_arrow_down, 0);
      searchView.setVisibility(View.GONE);// 搜索框
    }
  }

  /**
   * Splits on the tapped view's id: list rows go to the first branch and grid cells to the second.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
                          long id) {
    switch (view.getId()) {
      case R.id.item_source_adapter:
        // A saved keyword fills the box and runs a full search, which also resets isHistory.
        if (isHistory) {
          searchCondition.setText(historyList.get(position));

          IsShowSearch = false;
          toSearch();

        } else {
          // Positions index the list stored by the latest callback for this kind, which lines up
          // with resultList row by row.
          switch (index) {
            case TYPE_AIRSOURCE:
              // 空气污染源
              IndustryInfo alcm = industryResult.get(position);
              Intent intenta = new Intent(MapSearchActivity_backup.this, PolluteCompanyActivity.class);
              intenta.putExtra("IndustryId", String.valueOf(alcm.id));
              intenta.putExtra("IndexId", String.valueOf(alcm.indexId));
              intenta.putExtra("type", IndustryFilter.getIndustryType(alcm.indexId));
              startActivity(intenta);
              break;
            case TYPE_WATERSOURCE:
              // 水污染源
              IndustryInfo wlcm = industryResult.get(position);
              Intent intent = new Intent(MapSearchActivity_backup.this, PolluteCompanyActivity.class);
              intent.putExtra("IndustryId", String.valueOf(wlcm.id));
              intent.putExtra("IndexId", String.valueOf(wlcm.indexId));
              intent.putExtra("type", IndustryFilter.getIndustryType(wlcm.indexId));
              startActivity(intent);
              break;
            case TYPE_WATER:
              // 水监测点列表
              WaterPointBean.PointWaterBean pwb = waterPointResult.get(position);
              // Points with a non-empty black level open the HCH detail screen; other points open
              // the standard water detail with their name.
              if (pwb != null && !Tools.isNull(pwb.getBlackLevel())) {
                Intent intent5 = new Intent(MapSearchActivity_backup.this, HCH_WaterDetailActivity.class);
                intent5.putExtra("Mid", String.valueOf(pwb.getPointId()));
                startActivity(intent5);
              } else {
                Intent intent4 = new Intent(MapSearchActivity_backup.this, WaterDetailActivity.class);
                intent4.putExtra("Mid", String.valueOf(pwb.getPointId()));
                intent4.putExtra("name", pwb.getPointName());
                startActivity(intent4);
              }
              break;
            // The row position indexes the last remote history response stored by
            // searchHistoryData.
            case TYPE_HISTORY:
              //违规信息
              Intent intent2 = new Intent(MapSearchActivity_backup.this, BrowserActivity.class);
              intent2.putExtra("browser_title", getString(R.string.violation_record));
              intent2.putExtra("browser_url", historyBean.list.get(position).getUrl());
              startActivity(intent2);
              break;
          }
        }

        break;

      case R.id.item_grid_adapter:
        // For example, tapping position 2 on the air grid sets searchIndex to "PM2.5"; the water
        // kind keeps the "whole" label as it is.
        gridAdapter.setSelectPosition(position);
        searchIndex = searchArrayIndexs[position];

        if (index == TYPE_AIR && getString(R.string.data_whole).equals(searchIndex)) {
          searchIndex = "AQI";
        }

        break;
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count,
                                int after) {

  }

  /**
   * Swaps the clean button's icon and keeps isSearch equal to "the box is empty".
   */
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (s.length() == 0) {
      clean.setImageResource(R.drawable.icon_search_black);
      isSearch = true;
    } else {
      clean.setImageResource(R.drawable.iv_close);
      isSearch = false;
    }
  }

  /**
   * A new callback is built for each air search. On success the map shows only when points came
   * back, and the keyword is saved even when the list is empty.
   */
  private AirMapFragment.SearchCallback getAirMapSearchCallback() {
    return new AirMapFragment.SearchCallback() {
      @Override
      public void onSuccess(String apiName, AirPointBean result) {
        resultList.clear();
        if (!Tools.isEmptyList(result.list)) {
          showMap = true;
          mapview.setVisibility(View.VISIBLE);
        } else {
          mapview.setVisibility(View.GONE);
          showMap = false;
        }
        for (AirPointBean.PointAQIBean info : result.list) {
          resultList.add(info.getPointName());
        }

        cancelProgress();

        airSourceAdapter.setList(resultList, false);
        historySet.add(searchCondition.getText().toString().trim());
        setHistory(historySet);
        if (result.list.isEmpty()) {
          setEmptyText(false);
          showEmpty(true);
        } else {
          showEmpty(false);
        }
      }

      @Override
      public void onFail(String apiName, String description) {
        cancelProgress();
        setEmptyText(false);
        showEmpty(true);
      }

      // The fragment reports index changes by label; the grid highlights the label that matches,
      // and an unknown label leaves the selection as it was.
      @Override
      public void onIndexChanged(String index) {
        for (int i = 0; i < searchArrayIndexs.length; i++) {
          if (searchArrayIndexs[i].equals(index)) {
            gridAdapter.setSelectPosition(i);
          }
        }
      }
    };
  }

  /**
   * A new callback is built for each water search; black-water and regular water results arrive
   * through separate methods and share resultList and waterPointResult.
   */
  private WaterMapFragment.SearchCallback getWaterMapSearchCallback() {
    return new WaterMapFragment.SearchCallback() {
      @Override
      public void onBlackWaterSuccess(String tag, WaterPointBean result) {
        resultList.clear();
        for (WaterPointBean.PointWaterBean info : result.list) {
          resultList.add(info.getPointName());
        }
        waterPointResult = result.list;
        airSourceAdapter.setList(resultList, false);
        historySet.add(searchCondition.getText().toString().trim());
        setHistory(historySet);
        if (waterIndexs[waterIndexs.length - 1].equals(searchIndex)) {
          if (!Tools.isEmptyList(waterPointResult)) {
            showMap = true;
            mapview.setVisibility(View.VISIBLE);
            showEmpty(false);
          } else {
            mapview.setVisibility(View.GONE);
            showMap = false;
            setEmptyText(false);
            showEmpty(true);
          }
        }
      }

      // Stored so that the next search call passes the same type and level back to the fragment.
      @Override
      public void onLevelChanged(int type, int level) {
        typeId = type;
        levelId = level;
      }

      @Override
      public void onSuccess(String tag, WaterPointBean result) {
      }

      // With the first or last label selected, results are appended to what the same search
      // already stored, so black-water and regular points can share one list; any other label
      // replaces the list.
      @Override
      public void onWaterSuccess(String tag, WaterPointBean result) {
        if (!waterIndexs[waterIndexs.length - 1].equals(searchIndex) && !waterIndexs[0].equals(searchIndex)) {
          // 既非首项也非末项时，清空已有结果
          resultList.clear();
          waterPointResult.clear();
        }

        for (WaterPointBean.PointWaterBean info : result.list) {
          resultList.add(info.getPointName());
        }
        waterPointResult.addAll(result.list);
        if (!Tools.isEmptyList(waterPointResult)) {
          showMap = true;
          mapview.setVisibility(View.VISIBLE);
          showEmpty(false);
        } else {
          mapview.setVisibility(View.GONE);
          showMap = false;
          setEmptyText(false);
          showEmpty(true);
        }
        airSourceAdapter.setList(resultList, false);
        historySet.add(searchCondition.getText().toString().trim());
        setHistory(historySet);
        cancelProgress();
      }

      @Override
      public void onFail(String tag, String description) {
        cancelProgress();
        setEmptyText(false);
        showEmpty(true);
      }
    };
  }

  /**
   * For the source kinds the list itself comes from getIndustryList; this callback only syncs the
   * radio header with the fragment's filter.
   */
  private SourceMapFragment.SearchCallback getMapSourceSearchCallback() {
    return new SourceMapFragment.SearchCallback() {
      @Override
      public void onSuccess(String tag, LayerPointBean result) {
      }

      @Override
      public void onFail(String tag, String description) {

      }

      @Override
      public void onIndustryFilterChanged(IndustryFilter industryFilter) {
        // Adopts the fragment's filter object. Each check() below fires onCheckedChanged, which
        // sets fliteHaveData and fliteReform to 0 on this object and rewrites its indexId.
        mIndustryFliter = industryFilter;

        switch (mIndustryFliter.fliteOverproof) {
          case 1:
            mGroupOver.check(R.id.industry_over_yes);
            break;
          case 2:
            mGroupOver.check(R.id.industry_over_no);
            break;
          case 0:
            mGroupOver.check(R.id.industry_over_default);
            break;
          default:
            break;
        }

        //设置选择板块
        switch (mIndustryFliter.indexId) {
          case 3:
          case 8:
            mGroupIndustry.check(R.id.industry_industry_2);
            break;
          case 1:
          case 7:
            mGroupIndustry.check(R.id.industry_industry_1);
            break;
          case 13:
          case 19:
            mGroupIndustry.check(R.id.industry_industry_3);
            break;
          default:
            break;
        }
      }
    };
  }

  /**
   * Fetches the list of polluting companies with the filter fields, the box keyword and cityId; on
   * success industryResult takes the response list, so its positions match resultList.
   */
  private void getIndustryList(IndustryFilter mIndustryFliter) {
    showProgress();

    GetIndustryLayerListDApi industryApi = new GetIndustryLayerListDApi(mIndustryFliter.indexId, mIndustryFliter.fliteHaveData, mIndustryFliter.fliteOverproof, mIndustryFliter.fliteReform, searchCondition.getText().toString().trim()
        , cityId, "0");
    industryApi.setCallback(new BaseApi.INetCallback<LayerListBean>() {

      @Override
      public void onSuccess(String apiName, LayerListBean responseBean) {
        if (!Tools.isEmptyList(responseBean.list)) {
          showMap = true;
          mapview.setVisibility(View.VISIBLE);
        } else {
          mapview.setVisibility(View.GONE);
          showMap = false;
        }
        resultList.clear();
        for (IndustryInfo info : responseBean.list) {
          resultList.add(info.name);
        }
        cancelProgress();
        industryResult = responseBean.list;
        airSourceAdapter.setList(resultList, false);
        historySet.add(searchCondition.getText().toString().trim());
        setHistory(historySet);
        if (responseBean.list.isEmpty()) {
          setEmptyText(false);
          showEmpty(true);
        } else {
          showEmpty(false);
        }
      }

      @Override
      public void onFail(String apiName, String description) {
        cancelProgress();
        setEmptyText(false);
        showEmpty(true);
      }
    });

    industryApi.execute();
  }

  /**
   * Central search entry for the keyboard and the confirm button. An empty keyword only shows a
   * toast. It always returns false, so the event is not marked as handled.
   */
  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      if (TextUtils.isEmpty(v.getText().toString().trim())) {
        showToast(getString(R.string.hint_input_search));
        return false;
      }
      hideSoftInputMethod(v);
      IsShowSearch = false;
      isHistory = false;
      // Leaves history mode so the search goes to the original map kind.
      if (index == TYPE_HISTORY) {
        index = getIntent().getIntExtra("tabIndex", 1);
      }
      openSearch(false, index);

      String keyword = searchCondition.getText().toString().trim();
      switch (index) {
        // The source kinds run two requests: getIndustryList fills the list while the fragment
        // searches for the map markers.
        case TYPE_AIRSOURCE:
          // 空气污染源列表
          getIndustryList(mIndustryFliter);
          ((SourceMapFragment) currentFragment).search(mIndustryFliter, cityId, keyword, cityLagLng, getMapSourceSearchCallback());
          break;
        case TYPE_AIR:
          // 空气监测点列表
          historyButon.setVisibility(View.GONE);
          ((AirMapFragment) currentFragment).search(searchIndex, cityId, keyword, cityLagLng, getAirMapSearchCallback());
          break;
        case TYPE_WATER:
          // 水监测点列表
          historyButon.setVisibility(View.GONE);
          // Both lists are cleared first because onWaterSuccess may append to them.
          if (waterPointResult != null) {
            waterPointResult.clear();
          }
          if (resultList != null) {
            resultList.clear();
            airSourceAdapter.setList(resultList, false);
          }
          ((WaterMapFragment) currentFragment).search(typeId, levelId, cityId, keyword, cityLagLng, getWaterMapSearchCallback());
          break;
        case TYPE_WATERSOURCE:
          // 水污染源列表
          getIndustryList(mIndustryFliter);
          ((SourceMapFragment) currentFragment).search(mIndustryFliter, cityId, keyword, cityLagLng, getMapSourceSearchCallback());
          break;
      }
    }

    return false;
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
   * Builds a new fragment from the shared bundle and replaces the map container's content.
   * executePendingTransactions attaches it at once, so a search can be called on currentFragment
   * right away.
   */
  private void changeTab(String className, Bundle cBundle, String tag) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    currentFragment = (BaseMapFragment) Fragment.instantiate(this, className, cBundle);
    fragmentTransaction.replace(R.id.mapview, currentFragment, tag);
    fragmentTransaction.commit();
    fragmentManager.executePendingTransactions();
  }

  /**
   * Any OK result carrying a Space updates the area name, id and map centre; the new values take
   * effect on the next search.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode == RESULT_OK && data != null) {
      Space space = (Space) data.getSerializableExtra("space");
      cityName = space.getName();
      cityId = space.getId();
      cityLagLng = new LatLng(space.getLatitude(), space.getLongitude());
      textArea.setText(cityName);
    }

  }

  /**
   * Returns early while there is no filter object, which is the case for the air and water kinds.
   * Every change resets fliteHaveData and fliteReform to 0.
   */
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    if (mIndustryFliter == null) {
      return;
    }

    mIndustryFliter.fliteHaveData = 0;
    mIndustryFliter.fliteReform = 0;

    switch (group.getId()) {
      case R.id.industry_industry_layout:
        // Resets to the starting id and then maps the checked button. For example, button 2 on the
        // water-source kind gives indexId 3, and no checked button leaves 10000.
        if (index == TYPE_WATERSOURCE) {
          mIndustryFliter.indexId = 10000;
          switch (mGroupIndustry.getCheckedRadioButtonId()) {
            case R.id.industry_industry_1:
              mIndustryFliter.indexId = 1;
              radioButtonTemp = (RadioButton) findViewById(mGroupIndustry.getCheckedRadioButtonId());
              break;
            case R.id.industry_industry_2:
              mIndustryFliter.indexId = 3;
              radioButtonTemp = (RadioButton) findViewById(mGroupIndustry.getCheckedRadioButtonId());
              break;
            case R.id.industry_industry_3:
              mIndustryFliter.indexId = 19;
              radioButtonTemp = (RadioButton) findViewById(mGroupIndustry.getCheckedRadioButtonId());
              break;
            default:
              break;
          }
        } else if (index == TYPE_AIRSOURCE) {
          mIndustryFliter.indexId = 0;
          switch (mGroupIndustry.getCheckedRadioButtonId()) {
            case R.id.industry_industry_1:
              mIndustryFliter.indexId = 7;
              radioButtonTemp = (RadioButton) findViewById(mGroupIndustry.getCheckedRadioButtonId());
              break;
            case R.id.industry_industry_2:
              mIndustryFliter.indexId = 8;
              radioButtonTemp = (RadioButton) findViewById(mGroupIndustry.getCheckedRadioButtonId());
              break;
            case R.id.industry_industry_3:
              mIndustryFliter.indexId = 13;
              radioButtonTemp = (RadioButton) findViewById(mGroupIndustry.getCheckedRadioButtonId());
              break;
            default:
              break;
          }
        }

        break;
      // Overproof values: yes is 1, no is 2 and default is 0, the same values
      // onIndustryFilterChanged reads back into the group.
      case R.id.industry_over_layout:
        switch (mGroupOver.getCheckedRadioButtonId()) {
          case R.id.industry_over_yes:
            mIndustryFliter.fliteOverproof = 1;
            radioButtonTemp = (RadioButton) findViewById(mGroupOver.getCheckedRadioButtonId());
            break;
          case R.id.industry_over_no:
            mIndustryFliter.fliteOverproof = 2;
            radioButtonTemp = (RadioButton) findViewById(mGroupOver.getCheckedRadioButtonId());
            break;
          case R.id.industry_over_default:
            mIndustryFliter.fliteOverproof = 0;
            radioButtonTemp = (RadioButton) findViewById(mGroupOver.getCheckedRadioButtonId());
            break;
          default:
            break;
        }
        break;
      default:
        break;
    }
  }

}
