/*
 * Wraps a layout whose only view is an ImageView, exposed both as the root and as imgLogo. inflate
 * passes the new view to bind, which does no child lookups.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

import java.util.Objects;

public final class IpeCasePointLayoutBinding implements ViewBinding {
    public final ImageView imgLogo;
    private final ImageView rootView;

    private IpeCasePointLayoutBinding(ImageView rootView,
                                      ImageView imgLogo) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ImageView getRoot() {
        return this.rootView;
    }

    public static IpeCasePointLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IpeCasePointLayoutBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent supplies layout params only; adding happens below when attachToParent is
        // true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.ipe_case_point_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be non-null and an ImageView. The same object is stored in both rootView and
     * imgLogo, so getRoot() == imgLogo for every binding.
     */
    public static IpeCasePointLayoutBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        ImageView imgLogo = (ImageView) rootView;
        return new IpeCasePointLayoutBinding(imgLogo, imgLogo);
    }
}
