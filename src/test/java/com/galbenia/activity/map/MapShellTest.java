/*
 * Exercises the map tab's shell through MapTab, with the markers read through Layers. It covers
 * the first-run guide, the search bar and its per-layer history, the region picker round trip, a
 * deep-link action, and the rubbish layer's list, region, brand, treatment-plant and reusable-cup
 * modes. Each test builds its own MapTab, so preferences are written afresh. Activity starts are
 * read from that test's own main activity shadow, whose queue hands out each start once.
 */
package com.galbenia.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.bean.AirPointBean;
import com.bm.pollutionmap.bean.Rubbish_Bloc_Brand_bean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.VillageListBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.bean.ReusableCup;
import com.galbenia.activity.bean.ShopJoinPoint;
import com.galbenia.activity.ui.map.MapFragment;
import com.galbenia.activity.ui.map.SelectSpaceActivity;
import com.galbenia.activity.ui.map.air.AirMapFragment;
import com.galbenia.activity.ui.map.radiation.RadiationFragment;
import com.galbenia.activity.ui.map.rubbish.RubbishMapFragment;
import com.galbenia.activity.ui.map.water.WaterMapFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** The map tab: choosing a layer, searching the map (the layer shows what is found) and picking a region. */
public class MapShellTest extends AppTest {
    @Test
    public void chooseWaterLayerSearchItAndPickARegion() {
        MapTab tab = new MapTab();
        MapFragment map = tab.map;
        // the first-run guide's hint under the city label is whole on the screen
        TextView[] hint = new TextView[1];
        // A width above zero shows the hint has been laid out, so the getX check below reads its
        // real position rather than a default.
        waitFor("the guide", () -> (hint[0] = findText(tab.main, tab.main.getString(R.string.guide_city_text))) != null && hint[0].getWidth() > 0);
        // A negative x would mean the hint's left edge runs off the screen.
        assertTrue(hint[0].getX() >= 0);
        assertTrue(tab.choose(R.string.water_monitor) instanceof WaterMapFragment);

        View bar = map.getView().findViewById(R.id.searchView);
        // The search bar is opened from leftBtn before the edit text is used.
        map.getView().findViewById(R.id.leftBtn).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        EditText edit = map.getSearch_edit();
        edit.setText("长江");
        // The query is submitted through the IME search action, as the keyboard's search key would
        // do.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        edit.setText("");
        // Clicking the emptied field shows the history list, which is read from historyRv.
        edit.performClick();
        RecyclerView history = map.getView().findViewById(R.id.historyRv);
        // The newest query sits at index 0.
        assertEquals("长江", ((BaseQuickAdapter<?, ?>) history.getAdapter()).getData().get(0));

        map.getTitleView().performClick();
        // The title click must go through startActivityForResult, otherwise this returns null and
        // the next line throws.
        ShadowActivity.IntentForResult pick = shadowOf(tab.main).getNextStartedActivityForResult();
        assertEquals(SelectSpaceActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker is told it serves the water layer, the layer chosen above.
        assertTrue(pick.intent.getBooleanExtra("iswater", false));
        SelectSpaceActivity spaces = Robolectric.buildActivity(SelectSpaceActivity.class, pick.intent).setup().get();
        RecyclerView list = spaces.getMBinding().recyclerView;
        // At least two entries are needed because index 1 is picked below.
        waitFor("the regions", () -> list.getAdapter().getItemCount() > 1);
        Space space = (Space) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(1);
        ((BaseQuickAdapter<?, ?>) list.getAdapter()).getOnItemClickListener().onItemClick((BaseQuickAdapter) list.getAdapter(), list, 1);
        // The picker's result intent is handed back to the main activity as on a real return, and
        // the map title then takes the picked region's name.
        shadowOf(tab.main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(spaces).getResultIntent());
        assertEquals(space.getName(), map.getTitleView().getText().toString());

        // the map's approval number stands beside the water notes, not over them
        WaterMapFragment water = (WaterMapFragment) tab.layer();
        // The map-loaded message is sent to the water layer first, before its approval text is
        // awaited.
        Layers.loaded(water);
        TextView approval = water.requireView().findViewById(R.id.text_view_0cb8);
        View notes = water.requireView().findViewById(R.id.scale_text);
        // isLayoutRequested being false means layout has run, so the edges compared next are
        // current.
        waitFor("the approval number", () -> approval.length() > 0 && !approval.isLayoutRequested());
        // The approval number's right edge must not pass the notes' left edge, so the two do not
        // overlap sideways.
        assertTrue(approval.getRight() <= notes.getLeft());
    }

    /** A link to the radiation layer (action 4120) opens it under its own title, highlighted. */
    @Test
    public void radiationLinkHighlightsTheRadiationTitle() {
        MapTab tab = new MapTab();
        // The empty Bundle carries nothing, so the action code alone selects the layer.
        tab.map.handleAction(4120, new Bundle());
        waitFor("the radiation layer", () -> tab.layer() instanceof RadiationFragment);
        TextView title = findText(tab.map.getView().findViewById(R.id.mMagicIndicator), tab.main.getString(R.string.radiation));
        // The highlighted title is told apart by its text colour, which must equal blue_main.
        assertEquals(ContextCompat.getColor(tab.main, R.color.blue_main), title.getCurrentTextColor());
    }

    @Test
    public void searchHistoryKeepsTheLastThreeQueriesOfEachLayer() {
        MapTab tab = new MapTab();
        tab.choose(R.string.water_monitor);
        EditText edit = tab.map.getSearch_edit();
        // 长江, 黄河 and 淮河 give [淮河, 黄河, 长江]. The repeated 长江 moves to the front instead of being
        // added twice, giving [长江, 淮河, 黄河]. 珠江 then pushes 黄河 out, giving [珠江, 长江, 淮河].
        for (String q : new String[]{"长江", "黄河", "淮河", "长江", "珠江"}) {
            edit.setText(q);
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        edit.performClick();
        BaseQuickAdapter<?, ?> history = (BaseQuickAdapter<?, ?>) ((RecyclerView) tab.map.getView().findViewById(R.id.historyRv)).getAdapter();
        assertEquals(List.of("珠江", "长江", "淮河"), history.getData());

        // The same adapter is kept after switching layers, so the one-item list checked below
        // shows that history is kept per layer.
        AirMapFragment air = (AirMapFragment) tab.choose(R.string.air_monitoring);
        // More than three stations are awaited first, so the count of exactly three later shows
        // the search narrowed the markers.
        waitFor("the air stations", () -> Layers.markers(air).size() > 3);
        edit.setText("北京");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        edit.performClick();
        assertEquals(List.of("北京"), history.getData());
        // Both the count and every station name are checked, so a partial result from before the
        // search cannot pass.
        waitFor("北京's stations alone", () -> Layers.markers(air).size() == 3
                && Layers.markers(air).stream().allMatch(m -> ((AirPointBean.PointAQIBean) m.getObject()).getPointName().startsWith("北京")));
    }

    /** The rubbish layer lists a city's buildings by district (a province's cities to pick from), its brand mode puts the brands' shops on the map, 垃圾处理 the plants of each kind. */
    @Test
    public void rubbishLayerListsBuildingsAndShowsBrands() {
        MapTab tab = new MapTab();
        RubbishMapFragment layer = (RubbishMapFragment) tab.choose(R.string.solid_photography);
        Layers.loaded(layer);
        // The toggle switches the layer into list mode.
        tab.map.getToggleBtn().performClick();
        ListView list = layer.requireView().findViewById(R.id.listview);
        waitFor("the buildings", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        VillageListBean district = (VillageListBean) list.getAdapter().getItem(0);
        // getView with a null convertView builds a fresh row, and that row must show the first
        // district's first village name.
        assertNotNull(findText(list.getAdapter().getView(0, null, list), district.getList().get(0).getVillageName()));
        // the list stands below the mode words, not under them
        View words = layer.requireView().findViewById(R.id.autv_aqi_cau);
        waitFor("the list laid out", () -> !list.isLayoutRequested());
        int[] wordsAt = new int[2], listAt = new int[2];
        words.getLocationOnScreen(wordsAt);
        list.getLocationOnScreen(listAt);
        // Both positions are in screen coordinates, so the list's top must be at or below the
        // bottom edge of the mode words.
        assertTrue(listAt[1] >= wordsAt[1] + words.getHeight());
        // a province lists its cities, and the city picked names the list
        layer.requireView().findViewById(R.id.tv_rubbish_list_p).performClick();
        ListView places = layer.requireView().findViewById(R.id.id_city_list);
        int anhui = 0;
        while (!"安徽".equals(((Space) places.getAdapter().getItem(anhui)).getName())) anhui++;
        Space province = (Space) places.getAdapter().getItem(anhui);
        // Clicking a province refills the same list with its cities, so item 1 below is a city
        // whose fid must equal the province's id.
        places.performItemClick(null, anhui, 0);
        Space city = (Space) places.getAdapter().getItem(1);
        assertEquals(province.getId(), city.getFid());
        places.performItemClick(null, 1, 0);
        // The picked city's name becomes the city label's text.
        assertEquals(city.getName(), ((TextView) layer.requireView().findViewById(R.id.tv_rubbish_list_c)).getText().toString());

        tab.map.getToggleBtn().performClick();
        assertFalse(list.isShown()); // toggled off, the list leaves the map
        // autv_address switches to brand mode, whose markers carry Rubbish_Bloc_Brand_bean.
        layer.requireView().findViewById(R.id.autv_address).performClick();
        waitFor("the brands' shops", () -> Layers.markers(layer).stream().anyMatch(m -> m.getObject() instanceof Rubbish_Bloc_Brand_bean));
        // 垃圾处理 opens on the incineration plants
        layer.requireView().findViewById(R.id.autv_o2_c).performClick();
        waitFor("the plants", () -> Layers.markers(layer).stream().anyMatch(m -> m.getObject() instanceof ApiMapUtils.PollutionPoint));
        // a plant's tap pops up its name
        View pop = Layers.tap(layer, Layers.markers(layer).stream().filter(m -> m.getObject() instanceof ApiMapUtils.PollutionPoint).findFirst().get());
        waitFor("the plant's name", () -> ((TextView) pop.findViewById(R.id.tv_title)).getText().toString().endsWith("垃圾焚烧发电厂"));
        // Both measure specs are 0, which is UNSPECIFIED, so the window takes its natural width
        // and the name is not wrapped by a parent's limit.
        pop.measure(0, 0); // at its own size, as the map shows it: the name on one line
        assertEquals(1, ((TextView) pop.findViewById(R.id.tv_title)).getLineCount());
        // 填埋场 shows the landfills (once all the plants are on the map)
        Layers.shown(layer);
        layer.requireView().findViewById(R.id.autv_pressure_c).performClick();
        waitFor("the landfills", () -> Layers.markers(layer).stream().anyMatch(m -> m.getObject() instanceof ApiMapUtils.PollutionPoint));
        View fill = Layers.tap(layer, Layers.markers(layer).stream().filter(m -> m.getObject() instanceof ApiMapUtils.PollutionPoint).findFirst().get());
        waitFor("the landfill's name", () -> ((TextView) fill.findViewById(R.id.tv_title)).getText().toString().endsWith("垃圾填埋场"));
    }

    /** The rubbish layer's reusable-cup mode comes up. */
    @Test
    public void rubbishLayerShowsReusableCups() {
        RubbishMapFragment layer = (RubbishMapFragment) Layers.open(R.string.solid_photography);
        // autv_ws switches the layer to reusable-cup mode.
        layer.requireView().findViewById(R.id.autv_ws).performClick();
        assertEquals(RubbishMapFragment.ShowMode.REUSABLE_CUP, layer.getShowMode());
        // The emptiness check is needed because allMatch is true on an empty stream, which would
        // pass before any marker arrives.
        waitFor("the shops with their reusable cups", () -> !Layers.markers(layer).isEmpty() && Layers.markers(layer).stream()
                .allMatch(m -> m.getObject() instanceof ReusableCup || m.getObject() instanceof ShopJoinPoint));
    }
}
