/*
 * Shows every city sorted by pinyin initial and lets the user follow or unfollow one by tapping
 * it. On start, the city list comes from GetCityApi; if that call fails, it comes from the local
 * database on a background task instead. Either path tags each city with a sort letter, sorts the
 * list, hands it to the adapter and copies it into allList. Typing in the search box runs a
 * delayed remote search that replaces the shown list, and clearing the box restores the list from
 * allList. A successful follow or unfollow records the change in preferences, returns RESULT_OK
 * and closes the screen.
 */
package com.bm.pollutionmap.activity.home.city;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiSpaceUtils;
import com.bm.pollutionmap.http.api.AddOrRemoveCityApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetCityApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Utils;
import com.bm.pollutionmap.view.citylist.CharacterParser;
import com.bm.pollutionmap.view.citylist.PinyinComparator;
import com.bm.pollutionmap.view.citylist.SideBar;
import com.bm.pollutionmap.view.citylist.SortAdapter;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CityAllActivity extends BaseActivity implements View.OnClickListener {

    /**
     * When the launching intent sets this to true, the search box takes focus and opens the
     * keyboard 500 ms after the views are built.
     */
    public static final String EXTRA_IS_SEARCH = "is_search";
    public static final String EXTRA_RESULT = "city";

    private ListView listview;

    /**
     * Row clicks index into this list, so it must always match what the adapter shows. The load
     * paths replace it by reference, and search results are copied into it.
     */
    private List<CityBean> adapterList = new LinkedList<>();//显示数据列表
    /**
     * Final, so it is only cleared and refilled. It holds the full sorted list, which is used to
     * restore the view when the search text is cleared.
     */
    private final List<CityBean> allList = new LinkedList<>();//所有数据列表

    /**
     * 中国汉字按照拼音排序
     */
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private SideBar sideBar;
    private TextView dialog;
    private SortAdapter adapter;
    private EditText editText;

    private TextView emptyText;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                finishSelf();
                break;
            // Clearing the text fires afterTextChanged with empty input, which puts the full list
            // back.
            case R.id.ibtn_cancel:
                hideSoftInputMethod(editText);
                editText.setText("");
                editText.clearFocus();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_city_list);
        Utils.setStatusBarColor(this, Color.parseColor("#437ede"));
        initViews();
        getCity();
    }

    private void initViews() {
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        findViewById(R.id.ibtn_cancel).setOnClickListener(this);
        emptyText = (TextView) findViewById(R.id.empty_text);
        editText = (EditText) findViewById(R.id.et_search);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // A result of -1 means no city falls under the touched letter, so the list is not
                // scrolled.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listview.setSelection(position);
                }

            }
        });

        listview = (ListView) findViewById(R.id.lv_country_lvcountry);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The new state is the inverse of the row's current one, so tapping a followed
                // city unfollows it.
                boolean focus = !adapterList.get(position).isFocus();
                userCity_add(adapterList.get(position), focus);
            }
        });

        adapter = new SortAdapter(this);
        listview.setAdapter(adapter);

        // 根据输入框输入值的改变来过滤搜索
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Until a load has filled allList, typing neither filters nor searches.
                if (allList == null || allList.isEmpty())
                    return;
                if (s.length() == 0) {
                    adapterList.clear();
                    adapterList.addAll(allList);
                    adapter.setList(adapterList);
                } else {
                    // Removing the pending runnable before reposting it makes this a debounce. For
                    // example, typing "a" then "b" within 300 ms cancels the search for "a", so
                    // only one search runs, for "ab".
                    editText.removeCallbacks(searchRunnable);
                    editText.postDelayed(searchRunnable, 300);
                }
            }
        });

        if (getIntent().getBooleanExtra(EXTRA_IS_SEARCH, false)) {
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    editText.requestFocus();
                    showSoftInputMethod(editText);
                }
            }, 500);
        }
    }

    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            startSearch();
        }
    };

    /**
     * Reads the text when the runnable fires, not when it was posted. If the box was cleared in
     * the meantime, the empty check skips the search.
     */
    private boolean startSearch() {
        final String key = editText.getText().toString();
        if (TextUtils.isEmpty(key))
            return false;
        ApiSpaceUtils.getSpaceAndAreaV40(key, new BaseApi.INetCallback<List<CityBean>>() {
            @Override
            public void onSuccess(String sign, List<CityBean> data) {
                adapterList.clear();
                adapterList.addAll(data);
                adapter.setKey(key);
                adapter.setList(adapterList, false);
                // An empty result shows the empty-state text. A failure below also shows it but
                // leaves the previous rows in place.
                if (adapterList.isEmpty())
                    emptyText.setVisibility(View.VISIBLE);
                else
                    emptyText.setVisibility(View.GONE);
            }

            @Override
            public void onFail(String sign, String msg) {
                emptyText.setVisibility(View.VISIBLE);
            }
        });
        return true;
    }

    /**
     * Changes each CityBean in place by setting its sort letter, and returns a new ArrayList that
     * holds the same objects. The pinyin must be non-empty, because its first character is taken.
     */
    private List<CityBean> filledData(List<CityBean> date) {
        List<CityBean> mSortList = new ArrayList<CityBean>();

        for (int i = 0; i < date.size(); i++) {
            CityBean sortModel = date.get(i);
            String pinyin;
            // This one city name gets the fixed pinyin "chongqing" instead of the parser's result.
            if ("重庆".equals(sortModel.getCityName())) {
                // 中国特殊字符处理
                pinyin = "chongqing";
            } else {
                // 汉字转换成拼音
                pinyin = characterParser.getSelling(sortModel.getCityName());
            }
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;
    }

    private void getCity() {
        showProgress();
        GetCityApi api = new GetCityApi("1", "0", 0);
        api.setCallback(new BaseApi.INetCallback<List<CityBean>>() {
            @Override
            public void onSuccess(String sign, List<CityBean> data) {
                cancelProgress();
                // The list is sorted before being copied into allList, so both hold the same
                // cities in the same order.
                adapterList = filledData(data);
                allList.clear();
                Collections.sort(adapterList, pinyinComparator);
                adapter.setList(adapterList);
                allList.addAll(adapterList);
            }

            @Override
            public void onFail(String sign, String msg) {
                // The progress indicator stays up here. loadDBData shows it again and hides it in
                // onPostExecute.
                ToastUtils.show(msg);
                Log.d("dbg", "loadDBData");
                loadDBData();
            }
        });
        api.execute();
    }

    private void loadDBData() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showProgress();
            }

            @Override
            protected Void doInBackground(Void... params) {
                // Runs off the main thread. adapterList is assigned here and read in onPostExecute
                // on the main thread.
                List<CityBean> list = DatabaseInitialize.getAppDatabase().cityDao().getAllCity();
                // On a null result, adapterList keeps its earlier contents (empty at first), and
                // that is what allList is then filled from.
                if (list != null) {
                    adapterList = filledData(list);
                    Collections.sort(adapterList, pinyinComparator);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                cancelProgress();
                adapter.setList(adapterList);
                allList.clear();
                allList.addAll(adapterList);
            }
        }.execute();
    }

    /**
     * Uses the city's group id. On success, the bean's focus flag is set to "1" or "0" and
     * mirrored in preferences before the screen closes. On failure, the screen stays open and the
     * bean is unchanged, so the next tap tries the same toggle again.
     */
    private void userCity_add(final CityBean city, final boolean focus) {
        showProgress();
        AddOrRemoveCityApi api = new AddOrRemoveCityApi(city.getGroupId(), focus);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response data) {
                cancelProgress();
                showToast(focus ? "添加成功，该城市添加到设定地点页面中" : "取消关注成功");
                city.setIsFocus(focus ? "1" : "0");
                if (focus)
                    PreferenceUtil.addFocusCity(CityAllActivity.this, city);
                else
                    PreferenceUtil.removeFocusCity(CityAllActivity.this, city);
                // RESULT_OK tells the caller that the set of followed cities changed.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                showToast(msg);
            }
        });
        api.execute();
    }
}
