/*
 * Drives OtherUserNewCenterCalendar under Robolectric for user 501. Each test builds the activity
 * from an Intent whose EXTRA_TAG names the tab fragment shown first, and the same tag strings
 * later find the fragments in the support fragment manager. Tests wait on what the screen shows
 * through waitFor. The one exception is settledMonthPage, which first pumps the main looper
 * itself. Tests that need a viewer call Accounts.codeLogin, and seed like rows through Db, before
 * the activity is built, so the first load already sees them.
 */
package com.galbenia.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.pollutionmap.bean.ShareBean;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.ui.calendar.OtherUserNewCenterCalendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import standin.Db;

/** A user's share calendar (opened as a post's detail opens it) in its month, week, day and year tabs; the day list shows each post once. */
public class ShareCalendarTest extends AppTest {

    @Test
    public void calendarTabsShowTheUsersPhotos() {
        // No login here, so the calendar is seen by a visitor who does not own it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserNewCenterCalendar.class)
                .putExtra("EXTRA_TAG", "TAG_MONTH").putExtra("EXTRA_USERID", "501");
        OtherUserNewCenterCalendar c = Robolectric.buildActivity(OtherUserNewCenterCalendar.class, intent).setup().get();
        // The name showing marks the user's data as loaded; the tab clicks only start after that.
        waitFor("the user's name", () -> findText(c, "绿野") != null);
        // The current year from the device clock must appear on the month, week and year pages;
        // the day page is checked by its posts instead.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        String[] tabs = {"TAG_MONTH", "TAG_WEEK", "TAG_DAY", "TAG_YEAR"};
        int[] buttons = {R.id.btn_month, R.id.btn_week, R.id.btn_day, R.id.btn_year};
        // k = 0 is the tab the intent opened, so it gets no click; each later button click must
        // make its tag's fragment visible.
        for (int k = 0; k < tabs.length; k++) {
            String tab = tabs[k];
            if (k > 0) c.findViewById(buttons[k]).performClick();
            waitFor(tab, () -> c.getSupportFragmentManager().findFragmentByTag(tab).isVisible());
            if (tab.equals("TAG_DAY")) {
                waitFor("the user's photo posts", () -> findText(c, "台风过后的云") != null);
                // The item edit label must be absent, because the viewer is not the posts' owner.
                assertNull("no edit word on another user's post", findText(c, c.getString(R.string.share_item_modify)));
            } else assertTrue(tab, findText(c.getSupportFragmentManager().findFragmentByTag(tab).getView(), year) != null);
        }
        // Checked after all four tabs were visited, so a load repeated by the tab switches would
        // show as a count above 2.
        assertEquals(2, ((ListView) c.findViewById(R.id.listView)).getAdapter().getCount()); // the day list: each of the two posts once
        // getCurrent gives the drawable for the button's present state, so equal colours would
        // mean the checked year button is styled like the unchecked day button. Both backgrounds
        // must resolve to plain ColorDrawables, or the cast fails the test.
        assertNotEquals("the checked tab looks checked", ((ColorDrawable) c.findViewById(R.id.btn_year).getBackground().getCurrent()).getColor(),
                ((ColorDrawable) c.findViewById(R.id.btn_day).getBackground().getCurrent()).getColor());
    }

    @Test
    public void aPostsDayListShowsItOnce() {
        // The bean carries the id, owner and publish time, as a post's detail hands them over. The
        // day list must then hold two posts, the opened one not added a second time.
        ShareBean share = new ShareBean();
        share.id = 9004;
        share.uid = "501";
        share.publishTime = "2024-09-08 15:10:00";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserNewCenterCalendar.class)
                .putExtra("EXTRA_TAG", "TAG_DAY").putExtra("EXTRA_USERID", "501").putExtra("EXTRA_SHARE", share);
        OtherUserNewCenterCalendar c = Robolectric.buildActivity(OtherUserNewCenterCalendar.class, intent).setup().get();
        // The day tab is clicked although the intent already opened it, so the click path runs
        // over a shown day page and must not add rows.
        c.findViewById(R.id.btn_day).performClick();
        waitFor("the older post", () -> findText(c, "雨后的蓝天") != null);
        assertEquals(2, ((ListView) c.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void aCalendarTheViewerLikedShowsLiked() {
        // codeLogin returns the viewer's user id, which the like row below stores as userid.
        String me = Accounts.codeLogin("13800000039");
        // The row pairs the calendar key as written with the viewer; it exists before the page
        // loads, so the month page must start with its like control selected.
        Db.insert("calendar_zan", new HashMap<>(Map.of("calendar", "501:0", "userid", me)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserNewCenterCalendar.class)
                .putExtra("EXTRA_TAG", "TAG_MONTH").putExtra("EXTRA_USERID", "501");
        OtherUserNewCenterCalendar c = Robolectric.buildActivity(OtherUserNewCenterCalendar.class, intent).setup().get();
        waitFor("the viewer's like", () -> c.getSupportFragmentManager().findFragmentByTag("TAG_MONTH").getView().findViewById(R.id.zan_count).isSelected());
    }

    /** User 501's month page, seen logged in, once its first load has reached the server, the tab's delayed jump (300 ms) has run and the likers are in. */
    private static View settledMonthPage() {
        Accounts.codeLogin("13800000039");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserNewCenterCalendar.class)
                .putExtra("EXTRA_TAG", "TAG_MONTH").putExtra("EXTRA_USERID", "501");
        OtherUserNewCenterCalendar c = Robolectric.buildActivity(OtherUserNewCenterCalendar.class, intent).setup().get();
        // The 20-second wall-clock cap stops the idle loop from spinning forever if the first load
        // never records a visit.
        long end = System.currentTimeMillis() + 20_000;
        while (Db.table("calendar_visits").isEmpty() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle();
        // One second of looper time passes the 300 ms delay, so the delayed jump has run before
        // the page is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View page = c.getSupportFragmentManager().findFragmentByTag("TAG_MONTH").getView();
        waitFor("the likers", () -> ((TextView) page.findViewById(R.id.zan_count)).length() > 0);
        return page;
    }

    @Test
    public void aLikeOnAUsersCalendarCountsIt() {
        View page = settledMonthPage();
        TextView like = page.findViewById(R.id.zan_count), time = page.findViewById(R.id.time);
        // No like rows are seeded in this test, so the count starts at zero and the button must be
        // visible.
        assertTrue("a calendar without likes shows its like button", like.isShown());
        like.performClick();
        // The time line's text carries the like count, which must read 1 after one click.
        waitFor("the like counted", () -> like.isSelected() && time.getText().toString().contains("1人点赞"));
        // A second click on the selected button takes the like back.
        like.performClick();
        waitFor("the like taken back", () -> !like.isSelected());
        waitFor("no likes on the time line", () -> time.getText().toString().contains("0人点赞"));
        // At zero the button shows the zan_count_label string with 0 appended.
        assertEquals(like.getContext().getString(R.string.zan_count_label) + 0, like.getText().toString());
        assertTrue(like.isShown());
    }
}
