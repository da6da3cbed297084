/*
 * Bottom-anchored dialog wrapping a DatePickerView with cancel and commit buttons. Commit reports
 * the wheels' current year, month and day to a listener set beforehand, while cancel only closes
 * the dialog.
 */
package com.bm.pollutionmap.view.datapicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbenia.activity.R;

public class DatePickerDialog extends Dialog implements View.OnClickListener {

    private final DatePickerView datePickerView;

    public DatePickerDialog(Context context) {
        super(context, R.style.DialogBottom);
        setContentView(R.layout.dialog_date_picker);
        // Bottom gravity plus a full-width, wrap-height window place the dialog along the lower
        // edge of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        datePickerView = (DatePickerView) findViewById(R.id.date_picker_view);

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Both setTitle overrides funnel into the String overload, which writes the text into the
        // layout's title view rather than the window title; a null CharSequence throws here.
        setTitle(title.toString());
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getResources().getString(titleId));
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    public void setInitDate(int year, int month, int date) {
        datePickerView.init(year, month, date);
    }


    public void setOnDateChangeListener(DatePickerView.OnDateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Stays null unless setOnDateChangeListener is called, in which case commit only closes the
     * dialog.
     */
    DatePickerView.OnDateChangedListener listener;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_commit:
                // The month passed on is 0-based, as DatePickerView stores it.
                dismiss();
                if (listener != null) {
                    listener.onChanged(datePickerView.getYear(), datePickerView.getMonth(), datePickerView.getDate());
                }
                break;
        }
    }


}
