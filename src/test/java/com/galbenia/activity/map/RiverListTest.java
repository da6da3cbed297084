/*
 * Drives the black-odorous river screen from its map into list mode, then follows the first listed
 * river to its water page. The Intent recorded by the list tap is used to build the next activity,
 * so the id checked here is the one that page loads.
 */
package com.galbenia.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.AcBlackWaterDetialHeaderBinding;
import com.galbenia.activity.ui.river.HCHWaterDetailActivity;
import com.galbenia.activity.ui.river.HCH_MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The black-odorous rivers screen switches from its map to the list of rivers, and a river opens its page, which shows the days to its deadline. */
public class RiverListTest extends AppTest {
    @Test
    public void listModeListsTheRivers() {
        HCH_MainActivity a = Robolectric.buildActivity(HCH_MainActivity.class).setup().get();
        ((CompoundButton) a.findViewById(R.id.ibtn_toggle)).setChecked(true);
        // The one-slot array lets the polling lambda keep the list it found, because a lambda can
        // only capture effectively final locals.
        ListView[] list = new ListView[1];
        // The list view, its adapter and its rows appear only after the toggle and a load, so all
        // three are polled together and a null is never dereferenced.
        waitFor("the rivers", () -> (list[0] = a.findViewById(R.id.fragment_listView)) != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() > 0);
        TextView first = list[0].getAdapter().getView(0, null, list[0]).findViewById(R.id.item_hch_title);
        assertTrue(first.getText().length() > 2);
        // Under Robolectric the click only records the start request, so the Intent is read back
        // from the activity's shadow.
        list[0].performItemClick(first, 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HCHWaterDetailActivity.class.getName(), next.getComponent().getClassName());
        // The id travels as a String extra, so a value that is not numeric fails here with
        // NumberFormatException.
        assertTrue(Integer.parseInt(next.getStringExtra("blackWaterId")) > 0);

        HCHWaterDetailActivity river = Robolectric.buildActivity(HCHWaterDetailActivity.class, next).setup().get();
        // headBinding is private and is read by reflection, so renaming that field breaks this
        // test only at run time.
        AcBlackWaterDetialHeaderBinding head = ReflectionHelpers.getField(river, "headBinding");
        waitFor("the river's deadline", () -> head.textView18.length() > 0);
    }
}
