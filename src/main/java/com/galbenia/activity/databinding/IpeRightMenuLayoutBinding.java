/*
 * Binds a ConstraintLayout-rooted layout holding three ImageButtons to final fields. The inflate
 * method creates the tree and passes the root to bind. bind finds the three buttons in a fixed
 * order, throws naming the first one it cannot find, and otherwise builds the holder.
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

public final class IpeRightMenuLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageButton firstButton;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageButton secondButton;
    @NonNull
    public final ImageButton thirdButton;

    public IpeRightMenuLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton firstButton, @NonNull ImageButton secondButton, @NonNull ImageButton thirdButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IpeRightMenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root; with attachToParent true, a
        // null parent makes addView throw NullPointerException.
        View root = inflater.inflate(2131493576, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeRightMenuLayoutBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; if the first two buttons are found and the third is
        // not, the message names the third.
        int id = 2131296596;
        ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(rootView, 2131296596);
        if (firstButton != null) {
            id = 2131296614;
            // This uses the same id as the second button in the edit-city menu binding, so the two
            // layouts share that id.
            ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(rootView, 2131296614);
            if (secondButton != null) {
                id = 2131297942;
                ImageButton thirdButton = (ImageButton) ViewBindings.findChildViewById(rootView, 2131297942);
                if (thirdButton != null) {
                    // The root is cast to ConstraintLayout, so a root of another type throws
                    // ClassCastException here.
                    return new IpeRightMenuLayoutBinding((ConstraintLayout) rootView, firstButton, secondButton, thirdButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
