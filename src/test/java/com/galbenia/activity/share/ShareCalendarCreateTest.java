/*
 * Follows the calendar builder, CalendarCreateActivity, started from the user's own month page in
 * OtherUserNewCenterCalendar. It refuses a month without enough photo days, then in week mode
 * publishes a calendar. That adds a "shares" row of type "1" spanning seven days and closes the
 * builder with RESULT_OK. Two more tests check that OtherUserCenterCalendar starts the builder in
 * month mode, and that year mode refuses a year with no photos.
 */
package com.galbenia.activity.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.calendar.CalendarCreateActivity;
import com.galbenia.activity.ui.calendar.CalendarMode;
import com.galbenia.activity.ui.calendar.OtherUserNewCenterCalendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Map;

import standin.Db;

/** From one's own calendar to the calendar builder; a month needs 21 days of photos, a year all 12 months (each month row counts its sketches); a week calendar is published. */
public class ShareCalendarCreateTest extends AppTest {

    @Test
    public void buildingAndPublishingACalendar() throws Exception {
        String me = Accounts.codeLogin("13800000040");
        // The local city is set to the app's default city before the calendar page is built.
        PreferenceUtil.setLocalCity(App.getInstance(), App.getInstance().getDefaultCity());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserNewCenterCalendar.class)
                .putExtra("EXTRA_TAG", "TAG_MONTH").putExtra("EXTRA_USERID", me);
        OtherUserNewCenterCalendar c = Robolectric.buildActivity(OtherUserNewCenterCalendar.class, intent).setup().get();
        // On the user's own calendar, btn_focus is the builder button; the wait is for its month
        // calendar label to show.
        waitFor("the month builder button", () -> findText(c, c.getString(R.string.label_month_calendar)) != null);
        c.findViewById(R.id.btn_focus).performClick();
        // The builder is built from the intent the calendar page started.
        CalendarCreateActivity a = Robolectric.buildActivity(CalendarCreateActivity.class, shadowOf(c).getNextStartedActivity()).setup().get();
        waitFor("the month's days", () -> findText(a, "本月还有") != null);
        findText(a, a.getString(R.string.share_arrive)).performClick();
        // This user has no photos, so sharing the month is refused with the month_ins toast.
        waitFor("the month refused", () -> a.getString(R.string.month_ins).equals(ShadowToast.getTextOfLatestToast()));

        a.findViewById(R.id.mode_week).performClick();
        waitFor("the week's days", () -> findText(a, "本周还有") != null);
        findText(a, a.getString(R.string.share_arrive)).performClick();
        // A one-element array lets the lambda hand the found row out. Db's table is copied first
        // so the loop walks a fixed list, and the last matching row wins.
        @SuppressWarnings("unchecked") Map<String, Object>[] row = new Map[1];
        waitFor("the published week calendar", () -> {
            for (Map<String, Object> r : new ArrayList<>(Db.table("shares"))) if (me.equals(r.get("uid")) && "1".equals(r.get("type"))) row[0] = r;
            return row[0] != null;
        });
        // riliid holds the publishing user's id.
        assertEquals(me, row[0].get("riliid"));
        // End minus start is 6 days: seven days counting both ends, as from a Monday to the Sunday
        // after it.
        assertEquals(6, LocalDate.parse((String) row[0].get("end")).toEpochDay() - LocalDate.parse((String) row[0].get("start")).toEpochDay());
        waitFor("the builder closes", a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void ownMonthPageOpenedFromAWaterPointOffersTheMonthBuilder() {
        String me = Accounts.codeLogin("13800000141");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserCenterCalendar.class)
                .putExtra("EXTRA_TAG", "TAG_MONTH").putExtra("EXTRA_USERID", me); // as a water point's photo row opens it
        OtherUserCenterCalendar c = Robolectric.buildActivity(OtherUserCenterCalendar.class, intent).setup().get();
        waitFor("the month builder button", () -> findText(c, c.getString(R.string.calendar_create_month)) != null);
        c.findViewById(R.id.btn_focus).performClick();
        // The older page starts the builder with its own CalendarMode enum, from the
        // com.bm.pollutionmap package, set to MONTH.
        assertEquals(com.bm.pollutionmap.activity.calendar.CalendarMode.MONTH, shadowOf(c).getNextStartedActivity().getSerializableExtra("mode"));
    }

    @Test
    public void aYearCalendarNeedsAllTwelveMonths() throws Exception {
        Accounts.codeLogin("13800000140");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarCreateActivity.class).putExtra("mode", CalendarMode.YEAR);
        CalendarCreateActivity a = Robolectric.buildActivity(CalendarCreateActivity.class, intent).setup().get();
        ListView[] months = new ListView[1];
        // The ListView is kept in months[0] once it and its adapter both exist.
        waitFor("the year builder", () -> (months[0] = a.findViewById(R.id.calendar_list)) != null && months[0].getAdapter() != null);
        ListAdapter rows = months[0].getAdapter();
        // Year mode first shows a dialog; its ok_btn dismisses it before the months are counted.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        waitFor("the year's months", () -> rows.getCount() == 14); // header, twelve months, footer
        // Row 1 is the first month; "共0张" says it has no sketches.
        assertEquals("共0张", ((TextView) rows.getView(1, null, months[0]).findViewById(R.id.calendar_counts)).getText().toString());
        rows.getView(rows.getCount() - 1, null, months[0]).findViewById(R.id.calendar_year_publish).performClick(); // the list's footer
        // With months lacking photos, publishing is refused with the create_year_calendar_no
        // toast.
        waitFor("the year refused", () -> a.getString(R.string.create_year_calendar_no).equals(ShadowToast.getTextOfLatestToast()));
    }
}
