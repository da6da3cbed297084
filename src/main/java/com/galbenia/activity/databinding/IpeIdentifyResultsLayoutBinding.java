/*
 * Binds a results screen whose root CoordinatorLayout holds an app bar, a toolbar, a TitleBarView,
 * an image, a RecyclerView and a text view. inflate loads the layout detached, attaches it when
 * asked and calls bind. bind looks up six children in order and casts the root to
 * CoordinatorLayout after the RecyclerView. It throws a NullPointerException naming the first
 * child it cannot find. The root is exposed twice, as rootView and as coordinatorLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.title.TitleBarView;
import com.google.android.material.appbar.AppBarLayout;

public final class IpeIdentifyResultsLayoutBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Refers to the same object as rootView; bind supplies the one cast root for both.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final TextView emptyText;

    /**
     * Parameters take recyclerView before coordinatorLayout and titleBar before toolbar, unlike
     * the field order; bind matches this list.
     */
    public IpeIdentifyResultsLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull TitleBarView titleBar, @NonNull Toolbar toolbar,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleBar = titleBar;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeIdentifyResultsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no parent layout parameters and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeIdentifyResultsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root, which bind requires.
        View root = inflater.inflate(2131493423, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeIdentifyResultsLayoutBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // A break leaves id on the failed lookup. If the RecyclerView is absent, id is 2131298810
        // and the message names that resource.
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

            id = 2131298810;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Cast placed after three lookups. A missing app bar, image or list is reported first;
            // a wrong root type then throws a ClassCastException before the remaining lookups.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

            id = 2131299377;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            return new IpeIdentifyResultsLayoutBinding((CoordinatorLayout) rootView, appBarLayout, imageView,
                    recyclerView, coordinatorLayout, titleBar, toolbar, emptyText);
        }
        // getResourceName converts the failed id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
