/*
 * Binds a FrameLayout root holding two child FrameLayouts, exposed as topFrame and bottomFrame.
 * inflate builds the tree and calls bind. bind requires both children and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeWeatherFeedbackLayoutBinding implements ViewBinding {
    public final FrameLayout bottomFrame;
    public final FrameLayout topFrame;
    /**
     * The inflated root; unlike the other bindings here it is a FrameLayout, so getRoot returns
     * that type.
     */
    public final FrameLayout rootView;

    public IpeWeatherFeedbackLayoutBinding(FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3) {
        this.rootView = frameLayout;
        this.topFrame = frameLayout2;
        this.bottomFrame = frameLayout3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static IpeWeatherFeedbackLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static IpeWeatherFeedbackLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131493712, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i starts at the first child's ID and moves to the second's only after the first is found, so
     * the message names the one that failed.
     */
    public static IpeWeatherFeedbackLayoutBinding bind(View view) {
        int i = 2131296867;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131296867);
        if (frameLayout != null) {
            i = 2131300352;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, 2131300352);
            if (frameLayout2 != null) {
                // By position, the first FrameLayout becomes topFrame and the second bottomFrame;
                // view itself must be a FrameLayout or the cast throws.
                return new IpeWeatherFeedbackLayoutBinding((FrameLayout) view, frameLayout, frameLayout2);
            }
        }
        // Reached when either child lookup returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
