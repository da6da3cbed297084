/*
 * Checks the radiation layer's legend, its station kinds, its Fukushima filter and a station's
 * info window. Station kinds are told apart by RadiationBean's type name and the Fukushima filter
 * by its plant name. Each filter click is followed by Layers.shown, or by a wait, before the kinds
 * are checked. Otherwise markers still arriving from the previous set could make a check pass or
 * fail too early.
 */
package com.galbenia.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.bean.RadiationBean;
import com.galbenia.activity.databinding.IpeRadiationInfoWindowLayoutBinding;
import com.galbenia.activity.ui.map.BaseMapFragment;

import org.junit.Test;

import java.util.List;

/** The radiation layer shows the stations' dose rates; a kind of station can be chosen; a station shows its day. */
public class RadiationLayerTest extends AppTest {
    private static String kind(Marker m) {
        // The type name is what the kind filters are checked against.
        return ((RadiationBean) m.getObject()).getTypeName();
    }

    @Test
    public void stationsShowAndOneKindCanBeChosenAndAStationShowsItsDay() {
        BaseMapFragment layer = Layers.open(R.string.radiation);
        assertEquals("图例", ((TextView) layer.getView().findViewById(R.id.label_sixth)).getText().toString());
        // The default set must include at least one station of kind 环境辐射.
        assertTrue(Layers.shown(layer).stream().anyMatch(m -> kind(m).equals("环境辐射")));
        layer.getView().findViewById(R.id.label_seventh).performClick();
        List<Marker> plants = Layers.shown(layer);
        // After label_seventh every marker in the new steady set must be of kind 核电站周边.
        assertTrue(plants.stream().allMatch(m -> kind(m).equals("核电站周边")));
        Marker station = plants.get(0);
        IpeRadiationInfoWindowLayoutBinding window = IpeRadiationInfoWindowLayoutBinding.bind(Layers.tap(layer, station));
        assertEquals(((RadiationBean) station.getObject()).getMonitorName(), window.titleText.getText().toString());
        // The title is filled at once, but the unit and the day's chart arrive later and are
        // waited for together.
        waitFor("the station's day", () -> "nGy/h".contentEquals(window.valueText.getText()) && window.lineChart.getData() != null);
    }

    @Test
    public void fukushimaShowsOnlyTheStationsAroundThatPlant() {
        BaseMapFragment layer = Layers.open(R.string.radiation);
        Layers.shown(layer);
        layer.getView().findViewById(R.id.label_fifth).performClick();
        // allMatch is also true on an empty set, so the size check below confirms at least four
        // stations really remain.
        waitFor("the stations around the plant", () -> Layers.markers(layer).stream().allMatch(m -> "福岛第一核电站".equals(((RadiationBean) m.getObject()).getPlantName())));
        assertTrue(Layers.shown(layer).size() >= 4);
    }
}
