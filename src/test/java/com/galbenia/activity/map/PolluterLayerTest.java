/*
 * Covers the polluter layer's monitored-company, waste-water, open-company and share paths. Each
 * test waits until titleText is selected before switching modes with the binding's buttons, where
 * txtNum shows the monitored companies and txtPersonNum the open ones. The tests read markers
 * through Layers, info windows straight from the layer, and activity starts from the main
 * activity's shadow. The account state matters: the company page opens only after a login, and
 * before it the details button leads to LoginActivity.
 */
package com.galbenia.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.bean.LayerPointBean;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.config.WebUrl;
import com.galbenia.activity.databinding.IpeEnterpriseMapFgtLayoutBinding;
import com.galbenia.activity.ui.map.enterprise.EnterpriseMapFragment;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.map.enterprise.PolluteCompanyActivity;
import com.galbenia.activity.ui.map.enterprise.SourceOnlineMapController;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The polluter layer's monitored companies, a company's window and its page. */
public class PolluterLayerTest extends AppTest {
    @Test
    public void monitoredCompaniesOpenTheirPage() {
        MapTab tab = new MapTab();
        EnterpriseMapFragment layer = (EnterpriseMapFragment) tab.choose(R.string.fixed_pollution_source);
        // The binding is read from the private _binding field, since the buttons are clicked
        // directly.
        IpeEnterpriseMapFgtLayoutBinding b = ReflectionHelpers.getField(layer, "_binding");
        // titleText being selected is the sign that the default mode is active before the buttons
        // are used.
        waitFor("the companies around", () -> b.titleText.isSelected());
        b.txtNum.performClick();
        Marker[] company = new Marker[1];
        waitFor("the monitored companies", () -> (company[0] = Layers.markers(layer).stream()
                .filter(m -> m.getObject() instanceof LayerPointBean.PointBean).findFirst().orElse(null)) != null);
        // getInfoWindow is called on the layer directly, without running the marker click
        // listeners.
        View window = layer.getInfoWindow(company[0]);
        TextView name = window.findViewById(R.id.tv_companyname);
        waitFor("the company's window", () -> name.getText().length() > 0);
        window.findViewById(R.id.btn_xiangqing).performClick();
        // While logged out, the details button starts LoginActivity for a result.
        assertEquals(LoginActivity.class.getName(), shadowOf(tab.main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        Accounts.loggedIn("map123456");
        // The same window's button, clicked again after login, starts the company page with a
        // plain start.
        window.findViewById(R.id.btn_xiangqing).performClick();
        Intent next = shadowOf(tab.main).getNextStartedActivity();
        PolluteCompanyActivity page = Robolectric.buildActivity(PolluteCompanyActivity.class, next).setup().get();
        // The page has loaded once its company name equals the one shown in the window.
        waitFor("the company's page", () -> name.getText().toString().equals(page.getMBinding().tvCompanyName.getText().toString()));
    }

    @Test
    public void waterFilterAndSourcePages() {
        MapTab tab = new MapTab();
        EnterpriseMapFragment layer = (EnterpriseMapFragment) tab.choose(R.string.fixed_pollution_source);
        IpeEnterpriseMapFgtLayoutBinding b = ReflectionHelpers.getField(layer, "_binding");
        waitFor("the companies around", () -> b.titleText.isSelected());
        b.txtNum.performClick();
        Set<Integer> gas = new HashSet<>();
        // addAll returns true once any new id is added, so the wait ends on the first non-empty
        // read, and gas then holds those companies' ids.
        waitFor("the waste gas companies", () -> gas.addAll(companies(layer)));
        b.viewpagerRadiobutton.performClick();
        SourceOnlineMapController online = ReflectionHelpers.getField(layer, "mapOnlineController");
        // The industry type is checked on the online controller read from the layer's private
        // field.
        assertEquals("10000", online.getIndustryType());
        // Shown again, the online mode loads its region anew (a camera move would reload it through AMap's online geocoding).
        b.titleText.performClick();
        b.txtNum.performClick();
        // The reloaded set must be non-empty and share no id with the gas set, so no company from
        // the previous kind is still shown.
        waitFor("the waste water companies", () -> !companies(layer).isEmpty() && Collections.disjoint(gas, companies(layer)));

        b.viewpagerNum.performClick();
        // Only the part of the list URL before its first % is compared, since the rest of the
        // template is filled with values.
        assertTrue(shadowOf(tab.main).getNextStartedActivity().getStringExtra("browser_url").startsWith(WebUrl.getCOMPANY_DETAIL_LIST().split("%")[0]));
        b.viewpagerName.performClick();
        assertEquals(WebUrl.getMAP_SOURCE_DESC(), shadowOf(tab.main).getNextStartedActivity().getStringExtra("browser_url"));
        b.txtTime.performClick();
        // The time link's URL must carry jumptype=1.
        assertTrue(shadowOf(tab.main).getNextStartedActivity().getStringExtra("browser_url").contains("jumptype=1"));
    }

    @Test
    public void openCompaniesGiveWayWhenZoomingInAfterOneIsTapped() {
        MapTab tab = new MapTab();
        EnterpriseMapFragment layer = (EnterpriseMapFragment) tab.choose(R.string.fixed_pollution_source);
        IpeEnterpriseMapFgtLayoutBinding b = ReflectionHelpers.getField(layer, "_binding");
        waitFor("the companies around", () -> b.titleText.isSelected());
        b.txtPersonNum.performClick();
        // Zoom 4 at latitude 34 and longitude 108 gives a country-wide view where open companies
        // are shown.
        Layers.settle(layer, 34, 108, 4);
        Marker open = Layers.shown(layer).stream().filter(m -> m.getObject() instanceof ApiMapUtils.PollutionPoint).findFirst().get();
        Layers.tap(layer, open);
        Layers.settle(layer, open.getPosition().latitude, open.getPosition().longitude, 4); // the camera centres the tapped company
        // Zooming to 12 at latitude 31.8 and longitude 117.3 must then remove every marker, even
        // though one company was tapped just before.
        Layers.settle(layer, 31.8, 117.3, 12); // then the user zooms into a city
        waitFor("the nationwide companies cleared", () -> Layers.markers(layer).isEmpty());
    }

    @Test
    public void monitoredCompaniesShareNamesTheWasteKind() {
        MapTab tab = new MapTab();
        EnterpriseMapFragment layer = (EnterpriseMapFragment) tab.choose(R.string.fixed_pollution_source);
        IpeEnterpriseMapFgtLayoutBinding b = ReflectionHelpers.getField(layer, "_binding");
        waitFor("the companies around", () -> b.titleText.isSelected());
        b.txtNum.performClick();
        String[] text = new String[1];
        // The share text arrives through the callback, possibly later, so it is stored in an array
        // and waited for.
        layer.mapGetShareContent(content -> text[0] = content);
        waitFor("the share text", () -> text[0] != null);
        // The text itself is passed as the failure message, so a failed check shows what was
        // shared.
        assertTrue(text[0], text[0].contains("废气重点监控企业"));
    }

    private static Set<Integer> companies(EnterpriseMapFragment layer) {
        // Ids of the monitored-company markers as a set; markers of other kinds are ignored.
        return Layers.markers(layer).stream().filter(m -> m.getObject() instanceof LayerPointBean.PointBean)
                .map(m -> ((LayerPointBean.PointBean) m.getObject()).getId()).collect(Collectors.toSet());
    }
}
