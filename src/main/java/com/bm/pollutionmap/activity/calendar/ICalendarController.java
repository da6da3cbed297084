package com.bm.pollutionmap.activity.calendar;

import android.text.format.Time;

import com.bm.pollutionmap.activity.function.ICommentEditor;
import com.bm.pollutionmap.bean.ShareBean;

/**
 * Screen that owns a calendar frame: it loads the period the frame shows and handles likes
 * and comments of the calendar.
 */
public interface ICalendarController {

    boolean canComment();

    /** Enables the like button. */
    boolean canFocus();

    void changeMode(CalendarMode mode, Time time);

    boolean changeYear(int year);

    void gotoTime(CalendarMode mode, long timeMillis);

    void gotoTime(CalendarMode mode, long timeMillis, ShareBean share);

    void gotoTime(CalendarMode mode, long timeMillis, int year);

    /** Likes or unlikes the calendar; the listener says whether the change went through. */
    void praiseState(PraiseListener listener);

    boolean scrollToTop();

    default void cancelComment() {
    }

    default void setCommentEditor(ICommentEditor editor) {
    }

    interface PraiseListener {

        void onPraise(boolean success);

        void onUnPraise(boolean success);
    }
}
