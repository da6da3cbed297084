package com.galbenia.activity.share;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.calendar.OtherUserNewCenterCalendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** J39: a user's share calendar (opened as a post's detail opens it) in its month, week, day and year tabs. */
public class ShareCalendarTest extends AppTest {

    @Test
    public void calendarTabsShowTheUsersPhotos() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserNewCenterCalendar.class)
                .putExtra("EXTRA_TAG", "TAG_MONTH").putExtra("EXTRA_USERID", "501");
        OtherUserNewCenterCalendar c = Robolectric.buildActivity(OtherUserNewCenterCalendar.class, intent).setup().get();
        waitFor("the user's name", () -> findText(c, "绿野") != null);
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        String[] tabs = {"TAG_MONTH", "TAG_WEEK", "TAG_DAY", "TAG_YEAR"};
        int[] buttons = {R.id.btn_month, R.id.btn_week, R.id.btn_day, R.id.btn_year};
        for (int k = 0; k < tabs.length; k++) {
            String tab = tabs[k];
            if (k > 0) c.findViewById(buttons[k]).performClick();
            waitFor(tab, () -> c.getSupportFragmentManager().findFragmentByTag(tab).isVisible());
            if (tab.equals("TAG_DAY")) waitFor("the user's photo posts", () -> findText(c, "台风过后的云") != null);
            else assertTrue(tab, findText(c.getSupportFragmentManager().findFragmentByTag(tab).getView(), year) != null);
        }
    }
}
