/*
 * Draws one month as a grid of day cells in a custom Android View. Each cell shows the day number
 * and optional lunar, solar-term or festival text, and days with a shared entry show a picture
 * loaded through Glide and cropped to the cell. setSelectedTime fixes the month by setting
 * monthTime, firstJulianDay, the DayOfMonthCursor and the row count. setShareDays then marks days
 * by their offset from firstJulianDay, so it must follow setSelectedTime for the same month. Touch
 * and key handlers move the cursor and set selectionState, which drawDay reads, and a tap hands
 * the date and its entry to the OnTimeSelectedListener.
 */
package com.galbenia.activity.ui.calendar;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.MonthDisplayHelper;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.pollutionmap.bean.ShareCalendar;
import com.bm.pollutionmap.util.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.calendar.lunar.LunarCalendar;
import com.galbenia.activity.ui.calendar.lunar.SolarTermsUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MonthView extends View {
    private int selectedTodayColor;
    private int selectedDayColor;

    /**
     * Shared by all instances and zero until the first init, so the static sizes below are scaled
     * to pixels only once per process.
     */
    private static float density;

    /**
     * These start as density-independent values and are multiplied by density in the first init;
     * at density 2, rowHeight 67 becomes 134 pixels.
     */
    private static int verticalGap = 1;
    private static int horizontalGap = 1;

    private static int dayTextSize = 16;
    private static int lunarTextSize = 9;
    private static int smallSpacing = 8;
    private static int lunarTextOffset = 3;
    private static int topOffset = 0;
    private static int extraTopOffset = 0;

    private static int defaultCellSize = 7;
    private static int rowHeight = 67;

    private int cellHeight;
    private int cellWidth;
    private final Rect cellRect = new Rect();

    private int weekendColor;
    private int otherMonthColor;
    private int dayColor;
    private int todayColor;

    private Drawable todayBackground;
    private Drawable selectedBackground;

    private Time scratchTime;
    private Time today;
    private Time cursorTime;
    private int todayJulianDay;

    private Time timeOfDay;

    private Time selectedTime;
    private Time monthTime;

    private int firstJulianDay;
    private DayOfMonthCursor cursor;

    private int gridLeft;

    /**
     * The code sets 0 for no selection, 1 while pressed, 2 once selected and 3 after a long press;
     * drawDay only tests whether it is non-zero.
     */
    private int selectionState = 0;

    private int titleColor;
    private final boolean tapEnabled = false;
    private boolean tapPending;
    private boolean drawEmptyEvents = false;
    private String emptyEventLabel;
    private int emptyEventTextColor;
    private int emptyEventColor;

    private ArrayList shareDays = new ArrayList();
    /**
     * Keys are zero-based day indexes within the month (day 1 is 0), the same indexes used by
     * hasEvent.
     */
    private Map eventsByDay;
    /**
     * Maps each entry's image reference to a loaded Bitmap, filled from the Glide callback in
     * drawDay.
     */
    private Map imageCache;

    /**
     * Index 0 is day 1 of the month, and 31 slots cover the longest month.
     */
    private final boolean[] hasEvent = new boolean[31];

    private GestureDetector gestureDetector;

    private final SparseArray bitmapCache = new SparseArray(4);

    private int weekRows = 6;
    private int weekColumns = 7;

    /**
     * Holds text per grid cell so drawLunarText looks a date up only once; it must be cleared
     * whenever the cells map to other dates.
     */
    private final String[][] lunarTextCache = new String[6][7];
    private LunarCalendar lunarCalendar;

    private OnTimeSelectedListener timeSelectedListener;

    private Rect bitmapBounds = new Rect();

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MonthView(Context context) {
        super(context);
        init(context);
    }

    public MonthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Marks the days of the shown month that have a shared entry.
     */
    public void setShareDays(ArrayList shareDays) {
        // The loop below indexes relative to firstJulianDay, so the month must already be set.
        this.shareDays = shareDays;
        if (eventsByDay == null) {
            eventsByDay = new HashMap();
        } else {
            eventsByDay.clear();
        }

        // Resets marks from the previous list, so only days in this list stay marked.
        for (int i = 0; i < 31; i++) {
            hasEvent[i] = false;
        }

        for (Iterator iterator = shareDays.iterator(); iterator.hasNext(); ) {
            ShareCalendar.ShareDay shareDay = (ShareCalendar.ShareDay) iterator.next();
            try {
                long shareMillis = DateUtils.DATE_FORMAT.parse(shareDay.date).getTime();
                // Converts with the month's GMT offset so the result lines up with firstJulianDay,
                // which was computed the same way.
                int shareJulianDay = Time.getJulianDay(shareMillis, monthTime.gmtoff);
                // With firstJulianDay for the 1st, an entry dated the 5th gives index 4.
                int index = shareJulianDay - firstJulianDay;
                // A date outside the month ends the loop, so entries after it in the list are not
                // marked.
                if (index < 0 || index >= hasEvent.length) {
                    break;
                }
                hasEvent[index] = true;
                eventsByDay.put(index, shareDay);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        invalidate();
    }

    private void init(Context context) {
        // A zero density means no view has been set up yet in this process; later instances reuse
        // the already scaled values.
        if (MonthView.density == 0.0f) {
            Resources res = context.getResources();
            MonthView.density = res.getDisplayMetrics().density;
            // At density 1 the dp values already equal pixels.
            if (MonthView.density != 1.0f) {
                MonthView.verticalGap = (int) (MonthView.verticalGap * MonthView.density);
                MonthView.horizontalGap = (int) (MonthView.horizontalGap * MonthView.density);
                dayTextSize = (int) (dayTextSize * MonthView.density);
                lunarTextSize = (int) (lunarTextSize * MonthView.density);
                smallSpacing = (int) (smallSpacing * MonthView.density);
                lunarTextOffset = (int) (lunarTextOffset * MonthView.density);
                topOffset = (int) (topOffset * MonthView.density);
                extraTopOffset = (int) (extraTopOffset * MonthView.density);
                defaultCellSize = (int) (defaultCellSize * MonthView.density);
                rowHeight = (int) (rowHeight * MonthView.density);
            }
        }

        timeOfDay = new Time();
        cursorTime = new Time();

        selectedTime = new Time();
        scratchTime = new Time();
        lunarCalendar = new LunarCalendar(getContext());
        eventsByDay = new HashMap();
        imageCache = new HashMap();

        setFocusable(true);
        setClickable(true);

        long millis = System.currentTimeMillis();
        monthTime = new Time();
        monthTime.set(millis);
        // Moves monthTime to the 1st only long enough to get firstJulianDay, then resets it to now
        // on the next line.
        monthTime.monthDay = 1;
        firstJulianDay = Time.getJulianDay(monthTime.normalize(true),
                monthTime.gmtoff);
        monthTime.set(millis);
        cursor = new DayOfMonthCursor(
                monthTime.year, monthTime.month, monthTime.monthDay, 1);

        today = new Time();
        today.set(System.currentTimeMillis());
        todayJulianDay = Time.getJulianDay(
                System.currentTimeMillis(), monthTime.gmtoff);

        Resources resources = getResources();
        weekendColor = resources.getColor(R.color.header_tool_tip_background);
        otherMonthColor = resources.getColor(R.color.month_not_day);
        dayColor = resources.getColor(R.color.month_day);
        selectedTodayColor = resources.getColor(R.color.selected_month_today);
        selectedDayColor = resources.getColor(R.color.selected_month_day);
        todayColor = resources.getColor(R.color.selected_month_today);
        titleColor = resources.getColor(R.color.weekgrid_label);
        emptyEventTextColor = resources.getColor(R.color.day_number_select_color);
        emptyEventColor = resources.getColor(R.color.empty_event);
        todayBackground = resources.getDrawable(R.drawable.today_blue_week_holo_light);
        selectedBackground = resources.getDrawable(R.drawable.selected_month_week_holo);

        gestureDetector = new GestureDetector(getContext(),
                new GestureDetector.OnGestureListener() {
                    // Marks a possible tap; fling and scroll clear the mark, so a drag is never
                    // reported as a tap or long press.
                    public boolean onDown(MotionEvent e) {
                        MonthView.this.tapPending = true;
                        return true;
                    }

                    public boolean onFling(MotionEvent e1, MotionEvent e2,
                                           float velocityX, float velocityY) {
                        MonthView.this.tapPending = false;
                        return true;
                    }

                    // Only acts if no scroll or fling happened since the touch went down.
                    public void onLongPress(MotionEvent e) {
                        if (MonthView.this.tapPending) {
                            MonthView.this.tapPending = false;
                            MonthView.this.selectionState = 3;
                            invalidate();
                            MonthView.this.performLongClick();
                        }
                    }

                    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                            float distanceX, float distanceY) {
                        MonthView.this.tapPending = false;
                        if (MonthView.this.selectionState != 0) {
                            invalidate();
                        }
                        return true;
                    }

                    // Highlights the pressed cell (state 1) before the finger lifts; touches on
                    // cells of other months are ignored.
                    public void onShowPress(MotionEvent e) {
                        if (!MonthView.this.isWithinMonth(e)) {
                            return;
                        }
                        selectCellAt(e);
                        MonthView.this.selectionState = 1;
                        invalidate();
                    }

                    // Taps on cells of the previous or next month return false and select nothing.
                    public boolean onSingleTapUp(MotionEvent e) {
                        if (MonthView.this.tapPending) {
                            if (!MonthView.this.isWithinMonth(e)) {
                                return false;
                            }

                            selectCellAt(e);
                            MonthView.this.selectionState = 2;
                            invalidate();
                            MonthView.this.tapPending = false;

                            int x = (int) e.getX();
                            int y = (int) e.getY();
                            // getMillisAt works from the touch position directly, so the reported
                            // Time matches the cell under the finger.
                            long millis = MonthView.this.getMillisAt(x, y);
                            Time t = new Time(MonthView.this.monthTime.timezone);
                            t.set(millis);
                            t.normalize(true);

                            if (timeSelectedListener != null) {
                                int day = MonthView.this.cursor.getDay();
                                Map dayObjMap = MonthView.this.eventsByDay;
                                // cursor.getDay() is 1-based while eventsByDay keys are 0-based,
                                // hence day - 1; days with no entry pass null.
                                ShareCalendar.ShareDay dayObj = dayObjMap.containsKey(day - 1) ? (ShareCalendar.ShareDay) eventsByDay.get(day - 1) : null;
                                timeSelectedListener.onTimeSelected(t, dayObj);
                            }
                        }
                        return true;
                    }

                    // Turns touch coordinates into a cell. With verticalGap 2 and cellHeight 100,
                    // y = 250 gives (250 - 2) / 102 = 2, so row 2. Values past the last row or
                    // column are clamped to it.
                    private void selectCellAt(MotionEvent e) {
                        int x = (int) e.getX();
                        int row = ((int) e.getY() - MonthView.verticalGap)
                                / (MonthView.verticalGap + MonthView.this.cellHeight);
                        int col = (x - MonthView.this.gridLeft)
                                / (MonthView.horizontalGap + MonthView.this.cellWidth);

                        row = row > MonthView.this.weekRows - 1 ?
                                MonthView.this.weekRows - 1 : row;
                        col = col > MonthView.this.weekColumns - 1 ?
                                MonthView.this.weekColumns - 1 : col;

                        MonthView.this.cursor.setPosition(row, col);
                    }

                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recycles cached bitmaps once the view leaves the window.
        clearBitmapCache();
    }

    private void clearBitmapCache() {
        recycleBitmaps(bitmapCache);
    }

    /**
     * Recycles every bitmap first and then clears the array, so no recycled bitmap stays reachable
     * through it.
     */
    private void recycleBitmaps(SparseArray bitmapCache) {
        int size = bitmapCache.size();
        for (int i = 0; i < size; i++) {
            Bitmap b = (Bitmap) bitmapCache.valueAt(i);
            b.recycle();
        }
        bitmapCache.clear();
    }

    /**
     * Rebuilds the cursor for a new first weekday; the cached lunar text is cleared because each
     * cell now shows a different date.
     */
    public void changedStartDay(int startDay) {
        cursor = new DayOfMonthCursor(
                monthTime.year, monthTime.month, monthTime.monthDay, startDay);
        clearLunarCache();
        invalidate();
    }

    /**
     * Combines the month, the cursor's month offset (the cursor can sit in a neighbouring month),
     * the cursor's day and the time of day from the last setSelectedTime. normalize rolls overflow
     * over, so month 11 plus 1 becomes January of the next year. The result goes into the shared
     * selectedTime field, which getMillisAt also overwrites.
     */
    public long getSelectedTimeInMillis() {
        Time time = selectedTime;
        time.set(monthTime);
        time.month += cursor.getMonthOffset();
        time.monthDay = cursor.getDay();

        time.second = timeOfDay.second;
        time.minute = timeOfDay.minute;
        time.hour = timeOfDay.hour;

        return time.normalize(true);
    }

    public int getSelectionMode() {
        return selectionState;
    }

    public Time getTime() {
        return new Time(monthTime);
    }

    /**
     * The cell's day is row * 7 + col - offset + 1. If day 1 sits in column 3 (offset 3), row 0
     * col 3 gives 1, while row 0 col 0 gives -2, which normalize turns into a date of the previous
     * month. Only the column is clamped.
     */
    private long getMillisAt(int x, int y) {
        int row = (y - MonthView.verticalGap) / (MonthView.verticalGap + cellHeight);

        int index = (x - gridLeft) / (MonthView.horizontalGap + cellWidth);

        index = index > weekColumns - 1 ? weekColumns - 1 : index;

        MonthDisplayHelper helper = cursor;
        Time time = selectedTime;
        time.set(monthTime);
        time.monthDay = (row * 7) + index - helper.getOffset() + 1;

        return time.normalize(true);
    }


    /**
     * Uses the same clamped row and column maths as selectCellAt, so the check and the selection
     * agree on the cell.
     */
    private boolean isWithinMonth(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int row = (y - MonthView.verticalGap) / (MonthView.verticalGap + cellHeight);
        int col = (x - gridLeft) / (MonthView.horizontalGap + cellWidth);

        row = row > weekRows - 1 ? weekRows - 1 : row;
        col = col > weekColumns - 1 ? weekColumns - 1 : col;

        return cursor.isWithinCurrentMonth(row, col);
    }

    /**
     * Cell sizes depend on weekRows. setSelectedTime calls requestLayout, onMeasure changes the
     * height, and that triggers this recalculation.
     */
    public void onSizeChanged(int width, int height, int oldw, int oldh) {
        computeCellSize(width, height);
        clearBitmapCache();
    }

    protected void onDraw(Canvas canvas) {
        drawMonth(canvas);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // The detector consumes nearly every event; super only sees events it returns false for,
        // such as a tap outside the month.
        if (this.gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void drawMonth(Canvas canvas) {
        boolean isLandscape = getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE;
        Paint p = new Paint();

        Rect r = cellRect;
        // getColumnOf(1) is how many cells come before day 1, so day starts at the Julian day of
        // the first visible cell and goes up by one per cell; drawDay uses it only to test whether
        // a day is before today.
        int rowOffset = cursor.getColumnOf(1);
        int day = firstJulianDay - rowOffset;
        for (int row = 0; row < this.weekRows; row++) {
            // Rows after the first stop when they start outside the current month.
            for (int col = 0; col < this.weekColumns
                    && (row == 0 || col != 0 || cursor.isWithinCurrentMonth(row, col)); col++) {
                drawDay(day++, 0, row, col, canvas, p, r, isLandscape);
            }
        }
    }

    /**
     * Lays out one cell rectangle, draws any entry image or empty-day mark, then the backgrounds,
     * the day number and the lunar text, in that order, so later items paint over earlier ones.
     */
    private void drawDay(int day, int todayIndex, int row, int col, Canvas canvas, Paint p, Rect r, boolean isLandscape) {
        boolean hasToday;
        boolean isSelected = false;
        if (selectionState != 0) {
            isSelected = cursor.isAt(row, col);
        }

        // For cells of this month getDayAt gives the day of month 1..31, which indexes hasEvent
        // below; for other cells it belongs to the neighbouring month and is not used as an index.
        final boolean isCurrent = cursor.isWithinCurrentMonth(row, col);
        final int column = cursor.getDayAt(row, col);
        hasToday = isCurrent && (monthTime.year == today.year) && (monthTime.month == today.month) &&
                (column == today.monthDay);
        int top = MonthView.verticalGap + row * (cellHeight + MonthView.verticalGap);
        int left = gridLeft + col * (cellWidth + MonthView.horizontalGap);
        r.top = top;
        r.left = left;
        r.right = left + cellWidth;
        r.bottom = top + cellHeight;

        // The edge columns are widened to reach the view edges past gridLeft's margin, so images
        // fill the full width.
        if (col == 0) {
            r.left = -1;
        } else if (col == 6) {
            r.right = r.right + gridLeft + 2;
        }

        // The last row is stretched to the measured height to absorb any remainder left by integer
        // division.
        if (row == 5) {
            r.bottom = this.getMeasuredHeight();
        }
        boolean drawed = false;
        if (isCurrent) {
            int index = column - 1;
            // index is column - 1, so day 31 maps to slot 30, the last slot.
            if (hasEvent[index]) {
                ShareCalendar.ShareDay shareDay = (ShareCalendar.ShareDay) eventsByDay.get(index);
                Bitmap bitmap = (Bitmap) imageCache.get(shareDay.getImage());
                if (bitmap != null) {
                    drawBitmapCell(canvas, r, p, bitmap);
                } else {
                    // On a cache miss a Glide load is started. Its callback stores the bitmap and
                    // invalidates, so a later draw finds it in imageCache; until then nothing is
                    // drawn for the image.
                    Glide.with(getContext())
                            .asBitmap()
                            .load(shareDay.getImage())
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    MonthView.this.imageCache.put(shareDay.getImage(), resource);
                                    MonthView.this.invalidate();
                                }
                            });
                }
                // A day with an entry is drawn in selectedDayColor even when it is not selected.
                drawed = true;
            } else if (drawEmptyEvents && day < todayJulianDay) {
                int size = (dayTextSize + lunarTextSize) / 2;
                p.setColor(emptyEventColor);
                p.setTextSize(25);
                canvas.drawCircle(r.left + r.width() / 2, r.bottom - size - p.getTextSize() / 2, size, p);
                p.setTextAlign(Paint.Align.CENTER);
                p.setColor(emptyEventTextColor);
                canvas.drawText(emptyEventLabel, r.left + r.width() / 2, r.bottom - size, p);
            }
        }


        int textTop = r.top + extraTopOffset + topOffset;
        int textBottom = textTop + dayTextSize + lunarTextSize * 2;
        // The background is a square of side dayTextSize + 2 * lunarTextSize, centred in the cell;
        // at density 1 that is 16 + 18 = 34 pixels.
        int left1 = r.left + (r.width() - (textBottom - textTop)) / 2;
        int right = left1 + (textBottom - textTop);
        if (hasToday) {
            todayBackground.setBounds(left1, textTop, right, textBottom);
            todayBackground.draw(canvas);
        }
        // Cells of other months never get the selected background. Their rect is moved up and left
        // by one pixel, which also shifts their text.
        if (!isCurrent) {
            r.top = top - 1;
            if (col != 0)
                r.left = left - 1;
        } else if ((isSelected)) {
            selectedBackground.setBounds(left1, textTop, right, textBottom);
            selectedBackground.draw(canvas);
        }

        p.setStyle(Paint.Style.FILL);
        p.setAntiAlias(true);
        p.setTypeface(null);
        p.setTextSize(dayTextSize);
        p.setFakeBoldText(false);
        p.setTextAlign(Paint.Align.CENTER);
        p.clearShadowLayer();

        // Colour priority: other month first, then selected or with an entry, then today, then
        // plain.
        if (!isCurrent) {
            p.setColor(otherMonthColor);
        } else if (isSelected || drawed) {
            p.setColor(selectedDayColor);
        } else {
            if (hasToday) {
                p.setColor(selectedTodayColor);
            } else {
                p.setColor(dayColor);
            }
        }
        int x = r.left + r.width() / 2;
        int y = (int) (r.top + p.getTextSize() + extraTopOffset + topOffset);
        canvas.drawText(String.valueOf(cursor.getDayAt(row, col)), x, y, p);
        // Lunar text is placed from the day number's baseline y, so it stays under the number at
        // any text size.
        drawLunarText(canvas, r, y, row, col, hasToday, isSelected, p, isCurrent);


    }


    public void setDrawEmptyEvent(boolean draw) {
        drawEmptyEvents = draw;
        // The label is loaded here because drawDay only uses it when drawEmptyEvents is true.
        emptyEventLabel = getResources().getString(R.string.empty_event_label);
        invalidate();
    }


    public void setOnTimeSelectedListener(OnTimeSelectedListener timeSelectedListener) {
        this.timeSelectedListener = timeSelectedListener;
    }

    public void setSelectedTime(Time time) {
        // The same grid cells will show other dates, so the lunar text cache is cleared first.
        clearLunarCache();
        timeOfDay.set(time);
        scratchTime.set(time);
        monthTime.set(time);
        monthTime.monthDay = 1;
        // Julian day of the 1st, used by setShareDays and drawMonth as the day-1 reference;
        // monthTime is reset to the full time right after.
        firstJulianDay = Time.getJulianDay(monthTime.normalize(false),
                monthTime.gmtoff);
        monthTime.set(time);
        cursor = new DayOfMonthCursor(
                time.year, time.month, time.monthDay, cursor.getWeekStartDay());
        // A sixth row is needed only when its first cell still belongs to the month; otherwise
        // five rows are used, and onMeasure and computeCellSize use the new count.
        if (cursor.isWithinCurrentMonth(5, 0)) {
            weekRows = 6;
        } else {
            weekRows = 5;
        }

        long miliSeconds = monthTime.normalize(false);

        Time refTime = new Time();
        refTime.set(time);
        refTime.monthDay = 1;
        refTime.hour = 0;
        refTime.minute = 0;
        refTime.second = 0;
        long millis = refTime.normalize(false);
        refTime.month++;
        long next = refTime.normalize(false);
        // The bounds are the start of the 1st and the start of the next month, and both tests are
        // strict, so a time of exactly 00:00:00 on the 1st leaves nothing selected.
        if (miliSeconds > millis && miliSeconds < next) {
            selectionState = 2;
            refTime.set(miliSeconds);
            refTime.normalize(true);
            // Puts the cursor on the given day and shows it as selected (state 2).
            cursor.setPosition(
                    cursor.getRowOf(refTime.monthDay),
                    cursor.getColumnOf(refTime.monthDay));
        } else {
            selectionState = 0;
        }
        invalidate();
        // Needed because onMeasure derives the height from weekRows, which may have changed.
        requestLayout();
    }


    public void setSelectionMode(int mode) {
        selectionState = mode;
    }

    /**
     * Seven columns have six gaps between them, and gridLeft centres the leftover pixels. At width
     * 1080 and gap 3, cellWidth = 1062 / 7 = 151 and gridLeft = (1080 - 924 - 151) / 2 = 2.
     */
    private void computeCellSize(int width, int height) {
        cellHeight = (height - (MonthView.verticalGap * this.weekRows)) / this.weekRows;
        cellWidth = (width - (MonthView.horizontalGap * 6)) / 7;
        gridLeft = (width - ((cellWidth + MonthView.horizontalGap) * 6) - cellWidth) / 2;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first key press with nothing selected only turns the selection on and does not move
        // the cursor; centre shows the pressed state 1.
        if ((selectionState == 0)) {
            if ((keyCode == android.view.KeyEvent.KEYCODE_ENTER)
                    || (keyCode == android.view.KeyEvent.KEYCODE_DPAD_RIGHT)
                    || (keyCode == android.view.KeyEvent.KEYCODE_DPAD_LEFT)
                    || (keyCode == android.view.KeyEvent.KEYCODE_DPAD_UP)
                    || (keyCode == android.view.KeyEvent.KEYCODE_DPAD_DOWN)) {

                selectionState = 2;
                invalidate();
                return true;
            } else if (keyCode == android.view.KeyEvent.KEYCODE_DPAD_CENTER) {
                selectionState = 1;
                invalidate();
                return true;
            }
        }

        selectionState = 2;
        Time time = null;
        boolean redraw = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // When the move call returns true, the code reads the day one month over and
                // undoes the move, so the cursor stays on its cell; that path returns before
                // invalidate.
                if (cursor.moveToNextDay()) {
                    time = cursorTime;
                    time.set(monthTime);
                    time.month++;
                    time.monthDay = cursor.getDay();
                    cursor.moveToPreviousDay();
                }
                redraw = true;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (cursor.moveToPreviousDay()) {
                    time = cursorTime;
                    time.set(monthTime);
                    time.month--;
                    time.monthDay = cursor.getDay();
                    cursor.moveToNextDay();
                }
                redraw = true;
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (cursor.moveToPreviousWeek()) {
                    time = cursorTime;
                    time.set(monthTime);
                    time.month--;
                    time.monthDay = cursor.getDay();
                    cursor.moveToNextWeek();
                }
                redraw = true;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (cursor.moveToNextWeek()) {
                    time = cursorTime;
                    time.set(monthTime);
                    time.month++;
                    time.monthDay = cursor.getDay();
                    cursor.moveToPreviousWeek();
                }
                redraw = true;
                break;
            case KeyEvent.KEYCODE_ENTER:
                getSelectedTimeInMillis();
                return true;
        }
        if (time != null) {
            time.normalize(true);
            return true;
        }
        if (redraw) {
            invalidate();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // How long the key was held, compared below with the system long-press timeout.
        long duration = event.getEventTime() - event.getDownTime();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER: {
                if (selectionState == 0) {
                    break;
                }
                // Releasing centre turns the pressed state into a selection; if a selection
                // already exists and the key was held long enough, it becomes a long press (state
                // 3).
                if (selectionState == 1) {
                    selectionState = 2;
                    invalidate();
                } else if (duration >= ViewConfiguration.getLongPressTimeout()) {
                    selectionState = 3;
                    invalidate();
                    performLongClick();
                }
            }
            break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height ignores the height spec and is always rowHeight per row; at density 1, six
        // rows give 402 pixels.
        int height = rowHeight * weekRows;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Scales the bitmap to cover the cell while keeping its aspect ratio, centres it, and clips
     * away the overflow. For a 150x100 cell and a 400x200 bitmap (ratio 2 ≥ 1.5), the scaled width
     * is 200, so 25 pixels are cut from each side.
     */
    private void drawBitmapCell(Canvas canvas, Rect rect, Paint paint, Bitmap bitmap) {
        // save and restore limit the clip to this cell, so later drawing is not clipped.
        canvas.save();
        canvas.clipRect(rect);
        Bitmap thumbImage = bitmap;
        BitmapDrawable drawable = new BitmapDrawable(thumbImage);
        float cellRatio = rect.width() * 1.0f / rect.height();
        float bitmapRatio = drawable.getIntrinsicWidth() * 1.0f / drawable.getIntrinsicHeight();
        if (bitmapRatio >= cellRatio) {
            int newWidth = (int) (bitmapRatio * rect.height());
            bitmapBounds.left = rect.left - (newWidth - rect.width()) / 2;
            bitmapBounds.right = rect.right + (newWidth - rect.width()) / 2;
            bitmapBounds.top = rect.top;
            bitmapBounds.bottom = rect.bottom;
        } else {
            int newHeight = (int) (rect.width() / bitmapRatio);
            bitmapBounds.top = rect.top - (newHeight - rect.height()) / 2;
            bitmapBounds.bottom = rect.bottom + (newHeight - rect.height()) / 2;
            bitmapBounds.left = rect.left;
            bitmapBounds.right = rect.right;
        }

        drawable.setBounds(bitmapBounds);
        drawable.draw(canvas);

        paint.setColor(Color.parseColor("#20000000"));
        canvas.restore();
    }

    private void drawLunarText(Canvas canvas, Rect r, int y, int row, int col,
                               boolean hasToday, boolean isSelected, Paint p, boolean isCurrent) {
        if (!lunarCalendar.isLunarEnabled()) {
            return;
        }

        p.setTextAlign(Paint.Align.CENTER);
        // An empty or null entry means the text for this cell has not been worked out yet.
        String cache = lunarTextCache[row][col];

        if (TextUtils.isEmpty(cache)) {
            int day = cursor.getDayAt(row, col);
            scratchTime.set(monthTime);
            int month = scratchTime.month;
            // Cells outside the month belong to the previous month in row 0 and to the next month
            // in later rows; normalize turns month -1 or 12 into the neighbouring year.
            if (!isCurrent) {
                if (row == 0) {
                    month -= 1;
                } else {
                    month += 1;
                }
            }
            scratchTime.set(day, month, scratchTime.year);
            scratchTime.normalize(true);

            cache = lunarCalendar.getLunarDayText(scratchTime);

            String solarTerm = SolarTermsUtils.getSolarTerm(scratchTime.year, scratchTime.month, scratchTime.monthDay);
            // A solar term replaces the lunar day text, and a festival or holiday replaces both;
            // the "@" prefix marks these two kinds of text.
            if (!TextUtils.isEmpty(solarTerm)) {
                cache = "@" + solarTerm;
            }
            String festival = lunarCalendar.getFestival();
            if (TextUtils.isEmpty(festival)) {
                festival = lunarCalendar.getHoliday();
            }
            if (!TextUtils.isEmpty(festival)) {
                cache = "@" + festival;
            }
            int indexOf = cache.indexOf(",");
            // Text is cut to 5 characters, or 6 if a comma falls within the first 5; for example,
            // "@ABCDEFG" becomes "@ABCD".
            int length = 5;
            if (indexOf != -1 && indexOf < 5) {
                length = 6;
            }
            if (cache.length() > length) {
                cache = cache.substring(0, length);
            }

            lunarTextCache[row][col] = cache;
        }
        // The "@" marker is stored in the cache but removed before drawing.
        boolean b = cache.startsWith("@");
        if (b) {
            cache = cache.replace("@", "");
        }
        p.setFakeBoldText(false);
        p.setTextSize(lunarTextSize);
        int cx = r.left + (r.right - r.left) / 2;
        int yOffset = (int) (y + p.getTextSize() + lunarTextOffset);
        canvas.drawText(cache, cx, yOffset, p);
    }

    private void clearLunarCache() {
        for (int i = 0; i < lunarTextCache.length; i++) {
            for (int i1 = 0; i1 < lunarTextCache[i].length; i1++) {
                lunarTextCache[i][i1] = null;
            }
        }
    }

    /**
     * Pixel values once any view has run init; before that they are still the unscaled dp values.
     */
    public static int getHorizontalGap() {
        return horizontalGap;
    }

    public static int getVerticalGap() {
        return verticalGap;
    }
}
