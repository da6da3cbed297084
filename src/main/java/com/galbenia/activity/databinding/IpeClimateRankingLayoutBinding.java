/*
 * Binds the views of the ipe_climate_ranking_layout resource to typed final fields, so callers
 * reach them without doing their own lookups. inflate builds the view tree from the resource and
 * hands its root to bind. bind finds six child views in a fixed order and fails on the first one
 * it cannot find. The root itself fills both rootView and coordinator, so those two fields refer
 * to the same object.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.aries.ui.view.title.TitleBarView;
import com.galbenia.activity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class IpeClimateRankingLayoutBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView image;

    /**
     * Set from the same cast of the root view as rootView, not from a child lookup, so it holds
     * the same CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Takes views that bind has already found and checks nothing itself, so a caller that builds
     * one directly must pass the matching views.
     */
    public IpeClimateRankingLayoutBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull ImageView image,
            @NonNull CoordinatorLayout coordinator, @NonNull TabLayout tabs,
            @NonNull TitleBarView titleBar, @NonNull Toolbar toolbar,
            @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.image = image;
        this.coordinator = coordinator;
        this.tabs = tabs;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeClimateRankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and stays
        // detached, so the caller adds it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeClimateRankingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root's layout params are made for that parent, but the attach
        // flag here is always false and attaching happens on the next line. parent must be
        // non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.ipe_climate_ranking_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeClimateRankingLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // Each failed lookup breaks out of this block to the throw below, with id still holding
        // the ID that was not found, so only a full set of views reaches the return. Example: if
        // appBar and image are found but tabs is not, id equals R.id.tabs at the break, and the
        // titleBar, toolbar and pager lookups never run.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root is cast, not searched for, so a root of any other type throws
            // ClassCastException here, before the remaining lookups.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            return new IpeClimateRankingLayoutBinding((CoordinatorLayout) rootView, appBar, image,
                    coordinator, tabs, titleBar, toolbar, pager);
        }
        // getResourceName turns the numeric ID into its resource name, so the message names the
        // absent view rather than a bare number, and no partly filled binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
