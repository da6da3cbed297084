/*
 * Runs the main activity's home tab end to end. For 北京 and then 上海, it waits for a city page with
 * a numeric AQI and temperature, draws the whole window, and checks the hourly chart's time label
 * and the living-index grid. It then goes from the title to the city editor and the add screen and
 * back, expecting the pager to gain a third page. Results between activities are delivered by hand
 * with receiveResult, since Robolectric does not route them. The second test logs in and checks
 * the menu's entries and where the shop check-in leads.
 */
package com.galbenia.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.aries.ui.view.title.TitleBarView;
import com.bm.pollutionmap.bean.TempBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.adapter.HomeMenu;
import com.galbenia.activity.ui.MainActivity;
import com.galbenia.activity.ui.home.HomeFragment;
import com.galbenia.activity.ui.home.HomeWeatherFragment;
import com.galbenia.activity.ui.home.city.AddCityHotActivity;
import com.galbenia.activity.ui.home.city.CityEditActivity;
import com.galbenia.activity.ui.home.live.LivingIndexListActivity;
import com.galbenia.activity.ui.map.plastic.ShopPunchClockActivity;
import com.galbenia.activity.widget.weather.HourlyView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The home tab shows (and draws) the weather and air of the local city and of each followed city; its menu offers the shop check-in and the species camera; it follows the city editor. */
public class HomeTabTest extends AppTest {

    /** The page of the named city once it shows an AQI and a temperature, else null. */
    private static Fragment shownPage(MainActivity main, String city) {
        // City pages are child fragments of HomeFragment, so the search goes through each
        // HomeFragment's child manager. A page matches by its currentCity argument, and only once
        // its view exists and both readings are numeric.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof HomeFragment)) continue;
            for (Fragment p : f.getChildFragmentManager().getFragments()) {
                if (p instanceof HomeWeatherFragment && p.getView() != null
                        && city.equals(((CityBean) p.requireArguments().getSerializable("currentCity")).getCityName())
                        && text(p, R.id.tv_aqi_value).matches("\\d+") && text(p, R.id.tv_temp).matches("-?\\d+")) return p;
            }
        }
        return null;
    }

    /**
     * requireView throws when the page has no view, which shownPage avoids by checking getView
     * first.
     */
    private static String text(Fragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void eachCityPageShowsItsAirAndWeather() {
        Context app = Home.agreed();
        PreferenceUtil.setFirstCityEdit(app, false);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        // The followed city gives the pager the second page that index 1 later shows as 上海.
        Home.follow("24");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("北京's air and weather", () -> shownPage(main, "北京") != null);
        assertNotNull(findText(main, "北京"));
        Fragment page = shownPage(main, "北京");
        HourlyView hourly = page.requireView().findViewById(R.id.hourly_view);
        // tempList is private to HourlyView and read by reflection; a non-empty list means the
        // forecast has arrived.
        waitFor("the hourly forecast", () -> !((List<?>) ReflectionHelpers.getField(hourly, "tempList")).isEmpty());
        View decor = main.getWindow().getDecorView();
        // Drawing the whole window onto a bitmap of its size runs every view's drawing, so a
        // drawing failure fails the test here.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(text(page, R.id.tv_humidity), text(page, R.id.tv_humidity).matches("\\d+%"));
        assertFalse(text(page, R.id.tv_weather_state).isEmpty());
        // a column's hour label (its date at midnight) is the city's hour its bubble shows
        TempBean third = ((List<TempBean>) ReflectionHelpers.getField(hourly, "tempList")).get(2);
        String at = third.timeString;
        // substring(11, 16) takes the hh:mm after a ten-character date and a space, and at 00:00
        // substring(5, 10) takes the month and day instead; drawTime must paint exactly that one
        // string for column 2.
        assertEquals(List.of(at.contains(" 00:00") ? at.substring(5, 10) : at.substring(11, 16)), Home.drawnTexts(c -> hourly.drawTime(c, third.windyBoxRect, 2)));
        // Scrolling the page past its header loads the living indices; their last cell adds one
        GridView grid = page.requireView().findViewById(R.id.grid_living_index);
        // Scrolling by a whole window height moves the page past its header.
        page.requireView().findViewById(R.id.scroll_view).scrollBy(0, decor.getHeight());
        waitFor("the living indices", () -> grid.getChildCount() > 1 && findText(grid, "穿衣") != null);
        // tap turns the cell click into the grid's item click, where the start of the index list
        // is expected.
        Home.tap(grid.getChildAt(grid.getChildCount() - 1));
        assertEquals(LivingIndexListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ViewPager2 pager = main.findViewById(R.id.view_pager_1006);
        pager.setCurrentItem(1);
        waitFor("上海's air and weather", () -> shownPage(main, "上海") != null && findText(main, "上海") != null);

        ((TitleBarView) main.findViewById(R.id.title)).getLinearLayout(Gravity.CENTER).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        CityEditActivity editor = Robolectric.buildActivity(CityEditActivity.class, edit.intent).setup().get();
        ListView list = editor.findViewById(R.id.city_selected_lv);
        waitFor("the followed cities", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        editor.findViewById(R.id.city_selected_header_ll).performClick();
        ShadowActivity.IntentForResult add = shadowOf(editor).getNextStartedActivityForResult();
        AddCityHotActivity hot = Robolectric.buildActivity(AddCityHotActivity.class, add.intent).setup().get();
        waitFor("the hot cities", () -> findText(hot, "广州") != null);
        Home.tap(findText(hot, "广州"));
        waitFor("the add screen closing", hot::isFinishing);
        // Handing the add screen's result to the editor is what makes its list grow to three.
        shadowOf(editor).receiveResult(add.intent, shadowOf(hot).getResultCode(), shadowOf(hot).getResultIntent());
        waitFor("广州 added", () -> list.getAdapter().getCount() == 3);
        editor.getOnBackPressedDispatcher().onBackPressed();
        // Back finishes the editor; passing its result to main must rebuild the pager with three
        // pages while it stays on 上海.
        shadowOf(main).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitFor("the pager back on 上海", () -> pager.getAdapter().getItemCount() == 3 && pager.getCurrentItem() == 1 && shownPage(main, "上海") != null);
        pager.setCurrentItem(2);
        waitFor("广州's air and weather", () -> shownPage(main, "广州") != null);
    }

    @Test
    public void menuOffersTheShopCheckInAndTheSpeciesCamera() {
        Home.agreed();
        Accounts.codeLogin("13900000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is found by type; get() throws if no such fragment was added.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        home.getMBinding().titleBar.titleBar.getTextView(Gravity.START).performClick();
        waitFor("the menu", () -> findText(main, "扫一扫") != null);
        // The menu's RecyclerView sits two parents above an item's text.
        RecyclerView menu = (RecyclerView) findText(main, "扫一扫").getParent().getParent();
        // Position 5 of the menu data must be the species camera entry.
        assertEquals("物种识别", ((HomeMenu) ((BaseQuickAdapter<?, ?>) menu.getAdapter()).getData().get(5)).getTitle());
        Home.tap(findText(menu, "减塑打卡"));
        assertEquals(ShopPunchClockActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
