/*
 * Turns the app's callback APIs into blocking calls with ask(), then uses them to pick a city
 * other than the default one that has a warning today. The test follows that city, opens the main
 * screen, and finds that city's home page by its currentCity argument. It then taps the first
 * warning and checks that the detail screen names the city and shows a publish time.
 */
package com.galbenia.activity.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bm.pollutionmap.bean.WeatherWarning;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GetAirCityListApi;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.http.ApiWeatherUtils;
import com.galbenia.activity.ui.MainActivity;
import com.galbenia.activity.ui.home.HomeFragment;
import com.galbenia.activity.ui.home.WarningDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.function.Consumer;

/** A followed city's home page lists its weather warnings; tapping one opens its text. */
public class WarningTest extends AppTest {

    /**
     * The consumer starts the request with a callback that writes either the data or the failure
     * message into the same one-slot array. waitFor polls until the slot is filled, so a success
     * that delivers null never ends the wait. The cast to T is unchecked, so on failure the
     * message string is returned as T.
     */
    private static <T> T ask(Consumer<BaseV2Api.INetCallback<T>> call) {
        Object[] got = new Object[1];
        call.accept(new BaseV2Api.INetCallback<T>() {
            @Override
            public void onSuccess(String sign, T data) {
                got[0] = data;
            }

            @Override
            public void onFail(String sign, String msg) {
                got[0] = msg;
            }
        });
        waitFor("an answer", () -> got[0] != null);
        @SuppressWarnings("unchecked") T t = (T) got[0];
        return t;
    }

    /** A city other than the default one with a warning in force today (warnings follow each day's weather). */
    private static CityBean warnedCity() {
        // The default city's id is read first so it can be skipped: the home page of the default
        // city is not the page under test.
        String home = App.getInstance().getDefaultCity().getCityId();
        GetAirCityListApi.AirSortCity all = ask(cb -> new GetAirCityListApi("aqi", "0").setCallback(cb).execute());
        for (CityBean c : all.dataList) {
            // One warning request is made per city, in list order, until a match is found. The
            // loop stops at the first non-default city whose list is not empty.
            List<WeatherWarning> w = ask(cb -> ApiWeatherUtils.INSTANCE.GetEarlyWarningByCityId(c.getCityId(), cb));
            if (!c.getCityId().equals(home) && !w.isEmpty()) return c;
        }
        // Reached only if every city is the default one or has no warning, so the test fails with
        // a clear reason instead of a null city.
        throw new AssertionError("no city has a warning today");
    }

    @Test
    public void warningOfAFollowedCityOpensItsText() {
        Context app = Home.agreed();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        CityBean city = warnedCity();
        Home.follow(city.getCityId());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The default city's name on screen shows the home pages have been built before the pager
        // is moved.
        waitFor("the home pages", () -> findText(main, App.getInstance().getDefaultCity().getCityName()) != null);
        ((ViewPager2) main.findViewById(R.id.view_pager_1006)).setCurrentItem(1);
        RecyclerView[] list = new RecyclerView[1];
        waitFor("the city's warnings", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof HomeFragment)) continue;
                for (Fragment p : f.getChildFragmentManager().getFragments()) {
                    if (p.getView() == null || !city.getCityId().equals(((CityBean) p.requireArguments().getSerializable("currentCity")).getCityId())) continue;
                    list[0] = p.requireView().findViewById(R.id.rv_minute_warning);
                }
            }
            // The list counts as ready only once it exists, has an adapter, and that adapter holds
            // at least one warning.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        // Measuring and laying out the list at a fixed 1080 by 2000 makes the RecyclerView create
        // its child rows. Without this, getChildAt(0) could be null.
        list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 1080, 2000);
        Home.tap(list[0].getChildAt(0));
        Intent next = shadowOf(main).getNextStartedActivity();
        WarningDetailActivity detail = Robolectric.buildActivity(WarningDetailActivity.class, next).setup().get();
        TextView body = detail.findViewById(R.id.web_view);
        // The warning text is filled asynchronously, so the test waits until it contains the
        // followed city's name.
        waitFor("the warning's text", () -> body.getText().toString().contains(city.getCityName()));
        // The publish line must hold a space, then a two-digit month and day with their Chinese
        // units, a space, an hour and minute, and the publish word.
        assertTrue(((TextView) detail.findViewById(R.id.work_time_tv)).getText().toString().matches(".* \\d\\d月\\d\\d日 \\d\\d:\\d\\d发布.*"));
    }
}
