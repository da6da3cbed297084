package com.galbenia.activity.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.home.air.AirDetailNewActivity;
import com.bm.pollutionmap.activity.home.city.AirCitySortListActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J06: a station's air detail (as the map opens it) leads to the city AQI ranking, which lists all cities scrolled to that one. */
public class AirRankingTest extends AppTest {

    @Test
    public void detailOpensTheRanking() {
        Home.agreed();
        CityBean city = App.getInstance().getDefaultCity();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirDetailNewActivity.class).putExtra("city", city);
        AirDetailNewActivity detail = Robolectric.buildActivity(AirDetailNewActivity.class, intent).setup().get();
        TextView rank = detail.findViewById(R.id.tv_LevelMsg);
        waitFor("the city's rank", () -> rank.getText().length() > 0);
        rank.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        AirCitySortListActivity ranking = Robolectric.buildActivity(AirCitySortListActivity.class, next).setup().get();
        ListView list = ranking.findViewById(R.id.air_city_list);
        waitFor("the ranking scrolled to the city", () -> findText(list, city.getCityName()) != null && list.getAdapter().getCount() > 300);
    }
}
