/*
 * Holds a typed reference to the one required child of the layout_year_calender_item layout, an
 * ImageView under a RelativeLayout root. Each inflate method creates the root and passes it to
 * bind, and bind checks that the child exists before building the binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutYearCalenderItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView idGreenSelectItemImg;

    private LayoutYearCalenderItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView idGreenSelectItemImg) {
        this.rootView = rootView;
        this.idGreenSelectItemImg = idGreenSelectItemImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutYearCalenderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutYearCalenderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, because the inflater always gets false for
        // attaching. Attachment follows if the flag is set, and a null parent then throws at
        // addView.
        View root = inflater.inflate(R.layout.layout_year_calender_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutYearCalenderItemBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, any break here means id_green_select_item_img is absent, and id
        // still holds that value for the message below.
        missingId: {
            id = R.id.id_green_select_item_img;
            ImageView idGreenSelectItemImg = ViewBindings.findChildViewById(rootView, id);
            if (idGreenSelectItemImg == null) {
                break missingId;
            }
            // The root must be a RelativeLayout, or the cast throws ClassCastException.
            return new LayoutYearCalenderItemBinding((RelativeLayout) rootView,
                    idGreenSelectItemImg);
        }
        // Only reached when the lookup failed; the resource name of id goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
