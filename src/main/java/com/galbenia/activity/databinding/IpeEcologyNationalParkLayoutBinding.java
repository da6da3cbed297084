/*
 * Binds a small layout made of one required ImageView under a ConstraintLayout root. inflate
 * creates the tree and passes its root to bind. bind either returns the binding or throws if the
 * image is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeEcologyNationalParkLayoutBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    public IpeEcologyNationalParkLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull ImageView iconView) {
        this.rootView = rootView;
        this.iconView = iconView;
    }

    @NonNull
    public static IpeEcologyNationalParkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller must add the root to a hierarchy.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static IpeEcologyNationalParkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(2131493352, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static IpeEcologyNationalParkLayoutBinding bind(@NonNull View view) {
        // The same numeric id serves as iconView in three other bindings here; findChildViewById
        // searches only under view, so it finds this layout's own image.
        int id = 2131297915;
        ImageView iconView = (ImageView)ViewBindings.findChildViewById(view, id);
        if (iconView != null) {
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new IpeEcologyNationalParkLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout)view, iconView);
        } else {
            // With a single lookup, the reported id is always 2131297915.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.rootView;
    }
}
