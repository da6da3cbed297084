/*
 * Opens the city air-detail screen with the default city in its intent. It checks first the AQI
 * figure, then that picking a station switches the hourly and daily history from the city to that
 * station. The history lists are private fields of the activity, read by name through reflection,
 * and they count as not loaded while null.
 */
package com.galbenia.activity.home;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.home.adapter.MonitorPointAdapter;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.CityMonitorPoint;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.home.aqi.AirDetailNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The air-quality detail of a city. */
public class AirTest extends AppTest {

    @Test
    public void airDetailShowsTheCityAqi() {
        Home.agreed();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirDetailNewActivity.class).putExtra("city", App.getInstance().getDefaultCity());
        AirDetailNewActivity detail = Robolectric.buildActivity(AirDetailNewActivity.class, intent).setup().get();
        TextView aqi = detail.findViewById(R.id.tv_air_index_count);
        // Only digits match, so an empty or placeholder text keeps the wait going.
        waitFor("the city's AQI", () -> aqi.getText().toString().matches("\\d+"));
    }

    /** After a station is picked, a history tab seen before charts that station, not the city. */
    @Test
    public void pickedStationChartsItsOwnHistory() {
        Home.agreed();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirDetailNewActivity.class).putExtra("city", App.getInstance().getDefaultCity());
        AirDetailNewActivity detail = Robolectric.buildActivity(AirDetailNewActivity.class, intent).setup().get();
        RecyclerView points = detail.findViewById(R.id.recyclerView);
        waitFor("the stations and the city's hourly history", () -> points.getChildCount() > 0 && history(detail, "hourList") != null);
        // Loading the day tab once before the pick caches the city's daily history, which sets up
        // the case in the method's doc: a tab seen before the station was chosen.
        detail.findViewById(R.id.tab_day).performClick();
        waitFor("the city's daily history", () -> history(detail, "dayList") != null);
        detail.findViewById(R.id.tab_hour).performClick();
        // The station is read from the adapter before the tap so its name can be compared with the
        // charted history.
        CityMonitorPoint station = ((MonitorPointAdapter) points.getAdapter()).getItem(0);
        Home.tap(points.getChildAt(0));
        waitFor("the station's hourly history", () -> charts(history(detail, "hourList"), station));
        detail.findViewById(R.id.tab_day).performClick();
        waitFor("the station's daily history", () -> charts(history(detail, "dayList"), station));
    }

    /**
     * Returns the private list field named by cache, or null while that history has not arrived.
     */
    private static List<AirBean> history(AirDetailNewActivity detail, String cache) {
        return ReflectionHelpers.getField(detail, cache);
    }

    private static boolean charts(List<AirBean> history, CityMonitorPoint station) {
        // A history charts the station when its first entry carries the station's name; a null or
        // empty list never passes.
        return history != null && !history.isEmpty() && station.name.equals(history.get(0).getName());
    }
}
