/*
 * Floating map filter panel for surrounding sources. It keeps a working IndustryRoundFilter, shows
 * its online, weigui and shuoming values as checks in three radio groups, and shows its qiye value
 * as one selected view among five clickable text views. onCheckedChanged writes radio changes into
 * the filter and onIndexClick writes clicks on the text views. Commit hands the filter to the
 * listener and cancel just closes. setIndustryFliter restores the radio groups at once, but the
 * selected text view is restored only through setFilterType, which the caller runs separately.
 */
package com.bm.pollutionmap.activity.map.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.pollutionmap.bean.IndustryRoundFilter;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

public class MapSourceRoundFilterView extends BaseMapFilterView implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup mGroupData;
    private RadioGroup mGroupOver;
    private RadioGroup mGroupReform;

    /**
     * Working filter edited by the panel; it is null until setIndustryFliter is called, and
     * onCheckedChanged skips changes while it is null.
     */
    private IndustryRoundFilter mFliter;

    private TextView cityText;
    private TextView messageText;
    /**
     * Currently highlighted qiye view; only one of the five stays selected because the previous
     * one is cleared before the next is set.
     */
    private TextView preIndexBtn;
    private TextView qiye_all;
    private TextView qiye_jcz;
    private TextView qiye_wsclc;
    private TextView qiye_ljfsc;
    private TextView qiye_wxcldw;

    IMapSourceFilterListener listener;
    boolean isWater;

    public MapSourceRoundFilterView(Context context, IMapSourceFilterListener listener) {
        super(context, listener);
        this.listener = listener;

        updateUI();
    }


    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup parentView) {
        View view = inflater.inflate(R.layout.layout_map_floot_sound, null);
        initView(view);
        // Listeners are attached after initView; later check() calls from updateIndustryFilter
        // reach onCheckedChanged and store the same values back.
        mGroupData.setOnCheckedChangeListener(this);
        mGroupOver.setOnCheckedChangeListener(this);
        mGroupReform.setOnCheckedChangeListener(this);
        return view;
    }

    private void initView(View v) {
        mGroupData = (RadioGroup) v.findViewById(R.id.industry_data_layout);
        mGroupOver = (RadioGroup) v.findViewById(R.id.industry_over_layout);
        mGroupReform = (RadioGroup) v.findViewById(R.id.industry_reform_layout);
        cityText = (TextView) v.findViewById(R.id.map_source_floot_label);
        messageText = (TextView) v.findViewById(R.id.map_source_floot_text);


        // The five qiye views share this class as click listener with commit and cancel, which is
        // why onClick sends every other id to onIndexClick.
        v.findViewById(com.mibelix.common.R.id.btn_commit).setOnClickListener(this);
        v.findViewById(com.mibelix.common.R.id.btn_cancel).setOnClickListener(this);
        qiye_all = (TextView) v.findViewById(R.id.id_qiye_all);
        qiye_all.setOnClickListener(this);
        qiye_jcz = (TextView) v.findViewById(R.id.id_qiye_jcz);
        qiye_jcz.setOnClickListener(this);
        qiye_wsclc = (TextView) v.findViewById(R.id.id_qiye_wsclc);
        qiye_wsclc.setOnClickListener(this);
        qiye_ljfsc = (TextView) v.findViewById(R.id.id_qiye_ljfsc);
        qiye_ljfsc.setOnClickListener(this);
        qiye_wxcldw = (TextView) v.findViewById(R.id.id_qiye_wxcldw);
        qiye_wxcldw.setOnClickListener(this);


    }

    private void updateUI() {
        View view = getContentView();
        RadioButton industry_1 = (RadioButton) view.findViewById(R.id.industry_industry_1);
        RadioButton industry_2 = (RadioButton) view.findViewById(R.id.industry_industry_2);
        RadioButton industry_3 = (RadioButton) view.findViewById(R.id.industry_industry_3);
    }

    /**
     * Maps the clicked view to a qiye value; for example, the jcz view stores 1024 and the all
     * view stores 0. An unknown id returns before the selection is touched, so the highlight stays
     * where it was.
     */
    public void onIndexClick(View v) {

        switch (v.getId()) {
            case R.id.id_qiye_all:
                mFliter.qiye = 0;
                break;
            case R.id.id_qiye_jcz:
                mFliter.qiye = 1024;
                break;
            case R.id.id_qiye_wsclc:
                mFliter.qiye = 1;
                break;
            case R.id.id_qiye_ljfsc:
                mFliter.qiye = 32;
                break;
            case R.id.id_qiye_wxcldw:
                mFliter.qiye = 128;
                break;
            default:
                return;
        }

        if (preIndexBtn != null) {
            preIndexBtn.setSelected(false);
        }
        preIndexBtn = (TextView) v;
        preIndexBtn.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; commit passes the working filter to the listener
        // before closing.
        super.onClick(v);
        int id = v.getId();
        if (id == com.mibelix.common.R.id.btn_cancel) {
            hide();
        } else if (id == com.mibelix.common.R.id.btn_commit) {
            if (listener != null) {
                listener.onFilter(mFliter);
            }
            hide();
        } else {
            onIndexClick(v);
        }
    }

    @Override
    public void show(ViewGroup parentView) {
        super.show(parentView);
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
     * Keeps filter.clone(), falling back to the caller's object if cloning throws, then checks the
     * radio groups right away, since show here does not restore them.
     */
    public void setIndustryFliter(IndustryRoundFilter filter) {
        try {
            mFliter = filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            mFliter = filter;
        }
        updateIndustryFilter(mFliter);
    }

    /**
     * Clears the old highlight and selects the view matching qiye; for example, qiye 32 selects
     * the ljfsc view. Unlike onIndexClick, this does not write to the working filter.
     */
    public void setFilterType(IndustryRoundFilter filter) {
        //index
        if (preIndexBtn != null) {
            preIndexBtn.setSelected(false);
        }
        if (filter.qiye == 0) {
            preIndexBtn = qiye_all;
        } else if (filter.qiye == 1024) {
            preIndexBtn = qiye_jcz;
        } else if (filter.qiye == 32) {
            preIndexBtn = qiye_ljfsc;
        } else if (filter.qiye == 128) {
            preIndexBtn = qiye_wxcldw;
        } else if (filter.qiye == 1) {
            preIndexBtn = qiye_wsclc;
        }
        preIndexBtn.setSelected(true);
    }

    /**
     * 设置对应的状态
     *
     * @param filter
     */
    private void updateIndustryFilter(IndustryRoundFilter filter) {


        // online and weigui use the same tables: 0 is default, 1 is yes and 2 is no.
        switch (filter.online) {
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

        switch (filter.weigui) {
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

        // shuoming starts at the yes button: 0 is yes, 1 is no and 2 is over.
        switch (filter.shuoming) {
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

    public interface IMapSourceFilterListener extends BaseMapFilterView.OnFilterListener {
        public void onFilter(IndustryRoundFilter filter);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        if (mFliter == null) {
            return;
        }
        // Each branch reads the changed group's checked button and inverts updateIndustryFilter's
        // table; there is no index group here, because qiye is set by clicks.
        switch (group.getId()) {
            case R.id.industry_data_layout:
                switch (mGroupData.getCheckedRadioButtonId()) {
                    case R.id.industry_data_default:
                        mFliter.online = 0;
                        mGroupOver.setEnabled(true);
                        break;
                    case R.id.industry_data_yes:
                        mFliter.online = 1;
                        mGroupOver.setEnabled(true);
                        break;
                    // Choosing no disables the weigui group; the other two choices enable it
                    // again.
                    case R.id.industry_data_no:
                        mFliter.online = 2;
                        mGroupOver.setEnabled(false);
                        break;
                }
                break;
            case R.id.industry_over_layout:
                switch (mGroupOver.getCheckedRadioButtonId()) {
                    case R.id.industry_over_default:
                        mFliter.weigui = 0;
                        break;
                    case R.id.industry_over_yes:
                        mFliter.weigui = 1;
                        break;
                    case R.id.industry_over_no:
                        mFliter.weigui = 2;
                        break;
                }
                break;
            case R.id.industry_reform_layout:
                switch (mGroupReform.getCheckedRadioButtonId()) {
                    case R.id.industry_reform_yes:
                        mFliter.shuoming = 0;
                        break;
                    case R.id.industry_reform_no:
                        mFliter.shuoming = 1;
                        break;
                    case R.id.industry_reform_over:
                        mFliter.shuoming = 2;
                        break;
                }
                break;

        }
    }
}
