/*
 * Opens the app's main screen as a returning user and selects its map tab, then lets tests switch
 * layers by tapping their titles. The consent, first-open and language preferences are written
 * before MainActivity is built, so its setup sees them. The constructor waits until a MapFragment
 * is visible. choose and layer then read whichever fragment that map fragment holds in its content
 * container.
 */
package com.galbenia.activity.map;

import static com.galbenia.activity.AppTest.findText;
import static com.galbenia.activity.AppTest.waitFor;

import androidx.fragment.app.Fragment;

import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.MainActivity;
import com.galbenia.activity.ui.map.MapFragment;
import com.galbenia.activity.utils.SpUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The map tab as a returning user (Chinese set) opens it from the main screen, and its layers (markers: Layers). */
final class MapTab {
    final MainActivity main;
    final MapFragment map;

    MapTab() {
        SpUtils.getInstance().put("is_agree", true);
        PreferenceUtil.savefirstopen(RuntimeEnvironment.getApplication(), false);
        PreferenceUtil.setLanguage(RuntimeEnvironment.getApplication(), "zh");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_map);
        MapFragment[] found = new MapFragment[1];
        waitFor("the map tab", () -> {
            // Every fragment is scanned; if several are MapFragments, the last one found is kept.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MapFragment) found[0] = (MapFragment) f;
            // The fragment must be visible, not just attached, before the tab counts as open.
            return found[0] != null && found[0].isVisible();
        });
        map = found[0];
    }

    /** The layer shown now. */
    Fragment layer() {
        // Read from the map fragment's child manager, so this gives null while no layer is in the
        // content container.
        return map.getChildFragmentManager().findFragmentById(R.id.content);
    }

    /** Taps a layer's title in the tab's title bar and returns the layer shown. */
    Fragment choose(int title) {
        // The title is found by its text anywhere in the main activity, and the layer is read
        // right after the click.
        findText(main, main.getString(title)).performClick();
        return layer();
    }
}
