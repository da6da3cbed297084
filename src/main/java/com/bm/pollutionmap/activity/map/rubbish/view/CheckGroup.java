/*
 * Shows the answers held by an OptionWrapper as one column of check boxes built by an inner
 * adapter. setOptionWrapper must be called first, because the adapter and the click handler read
 * the wrapper without null checks. The platform toggles a box before its click listener runs.
 * onBoxClicked then corrects the group for single choice and reports the box and its adapter
 * position.
 */
package com.bm.pollutionmap.activity.map.rubbish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;

/**
 * The answers of a questionnaire item as a column of check boxes. A tap toggles the box (in a
 * single-choice group the others are cleared, and the chosen one stays unless setSingleCancel)
 * and is then reported with the box's position; boxes changed in code are not reported.
 */
public class CheckGroup extends IndexGridLayout {

    public interface OnChangeListener {
        void onChange(AdapterView<?> adapterView, View selectedChild, int position);
    }

    private OptionWrapper optionWrapper;
    private OnChangeListener onChangeListener;
    /**
     * Applies to single choice only. When true, tapping the checked box leaves it unchecked, so no
     * answer is chosen; when false, a tap cannot empty the choice.
     */
    private boolean singleCancel;
    /**
     * Stored in pixels, not dp. For example, 16 dp at density 2 is stored as 32.
     */
    private int leftPadding;

    public CheckGroup(Context context) {
        super(context);
        init();
    }

    public CheckGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setColumnCount(1);
        setNeedDividerLine(false);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.onChangeListener = listener;
    }

    public void setSingleCancel(boolean singleCancel) {
        this.singleCancel = singleCancel;
    }

    /** Left padding of each answer, in dp. */
    public void setLeftPadding(int dp) {
        this.leftPadding = (int) (dp * getResources().getDisplayMetrics().density);
        // Rebinding the rows applies the new padding to boxes that are already shown.
        if (getAdapter() != null) {
            ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        }
    }

    public void setOptionWrapper(OptionWrapper wrapper) {
        this.optionWrapper = wrapper;
        // A fresh adapter is made on every call, so replacing the wrapper rebuilds every row.
        setAdapter(new OptionAdapter());
    }

    /**
     * Runs after the platform toggle, so box.isChecked() already holds the new state.
     */
    private void onBoxClicked(CheckBox box, int position) {
        if (optionWrapper.isSingle()) {
            if (box.isChecked()) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Unchecking here goes through setChecked, not the click path, so it triggers
                    // no extra onChange calls.
                    if (child != box && child instanceof CheckBox) {
                        ((CheckBox) child).setChecked(false);
                    }
                }
            } else if (!singleCancel) {
                // Undoes the toggle so that a single-choice group keeps its one answer.
                box.setChecked(true);
            }
        }
        // Reported on every tap, including a tap that was just undone.
        if (onChangeListener != null) {
            onChangeListener.onChange(this, box, position);
        }
    }

    private class OptionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A wrapper whose options were never set gives zero rows.
            return optionWrapper.getOptions() == null ? 0 : optionWrapper.getOptions().size();
        }

        @Override
        public Object getItem(int position) {
            return optionWrapper.getOptions().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given. The cast requires the root of the checkbox
            // layout to be this CheckBox class.
            CheckBox box = (CheckBox) (convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.checkbox, parent, false));
            box.setText(optionWrapper.getOptions().get(position));
            // Only the left padding changes; the layout's top, right and bottom padding stay as
            // they are.
            box.setPadding(leftPadding, box.getPaddingTop(), box.getPaddingRight(), box.getPaddingBottom());
            // Set again on every bind so that a recycled box reports the position it shows now,
            // not the one it was first made for.
            box.setOnClickListener(v -> onBoxClicked(box, position));
            return box;
        }
    }
}
