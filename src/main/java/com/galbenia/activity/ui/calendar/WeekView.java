/*
 * Draws one row of seven day cells, each with its day number and, when lunar display is on, a
 * short lunar, solar-term, festival or holiday label, plus backgrounds marking today and the
 * selected day. setSelected and setTime move selectedTime to the start of its week and derive
 * firstJulianDay, from which drawWeek walks seven consecutive julian days; drawDay and drawLunar
 * share the drawTime scratch and a per-column label cache. Touches go through a GestureDetector: a
 * tap maps its x to a column, stores selectedJulianDay and reports that date to the listener.
 * While attached, a handler task refreshes todayJulianDay at each five-minute boundary.
 */
package com.galbenia.activity.ui.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.galbenia.activity.R;
import com.galbenia.activity.ui.calendar.lunar.LunarCalendar;
import com.galbenia.activity.ui.calendar.lunar.SolarTermsUtils;

public class WeekView extends View {

    private static final int DAY_COUNT = 7;

    // 画节气的配色
    public int solarTermColor;
    /**
     * 背景色
     */
    public int backgroundColor;
    /**
     * 日期文字颜色
     */
    public int normalTextColor;
    /**
     * 日期文字颜色 今天
     */
    public int todayTextColor;
    /**
     * 农历文字颜色 农历
     */
    public int lunarTextColor;
    /**
     * 日期文字颜色 点击
     */
    public int selectedTextColor;
    /**
     * 不属于该月份的文字颜色
     */
    public int otherMonthTextColor;
    /**
     * 头部栏颜色
     */
    public int headerColor;

    public Drawable todayBackground;
    public Drawable selectedBackground;

    /**
     * These sizes are static, so every instance shares them; init scales them by density once per
     * process.
     */
    public static int topMargin;
    /**
     * 日期文字大小
     */
    public static int dateTextSize = 18;
    /**
     * 农历文字大小
     */
    public static int lunarTextSize = 9;
    /**
     * 绘图偏移量
     */
    public static int padding = 2;

    public static int verticalOffset = 0;

    public static int gap = 1;
    /**
     * 单元格默认高度
     */
    public static int cellHeightDefault = 40;

    /**
     * Stays 0 until the first init, which makes it the guard against scaling the static sizes
     * twice.
     */
    public static float displayDensity;
    /**
     * 单元格高度
     */
    public int cellHeight;

    /**
     * First day of the week as a Time.weekDay value (0 = Sunday).
     */
    public int firstDayOfWeek;

    public Time selectedTime;
    public Time nowTime;

    /** Cached julian day for "now" */
    public int todayJulianDay;
    /**
     * Julian day of the chosen date; it stays on that day while selectedTime is moved to the week
     * start.
     */
    public int selectedJulianDay;

    // 0 = none, 1 = pressed, 2 = tapped, 3 = long pressed
    public int selectState = 0;

    /**
     * Julian day of the leftmost column; column i draws firstJulianDay + i.
     */
    public int firstJulianDay;

    public final Paint paint = new Paint();

    public final Rect rect = new Rect();

    public final Time drawTime = new Time();

    public final Time tempTime = new Time();
    public Context context;

    public int dayWidth;
    public int gridLeft;
    /**
     * Per-column cache of the finished lunar label; it is indexed by column, not date, so it is
     * emptied whenever the week or selection changes.
     */
    public final String[] lunarTexts = new String[DAY_COUNT];
    public int width;
    public int height;
    public boolean scrolling;

    public int scrollDirection;
    /**
     * Once set, the geometry worked out from the first draw's width is kept; onSizeChanged does
     * not reset it.
     */
    public boolean sizesInitialized = false;
    // 1 = pending, 32 = vertical scroll, 64 = horizontal scroll
    public int touchMode;
    /**
     * True from ACTION_DOWN until the first scroll or ACTION_UP; handleScroll uses it to zero the
     * running totals for a new gesture.
     */
    public boolean touchDown;
    public int scrollDx;
    public float totalDy;
    public float totalDx;
    /**
     * Set on down and cleared by a scroll, tap or long press, so at most one of tap and long press
     * acts per gesture.
     */
    public boolean tapPending;

    public GestureDetector gestureDetector;
    public OnTimeSelectedListener onTimeSelectedListener;

    /**
     * Non-null only between attach and detach; the update task and restartCurrentTimeUpdates rely
     * on this.
     */
    public Handler handler;
    public final float baseOffset = 0;

