/*
 * Inflates the item_hch_report_type layout and binds its RelativeLayout root and two text views.
 * The inflate overloads delegate to bind, which returns an instance only after both child lookups
 * succeed. Otherwise it throws NullPointerException naming the missing id, so callers never
 * receive a partly filled binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemHchReportTypeBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so a view of another type passed to bind throws
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Non-null by construction, because the constructor is private and reached only once both
     * lookups in bind have succeeded.
     */
    @NonNull
    public final TextView hchReportTypeDesc;

    @NonNull
    public final TextView hchReportTypeDescLabel;

    private ItemHchReportTypeBinding(@NonNull RelativeLayout rootView,
                                     @NonNull TextView hchReportTypeDesc,
                                     @NonNull TextView hchReportTypeDescLabel) {
        this.rootView = rootView;
        this.hchReportTypeDesc = hchReportTypeDesc;
        this.hchReportTypeDescLabel = hchReportTypeDescLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHchReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHchReportTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attaching waits until after inflation. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_hch_report_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHchReportTypeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in field order, and the first null jumps here with id unchanged. For
        // example, if only hch_report_type_desc_label is missing, id ends as that id and the
        // message names it.
        missingId:
        {
            id = R.id.hch_report_type_desc;
            TextView hchReportTypeDesc = ViewBindings.findChildViewById(rootView, id);
            if (hchReportTypeDesc == null) {
                break missingId;
            }

            id = R.id.hch_report_type_desc_label;
            TextView hchReportTypeDescLabel = ViewBindings.findChildViewById(rootView, id);
            if (hchReportTypeDescLabel == null) {
                break missingId;
            }

            return new ItemHchReportTypeBinding((RelativeLayout) rootView, hchReportTypeDesc,
                    hchReportTypeDescLabel);
        }
        // Converts the numeric id to its package:type/entry resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
