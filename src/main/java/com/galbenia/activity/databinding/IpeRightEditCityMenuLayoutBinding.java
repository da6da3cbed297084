/*
 * Binds a small ConstraintLayout-rooted layout with two ImageButtons to final fields. The inflate
 * method creates the tree and passes its root to bind. bind finds both buttons in order and
 * throws, naming the first one missing, before building the holder.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeRightEditCityMenuLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageButton firstButton;
    @NonNull
    public final ImageButton secondButton;
    @NonNull
    public final ConstraintLayout rootView;

    public IpeRightEditCityMenuLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton firstButton, @NonNull ImageButton secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IpeRightEditCityMenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; with attachToParent true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(2131493575, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeRightEditCityMenuLayoutBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so if only the second button is missing, the message
        // names that button's id.
        int id = 2131296583;
        ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(rootView, 2131296583);
        if (firstButton != null) {
            id = 2131296614;
            ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(rootView, 2131296614);
            if (secondButton != null) {
                // The root cast throws ClassCastException if the root is not a ConstraintLayout.
                return new IpeRightEditCityMenuLayoutBinding((ConstraintLayout) rootView, firstButton, secondButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
