/*
 * Ranks water index entries of one type from ApiWaterUtils.getGetWater_Long, sorted by paiming and
 * scrolled so the entry whose spaceId equals the passed city id sits about five rows below the
 * top. The type picks the column label: 1000, 1, 3 and 2 map to the general, surface, drinking and
 * underground strings. Tapping the level or sort header flips the order by reversing the list and
 * swapping the arrow icon. When the stored language is English, the level label is moved left of
 * tv_grade, and the language flag is also handed to the adapter.
 */
package com.bm.pollutionmap.activity.map.water;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.adapter.MapWaterIndexListAdapter;
import com.bm.pollutionmap.http.ApiWaterUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 水情况的排名详情
 */
public class MapWaterIndxListActivity extends BaseActivity implements View.OnClickListener {

    public static final String CITYID = "cityid";
    public static final String TYPE = "type";
    public ListView monitoringPointList;
    public MapWaterIndexListAdapter adapter;
    private int type;
    private TextView title, tv_sort_num, tv_level;
    private List<ApiWaterUtils.IndexClass> waterBeanList;
    /**
     * true sorts by ascending paiming, rank 1 first; false sorts descending.
     */
    private boolean isDecs = true;

    private String cityId;
    private boolean language = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_water_indx_list);
        cityId = getIntent().getStringExtra(CITYID);

        type = getIntent().getIntExtra(TYPE, 0);

        findViewById(R.id.ibtn_left).setOnClickListener(this);
        title = findViewById(com.mibelix.common.R.id.tv_title);
        title.setText(getString(R.string.look_rank));
        tv_sort_num = findViewById(R.id.tv_sort_num);
        tv_sort_num.setOnClickListener(this);
        tv_level = findViewById(R.id.tv_level);
        // Any other type keeps the label from the layout.
        if (type == 1000) {
            tv_level.setText(getString(R.string.weilan_water_index));
        } else if (type == 1) {
            tv_level.setText(getString(R.string.weilan_water_index_surface));
        } else if (type == 3) {
            tv_level.setText(getString(R.string.weilan_water_index_drink));
        }
        if (type == 2) {
            tv_level.setText(getString(R.string.weilan_water_index_under));
        }
        tv_level.setOnClickListener(this);

        // false only when the stored language equals Locale.ENGLISH's code "en".
        language = getLanguage();
        if (!language) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margin and LEFT_OF rule replace the layout's own params for the label in
            // English.
            lp.setMargins(0, 0, (int) getResources().getDimension(R.dimen.dp_25), 0);

            lp.addRule(RelativeLayout.LEFT_OF, R.id.tv_grade);
            tv_level.setLayoutParams(lp);
        }

        {
            waterBeanList = new ArrayList<>();
            monitoringPointList = findViewById(R.id.list_view);
            adapter = new MapWaterIndexListAdapter(this, cityId, language);
            monitoringPointList.setAdapter(adapter);

            getData();
        }
    }

    private void getData() {
        showProgress();
        // Cleared before the request, so each load replaces the list instead of appending to it.
        waterBeanList.clear();
        ApiWaterUtils.getGetWater_Long(type, 1, "", //水传1
                new BaseApi.INetCallback<List<ApiWaterUtils.IndexClass>>() {

                    @Override
                    public void onSuccess(String tag, List<ApiWaterUtils.IndexClass> object) {
                        waterBeanList.addAll(object);
                        sortAdatper();
                        cancelProgress();
                    }

                    @Override
                    public void onFail(String tag, String msg) {
                        cancelProgress();
                    }
                });
    }

    public boolean getLanguage() {
        String defLanguge = Locale.ENGLISH.getLanguage();
        String language = PreferenceUtil.getLanguage(MapWaterIndxListActivity.this);
        // Returns true for any stored language other than "en", including none.
        return TextUtils.equals(language, defLanguge) ? false : true;
    }

    private void sortAdatper() {
        if (waterBeanList == null)
            waterBeanList = new ArrayList<>();
        Collections.sort(waterBeanList, new Comparator<ApiWaterUtils.IndexClass>() {
            @Override
            public int compare(ApiWaterUtils.IndexClass lhs, ApiWaterUtils.IndexClass rhs) {
                if (!isDecs) {
                    // For example, ranks 3, 1, 2 become 1, 2, 3 when isDecs is true and 3, 2, 1
                    // when it is false.
                    return Integer.valueOf(rhs.paiming).compareTo(Integer.valueOf(lhs.paiming));
                }
                return Integer.valueOf(lhs.paiming).compareTo(Integer.valueOf(rhs.paiming));
            }
        });
        if (adapter != null) {
            adapter.setList(waterBeanList);
            // Scrolls so up to five rows sit above the city's entry; for example, index 12 selects
            // row 7, and index 3 gives -2, which is clamped to 0.
            int position = getPostion() - 5;
            if (position < 0)
                position = 0;
            monitoringPointList.setSelection(position);
        }
    }

    private int getPostion() {
        for (int i = 0; i < waterBeanList.size(); i++) {
            if (TextUtils.equals(waterBeanList.get(i).spaceId, cityId))
                return i;
        }
        // With no matching entry, 0 is returned, so the list stays at the top after clamping.
        return 0;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibtn_left) {
            finishSelf();
        } else if (id == R.id.tv_level || id == R.id.tv_sort_num) {
            updatePointAdapter();
        }
    }

    private void updatePointAdapter() {
        // With no data, the arrow and sort flag are left unchanged.
        if (waterBeanList == null || waterBeanList.size() == 0)
            return;
        // The arrow is picked from the state before the toggle: ascending switches to the up
        // arrow, descending to the down arrow.
        if (isDecs) {
            tv_sort_num.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_top, 0);
        } else {
            tv_sort_num.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_buttom, 0);
        }
        isDecs = !isDecs;
        // Reversing is enough because the list is already sorted in the current order, and
        // toggling isDecs first keeps the comparator matching the list if it is sorted again.
        Collections.reverse(waterBeanList);
        adapter.setList(waterBeanList);
        int position = getPostion() - 5;
        if (position < 0)
            position = 0;
        monitoringPointList.setSelection(position);
    }
}
