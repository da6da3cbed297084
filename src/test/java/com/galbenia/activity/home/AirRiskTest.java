package com.galbenia.activity.home;

import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.home.risk.AirRiskShowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J10: the air risk page of the local city shows its station's AQI. */
public class AirRiskTest extends AppTest {

    @Test
    public void riskPageShowsTheLocalCityAqi() {
        PreferenceUtil.setLocalCity(Home.agreed(), App.getInstance().getDefaultCity());
        AirRiskShowActivity risk = Robolectric.buildActivity(AirRiskShowActivity.class).setup().get();
        waitFor("the local city's AQI", () -> findText(risk, "北京") != null && findText(risk, "AQI ") != null
                && findText(risk, "AQI ").getText().toString().matches("AQI \\d+"));
    }
}
