/*
 * Holds typed references to the views of layout_green_brand_detail_footer1: a LinearLayout root
 * with two LinearLayout children, a TextView and two CheckBoxes. Both inflate overloads inflate
 * the resource and hand the view to bind, and callers that already have an inflated view can call
 * bind directly. bind looks up each child by id in a fixed order and either returns a binding with
 * every field set or throws, so a returned instance never holds a null field.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutGreenBrandDetailFooter1Binding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it typed as LinearLayout so callers
     * need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout brandCaiLayout;

    @NonNull
    public final TextView brandDescription;

    @NonNull
    public final LinearLayout brandZanLayout;

    @NonNull
    public final CheckBox cbDespise;

    @NonNull
    public final CheckBox cbFocus;

    private LayoutGreenBrandDetailFooter1Binding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout brandCaiLayout, @NonNull TextView brandDescription,
            @NonNull LinearLayout brandZanLayout, @NonNull CheckBox cbDespise,
            @NonNull CheckBox cbFocus) {
        this.rootView = rootView;
        this.brandCaiLayout = brandCaiLayout;
        this.brandDescription = brandDescription;
        this.brandZanLayout = brandZanLayout;
        this.cbDespise = cbDespise;
        this.cbFocus = cbFocus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root's XML layout parameters are not resolved against any container
     * and the view stays detached.
     */
    @NonNull
    public static LayoutGreenBrandDetailFooter1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGreenBrandDetailFooter1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params for that
        // parent type, while attaching is left to the addView call below, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_green_brand_detail_footer1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGreenBrandDetailFooter1Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Example: if brand_description is absent, id still holds R.id.brand_description at the
        // break, so the exception names that resource, and brand_zan_layout, cb_despise and
        // cb_focus are never searched.
        missingId: {
            id = R.id.brand_cai_layout;
            LinearLayout brandCaiLayout = ViewBindings.findChildViewById(rootView, id);
            if (brandCaiLayout == null) {
                break missingId;
            }

            id = R.id.brand_description;
            TextView brandDescription = ViewBindings.findChildViewById(rootView, id);
            if (brandDescription == null) {
                break missingId;
            }

            id = R.id.brand_zan_layout;
            LinearLayout brandZanLayout = ViewBindings.findChildViewById(rootView, id);
            if (brandZanLayout == null) {
                break missingId;
            }

            id = R.id.cb_despise;
            CheckBox cbDespise = ViewBindings.findChildViewById(rootView, id);
            if (cbDespise == null) {
                break missingId;
            }

            id = R.id.cb_focus;
            CheckBox cbFocus = ViewBindings.findChildViewById(rootView, id);
            if (cbFocus == null) {
                break missingId;
            }

            return new LayoutGreenBrandDetailFooter1Binding((LinearLayout) rootView, brandCaiLayout,
                    brandDescription, brandZanLayout, cbDespise, cbFocus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
