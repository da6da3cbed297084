/*
 * Drives the air layer of the map tab. Markers are found by the bean type attached to them, and
 * modes are switched through the binding's text views. The AQHI controller's private binding is
 * read by reflection to move its time slider. The warning test fetches a warning through the APIs,
 * opens its dialog as the layer does, and holds the warning route on a latch so the dialog is
 * closed before the answer is released.
 */
package com.galbenia.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.bm.pollutionmap.activity.map.air.WeaningDialogFragment;
import com.bm.pollutionmap.bean.AirPointBean;
import com.bm.pollutionmap.bean.TemperaturePointBean;
import com.bm.pollutionmap.bean.WeaningInfoWindowBean;
import com.bm.pollutionmap.bean.WeaningWeatherBean;
import com.bm.pollutionmap.http.ApiAirUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetAllAirWeaningApi;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.FragmentMapAirBinding;
import com.galbenia.activity.databinding.IpeAirAqhiLayoutBinding;
import com.galbenia.activity.ui.map.air.AirMapFragment;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;


/** The air layer: station points and their window, temperature points, wind, rain and AQHI. */
public class AirLayerTest extends AppTest {
    /** A marker on the layer's map showing a bean of the given type, or null. */
    static Marker on(AirMapFragment air, Class<?> type) {
        // The first marker whose object is an instance of type is returned, so when there are
        // several stations it is whichever comes first in Layers.markers.
        return Layers.markers(air).stream().filter(m -> type.isInstance(m.getObject())).findFirst().orElse(null);
    }

    /** The hour an AQHI time label ("Mon 14:00") shows. */
    static int hour(TextView label) {
        String t = label.getText().toString();
        // Takes the two hour digits just before ":00" at the end, so "Mon 14:00" gives 14; a label
        // shorter than five characters would throw.
        return Integer.parseInt(t.substring(t.length() - 5, t.length() - 3));
    }

    @Test
    public void pointsTemperatureRainAndAqhi() {
        AirMapFragment air = (AirMapFragment) new MapTab().layer();
        // The fragment's binding is private, so it is read by reflection.
        FragmentMapAirBinding b = ReflectionHelpers.getField(air, "_binding");
        waitFor("the air stations", () -> on(air, AirPointBean.PointAQIBean.class) != null);
        Marker station = on(air, AirPointBean.PointAQIBean.class);
        // The info window is built straight from the fragment for the station's marker and must
        // name that station.
        View window = air.getInfoWindow(station);
        assertEquals(((AirPointBean.PointAQIBean) station.getObject()).getPointName(), ((TextView) window.findViewById(R.id.tv_name)).getText().toString());

        b.textView15.performClick();
        assertEquals(AirMapFragment.ShowMode.TEMPERATURE, air.getShowMode());
        waitFor("the temperature points", () -> on(air, TemperaturePointBean.class) != null);
        TextView place = air.getInfoWindow(on(air, TemperaturePointBean.class)).findViewById(R.id.title);
        // The temperature window's title fills once the point's hours arrive, so its length is
        // polled.
        waitFor("the point's hours", () -> place.length() > 0);

        WebView web = b.webView;
        b.textView16.performClick();
        // The wind view loads a URL containing "wind" into the web view.
        waitFor("the wind layer", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("wind"));

        b.textView8.performClick();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("rainfall"));

        b.textView1.performClick();
        assertEquals(AirMapFragment.ShowMode.AQHI, air.getShowMode());
        IpeAirAqhiLayoutBinding aqhi = ReflectionHelpers.getField(ReflectionHelpers.getField(air, "mAqhiController"), "_binding");
        // The label must read a time on the hour before its hour is parsed.
        waitFor("the AQHI time", () -> aqhi.textView.getText().toString().matches(".+ \\d\\d:00"));
        int now = hour(aqhi.textView);
        aqhi.dateSeekBar.setProgress(aqhi.dateSeekBar.getMax());
        // At the slider's end the label is three hours ahead of now, wrapping at midnight: at
        // 22:00 it expects (22 + 3) % 24 = 1.
        waitFor("the last forecast hour", () -> hour(aqhi.textView) == (now + 3) % 24);
        aqhi.dateSeekBar.setProgress(0);
        // At the slider's start it expects (now + 19) % 24, which is five hours back: at 02:00
        // that is 21.
        waitFor("the first hour", () -> hour(aqhi.textView) == (now + 19) % 24);
        // Draws the slider onto a bitmap of its own size, so its drawing code runs after the
        // moves.
        aqhi.dateSeekBar.draw(new Canvas(Bitmap.createBitmap(aqhi.dateSeekBar.getWidth(), aqhi.dateSeekBar.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** A warning's dialog closed while the warning tapped in it is still loading: the late answer is dropped. */
    @Test
    public void aWarningAnsweredAfterItsDialogIsClosedIsDropped() {
        AirMapFragment air = (AirMapFragment) new MapTab().layer();
        // Two slots: the first warned city, then its warning.
        Object[] got = new Object[2];
        new GetAllAirWeaningApi("0", "", 1).setCallback(new BaseApi.INetCallback<List<WeaningWeatherBean>>() {
            @Override
            public void onSuccess(String sign, List<WeaningWeatherBean> cities) {
                // Only the first city of the answer is kept, and its first warning is the one
                // asked for below.
                got[0] = cities.get(0);
            }
        }).execute();
        waitFor("a warned city", () -> got[0] != null);
        WeaningWeatherBean city = (WeaningWeatherBean) got[0];
        ApiAirUtils.getWeaningInfoWindow(city.getWeaning().get(0).getWeaningId(), new BaseApi.INetCallback<WeaningInfoWindowBean>() {
            @Override
            public void onSuccess(String sign, WeaningInfoWindowBean warning) {
                got[1] = warning;
            }
        });
        waitFor("its warning", () -> got[1] != null);
        // As the warning layer does when its marker is tapped.
        WeaningDialogFragment dialog = new WeaningDialogFragment();
        dialog.setWeaningInfoWindowBean((WeaningInfoWindowBean) got[1]);
        dialog.setWeaningWeatherBean(city);
        dialog.show(air.getChildFragmentManager(), "dialogwarn");
        waitFor("the warning dialog", dialog::isResumed);

        // The latch holds the warning route's answer until the dialog is gone.
        CountDownLatch answer = new CountDownLatch(1);
        AtomicBoolean asked = new AtomicBoolean();
        // The replacement handler marks the request as asked, blocks on the latch, then returns
        // what the real handler gives.
        withRoute("GetWeaningInfoWindow", real -> req -> {
            asked.set(true);
            answer.await();
            return real.handle(req);
        }, () -> {
            ((ViewGroup) dialog.requireView().findViewById(R.id.id_weaning_dialog_linear)).getChildAt(0).performClick();
            waitFor("the warning asked", asked::get);
            dialog.dismiss();
            waitFor("the dialog closed", () -> !dialog.isAdded());
            // The answer is released only after the dialog is detached, so it arrives late.
            answer.countDown();
            // waitForLateAnswer then gives the late answer its turn to be handled.
            waitForLateAnswer();
        });
    }
}
