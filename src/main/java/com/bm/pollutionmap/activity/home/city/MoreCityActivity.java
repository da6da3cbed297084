/*
 * Lists entries fetched from the server by GetCountryCodeApi, sorted by first pinyin letter with a
 * letter index bar and a search box, and returns the chosen entry's code to the caller. onCreate
 * sets the status bar colour and runs initViews before getCityCode, because the request callback
 * uses the parser, comparator and adapter created there. allList keeps the full sorted set, and
 * adapterList keeps the shown subset, which the text watcher rebuilds and row clicks index.
 * userCity_add sends a code to AddOrRemoveCityApi behind a progress indicator and closes the
 * screen on success.
 */
package com.bm.pollutionmap.activity.home.city;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.CountryCodeBean;
import com.bm.pollutionmap.http.api.AddOrRemoveCityApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetCountryCodeApi;
import com.bm.pollutionmap.util.Utils;
import com.bm.pollutionmap.view.citylist.CharacterParser;
import com.bm.pollutionmap.view.citylist.PinyinComparator;
import com.bm.pollutionmap.view.citylist.SideBar;
import com.bm.pollutionmap.view.citylist.SortAdapter;
import com.galbenia.activity.R;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * @title 添加城市界面
 */
public class MoreCityActivity extends BaseActivity implements View.OnClickListener {
    private String provinceId;
    private int type;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back: {
                finishSelf();
                break;
            }
            case R.id.ibtn_cancel: {
                hideSoftInputMethod(editText);
                // Emptying the box fires afterTextChanged with empty text, which restores the full
                // list.
                editText.setText("");
                editText.clearFocus();
                break;
            }
        }
    }

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;

    private SortAdapter adapter;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;

    private ListView listview;
    private EditText editText;
    /**
     * 右边锁引条
     */
    private SideBar sideBar;
    private TextView dialog;

    /**
     * 适配列表的listdata
     */
    private List<CountryCodeBean> adapterList = new LinkedList<>();

    /**
     * 保存全部数据
     */
    private final List<CountryCodeBean> allList = new LinkedList<>();
    public static final String EXTRA_PROVINCE_ID = "province_id";
    public static final String EXTRA_IS_SEARCH = "is_search";
    public static final String EXTRA_RESULT = "code"; //传递value的标签

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_city_list);
        // Both extras fall back to defaults when absent: null for the province id and 0 for type.
        provinceId = getIntent().getStringExtra(EXTRA_PROVINCE_ID);
        Utils.setStatusBarColor(MoreCityActivity.this, Color.parseColor("#437ede"));
        type = getIntent().getIntExtra("type", 0);
        initViews();
        // The list stays empty until the request's onSuccess callback fills it.
        getCityCode();
    }

    private void getCityCode() {
        GetCountryCodeApi api = new GetCountryCodeApi();
        api.setCallback(new BaseApi.INetCallback<List<CountryCodeBean>>() {
            @Override
            public void onSuccess(String sign, List<CountryCodeBean> list) {
                // filledData tags the server list in place, which is then sorted and shown as
                // adapterList. allList is cleared before it is refilled, so a second success
                // replaces its rows rather than appending to them.
                adapterList = filledData(list);
                allList.clear();
                Collections.sort(adapterList, pinyinComparator);
                adapter.setList(adapterList);
                allList.addAll(adapterList);
            }

            // On failure nothing changes: the list keeps what it showed, and while allList is
            // empty the search box filters nothing.
            @Override
            public void onFail(String sign, String msg) {

            }
        });
        api.execute();
    }

    private void initViews() {
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        findViewById(R.id.ibtn_cancel).setOnClickListener(this);
        editText = (EditText) findViewById(R.id.et_search);
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            int position = adapter.getPositionForSection(s.charAt(0));
            // getPositionForSection gives -1 when no row starts with the touched letter; the list
            // then does not move.
            if (position != -1) {
                listview.setSelection(position);
            }
        });

        listview = (ListView) findViewById(R.id.lv_country_lvcountry);
        listview.setOnItemClickListener((parent, view, position, id) -> {
            //获取当前position所对应的对象
            Intent intent = new Intent();
            // Only the tapped row's code is returned, under "code", with result code 4353 rather
            // than RESULT_OK, so callers must check for that value.
            intent.putExtra(EXTRA_RESULT, adapterList.get(position).getCode());
            setResult(4353, intent);
            finish();
        });

        //设置适配器
        adapter = new SortAdapter(this);
        listview.setAdapter(adapter);

        //根据输入框输入值的改变来过滤搜索
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Guards against typing before data arrives; adapterList is then left untouched.
                if (allList == null || allList.isEmpty())
                    return;
                adapterList.clear();
                if (s.length() == 0) {
                    adapterList.addAll(allList);
                    adapter.setList(adapterList);
                } else {
                    for (CountryCodeBean countryCodeBean : allList) {
                        String name = countryCodeBean.getName();
                        // Case-sensitive substring test on the name, not its pinyin: "an" keeps
                        // any name containing "an" anywhere.
                        if (name.contains(s.toString()))
                            adapterList.add(countryCodeBean);
                    }
                    adapter.setList(adapterList);
                }
            }
        });

        // With is_search set, focus and the soft keyboard are requested 500 ms after setup.
        if (getIntent().getBooleanExtra(EXTRA_IS_SEARCH, false)) {
            editText.postDelayed(() -> {
                editText.requestFocus();
                showSoftInputMethod(editText);
            }, 500);
        }
    }

    /**
     * @title 填充数据
     */
    private List<CountryCodeBean> filledData(List<CountryCodeBean> date) {
        // Mutates each bean in place and returns the same list. The sort letter is the upper-cased
        // first pinyin character: "beijing" gives "B", and a leading digit or other non-letter
        // gives "#". The pinyin must have at least one character.
        for (int i = 0; i < date.size(); i++) {
            CountryCodeBean countryCodeBean = date.get(i);
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(countryCodeBean.getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            //正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                countryCodeBean.setSortLetters(sortString.toUpperCase());
            } else {
                countryCodeBean.setSortLetters("#");
            }
        }
        return date;
    }

    private void userCity_add(String code) {
        // Progress is shown before the request and cancelled in both callbacks.
        showProgress();
        AddOrRemoveCityApi api = new AddOrRemoveCityApi(code, true);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response t) {
                cancelProgress();
                // On success a toast confirms and the screen closes.
                showToast(getString(R.string.focus_success));
                finishSelf();
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                // On failure the server's message is shown and the screen stays open.
                showToast(msg);
            }
        });
        api.execute();
    }
}
