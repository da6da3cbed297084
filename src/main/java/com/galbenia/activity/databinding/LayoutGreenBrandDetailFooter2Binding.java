/*
 * Binds layout_green_brand_detail_footer2, a LinearLayout root holding a TextView and an
 * HListView. Both inflate overloads inflate the resource and pass the result to bind, which
 * resolves the two children by id and builds the binding only when both exist.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

import it.sephiroth.android.library.widget.HListView;

public final class LayoutGreenBrandDetailFooter2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView brandTypeName;

    /**
     * The lookup in bind yields this type, so a view of another class under horizon_listlview
     * fails with ClassCastException rather than with the missing-view exception.
     */
    @NonNull
    public final HListView horizonListlview;

    private LayoutGreenBrandDetailFooter2Binding(@NonNull LinearLayout rootView,
            @NonNull TextView brandTypeName, @NonNull HListView horizonListlview) {
        this.rootView = rootView;
        this.brandTypeName = brandTypeName;
        this.horizonListlview = horizonListlview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGreenBrandDetailFooter2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGreenBrandDetailFooter2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true a null parent fails at addView; with a parent given and the
        // flag false, the parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.layout_green_brand_detail_footer2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGreenBrandDetailFooter2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // brand_type_name is checked before horizon_listlview, so when both are missing the
        // message names brand_type_name.
        missingId: {
            id = R.id.brand_type_name;
            TextView brandTypeName = ViewBindings.findChildViewById(rootView, id);
            if (brandTypeName == null) {
                break missingId;
            }

            id = R.id.horizon_listlview;
            HListView horizonListlview = ViewBindings.findChildViewById(rootView, id);
            if (horizonListlview == null) {
                break missingId;
            }

            return new LayoutGreenBrandDetailFooter2Binding((LinearLayout) rootView, brandTypeName,
                    horizonListlview);
        }
        // getResourceName gives the full package:type/entry name of the id left by the break,
        // which becomes the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
