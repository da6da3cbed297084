/*
 * Exercises the followed-city flows through the add screen, the city editor and the home page.
 * Each test starts from consent given, 北京 as local city and the editor guide switched off. Cities
 * are followed either by tapping in the add screen or directly through Home.follow. The checked
 * state is the editor's adapter, read back as city names, and saved changes are confirmed by
 * opening a fresh editor that loads the list again.
 */
package com.galbenia.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.MainActivity;
import com.galbenia.activity.ui.home.city.AddCityHotActivity;
import com.galbenia.activity.ui.home.city.CityEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Manage the followed cities: add a hot city, search one, reorder, remove; the local city shows its station's weather. */
public class CityTest extends AppTest {
    /**
     * The application context, set in localCity before every test and reused for preferences and
     * string lookups.
     */
    private Context app;

    @Before
    public void localCity() {
        app = Home.agreed();
        PreferenceUtil.setLocalCity(app, App.getInstance().getDefaultCity());
        // The guide is off so the editors opened here do not show it; tappingAHotCityFollowsIt
        // turns it back on to check it.
        PreferenceUtil.setFirstCityEdit(app, false);
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // Each adapter item is cast to CityBean, so the list's adapter must hold CityBean items.
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(((CityBean) list.getAdapter().getItem(i)).getCityName());
        return names;
    }

    private static ListView openEditor() {
        CityEditActivity editor = Robolectric.buildActivity(CityEditActivity.class).setup().get();
        ListView list = editor.findViewById(R.id.city_selected_lv);
        // More than one item is awaited because the local city heads every list asserted here, and
        // each test follows at least one city behind it.
        waitFor("the followed cities", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        return list;
    }

    @Test
    public void tappingAHotCityFollowsIt() {
        AddCityHotActivity add = Robolectric.buildActivity(AddCityHotActivity.class, AddCityHotActivity.createIntent(app, true)).setup().get();
        waitFor("the hot cities", () -> findText(add, "广州") != null);
        Home.tap(findText(add, "广州"));
        waitFor("the add screen closing", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The flag is set only now, after the add, so the editor opened next shows its guide.
        PreferenceUtil.setFirstCityEdit(app, true);
        ListView list = openEditor();
        assertEquals(List.of("北京", "广州"), names(list));
        // the editor's first open points at its menu; tapping the guide puts it away for good
        findText((Activity) list.getContext(), app.getString(R.string.guide_city_edit)).performClick();
        assertFalse(PreferenceUtil.getFirstCityEdit(app));
    }

    @Test
    public void searchingACityFollowsItAndAFollowedOneIsRefused() {
        AddCityHotActivity add = Robolectric.buildActivity(AddCityHotActivity.class, AddCityHotActivity.createIntent(app, true)).setup().get();
        ((EditText) add.findViewById(R.id.et_search_keywords)).setText("杭州");
        waitFor("the search result", () -> findText(add.findViewById(R.id.rv_list), "杭州") != null);
        // findViewById returns the first tv_name in the screen, the search result; tap turns it
        // into a click on its list row.
        Home.tap(add.findViewById(R.id.tv_name));
        waitFor("the add screen closing", add::isFinishing);
        assertEquals(List.of("北京", "杭州"), names(openEditor()));

        AddCityHotActivity again = Robolectric.buildActivity(AddCityHotActivity.class, AddCityHotActivity.createIntent(app, true)).setup().get();
        ((EditText) again.findViewById(R.id.et_search_keywords)).setText("杭州");
        waitFor("the search result", () -> again.findViewById(R.id.tv_name) != null);
        Home.tap(again.findViewById(R.id.tv_name));
        // A second add of the same city must raise the duplicate toast and leave the screen open,
        // which the next line checks.
        waitFor("the duplicate warning", () -> app.getString(R.string.Duplicate_city).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void reorderingAndRemovingAreKeptByTheServer() {
        Home.follow("24");
        Home.follow("74");
        Home.follow("369");
        ListView list = openEditor();
        assertEquals(List.of("北京", "上海", "广州", "杭州"), names(list));
        ((CityEditActivity) list.getContext()).drop(3, 1);
        waitFor("the order saved", () -> "排序已保存".equals(ShadowToast.getTextOfLatestToast()));

        CityEditActivity editor = (CityEditActivity) (list = openEditor()).getContext();
        assertEquals(List.of("北京", "杭州", "上海", "广州"), names(list));
        editor.findViewById(R.id.first_button_0147).performClick();
        // Robolectric does not lay out list rows on its own; populateItems creates them so
        // getChildAt can reach them.
        shadowOf(list).populateItems();
        ((ViewGroup) list.getChildAt(2)).getChildAt(1).performClick();
        ListView shown = list;
        waitFor("上海 removed", () -> shown.getAdapter().getCount() == 3);
        // The focus list in preferences leaves out the local city, so after the removal it holds
        // only 杭州 and 广州.
        assertEquals(List.of("杭州", "广州"), names(PreferenceUtil.getFocusCityList(app)));
        editor.getOnBackPressedDispatcher().onBackPressed();
        editor.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(3, shadowOf(editor).getResultCode());
        assertEquals(List.of("北京", "杭州", "广州"), names(openEditor()));
    }

    @Test
    public void theLocalCityShowsTheWeatherOfItsStation() {
        // The test relies on the stored 北京 staying the local city, so device location is switched
        // off.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        Home.follow("24");
        Robolectric.buildActivity(MainActivity.class).setup();
        // A nonzero monitoringPointId shows the home page has stored the local city's station,
        // which the editor's weather row needs.
        waitFor("the local city's station from the home page", () -> PreferenceUtil.getLocalCity(app).monitoringPointId != 0);
        ListView list = openEditor();
        assertEquals(List.of("北京", "上海"), names(list));
        shadowOf(list).populateItems();
        String temps = ((TextView) list.getChildAt(0).findViewById(R.id.temp)).getText().toString();
        // Two signed whole temperatures with degree signs, such as -3°/12°, match; the text is
        // also the failure message.
        assertTrue(temps, temps.matches("-?\\d+°/-?\\d+°"));
    }

    private static List<String> names(List<CityBean> cities) {
        List<String> names = new ArrayList<>();
        for (CityBean c : cities) names.add(c.getCityName());
        return names;
    }
}
