/*
 * Holds typed references to the views of an inflated ConstraintLayout tree: a content layout, an
 * image, a tab strip, a nested title bar and a ViewPager2. Both inflate overloads pass the new
 * tree to bind. bind searches the root's descendants by ID in a fixed order and builds the binding
 * only when all five are found. Otherwise it throws with the name of the first ID that was
 * missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mobile.auth.R;

public final class IpePlasticWaterfallLayoutBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final ImageView imageView;

    /**
     * The view handed to bind itself, cast as a whole, not a looked-up child; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;

    public final TabLayout tabLayout;

    public final IpeCommonTitlebarLayoutBinding titleBar;

    public final ViewPager2 viewPager;

    public IpePlasticWaterfallLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, TabLayout tabLayout, IpeCommonTitlebarLayoutBinding ipeCommonTitlebarLayoutBinding, ViewPager2 viewPager2) {
        this.rootLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.titleBar = ipeCommonTitlebarLayoutBinding;
        this.viewPager = viewPager2;
    }

    public static IpePlasticWaterfallLayoutBinding bind(View view) {
        // i is reassigned before every lookup, so a null result falls through to the throw with i
        // still naming that child; e.g. if the content layout and image are found but the tab
        // layout is not, the message names the tab layout's ID.
        int i = 2131296790;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296790);
        if (constraintLayout != null) {
            i = 2131297851;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131297851);
            if (imageView != null) {
                i = 2131299223;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131299223);
                if (tabLayout != null) {
                    i = R.id.title;
                    View titleView = ViewBindings.findChildViewById(view, R.id.title);
                    if (titleView != null) {
                        // The nested binding is built before the ViewPager2 lookup, so it runs
                        // even when the pager then turns out to be absent; i still holds
                        // R.id.title meanwhile.
                        IpeCommonTitlebarLayoutBinding bind = IpeCommonTitlebarLayoutBinding.bind(titleView);
                        i = 2131300265;
                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, 2131300265);
                        if (viewPager2 != null) {
                            // The root cast is unchecked and happens only after all five lookups
                            // succeed, so a wrong root class throws ClassCastException rather than
                            // the missing-view error.
                            return new IpePlasticWaterfallLayoutBinding((ConstraintLayout) view, constraintLayout, imageView, tabLayout, bind, viewPager2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static IpePlasticWaterfallLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static IpePlasticWaterfallLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so inflate returns the layout's own root; when z is true it is
        // added afterwards, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131493543, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
