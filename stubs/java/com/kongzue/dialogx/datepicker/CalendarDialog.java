// Stand-in for DialogX's CalendarDialog (com.kongzue.dialogx.datepicker), which no registry here serves: a date
// picker dialog over DialogX's top Activity; months are 1..12.
package com.kongzue.dialogx.datepicker;

import android.app.DatePickerDialog;

import com.kongzue.dialogx.datepicker.interfaces.OnDateSelected;
import com.kongzue.dialogx.interfaces.BaseDialog;

import java.util.Calendar;
import java.util.Locale;

public class CalendarDialog {

    private Calendar max;
    private Calendar selected = Calendar.getInstance();

    public static CalendarDialog build() {
        return new CalendarDialog();
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    public CalendarDialog setMaxTime(int year, int month, int day) {
        max = date(year, month, day);
        return this;
    }

    public CalendarDialog setDefaultSelect(int year, int month, int day) {
        selected = date(year, month, day);
        return this;
    }

    public CalendarDialog show(OnDateSelected onDateSelected) {
        // Uses the platform DatePickerDialog, not DialogX's own calendar dialog, so no DialogX
        // style or layout applies.
        DatePickerDialog dialog = new DatePickerDialog(BaseDialog.getTopActivity(), (view, year, month, day) ->
                onDateSelected.onSelect(String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day), year, month + 1, day),
                selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        if (max != null) {
            dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        }
        dialog.show();
        return this;
    }
}
