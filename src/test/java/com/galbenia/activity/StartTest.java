/*
 * Drives the app's start-up path through Robolectric: the welcome screen's consent dialog, the
 * first-run city picker and the main screen's bottom tabs. Each test sets the stored consent and
 * first-open flags itself, builds the screen, then reads which activity it asked to start next and
 * feeds that intent into the next built activity. Views that appear late are awaited through
 * AppTest.waitFor, with one-element arrays carrying what the condition found back out of the
 * lambda. A shared search walks the view tree for the last populated city grid, and assertTab
 * checks which fragment is visible after a tab is selected.
 */
package com.galbenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.ui.AddDefaultCityActivity;
import com.galbenia.activity.ui.MainActivity;
import com.galbenia.activity.ui.WelcomeAc;
import com.galbenia.activity.ui.home.HomeFragment;
import com.galbenia.activity.ui.map.MapFragment;
import com.galbenia.activity.ui.mine.MineFragment;
import com.galbenia.activity.ui.share.ShareFragment;
import com.galbenia.activity.utils.SpUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The consent splash, the first-run city and the main screen with its four tabs (and the prompt to update an older app). */
public class StartTest extends AppTest {

    /**
     * The dialog is looked up in the window's decor view rather than in the activity's content,
     * and the lookup repeats until the button exists; the array lets the lambda hand back the view
     * it found.
     */
    private static View agreeDialogButton(Activity activity, int id) {
        View[] found = new View[1];
        waitFor("the privacy dialog", () -> (found[0] = activity.getWindow().getDecorView().findViewById(id)) != null);
        return found[0];
    }

    @Test
    public void closingThePrivacyDialogFinishesWithoutConsent() {
        WelcomeAc welcome = Robolectric.buildActivity(WelcomeAc.class).setup().get();
        // Closing must finish the welcome screen without storing "is_agree" and without starting
        // any other screen, which the next three checks confirm in that order.
        agreeDialogButton(welcome, R.id.btn_close).performClick();
        assertTrue(welcome.isFinishing());
        assertFalse(SpUtils.getInstance().getBoolean("is_agree"));
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void agreeingStoresConsentThenFirstRunPicksAHotCity() {
        WelcomeAc welcome = Robolectric.buildActivity(WelcomeAc.class).setup().get();
        agreeDialogButton(welcome, R.id.btn_agree).performClick();
        assertTrue(SpUtils.getInstance().getBoolean("is_agree"));
        // getNextStartedActivity consumes the intent, so it is read once and reused both for the
        // class check and for building the picker.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(AddDefaultCityActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        AddDefaultCityActivity pick = Robolectric.buildActivity(AddDefaultCityActivity.class, next).setup().get();
        // The first hot-city cell shows this locate text until the real cities arrive, so the wait
        // below only passes once a city name has replaced it.
        String locate = pick.getString(R.string.ie_location_refresh);
        RecyclerView sections = pick.findViewById(R.id.recycler_view_first);
        // More than one section is needed because the hot cities follow the location entry;
        // scrolling to the last one makes the RecyclerView bind the grid that holds them.
        waitFor("the hot city section", () -> sections.getAdapter().getItemCount() > 1);
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        RecyclerView[] hot = new RecyclerView[1];
        waitFor("the hot cities", () -> (hot[0] = lastCityGrid(pick.getWindow().getDecorView())) != null
                && !locate.contentEquals(((TextView) hot[0].getChildAt(0).findViewById(R.id.tv_city_name)).getText()));
        View first = hot[0].getChildAt(0);
        String city = ((TextView) first.findViewById(R.id.tv_city_name)).getText().toString();
        first.performClick();
        Intent main = shadowOf(pick).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Picking a city must clear the first-open flag and store that same city as the local
        // city.
        assertFalse(PreferenceUtil.getfirstopen(pick));
        assertEquals(city, PreferenceUtil.getLocalCity(pick).getCityName());
    }

    /** The first-run picker lists every province (34 less the 4 municipalities) after its two own entries. */
    @Test
    public void thePickerListsEveryProvince() {
        AddDefaultCityActivity pick = Robolectric.buildActivity(AddDefaultCityActivity.class).setup().get();
        RecyclerView provinces = pick.findViewById(R.id.recycler_view_second);
        // The count is 34 − 4 + 2 = 32 and must match exactly.
        waitFor("every province", () -> provinces.getAdapter().getItemCount() == 32);
    }

    /** The last city grid of the picker with cities in it (the hot cities follow the location entry). */
    private static RecyclerView lastCityGrid(View v) {
        RecyclerView found = null;
        // A grid only counts if it has the rv_city id and already has children; because later
        // matches overwrite found, the search returns the last one in depth-first order.
        if (v instanceof RecyclerView && v.getId() == R.id.rv_city && ((RecyclerView) v).getChildCount() > 0) found = (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = lastCityGrid(((ViewGroup) v).getChildAt(i));
                if (r != null) found = r;
            }
        }
        return found;
    }

    @Test
    public void laterRunGoesToMainAndEachTabOpens() {
        // With consent stored and the first-open flag cleared, the welcome screen goes straight to
        // MainActivity instead of the city picker.
        SpUtils.getInstance().put("is_agree", true);
        PreferenceUtil.savefirstopen(RuntimeEnvironment.getApplication(), false);
        WelcomeAc welcome = Robolectric.buildActivity(WelcomeAc.class).setup().get();
        // peekNextStartedActivity leaves the intent in place, so the wait does not consume what
        // getNextStartedActivity reads on the next line.
        waitFor("the main screen", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BottomNavigationView bar = main.findViewById(R.id.bottom_nav);
        assertNotNull(bar);
        // Home must be the visible tab before any selection; each setSelectedItemId below is
        // followed by a wait for its fragment.
        assertTab(main, HomeFragment.class);
        bar.setSelectedItemId(R.id.nav_map);
        assertTab(main, MapFragment.class);
        bar.setSelectedItemId(R.id.nav_share);
        assertTab(main, ShareFragment.class);
        bar.setSelectedItemId(R.id.nav_mine);
        assertTab(main, MineFragment.class);
    }

    @Test
    public void anOlderAppIsOfferedTheReleaseAndMayPutItOff() {
        Context app = RuntimeEnvironment.getApplication();
        // The package manager now reports 7.3.9 as the installed version name, and the test
        // expects this to bring up the update prompt.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "7.3.9";
        SpUtils.getInstance().put("is_agree", true);
        PreferenceUtil.savefirstopen(app, false);
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        waitFor("the update prompt", () -> root.findViewById(R.id.btn_update_sure) != null);
        // Cancel puts the update off; the test passes when the prompt's confirm button has left
        // the window.
        root.findViewById(R.id.btn_update_cancel).performClick();
        waitFor("the prompt put off", () -> root.findViewById(R.id.btn_update_sure) == null);
    }

    /**
     * Several tab fragments may sit in the manager at once, so only an instance of the type that
     * is also visible counts.
     */
    private static void assertTab(FragmentActivity main, Class<? extends Fragment> type) {
        waitFor(type.getSimpleName(), () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isVisible()) return true;
            }
            return false;
        });
    }
}
