package com.galbenia.activity.ui.calendar;

import android.util.MonthDisplayHelper;

/**
 * Tracks a selected cell on the month grid (6 rows by 7 columns) and rolls over into the next or
 * previous month at the edges.
 */
public class DayOfMonthCursor extends MonthDisplayHelper {

    public int row;

    public int column;

    public DayOfMonthCursor(int year, int month, int day, int weekStartDay) {
        super(year, month, weekStartDay);
        row = getRowOf(day);
        column = getColumnOf(day);
    }


    public int getDay() {
        return getDayAt(row, column);
    }


    public void setPosition(int row, int column) {
        this.row = row;
        this.column = column;
    }


    public boolean isAt(int row, int column) {
        return (this.row == row) && (this.column == column);
    }

    /**
     * Moves the cursor to the previous day cell.
     *
     * @return <code>true</code> if the cursor moved to a different month than was currently
     * displayed.
     */
    public boolean moveToPreviousDay() {
        if (column == 0) {
            // Wrapping past column 0 can leave row at -1; isWithinCurrentMonth rejects it and the
            // month change below handles it.
            row--;
            column = 6;
        } else {
            column--;
        }

        if (!isWithinCurrentMonth(row, column)) {
            previousMonth();
            int lastDay = getNumberOfDaysInMonth();
            // Lands on the last day of the new month, as stepping back from day 1 should.
            row = getRowOf(lastDay);
            column = getColumnOf(lastDay);
            return true;
        }
        return false;
    }

    /**
     * Moves the cursor to the next day cell.
     *
     * @return <code>true</code> if the cursor moved to a different month than was currently
     * displayed.
     */
    public boolean moveToNextDay() {
        if (column == 6) {
            row++;
            column = 0;
        } else {
            column++;
        }
        if (!isWithinCurrentMonth(row, column)) {
            nextMonth();
            row = 0;
            column = 0;
            // Example: a month starting on the fourth column moves from column 0 to column 3, its
            // day 1.
            while (!isWithinCurrentMonth(row, column)) {
                column++;
            }
            return true;
        }
        return false;
    }

    /**
     * Gets the month offset of the cell under the cursor.
     *
     * @return 0 if the cell lies in the current month, -1 if it lies in the first row outside
     * the current month, 1 otherwise.
     */
    public int getMonthOffset() {
        if (isWithinCurrentMonth(row, column)) {
            return 0;
        } else if (row == 0) {
            return -1;
        }
        return 1;
    }

    /**
     * Moves the cursor to the previous week row.
     *
     * @return <code>true</code> if the cursor moved to a different month than was currently
     * displayed.
     */
    public boolean moveToPreviousWeek() {
        if (isWithinCurrentMonth(row - 1, column)) {
            row--;
            return false;
        }
        previousMonth();
        // Searching upward from the bottom row finds the last week of the previous month that has
        // a day in this column.
        row = 5;
        while (!isWithinCurrentMonth(row, column)) {
            row--;
        }
        return true;
    }

    /**
     * Moves the cursor to the next week row.
     *
     * @return <code>true</code> if the cursor moved to a different month than was currently
     * displayed.
     */
    public boolean moveToNextWeek() {
        if (isWithinCurrentMonth(row + 1, column)) {
            row++;
            return false;
        }
        nextMonth();
        row = 0;
        // Searching downward from row 0 skips leading cells that belong to the earlier month.
        while (!isWithinCurrentMonth(row, column)) {
            row++;
        }
        return true;
    }
}
