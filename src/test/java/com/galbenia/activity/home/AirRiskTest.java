package com.galbenia.activity.home;

import android.content.Intent;

import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.home.risk.AirRiskShowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J10: the air risk page of the local city shows its station's AQI; the sports tab of a city the map hands over (no station) shows its risk. */
public class AirRiskTest extends AppTest {

    @Test
    public void riskPageShowsTheLocalCityAqi() {
        PreferenceUtil.setLocalCity(Home.agreed(), App.getInstance().getDefaultCity());
        AirRiskShowActivity risk = Robolectric.buildActivity(AirRiskShowActivity.class).setup().get();
        waitFor("the local city's AQI", () -> findText(risk, "北京") != null && findText(risk, "AQI ") != null
                && findText(risk, "AQI ").getText().toString().matches("AQI \\d+"));
    }

    @Test
    public void sportsTabOfACityWithoutAStationShowsItsMainPollutant() {
        Intent open = new Intent(Home.agreed(), AirRiskShowActivity.class).putExtra("city_bean", DatabaseInitialize.getInstance().cityDao().findByCityId("35"));
        AirRiskShowActivity risk = Robolectric.buildActivity(AirRiskShowActivity.class, open).setup().get();
        String label = risk.getString(R.string.main_pollution);
        waitFor("合肥's main pollutant", () -> findText(risk, label) != null && findText(risk, label).getText().length() > label.length());
    }
}
