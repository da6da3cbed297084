/*
 * Hosts a tabbed environmental map screen: a top tab strip picks one of ten map child fragments,
 * which is swapped into the content container and kept as the current map target. switchTab is the
 * single route for a tab change. It resets search, sets tagIndex and lastTab, and calls changeTab,
 * which builds and commits the child synchronously so callers can use mMapTarget right after.
 * Search queries and clears are posted on two event-bus channels: one keyed by tagIndex and a
 * sticky "map_search" one. Search history is kept per tagIndex in SpUtils. Child maps call back
 * through IMapController to share the zoom level, the selected Space and the city title, and
 * outside actions arrive through receiveAction and handleAction.
 */
package com.galbenia.activity.ui.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.IFragmentInteractionActor;
import com.bm.pollutionmap.activity.R;
import com.bm.pollutionmap.bean.MapSearch;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.util.Utils;
import com.bm.pollutionmap.adapter.SearchHistoryAdapter;
import com.galbenia.activity.base.App;
import com.galbenia.activity.eventbus.LiveDataBus;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.map.air.AirMapFragment;
import com.galbenia.activity.ui.map.carbon.CarbonFragment;
import com.galbenia.activity.ui.map.ecology.EcologyFragment;
import com.galbenia.activity.ui.map.enterprise.EnterpriseMapFragment;
import com.galbenia.activity.ui.map.noise.NoiseFragment;
import com.galbenia.activity.ui.map.radiation.RadiationFragment;
import com.galbenia.activity.ui.map.rubbish.RubbishMapFragment;
import com.galbenia.activity.ui.map.soil.SoilMapFragment;
import com.galbenia.activity.ui.map.solar.SolarFragment;
import com.galbenia.activity.ui.map.water.WaterMapFragment;
import com.galbenia.activity.utils.SpUtils;
import com.galbenia.activity.widget.EasyGuideLayer;
import com.galbenia.activity.widget.GuideItem;
import com.hjq.toast.ToastUtils;
import com.lihang.ShadowLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MapFragment extends BaseFragment
    implements IFragmentInteractionActor, IMapController,
        View.OnClickListener,
        EnterpriseMapFragment.OnTabChangeListener {
  private MagicIndicator mMagicIndicator;
  private ImageView leftBtn;
  private ImageView imgShare;
  /**
   * Child fragment manager, assigned only inside changeTab; onActivityResult reads it to find the
   * pollution-source child by tag.
   */
  private FragmentManager fm;

  /** 地图类型，同时作为搜索历史的key */
  public static final int TYPE_AIR = 1;
  public static final int TYPE_WATER = 2;
  public static final int TYPE_SOURCE = 3;
  public static final int TYPE_SOIL = 7;
  public static final int TYPE_WEATHER = 8;
  public static final int TYPE_RUBBISH = 9;
  public static final int TYPE_CARBOMN = 10;
  public static final int TYPE_PLASTIC = 11;
  public static final int TYPE_ECOLOGY = 12;
  public static final int TYPE_CPV = 13;
  public static final int TYPE_RADIATION = 14;
  public static final int TYPE_NOISE = 15;
  /**
   * Current map type from the TYPE_ constants, starting at TYPE_AIR. Its decimal string, e.g. "1",
   * names both the per-tab event-bus channel and the SpUtils key of that tab's search history.
   */
  private int tagIndex = 1;

  public static final String TAG_SOURCE = "TAG_SOURCE";
  public static final String TAG_ECOLOGY = "TAG_ECOLOGY";
  public static final String TAG_AIR = "TAG_AIR";
  public static final String TAG_WATER = "TAG_WATER";
  public static final String TAG_CARBON = "TAG_CARBON";
  public static final String TAG_SOIL = "TAG_SOIL";
  public static final String TAG_RADIATION = "TAG_RADIATION";
  public static final String TAG_NOISE = "TAG_NOISE";
  public static final String TAG_RUBBISH = "TAG_RUBBISH";
  public static final String TAG_CPV = "TAG_CPV";
  /**
   * Tag of the current tab, set by switchTab and changeTab. On the pollution-source tab it is
   * overwritten with the sub-tab title from onTabChanged, so it can hold values other than the
   * TAG_ constants.
   */
  String lastTab;

  private CheckBox toggleBtn;
  private IMapTarget mMapTarget;
  /**
   * Zoom level shared between map children through setSyncMapLevel and getSyncMapLevel; it stays
   * 10 until a child stores another value.
   */
  private float mapLevel = 10f;

  private TextView mCityText;
  /**
   * Refreshed from getLanguage after creation; when false, setmCityTextSize applies its sizes,
   * otherwise the title keeps its layout size.
   */
  private boolean language = true;
  private RelativeLayout searchView;
  private TextView tvCancel;
  private EditText search_edit;
  private ImageView imgClose;
  private RecyclerView historyRv;
  private SearchHistoryAdapter mSearchHistoryAdapter;
  private ShadowLayout mShadowLayout;

  /**
   * Whether a search is active; when the list toggle is unchecked again, a true value reopens the
   * search bar.
   */
  private boolean isSearch;

  /**
   * Tab titles in strip order. The position of each title is the index passed to switchTab, so
   * reordering this array changes which fragment each title opens.
   */
  private final int[] titles = new int[]{R.string.air_monitoring, R.string.water_monitor,
      R.string.noise, R.string.carbon, R.string.fixed_pollution_source,
      R.string.ecolog_monitor, R.string.CPV, R.string.solid_photography,
      R.string.waste, R.string.radiation};

  /**
   * Keeps the tab strip's selected item in step with tabs chosen in code, as in handleAction,
   * where no tap happened.
   */
  private final FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();

  /**
   * Returns true for exactly the sixteen action codes listed and false for any other code.
   */
  @Override public boolean receiveAction(int action) {
    return action == 4097
        || action == 4098
        || action == 4100
        || action == 4102
        || action == 4103
        || action == 4104
        || action == 4105
        || action == 4112
        || action == 4119
        || action == 4114
        || action == 4118
        || action == 4120
        || action == 4121
        || action == 4128
        || action == 4129
        || action == 4130;
  }

  /**
   * Routes an accepted action to a tab. It selects the tab after a 100 ms post on the tab strip,
   * then forwards the action to the new child when that child is visible. Codes with no case here,
   * such as 4102 and 4112, do nothing. A null tab strip, before the view exists, makes the call a
   * no-op.
   */
  @Override public void handleAction(int action, Bundle payload) {
    switch (action){
      case 4097:
      case 4098:
      case 4103:
      case 4105:
      case 4128:
      {
        if (mMagicIndicator == null) return;
        // The cast below relies on switchTab having already replaced mMapTarget with an
        // AirMapFragment, which changeTab does synchronously.
        mMagicIndicator.postDelayed(() -> {
          switchTab(0);
          mFragmentContainerHelper.handlePageSelected(0);
          AirMapFragment fragment = (AirMapFragment) mMapTarget;
          if (fragment != null && fragment.isVisible()) {
            fragment.handleAction(action, payload);
          }
        }, 100);
      }
      break;

      case 4129:
      case 4130: {
        if (mMagicIndicator == null) return;
        // Index 4 is the pollution-source tab; the child gets the same action and payload.
        mMagicIndicator.postDelayed(() -> {
          switchTab(4);
          mFragmentContainerHelper.handlePageSelected(4);
          EnterpriseMapFragment pollutionFragment = (EnterpriseMapFragment) mMapTarget;
          if (pollutionFragment != null && pollutionFragment.isVisible()) {
            pollutionFragment.handleAction(action, payload);
          }
        }, 100);
      }
      break;

      case 4114:
      case 4119:
        //生态
        if (mMagicIndicator == null) return;
        // The ecology child receives the action with a null payload, so any payload sent with 4114
        // or 4119 is not passed on.
        mMagicIndicator.postDelayed(() -> {
          switchTab(5);
          mFragmentContainerHelper.handlePageSelected(5);
          EcologyFragment fragment = (EcologyFragment) mMapTarget;
          if (fragment != null && fragment.isVisible()) {
            fragment.handleAction(action, null);
          }
        }, 100);
        break;
      case 4100:
      case 4118:
        //固定污染源
        if (mMagicIndicator == null) return;
        // These codes only select the pollution-source tab and forward nothing to the child.
        mMagicIndicator.postDelayed(() -> {
          switchTab(4);
          mFragmentContainerHelper.handlePageSelected(4);
        }, 100);
        break;
      case 4104:
      case 4121:
        //固废垃圾
        if (mMagicIndicator == null) return;
        // Index 7 opens RubbishMapFragment in switchTab, which is the type the cast below expects.
        mMagicIndicator.postDelayed(() -> {
          switchTab(7);
          mFragmentContainerHelper.handlePageSelected(7);
          RubbishMapFragment rubbishMapFragment = (RubbishMapFragment) mMapTarget;
          if (rubbishMapFragment != null && rubbishMapFragment.isVisible()) {
            rubbishMapFragment.handleAction(action, payload);
          }
        }, 100);
        break;
      case 4120:
        if (mMagicIndicator == null) return;
        //辐射
        mMagicIndicator.postDelayed(() -> {
          switchTab(9);
          mFragmentContainerHelper.handlePageSelected(9);
          RadiationFragment radiationFragment = (RadiationFragment) mMapTarget;
          if (radiationFragment != null && radiationFragment.isVisible()) {
            radiationFragment.handleAction(action, payload);
          }
        }, 100);
        break;
    }
  }

  View view;
  Space mSpace;

  /**
   * Builds the screen in a fixed order. Views are looked up first, then listeners are attached,
   * then the tab strip is set up; its setup calls switchTab(0) and so needs search_edit,
   * toggleBtn, imgShare and the search views already found. The guide overlay comes last because
   * it anchors to mCityText and the tab strip.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Utils.setStatusBarColor(requireActivity(),
            ContextCompat.getColor(mContext, R.color.app_color));
    view = inflater.inflate(R.layout.fragment_map, container, false);
    // Pads the top by the system-bar inset so content starts below that bar, and returns the
    // insets unchanged so children still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(view, (v,insets)->{
      Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
      v.setPadding(0, systemBars.top, 0, 0);
      return insets;
    });
    initView(view);
    initTopView();
    initSearch();
    language = getLanguage();
    initHistorySearchView();
    initMagicIndicator();
    initSearchViewObserver();
    initGuideLayer();
    return view;
  }

  /**
   * Shows the first-run guide once: the "guide" flag in SpUtils is written as true right after the
   * overlay is requested, so this method will not show it again even if the guide is dismissed
   * early.
   */
  private void initGuideLayer() {
    if (!SpUtils.getInstance().getBoolean("guide")) {
      initGuideView();
      SpUtils.getInstance().put("guide",true);
    }
  }

  private void initHistorySearchView() {
    mSearchHistoryAdapter = new SearchHistoryAdapter();
    mSearchHistoryAdapter.addHeaderView(getHeadView());
    historyRv.setLayoutManager(new LinearLayoutManager(mContext));
    historyRv.setAdapter(mSearchHistoryAdapter);
    // A tapped history entry is sent as a search on both channels and written into the field with
    // the cursor at its end. Unlike a keyboard search, it is not re-added to history, and isSearch
    // is left as it is.
    mSearchHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
      String data = mSearchHistoryAdapter.getItem(position);
      LiveDataBus.with("" + tagIndex).postData(new MapSearch(data, true));
      LiveDataBus.with("map_search").postStickData(new MapSearch(data, true));
      mShadowLayout.setVisibility(View.GONE);
      search_edit.setText(data);
      search_edit.setSelection(search_edit.length());
    });
  }

  /**
   * Any poster of true on "search_view" closes the search views through hideSearch. The observer
   * is bound to the view lifecycle, so it stops with the view.
   */
  private void initSearchViewObserver() {
    LiveDataBus.with("search_view").observe(getViewLifecycleOwner(), o -> {
      boolean isTouch = (boolean) o;
      if (isTouch) {
        hideSearch();
      }
    });
  }

  /**
   * Builds two guide steps, one highlighting the city title and one the tab strip, and shows the
   * second only after the first closes.
   */
  private void initGuideView() {
    GuideItem guideItem =
        GuideItem.Companion.newInstance(view.findViewById(R.id.mCityText), 0);

    guideItem.setLayout(R.layout.guide_city);
    guideItem.setGravity(Gravity.BOTTOM);//在上面还是下面,左边还是右边
    guideItem.setHighLightShape(GuideItem.SHAPE_RECT);
    // Moves the highlight left by a third of the target's width; a target 300 px wide shifts 100
    // px left.
    guideItem.setOffsetProvider((target,layoutParams,targetView)-> {
      target.offset(-targetView.getWidth() / 3, 0);
      return null; });

    GuideItem guideItem1 =
        GuideItem.Companion.newInstance(mMagicIndicator, 0);
    guideItem1.setLayout(R.layout.guide_title);
    guideItem1.setGravity(Gravity.BOTTOM);
    guideItem1.setHighLightShape(GuideItem.SHAPE_RECT);
    // Shifts right by a fifth of the tab strip's width, e.g. 1080 px gives 216 px.
    guideItem1.setOffsetProvider((target, layoutParams, targetView)-> {
      target.offset(targetView.getWidth() / 5, 0);
      return null; });
    EasyGuideLayer.Companion.with(requireActivity())
            .addItem(guideItem)
            .setBackgroundColor(Integer.MIN_VALUE)
            .setDismissOnClickOutside(true)
            .setOnDismissListener(dismissAll-> {
              // Only when dismissAll is false does the tab-strip step follow. It is posted to the
              // tab strip so it runs after the first layer has gone.
              if (!dismissAll){
                // 第一个引导层关闭后再显示标题栏的引导层
                mMagicIndicator.post(()-> EasyGuideLayer.Companion.with(getMainActivity())
                        .addItem(guideItem1)
                        .setBackgroundColor(Integer.MIN_VALUE)
                        .setDismissOnClickOutside(true)
                        .show());
              }
              return null;
            }).show();
  }

  private View getHeadView() {
    return getLayoutInflater().inflate(R.layout.header_search_map, null);
  }

  public static boolean isShowDialog = true;

  public static boolean isShow = true;

  /**
   * Restores the status-bar colour first set in onCreateView and opens the analytics page span
   * that onHide closes.
   */
  @Override
  public void onShow() {
    super.onShow();
    Utils.setStatusBarColor(requireActivity(),
            ContextCompat.getColor(mContext, R.color.app_color));
    MobclickAgent.onPageStart(MapFragment.class.getName());
  }

  @Override
  public void onHide() {
    super.onHide();
    MobclickAgent.onPageEnd(MapFragment.class.getName());
  }

  /**
   * Wires every search control. Each one posts to the channel for the current tagIndex, so a query
   * goes to the map showing when it is sent.
   */
  private void initSearch() {

    search_edit.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // The clear icon follows the text: shown for any non-empty text and hidden when it is empty,
      // including after setText("") in code.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
          imgClose.setVisibility(View.VISIBLE);
        } else {
          imgClose.setVisibility(View.GONE);
        }
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    // Clearing posts an empty MapSearch flagged false on both channels, so listeners get a cleared
    // search; isSearch is not reset here.
    imgClose.setOnClickListener(v -> {
      search_edit.setText("");
      LiveDataBus.with("" + tagIndex).postData(new MapSearch("", false));
      LiveDataBus.with("map_search").postStickData(new MapSearch("", false));
    });
    // Handles only the keyboard's search action. Text is trimmed first, so "  " counts as empty
    // and nothing is posted. A real query is sent, saved to history, marks isSearch, and hides the
    // history panel and the keyboard.
    search_edit.setOnEditorActionListener((v, i, keyEvent) -> {
      if (i == EditorInfo.IME_ACTION_SEARCH) {
        String searchStr = search_edit.getText().toString().trim();
        if (!TextUtils.isEmpty(searchStr)) {
          LiveDataBus.with("" + tagIndex).postData(new MapSearch(searchStr, true));
          LiveDataBus.with("map_search").postStickData(new MapSearch(searchStr, true));
          isSearch = true;
          addHistory(searchStr);
          mShadowLayout.setVisibility(View.GONE);
          hideSoftInputMethod(search_edit);
        }
        // The search action is consumed even for empty text, so it gets no default editor
        // handling.
        return true;
      }
      return false;
    });
    // Cancel closes the bar through isShowAndHideSearch(false) and clears the search for the
    // current map.
    tvCancel.setOnClickListener(v -> {
      isShowAndHideSearch(false);
      isSearch = false;
      LiveDataBus.with("" + tagIndex).postData(new MapSearch("", false));
      LiveDataBus.with("map_search").postStickData(new MapSearch("", false));
    });
    // On gaining focus, the stored history for the current tab fills the panel; with no history
    // the panel's visibility is left unchanged.
    search_edit.setOnFocusChangeListener((v, hasFocus) -> {
      if (!hasFocus) return;
      List<String> history = SpUtils.getInstance().getList("" + tagIndex);
      if (history != null && !history.isEmpty()) {
        mShadowLayout.setVisibility(View.VISIBLE);
        mSearchHistoryAdapter.setNewInstance(history);
      }
    });

    // Repeats the focus logic for taps, since a tap on a field that already has focus fires no
    // focus change.
    search_edit.setOnClickListener(v -> {
      List<String> history = SpUtils.getInstance().getList("" + tagIndex);
      if (history != null && !history.isEmpty()) {
        mShadowLayout.setVisibility(View.VISIBLE);
        mSearchHistoryAdapter.setNewInstance(history);
      }
    });
  }

  /**
   * Replaces the content container with a new instance of fragmentClass under tag, built by the
   * child FragmentFactory; the class must extend BaseMapFragment or the cast fails. When the
   * fragment is not attached nothing happens, and mMapTarget and lastTab keep their old values.
   */
  private void changeTab(String fragmentClass, Bundle data, String tag) {
    if (isAttached()) {

      fm = getChildFragmentManager();
      FragmentTransaction ft = fm.beginTransaction();
      BaseMapFragment fragment =
          (BaseMapFragment) fm.getFragmentFactory().instantiate(requireContext().getClassLoader(), fragmentClass);
      fragment.setArguments(data);
      ft.replace(R.id.content, fragment, tag);
      // Set before the transaction executes, so the controller is in place when the child's
      // lifecycle starts.
      fragment.setMapController(this);
      mMapTarget = fragment;
      lastTab = tag;
      ft.commitAllowingStateLoss();
      // Runs the replace now instead of on a later frame, so the new child is attached when this
      // method returns; switchTab and the handleAction lambdas cast mMapTarget straight after.
      fm.executePendingTransactions();
    }
  }

  private void initView(View view) {
    imgShare = view.findViewById(R.id.imgShare);
    imgShare.setOnClickListener(this);
    leftBtn = view.findViewById(R.id.leftBtn);
    mMagicIndicator = view.findViewById(R.id.mMagicIndicator);
    search_edit = view.findViewById(R.id.search_edit);
    leftBtn.setOnClickListener(this);
    toggleBtn = view.findViewById(R.id.toggleBtn);
    mCityText = view.findViewById(R.id.mCityText);
    mCityText.setOnClickListener(this);
    searchView = view.findViewById(R.id.searchView);
    tvCancel = view.findViewById(R.id.tvCancel);
    imgClose = view.findViewById(R.id.imgClose);
    historyRv = view.findViewById(R.id.historyRv);
    mShadowLayout = view.findViewById(R.id.mShadowLayout);
  }

  private String hintTips;

  /**
   * Selects the map for a strip position: it hides search, sets tagIndex, lastTab and the hint,
   * swaps the child and shows the share icon. Positions with no hint of their own (3, 6 and 9)
   * keep the previous hintTips. An index outside 0 to 9 swaps nothing but still hides search and
   * resets the field.
   */
  private void switchTab(int index) {
    hideSearch();
    switch (index) {
      case 5: {
        tagIndex = TYPE_ECOLOGY;
        lastTab = TAG_ECOLOGY;
        changeTab(EcologyFragment.class.getName(), null, TAG_ECOLOGY);
        hintTips = getString(R.string.s_search_hint_eco);
        isShowShare(true);
        toggleBtn.setVisibility(View.GONE);
      }
      break;
      case 3: {
        tagIndex = TYPE_CARBOMN;
        lastTab = TAG_CARBON;
        changeTab(CarbonFragment.class.getName(), null, TAG_CARBON);
        MobclickAgent.onEvent(mContext, "Event_Count_Map_Carbon");
        isShowShare(true);
      }
      break;
      case 0: {
        MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_MAP_AIR");
        tagIndex = TYPE_AIR;
        lastTab = TAG_AIR;
        changeTab(AirMapFragment.class.getName(), null, TAG_AIR);
        hintTips = getString(R.string.s_search_hint_air);
        isShowShare(true);
      }
      break;
      case 1: {
        App.home_page_goto_water = true;
        MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_MAP_WATER");
        tagIndex = TYPE_WATER;
        lastTab = TAG_WATER;
        changeTab(WaterMapFragment.class.getName(), null, TAG_WATER);
        hintTips = getString(R.string.s_search_hint_water);
        isShowShare(true);
      }
      break;
      case 4: {
        MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_MAP_ROUND_POLLUTION");
        tagIndex = TYPE_SOURCE;
        lastTab = TAG_SOURCE;
        // The pollution-source child reports sub-tab changes to onTabChanged, which overwrites
        // lastTab; the cast works because changeTab has just set mMapTarget.
        changeTab(EnterpriseMapFragment.class.getName(), null, TAG_SOURCE);
        ((EnterpriseMapFragment) mMapTarget).setOnTabChangeListener(this);
        hintTips = getString(R.string.s_search_hint_source);
        isShowShare(true);
      }
      break;
      case 8: {
        MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_MAP_SOIL");
        tagIndex = TYPE_SOIL;
        lastTab = TAG_SOIL;
        changeTab(SoilMapFragment.class.getName(), null, TAG_SOIL);
        hintTips = getString(R.string.s_search_hint_source);
        isShowShare(true);
      }
      break;
      case 7: {
        tagIndex = TYPE_RUBBISH;
        lastTab = TAG_RUBBISH;
        changeTab(RubbishMapFragment.class.getName(), null, TAG_RUBBISH);
        hintTips = getString(R.string.s_search_hint_rubbish);
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "Map");
        MobclickAgent.onEvent(mContext, "Event_Count_Map_Waste", map);
        isShowShare(true);
      }
      break;
      case 9: {
        isVisiable_toggleBtn(false);
        tagIndex = TYPE_RADIATION;
        lastTab = TAG_RADIATION;
        changeTab(RadiationFragment.class.getName(), null, TAG_RADIATION);
        isShowShare(true);
      }
      break;
      case 6: {
        tagIndex = TYPE_CPV;
        lastTab = TAG_CPV;
        changeTab(SolarFragment.class.getName(), null, TAG_CPV);
        toggleBtn.setVisibility(View.GONE);
        isShowShare(true);
      }
      break;
      case 2: {
        tagIndex = TYPE_NOISE;
        lastTab = TAG_NOISE;
        changeTab(NoiseFragment.class.getName(), null, TAG_NOISE);
        hintTips = getString(R.string.s_search_hint_air);
        isShowShare(true);
      }
      break;
      default:
        break;
    }
    // Clearing the field also hides the clear icon through the text watcher.
    search_edit.setHint(hintTips);
    search_edit.setText("");
  }

  /**
   * Builds the tab strip from titles, selects position 0 without animation, then calls
   * switchTab(0) so the air map is the first child.
   */
  private void initMagicIndicator() {
    CommonNavigator commonNavigator = new CommonNavigator(mContext);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override public int getCount() {
        return titles.length;
      }

      // Both branches build the same title view, but when getLanguage is false the text is set to
      // size 10; otherwise the view's default size is kept.
      @Override public IPagerTitleView getTitleView(Context context, final int i) {
        if (getLanguage()) {
          SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
          simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.black99));
          simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.blue_main));
          simplePagerTitleView.setText(titles[i]);
          // A tap switches the map first and then moves the strip's selection to the tapped
          // position.
          simplePagerTitleView.setOnClickListener(view -> {
            switchTab(i);
            mFragmentContainerHelper.handlePageSelected(i);
          });
          return simplePagerTitleView;
        } else {
          SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
          simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.black99));
          simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.blue_main));
          simplePagerTitleView.setTextSize(10);
          simplePagerTitleView.setText(titles[i]);
          simplePagerTitleView.setOnClickListener(view -> {
            switchTab(i);
            mFragmentContainerHelper.handlePageSelected(i);
          });

          return simplePagerTitleView;
        }
      }

      @Override public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(ContextCompat.getColor(context, R.color.blue_main));
        return indicator;
      }
    });
    mMagicIndicator.setNavigator(commonNavigator);

    mFragmentContainerHelper.attachMagicIndicator(mMagicIndicator);
    mFragmentContainerHelper.handlePageSelected(0, false);
    switchTab(0);
  }

  /**
   * The list toggle switches the current child between two modes, passed as 1 when checked and 2
   * when not, the same mapping mapType returns.
   */
  private void initTopView() {
    toggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
      MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_MAP_LIST");
      // Blocks the toggle when lastTab is "TAG_AIR_SOURCE" or the soil tab, the user is not logged
      // in and getMk returns "0". The checkbox is set back and the login screen opens through the
      // activity with request code 0.
      if ((lastTab.equals("TAG_AIR_SOURCE") || lastTab.equals(TAG_SOIL)) &&
          !PreferenceUtil.getLoginStatus(getActivity()) &&
          (TextUtils.equals(PreferenceUtil.getMk(getActivity()), "0") &&
              TextUtils.equals("0", PreferenceUtil.getMk(getActivity())))) {
        toggleBtn.setChecked(!isChecked);
        Intent intent = new Intent(getActivity(), QuickLoginActivity.class);
        requireActivity().startActivityForResult(intent, 0);
        return;
      }

      if (mMapTarget != null) {
        mMapTarget.mapToggle(isChecked ? 1 : 2);
      }
      // Checked hides the tab strip and any open search bar and swaps the left icon. Unchecked
      // shows the strip and reopens the search bar only if a search was active.
      mMagicIndicator.setVisibility(isChecked ? View.GONE : View.VISIBLE);
      if (isChecked) {
        if (searchView.getVisibility() == View.VISIBLE) {
          searchView.setVisibility(View.GONE);
        }
        leftBtn.setImageResource(R.drawable.near_house);
      } else {
        if (isSearch) {
          searchView.setVisibility(View.VISIBLE);
        }
        leftBtn.setImageResource(R.drawable.topsearch_nor);
      }
    });
  }

  public EditText getSearch_edit() {
    return search_edit;
  }

  /**
   * Runs a search from outside the fragment; empty or null text is ignored. It does what the
   * keyboard search does and also puts msg in the field.
   */
  public void showSearch(String msg) {
    if (!TextUtils.isEmpty(msg)) {
      LiveDataBus.with("" + tagIndex).postData(new MapSearch(msg, true));
      LiveDataBus.with("map_search").postStickData(new MapSearch(msg, true));
      search_edit.setText(msg);
      isSearch = true;
      addHistory(msg);
      mShadowLayout.setVisibility(View.GONE);

      hideSoftInputMethod(search_edit);
    }
  }

  /**
   * Open state of the search bar as the left button sees it; onClick flips it through
   * isShowAndHideSearch.
   */
  private boolean isShowSearch;

  /**
   * Opens or closes the search bar. Closing also clears the text, hides the history panel and
   * posts an empty MapSearch flagged false on both channels; opening posts nothing.
   */
  public void isShowAndHideSearch(boolean flag) {
    if (flag) {
      isSearch = true;
      searchView.setVisibility(View.VISIBLE);
    } else {
      isSearch = false;
      searchView.setVisibility(View.GONE);
      search_edit.setText("");
      mShadowLayout.setVisibility(View.GONE);
      LiveDataBus.with("" + tagIndex).postData(new MapSearch("", false));
      LiveDataBus.with("map_search").postStickData(new MapSearch("", false));
    }
    isShowSearch = flag;
  }

  /**
   * Closes the search views without posting to the bus and without touching isSearch, so listeners
   * get no clear event from this path.
   */
  private void hideSearch() {
    if (searchView.getVisibility() == View.VISIBLE) {
      searchView.setVisibility(View.GONE);
      search_edit.setText("");
    }
    if (mShadowLayout.getVisibility() == View.VISIBLE) {
      mShadowLayout.setVisibility(View.GONE);
    }
    // The left button is hidden on every call, even when no search view was open.
    leftBtn.setVisibility(View.GONE);
    isShowSearch = false;
  }

  /**
   * Back first leaves list mode by unchecking the toggle and consumes the press; only in map mode
   * does it go to the base handling.
   */
  @Override public boolean onBackPressed() {
    if (toggleBtn.isChecked()) {
      toggleBtn.setChecked(false);
      return true;
    } else {
      return super.onBackPressed();
    }
  }

  /**
   * Saves searchStr as the newest history entry for tagIndex, keeping at most three distinct
   * entries. Example: [a, b, c] with b gives [b, a, c]; [a, b, c] with d gives [d, a, b, c], then
   * index 3 is removed, leaving [d, a, b].
   */
  private void addHistory(String searchStr) {
    List<String> history = SpUtils.getInstance().getList("" + tagIndex);
    if (history == null) {
      history = new ArrayList<>();
    }
    // At most one matching entry is removed, and the loop breaks right after removal so the
    // for-each iterator is not used on the changed list.
    for (String bean : history) {
      if (TextUtils.equals(searchStr, bean)) {
        history.remove(bean);
        break;
      }
    }
    history.add(0, searchStr);
    // One removal keeps the cap only while the stored list had at most three entries, which this
    // method maintains.
    if (history.size() > 3) {
      history.remove(3);
    }
    SpUtils.getInstance().putList("" + tagIndex, history);
  }

  /**
   * Dispatches taps on the search icon, the city title and the share icon.
   */
  @Override public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.leftBtn) { //搜索
      MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_MAP_SEARCH");
      // The search button does nothing further when tagIndex is TYPE_CARBOMN or 8, though the
      // analytics event above is still logged.
      if (TYPE_CARBOMN == tagIndex || 8 == tagIndex) {
        return;
      }
      // In list mode a tap only returns to the map through the toggle listener; a further tap then
      // opens or closes search.
      if (toggleBtn.isChecked()) {
        toggleBtn.setChecked(false);
      } else {
        isShowAndHideSearch(!isShowSearch);
      }
    } else if (id == R.id.mCityText) { //定位城市
      MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_MAP_LOCATION");
      // Request code 0 brings the chosen Space back to onActivityResult. The iswater extra is
      // added on the water tab or when lastTab is "TAG_WATER_SOURCE".
      Intent intent = new Intent(getActivity(), SelectSpaceActivity.class);
      if (TAG_WATER.equals(lastTab) || "TAG_WATER_SOURCE".equals(lastTab)) {
        intent.putExtra("iswater", true);
      }
      startActivityForResult(intent, 0);
    } else if (id == R.id.imgShare) { //分享
      // Sharing needs a login; otherwise the login screen is started and nothing is shared.
      if (PreferenceUtil.getLoginStatus(getActivity())) {
        MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_MAP_SHARE");
        // The current child supplies the share text, with or without an image URL, and both
        // callbacks end in shareMapScreenShot.
        mMapTarget.mapGetShareContent(new IMapTarget.OnMapShareContentAddedListener() {
          @Override public void onShareContentWithUrl(String shareContentString, String imageUrl) {
            String tag = getString(R.string.s_share_tag);
            // If the text already contains the share tag wrapped in '#', the tag passed on is set
            // to empty.
            if (shareContentString.contains("#" + tag + "#")) {
              tag = "";
            }

            shareMapScreenShot(shareContentString, tag, imageUrl);
          }

          @Override
          public void onShareContent(String shareContentString) {
            String tag = getString(R.string.s_share_tag);
            if (shareContentString.contains("#" + tag + "#")) {
              tag = "";
            }
            shareMapScreenShot(shareContentString, tag, (String) null);
          }

          // Takes a map screenshot and opens the share board. With an image URL, the raw
          // screenshot is saved and shared with that URL and style 2. Without one, the screenshot
          // with the added bottom bitmap is saved, compressed, then shared with style 1.
          public final void shareMapScreenShot(String shareContentString, String tag, String imageUrl) {
            ToastUtils.show(R.string.public_loading_error);
            mMapTarget.getMapView().getMap().getMapScreenShot(new AMap.OnMapScreenShotListener() {
              @Override
              public void onMapScreenShot(Bitmap bitmap, int status) {
              }

              @Override
              public void onMapScreenShot(Bitmap bitmap) {
                // If adding the bottom bitmap throws, the error is printed and bitmap2 stays null.
                Bitmap bitmap2 = null;
                try {
                  bitmap2 = UmengLoginShare.addShareBottomBitmap(
                      requireContext(),
                      bitmap);
                } catch (Throwable t) {
                  t.printStackTrace();
                }
                // On a successful share, counts an analytics event for the air-emission or
                // waste-water sub-tab, matched by lastTab.
                UMShareListener umShareListener = new UMShareListener() {
                  @Override
                  public void onStart(SHARE_MEDIA share_media) {
                  }

                  @Override
                  public void onResult(SHARE_MEDIA share_media) {
                    //分享成功后进行友盟打点统计
                    if ("TAG_AIR_SOURCE".equals(lastTab)) {
                      MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_SHARE_AIR_EMISSIONS");
                    }
                    if ("TAG_WATER_SOURCE".equals(lastTab)) {
                      MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_SHARE_WASTEWATER");
                    }
                  }

                  @Override
                  public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                  }

                  @Override
                  public void onCancel(SHARE_MEDIA share_media) {

                  }
                };
                if (imageUrl!=null){
                  File file = new File(UmengLoginShare.saveBitmapToCache(mContext, bitmap));
                  UmengLoginShare.ShowShareBoard(getActivity(),
                          file, imageUrl, "\u851a\u84dd\u5730\u56fe",
                          shareContentString, 2, umShareListener);
                  return;
                }
                //添加底部水印后的分享图，压缩后再分享
                File file = new File(UmengLoginShare.saveBitmapToCache(mContext, bitmap2));
                // Compression runs asynchronously; files under the 200 threshold given to ignoreBy
                // pass through uncompressed. The share board opens only in onSuccess, so a
                // compression error shows nothing.
                Luban.with(mContext)
                    .load(file)
                    .ignoreBy(200)
                    .setCompressListener(new OnCompressListener() {
                      @Override
                      public void onStart() {
                      }

                      @Override
                      public void onError(int i, Throwable throwable) {
                      }

                      @Override
                      public void onSuccess(int i, File file) {
                        UmengLoginShare.ShowShareBoard(getActivity(),
                                file, "", "",
                                shareContentString, 1, umShareListener);
                      }
                    }).launch();
              }
            });

          }
        });
      } else {
        startActivity(new Intent(getActivity(), QuickLoginActivity.class));
      }
    }
  }

  public void showMagicIndicator(boolean isShow) {
    mMagicIndicator.setVisibility(isShow ? View.VISIBLE : View.GONE);
  }

  public void setSearchHide(String sourceSearchHit) {
    search_edit.setHint(sourceSearchHit);
  }

  /**
   * Shows the synced city name, converted to English when the app uses English, at the plain 20sp
   * size.
   */
  @Override
  public void mapSyncCity(Space space) {
    this.mSpace = space;
    String name = space.getName();
    if (App.getInstance().isEnglishLanguage()) {
      name = UIUtils.toEnglishName(name);
    }
    mCityText.setText(name);
    setmCityTextSize(R.dimen.sp_20);
  }

  /**
   * Only applies on the noise tab; showArrow adds a down arrow on the right of the title.
   */
  public void changeTitle(String title, Boolean showArrow) {
    if (lastTab.equals(TAG_NOISE)) {
      mCityText.setText(title);
      mCityText.setCompoundDrawablesWithIntrinsicBounds(0, 0, showArrow ? R.drawable.ic_arrow_down_8 : 0, 0);
    }
  }

  /**
   * Like mapSyncCity(Space) but appends a map label for some types. For example, type 1 with city
   * X gives "X-" plus the air string at 18sp, while types other than 1000, 1, 2 and 3 show just
   * the name at 20sp.
   */
  public void mapSyncCity(Space space, int type) {
    this.mSpace = space;
    String name = space.getName();
    if (App.getInstance().isEnglishLanguage()) {
      name = UIUtils.toEnglishName(name);
    }
    if (1000 == type) {
      mCityText.setText(String.format("%s-%s", name, this.getString(R.string.s_carbon)));
      setmCityTextSize(R.dimen.sp_18);
    } else if (1 == type) {
      mCityText.setText(String.format("%s-%s", name, this.getString(R.string.air)));
      setmCityTextSize(R.dimen.sp_18);
    } else if (3 == type) {
      mCityText.setText(String.format("%s-%s", name, this.getString(R.string.s_entertainment_pollution)));
      setmCityTextSize(R.dimen.sp_18);
    } else if (2 == type) {
      mCityText.setText(String.format("%s-%s", name, this.getString(R.string.s_water_monitor)));
      setmCityTextSize(R.dimen.sp_18);
    } else {
      mCityText.setText(name);
      setmCityTextSize(R.dimen.sp_20);
    }
  }

  public CheckBox getToggleBtn() {
    return toggleBtn;
  }

  /**
   * Sets the size in pixels from a dimension resource, and only when language is false.
   */
  private void setmCityTextSize(int resId) {
    if (!language) {
      mCityText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(resId));
    }
  }

  public TextView getTitleView() {
    return mCityText;
  }

  public void isShowShare(boolean isShow) {
    if (isShow) {
      imgShare.setVisibility(View.VISIBLE);
    } else {
      imgShare.setVisibility(View.GONE);
    }
  }

  public void isVisiable_toggleBtn(boolean isShow) {
    if (!isShow) {
      toggleBtn.setVisibility(View.GONE);
    } else {
      toggleBtn.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 1 in list mode (toggle checked), 2 in map mode, matching the values sent to mapToggle.
   */
  public int mapType() {
    return toggleBtn.isChecked() ? 1 : 2;
  }

  @Override public void setSyncMapLevel(float level) {
    this.mapLevel = level;
  }

  @Override public float getSyncMapLevel() {
    return mapLevel;
  }

  @Override public Space mapGetSpace() {
    return mSpace;
  }

  /**
   * Every result is first given to the pollution-source child, found by TAG_SOURCE; fm is set by
   * changeTab, which runs during onCreateView for the first tab. A RESULT_OK with request code 0
   * carries the picked city under "space"; it updates the title and is passed to the current
   * child.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (fm.findFragmentByTag(TAG_SOURCE) != null) {
      fm.findFragmentByTag(TAG_SOURCE).onActivityResult(requestCode, resultCode, data);
    }
    if (resultCode == Activity.RESULT_OK && (requestCode == 0)) {
      mSpace = (Space) data.getSerializableExtra("space");
      if (mSpace != null) {
        mCityText.setText(mSpace.getName());
      }
      setmCityTextSize(R.dimen.sp_20);

      if (mSpace != null) {
        if (mMapTarget != null) {
          mMapTarget.mapChangeSpace(mSpace);
        }
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Logs an analytics event on each resume.
   */
  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_POLLUTION_MAP");
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  /**
   * Called by the pollution-source child. lastTab takes the sub-tab title, the only path by which
   * the "TAG_AIR_SOURCE" and "TAG_WATER_SOURCE" checks elsewhere can match, and tagIndex stays
   * TYPE_SOURCE.
   */
  @Override public void onTabChanged(String title) {
    lastTab = title;
    tagIndex = TYPE_SOURCE;
  }
}
