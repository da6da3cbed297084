/*
 * Lets the user choose the city whose snapshot ranking is shown. onCreate builds a nationwide
 * entry, sets up the list, the side index bar and the adapter, then requests the ranked cities.
 * The reply gets sort letters, is sorted and is placed after the nationwide entry. Picking a row
 * posts the chosen Space under event code 1122867 and closes the screen. SpaceAdapter groups rows
 * by the first character of their sort letter and shows a header only on the first row of each
 * group.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.Garbage_PaiHang_CitysApi;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.event.Event;
import com.bm.pollutionmap.util.event.EventBusUtils;
import com.bm.pollutionmap.view.citylist.CharacterParser;
import com.bm.pollutionmap.view.citylist.SideBar;
import com.bm.pollutionmap.view.citylist.SpacePinyinComparator;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SnapshotSelectSpaceActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Nationwide entry with id "0" and sort letter "*". The reply handler puts it first in the
     * list.
     */
    private Space space;
    ListView mListView;
    /**
     * This same list object is handed to the adapter, so clearing it also empties the adapter's
     * data until setList is called again.
     */
    List<Space> mSortList = new ArrayList<>();
    SpaceAdapter mSpaceAdapter;
    private CharacterParser characterParser;
    private SpacePinyinComparator pinyinComparator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snapshot_select_space);
        // addCountry and initView run before loadData because the reply handler uses space,
        // characterParser, pinyinComparator and mSpaceAdapter.
        addCountry();
        initView();
        loadData();
    }

    private void addCountry() {
        space = new Space();
        space.setId("0");
        space.setName(getString(R.string.all_country));
        space.setSortLetters("*");
    }

    private void loadData() {
        Garbage_PaiHang_CitysApi garbage_paiHang_citysApi = new Garbage_PaiHang_CitysApi();
        garbage_paiHang_citysApi.setCallback(new BaseV2Api.INetCallback<List<Space>>() {
            @Override
            public void onSuccess(String sign, List<Space> spaces) {
                mSortList.clear();
                mSortList.add(space);
                // Each city's sort letter is the uppercased first character of its spelling from
                // CharacterParser, or "#" when that character is not A to Z. For example,
                // "chongqing" gives "C".
                for (Space s : spaces) {
                    // This one name gets a fixed spelling instead of the parser's result.
                    String name = "重庆".equals(s.getName()) ? "chongqing" : characterParser.getSelling(s.getName());
                    String sortString = name.substring(0, 1).toUpperCase();
                    if (sortString.matches("[A-Z]")) {
                        s.setSortLetters(sortString.toUpperCase());
                    } else {
                        s.setSortLetters("#");
                    }
                }
                // Only the server cities are sorted, so the nationwide entry stays at index 0
                // whatever the comparator returns.
                Collections.sort(spaces, pinyinComparator);
                mSortList.addAll(spaces);
                mSpaceAdapter.setList(mSortList);
            }

            // On failure the list keeps its previous contents, which are empty on the first load.
            @Override
            public void onFail(String sign, String msg) {
            }
        });
        garbage_paiHang_citysApi.execute();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.select_position);
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        mListView = findViewById(R.id.lv_area);
        mSpaceAdapter = new SpaceAdapter(this);
        mListView.setAdapter(mSpaceAdapter);
        mListView.setOnItemClickListener(this);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new SpacePinyinComparator();
        SideBar sideBar = (SideBar) findViewById(R.id.sidrbar);
        TextView dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        // The side bar jumps to the first row of the touched letter. A letter with no rows leaves
        // the list where it is.
        sideBar.setOnTouchingLetterChangedListener((s) -> {
            int position = mSpaceAdapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                mListView.setSelection(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_left) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // getItem returns null, so the row is read from the adapter's list directly.
        Space space = mSpaceAdapter.arrayList.get(i);
        // SnapshotRankingFragment.onAddressEvent receives this Space, resets paging and reloads
        // the ranking for it.
        EventBusUtils.sendEvent(new Event<>(1122867, space));
        finish();
    }

    static class SpaceAdapter extends BaseAdapter {

        private final Context context;
        private List<Space> arrayList;

        public SpaceAdapter(Context context) {
            this.context = context;
        }

        /**
         * Linear scan that returns the first index whose sort letter starts with the given
         * character, or -1 when no row matches or the list is empty.
         */
        public int getPositionForSection(int section) {
            for (int i = 0; i < getCount(); i++) {
                String sortStr = arrayList.get(i).getSortLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Returns the first character of the row's sort letter as an int, the key that
         * getPositionForSection compares against.
         */
        public int getSectionForPosition(int position) {
            return arrayList.get(position).getSortLetters().charAt(0);
        }

        public void setList(List<Space> list) {
            arrayList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Reports 0 while no list has been set or Tools.isEmptyList reports it empty, so
            // nothing is drawn before the first reply.
            return !Tools.isEmptyList(arrayList) ? arrayList.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.lv_area, viewGroup, false);
            }
            TextView tv = view.findViewById(R.id.tv_name);
            tv.setText(arrayList.get(i).getName());
            TextView catalog = view.findViewById(R.id.catalog);
            catalog.setText(arrayList.get(i).getName());
            // The header shows only on the first row of its group. For sort letters [*, A, A, B],
            // rows 0, 1 and 3 get headers and row 2 does not.
            if (i == getPositionForSection(getSectionForPosition(i))) {
                catalog.setVisibility(View.VISIBLE);
                // The nationwide group is labelled with the hot string instead of "*".
                if (arrayList.get(i).getSortLetters().equals("*")) {
                    catalog.setText(R.string.hot);
                } else {
                    catalog.setText(arrayList.get(i).getSortLetters());
                }
            } else {
                catalog.setVisibility(View.GONE);
            }
            return view;
        }
    }
}
