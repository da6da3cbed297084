package com.galbenia.activity.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bm.pollutionmap.db.entities.CityBean;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.MainActivity;
import com.galbenia.activity.ui.home.HomeFragment;
import com.galbenia.activity.ui.home.HomeWeatherFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J03: the home tab shows the weather and air of the local city and of each followed city. */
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
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        Home.follow("24");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("北京's air and weather", () -> shownPage(main, "北京") != null);
        assertNotNull(findText(main, "北京"));
        ((ViewPager2) main.findViewById(R.id.view_pager_1006)).setCurrentItem(1);
        waitFor("上海's air and weather", () -> shownPage(main, "上海") != null && findText(main, "上海") != null);
    }
}
