/*
 * Lists districts for a city, sorted by first pinyin letter with a letter index bar and a search
 * box, and returns the picked one to the caller. The type extra picks the source: a positive type
 * loads rows from the local database in getDBSpace and returns a CityBean, and any other value
 * fetches rows with GetDistrictApi in getSpace and returns the Space itself. Both paths run
 * filledData, sort with SpacePinyinComparator and pass the result to the inner SortSpaceAdapter,
 * which keeps the list by reference and draws a letter header on the first row of each section.
 * allList keeps the full sorted set, which the text watcher filters into adapterList.
 */
package com.bm.pollutionmap.activity.home.city;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetDistrictApi;
import com.bm.pollutionmap.util.Utils;
import com.bm.pollutionmap.view.citylist.CharacterParser;
import com.bm.pollutionmap.view.citylist.SideBar;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * @title 添加区县界面
 */
public class MoreDistrictActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so it is the only id handled
        // here.
        switch (v.getId()) {
            case R.id.ibtn_back: {
                finishSelf();
                break;
            }
        }
    }

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;

    private SortSpaceAdapter adapter;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private SpacePinyinComparator pinyinComparator;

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
    private List<Space> adapterList = new LinkedList<>();

    /**
     * 保存全部数据
     */
    private final List<Space> allList = new LinkedList<>();
    /**
     * The result key is "result", and type decides both the data source and the class of the
     * returned object.
     */
    public static final String EXTRA_CITY_ID = "cityId";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_IS_SEARCH = "is_search";
    public static final String EXTRA_RESULT = "result"; //传递value的标签

    private String cityId;

    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_city_list);
        Utils.setStatusBarColor(MoreDistrictActivity.this, ContextCompat.getColor(mContext, R.color.title_blue));
        cityId = getIntent().getStringExtra(EXTRA_CITY_ID);
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        initViews();
        // type defaults to 0, so without the extra the network path is taken.
        if (type > 0) {
            getDBSpace();
        } else {
            getSpace();
        }
    }

    private void getDBSpace() {
        // cityId is passed as the province argument of the DAO query.
        List<CityBean> list = DatabaseInitialize.getAppDatabase().cityDao().findCityByProvince(cityId);
        // Only each CityBean's id and name are copied into a Space.
        for (CityBean cityBean : list) {
            Space space = new Space();
            space.setId(cityBean.getCityId());
            space.setName(cityBean.getCityName());
            allList.add(space);
        }
        cancelProgress();
        // filledData builds new Space copies, so allList can be cleared straight afterwards and
        // refilled with the sorted copies. Clearing it before this call would leave nothing to
        // copy.
        adapterList = filledData(allList);
        allList.clear();
        Collections.sort(adapterList, pinyinComparator);
        adapter.setList(adapterList);
        allList.addAll(adapterList);
    }


    private void initViews() {
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        editText = (EditText) findViewById(R.id.et_search);
        editText.setHint(R.string.hint_input);
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new SpacePinyinComparator();

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            int position = adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                listview.setSelection(position);
            }
        });

        listview = (ListView) findViewById(R.id.lv_country_lvcountry);
        listview.setOnItemClickListener((parent, view, position, id) -> {
            //获取当前position所对应的对象
            Intent intent = new Intent();
            // For a positive type the picked Space becomes a CityBean carrying only id and name;
            // otherwise the Space itself is returned.
            Space space = adapterList.get(position);
            if (type > 0) {
                CityBean cityBean = new CityBean();
                cityBean.setCityId(space.getId());
                cityBean.setCityName(space.getName());
                intent.putExtra(EXTRA_RESULT, cityBean);
            } else {
                intent.putExtra(EXTRA_RESULT, adapterList.get(position));
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        //设置适配器
        adapter = new SortSpaceAdapter(this);
        listview.setAdapter(adapter);

        //根据输入框输入值的改变来过滤搜索
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // allList is empty until data has loaded, and typing before then leaves the list
                // as it is.
                if (allList == null || allList.isEmpty())
                    return;
                adapterList.clear();
                if (s.length() == 0) {
                    adapterList.addAll(allList);
                    adapter.setList(adapterList);
                } else {
                    for (Space space : allList) {
                        String name = space.getName();
                        // Case-sensitive substring test on the shown name, not its pinyin.
                        if (name.contains(s.toString()))
                            adapterList.add(space);
                    }
                    adapter.setList(adapterList);
                }
            }
        });

        // Here focus and the keyboard are requested at once, during initViews, with no delay.
        if (getIntent().getBooleanExtra(EXTRA_IS_SEARCH, false)) {
            editText.requestFocus();
            showSoftInputMethod(editText);

        }
    }

    /**
     * @title 填充数据
     */
    private List<Space> filledData(List<Space> date) {
        // Returns a new list of fresh Space objects with only id, name and sort letters set, so
        // clearing the input list afterwards does not affect it. Pinyin "beijing" gives "B", and a
        // leading non-letter gives "#". The pinyin must have at least one character.
        List<Space> list = new ArrayList<>();
        Space space;
        for (int i = 0; i < date.size(); i++) {
            space = new Space();
            space.setId(date.get(i).getId());
            space.setName(date.get(i).getName());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(space.getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            //正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                space.setSortLetters(sortString.toUpperCase());
            } else {
                space.setSortLetters("#");
            }
            list.add(space);
        }
        return list;

    }

    private void getSpace() {
        GetDistrictApi api = new GetDistrictApi(cityId);
        api.setCallback(new BaseApi.INetCallback<List<Space>>() {
            @Override
            public void onSuccess(String sign, List<Space> t) {
                // Progress is cancelled on both outcomes; on failure the list keeps what it showed
                // before.
                cancelProgress();
                adapterList = filledData(t);
                // allList is cleared before it is refilled, so a repeated success replaces its
                // rows rather than appending to them.
                allList.clear();
                Collections.sort(adapterList, pinyinComparator);
                adapter.setList(adapterList);
                allList.addAll(adapterList);
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
            }
        });
        api.execute();
    }

    /**
     * Shows a list of Space and indexes it by the first character of each row's sort letters, so
     * sections are char values such as 'A' or '#'.
     */
    class SortSpaceAdapter extends BaseAdapter implements SectionIndexer {
        private List<Space> list = null;
        private final Context mContext;

        public SortSpaceAdapter(Context mContext) {
            this.mContext = mContext;
        }

        public void setList(List<Space> list) {
            // The list is kept by reference, so when the activity clears and refills adapterList
            // it changes what this adapter shows; notifyDataSetChanged then redraws the list.
            this.list = list;
            notifyDataSetChanged();
        }

        public int getCount() {
            // Returns 0 before setList, so the ListView requests no rows until data arrives.
            return this.list != null ? this.list.size() : 0;
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View view, ViewGroup arg2) {
            Space mContent = list.get(position);
            ViewHolder viewHolder;
            if (view == null) {
                viewHolder = new ViewHolder();
                // With a null parent, the row root's layout parameters are not applied.
                view = LayoutInflater.from(mContext).inflate(R.layout.item_more_citylist, null);
                viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
                viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
                view.setTag(viewHolder);
            } else {
                // Recycled rows carry their ViewHolder in the tag, which avoids repeated
                // findViewById calls.
                viewHolder = (ViewHolder) view.getTag();
            }
            //根据position获取分类的首字母的Char ascii值
            int section = getSectionForPosition(position);

            //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            if (position == getPositionForSection(section)) {
                // Only the first row of a section shows the letter header. For letters A, A, B,
                // rows 0 and 2 start their sections and show "A" and "B"; for row 1 the section
                // starts at 0, so its header is hidden.
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(mContent.getSortLetters());
            } else {
                viewHolder.tvLetter.setVisibility(View.GONE);
            }
            viewHolder.tvTitle.setText(this.list.get(position).getName());
            return view;
        }

        public Object[] getSections() {
            // No section array is supplied; the side bar uses getPositionForSection directly.
            return null;
        }

        public int getSectionForPosition(int position) {
            // The section is the char value of the first sort letter, widened to int.
            return list.get(position).getSortLetters().charAt(0);
        }

        public int getPositionForSection(int section) {
            // Linear scan for the first row whose upper-cased first sort character equals section.
            // It returns -1 when there is none, which the side bar listener checks for.
            for (int i = 0; i < getCount(); i++) {
                String sortStr = list.get(i).getSortLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }

        private String getAlpha(String str) {
            // Trims the string and maps its first character to an upper-case A–Z letter, or
            // otherwise to "#": " beijing" gives "B". The trimmed string must be non-empty.
            String sortStr = str.trim().substring(0, 1).toUpperCase();
            if (sortStr.matches("[A-Z]")) {
                return sortStr;
            } else {
                return "#";
            }
        }
    }


    /**
     * Holds a row's header letter view and title view between recycles.
     */
    class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }

    /**
     * Orders only by sort letters: "@" before everything, "#" after everything, otherwise plain
     * string order. For "#" against "B", o1 is not "@" and o2 is not "#", so the third branch
     * returns 1 and "#" rows go last. Collections.sort is stable, so rows that share a letter keep
     * their input order.
     */
    class SpacePinyinComparator implements Comparator<Space> {
        public int compare(Space o1, Space o2) {
            // Equal sort letters compare equal, so two "#" rows keep a consistent order.
            if (o1.getSortLetters().equals(o2.getSortLetters())) {
                return 0;
            } else if (o1.getSortLetters().equals("@")
                    || o2.getSortLetters().equals("#")) {
                return -1;
            } else if (o1.getSortLetters().equals("#")
                    || o2.getSortLetters().equals("@")) {
                return 1;
            } else {
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }
        }
    }
}
