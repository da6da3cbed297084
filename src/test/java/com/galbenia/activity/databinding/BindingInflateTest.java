package com.galbenia.activity.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        assertEquals("com.galbenia.activity:layout/ipe_shop_exchange_details_layout", app.getResources().getResourceName(2131493630));
    }
}