    public final UpdateCurrentTime updateTimeTask = new UpdateCurrentTime();
    public final int daysInWeek = DAY_COUNT;
    public final Rect scratchRect = new Rect();
    public LunarCalendar lunarCalendar;

    public WeekView(Context context) {
        super(context);
        init(context);
    }

    public WeekView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public long getSelectedTimeInMillis() {
        // Goes through the shared drawTime scratch, giving the start of the selected julian day.
        drawTime.setJulianDay(selectedJulianDay);
        long millis = drawTime.toMillis(false);
        return millis;
    }

    public void init(Context context) {
        // Compound assignment casts back to int, so results are truncated: at density 2.75,
        // dateTextSize 18 becomes 49 rather than 49.5.
        if (displayDensity == 0) {
            displayDensity = getResources().getDisplayMetrics().density;
            if (displayDensity != 1) {
                topMargin *= displayDensity;
                gap *= displayDensity;
                dateTextSize *= displayDensity;
                lunarTextSize *= displayDensity;
                verticalOffset *= displayDensity;
                padding *= displayDensity;
                cellHeightDefault *= displayDensity;
            }
        }
        Resources resources = getResources();

        todayBackground = resources.getDrawable(R.drawable.month_today_bg);
        selectedBackground = resources.getDrawable(R.drawable.month_selected_bg);
        headerColor = resources.getColor(R.color.calendar_header);
        backgroundColor = resources.getColor(R.color.calendar_month_day_bg);
        otherMonthTextColor = resources.getColor(R.color.calendar_month_day_other_text);
        normalTextColor = resources.getColor(R.color.calendar_week_normal_text);
        todayTextColor = resources.getColor(R.color.calendar_today_month_day_text);
        lunarTextColor = resources.getColor(R.color.calendar_month_day_lunar_text);
        selectedTextColor = resources.getColor(R.color.calendar_week_selected_text);
        solarTermColor = resources.getColor(R.color.calendar_month_day_solar_term);

        this.context = context;
        gestureDetector = new GestureDetector(context, new CalendarGestureListener());
        lunarCalendar = new LunarCalendar(getContext());

        // Sunday in Time.weekDay numbering, so weeks run Sunday to Saturday.
        firstDayOfWeek = 0;

        nowTime = new Time();
        selectedTime = new Time();

        long millis = System.currentTimeMillis();
        nowTime.set(millis);

        // gmtoff turns the UTC instant into a local julian day; today and the selection both start
        // on the current day.
        selectedJulianDay = todayJulianDay = Time.getJulianDay(millis, nowTime.gmtoff);
    }

    public boolean isScrolling() {
        return scrolling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Each of these four actions goes to the detector and is consumed, so the view keeps the
        // whole gesture; other actions fall through below.
        switch (action) {
            case MotionEvent.ACTION_UP:
                touchDown = false;
                gestureDetector.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_DOWN:
                // Marks a new gesture for handleScroll's reset of the totals.
                touchDown = true;
                gestureDetector.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                gestureDetector.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_CANCEL:
                gestureDetector.onTouchEvent(event);
                // A cancelled gesture ends any scrolling state.
                scrolling = false;
                return true;
        }
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public class CalendarGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent ev) {
            // beginTouch puts touchMode in the pending state until the first scroll picks an axis.
            tapPending = true;
            beginTouch(ev);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent ev) {
            if (tapPending) {
                tapPending = false;
                // Acts only if no scroll or tap has taken the gesture; the highlight uses whatever
                // selectedJulianDay holds.
                selectState = 3;
                invalidate();
                performLongClick();
            }
        }

