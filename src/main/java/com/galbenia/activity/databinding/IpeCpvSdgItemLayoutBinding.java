/*
 * Binds a single SDG icon item: one ShapeImageView inside a ConstraintLayout root. With only one
 * child, bind checks it directly and either returns the binding or throws a NullPointerException
 * naming img_sdg_icon, so no labelled block is needed.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.hjq.shape.view.ShapeImageView;

public final class IpeCpvSdgItemLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ShapeImageView imgSdgIcon;

    private IpeCpvSdgItemLayoutBinding(ConstraintLayout rootView, ShapeImageView imgSdgIcon) {
        this.rootView = rootView;
        this.imgSdgIcon = imgSdgIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IpeCpvSdgItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IpeCpvSdgItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is never attached during inflation. It is added to parent afterwards only for a
        // true flag, which requires a non-null parent.
        View root = inflater.inflate(R.layout.ipe_cpv_sdg_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpeCpvSdgItemLayoutBinding bind(View rootView) {
        int id = R.id.img_sdg_icon;
        ShapeImageView imgSdgIcon = ViewBindings.findChildViewById(rootView, id);
        if (imgSdgIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new IpeCpvSdgItemLayoutBinding((ConstraintLayout) rootView, imgSdgIcon);
    }
}
