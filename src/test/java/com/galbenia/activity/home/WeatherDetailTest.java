/*
 * Opens the weather detail screen with hand-built intents. One test checks that the fetched
 * temperature appears next to the AQI and pressure passed as extras. The other checks that the
 * screen still loads with only a level name and no AQI value.
 */
package com.galbenia.activity.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.home.weather.WeatherDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The weather detail opened from a home page shows the city's current weather beside the page's AQI. */
public class WeatherDetailTest extends AppTest {

    @Test
    public void detailShowsCurrentWeatherAndThePassedAqi() {
        Home.agreed();
        // The city extra is the app's default city. aqiData and pa are strings, and the assertions
        // below expect them shown as given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherDetailActivity.class)
                .putExtra("city", App.getInstance().getDefaultCity()).putExtra("aqiData", "85").putExtra("levelName", "良")
                .putExtra("isHome", true).putExtra("windFx", "东南风").putExtra("pa", "1012");
        WeatherDetailActivity detail = Robolectric.buildActivity(WeatherDetailActivity.class, intent).setup().get();
        TextView temp = detail.findViewById(R.id.tv_weather_temp);
        // The temperature arrives asynchronously. The pattern also accepts a minus sign, so "-3"
        // and "21" both end the wait.
        waitFor("the current temperature", () -> temp.getText().toString().matches("-?\\d+"));
        assertEquals("85", ((TextView) detail.findViewById(R.id.tv_weather_air_pollution)).getText().toString());
        // The pressure is shown with "hPa" appended: the passed "1012" must read "1012hPa".
        assertEquals("1012hPa", ((TextView) detail.findViewById(R.id.tv_pa_value)).getText().toString());
    }

    @Test
    public void detailOpensWithALevelNameButNoAqiValue() {
        Home.agreed();
        // aqiData, windFx and pa are left out. The test passes only if the screen opens and still
        // loads the temperature without them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherDetailActivity.class)
                .putExtra("city", App.getInstance().getDefaultCity()).putExtra("levelName", "良").putExtra("isHome", true);
        WeatherDetailActivity detail = Robolectric.buildActivity(WeatherDetailActivity.class, intent).setup().get();
        TextView temp = detail.findViewById(R.id.tv_weather_temp);
        waitFor("the current temperature", () -> temp.getText().toString().matches("-?\\d+"));
    }
}
