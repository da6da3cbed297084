/*
 * Binds a layout made of an MPAndroidChart BarChart and three text views under a ConstraintLayout
 * root. inflate() builds the tree from its layout resource and passes the root to bind(), which
 * finds each child by id and throws naming the first one absent. The child ids match those used by
 * IpeSolarQuarterInfoWindowLayoutBinding.bind, so either bind() accepts any root whose children
 * carry these ids.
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
 * When built by bind(), the chart and all three text views are non-null, with the root as
 * rootLayout.
 */
public final class IpeSolarAnnualInfoWindowLayoutBinding implements ViewBinding {
    public final BarChart chart;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;

    public final ConstraintLayout rootLayout;

    public IpeSolarAnnualInfoWindowLayoutBinding(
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
     * Callers pass a non-null parent whenever attachToParent is true, since the root is added to
     * it directly.
     */
    public static IpeSolarAnnualInfoWindowLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates unattached so bind() receives the inflated root and not the parent. The root is
        // then attached manually on request.
        View root = inflater.inflate(2131493659, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpeSolarAnnualInfoWindowLayoutBinding bind(View rootView) {
        // id records the current lookup, so when the chain breaks the exception names the missing
        // child.
        int id;
        id = 2131296482;
        // The chart is found first, so a layout without it fails before any text view is checked.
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
                        // Every child was found. The root cast throws ClassCastException unless it
                        // is a ConstraintLayout.
                        return new IpeSolarAnnualInfoWindowLayoutBinding(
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
        // getResourceName turns the failed id into its full name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
