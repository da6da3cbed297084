/*
 * Binds a ConstraintLayout-rooted layout holding one image and one AppCompatTextView to final
 * fields. The inflate method creates the tree and passes its root to bind, which finds both
 * children in order and throws, naming the first one missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeRubbishCommunityLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView textView;

    public IpeRubbishCommunityLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IpeRubbishCommunityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root; with attachToParent true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(2131493579, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeRubbishCommunityLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing text view leaves its id here for the message.
        int id = 2131297994;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131297994);
        if (imageView != null) {
            id = 2131299502;
            // The cast needs an AppCompatTextView under this id; a plain TextView there would
            // throw ClassCastException.
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131299502);
            if (textView != null) {
                return new IpeRubbishCommunityLayoutBinding((ConstraintLayout) rootView, imageView, textView);
            }
        }
        // Reached only when one of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
