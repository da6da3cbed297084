/*
 * Loads the industry list from the server and shows it sorted by pinyin, with a letter header at
 * the start of each letter group and a side bar that jumps to a letter. The user can tick several
 * industries, or tick the header row that stands for registering as oneself, and the choice is
 * returned to the caller. onCreate builds the views before getIndustry fetches data, because the
 * fetch callback uses the adapter and header button. Ticked rows are stored as adapter positions
 * in SortAdapter.selectedItems; the header toggle switches the adapter between selectable and
 * locked.
 */
package com.bm.pollutionmap.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.BrandBean;
import com.bm.pollutionmap.http.ApiIndustryUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.Utils;
import com.bm.pollutionmap.view.citylist.CharacterParser;
import com.bm.pollutionmap.view.citylist.PinyinComparator;
import com.bm.pollutionmap.view.citylist.SideBar;
import com.bm.pollutionmap.view.citylist.SortModel;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 企业 注册 行业选择界面
 */
public class RegisterCompanyIndustryActivity extends BaseActivity implements OnClickListener, AdapterView.OnItemClickListener {

    private TextView emptyText;
    private TextView headerTitle;
    /**
     * Selected state of this button means "register as myself" mode: list rows cannot be ticked
     * and finishing returns only a bean with id "0".
     */
    private ImageButton headerCheckBtn;
    /**
     * The finish button; its text shows the number of ticked rows, such as finish(2).
     */
    private TextView rightText;

    private ListView listview;
    private SortAdapter adapter;
    private SideBar sideBar;
    private TextView dialog;

    private CharacterParser characterParser;//转换有中文转换为拼音
    private PinyinComparator pinyinComparator;//顺序排列

