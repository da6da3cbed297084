/*
 * Binds a ConstraintLayout holding a LineChart from com.github.mikephil.charting and two
 * TextViews. bind finds them in the order chart, titleText, valueText. The chart is exposed
 * directly, so callers configure it and feed it data through the lineChart field.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

public final class IpeRadiationInfoWindowLayoutBinding implements ViewBinding {
    /**
     * Resolved first, so a missing chart is reported even when both text views are present.
     */
    public final LineChart lineChart;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final TextView valueText;

    public IpeRadiationInfoWindowLayoutBinding(ConstraintLayout constraintLayout, LineChart lineChart2, TextView textView, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.lineChart = lineChart2;
        this.titleText = textView;
        this.valueText = textView2;
    }

    public static IpeRadiationInfoWindowLayoutBinding bind(View view) {
        // i follows each lookup; e.g. with the chart found and titleText missing, the thrown
        // message names the second ID.
        int i = 2131298315;
        LineChart lineChart2 = (LineChart) ViewBindings.findChildViewById(view, 2131298315);
        if (lineChart2 != null) {
            i = 2131300027;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131300027);
            if (textView != null) {
                i = 2131300070;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131300070);
                if (textView2 != null) {
                    // The binding is constructed only after all three lookups returned non-null.
                    return new IpeRadiationInfoWindowLayoutBinding((ConstraintLayout) view, lineChart2, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static IpeRadiationInfoWindowLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated without attaching; added to viewGroup only when z is true.
        View inflate = layoutInflater.inflate(2131493554, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
