/*
 * Drives the noise map layer through the Layers helpers. It opens the layer, reads its markers,
 * taps one for its window and switches to the standard map and to list mode. It also holds back
 * one station load to check that a load overtaken by a newer camera move adds no markers.
 */
package com.galbenia.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.Marker;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.IpeNoiseWindowViewLayoutBinding;
import com.galbenia.activity.net.NoiseModel;
import com.galbenia.activity.ui.map.BaseMapFragment;
import com.galbenia.activity.ui.map.MapFragment;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/** The noise layer shows the stations' levels, a station its reading; the standard map shows over / within the limit. */
public class NoiseLayerTest extends AppTest {
    /**
     * Each marker must carry a NoiseModel as its object or the cast throws; an empty list returns
     * true, since allMatch over no elements holds.
     */
    private static boolean overOrWithin(List<Marker> markers) {
        return markers.stream().allMatch(m -> List.of("0", "1").contains(((NoiseModel) m.getObject()).getLevel()));
    }

    @Test
    public void stationsShowTheirLevelsAndAStationItsReading() {
        BaseMapFragment layer = Layers.open(R.string.noise);
        List<Marker> levels = Layers.shown(layer);
        // Failing here needs at least one marker with a level other than "0" or "1", which also
        // guarantees the get(0) below has a marker to take.
        assertFalse(overOrWithin(levels));
        Marker station = levels.get(0);
        NoiseModel model = (NoiseModel) station.getObject();
        IpeNoiseWindowViewLayoutBinding window = IpeNoiseWindowViewLayoutBinding.bind(Layers.tap(layer, station));
        // The window fills in asynchronously; valueText4 showing the station's title is the sign
        // that the reading is there, so valueText is compared only after it.
        waitFor("the reading", () -> model.getTitle().contentEquals(window.valueText4.getText()));
        assertEquals(model.getValue(), window.valueText.getText().toString());

        // label_eighth switches the layer to the standard map, whose markers must all be level "0"
        // or "1".
        layer.getView().findViewById(R.id.label_eighth).performClick();
        assertTrue(overOrWithin(Layers.shown(layer)));
    }

    @Test
    public void listModeListsTheStationsAndAPickGoesBackToTheMap() {
        BaseMapFragment layer = Layers.open(R.string.noise);
        // The list/map toggle lives on the parent MapFragment; clicking it checks it, and picking
        // a station must uncheck it again.
        CheckBox toggle = ((MapFragment) layer.getParentFragment()).getToggleBtn();
        toggle.performClick();
        RecyclerView list = layer.getView().findViewById(R.id.recyclerView);
        waitFor("the stations", () -> list.getAdapter().getItemCount() > 100);
        // Robolectric does not lay views out by itself; measuring and laying out at 1080 by 2000
        // makes the RecyclerView bind rows, so findViewHolderForAdapterPosition(0) returns a
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(toggle.isChecked());
    }

    /** A camera move while the stations of the last one still load: only the newer load's markers stay, on both maps. */
    @Test
    public void stationsOfAnOvertakenLoadAreNotAdded() {
        BaseMapFragment layer = Layers.open(R.string.noise);
        // Checked once on the level map and once more after switching to the standard map, so both
        // maps drop an overtaken load.
        overtaken(layer);
        layer.getView().findViewById(R.id.label_eighth).performClick();
        overtaken(layer);
    }

    /**
     * Notes the shown marker count n, then settles the camera twice on the same spot. The first
     * GetNoiseList request blocks on the latch while the second passes through, so the newer load
     * finishes first. The count must equal n both while the old answer is held and after it is let
     * go. The finally opens the latch even when an assertion fails, so the held request does not
     * stay blocked.
     */
    private static void overtaken(BaseMapFragment layer) {
        int n = Layers.shown(layer).size();
        CountDownLatch answer = new CountDownLatch(1);
        AtomicInteger asked = new AtomicInteger();
        withRoute("GetNoiseList", real -> req -> {
            // Only the first request (counter at 1) waits; every later one counts up and goes
            // straight to the real handler.
            if (asked.incrementAndGet() == 1) answer.await();
            return real.handle(req);
        }, () -> {
            try {
                Layers.settle(layer, 39.9, 116.4, 12);
                // Without this wait the second settle could run before the first load had asked,
                // and the first request would not be the overtaken one.
                waitFor("the first load asked", () -> asked.get() == 1);
                Layers.settle(layer, 39.9, 116.4, 12);
                assertEquals(n, Layers.shown(layer).size());
            } finally {
                answer.countDown();
            }
            // By now the held answer of the first load has been let go; it must still not change
            // the count.
            assertEquals(n, Layers.shown(layer).size());
        });
    }
}
