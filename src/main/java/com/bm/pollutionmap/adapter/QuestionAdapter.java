/*
 * Lists frequently asked questions, one per row. The title is numbered from the row's adapter
 * position, and the answer is decoded from base64 and shown after the localized answer label.
 */
package com.bm.pollutionmap.adapter;

import com.bm.pollutionmap.bean.QuestionBean;
import com.bm.pollutionmap.util.Tools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

/**
 * 常见问题列表
 */
public class QuestionAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
    public QuestionAdapter() {
        super(R.layout.ipe_activity_question_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        // Numbering starts at 1: position 0 shows "1." followed by the question text.
        helper.setText(R.id.tv_title, helper.getAdapterPosition() + 1 + "." + item.getQuestion());
        // Answers are stored base64-encoded and decoded through Tools.base64ToString before
        // display. The content view id comes from the common library's R class.
        helper.setText(com.mibelix.common.R.id.tv_content, getContext().getString(R.string.answer) + Tools.base64ToString(item.getAnswer()));

    }
}
