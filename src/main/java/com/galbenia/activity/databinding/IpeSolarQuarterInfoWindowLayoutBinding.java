/*
 * Binds a layout made of an MPAndroidChart BarChart and three text views under a ConstraintLayout
 * root. inflate() creates the tree from a layout resource and hands the root to bind(), which
 * looks up each child by id in order and throws with the name of the first one missing. The child
 * ids here are the same ones IpeSolarAnnualInfoWindowLayoutBinding.bind uses; only the layout
 * resource passed to inflate differs.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

/**
 * When built by bind(), all four child fields are non-null and rootLayout is the inflated root.
 */
public final class IpeSolarQuarterInfoWindowLayoutBinding implements ViewBinding {
    public final BarChart chart;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;

    public final ConstraintLayout rootLayout;

    public IpeSolarQuarterInfoWindowLayoutBinding(
            ConstraintLayout rootView,
            BarChart chart,
            TextView text1,
            TextView text2,
            TextView text3

    ) {
        this.rootLayout = rootView;
        this.chart = chart;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * When attachToParent is true, parent must be non-null, or adding the root throws
     * NullPointerException.
     */
    public static IpeSolarQuarterInfoWindowLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so the value given to bind() is this layout's root. Attaching
        // through the inflater would return the parent instead.
        View root = inflater.inflate(2131493661, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpeSolarQuarterInfoWindowLayoutBinding bind(View rootView) {
        // id always holds the id of the view most recently requested, which is what the failure
        // message reports.
        int id;
        id = 2131296482;
        // The chart is looked up first, so if both it and a text view are missing, the chart's id
        // is the one reported.
        BarChart chart = ViewBindings.findChildViewById(rootView, id);
        if (chart != null) {
            id = 2131300027;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 != null) {
                id = 2131300059;
                TextView text2 = ViewBindings.findChildViewById(rootView, id);
                if (text2 != null) {
                    id = 2131300090;
                    TextView text3 = ViewBindings.findChildViewById(rootView, id);
                    if (text3 != null) {
                        // The root is cast to ConstraintLayout, which throws ClassCastException if
                        // the inflated root is another type.
                        return new IpeSolarQuarterInfoWindowLayoutBinding(
                                (ConstraintLayout) rootView,
                                chart,
                                text1,
                                text2,
                                text3
                        );
                    }
                }
            }
        }
        // Reached after any null lookup. getResourceName gives the full package:type/entry name
        // for the exception.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
