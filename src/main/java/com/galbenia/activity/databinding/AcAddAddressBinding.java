/*
 * Holds typed references to seventeen child views and one nested title-bar binding of a layout
 * rooted in a ConstraintLayout. inflate creates the view tree from a fixed resource and defers to
 * bind, which can also be called on a tree the caller already holds. bind checks each required
 * child in a fixed order. It either constructs the binding with all of them or throws naming the
 * first absent id, so no partly filled binding is returned.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.widget.SwitchButton;
import com.mobile.auth.R;

public final class AcAddAddressBinding implements ViewBinding {
    /**
     * Root of the bound tree; the constraintLayout field below is a separate child found by its
     * own id, not this object.
     */
    public final ConstraintLayout rootView;

    public final Button button;

    public final ConstraintLayout constraintLayout;

    public final LinearLayout linearLayout;

    public final EditText eitAddress;

    public final EditText eitMobile;

    public final EditText eitX;

    /**
     * Custom widget type; the generic lookup in bind is cast to it at assignment, so any other
     * class under its id throws ClassCastException there.
     */
    public final SwitchButton switchButton;

    public final IpeCommonTitlebarLayoutBinding title;

    public final TextView tvArea;

    public final TextView tvCity;

    public final TextView tvDefault;

    public final TextView tvDetailAddress;

    public final TextView tvEmpty;

    public final TextView tvMobile;

    public final TextView tvName;

    public final TextView tvProvince;

    public final TextView tvRealName;

    public final TextView tvVilliage;

    /**
     * Parameters are positional and ten share the type TextView, so their order must match the
     * argument list in bind exactly; a swap still compiles but wires a field to the wrong view.
     */
    public AcAddAddressBinding(ConstraintLayout rootView, Button button,
            ConstraintLayout constraintLayout, LinearLayout linearLayout,
            EditText eitAddress, EditText eitMobile, EditText eitX,
            SwitchButton switchButton, IpeCommonTitlebarLayoutBinding title, TextView tvArea,
            TextView tvCity, TextView tvDefault, TextView tvDetailAddress, TextView tvEmpty,
            TextView tvMobile, TextView tvName, TextView tvProvince, TextView tvRealName,
            TextView tvVilliage) {
        this.rootView = rootView;
        this.button = button;
        this.constraintLayout = constraintLayout;
        this.linearLayout = linearLayout;
        this.eitAddress = eitAddress;
        this.eitMobile = eitMobile;
        this.eitX = eitX;
        this.switchButton = switchButton;
        this.title = title;
        this.tvArea = tvArea;
        this.tvCity = tvCity;
        this.tvDefault = tvDefault;
        this.tvDetailAddress = tvDetailAddress;
        this.tvEmpty = tvEmpty;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvProvince = tvProvince;
        this.tvRealName = tvRealName;
        this.tvVilliage = tvVilliage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AcAddAddressBinding inflate(LayoutInflater inflater) {
        // Passing a null parent leaves the inflated root unattached to any container.
        return inflate(inflater, null, false);
    }

    public static AcAddAddressBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; addView below does that only when attachToParent
        // is true, and a null parent then throws there.
        View root = inflater.inflate(2131492894, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AcAddAddressBinding bind(View rootView) {
        // Views are looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            // Each step overwrites id before its lookup, so when a break fires, id names exactly
            // the view that was not found.
            id = 2131296617;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131296779;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = 2131296988;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131296995;
            EditText eitAddress = ViewBindings.findChildViewById(rootView, id);
            if (eitAddress == null) {
                break missingId;
            }

            id = 2131297008;
            EditText eitMobile = ViewBindings.findChildViewById(rootView, id);
            if (eitMobile == null) {
                break missingId;
            }

            id = 2131297014;
            EditText eitX = ViewBindings.findChildViewById(rootView, id);
            if (eitX == null) {
                break missingId;
            }

            id = 2131299220;
            SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            // This id is taken from the imported com.mobile.auth.R class instead of a numeric
            // literal like the neighbouring lookups.
            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Runs right after the title view is confirmed non-null and before the TextView
            // lookups, so if it throws, none of the later ids are checked.
            IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

            id = 2131299371;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = 2131299498;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = 2131299556;
            TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvDefault == null) {
                break missingId;
            }

            id = 2131299580;
            TextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailAddress == null) {
                break missingId;
            }

            id = 2131299825;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = 2131299868;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = 2131300017;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = 2131300018;
            TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
            if (tvProvince == null) {
                break missingId;
            }

            id = 2131300020;
            TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
            if (tvRealName == null) {
                break missingId;
            }

            id = 2131300083;
            TextView tvVilliage = ViewBindings.findChildViewById(rootView, id);
            if (tvVilliage == null) {
                break missingId;
            }

            // Reached only when all seventeen views and the title view were found; the cast of
            // rootView throws ClassCastException if the root is not a ConstraintLayout.
            return new AcAddAddressBinding((ConstraintLayout) rootView, button, constraintLayout,
                    linearLayout, eitAddress, eitMobile, eitX, switchButton, binding_title, tvArea,
                    tvCity, tvDefault, tvDetailAddress, tvEmpty, tvMobile, tvName, tvProvince,
                    tvRealName, tvVilliage);
        }
        // Only a break leads here, so the message always names one of the eighteen ids checked
        // above; getResourceName maps the numeric id back to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
