/*
 * Binds a ConstraintLayout-rooted layout holding three images, a text view, a separator view and
 * an arrow image to typed final fields. The single inflate method creates the tree and hands its
 * root to bind, which looks up the six children in order and throws, naming the first one missing.
 * Only the three-argument inflate exists, so callers always supply the parent and the attach flag.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeReusableCupItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final View separatorView;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final TextView textView;

    public IpeReusableCupItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull TextView textView, @NonNull View separatorView, @NonNull ImageView arrowImage) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.textView = textView;
        this.separatorView = separatorView;
        this.arrowImage = arrowImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IpeReusableCupItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root itself; the parent, when
        // given, only supplies layout params.
        View root = inflater.inflate(2131493568, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeReusableCupItemLayoutBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; if the text view is absent, for example, id was set to
        // its id just before, so the message names the text view.
        int id = 2131297907;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131297907);
        if (firstImage != null) {
            id = 2131297925;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131297925);
            if (secondImage != null) {
                id = 2131297927;
                ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131297927);
                if (thirdImage != null) {
                    id = 2131299874;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131299874);
                    if (textView != null) {
                        id = 2131300279;
                        View separatorView = ViewBindings.findChildViewById(rootView, 2131300279);
                        if (separatorView != null) {
                            id = 2131300286;
                            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131300286);
                            if (arrowImage != null) {
                                // The root is cast to ConstraintLayout only after all six children
                                // are found, so a root of another type fails here with
                                // ClassCastException.
                                return new IpeReusableCupItemLayoutBinding((ConstraintLayout) rootView, firstImage, secondImage, thirdImage, textView, separatorView, arrowImage);
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup, with id naming that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
