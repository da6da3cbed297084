/*
 * Search screen over one of the pollution maps. The tabIndex extra picks air, water, pollution
 * source or soil, and initData loads the matching map fragment into the mapview container and sets
 * the default filter. A query runs through onEditorAction, from the keyboard search key, the
 * confirm button or a tapped saved key. It saves the key, restores the map type and passes city
 * id, text and coordinates to the fragment's search, with a callback that fills the shared
 * resultList and switches between the list, the map and the empty state. The fields index,
 * isHistory and isSearch together decide what a list row tap does. The paths that load the list
 * set them.
 */
package com.bm.pollutionmap.activity.map.search;

import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.hch.HCH_WaterDetailActivity2;
import com.galbenia.activity.ui.login.LoginActivity;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.galbenia.activity.ui.map.SelectSpaceActivity;
import com.bm.pollutionmap.activity.map.air.AirMapFragment;
import com.bm.pollutionmap.activity.map.pollution.SourceMapFragment;
import com.bm.pollutionmap.activity.map.soil.SoilMapFragment;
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
import com.bm.pollutionmap.util.ToastUtils;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图的搜索Activity
 */
public class MapSearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher, TextView.OnEditorActionListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Values carried by the tabIndex extra and held in index. searchHistoryData also assigns
     * TYPE_HISTORY while server search history is listed, and onEditorAction puts the extra's
     * value back.
     */
    public static final int TYPE_AIR = 1;
    public static final int TYPE_WATER = 2;
    public static final int TYPE_SOURCE = 3;
    public static final int TYPE_HISTORY = 5;
    public static final int TYPE_BLUE_INDEX = 6;
    public static final int TYPE_SOIL = 7;
    public static final int TYPE_WEATHER = 8;
    public static final int TYPE_RUBBISH = 9;
    /**
     * 父容器
     */
    private RelativeLayout root;
    /**
     * 地图搜索的header
     */
    private FrameLayout searchHeader;
    /**
     * 地图的建议列表Item
     */
    private MapSearchAdapter airSourceAdapter;
    /**
     * 搜索条件的GridView
     */
    private GridView mGridView;
    /**
     * GridView的适配器
     */
    private MapSearchGridViewAdapter gridAdapter;
    /**
     * 展开的搜索条件view
     */
    private RelativeLayout searchView;
    /**
     * 搜索条件是否展开
     */
    private boolean IsShowSearch = false;
    /**
     * 地图
     */
    private FrameLayout mapview;
    /**
     * 地图帮助提示语
     */
    private TextView emptyText;
    /**
     * 当前地图类型
     */
    private int index;
    /**
     * 当前选中的搜索指标
     */
    private String searchIndex;
    /**
     * 搜索输入框
     */
    private EditText searchCondition;
    /**
     * 搜索的内容
     */
    private String[] searchArrayIndexs;
    /**
     * 搜索条件清除按钮
     */
    private ImageButton clean;
    /**
     * 搜索的条件
     */
    private TextView tvIndex;
    /**
     * 空气搜索条件的list或者地图显示
     */
    private ImageButton mapToggle;
    /**
     * 搜索界面的搜索历史等按钮
     */
    private Button historyButton;
    /**
     * 展开筛选按钮
     */
    private TextView tvOpenSearch;
    /**
     * 搜索结果列表
     */
    private ListView mListView;
    /**
     * 是否显示地图，点击mapToggle时切换
     */
    private boolean showMap = true;
    /**
     * 动态显示城市
     */
    private TextView textArea;
    /**
     * Saved local city, or the App default when none is saved. Only initCity reads it, to set
     * cityLagLng, while cityId still starts at the nationwide value "0".
     */
    private CityBean deFaultbean;
    /**
     * 筛选条件使用
     */
    private int typeId;
    /**
     * Together with typeId, filled by the water fragment's onLevelChanged and passed back into the
     * next water search. Both stay 0 until that callback fires.
     */
    private int levelId;
    /**
     * 水质展示的索引
     */
    private String[] waterIndexs;
    /**
     * 水质搜索的结果
     */
    private List<WaterPointBean.PointWaterBean> waterPointResult;
    /**
     * 当前的地图Fragment
     */
    private BaseMapFragment currentFragment;
    /**
     * 判断是不是历史搜索记录
     */
    private boolean isHistory = false;
    /**
     * 判断是不是搜索功能
     */
    private boolean isSearch = false;
    /**
     * 污染源的筛选条件
     */
    private RadioGroup mGroupOver, mGroupIndustry, mGroupIndustry2;
    /**
     * 搜索的数据集合
     */
    private List<String> resultList;
    /**
     * 搜索历史bean
     */
    private SearchHistoryBean historyBean;
    /**
     * 搜索历史存储容器
     */
    private List<String> historySet;
    /**
     * 展示搜索结果控件
     */
    private boolean isEmpty = false;
    /**
     * 地图的分享
     */
    private ImageButton ibtn_share;
    /**
     * 分享的内容
     */
    private String shareContent;
    /**
     * 默认城市
     */
    private String cityId;
    /**
     * 当前城市名称
     */
    private String cityName;
    /**
     * 点击转换城市返回的数据地标
     */
    private LatLng cityLagLng;
    /**
     * Pollution source filter, created only for TYPE_SOURCE. The radio groups edit it in place,
     * and the source fragment can swap in its own instance through onIndustryFilterChanged. For
     * other map types it stays null, and that null makes onCheckedChanged return early.
     */
    private IndustryFilter mIndustryFilter;
    /**
     * 自定义筛选的结果数据
     */
    private List<IndustryInfo> industryResult;
    private int qingdanId;
    /**
     * 传给地图Fragment的参数
     */
    private Bundle bundle;

    /**
     * Order matters here. initView creates gridAdapter and finds the views that initData touches.
     * The bundle field must be assigned before initData, because changeTab passes it to the new
     * map fragment as its arguments. The city is reset to nationwide ("0") with the all-country
     * label, while cityLagLng keeps the local or default city's coordinates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCity();
        cityId = "0";
        cityName = getString(R.string.all_country);
        // 获得传值
        Bundle bundle = new Bundle();
        bundle.putBoolean("search", true);// 搜索界面或者不是主界面的条件设置为true
        // A missing extra falls back to 1, which is TYPE_AIR.
        index = getIntent().getIntExtra("tabIndex", 1);// 接受抛过来的值
        airSourceAdapter = new MapSearchAdapter(this, index);
        resultList = new ArrayList<>();
        industryResult = new ArrayList<>();
        historyBean = new SearchHistoryBean();
        historySet = new ArrayList<>();
        setContentView(R.layout.ac_map_search); // 设置显示主体界面的布局
        initView();// 初始化所有布局数据
        this.bundle = bundle;
        initData(index);// 初始化地图布局
        // Keeps the keyboard hidden on entry even though the screen opens with a search box.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * 初始化城市
     */
    private void initCity() {
        // PreferenceUtil may return no saved city; the App default then supplies the coordinates
        // used below.
        deFaultbean = PreferenceUtil.getLocalCity(this);
        if (deFaultbean == null) {
            deFaultbean = App.getInstance().getDefaultCity();
        }
        cityId = "0";// 设置默认城市Id
        cityLagLng = new LatLng(deFaultbean.getLatitude(), deFaultbean.getLongitude());
    }

    /**
     * 初始化所有view
     */
    private void initView() {
        root = (RelativeLayout) findViewById(R.id.root);
        searchHeader = (FrameLayout) findViewById(R.id.frame_title);
        emptyText = (TextView) findViewById(R.id.empty_text);
        mapview = (FrameLayout) findViewById(R.id.mapview);//显示地图是的布局
        mListView = (ListView) findViewById(R.id.listview);//显示搜索列表的布局
        // The results ListView and the index GridView both report taps to this activity's
        // onItemClick, which tells them apart by the id of the tapped row view.
        mListView.setOnItemClickListener(this);//主列表的点击事件
        mListView.setAdapter(airSourceAdapter);// 设置适配器
        tvOpenSearch = (TextView) findViewById(R.id.tv_open_search);// 点击搜素搜索标题点击事件
        mGridView = (GridView) findViewById(R.id.gv_gridiew);// 所有按钮显示的gridView

        searchView = (RelativeLayout) findViewById(R.id.rl_search_view);//搜索的布局背景
        searchCondition = (EditText) findViewById(R.id.et_search);//搜索条件
        clean = (ImageButton) findViewById(R.id.ibtn_clean);// 搜索按钮清除按钮
        tvIndex = (TextView) findViewById(R.id.tv_index);// 搜索条件索引
        mapToggle = (ImageButton) findViewById(R.id.ibtn_toggle);//  Selector（list切换）
        ibtn_share = (ImageButton) findViewById(R.id.ibtn_share);// 地图 分享
        textArea = (TextView) findViewById(R.id.tv_area);
        findViewById(R.id.ibtn_back).setOnClickListener(this);//返回主界面
        findViewById(R.id.btn_confirm).setOnClickListener(this);// 搜索显示后的点击搜索
        findViewById(R.id.btn_cancel).setOnClickListener(this);// 搜索显示后的点击取消
        historyButton = (Button) findViewById(R.id.btn_search_history);//搜索历史控件
        ibtn_share.setOnClickListener(this);// 分享地图的数据事件
        textArea.setOnClickListener(this);// 切换城市事件
        tvOpenSearch.setOnClickListener(this);// 打开筛选事件
        clean.setOnClickListener(this);// 执行清空输入框的操作
        mapToggle.setOnClickListener(this);// 显示地图或者隐藏地图（list）
        historyButton.setOnClickListener(this);// 显示历史布局页面

        gridAdapter = new MapSearchGridViewAdapter(this);
        // Only air and water have an index grid. For other types the grid gets no adapter or
        // listener, so it shows nothing.
        if (index == TYPE_AIR || index == TYPE_WATER) {
            mGridView.setOnItemClickListener(this);// 不同的点击显示不同的搜索条件
            mGridView.setAdapter(gridAdapter);// 搜索的具体显示
        }
        searchCondition.addTextChangedListener(this);// 搜索条件的输入框实质监听
        searchCondition.setOnEditorActionListener(this);// 搜索输入框对搜索源的点击事件进行监听
        // isEmpty is still false here, so the list, toggle and filter button are made visible and
        // the next two lines hide the toggle and filter again. Taking the non-empty branch also
        // avoids isDefaultFilter, whose water and source checks need fields that initData fills
        // later.
        showEmpty(isEmpty);
        mapToggle.setVisibility(View.GONE);// 隐藏地图切换按钮
        tvOpenSearch.setVisibility(View.GONE);// 隐藏筛选按钮
        // The argument is ignored; hint and empty text depend only on index.
        setEmptyText(false);
    }

    /**
     * 当列表为空的时候提醒用户去干什么
     */
    private void setEmptyText(boolean isEmpty) {
        // TYPE_HISTORY changes only the empty text and keeps the current hint. Any other type
        // value falls through without changing either.
        switch (index) {
            case TYPE_AIR:
                searchCondition.setHint(R.string.hint_input_city_point);// 搜索条件输入提醒
                emptyText.setText(R.string.search_empty_city);// 在主界面给出提醒条件
                break;
            case TYPE_WATER:
                searchCondition.setHint(R.string.hint_input_city_water);// 搜索条件输入提醒
                emptyText.setText(R.string.search_empty_city_water);// 在主界面给出提醒条件
                break;
            case TYPE_SOURCE:
            case TYPE_SOIL:
                searchCondition.setHint(R.string.hint_input_city_or_pollution);// 搜索条件输入提醒
                emptyText.setText(R.string.search_empty_see_history_record);// 在主界面给出提醒条件
                break;
            case TYPE_HISTORY:
                emptyText.setText(R.string.search_empty_history_record);// 在主界面给出提醒条件
                break;
        }
    }

    /**
     * 自定义的显示展示的内容
     */
    private void showEmpty(boolean bool) {
        // In the empty state the filter button is offered only when the filter has been narrowed
        // from the default. With results, the list, toggle and filter button are all shown.
        if (bool) {
            mapToggle.setVisibility(View.GONE);// 隐藏地图按钮
            mListView.setVisibility(View.GONE);// 隐藏结果列表
            if (isDefaultFilter())
                tvOpenSearch.setVisibility(View.GONE);// 隐藏筛选按钮
            else
                tvOpenSearch.setVisibility(View.VISIBLE);// 显示筛选按钮
        } else {
            mListView.setVisibility(View.VISIBLE);// 显示结果列表
            mapToggle.setVisibility(View.VISIBLE);// 显示地图按钮
            tvOpenSearch.setVisibility(View.VISIBLE);// 显示筛选按钮
        }
        // History results never offer the filter, whatever the branch above decided.
        if (index == TYPE_HISTORY)
            tvOpenSearch.setVisibility(View.GONE);// 隐藏筛选按钮
    }

    /**
     * 判断当前的搜索条件是否为默认条件
     */
    private boolean isDefaultFilter() {
        // Any city other than nationwide makes the filter non-default before the type is checked.
        // Air is default on AQI in any letter case, and water on its first entry, the 'whole'
        // label. Source is default when its three flags are 0 and indexId is 0 or 10000, and every
        // other type returns false. Water and source read waterIndexs and mIndustryFilter, so this
        // must not run for them before initData.
        if (!"0".equals(cityId)) {// 不是全国就不是默认条件
            return false;
        }
        switch (index) {
            case TYPE_AIR:
                // 默认指标AQI
                if ("AQI".equalsIgnoreCase(searchIndex)) {
                    return true;
                }
                break;
            case TYPE_WATER:
                if (waterIndexs[0].equals(searchIndex)) {
                    return true;
                }
                break;
            case TYPE_SOURCE:
                // 全国并且其他条件都是默认值
                if (mIndustryFilter.fliteHaveData == 0
                        && mIndustryFilter.fliteOverproof == 0
                        && mIndustryFilter.fliteReform == 0
                        && (mIndustryFilter.indexId == 0 || mIndustryFilter.indexId == 10000)) {
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * 自定义条件选择地图
     */
    private void initSourceFilterView() {
        // Inflating with searchHeader as parent, but without attaching, gives the view the
        // header's layout params; the view then replaces the header's previous children. Setting
        // the listeners does not fire them, so mIndustryFilter is untouched until the user or
        // onIndustryFilterChanged changes a check.
        View v = getLayoutInflater().inflate(R.layout.layout_map_industry_fliter, searchHeader, false);
        mGroupOver = (RadioGroup) v.findViewById(R.id.industry_over_layout);//RadioGroup
        mGroupIndustry = (RadioGroup) v.findViewById(R.id.industry_industry_layout);//RadioGroup
        mGroupIndustry2 = (RadioGroup) v.findViewById(R.id.industry_industry_layout2);//RadioGroup

        mGroupOver.setOnCheckedChangeListener(this);
        mGroupIndustry.setOnCheckedChangeListener(this);
        mGroupIndustry2.setOnCheckedChangeListener(this);

        searchHeader.removeAllViews();
        searchHeader.addView(v);
    }

    /**
     * 初始化地图布局
     */
    private void initData(int selectMapIndex) {
        // Each case sets the share text and, for air and water, the grid's index list and the
        // default searchIndex, then loads the map fragment through changeTab. Other type values
        // load no fragment and leave currentFragment null. Saved search keys are listed for every
        // type at the end.
        switch (selectMapIndex) {
            case TYPE_AIR:// 空气质量
                shareContent = getString(R.string.share_air);
                searchIndex = "AQI";// 默认的搜索条件
                // Position 0 is the 'whole' label, which onItemClick turns back into AQI for air.
                searchArrayIndexs = new String[]{getString(R.string.data_whole), "AQI", "PM2.5", "PM10", "O³", "CO", "NO₂", "SO₂"};
                changeTab(AirMapFragment.class.getName(), bundle, "TAG_AIR");// 切换布局显示
                gridAdapter.setData(searchArrayIndexs);
                break;
            case TYPE_WATER:// 水质
                waterIndexs = new String[]{getString(R.string.data_whole), getString(R.string.level_water_1), getString(R.string.level_water_2),
                        getString(R.string.level_water_3), getString(R.string.level_water_4), getString(R.string.level_water_5), getString(R.string.level_water_6),
                        getString(R.string.level_water_7)};
                shareContent = getString(R.string.share_water);
                // The default water index is the 'whole' label at position 0, which
                // isDefaultFilter treats as default. The last entry is the one onBlackWaterSuccess
                // and onWaterSuccess test for.
                searchIndex = waterIndexs[0];
                searchArrayIndexs = waterIndexs;
                waterPointResult = new ArrayList<>();//查询的结果集合
                gridAdapter.setData(searchArrayIndexs);
                changeTab(WaterMapFragment.class.getName(), bundle, "TAG_WATER");// 切换布局显示
                break;
            case TYPE_SOURCE:// 污染源
                mapToggle.setVisibility(View.VISIBLE);// 显示地图切换按钮
                shareContent = getString(R.string.share_source);
                // Created before initSourceFilterView so that the radio listeners find a filter to
                // edit.
                mIndustryFilter = new IndustryFilter(-1);
                initSourceFilterView();
                changeTab(SourceMapFragment.class.getName(), bundle, "TAG_AIR_SOURCE");// 切换布局显示
                break;
            case TYPE_SOIL:// 污染地
                mapToggle.setVisibility(View.VISIBLE);// 显示地图切换按钮
                shareContent = getString(R.string.share_soil);
                changeTab(SoilMapFragment.class.getName(), bundle, "TAG_SOIL");// 切换布局显示
                break;
        }
        showHistoryData();// 展示历史列表搜索数据
    }

    /**
     * 展示SharePreference保存的数据
     */
    private void showHistoryData() {
        // These flags make onItemClick treat a row tap as picking a saved key. historySet is
        // replaced by the stored list and handed to the adapter, so row positions line up with
        // historySet for that lookup.
        isHistory = true;// 设置为历史搜索
        isSearch = false;// 设置isSearch为false
        historySet = PreferenceUtil.getMapSearchKeyHistory(this);// 获取当前搜索的set数据集合,SharePreference储存
        airSourceAdapter.setList(historySet, true);
    }

    /**
     * 往SharePreference全部设置搜索的内容
     */
    private void setHistory(List<String> mHistorySet) {
        // Writes the whole list back, not just the new key.
        PreferenceUtil.putMapSearchKeyHistory(this, mHistorySet);
    }

    /**
     * 存储当前地图的搜索展示内容
     *
     * @param keys 查询的字符串
     */
    private void saveSearchKey(String keys) {
        // Keys are compared as exact strings after the caller's trim, so "abc" and "ABC" are
        // stored separately. New keys go at the end, and nothing here limits the list's size.
        if (!historySet.contains(keys)) {// 如果数据集合包含该元素，就不保存等于去重
            historySet.add(keys);
            setHistory(historySet);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:// 返回地图界面
                finishSelf();
                break;
            case R.id.btn_confirm:// 点击搜素
                // Clearing the flag first makes toSearch close the filter panel after searching.
                IsShowSearch = false;// 设置acion执行完毕
                toSearch();// 执行搜索操作
                break;
            case R.id.btn_cancel:// 点击取消
                IsShowSearch = false;// 设置action执行完毕
                openSearch(false, index);// 打开或者关闭搜索选择时的按钮显示
                break;
            case R.id.tv_area:// 显示当前城市按钮
                Intent intent = new Intent(this, SelectSpaceActivity.class);
                // The selector is told whether the water map is active. The chosen Space comes
                // back in onActivityResult, which does not check the request code.
                intent.putExtra("iswater", index != TYPE_WATER ? false : true);
                startActivityForResult(intent, 0);
                break;
            case R.id.ibtn_clean:// 清空操作
                // Setting empty text triggers onTextChanged, which removes the clear icon.
                searchCondition.setText("");
                break;
            case R.id.btn_search_history:// 搜索历史按钮
                searchHistoryData();// 请求搜索历史数据
                break;
            case R.id.tv_open_search:// 打开筛选
                // Toggles the filter panel; openSearch also fills in the current city name and the
                // index label when opening.
                IsShowSearch = !IsShowSearch;
                openSearch(IsShowSearch, index);
                break;
            case R.id.ibtn_share:// 分享当前数据
                // 先判断登录没有
                if (PreferenceUtil.getLoginStatus(this)) {
                    // Sharing needs a logged-in user; otherwise the login screen opens and nothing
                    // is shared. A scaled capture of the whole root view is offered first. When a
                    // map fragment is present, a second share board follows once the fragment has
                    // supplied its text and a map screenshot is taken.
                    Bitmap bitmap = UmengLoginShare.getScaleBitmap(root, this);
                    UmengLoginShare.ShowShareBoard(MapSearchActivity.this, bitmap, "", getString(R.string.show_name_blue), shareContent,
                            1, null);

                    if (currentFragment != null) {
                        currentFragment.mapGetShareContent(new IMapTarget.OnMapShareContentAddedListener() {

                            @Override
                            public void onContentComplete(String content) {
                                // 内容已带 #标题# 时不再重复添加标题
                                String title = getString(R.string.show_name_blue);
                                if (content.contains("#" + title + "#")) {
                                    title = "";
                                }
                                share(content, title, null);
                            }

                            @Override
                            public void onUrlComplete(final String content, final String url) {
                                // Same title rule as onContentComplete, but the URL is passed on
                                // so that the share uses the link form.
                                String title = getString(R.string.show_name_blue);
                                if (content.contains("#" + title + "#")) {
                                    title = "";
                                }
                                share(content, title, url);
                            }

                            private void share(final String content, final String title, final String url) {
                                // The map screenshot arrives asynchronously in onMapScreenShot,
                                // and the board is shown there, not here.
                                ToastUtils.showShort(MapSearchActivity.this, R.string.caputure_screen);
                                currentFragment.getMapView().getMap().getMapScreenShot(new AMap.OnMapScreenShotListener() {
                                    @Override
                                    public void onMapScreenShot(Bitmap bitmap) {
                                        // Decorating the screenshot can throw any Throwable. A
                                        // failure leaves shareBitmap null, and the non-URL branch
                                        // below passes it on as it is.
                                        Bitmap shareBitmap = null;
                                        try {
                                            shareBitmap = UmengLoginShare.addShareBottomBitmap(App.getContext(), bitmap);
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                        }
                                        // With a URL the share is type 2 and uses the undecorated
                                        // screenshot; without one it is type 1 with the decorated
                                        // bitmap.
                                        if (url != null) {
                                            UmengLoginShare.ShowShareBoard(MapSearchActivity.this, bitmap, url, "蔚蓝地图", content, 2, null);
                                        } else {
                                            UmengLoginShare.ShowShareBoard(MapSearchActivity.this, shareBitmap, "", "", content, 1, null);
                                        }
                                    }

                                    @Override
                                    public void onMapScreenShot(Bitmap bitmap, int i) {

                                    }
                                });
                            }
                        });
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ibtn_toggle:// 选择地图和list
                // showMap records which view the toggle now selects; the icon always shows the
                // other mode.
                showMap = !showMap;// 显示地图
                String value = searchCondition.getEditableText().toString();// 获取搜索条件输入框
                // Soil keeps the map container visible in both modes and lets the fragment switch
                // between map (2) and list (1) itself, then reruns the search with the current
                // text. The return skips the generic branch below.
                if (index == TYPE_SOIL) {
                    mapToggle.setImageResource(showMap ? R.drawable.icon_map_toggle_list_white_n : R.drawable.icon_map_toggle_location_white_n);// 显示地图的时候就显示为LIST,同上
                    mapview.setVisibility(View.VISIBLE);// 设置地图显示
                    currentFragment.mapToggle(showMap ? 2 : 1);// 切换显示模式
                    ((SoilMapFragment) currentFragment).search(cityId, value, cityLagLng);// 进行搜索操作
                    return;
                }

                // For source, map mode reruns the map search and list mode loads companies through
                // getIndustryList. For air and water, only the map container's visibility changes.
                if (showMap) {// 显示地图
                    mapview.setVisibility(View.VISIBLE);// 设置地图显示
                    mapToggle.setImageResource(R.drawable.icon_map_toggle_list_white_n);// 显示地图的时候就显示为LIST
                    if (index == TYPE_SOURCE) {
                        ((SourceMapFragment) currentFragment).search(mIndustryFilter, cityId, value, cityLagLng, getMapSourceSearchCallback());// 切换地图时进行搜索操作
                    }
                } else {// 显示LIST
                    mapview.setVisibility(View.GONE);// 隐藏地图
                    mapToggle.setImageResource(R.drawable.icon_map_toggle_location_white_n);// 显示LIST时就显示为地图
                    if (index == TYPE_SOURCE) {
                        getIndustryList(mIndustryFilter);
                    }
                }
                break;
        }
    }

    /**
     * 获取搜索历史数据
     */
    private void searchHistoryData() {
        // Switches this screen into history mode: empty text and item clicks use TYPE_HISTORY
        // until the next search in onEditorAction restores the map type.
        index = TYPE_HISTORY;// 设置为历史搜索
        showProgress();// 显示请稍等
        // The query uses the trimmed search text and the selected city; the other arguments are
        // fixed values passed as they stand.
        SearchHistoryApi api = new SearchHistoryApi(searchCondition.getText().toString().trim(), cityId, "2015", 1, 100);
        api.setCallback(new BaseApi.INetCallback<SearchHistoryBean>() {
            @Override
            public void onSuccess(String message, SearchHistoryBean data) {
                // The shared resultList is cleared on every success, including one that carries no
                // list.
                resultList.clear();// 清空集合
                cancelProgress();// 隐藏请稍等
                // Names are added in response order, so row positions match historyBean.list.
                if (data.list != null) {// 不为空
                    for (SearchHistoryBean.SearchHistory historys : data.list) {// 遍历该搜索历史的bean
                        resultList.add(historys.getName());// 往集合设置名字
                    }
                    airSourceAdapter.setList(resultList, false);// 设置适配器/加载展示数据
                    // Kept so that a row tap can open the URL of the entry at that position.
                    // Clearing isHistory and isSearch sends taps to the TYPE_HISTORY branch of
                    // onItemClick.
                    historyBean = data;// 赋值
                    isHistory = false;
                    isSearch = false;
                }
                // Null and empty lists both end in the empty state, whose text for TYPE_HISTORY is
                // the history message.
                if (data.list == null || data.list.isEmpty()) {// 集合为空时给出提醒
                    setEmptyText(true);// 在主界面给出提醒条件
                    showEmpty(true);// 显示模式
                } else {
                    showEmpty(false);// 显示模式
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                cancelProgress();// 隐藏请求动画
                setEmptyText(true);// 在主界面给出提醒条件
                showEmpty(true);// 显示模式
            }
        });
        api.execute();
    }

    /**
     * 执行到搜索条件的最后搜索操作
     */
    private void toSearch() {
        // Reuses the keyboard search path as if the IME search key had been pressed. That path
        // reads the box, not the event, so the null KeyEvent is never read. The panel is then
        // closed, because every caller sets IsShowSearch to false first, and onEditorAction also
        // clears it when the text is not empty.
        onEditorAction(searchCondition, EditorInfo.IME_ACTION_SEARCH, null);
        // 打开或者关闭搜索选择时的按钮显示
        openSearch(IsShowSearch,index);
    }

    /**
     * 打开或者关闭搜索选择时的按钮显示
     *
     * @param isOpen 是否展开
     */
    private void openSearch(boolean isOpen, int type) {
        // Only the open branch uses type, to pick the label for the index grid. Each open also
        // refreshes the city label from cityName. Closing just flips the arrow and hides the
        // panel.
        if (isOpen) {
            textArea.setText(cityName);
            tvOpenSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);
            searchView.setVisibility(View.VISIBLE);
            if (type == TYPE_AIR)
                tvIndex.setText(R.string.index_label);
            else if (type == TYPE_WATER)
                tvIndex.setText(R.string.level_water);
        } else {
            tvOpenSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
            searchView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Result rows carry the id item_source_adapter and grid cells carry item_grid_adapter. For
        // result rows the flags are checked before index, so saved keys and searched names take
        // priority over the type-specific detail screens.
        switch (view.getId()) {
            case R.id.item_source_adapter:
                if (isHistory) {
                    searchCondition.setText(historySet.get(position));// 设置搜索输入框为所选中的内容
                    IsShowSearch = false;// 隐藏条件选择
                    showMap = true;// 地图显示按钮
                    toSearch();// 自动执行搜索的动作
                } else if (isSearch) {
                    // getIndustryList sets isSearch, so taps on its company rows land here, put
                    // the company name into the box and search again.
                    searchCondition.setText(resultList.get(position));// 设置搜索输入框为所选中的内容
                    IsShowSearch = false;// 隐藏条件选择
                    showMap = true;// 地图显示按钮
                    toSearch();// 自动执行搜索的动作
                } else if (index == TYPE_HISTORY) {// 历史记录的点击事件
                    // Reached after searchHistoryData has cleared both flags. The position indexes
                    // historyBean.list, whose order matches the names it put in resultList.
                    Intent intent = new Intent(this, BrowserActivity.class);// 打开带有BrowserActivity
                    intent.putExtra("browser_title", getString(R.string.violation_record));
                    intent.putExtra("browser_url", historyBean.list.get(position).getUrl());
                    startActivity(intent);
                } else if (index == TYPE_SOURCE) {// 污染源分类事件
                    // industryResult holds the last getIndustryList response, whose positions
                    // match the list rows.
                    IndustryInfo item = industryResult.get(position);
                    Intent intent = new Intent(this, PolluteCompanyActivity.class);
                    intent.putExtra("IndustryId", String.valueOf(item.id));
                    intent.putExtra("IndexId", String.valueOf(item.indexId));
                    intent.putExtra("type", IndustryFilter.getIndustryType(item.indexId));
                    startActivity(intent);
                } else if (index == TYPE_WATER) {// 水质
                    WaterPointBean.PointWaterBean item = waterPointResult.get(position);
                    // Points without a black level open the normal water detail with id, name and
                    // water type. Points with one open the other detail screen with only the id.
                    if (item == null || Tools.isNull(item.getBlackLevel())) {
                        Intent intent = new Intent(this, WaterDetailActivity.class);
                        intent.putExtra("Mid", String.valueOf(item.getPointId()));
                        intent.putExtra("name", item.getPointName());
                        intent.putExtra("type", item.getWaterType());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, HCH_WaterDetailActivity2.class);
                        intent.putExtra("Mid", String.valueOf(item.getPointId()));
                        startActivity(intent);
                    }

                }


                break;
            case R.id.item_grid_adapter:// 搜索条件的选择
                gridAdapter.setSelectPosition(position);
                // Example: for air, position 0 gives the 'whole' label and is stored as AQI, while
                // position 2 gives PM2.5. For water the 'whole' label is kept. The new index only
                // takes effect at the next search.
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the icon changes; the clear button keeps its click listener even when the box is
        // empty.
        if (s.length() == 0) {// 判断是否有输入有的话就显示清空
            clean.setImageDrawable(null);
        } else {
            clean.setImageResource(R.drawable.iv_close);
        }
    }

    /**
     * 空气质量指标的返回数据
     */
    private AirMapFragment.SearchCallback getAirMapSearchCallback() {
        return new AirMapFragment.SearchCallback() {
            @Override
            public void onSuccess(String message, AirPointBean data) {
                // resultList is rebuilt from this response alone. The map is shown when there are
                // points and hidden otherwise, and showMap follows so that the toggle icon
                // matches.
                resultList.clear();
                if (!Tools.isEmptyList(data.list)) {
                    showMap = true;
                    mapview.setVisibility(View.VISIBLE);
                    mapToggle.setImageResource(R.drawable.icon_map_toggle_list_white_n);
                } else {
                    mapview.setVisibility(View.GONE);
                    showMap = false;
                }
                for (AirPointBean.PointAQIBean item : data.list) {
                    resultList.add(item.getPointName());
                }
                cancelProgress();
                airSourceAdapter.setList(resultList, false);
                // An empty response shows the empty state with the type's hint. A non-empty one
                // shows the list, the toggle and the filter button.
                if (data.list.isEmpty()) {
                    setEmptyText(false);
                    showEmpty(true);
                } else {
                    showEmpty(false);
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                cancelProgress();
                setEmptyText(false);
                showEmpty(true);
            }

            @Override
            public void onIndexChanged(String index) {
                // Syncs only the grid highlight with an index the fragment picked. searchIndex is
                // left as it was, and a name not in the array changes nothing.
                for (int i = 0; i < searchArrayIndexs.length; i++) {
                    if (searchArrayIndexs[i].equals(index)) {
                        gridAdapter.setSelectPosition(i);
                    }
                }
            }
        };
    }

    private WaterMapFragment.SearchCallback getWaterMapSearchCallback() {
        return new WaterMapFragment.SearchCallback() {

            @Override
            public void onSuccess(String message, WaterPointBean data) {
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                cancelProgress();
                setEmptyText(false);
                showEmpty(true);
            }

            @Override
            public void onLevelChanged(int type, int level) {
                // Stored for the next onEditorAction, which passes typeId and levelId back to the
                // fragment's search.
                typeId = type;
                levelId = level;
            }

            @Override
            public void onBlackWaterSuccess(String message, WaterPointBean data) {
                // Black-water results replace both lists. waterPointResult now refers to this
                // response's list, and onWaterSuccess may append to it.
                resultList.clear();
                for (WaterPointBean.PointWaterBean item : data.list) {
                    resultList.add(item.getPointName());
                }
                waterPointResult = data.list;
                airSourceAdapter.setList(resultList, false);
                // Visibility is updated here only when the last water entry is selected; for other
                // indices onWaterSuccess decides it.
                if (waterIndexs[waterIndexs.length - 1].equals(searchIndex)) {
                    if (!Tools.isEmptyList(waterPointResult)) {
                        showMap = true;
                        mapview.setVisibility(View.VISIBLE);
                        mapToggle.setImageResource(R.drawable.icon_map_toggle_list_white_n);
                        showEmpty(false);
                    } else {
                        mapview.setVisibility(View.GONE);
                        showMap = false;
                        setEmptyText(false);
                        showEmpty(true);
                    }
                }

            }

            @Override
            public void onWaterSuccess(String message, WaterPointBean data) {
                // For a specific level (neither the first nor the last entry), earlier results are
                // dropped. For the 'whole' and last entries, results are appended. Example: if 3
                // black-water points arrived first and this response has 5, the list holds 8, and
                // row positions still match waterPointResult.
                if (!waterIndexs[waterIndexs.length - 1].equals(searchIndex) && !waterIndexs[0].equals(searchIndex)) {
                    resultList.clear();
                    waterPointResult.clear();
                }
                for (WaterPointBean.PointWaterBean item : data.list) {
                    resultList.add(item.getPointName());
                }
                waterPointResult.addAll(data.list);
                // showMap follows the combined result, so the toggle icon matches the view shown.
                if (!Tools.isEmptyList(waterPointResult)) {
                    showMap = true;
                    mapview.setVisibility(View.VISIBLE);
                    mapToggle.setImageResource(R.drawable.icon_map_toggle_list_white_n);
                    showEmpty(false);
                } else {
                    mapview.setVisibility(View.GONE);
                    showMap = false;
                    setEmptyText(false);
                    showEmpty(true);
                }
                airSourceAdapter.setList(resultList, false);
                cancelProgress();
            }
        };
    }

    /**
     * 地图地图展示地址数据
     */
    private SourceMapFragment.SearchCallback getMapSourceSearchCallback() {
        return new SourceMapFragment.SearchCallback() {
            @Override
            public void onSuccess(String message, LayerPointBean data) {
            }

            @Override
            public void onFail(String errCode, String errMsg) {
            }

            @Override
            public void onIndustryFilterChanged(IndustryFilter filter) {
                // 修改筛选界面数据
                mIndustryFilter = filter;
                // The fragment's filter object becomes mIndustryFilter itself, so radio edits go
                // into that same object. A check that changes a selection fires onCheckedChanged,
                // which zeroes fliteHaveData and fliteReform. A value outside the cases leaves a
                // group's check unchanged.
                switch (filter.fliteOverproof) {// 超标筛选条件
                    case 0:
                        mGroupOver.check(R.id.industry_over_default);
                        break;
                    case 1:
                        mGroupOver.check(R.id.industry_over_yes);
                        break;
                    case 2:
                        mGroupOver.check(R.id.industry_over_no);
                        break;
                }
                // Two ids map to each industry button. onCheckedChanged then rewrites indexId from
                // the button: button 1 gives 1, button 2 gives 3 and button 3 gives 19. Example:
                // an incoming 7 checks button 1 and ends as 1.
                switch (filter.indexId) {// 封装 筛选的请求体
                    case 1:
                    case 7:
                        mGroupIndustry.check(R.id.industry_industry_1);
                        break;
                    case 19:
                    case 13:
                        mGroupIndustry.check(R.id.industry_industry_3);
                        break;
                    case 8:
                    case 3:
                        mGroupIndustry.check(R.id.industry_industry_2);
                        break;
                }
            }
        };
    }

    /**
     * 根据筛选和当前的地区数据请求，查询到对应的企业（用列表展示）
     */
    private void getIndustryList(IndustryFilter fliteRequest) {
        // Sends the filter's index and its three flags with the trimmed text and the city id; the
        // last argument is a fixed value.
        showProgress();// 显示请求动画
        GetIndustryLayerListDApi api = new GetIndustryLayerListDApi(fliteRequest.indexId, fliteRequest.fliteHaveData, fliteRequest.fliteOverproof, fliteRequest.fliteReform,
                searchCondition.getText().toString().trim(), cityId, "0");
        api.setCallback(new BaseApi.INetCallback<LayerListBean>() {

            @Override
            public void onSuccess(String message, LayerListBean data) {
                // 添加企业名称数据
                resultList.clear();
                for (IndustryInfo item : data.list) {
                    resultList.add(item.name);
                }
                cancelProgress();// 隐藏请求的动画
                // Kept so that onItemClick can look up the company by row position. isSearch makes
                // list taps rerun a search with the tapped name.
                industryResult = data.list;// 赋值搜索的数据
                isHistory = false;// 不是历史数据
                isSearch = true;// 数据是搜索的结果
                airSourceAdapter.setList(resultList, false);// 显示搜索结果
                if (data.list.isEmpty()) {// 查询集合为空
                    setEmptyText(false);// 没有搜索到内容
                    showEmpty(true);// 显示搜索模式
                } else {
                    showEmpty(false);
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                cancelProgress();// 隐藏动画
                setEmptyText(false);// 没有搜索到内容
                showEmpty(true);// 显示搜索模式
            }
        });
        api.execute();
    }

    /**
     * 输入框的监听事件
     *
     * @param v        输入框
     * @param actionId 输入法动作
     * @param event    事件类型
     * @return 始终为false
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled. Every path returns false, so the event is never
        // marked consumed.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                String string = v.getText().toString().trim();
                // Empty or whitespace-only text stops here with a toast; the type, the flags and
                // the panel stay as they were.
                if (TextUtils.isEmpty(string)) {
                    showToast(getString(R.string.hint_input_search));// 提醒用户输入有效数据
                    return false;
                }
                //收起软键盘
                hideSoftInputMethod(v);
                IsShowSearch = false;// 设置click事件执行完毕
                isHistory = false;// 隐藏掉历史数据
                // Undoes the TYPE_HISTORY set by searchHistoryData, with the same default of 1 as
                // onCreate.
                index = getIntent().getIntExtra("tabIndex", 1);// 恢复当前地图类型
                openSearch(false, index);// 打开或者关闭搜索选择时的按钮显示
                // Read from searchCondition rather than v. toSearch passes that same box, so both
                // give the same text.
                String value = searchCondition.getText().toString().trim();
                // The key is saved before the search runs, whether or not it finds anything.
                saveSearchKey(value);// 存储当前地图的搜索展示内容
                switch (index) {
                    case TYPE_AIR:// 空气质量
                        // For air and water the history button is hidden after the first search,
                        // and nothing in this activity shows it again.
                        historyButton.setVisibility(View.GONE);// 隐藏搜索历史的显示
                        ((AirMapFragment) currentFragment).search(searchIndex, cityId, value, cityLagLng, getAirMapSearchCallback());// 地图搜索
                        break;
                    case TYPE_WATER:// 水质
                        historyButton.setVisibility(View.GONE);// 隐藏搜索历史的显示
                        // Clearing here keeps the results of a previous query out of the appends
                        // made in onWaterSuccess.
                        if (waterPointResult != null) {
                            waterPointResult.clear();
                        }
                        if (resultList != null) {
                            resultList.clear();
                            airSourceAdapter.setList(resultList, false);// 先清空搜索的源数据
                        }
                        ((WaterMapFragment) currentFragment).search(typeId, levelId, cityId, value, cityLagLng, getWaterMapSearchCallback());// 地图搜索
                        break;
                    case TYPE_SOURCE:// 污染源
                        // Source follows the current toggle: a map search through the fragment, or
                        // the company list from getIndustryList.
                        if (showMap) {
                            mapview.setVisibility(View.VISIBLE);// 设置地图显示
                            mapToggle.setImageResource(R.drawable.icon_map_toggle_list_white_n);// 显示地图的时候就显示为LIST
                            ((SourceMapFragment) currentFragment).search(mIndustryFilter, cityId, value, cityLagLng, getMapSourceSearchCallback());// 切换地图时进行搜索操作
                        } else {// 显示LIST
                            mapview.setVisibility(View.GONE);// 隐藏地图
                            mapToggle.setImageResource(R.drawable.icon_map_toggle_location_white_n);// 显示LIST时就显示为地图
                            getIndustryList(mIndustryFilter);
                        }
                        break;
                    case TYPE_SOIL:// 固废
                        mapview.setVisibility(View.VISIBLE);// 设置地图显示
                        // Soil always shows the map container and passes the toggle mode to the
                        // fragment, 2 for map and 1 for list, before searching.
                        mapToggle.setImageResource(showMap ? R.drawable.icon_map_toggle_list_white_n : R.drawable.icon_map_toggle_location_white_n);// 显示地图的时候就显示为LIST,同上
                        SoilMapFragment map = (SoilMapFragment) currentFragment;
                        map.mapToggle(showMap ? 2 : 1);// 切换显示模式
                        map.search(cityId, value, cityLagLng);// 进行搜索操作
                        break;
                }

                break;
            default:
                break;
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
     * 动态切换UIFragmentActivity  根据标签整合在View容器里面
     */
    private void changeTab(String tabTag, Bundle args, String tag) {
        // Builds a new fragment from the class name with the given arguments and replaces whatever
        // the mapview container holds. executePendingTransactions runs the replace at once rather
        // than later, so the fragment is attached when changeTab returns. currentFragment is the
        // instance that later search, toggle and share calls cast and use.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        currentFragment = (BaseMapFragment) Fragment.instantiate(this, tabTag, args);
        transaction.replace(R.id.mapview, currentFragment, tag);
        transaction.commit();
        fragmentManager.executePendingTransactions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or data-less result keeps the current city, and so does a result without a
        // Space. Otherwise id, name and coordinates change together, and the next search uses
        // them.
        if (resultCode == RESULT_OK && data != null) {
            Space mSpace = (Space) data.getSerializableExtra("space");//转换
            if (mSpace != null) {
                cityName = mSpace.getName();
                cityId = mSpace.getId();
                cityLagLng = new LatLng(mSpace.getLatitude(), mSpace.getLongitude());
                textArea.setText(cityName);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the source map creates mIndustryFilter. Every change to any group first zeroes
        // fliteHaveData and fliteReform.
        if (mIndustryFilter == null) {
            return;
        }
        mIndustryFilter.fliteHaveData = 0;
        mIndustryFilter.fliteReform = 0;
        switch (group.getId()) {
            case R.id.industry_industry_layout:
                switch (mGroupIndustry.getCheckedRadioButtonId()) {
                    case R.id.industry_industry_0:
                        // The second switch below overwrites these values for buttons 1 to 3, so
                        // only button 0's -1 survives. Example: checking button 2 sets 7 here and
                        // 3 after the second switch.
                        mIndustryFilter.indexId = -1;
                        break;
                    case R.id.industry_industry_1:
                        mIndustryFilter.indexId = 8;
                        break;
                    case R.id.industry_industry_2:
                        mIndustryFilter.indexId = 7;
                        break;
                    case R.id.industry_industry_3:
                        mIndustryFilter.indexId = 13;
                        break;

                }
                break;
            case R.id.industry_industry_layout2:
                // Sets nothing of its own; it falls through to the second switch, which reapplies
                // the first industry group's choice.
                break;
            case R.id.industry_over_layout:
                switch (mGroupOver.getCheckedRadioButtonId()) {
                    case R.id.industry_over_default:
                        mIndustryFilter.fliteOverproof = 0;
                        break;
                    case R.id.industry_over_yes:
                        mIndustryFilter.fliteOverproof = 1;
                        break;
                    case R.id.industry_over_no:
                        mIndustryFilter.fliteOverproof = 2;
                        break;

                }
                // The overproof group returns here and leaves indexId as it was.
                return;
            default:
                return;
        }
        // Final indexId for the industry groups. Button 0 has no case, so its -1 from above stays.
        switch (mGroupIndustry.getCheckedRadioButtonId()) {
            case R.id.industry_industry_1:
                mIndustryFilter.indexId = 1;
                break;
            case R.id.industry_industry_2:
                mIndustryFilter.indexId = 3;
                break;
            case R.id.industry_industry_3:
                mIndustryFilter.indexId = 19;
                break;
        }
    }
}
