/*
 * Binds a layout with a ConstraintLayout root holding a TabLayout, an included title bar and a
 * ViewPager2. bind looks up the tab layout, the title view and the pager in that order, turns the
 * title view into an IpeCommonTitlebarLayoutBinding, and constructs this binding once all three
 * exist. inflate creates the tree from a layout resource and delegates to bind.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mobile.auth.R;

public final class IpeMyFocusLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final IpeCommonTitlebarLayoutBinding title;

    @NonNull
    public final ViewPager2 viewPager;

    public IpeMyFocusLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tab,
            @NonNull IpeCommonTitlebarLayoutBinding title, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tab = tab;
        this.title = title;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The first lookup to return null stops the chain, and id still holds that view's ID for the
     * exception. For example, if the tab layout and title are present but the pager is missing,
     * the pager's ID is reported.
     */
    @NonNull
    public static IpeMyFocusLayoutBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported
        int id;
        missingId:
        {
            id = 2131299223;
            TabLayout tab = (TabLayout) ViewBindings.findChildViewById(rootView, 2131299223);
            if (tab != null) {
                id = R.id.title;
                View title = ViewBindings.findChildViewById(rootView, R.id.title);
                if (title != null) {
                    // Built as soon as the title view is found. Any exception from this call
                    // leaves the method uncaught.
                    IpeCommonTitlebarLayoutBinding titlebinding = IpeCommonTitlebarLayoutBinding.bind(title);
                    id = 2131300265;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, 2131300265);
                    if (viewPager != null) {
                        return new IpeMyFocusLayoutBinding((ConstraintLayout) rootView, tab, titlebinding, viewPager);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static IpeMyFocusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, adds the root to parent only when attachToParent is true, and
     * binds last. A true flag with a null parent fails at addView.
     */
    @NonNull
    public static IpeMyFocusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493476, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
