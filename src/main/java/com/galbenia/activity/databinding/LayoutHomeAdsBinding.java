/*
 * Binds layout_home_ads, a FrameLayout root containing an ImageView. bind requires only ads_image
 * to be found; the adsLayout field is the root itself, so it and getRoot return the same view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutHomeAdsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView adsImage;

    /**
     * Never looked up by id; bind assigns the root to it.
     */
    @NonNull
    public final FrameLayout adsLayout;

    private LayoutHomeAdsBinding(@NonNull FrameLayout rootView, @NonNull ImageView adsImage,
            @NonNull FrameLayout adsLayout) {
        this.rootView = rootView;
        this.adsImage = adsImage;
        this.adsLayout = adsLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeAdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Both overloads end here: inflate without attaching, optionally add to parent, then bind.
        View root = inflater.inflate(R.layout.layout_home_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeAdsBinding bind(@NonNull View rootView) {
        int id = R.id.ads_image;
        ImageView adsImage = ViewBindings.findChildViewById(rootView, id);
        // The lookup covers the root's descendants, not the root, so only a child with ads_image
        // avoids this exception.
        if (adsImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Requires a FrameLayout root; otherwise ClassCastException is thrown and no binding is
        // built.
        FrameLayout adsLayout = (FrameLayout) rootView;

        return new LayoutHomeAdsBinding((FrameLayout) rootView, adsImage, adsLayout);
    }
}
