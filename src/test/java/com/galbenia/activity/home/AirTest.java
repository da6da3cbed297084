package com.galbenia.activity.home;

import android.content.Intent;
import android.widget.TextView;

import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.home.aqi.AirDetailNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J06: the air-quality detail of a city. */
public class AirTest extends AppTest {

    @Test
    public void airDetailShowsTheCityAqi() {
        Home.agreed();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirDetailNewActivity.class).putExtra("city", App.getInstance().getDefaultCity());
        AirDetailNewActivity detail = Robolectric.buildActivity(AirDetailNewActivity.class, intent).setup().get();
        TextView aqi = detail.findViewById(R.id.tv_air_index_count);
        waitFor("the city's AQI", () -> aqi.getText().toString().matches("\\d+"));
    }
}
