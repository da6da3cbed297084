/*
 * Checks that the ecology layer opens on protection zones, that a zone leads to its detail page
 * and that wetland mode shows its panel, ranking and marker windows. The local city is stored
 * before the layer opens. The test first waits for province-level clusters, then settles the
 * camera on that city so single zones appear. It follows the zone tap's intent into a separately
 * built detail activity, then switches the same layer to wetland mode. It also checks the panel's
 * ranking link and a wetland marker's info window.
 */
package com.galbenia.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.bm.pollutionmap.bean.WetClusterBean;
import com.bm.pollutionmap.bean.WetlandBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.databinding.IpeEcologyFgtLayoutBinding;
import com.galbenia.activity.ui.map.ecology.EcologyFragment;
import com.galbenia.activity.ui.map.ecology.ProtectionZoneDetailsActivity;
import com.galbenia.activity.ui.map.ecology.WetTopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The ecology layer of a user in Huangshan: protection zones and wetlands, by province and nearer in, a zone's detail page and a wetland's window. */
public class EcologyLayerTest extends AppTest {
    /**
     * Indexed by a zone's WetlandBean.type: a zone of type 2 must have a level line on its detail
     * page that ends with 省级.
     */
    private static final String[] LEVEL = {"", "国家级", "省级", "市级"};

    @Test
    public void zoneOpensItsDetailAndWetlandShowsItsWindow() {
        CityBean city = App.getInstance().findCityByName("黄山");
        PreferenceUtil.setLocalCity(App.getInstance(), city);
        EcologyFragment layer = (EcologyFragment) Layers.open(R.string.ecolog_monitor);
        assertEquals(EcologyFragment.ShowMode.PROTECTION, layer.getShowMode());
        // Only clusters are required here; single zone markers come after the camera settles
        // closer in below.
        waitFor("the zones by province", () -> Layers.markers(layer).stream().anyMatch(m -> m.getObject() instanceof WetClusterBean));

        // Zoom 8 on the stored city's own coordinates, so the points found next lie around that
        // city.
        Layers.settle(layer, city.getLatitude(), city.getLongitude(), 8);
        Marker zone = first(layer, 1);
        WetlandBean z = (WetlandBean) zone.getObject();
        Layers.tap(layer, zone);
        // The shadow hands each started intent out once, so this is the zone tap's start and not
        // an earlier one.
        Intent next = shadowOf(layer.requireActivity()).getNextStartedActivity();
        assertEquals(ProtectionZoneDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent itself, so the page gets the same extras the layer put in.
        ProtectionZoneDetailsActivity page = Robolectric.buildActivity(ProtectionZoneDetailsActivity.class, next).setup().get();
        waitFor("the zone's details", () -> page.getMBinding().titleText.length() > 0);
        // For a zone whose type is 1 the fifth line must end with 国家级.
        assertTrue(page.getMBinding().fifthText.getText().toString().endsWith(LEVEL[z.type]));
        // The area must be a whole number of hectares; a value with a decimal point fails the
        // pattern.
        assertTrue(page.getMBinding().eleventhText.getText().toString().matches("面积：\\d+公顷"));

        IpeEcologyFgtLayoutBinding b = ReflectionHelpers.getField(layer, "_binding");
        // The wetland entry switches the layer's show mode on the same fragment, so the markers
        // read below belong to wetland mode.
        b.infoText8.performClick();
        assertEquals(EcologyFragment.ShowMode.WETLAND, layer.getShowMode());
        // the wetland panel's entries read: recording a track, and the ranking, which opens
        assertTrue(findText(b.mapContainer, layer.getString(R.string.ibt_g_on_off)).isShown());
        findText(b.mapContainer, layer.getString(R.string.tv_ranking)).performClick();
        // The ranking click must start WetTopActivity; this reads the next start off the same
        // activity shadow.
        assertEquals(WetTopActivity.class.getName(), shadowOf(layer.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        // A minimum icon type of 3 skips any zone points and takes the first wetland.
        Marker wetland = first(layer, 3);
        View window = Layers.tap(layer, wetland);
        TextView name = window.findViewById(R.id.tv_wet_name);
        // The window's name is filled in after the tap returns, so it is waited for rather than
        // read at once.
        waitFor("the wetland's window", () -> name.getText().length() > 0);
    }

    /** The first point on the map whose icon type is at least min (1, 2 zones; 3, 4 wetlands). */
    private static Marker first(EcologyFragment layer, int min) {
        // A one-element array lets the condition lambda hand the marker back, since a captured
        // local cannot be reassigned.
        Marker[] found = new Marker[1];
        // The condition both stores and tests the match, so the wait ends on the first read that
        // finds one and found[0] holds that marker.
        waitFor("the points in view", () -> (found[0] = Layers.markers(layer).stream()
                .filter(m -> m.getObject() instanceof WetlandBean && ((WetlandBean) m.getObject()).iconType >= min).findFirst().orElse(null)) != null);
        return found[0];
    }
}
