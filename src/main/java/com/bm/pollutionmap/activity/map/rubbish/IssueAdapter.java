/*
 * Binds IssueBean items to a one-line row, rendering each name as HTML. The detail bean passed in
 * is stored with the list.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.text.Html;
import android.widget.TextView;

import com.bm.pollutionmap.activity.map.rubbish.bean.IssueBean;
import com.bm.pollutionmap.bean.HousDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

import java.util.List;

public class IssueAdapter extends BaseQuickAdapter<IssueBean, BaseViewHolder> {

    HousDetailsBean housDetailsBean;

    public IssueAdapter(List<IssueBean> list, HousDetailsBean houtInfo) {
        super(R.layout.ipe_issue_item_layout, list);
        this.housDetailsBean = houtInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, IssueBean item) {
        TextView tvIssue = helper.getView(R.id.tv_name);
        // Html.fromHtml turns markup in the name into styled text rather than showing the raw
        // tags.
        tvIssue.setText(Html.fromHtml(item.getName()));
    }
}
