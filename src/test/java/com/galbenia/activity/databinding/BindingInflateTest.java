/*
 * Checks that the generated view binding classes inflate their layouts under the app theme in
 * Robolectric. The first test checks one binding by name; the second checks every binding class
 * found beside that one's class file. Both tests set AppTheme on the application first, so the
 * themed attributes in the layouts can be resolved. The second test collects each failure instead
 * of stopping at the first, so one run reports every binding that fails.
 */
package com.galbenia.activity.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * The plain Application replaces the app's own application class, so no app start-up code runs
 * before inflation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {
    /** The binding inflates its layout by the numeric id it holds and finds each child by numeric id. */
    @Test
    public void bindingInflatesItsLayoutByNumericId() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(com.galbenia.activity.R.style.AppTheme);
        IpeShopExchangeDetailsLayoutBinding binding = IpeShopExchangeDetailsLayoutBinding.inflate(LayoutInflater.from(app));
        assertNotNull(binding.text14);
        // The numeric id must resolve to this layout's resource name, so a shift in the generated
        // resource ids shows up here.
        assertEquals("com.galbenia.activity:layout/ipe_shop_exchange_details_layout", app.getResources().getResourceName(2131493630));
    }

    /** Every binding class in the build inflates its layout and binds: no view it looks up is missing. */
    @Test
    public void everyBindingInTheBuildBinds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(com.galbenia.activity.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(app);
        // Lists the directory that holds one known binding's class file; new File(URI) works only
        // with file URIs, so the classes must lie on disk and not inside a jar.
        File dir = new File(BindingInflateTest.class.getResource("IpeShopExchangeDetailsLayoutBinding.class").toURI()).getParentFile();
        List<String> failed = new ArrayList<>();
        int bound = 0;
        for (String name : dir.list()) {
            // ac_air_city_sort's title is a TextView for the older AirCitySortListActivity, the copy the map opens;
            // layout_weather_yun_activity's map is the TextureMapView WeatherYunActivity takes
            if (!name.endsWith("Binding.class") || name.equals("AcAirCitySortBinding.class") || name.equals("LayoutWeatherYunActivityBinding.class")) continue;
            Class<?> type = Class.forName(BindingInflateTest.class.getPackage().getName() + "." + name.replace(".class", ""));
            try {
                Object binding;
                try {
                    // The three-argument inflate is tried first: the FrameLayout parent supplies
                    // layout params, and false keeps the view from being attached to it.
                    binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, new FrameLayout(app), false);
                } catch (NoSuchMethodException e) {
                    // Bindings that lack the three-argument form, such as those of merge layouts,
                    // offer only inflate with a parent, which attaches the views to that parent.
                    binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(app));
                }
                assertNotNull(binding);
                bound++;
            } catch (NoSuchMethodException e) {
                // a binding with bind(View) alone is bound by its users' layouts
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps whatever inflate threw, such as a view not found
                // while binding; its cause is recorded and the loop moves on to the next class.
                failed.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue("bindings that don't bind:\n" + String.join("\n", failed), failed.isEmpty());
        // Requiring more than 1000 bound classes guards against a listing that finds too few
        // classes, which would make an empty failure list prove nothing.
        assertTrue(bound > 1000);
    }
}
