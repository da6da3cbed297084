/*
 * Opens the carbon layer and checks its panels one after another: a province's peak window, the
 * emissions years and big emitters, energy years, and the world view. In the world view it checks
 * the flags, the indicator menu, and how the flags are swapped when the year changes. A second
 * test switches the peak view from provinces to cities and expects more markers.
 */
package com.galbenia.activity.map;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.Marker;
import com.bm.pollutionmap.bean.CylinderBean;
import com.bm.pollutionmap.bean.FlagBean;
import com.bm.pollutionmap.bean.IndustryCarbonBean;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.IpeCarbonCylinderWindowLayoutBinding;
import com.galbenia.activity.databinding.IpeCo2LayoutBinding;
import com.galbenia.activity.databinding.IpeEnergyLayoutBinding;
import com.galbenia.activity.databinding.IpeFgtCarbonLayoutBinding;
import com.galbenia.activity.databinding.IpeGlobalLayoutBinding;
import com.galbenia.activity.ui.map.BaseMapFragment;
import com.galbenia.activity.ui.map.menu.CustomMenuAdapter;
import com.galbenia.activity.ui.map.menu.MenuItem;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** The carbon layer's peak progress by province, emissions with the big emitters, energy use and the world's flags. */
public class CarbonLayerTest extends AppTest {
    private static boolean has(BaseMapFragment layer, Class<?> kind) {
        // True when at least one marker on the layer holds an object of the given kind.
        return Layers.markers(layer).stream().anyMatch(m -> kind.isInstance(m.getObject()));
    }

    @Test
    public void progressEmissionsEnergyAndWorldShow() {
        BaseMapFragment layer = Layers.open(R.string.carbon);
        // The first shown marker is a province cylinder, and its window is bound with the cylinder
        // window binding.
        Marker province = Layers.shown(layer).get(0);
        IpeCarbonCylinderWindowLayoutBinding window = IpeCarbonCylinderWindowLayoutBinding.bind(Layers.tap(layer, province));
        // The bean's area must begin with the window's area text, and the status must be filled.
        waitFor("the province's peak", () -> ((CylinderBean) province.getObject()).getArea().startsWith(window.tvArea.getText().toString()) && window.tvStatus.length() > 0);

        IpeFgtCarbonLayoutBinding tab = IpeFgtCarbonLayoutBinding.bind(layer.getView());
        ViewGroup panel = tab.flContainer;
        tab.tietCo2EmissionStart.performClick();
        // Each tab click adds its panel to flContainer, and the test reads the last child as the
        // one just opened.
        IpeCo2LayoutBinding emissions = IpeCo2LayoutBinding.bind(panel.getChildAt(panel.getChildCount() - 1));
        // A seek bar maximum above zero means the years have been loaded.
        waitFor("the years of emissions", () -> emissions.yearSeekBar.getMax() > 0);
        emissions.textTwo.performClick();
        waitFor("the big emitters", () -> has(layer, IndustryCarbonBean.class));

        tab.tvCo2emissionTitle.performClick();
        IpeEnergyLayoutBinding energy = IpeEnergyLayoutBinding.bind(panel.getChildAt(panel.getChildCount() - 1));
        waitFor("the years of energy use", () -> energy.seekBar.getMax() > 0);

        tab.tvCo2emissionType.performClick();
        waitFor("the countries' flags", () -> has(layer, FlagBean.class));
        // its indicator menu names each indicator, all in view
        RecyclerView menu = IpeGlobalLayoutBinding.bind(panel.getChildAt(panel.getChildCount() - 1)).recyclerView;
        List<MenuItem> indicators = ((CustomMenuAdapter) menu.getAdapter()).getData();
        // The isEmpty check is needed because allMatch is true on an empty list. Without it, the
        // wait would end before any indicator arrived.
        waitFor("the indicators' names", () -> !indicators.isEmpty() && indicators.stream().allMatch(i -> findText(menu, i.getName()) != null));
        // another year's flags take the place of the last year's
        List<Marker> flags = flags(Layers.shown(layer));
        IpeGlobalLayoutBinding.bind(panel.getChildAt(panel.getChildCount() - 1)).yearSeekBar.setProgress(0);
        waitFor("the other year's flags alone", () -> {
            List<Marker> now = flags(Layers.markers(layer));
            // Same count and no shared marker means every flag was replaced and none of the
            // previous year's kept.
            return now.size() == flags.size() && Collections.disjoint(now, flags);
        });
    }

    private static List<Marker> flags(List<Marker> markers) {
        // Keeps only the markers that hold a FlagBean.
        return markers.stream().filter(m -> m.getObject() instanceof FlagBean).collect(Collectors.toList());
    }

    @Test
    public void progressSwitchesFromProvincesToCities() {
        BaseMapFragment layer = Layers.open(R.string.carbon);
        int provinces = Layers.shown(layer).size();
        ((View) findText(layer.getView().findViewById(R.id.segment), layer.getString(R.string.shi)).getParent()).performClick();
        // More markers than the province count shows the city markers have replaced the provinces.
        waitFor("the cities", () -> Layers.markers(layer).size() > provinces);
    }
}
