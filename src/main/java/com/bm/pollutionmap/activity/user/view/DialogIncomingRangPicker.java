/*
 * Shows a wheel picker docked at the screen bottom over the incoming_list string array. Commit
 * closes the dialog and passes the string under the wheel to OnIncomingRangeListener; cancel only
 * closes it. The constructor builds everything, so there is no data loading or onCreate step.
 */
package com.bm.pollutionmap.activity.user.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bm.pollutionmap.view.wheel.ArrayWheelAdapter;
import com.bm.pollutionmap.view.wheel.WheelView;
import com.galbenia.activity.R;

public class DialogIncomingRangPicker extends Dialog implements View.OnClickListener {
    private ArrayWheelAdapter<String> mAdapter;
    /**
     * One array backs both the adapter and the lookup on commit, so a wheel index maps straight to
     * an entry.
     */
    private final String[] mIncomingList;
    private final WheelView mIncomingView;
    private OnIncomingRangeListener listener;

    public interface OnIncomingRangeListener {
        void onSelected(String str);
    }

    public void setOnIncomingRangeListener(OnIncomingRangeListener listener) {
        this.listener = listener;
    }

    public DialogIncomingRangPicker(Context context) {
        super(context, R.style.DialogBottom);
        setContentView(R.layout.dialog_incoming_range_picker);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.mIncomingList = getContext().getResources().getStringArray(R.array.incoming_list);
        this.mIncomingView = (WheelView) findViewById(R.id.incoming_picker_view);
        // The wheel is non-cyclic, so the current index stays between 0 and the array length minus
        // one.
        this.mIncomingView.setCyclic(false);
        this.mIncomingView.setViewAdapter(new IncomingAdapter<>(context, this.mIncomingList));
        findViewById(com.mibelix.common.R.id.btn_cancel).setOnClickListener(this);
        findViewById(com.mibelix.common.R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.mibelix.common.R.id.btn_cancel) {
            dismiss();
        } else if (id == com.mibelix.common.R.id.btn_commit) {
            // The dialog closes before the listener is told; with no listener set, commit just
            // closes it.
            dismiss();
            if (this.listener != null) {
                this.listener.onSelected(this.mIncomingList[this.mIncomingView.getCurrentItem()]);
            }
        }
    }

    class IncomingAdapter<T> extends ArrayWheelAdapter<T> {
        public IncomingAdapter(Context context, T[] items) {
            super(context, items);
        }

        @Override
        protected void configureTextView(TextView view) {
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f);
            view.setLines(1);
            view.setMinimumHeight(DialogIncomingRangPicker.this.getContext().getResources().getDimensionPixelSize(R.dimen.dp_30));
            view.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
    }
}
