package com.bm.pollutionmap.activity.calendar;

/**
 * The year page of the calendar editor: the running app's year calendar builder, reporting to
 * this package's controller and time listener.
 */
public class CreateYearCalendarFragment extends com.galbenia.activity.ui.calendar.CreateYearCalendarFragment
        implements ICalendarFrame {

    @Override
    public void setICalendarController(ICalendarController controller) {
    }

    @Override
    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        super.setOnTimeSelectedListener(listener);
    }
}
