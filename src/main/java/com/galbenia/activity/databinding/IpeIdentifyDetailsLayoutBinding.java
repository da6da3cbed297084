/*
 * Binds a detail screen whose root CoordinatorLayout holds an app bar, a toolbar, a title bar
 * view, an image, a nested scroll view and two text views. inflate loads it detached, attaches it
 * to the parent on request and calls bind. bind checks each child in order and casts the root to
 * CoordinatorLayout between the image and scroll view lookups. It throws a NullPointerException
 * naming the first child not found. The title bar is a TitleBarView looked up directly, with no
 * nested binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.title.TitleBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.mobile.auth.R;

public final class IpeIdentifyDetailsLayoutBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * The same object as rootView: bind casts the root once and passes it for both.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order (imageView before coordinatorLayout, titleBar before toolbar) differs
     * from the field order; bind follows the parameters.
     */
    public IpeIdentifyDetailsLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull ImageView imageView, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull NestedScrollView scrollView, @NonNull TitleBarView titleBar, @NonNull Toolbar toolbar,
            @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeIdentifyDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no parent-derived layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeIdentifyDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout's own root. The optional attach is
        // done separately below.
        View root = inflater.inflate(2131493420, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeIdentifyDetailsLayoutBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Each break exits with id naming the lookup that returned null. For example, a missing
        // toolbar leaves id at 2131299314.
        missingId: {
            id = 2131296435;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = 2131297902;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // This cast sits between lookups. A missing app bar or image is reported before a
            // wrong root type can throw a ClassCastException; the later lookups run only after the
            // cast succeeds.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            // Looked up through R.id.scrollView, the only child in this method not given as a
            // plain number.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131299300;
            TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = 2131299314;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131299560;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131299771;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new IpeIdentifyDetailsLayoutBinding((CoordinatorLayout) rootView, appBarLayout, imageView,
                    coordinatorLayout, scrollView, titleBar, toolbar, subtitleText, titleText);
        }
        // Only breaks reach this point. The resource name of the failed id becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