        @Override
        public void onShowPress(MotionEvent e) {
            // Highlights the pressed column as state 1 while the finger is still down.
            selectColumnAt(e);
            selectState = 1;
            invalidate();
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (tapPending) {
                selectColumnAt(e);
                selectState = 2;
                invalidate();
                tapPending = false;

                // The julian day is copied into a new Time so the listener never holds the shared
                // drawTime; this view passes no ShareDay.
                drawTime.setJulianDay(selectedJulianDay);
                Time time = new Time(drawTime.timezone);
                time.set(drawTime);
                time.normalize(true);
                if (onTimeSelectedListener != null) {
                    onTimeSelectedListener.onTimeSelected(time, null);
                }
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // A scroll cancels any pending tap or long press.
            tapPending = false;
            handleScroll(e1, e2, distanceX, distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            int deltaX = (int) e2.getX() - (int) e1.getX();
            int deltaY = (int) e2.getY() - (int) e1.getY();
            Math.abs(deltaX);
            Math.abs(deltaY);
            // handleFling decides from touchMode alone.
            handleFling(e1, e2, velocityX, velocityY);
            return true;
        }

        public void selectColumnAt(MotionEvent event) {
            int x = (int) event.getX();
            event.getY();
            // At width 1080 and density 1, dayWidth is 153 and gridLeft 1, so x = 400 gives (400 -
            // 1) / 154 = 2, the third column; division truncates toward zero, so x = 0 also gives
            // column 0.
            int columnIndex = (x - gridLeft) / (gap + dayWidth);

            selectedJulianDay = firstJulianDay + columnIndex;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The update task is posted on attach; detaching removes it and clears handler, so
        // reattaching posts it again.
        if (handler == null) {
            handler = getHandler();
            handler.post(updateTimeTask);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (handler != null) {
            // Removing the callback stops the self-reposting chain before the handler is dropped.
            handler.removeCallbacks(updateTimeTask);
            handler = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        drawWeek(canvas);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
    }

    public class UpdateCurrentTime implements Runnable {

        @Override
        public void run() {
            // Example: 120000 ms past a boundary gives a delay of 300000 - 120000 = 180000 ms.
            // Refreshing todayJulianDay moves the today highlight once the date changes.
            long currentTime = System.currentTimeMillis();
            nowTime.set(currentTime);
            // Run again at the next five-minute boundary
            handler.postDelayed(updateTimeTask, 300000L - currentTime
                    % 300000L);
            todayJulianDay = Time.getJulianDay(currentTime, nowTime.gmtoff);
            invalidate();
        }

    }

    /**
     * Moves the given time back to the first day of its week.
     */
    public final void moveToWeekStart(Time time) {
        // weekDay is read as stored, so the Time must be normalized. With firstDayOfWeek 0,
        // Wednesday (3) gives diff 3 and moves back three days; with firstDayOfWeek 1, Sunday (0)
        // would give -1 + 7 = 6.
        int dayOfWeek = time.weekDay;
        int diff = dayOfWeek - firstDayOfWeek;
        if (diff != 0) {
            if (diff < 0) {
                diff += 7;
            }
            time.monthDay -= diff;
            time.normalize(true);
        }
    }

    public void restartCurrentTimeUpdates() {
        // Does nothing while detached; removing first keeps a single chain of posts, and posting
        // runs an update at once.
        if (handler != null) {
            handler.removeCallbacks(updateTimeTask);
            handler.post(updateTimeTask);
        }
    }

    public final void beginTouch(MotionEvent ev) {
        // 1 is the pending mode; handleScroll switches it to 64 or 32 on the first scroll.
        touchMode = 1;
        scrollDx = 0;
        invalidate();
        // 开始点击
    }

    public final void clearLunarCache() {
        for (int i = 0; i < lunarTexts.length; i++) {
            lunarTexts[i] = null;
        }
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        onTimeSelectedListener = listener;
    }

    /** Sets the selected day of the week */
    public void setSelected(Time time) {
        clearLunarCache();
        // State 2 makes drawDay highlight the new selection without a tap.
        selectState = 2;

        // normalize(true) returns the millis, which with gmtoff give the local julian day; this
        // must come before updateFirstDay, which moves selectedTime to the week start.
        selectedJulianDay = Time.getJulianDay(time.normalize(true), time.gmtoff);
        selectedTime.set(time);
        updateFirstDay();
        invalidate();
    }

    /**
     * Changes the shown week without touching selectedJulianDay, so the highlight shows only if
     * that day falls within the new week.
     */
    public void setTime(Time time) {
        clearLunarCache();
        selectedTime.set(time);
        updateFirstDay();
        invalidate();
    }

    public final void drawWeek(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        Paint paint = this.paint;
        Rect r = this.rect;

        if (!sizesInitialized) {
            cellHeight = cellHeightDefault;
            // At width 1080 with gap 1, dayWidth = (1080 - 6) / 7 = 153 and gridLeft = (1080 - 154
            // * 6 - 153) / 2 = 1, which centres the columns and splits the integer-division
            // remainder between the sides.
            dayWidth = (getWidth() - gap * (daysInWeek - 1)) / daysInWeek;
            gridLeft = (getWidth() - ((gap + dayWidth) * (daysInWeek - 1)) - dayWidth) / 2;
            sizesInitialized = true;
        }

        // 画日期和指示器
        int julianDay = firstJulianDay;
        paint.setAntiAlias(false);
        for (int i = 0; i < daysInWeek; i++, julianDay++) {

            int yTop = 0;
            drawDay(julianDay, firstDayOfWeek + i, yTop, i, canvas, paint, r, false);
        }
        paint.setAntiAlias(true);
    }

    public void updateTitle() {
        Time start = new Time();
        start.setJulianDay(selectedJulianDay);
        start.normalize(true);

        Time end = new Time(start);
        end.monthDay += DAY_COUNT - 1;
        end.minute++;
        end.normalize(true);
    }

    public final void handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        selectState = 0;
        // selectState is cleared first, so a press highlight goes away even when the fling is
        // ignored; only a gesture locked to vertical scrolling (bit 0x20) is finished here.
        if ((touchMode & 0x20) == 0) {
            return;
        }
        touchMode = 0;
        scrollDx = 0;
        scrolling = true;
    }

    public final void handleScroll(MotionEvent e1, MotionEvent e2, float deltaX, float deltaY) {
        if (touchDown) {
            touchDown = false;
            totalDx = totalDy = 0;
        }

        // GestureDetector reports distances as previous minus current position, so the totals grow
        // positive when the finger moves left or up.
        totalDx += deltaX;
        totalDy += deltaY;
        int distanceX = (int) totalDx;
        int distanceY = (int) totalDy;

        if (touchMode == 1) {
            int absDistanceX = Math.abs(distanceX);
            int absDistanceY = Math.abs(distanceY);
            scrollDirection = 0;

            // The first scroll locks the axis: totals of dx 12 and dy 5 give horizontal (64), and
            // a tie goes vertical (32).
            if (absDistanceX > absDistanceY) {
                touchMode = 64;
                scrollDx = distanceX;
            } else {
                touchMode = 32;
            }

        } else if ((touchMode & 0x40) != 0) {
            // In horizontal mode scrollDx follows the running total, and scrollDirection holds its
            // sign, 1 or -1.
            scrollDx = distanceX;
            if (scrollDx != 0) {
                int direction = scrollDx > 0 ? 1 : -1;
                if (direction != scrollDirection) {
                    scrollDirection = direction;
                }
            }
        }
        // Any scroll drops the selection highlight.
        scrolling = true;
        selectState = 0;

        invalidate();
    }

    public final void drawDay(int _julianDay, int weekDay, int top, int left, Canvas canvas,
                         Paint p, Rect r, boolean _hasEvents) {
        boolean isSelect;
        // A selection is drawn only while selectState is non-zero.
        if (selectState != 0 && selectedJulianDay == _julianDay) {
            isSelect = true;
        } else {
            isSelect = false;
        }

        // drawTime is set to the selected day first and to the cell's day last, so afterwards it
        // holds the cell date that the day number and drawLunar use.
        drawTime.setJulianDay(selectedJulianDay);
        int selectedDay = drawTime.year;
        int selectedMonth = drawTime.month;

        drawTime.setJulianDay(_julianDay);
        int cellDay = drawTime.year;
        int cellMonth = drawTime.month;

        // True when the cell's year and month differ from the selected day's; drawLunar then uses
        // the other-month colour.
        boolean showOtherMonthTextColor = selectedDay != cellDay || selectedMonth != cellMonth;

        boolean isToday = todayJulianDay == _julianDay;

        int x = gridLeft;

        int y = top;
        // With top 0 this is simply topMargin.
        y = topMargin + (getHeight() + topMargin) * top;
        x = x + (gap + dayWidth) * left;

        r.left = x;
        r.top = y;
        r.right = x + dayWidth;
        r.bottom = y + cellHeight;

        // 調整
        if (left == 0) {
            // Column 0 starts at -1 and the last column is widened by gridLeft + 2, so the edge
            // cells reach the view's edges.
            r.left = -1;
        } else if (left == daysInWeek - 1) {
            r.right += gridLeft + 2;
        }
        // The highlight is a square as tall as the date text plus twice the lunar text size,
        // centred in the cell: at density 1, ymid is 2, bottom is 2 + 18 + 18 = 38, the side is 36
        // and the inset is (153 - 36) / 2 = 58.
        int ymid = y + padding + verticalOffset;
        int bottom = dateTextSize + ymid + lunarTextSize * 2;
        int left_right = r.left;
        int rWidth = r.width();
        int hMax = bottom - ymid;
        left_right = left_right + (rWidth - hMax) / 2;
        int right = left_right + hMax;
        if (isToday) {
            todayBackground.setBounds(left_right, ymid, right, bottom);
            todayBackground.draw(canvas);
        }
        // The selected background is drawn over today's when both apply.
        if (isSelect) {
            selectedBackground.setBounds(left_right, ymid, right, bottom);
            selectedBackground.draw(canvas);
        }

        p.setStyle(Paint.Style.FILL);
        p.setAntiAlias(true);
        p.setTypeface(null);

        p.setTextSize(dateTextSize);
        p.setFakeBoldText(false);
        // Priority for the day number: selected, then today, then normal.
        if (isSelect) {
            p.setColor(selectedTextColor);
        } else if (isToday) {
            p.setColor(todayTextColor);
        } else {
            p.setColor(normalTextColor);
        }
        p.setTextAlign(Paint.Align.CENTER);
        x = r.left + r.width() / 2;
        y = (int) (r.top + p.getTextSize() + padding + verticalOffset);
        canvas.drawText(String.valueOf(drawTime.monthDay), x, y, p);
        drawLunar(canvas, r, left, drawTime, isToday, isSelect, p, showOtherMonthTextColor);
    }

    public final void drawLunar(Canvas canvas, Rect r, int i, Time textTime, boolean today,
                           boolean selected, Paint p, boolean showOtherMonthTextColor) {
        // With lunar display off, only the day number is drawn.
        if (!lunarCalendar.isShowLunar()) {
            return;
        }
        p.setTextAlign(Paint.Align.CENTER);
        String lunarName;
        lunarName = lunarTexts[i];
        // A cached label is already cut to length, so it is built once per column until the cache
        // is cleared.
        if (TextUtils.isEmpty(lunarName)) {
            lunarName = lunarCalendar.getLunarText(textTime);
            //判断是否24节气
            String arr = SolarTermsUtils.getSolarTerm(lunarCalendar.year, lunarCalendar.month, lunarCalendar.day);
            // A solar term replaces the lunar text, and a festival, or a holiday when there is no
            // festival, replaces that; the '@' prefix marks these for the solar-term colour.
            if (!TextUtils.isEmpty(arr)) {
                lunarName = "@" + arr;
            }
            arr = lunarCalendar.getFestival();
            if (TextUtils.isEmpty(arr)) {
                arr = lunarCalendar.getHoliday();
            }
            if (!TextUtils.isEmpty(arr)) {
                lunarName = "@" + arr;
            }
            //假期取第一个","字符
            int commaIndex = lunarName.indexOf(",");
            // Labels are cut to 5 characters, or 6 when a comma falls within the first five:
            // 'ABCDEFG' becomes 'ABCDE' and 'A,BCDEFG' becomes 'A,BCDE'.
            int max = 5;
            if (commaIndex != -1 && commaIndex < 5) {
                max = 6;
            }
            lunarName = lunarName.length() > max ? lunarName.substring(0, max) : lunarName;
            lunarTexts[i] = lunarName;
        }
        boolean stash = false;
        if (lunarName.startsWith("@")) {
            // The marker is dropped before drawing; replace removes every '@' in the label.
            lunarName = lunarName.replace("@", "");
            stash = true;
        }
        // Priority: other month, then selected, then today, then marked labels, then plain lunar
        // text.
        if (showOtherMonthTextColor) {
            p.setColor(otherMonthTextColor);
        } else if (selected) {
            p.setColor(selectedTextColor);
        } else if (today) {
            p.setColor(todayTextColor);
        } else if (stash) {
            p.setColor(solarTermColor);
        } else {
            p.setColor(lunarTextColor);
        }
        // Here x holds a vertical value, the date baseline; it is computed while the paint still
        // has dateTextSize, which is why it comes before setTextSize.
        int x = (int) (r.top + p.getTextSize() + padding + verticalOffset);
        int y = 0;
        p.setFakeBoldText(false);
        p.setTextSize(lunarTextSize);
        // y holds the cell's horizontal centre, and ll the label baseline, set lunarTextSize plus
        // 15 pixels below the date baseline.
        y = r.left + (r.right - r.left) / 2;
        int ll = (int) (x + (p.getTextSize() + 15.0F));
        canvas.drawText(lunarName, y, ll, p);
    }

    public final void updateFirstDay() {
        // selectedTime itself is moved to the week start, so afterwards it no longer holds the
        // chosen day.
        moveToWeekStart(selectedTime);
        firstJulianDay = Time.getJulianDay(selectedTime.toMillis(false),
                selectedTime.gmtoff);
    }

}
