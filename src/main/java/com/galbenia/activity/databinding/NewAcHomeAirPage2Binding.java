/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes ten of its descendants as
 * final fields, one of them wrapped in a nested LayoutAirHistoryBinding. Both inflate overloads
 * lead into bind, which looks up each required child by id. It stops at the first one that is
 * absent and throws naming it; otherwise it calls the private constructor once. Instances never
 * change after construction, so getting fresh views means calling bind or inflate again.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class NewAcHomeAirPage2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the result of LayoutAirHistoryBinding.bind applied to the included view, not the raw
     * view, so callers reach its children through that nested object.
     */
    public final LayoutAirHistoryBinding airHistoryLayout;

    /**
     * The four tab RadioButtons are looked up from the root, not from this group, so they are
     * found anywhere in the root's subtree.
     */
    public final RadioGroup historyTabLayout;

    public final TextView historyUnit;

    public final TextView indexSelector;

    public final RadioButton tabDay;

    public final RadioButton tabHour;

    public final RadioButton tabMonth;

    public final RadioButton tabYear;

    public final TextView tvIndex;

    public final TextView tvPaiming;

    private NewAcHomeAirPage2Binding(@NonNull LinearLayout rootView,
            @NonNull LayoutAirHistoryBinding airHistoryLayout, @NonNull RadioGroup historyTabLayout,
            @NonNull TextView historyUnit, @NonNull TextView indexSelector,
            @NonNull RadioButton tabDay, @NonNull RadioButton tabHour,
            @NonNull RadioButton tabMonth, @NonNull RadioButton tabYear,
            @NonNull TextView tvIndex, @NonNull TextView tvPaiming) {
        this.rootView = rootView;
        this.airHistoryLayout = airHistoryLayout;
        this.historyTabLayout = historyTabLayout;
        this.historyUnit = historyUnit;
        this.indexSelector = indexSelector;
        this.tabDay = tabDay;
        this.tabHour = tabHour;
        this.tabMonth = tabMonth;
        this.tabYear = tabYear;
        this.tvIndex = tvIndex;
        this.tvPaiming = tvPaiming;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewAcHomeAirPage2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewAcHomeAirPage2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root can take layout params from it, but always with attach false.
        // Attaching happens through addView below, so bind receives the layout root rather than
        // the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.new_ac_home_air_page2, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewAcHomeAirPage2Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Each lookup sets id first. If tab_hour is the first absent view, the break leaves id at
        // R.id.tab_hour and the message below names that entry; later lookups are never tried.
        missingId: {
            id = R.id.air_history_layout;
            View airHistoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (airHistoryLayout == null) {
                break missingId;
            }
            // Wraps the found view in its own binding; the raw view itself is not kept in any
            // field.
            LayoutAirHistoryBinding binding_airHistoryLayout = LayoutAirHistoryBinding.bind(airHistoryLayout);

            id = R.id.history_tab_layout;
            RadioGroup historyTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyTabLayout == null) {
                break missingId;
            }

            id = R.id.history_unit;
            TextView historyUnit = ViewBindings.findChildViewById(rootView, id);
            if (historyUnit == null) {
                break missingId;
            }

            id = R.id.index_selector;
            TextView indexSelector = ViewBindings.findChildViewById(rootView, id);
            if (indexSelector == null) {
                break missingId;
            }

            id = R.id.tab_day;
            RadioButton tabDay = ViewBindings.findChildViewById(rootView, id);
            if (tabDay == null) {
                break missingId;
            }

            id = R.id.tab_hour;
            RadioButton tabHour = ViewBindings.findChildViewById(rootView, id);
            if (tabHour == null) {
                break missingId;
            }

            id = R.id.tab_month;
            RadioButton tabMonth = ViewBindings.findChildViewById(rootView, id);
            if (tabMonth == null) {
                break missingId;
            }

            id = R.id.tab_year;
            RadioButton tabYear = ViewBindings.findChildViewById(rootView, id);
            if (tabYear == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_paiming;
            TextView tvPaiming = ViewBindings.findChildViewById(rootView, id);
            if (tvPaiming == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so a root of another type fails here with
            // ClassCastException even when all ten children exist.
            return new NewAcHomeAirPage2Binding((LinearLayout) rootView, binding_airHistoryLayout,
                    historyTabLayout, historyUnit, indexSelector, tabDay, tabHour, tabMonth, tabYear,
                    tvIndex, tvPaiming);
        }
        // getResourceName turns the numeric id into its package:type/entry name, giving a readable
        // error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
