/*
 * Binds each editable row bean to a name field and a single-choice tag layout, and wires both so
 * the user's input is written back into that same bean through setName and setId. Because rows are
 * recycled, bindName first removes the watcher it left on the field, which it keeps in the field's
 * tag, before setting the new text. bindLabels builds a fresh tag adapter on every bind, starts
 * with the bean's id marked, and reports the chosen label's id, or -1 when none is chosen.
 */
package com.bm.pollutionmap.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.bm.pollutionmap.bean.LabelBean;
import com.bm.pollutionmap.bean.LabelEditBean;
import com.bm.pollutionmap.view.tag.FlowTagLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

/**
 * Editable rows of a survey report: a name typed in and one label picked from the row's labels.
 * What is typed or picked is written straight into the row's bean.
 */
public class LabelEditAdapter extends BaseQuickAdapter<LabelEditBean, BaseViewHolder> {

    public LabelEditAdapter() {
        super(R.layout.ipe_report_submit_label_item_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LabelEditBean item) {
        // The method references are bound to this item, so typing in a recycled row writes to the
        // bean shown now, not to the one shown before.
        bindName(holder.getView(R.id.et_input_anim_name), item.getName(), item::setName);
        bindLabels(holder.getView(R.id.flow_tag2), item.getLabels(), item.getId(), item::setId);
    }

    interface TextSink {
        void put(String text);
    }

    interface IdSink {
        void put(int id);
    }

    /** Shows text in the field and reports what the user types from now on. */
    static void bindName(EditText editText, String text, TextSink sink) {
        Object old = editText.getTag();
        // Without this removal, the old watcher would keep writing into the previous bean, and
        // setText below would also fire it.
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        // The text is set before the new watcher is added, so loading the bean's own name is not
        // echoed back through the sink.
        editText.setText(text);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sink.put(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        // The next bind finds this watcher in the tag and removes it.
        editText.setTag(watcher);
    }

    /** One label can be picked; picking none gives -1. */
    static void bindLabels(FlowTagLayout tagLayout, java.util.List<LabelBean> labels, int selectedId, IdSink sink) {
        // The id is passed as text because LabelTagAdapter compares ids as strings.
        LabelTagAdapter adapter = new LabelTagAdapter(tagLayout.getContext(), String.valueOf(selectedId));
        tagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        tagLayout.setAdapter(adapter);
        adapter.clearAndAddAll(labels);
        // selectedList holds positions; the first one is looked up in the adapter to get its
        // LabelBean and then the id.
        tagLayout.setOnTagSelectListener((parent, selectedList) -> sink.put(selectedList.isEmpty() ? -1
                : ((LabelBean) parent.getAdapter().getItem(selectedList.get(0))).getId()));
    }
}
