/*
 * Floating map filter panel for pollution sources. It holds a working IndustryFilter and shows it
 * as checked buttons in four radio groups. Each user change is written back into that filter, and
 * the filter goes to the listener when commit is clicked. The caller supplies the filter with
 * setIndustryFliter and the air or water mode with setWater, and show then checks the buttons that
 * match the filter's fields. isWater decides the index labels, the legend icons and which numeric
 * index ids the index group reads and writes, so the index tables in updateIndustryFilter and
 * onCheckedChanged must stay in step.
 */
package com.bm.pollutionmap.activity.map.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.pollutionmap.bean.IndustryFilter;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

public class MapSourceFilterView extends BaseMapFilterView implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup mGroupData;
    private RadioGroup mGroupOver;
    private RadioGroup mGroupReform;
    private RadioGroup mGroupIndustry;

    /**
     * Working filter that the radio groups edit; it is null until setIndustryFliter is called, and
     * while it is null onCheckedChanged records nothing.
     */
    private IndustryFilter mFliter;

    /**
     * Legend views; updateUI gives each one an icon above its text, chosen by isWater.
     */
    private TextView text1, text2, text3, text4, text5, text6;

    private TextView cityText;
    private TextView messageText;

    IMapSourceFilterListener listener;
    /**
     * False by default, so the constructor's updateUI call shows the air labels and icons until
     * setWater(true) is called.
     */
    boolean isWater;

    public MapSourceFilterView(Context context, IMapSourceFilterListener listener) {
        super(context, listener);
        this.listener = listener;

        updateUI();
    }


    /**
     * Changing the mode relabels the buttons at once but does not re-check the index group; that
     * happens on the next show, which reads indexId against the table for the new mode.
     */
    public void setWater(boolean isWater) {
        this.isWater = isWater;
        updateUI();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup parentView) {
        View view = inflater.inflate(R.layout.layout_map_floot_map_source, null);
        initView(view);
        // Listeners are attached only after initView has found the groups; from here on every
        // check() call, including those in updateIndustryFilter, reaches onCheckedChanged.
        mGroupData.setOnCheckedChangeListener(this);
        mGroupOver.setOnCheckedChangeListener(this);
        mGroupReform.setOnCheckedChangeListener(this);
        mGroupIndustry.setOnCheckedChangeListener(this);
        return view;
    }

    private void initView(View view) {
        // Commit and cancel come from the shared common resources and are routed to this class's
        // onClick.
        view.findViewById(com.mibelix.common.R.id.btn_commit).setOnClickListener(this);
        view.findViewById(com.mibelix.common.R.id.btn_cancel).setOnClickListener(this);
        mGroupData = (RadioGroup) view.findViewById(R.id.industry_data_layout);
        mGroupOver = (RadioGroup) view.findViewById(R.id.industry_over_layout);
        mGroupReform = (RadioGroup) view.findViewById(R.id.industry_reform_layout);
        mGroupIndustry = (RadioGroup) view.findViewById(R.id.industry_industry_layout);
        text1 = (TextView) view.findViewById(R.id.sample_1);
        text2 = (TextView) view.findViewById(R.id.sample_2);
        text3 = (TextView) view.findViewById(R.id.sample_3);
        text4 = (TextView) view.findViewById(R.id.sample_4);
        text5 = (TextView) view.findViewById(R.id.sample_5);
        text6 = (TextView) view.findViewById(R.id.sample_6);

        cityText = (TextView) view.findViewById(R.id.map_source_floot_label);
        messageText = (TextView) view.findViewById(R.id.map_source_floot_text);
    }

    /**
     * 按水或气切换指标文字和图例图标
     */
    private void updateUI() {
        // Uses text1 to text6, which are assigned only in initView, so the content view must
        // already have been built through onCreateView before this runs.
        View view = getContentView();
        RadioButton industry_1 = (RadioButton) view.findViewById(R.id.industry_industry_1);
        RadioButton industry_2 = (RadioButton) view.findViewById(R.id.industry_industry_2);
        RadioButton industry_3 = (RadioButton) view.findViewById(R.id.industry_industry_3);

        if (isWater) {
            industry_1.setText(R.string.data_pollution_COD);
            industry_2.setText(R.string.data_pollution_AN);
            industry_3.setText(R.string.data_pollution_PH);
        } else {
            industry_1.setText(R.string.data_pollution_NOx);
            industry_2.setText(R.string.data_pollution_SO2);
            industry_3.setText(R.string.data_pollution_smoke);
        }

        if (isWater) {
            text1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_map_standard_water_no, 0, 0);
            text2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_map_standard_water_no_huifu, 0, 0);
            text3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_map_standard_water_yes, 0, 0);
            text4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_map_standard_water_yes_huifu, 0, 0);
            text5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_map_standard_water_null, 0, 0);
            text6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_map_standard_water_null_huifu, 0, 0);
        } else {
            text1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_map_standard_air_no, 0, 0);
            text2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_map_standard_air_no_huifu, 0, 0);
            text3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_map_standard_air_yes, 0, 0);
            text4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_map_standard_air_yes_huifu, 0, 0);
            text5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_map_standard_air_null, 0, 0);
            text6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_map_standard_air_null_huifu, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first. Cancel then closes without reporting, while commit
        // passes the working filter to the listener before closing; that filter is null if
        // setIndustryFliter was never called.
        super.onClick(v);
        int id = v.getId();
        if (id == com.mibelix.common.R.id.btn_cancel) {
            hide();
        } else if (id == com.mibelix.common.R.id.btn_commit) {
            if (listener != null) {
                listener.onFilter(mFliter);
            }
            hide();
        }
    }

    @Override
    public void show(ViewGroup parentView) {
        super.show(parentView);

        // Re-checks every group from the working filter each time the panel opens, so the buttons
        // show mFliter's current values.
        updateIndustryFilter(mFliter);
    }

    /**
     * 设置中间文字说明
     */
    public void setMessage(String cityName, CharSequence messageStr) {
        String city = cityName;
        if (App.getInstance().isEnglishLanguage()) {
            city = UIUtils.getEnglishCityName(cityName);
        }
        cityText.setText(String.format(context.getString(R.string.today_date), city));
        messageText.setText(messageStr);
    }

    /**
     * Keeps the object returned by filter.clone(); if cloning throws CloneNotSupportedException it
     * falls back to the caller's own object, so later panel edits then write straight into it.
     */
    public void setIndustryFliter(IndustryFilter filter) {
        try {
            mFliter = filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            mFliter = filter;
        }
    }

    /**
     * 设置对应的状态
     *
     * @param filter
     */
    private void updateIndustryFilter(IndustryFilter filter) {
        //index
        if (isWater) {
            // Water mode maps indexId 1, 3, 19 and 10000 to buttons 1, 2, 3 and all; any other id
            // leaves the group's current check unchanged.
            switch (filter.indexId) {
                case 1:
                    mGroupIndustry.check(R.id.industry_industry_1);
                    break;
                case 3:
                    mGroupIndustry.check(R.id.industry_industry_2);
                    break;
                case 19:
                    mGroupIndustry.check(R.id.industry_industry_3);
                    break;
                case 10000:
                    mGroupIndustry.check(R.id.industry_industry_all);
                    break;
            }
        } else {
            // Air mode uses 7, 8, 13 and 0 for the same four buttons; for example, indexId 8
            // checks button 2.
            switch (filter.indexId) {
                case 7:
                    mGroupIndustry.check(R.id.industry_industry_1);
                    break;
                case 8:
                    mGroupIndustry.check(R.id.industry_industry_2);
                    break;
                case 13:
                    mGroupIndustry.check(R.id.industry_industry_3);
                    break;
                case 0:
                    mGroupIndustry.check(R.id.industry_industry_all);
                    break;
            }
        }

        // Each check() fires onCheckedChanged, which stores the same value back into the filter,
        // so restoring the state does not change it; checking the no-data button also disables the
        // overproof group.
        switch (filter.fliteHaveData) {
            case 0:
                mGroupData.check(R.id.industry_data_default);
                break;
            case 1:
                mGroupData.check(R.id.industry_data_yes);
                break;
            case 2:
                mGroupData.check(R.id.industry_data_no);
                break;
        }

        switch (filter.fliteOverproof) {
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

        // Unlike the two groups above, reform values start at the yes button: 0 is yes, 1 is no
        // and 2 is over.
        switch (filter.fliteReform) {
            case 0:
                mGroupReform.check(R.id.industry_reform_yes);
                break;
            case 1:
                mGroupReform.check(R.id.industry_reform_no);
                break;
            case 2:
                mGroupReform.check(R.id.industry_reform_over);
                break;
        }
    }

    /**
     * Adds a callback carrying the committed IndustryFilter to the base listener.
     */
    public interface IMapSourceFilterListener extends BaseMapFilterView.OnFilterListener {
        public void onFilter(IndustryFilter filter);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        // Changes made before setIndustryFliter are dropped rather than stored.
        if (mFliter == null) {
            return;
        }
        // Dispatches on the group that changed and reads that group's checked button instead of
        // the id argument; each table here is the inverse of the matching one in
        // updateIndustryFilter.
        switch (group.getId()) {
            case R.id.industry_data_layout:
                switch (mGroupData.getCheckedRadioButtonId()) {
                    case R.id.industry_data_default:
                        mFliter.fliteHaveData = 0;
                        mGroupOver.setEnabled(true);
                        break;
                    case R.id.industry_data_yes:
                        mFliter.fliteHaveData = 1;
                        mGroupOver.setEnabled(true);
                        break;
                    // Choosing no data disables the overproof group; either of the other two data
                    // choices enables it again.
                    case R.id.industry_data_no:
                        mFliter.fliteHaveData = 2;
                        mGroupOver.setEnabled(false);
                        break;
                }
                break;
            case R.id.industry_over_layout:
                switch (mGroupOver.getCheckedRadioButtonId()) {
                    case R.id.industry_over_default:
                        mFliter.fliteOverproof = 0;
                        break;
                    case R.id.industry_over_yes:
                        mFliter.fliteOverproof = 1;
                        break;
                    case R.id.industry_over_no:
                        mFliter.fliteOverproof = 2;
                        break;
                }
                break;
            case R.id.industry_reform_layout:
                switch (mGroupReform.getCheckedRadioButtonId()) {
                    case R.id.industry_reform_yes:
                        mFliter.fliteReform = 0;
                        break;
                    case R.id.industry_reform_no:
                        mFliter.fliteReform = 1;
                        break;
                    case R.id.industry_reform_over:
                        mFliter.fliteReform = 2;
                        break;
                }
                break;
            case R.id.industry_industry_layout:
                // Same mode-dependent table as updateIndustryFilter; for example, button 3 stores
                // 19 when isWater is set and 13 otherwise.
                if (isWater) {
                    switch (mGroupIndustry.getCheckedRadioButtonId()) {
                        case R.id.industry_industry_1:
                            mFliter.indexId = 1;
                            break;
                        case R.id.industry_industry_2:
                            mFliter.indexId = 3;
                            break;
                        case R.id.industry_industry_3:
                            mFliter.indexId = 19;
                            break;
                        case R.id.industry_industry_all:
                            mFliter.indexId = 10000;
                            break;
                    }
                } else {
                    switch (mGroupIndustry.getCheckedRadioButtonId()) {
                        case R.id.industry_industry_1:
                            mFliter.indexId = 7;
                            break;
                        case R.id.industry_industry_2:
                            mFliter.indexId = 8;
                            break;
                        case R.id.industry_industry_3:
                            mFliter.indexId = 13;
                            break;
                        case R.id.industry_industry_all:
                            mFliter.indexId = 0;
                            break;
                    }
                }
                break;
        }
    }
}
