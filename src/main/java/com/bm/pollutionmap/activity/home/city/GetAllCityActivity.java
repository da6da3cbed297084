/*
 * Shows the cities of one province, read from the local database by the province id in the
 * starting intent, as a list sorted by first pinyin letter with a letter index bar and a search
 * box. onCreate runs initViews before getCityData, because loading needs the parser, comparator
 * and adapter that initViews creates. Loaded rows are held twice: allList keeps the full sorted
 * set, and adapterList keeps what is shown, which the text watcher rebuilds from allList. Tapping
 * a row returns that CityBean to the caller with RESULT_OK.
 */
package com.bm.pollutionmap.activity.home.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.view.citylist.CharacterParser;
import com.bm.pollutionmap.view.citylist.PinyinComparator;
import com.bm.pollutionmap.view.citylist.SideBar;
import com.bm.pollutionmap.view.citylist.SortAdapter;
import com.galbenia.activity.R;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * @title 获取城市界面
 */
public class GetAllCityActivity extends BaseActivity implements View.OnClickListener {
    private String provinceId;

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
    private List<CityBean> adapterList = new LinkedList<>();

    /**
     * 保存全部数据
     */
    private final List<CityBean> allList = new LinkedList<>();
    /**
     * Intent keys: the province id selects rows, the boolean asks for the keyboard on entry, and
     * the result key carries the chosen row back.
     */
    public static final String EXTRA_PROVINCE_ID = "province_id";
    public static final String EXTRA_IS_SEARCH = "is_search";
    public static final String EXTRA_RESULT = "code"; //传递value的标签

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_city_list);
        // getStringExtra gives null when the extra is absent, and that null is passed on to the
        // database query.
        provinceId = getIntent().getStringExtra(EXTRA_PROVINCE_ID);
        initViews();
        getCityData();
    }


    private void initViews() {
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        findViewById(R.id.ibtn_cancel).setOnClickListener(this);
        editText = (EditText) findViewById(R.id.et_search);
        editText.setHint(R.string.hint_input);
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
            // then stays where it is.
            if (position != -1) {
                listview.setSelection(position);
            }
        });

        listview = (ListView) findViewById(R.id.lv_country_lvcountry);
        listview.setOnItemClickListener((parent, view, position, id) -> {
            //获取当前position所对应的对象
            Intent intent = new Intent();
            // position indexes adapterList, the list last handed to the adapter, so after
            // filtering it still picks the row the user sees.
            intent.putExtra(EXTRA_RESULT, adapterList.get(position));
            setResult(Activity.RESULT_OK, intent);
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
                // allList stays empty until data has loaded, so typing before then leaves the list
                // as it is.
                if (allList == null || allList.isEmpty())
                    return;
                adapterList.clear();
                if (s.length() == 0) {
                    adapterList.addAll(allList);
                    adapter.setList(adapterList);
                } else {
                    for (CityBean cityBean : allList) {
                        String name = cityBean.getName();
                        // Case-sensitive substring test on the shown name, not its pinyin: "an"
                        // keeps any name containing "an" anywhere.
                        if (name.contains(s.toString()))
                            adapterList.add(cityBean);
                    }
                    adapter.setList(adapterList);
                }
            }
        });

        // With is_search set, focus and the soft keyboard are requested 500 ms after setup rather
        // than at once.
        if (getIntent().getBooleanExtra(EXTRA_IS_SEARCH, false)) {
            editText.postDelayed(() -> {
                editText.requestFocus();
                showSoftInputMethod(editText);
            }, 500);
        }
    }

    private void getCityData() {
        // The DAO list is tagged and sorted in place and becomes adapterList; allList is cleared
        // and then gets the same elements in a separate list, so filtering can clear adapterList
        // without losing rows.
        List<CityBean> list = DatabaseInitialize.getAppDatabase().cityDao().findCityByProvince(provinceId);
        // On a null or empty result nothing is shown and allList stays empty.
        if (list != null && list.size() > 0) {
            adapterList = filledData(list);
            allList.clear();
            Collections.sort(adapterList, pinyinComparator);
            adapter.setList(adapterList);
            allList.addAll(adapterList);
        }
    }

    /**
     * @title 填充数据
     */
    private List<CityBean> filledData(List<CityBean> date) {
        // Mutates each bean in place and returns the same list. The sort letter is the upper-cased
        // first character of the name's pinyin: pinyin "beijing" gives "B", and anything outside
        // A–Z, such as a digit, gives "#". The pinyin must have at least one character for
        // substring(0, 1).
        for (int i = 0; i < date.size(); i++) {
            CityBean countryCodeBean = date.get(i);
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
}
