/*
 * Binds a ranking screen layout, whose root is a ConstraintLayout, to typed references for its tab
 * strip, shared title bar and pager. The inflate overloads inflate the layout resource and pass
 * its root to bind; callers can also call bind on a view they inflated themselves. bind looks up
 * each required child in a fixed order and wraps the title child in a nested
 * IpeCommonTitlebarLayoutBinding. It throws at the first child it cannot find, so every instance
 * it returns holds all four references.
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

public final class IpeIndustryRankingLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final IpeCommonTitlebarLayoutBinding titlebar;

    @NonNull
    public final ViewPager2 viewPager;

    public IpeIndustryRankingLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull IpeCommonTitlebarLayoutBinding titlebar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.titlebar = titlebar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeIndustryRankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeIndustryRankingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params while attachment
        // is decided below. If attachToParent is true, parent must be non-null, because addView is
        // called on it.
        View root = inflater.inflate(2131493429, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeIndustryRankingLayoutBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block and is reported by its resource id.
        int id;
        missingId: {
            id = 2131299223;
          TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
          if (tabLayout == null) {
            break missingId;
          }

          id = R.id.title;
          View title = ViewBindings.findChildViewById(rootView, id);
          if (title == null) {
            break missingId;
          }
          // The raw title view is not kept; callers reach it only through this nested title bar
          // binding.
          IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

          id = 2131300265;
          ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
          if (viewPager == null) {
            break missingId;
          }

          // Reached only when all three lookups succeeded. The cast throws ClassCastException if
          // the layout root is not a ConstraintLayout.
          return new IpeIndustryRankingLayoutBinding((ConstraintLayout) rootView, tabLayout,
              binding_title, viewPager);
        }
        // id still holds the last id tried, so the message names the first missing view. For
        // example, it names the pager's id when the tab strip and title were both found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
