/*
 * Binds a corporation member item: two image views, imageView8 and imgIcon, and a title text
 * inside a ConstraintLayout root. Views are resolved once in bind, in the order imageView8,
 * img_icon, tv_title, and held in final public fields. Any absent view aborts with a
 * NullPointerException naming it, so a returned binding never has a null field.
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

public final class IpeCorporationMemberItemLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imageView8;

    public final ImageView imgIcon;

    public final TextView tvTitle;

    private IpeCorporationMemberItemLayoutBinding(ConstraintLayout rootView, ImageView imageView8,
            ImageView imgIcon, TextView tvTitle) {
        this.rootView = rootView;
        this.imageView8 = imageView8;
        this.imgIcon = imgIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached root, and the caller decides where it goes.
     */
    public static IpeCorporationMemberItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IpeCorporationMemberItemLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, which runs only for a true flag and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.ipe_corporation_member_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpeCorporationMemberItemLayoutBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // id is overwritten before each lookup, so on break it names the view that was just found
        // missing.
        missingId: {
            id = R.id.imageView8;
            ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            id = R.id.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new IpeCorporationMemberItemLayoutBinding((ConstraintLayout) rootView, imageView8,
                    imgIcon, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
