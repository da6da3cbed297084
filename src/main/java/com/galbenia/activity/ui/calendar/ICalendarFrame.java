/*
 * A frame receives its controller and a time-selected listener. It is fed either the share days of
 * one period or a whole year's data. It reports back the selected time and the root view the
 * screen adds.
 */
package com.galbenia.activity.ui.calendar;

import android.view.View;

import com.bm.pollutionmap.bean.ShareCalendar;
import com.bm.pollutionmap.http.ApiShareUtils;

import java.util.List;

/**
 * A calendar page (month, week or year) shown inside a controller screen.
 */
public interface ICalendarFrame {

    void setICalendarController(ICalendarController controller);

    void setOnTimeSelectedListener(OnTimeSelectedListener listener);

    /** Shows the shared days of the period holding time; false when they were not taken. */
    boolean updateCalendarList(List<ShareCalendar.ShareDay> list, long time);

    /**
     * Takes the year as text together with the Rili_year result.
     */
    boolean updateYearCalendarList(ApiShareUtils.Rili_year rili, String year);

    long getSelectedTime();

    View getView();
}
