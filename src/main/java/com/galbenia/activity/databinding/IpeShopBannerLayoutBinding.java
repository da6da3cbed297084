/*
 * Wraps the inflated banner layout, whose root is a FrameLayout, and exposes its icon image, mask
 * LinearLayout and title text as final fields. Both inflate overloads end in bind, and bind can
 * also take a view inflated elsewhere. bind looks up each child by id once and throws on the first
 * one that is absent, so a returned instance never holds a null view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeShopBannerLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final LinearLayout lltMask;

    @NonNull
    public final TextView tvTitle;

    private IpeShopBannerLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgIcon,
            @NonNull LinearLayout lltMask, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.lltMask = lltMask;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeShopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeShopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching is left to the addView below. A true attachToParent therefore needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.ipe_shop_banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeShopBannerLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to one shared error path, and id still holds the lookup that
        // failed. If img_icon is found but llt_mask is not, the message names llt_mask.
        missingId: {
            id = R.id.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.llt_mask;
            LinearLayout lltMask = ViewBindings.findChildViewById(rootView, id);
            if (lltMask == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast runs only after all three children are found, and a root that is not a
            // FrameLayout throws ClassCastException here.
            return new IpeShopBannerLayoutBinding((FrameLayout) rootView, imgIcon, lltMask, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
