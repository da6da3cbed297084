/*
 * Walks the water layer from map markers to their windows and detail pages: surface points, the
 * worst point's readings, a comment, a black-odorous river, drinking-water sources and sea points,
 * and the list mode. MapTab hosts the layer, and every button tap records its Intent on tab.main's
 * shadow, which is then used to build the next activity. The type helper casts each marker's
 * object to read its water type. The city set through PreferenceUtil before MapTab is made decides
 * which points load.
 */
package com.galbenia.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.bean.WaterTypeBean;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.base.App;
import com.galbenia.activity.databinding.IpeMapWaterLayoutBinding;
import com.galbenia.activity.ui.river.HCHWaterDetailActivity2;
import com.galbenia.activity.ui.map.water.WaterDetailActivity;
import com.galbenia.activity.ui.map.water.WaterMapFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import standin.Db;

/** The water layer's points, a point's window, its detail page and a comment on it; a black-odorous river's window and page. */
public class WaterLayerTest extends AppTest {
    @Test
    public void waterPointsOpenTheirDetail() throws Exception {
        Accounts.codeLogin("13800000016");
        PreferenceUtil.setLocalCity(App.getInstance(), App.getInstance().findCityByName("青岛")); // by the sea
        MapTab tab = new MapTab();
        WaterMapFragment water = (WaterMapFragment) tab.choose(R.string.water_monitor);
        // mBinding is private and is read by reflection.
        IpeMapWaterLayoutBinding b = ReflectionHelpers.getField(water, "mBinding");
        // Points appear only after bottomLabel is tapped, so the wait for markers follows the tap.
        b.bottomLabel.performClick();
        waitFor("the water points", () -> !Layers.markers(water).isEmpty());
        // get() throws if the city has no surface point, which fails the test.
        Marker m = Layers.markers(water).stream().filter(x -> type(x) == WaterTypeBean.WaterType.SURFACE).findFirst().get();
        String name = ((WaterPointBean.PointWaterBean) m.getObject()).getPointName();
        View window = water.getInfoWindow(m);
        assertNotNull(findText(window, name));
        assertNotNull(((ImageView) window.findViewById(R.id.btn_close)).getDrawable()); // its close shows its icon
        window.findViewById(R.id.btn_detial).performClick();
        Intent next = shadowOf(tab.main).getNextStartedActivity();
        // Two activities named WaterDetailActivity exist, so this one is fully qualified; the
        // import names the ui.map.water one.
        Activity detail = Robolectric.buildActivity(com.bm.pollutionmap.activity.water.WaterDetailActivity.class, next).setup().get();
        waitFor("the point's detail", () -> findText(detail, name) != null);
        // the worst point's out-of-standard row names its readings over their limits
        Marker worst = Collections.max(Layers.markers(water), Comparator.comparingInt(x -> type(x) == WaterTypeBean.WaterType.SURFACE ? ((WaterPointBean.PointWaterBean) x.getObject()).getLevel() : 0));
        water.getInfoWindow(worst).findViewById(R.id.btn_detial).performClick();
        Activity bad = Robolectric.buildActivity(com.bm.pollutionmap.activity.water.WaterDetailActivity.class, shadowOf(tab.main).getNextStartedActivity()).setup().get();
        waitFor("the readings over their limits", () -> findText(bad, "总磷(") != null);

        // setClass changes next in place and keeps its extras, so the second detail class loads
        // the same point.
        Activity detail2 = Robolectric.buildActivity(WaterDetailActivity.class, next.setClass(detail, WaterDetailActivity.class)).setup().get();
        waitFor("the point's detail", () -> findText(detail2, name) != null);

        // a signed-in user comments on the point in the comment box
        detail2.findViewById(R.id.commentText).performClick();
        View root = detail2.getWindow().getDecorView();
        // The comment box is added asynchronously to the decor view, so it is awaited there rather
        // than in the content view.
        waitFor("the comment box", () -> root.findViewById(R.id.edittext) != null);
        ((EditText) root.findViewById(R.id.edittext)).setText("水很清");
        root.findViewById(R.id.tv_send).performClick();
        waitFor("the comment kept", () -> Db.table("water_comments").stream().anyMatch(c -> "水很清".equals(c.get("content"))));

        // a black-odorous river among the surface points: its window and its page name it
        Marker black = Layers.markers(water).stream().filter(x -> type(x) == WaterTypeBean.WaterType.FOUL).findFirst().get();
        String river = ((WaterPointBean.PointWaterBean) black.getObject()).getPointName();
        View bw = water.getInfoWindow(black);
        assertNotNull(findText(bw, river));
        // with its deadline's countdown in view
        waitFor("the river's deadline", () -> ((TextView) bw.findViewById(R.id.tv_day)).length() > 0);
        assertEquals(View.VISIBLE, bw.findViewById(R.id.countdown_layout).getVisibility());
        // measure(0, 0) passes UNSPECIFIED specs, so the window takes its wanted width and the
        // line count reflects only the title's length.
        bw.measure(0, 0); // at its own size, as the map shows it: the name on one line
        assertEquals(1, ((TextView) bw.findViewById(R.id.black_title)).getLineCount());
        bw.findViewById(R.id.btn_detail).performClick();
        Activity hch = Robolectric.buildActivity(HCHWaterDetailActivity2.class, shadowOf(tab.main).getNextStartedActivity()).setup().get();
        waitFor("the river's page", () -> findText(hch, river) != null);

        // a drinking-water source's window names it
        water.getCategoryController().getBinding().countText.performClick();
        Marker[] drink = new Marker[1];
        waitFor("the drinking-water sources", () -> (drink[0] = Layers.markers(water).stream().filter(x ->
                ((WaterPointBean.PointWaterBean) x.getObject()).getWaterType() == WaterTypeBean.WaterType.DRINKING).findFirst().orElse(null)) != null);
        assertNotNull(drink[0].getIcons().get(0).getBitmap()); // drawn with its class icon, as the sea water's are
        // nameText switches the category to sea-water points.
        water.getCategoryController().getBinding().nameText.performClick();
        waitFor("the sea-water points", () -> Layers.markers(water).stream().anyMatch(x -> type(x) == WaterTypeBean.WaterType.OFFSHARE));
        assertNotNull(Layers.markers(water).stream().filter(x -> type(x) == WaterTypeBean.WaterType.OFFSHARE).findFirst().get().getIcons().get(0).getBitmap());
        View source = water.getInfoWindow(drink[0]);
        waitFor("the source's name", () -> findText(source, ((WaterPointBean.PointWaterBean) drink[0].getObject()).getPointName()) != null);
        assertNotNull(((ImageView) source.findViewById(R.id.btn_close)).getDrawable());
        // its detail page lists each index's reading with its water class, and the river photos posted in its city under their poster
        Db.insert("shares", new HashMap<>(Map.of("uid", "501", "tab", "2", "label", "21", "city", PreferenceUtil.getLocalCity(tab.main).getCityId(),
                "time", "2024-10-02 09:00:00", "images", 2, "desc", "河边", "views", 0, "zan", 0)));
        source.findViewById(R.id.btn_detail).performClick();
        Activity page = Robolectric.buildActivity(com.bm.pollutionmap.activity.water.WaterDetailActivity2.class, shadowOf(tab.main).getNextStartedActivity()).setup().get();
        waitFor("the source's readings", () -> findText(page, "(mg/L)") != null);
        // The month heading and the poster's name both have to show before the photos count as
        // listed.
        waitFor("the river photos", () -> findText(page, "2024年10月") != null && findText(page, "绿野") != null);
    }

