/*
 * Binds a cooperative partner list item: two image views and a name text view inside a
 * ConstraintLayout root. Both inflate overloads route through bind, which checks img_arrow,
 * img_logo and tv_name in that order. It returns a binding only when all three exist, and
 * otherwise throws with the resource name of the first missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCooperativePartnerItemLayoutBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ImageView imgArrow;

    public final ImageView imgLogo;

    public final TextView tvName;

    private IpeCooperativePartnerItemLayoutBinding(ConstraintLayout rootView, ImageView imgArrow,
            ImageView imgLogo, TextView tvName) {
        this.rootView = rootView;
        this.imgArrow = imgArrow;
        this.imgLogo = imgLogo;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is not attached and gets no layout parameters
     * from a parent.
     */
    public static IpeCooperativePartnerItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IpeCooperativePartnerItemLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so attaching depends only on the flag below. A true
        // flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.ipe_cooperative_partner_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpeCooperativePartnerItemLayoutBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.img_arrow;
            ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all three views are non-null. The root must be a ConstraintLayout,
            // or the cast throws.
            return new IpeCooperativePartnerItemLayoutBinding((ConstraintLayout) rootView, imgArrow,
                    imgLogo, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
