package com.galbenia.activity.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.aries.ui.view.title.TitleBarView;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.MainActivity;
import com.galbenia.activity.ui.home.HomeFragment;
import com.galbenia.activity.ui.home.HomeWeatherFragment;
import com.galbenia.activity.ui.home.city.AddCityHotActivity;
import com.galbenia.activity.ui.home.city.CityEditActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** J03: the home tab shows the weather and air of the local city and of each followed city; J11: it follows the city editor. */
public class HomeTabTest extends AppTest {

    /** The page of the named city once it shows an AQI and a temperature, else null. */
    private static Fragment shownPage(MainActivity main, String city) {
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

    private static String text(Fragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void eachCityPageShowsItsAirAndWeather() {
        Context app = Home.agreed();
        PreferenceUtil.setFirstCityEdit(app, false);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        Home.follow("24");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("北京's air and weather", () -> shownPage(main, "北京") != null);
        assertNotNull(findText(main, "北京"));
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
        shadowOf(editor).receiveResult(add.intent, shadowOf(hot).getResultCode(), shadowOf(hot).getResultIntent());
        waitFor("广州 added", () -> list.getAdapter().getCount() == 3);
        editor.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(main).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitFor("the pager back on 上海", () -> pager.getAdapter().getItemCount() == 3 && pager.getCurrentItem() == 1 && shownPage(main, "上海") != null);
        pager.setCurrentItem(2);
        waitFor("广州's air and weather", () -> shownPage(main, "广州") != null);
    }
}