    /**
     * Throws ClassCastException for a marker whose object is not a PointWaterBean.
     */
    private static WaterTypeBean.WaterType type(Marker m) {
        return ((WaterPointBean.PointWaterBean) m.getObject()).getWaterType();
    }

    @Test
    public void listModeListsTheWaterPointsOfTheCity() {
        MapTab tab = new MapTab();
        WaterMapFragment water = (WaterMapFragment) tab.choose(R.string.water_monitor);
        ((IpeMapWaterLayoutBinding) ReflectionHelpers.getField(water, "mBinding")).bottomLabel.performClick();
        // The toggle switches the layer to its list, which fills list_view.
        tab.map.getToggleBtn().performClick();
        ListView list = water.getView().findViewById(R.id.list_view);
        waitFor("the water list", () -> list.getAdapter().getCount() > 0);
        // The title shows the city, and every surface point's name has to start with it.
        String city = tab.map.getTitleView().getText().toString();
        int surface = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            WaterPointBean.PointWaterBean p = (WaterPointBean.PointWaterBean) list.getAdapter().getItem(i);
            if (p.getWaterType() != WaterTypeBean.WaterType.SURFACE) continue;
            assertTrue(p.getPointName(), p.getPointName().startsWith(city));
            assertNotNull(findText(list.getAdapter().getView(i, null, list), p.getPointName()));
            surface++;
        }
        // At least one surface point is required; otherwise the loop would pass while checking
        // nothing.
        assertTrue(surface > 0);
    }
}
