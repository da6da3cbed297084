/*
 * Holds a CoordinatorLayout root plus its RecyclerView, TitleBarView and Toolbar children. inflate
 * and inflateWithParent inflate the layout and pass the root to bind, which checks the three
 * children in order and throws on the first one missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.title.TitleBarView;

public final class IpeClimateActionStatisticsLayoutBinding implements ViewBinding {

    /**
     * Same object as coordinatorLayout, because bind passes the cast root for both.
     */
    public final CoordinatorLayout rootView;

    public final CoordinatorLayout coordinatorLayout;

    public final RecyclerView recyclerView;

    public final TitleBarView titleBarView;

    public final Toolbar toolbar;

    public IpeClimateActionStatisticsLayoutBinding(CoordinatorLayout coordinatorLayout, CoordinatorLayout coordinatorLayout2, RecyclerView recyclerView, TitleBarView titleBarView, Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.coordinatorLayout = coordinatorLayout2;
        this.recyclerView = recyclerView;
        this.titleBarView = titleBarView;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static IpeClimateActionStatisticsLayoutBinding bind(View view) {
        // Cast before any lookup, so a root of another type throws ClassCastException ahead of any
        // missing-view check.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
        // i holds the id of the view being looked up, for the error message
        int i = 2131298810;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131298810);
        if (recyclerView != null) {
            i = 2131299300;
            TitleBarView titleBarView = (TitleBarView) ViewBindings.findChildViewById(view, 2131299300);
            if (titleBarView != null) {
                i = 2131299314;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131299314);
                if (toolbar != null) {
                    return new IpeClimateActionStatisticsLayoutBinding(coordinatorLayout, coordinatorLayout, recyclerView, titleBarView, toolbar);
                }
            }
        }
        // i names the first lookup that returned null; for example, if the RecyclerView is found
        // but the TitleBarView is not, the message names 2131299300.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static IpeClimateActionStatisticsLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static IpeClimateActionStatisticsLayoutBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Attaches only through addView when z is true, and viewGroup must then be non-null.
        View viewInflate = layoutInflater.inflate(2131493297, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
