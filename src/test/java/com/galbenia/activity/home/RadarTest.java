/*
 * Opens the radar screen and waits until the first frame's label on the play bar holds a clock
 * time.
 */
package com.galbenia.activity.home;

import android.widget.TextView;

import com.bm.pollutionmap.activity.home.air.WeatherYunActivity;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The rain/cloud radar labels its play bar with the frames' times. */
public class RadarTest extends AppTest {

    @Test
    public void framesShowTheirTimes() {
        Home.agreed();
        WeatherYunActivity radar = Robolectric.buildActivity(WeatherYunActivity.class).setup().get();
        TextView first = radar.findViewById(R.id.id_one);
        // The label only counts as filled once it is two digits, a colon and two digits, e.g.
        // "06:30". An empty or placeholder text keeps the wait polling.
        waitFor("the first frame's time", () -> first.getText().toString().matches("\\d\\d:\\d\\d"));
    }
}
