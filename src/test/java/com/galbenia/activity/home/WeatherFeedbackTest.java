/*
 * Builds the main screen so the local city's weather is stored in preferences. It then opens the
 * feedback screen with that weather and submits a report twice, once as a guest and once logged
 * in. A second feedback screen from the same intent must show a count of one report and refuse
 * another submission.
 */
package com.galbenia.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.ui.MainActivity;
import com.galbenia.activity.ui.home.weather.WeatherFeedBackActivity;
import com.galbenia.activity.ui.home.weather.WeatherFeedBackResultFragment;
import com.galbenia.activity.ui.login.QuickLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Reporting the weather seen asks for a login first; a report is kept and counted, a second one within 30 minutes refused. */
public class WeatherFeedbackTest extends AppTest {

    @Test
    public void reportIsKeptAndCounted() {
        Context app = Home.agreed();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        // The following wait depends on this screen: it polls PreferenceUtil until the local city
        // has a weatherBean.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the local city's weather", () -> PreferenceUtil.getLocalCity(app).weatherBean != null);
        // The same intent is reused for both feedback screens below, so both describe the same
        // weather.
        Intent intent = new Intent(app, WeatherFeedBackActivity.class).putExtra("mWeather", PreferenceUtil.getLocalCity(app).weatherBean);
        WeatherFeedBackActivity feedback = Robolectric.buildActivity(WeatherFeedBackActivity.class, intent).setup().get();
        RecyclerView kinds = feedback.findViewById(R.id.recycler_view_09fa);
        waitFor("the kinds of weather", () -> kinds.getChildCount() > 0);
        Home.tap(kinds.getChildAt(0));
        feedback.findViewById(R.id.submit_button_0140).performClick();
        // A guest's submit must start the quick login screen.
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
        Accounts.loggedIn("home123456");
        // After the login, the same submit leads to the result fragment, which is found by its
        // class name used as tag.
        feedback.findViewById(R.id.submit_button_0140).performClick();
        waitFor("the result page", () -> feedback.getSupportFragmentManager().findFragmentByTag(WeatherFeedBackResultFragment.class.getName()) != null);
        WeatherFeedBackActivity again = Robolectric.buildActivity(WeatherFeedBackActivity.class, intent).setup().get();
        waitFor("the city's report count", () -> findText(again, "1人反馈") != null);
        RecyclerView kinds2 = again.findViewById(R.id.recycler_view_09fa);
        // Waiting for more than one child makes sure index 1 exists, so the second report picks a
        // different kind than the first.
        waitFor("the kinds of weather", () -> kinds2.getChildCount() > 1);
        Home.tap(kinds2.getChildAt(1));
        again.findViewById(R.id.submit_button_0140).performClick();
        // String.valueOf turns a missing toast into "null", so contains does not throw while no
        // toast has been shown yet.
        waitFor("the refusal of a second report", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("30分钟内已反馈过"));
    }
}
