/*
 * Shows each survey report as its name and a display time produced by DateUtils.timeToLong3 from
 * the report's time field.
 */
package com.bm.pollutionmap.adapter;

import com.bm.pollutionmap.bean.SurveyReportBean;
import com.bm.pollutionmap.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class SurveyListAdapter extends BaseQuickAdapter<SurveyReportBean, BaseViewHolder> {
    public SurveyListAdapter() {
        super(R.layout.ipe_survey_list_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SurveyReportBean item) {
        helper.setText(R.id.tv_report_name, item.name);
        // The raw time string is never shown; only the converted value reaches the view.
        helper.setText(R.id.tv_report_time, DateUtils.timeToLong3(item.time));
    }
}
