/*
 * Declares the calls a host activity makes on a calendar page. The three gotoTime overloads move
 * to a time in a CalendarMode, either alone or with an index or a ShareBean. praiseState takes a
 * listener whose defaults pass every like result down one chain, so an implementer can override it
 * at any level.
 */
package com.galbenia.activity.ui.calendar;

import com.bm.pollutionmap.bean.ShareBean;

/**
 * A page of the share calendar screens (year, month, day, or one share's detail) as its activity
 * drives it: jump to a time or year and like or unlike what it shows.
 */
public interface ICalendarController {

    void gotoTime(CalendarMode mode, long timeMillis);

    void gotoTime(CalendarMode mode, long timeMillis, int index);

    void gotoTime(CalendarMode mode, long timeMillis, ShareBean shareBean);

    /** Returns true when the page moved to year. */
    boolean changeYear(int year);

    void praiseState(PraiseListener listener);

    default boolean canComment() {
        return true;
    }

    default boolean canFocus() {
        return true;
    }

    /**
     * Result of a like (added) or unlike (removed) request; the flag passed on is the like state
     * that was asked for.
     */
    interface PraiseListener {

        /**
         * Added means like state true and removed means false, and success only picks the branch.
         * For example, a failed unlike calls onPraiseFail(false).
         */
        default void onPraiseAdded(boolean succeeded) {
            if (succeeded) {
                onPraiseSuccess(true);
            } else {
                onPraiseFail(true);
            }
        }

        default void onPraiseRemoved(boolean succeeded) {
            if (succeeded) {
                onPraiseSuccess(false);
            } else {
                onPraiseFail(false);
            }
        }

        /**
         * Overriding onPraiseSuccess or onPraiseFail replaces this forwarding, so onSuccess and
         * onFail no longer run.
         */
        default void onPraiseSuccess(boolean zan) {
            onSuccess(zan);
        }

        default void onPraiseFail(boolean zan) {
            onFail(zan);
        }

        /**
         * Both end handlers do nothing by default, and their isFocus flag carries the like state.
         */
        default void onSuccess(boolean isFocus) {
        }

        default void onFail(boolean isFocus) {
        }
    }
}
