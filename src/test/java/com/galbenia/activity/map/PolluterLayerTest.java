package com.galbenia.activity.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.bm.pollutionmap.bean.LayerPointBean;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.databinding.IpeEnterpriseMapFgtLayoutBinding;
import com.galbenia.activity.ui.map.enterprise.EnterpriseMapFragment;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.map.enterprise.PolluteCompanyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** J18: the polluter layer's monitored companies, a company's window and its page. */
public class PolluterLayerTest extends AppTest {
    @Test
    public void monitoredCompaniesOpenTheirPage() {
        MapTab tab = new MapTab();
        EnterpriseMapFragment layer = (EnterpriseMapFragment) tab.choose(R.string.fixed_pollution_source);
        IpeEnterpriseMapFgtLayoutBinding b = ReflectionHelpers.getField(layer, "_binding");
        waitFor("the companies around", () -> b.titleText.isSelected());
        b.txtNum.performClick();
        Marker[] company = new Marker[1];
        waitFor("the monitored companies", () -> (company[0] = Layers.markers(layer).stream()
                .filter(m -> m.getObject() instanceof LayerPointBean.PointBean).findFirst().orElse(null)) != null);
        View window = layer.getInfoWindow(company[0]);
        TextView name = window.findViewById(R.id.tv_companyname);
        waitFor("the company's window", () -> name.getText().length() > 0);
        window.findViewById(R.id.btn_xiangqing).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(tab.main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        Accounts.loggedIn("map123456");
        window.findViewById(R.id.btn_xiangqing).performClick();
        Intent next = shadowOf(tab.main).getNextStartedActivity();
        PolluteCompanyActivity page = Robolectric.buildActivity(PolluteCompanyActivity.class, next).setup().get();
        waitFor("the company's page", () -> name.getText().toString().equals(page.getMBinding().tvCompanyName.getText().toString()));
    }
}
