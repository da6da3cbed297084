// Stand-in for DialogX's date picker (com.kongzue.dialogx.datepicker), which no registry here serves: the answer of
// a CalendarDialog; month is 1..12 and text is the date as yyyy-MM-dd.
package com.kongzue.dialogx.datepicker.interfaces;

public abstract class OnDateSelected {
    public abstract void onSelect(String text, int year, int month, int day);
}