    /**
     * Sorted list the adapter shows; every index in selectedItems refers to a position in this
     * list.
     */
    private List<BrandBean> adapterList = new LinkedList<>();
    /**
     * Refilled with the sorted list on each successful load.
     */
    private final List<BrandBean> allList = new LinkedList<>();//总的品牌列表


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_company_industry);
        Utils.setStatusBarColor(this, Color.parseColor("#437ede"));
        initViews();
        getIndustry();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_right://完成
                ArrayList<BrandBean> data = new ArrayList<>();
                // Without header mode, beans are collected in the order the rows were ticked, e.g.
                // ticking position 3 then 1 returns [item 3, item 1]; in header mode a single bean
                // with id "0" is returned, the same marker getIndustry looks for when restoring.
                if (!headerCheckBtn.isSelected()) {
                    for (int i = 0; i < adapter.selectedItems.size(); i++) {
                        int index = adapter.selectedItems.get(i);
                        data.add((BrandBean) adapter.list.get(index));
                    }
                } else {
                    BrandBean brandBean = new BrandBean();
                    brandBean.setId("0");
                    brandBean.setName(getString(R.string.register_myself));
                    data.add(brandBean);
                }
                Intent data2 = new Intent();
                // The ArrayList goes through the Serializable overload of putExtra, the same form
                // in which pre_data is read back with getSerializableExtra.
                data2.putExtra("data", data);
                setResult(Activity.RESULT_OK, data2);
                finish();
                break;
            case R.id.ibtn_back://返回
                finishSelf();
                break;
        }
    }

    private void initViews() {
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        rightText = findViewById(R.id.ibtn_right);
        rightText.setOnClickListener(this);
        //标题
        TextView title = findViewById(R.id.title);
        title.setText(R.string.industry_list);

        emptyText = findViewById(R.id.empty_text);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listview.setSelection(position);
                }

            }
        });

        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();
        listview = (ListView) findViewById(R.id.list_view);
        listview.setOnItemClickListener(this);

        adapter = new SortAdapter(this);
        listview.setAdapter(adapter);
        // The header row reuses the list item layout, so it has the same check button and title as
        // an industry row.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_industry_list, null);
        headerTitle = headerView.findViewById(R.id.title);
        headerTitle.setTextColor(getResources().getColor(R.color.text_color_light));
        headerTitle.setText(R.string.register_myself);
        headerCheckBtn = headerView.findViewById(R.id.select_btn);
        View.OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Header mode and adapter selectability are always set opposite. Earlier ticks
                // stay in selectedItems but are hidden while locked and ignored on finish.
                headerCheckBtn.setSelected(!headerCheckBtn.isSelected());
                adapter.setSelectable(!headerCheckBtn.isSelected());
                headerTitle.setTextColor(getResources().getColor(headerCheckBtn.isSelected()
                        ? R.color.text_color_normal : R.color.text_color_light));
            }
        };
        headerCheckBtn.setOnClickListener(onClickListener);
        headerView.setOnClickListener(onClickListener);

        // With this header the ListView positions are one higher than adapter positions, which
        // onItemClick corrects.
        listview.addHeaderView(headerView);
    }

    /**
     * 为ListView填充数据
     */
    private List<BrandBean> filledData(List<BrandBean> list) {
        // The sort letter is set on the beans passed in; the returned list is a new list holding
        // the same objects.
        List<BrandBean> mSortList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            //汉字转换成拼音
            BrandBean sortModel = list.get(i);
            String pinyin;
            // This name is given its spelling directly instead of going through the parser.
            if ("重庆".equals(sortModel.getName())) {
                pinyin = "chongqing";
            } else {
                pinyin = characterParser.getSelling(sortModel.getName());
            }
            String sortString;
            // The first pinyin letter is uppercased, e.g. "chongqing" gives "C"; empty pinyin
            // gives "#".
            if (!TextUtils.isEmpty(pinyin)) {
                sortString = pinyin.substring(0, 1).toUpperCase();
            } else {
                sortString = "#";
            }

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            //鳄鱼排在E
            if ("鳄鱼".equals(sortModel.getName())) {
                sortModel.setSortLetters("E");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * 查询所有行业并恢复之前的选择
     */
    private void getIndustry() {
        showProgress();
        // The caller's earlier selection; it is null when nothing was passed.
        @SuppressWarnings("unchecked")
        final ArrayList<BrandBean> brandList = (ArrayList<BrandBean>) getIntent().getSerializableExtra("pre_data");
        ApiIndustryUtils.GetAllBrandList(new BaseApi.INetCallback<List<BrandBean>>() {
            @Override
            public void onSuccess(String sign, List<BrandBean> data) {
                cancelProgress();
                adapterList = filledData(data);
                Collections.sort(adapterList, pinyinComparator);
                adapter.setList(adapterList);
                allList.clear();
                allList.addAll(adapterList);
                // An id "0" entry switches on header mode and stops the loop. Rows matched by
                // entries before it stay in selectedItems but are hidden while locked.
                if (brandList != null) {
                    for (BrandBean brandBean : brandList) {
                        if (brandBean.getId().equals("0")) {
                            headerCheckBtn.setSelected(true);
                            adapter.setSelectable(false);
                            break;
                        }
                        // Matched by id against the sorted list, so the stored index is the
                        // position after sorting.
                        for (int i = 0; i < adapterList.size(); i++) {
                            if (brandBean.getId().equals(adapterList.get(i).getId())) {
                                adapter.selectedItems.add(i);
                            }
                        }
                    }
                    // Needed because ticks were added after setList already refreshed the list.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                // On failure the list stays empty, leaving only the header row.
                cancelProgress();
                ToastUtils.show(msg);
            }

        });
    }

    /**
     * Draws each row with an optional letter header and a check button. selectable decides whether
     * ticks are shown and whether taps change them. Also acts as the click listener for every
     * row's button.
     */
    class SortAdapter extends BaseAdapter implements SectionIndexer, OnClickListener {

        private List<? extends SortModel> list = null;
        private final Context mContext;
        /**
         * Positions in insertion order. Removal uses Integer.valueOf so the value is removed
         * rather than the element at that index.
         */
        private final List<Integer> selectedItems;
        private boolean showLetter = true;
        private boolean selectable = true;

        public SortAdapter(Context mContext) {
            this.mContext = mContext;
            selectedItems = new ArrayList<>();
        }

        public void setSelectable(boolean selectable) {
            this.selectable = selectable;
            notifyDataSetChanged();
        }

        public void setList(List<? extends SortModel> list) {
            setList(list, true);
        }

        public void setList(List<? extends SortModel> list, boolean showLetter) {
            this.list = list;
            this.showLetter = showLetter;
            notifyDataSetChanged();
        }

        public int getCount() {
            // Before the first load the list is null, so no rows are drawn.
            return this.list != null ? this.list.size() : 0;
        }

        public Object getItem(int position) {
            return this.list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View view, ViewGroup arg2) {
            final SortModel mContent = list.get(position);
            ViewHolder viewHolder;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_industry_list, null);
                viewHolder.tvTitle = (TextView) view
                        .findViewById(R.id.title);
                viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
                viewHolder.imageButton = view.findViewById(R.id.select_btn);
                viewHolder.imageButton.setOnClickListener(this);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            //根据position获取首字母作为目录catalog
            int section = getSectionForPosition(position);

            //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            if (showLetter && position == getPositionForSection(section)) {
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(mContent.getSortLetters());
            } else {
                viewHolder.tvLetter.setVisibility(View.GONE);
            }
            viewHolder.tvTitle.setTextColor(getResources().getColor(selectable ? R.color.text_color_normal : R.color.text_color_light));
            viewHolder.tvTitle.setText(this.list.get(position).getName());
            // A tick shows only when the adapter is selectable and the position is stored.
            viewHolder.imageButton.setSelected(selectable && selectedItems.contains(position));
            // Recycled views are given their current position here, so the shared onClick knows
            // which row was pressed.
            viewHolder.imageButton.setTag(position);
            return view;

        }

        @Override
        public void onClick(View v) {
            // In header mode a tap only resets the button text to the plain finish label.
            if (!selectable) {
                rightText.setText(R.string.finish);
                return;
            }
            // Toggles the same way as onItemClick, then refreshes the count on the finish button.
            int tag = (int) v.getTag();
            if (adapter.selectedItems.contains(tag)) {
                adapter.selectedItems.remove(Integer.valueOf(tag));
            } else {
                adapter.selectedItems.add(tag);
            }
            adapter.notifyDataSetChanged();
            rightText.setText(getString(R.string.finish) + "(" + adapter.selectedItems.size() + ")");
        }

        /**
         * 根据ListView的当前位置获取分类的首字母的Char ascii值
         */
        public int getSectionForPosition(int position) {
            String name = list.get(position).getSortLetters();
            // -1 when the row has no sort letter.
            return TextUtils.isEmpty(name) ? -1 : name.charAt(0);
        }

        /**
         * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
         */
        public int getPositionForSection(int sectionIndex) {
            // Linear scan that returns the first row whose letter matches. Because the list is
            // sorted, a group's rows follow one another. A row with an empty sort letter before
            // the match ends the scan with -1.
            for (int i = 0; i < getCount(); i++) {
                String name = list.get(i).getSortLetters();
                if (TextUtils.isEmpty(name)) {
                    return -1;
                }
                char firstChar = name.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * 提取英文的首字母，非英文字母用#代替。
         */
        private String getAlpha(String str) {
            // First non-space character uppercased, e.g. " apple" gives "A"; a blank string makes
            // substring throw.
            String sortStr = str.trim().substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortStr.matches("[A-Z]")) {
                return sortStr;
            } else {
                return "#";
            }
        }

        @Override
        public Object[] getSections() {
            // No section array; sections are char codes handled by the two methods above.
            return null;
        }

        class ViewHolder {
            ImageButton imageButton;
            TextView tvLetter;
            TextView tvTitle;
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In header mode row taps change nothing.
        if (headerCheckBtn.isSelected()) {
            return;
        }
        // Removes the header offset: tapping the first industry row gives ListView position 1,
        // adapter position 0.
        position -= listview.getHeaderViewsCount();
        if (adapter.selectedItems.contains(position)) {
            adapter.selectedItems.remove(Integer.valueOf(position));
        } else {
            adapter.selectedItems.add(position);
        }
        adapter.notifyDataSetChanged();
        rightText.setText(getString(R.string.finish) + "(" + adapter.selectedItems.size() + ")");
    }
}
