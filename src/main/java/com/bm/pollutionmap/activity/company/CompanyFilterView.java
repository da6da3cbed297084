/*
 * Makes the inherited company filter view available under this package. Each constructor passes
 * its arguments unchanged to the parent's matching constructor and adds no behaviour.
 */
package com.bm.pollutionmap.activity.company;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The company list filter (area, industry, keyword) named by the filter layout; it is the running
 * app's filter view.
 */
public class CompanyFilterView extends com.galbenia.activity.ui.company.CompanyFilterView {

    public CompanyFilterView(Context context) {
        super(context);
    }

    public CompanyFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
