/*
 * Wraps a layout whose root is a ConstraintLayout and exposes no child views, so the binding is
 * only a typed handle on the root. Both inflate overloads end in bind.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

import java.util.Objects;

public final class IpeCaseLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private IpeCaseLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static IpeCaseLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IpeCaseLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ipe_case_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no children to check, bind only rejects a null root by name and casts it. A root that
     * is not a ConstraintLayout throws ClassCastException here.
     */
    public static IpeCaseLayoutBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new IpeCaseLayoutBinding((ConstraintLayout) rootView);
    }
}
