/*
 * Holds references into a CoordinatorLayout-rooted layout. Eight children are required: an
 * AppBarLayout, three ImageViews, a RecyclerView, a TitleBarView, a Toolbar and a TextView. Two
 * more ImageViews are fetched by R.id name and may be null. inflate and inflateWithParent inflate
 * the layout and pass its root to bind, which looks up the required views in a fixed order and
 * throws NullPointerException naming the first one missing. The root is stored as both rootView
 * and coordinatorLayout.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.title.TitleBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.galbenia.activity.R;

public final class IpeClimateMainLayoutBinding implements ViewBinding {

    /**
     * Same object as coordinatorLayout; getRoot returns it.
     */
    public final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;

    /**
     * The three ImageView fields come from ids 2131297874, 2131297948 and 2131297968 and are
     * non-null after bind.
     */
    public final ImageView firstImageView;

    public final ImageView secondImageView;

    public final ImageView thirdImageView;

    public final RecyclerView recyclerView;

    /**
     * Not a separate child: bind passes the cast root for both this field and rootView.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final TitleBarView titleBarView;

    public final Toolbar toolbar;

    /**
     * Filled from id 2131300047, the last required lookup.
     */
    public final TextView textView;

    /**
     * Unchecked R.id lookup, so this field and searchImage are null when the layout lacks those
     * ids.
     */
    public final ImageView addImage;

    public final ImageView searchImage;

    /**
     * Arguments are stored positionally; five ImageView parameters share a type, so reordering
     * them in bind's call would still compile but swap fields.
     */
    public IpeClimateMainLayoutBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, RecyclerView recyclerView, CoordinatorLayout coordinatorLayout2, TitleBarView titleBarView, Toolbar toolbar, TextView textView, ImageView addImage, ImageView searchImage) {
        this.rootView = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.firstImageView = imageView;
        this.secondImageView = imageView2;
        this.thirdImageView = imageView3;
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout2;
        this.titleBarView = titleBarView;
        this.toolbar = toolbar;
        this.textView = textView;
        this.addImage = addImage;
        this.searchImage = searchImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * The first null among the eight required lookups ends the chain with i naming that view. For
     * example, if everything through the RecyclerView is found but 2131299300 is absent, i was
     * last set to 2131299300 and the message names it.
     */
    public static IpeClimateMainLayoutBinding bind(View view) {
        // i holds the id of the view being looked up, for the error message
        int i = 2131296435;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, 2131296435);
        if (appBarLayout != null) {
            i = 2131297874;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131297874);
            if (imageView != null) {
                i = 2131297948;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131297948);
                if (imageView2 != null) {
                    i = 2131297968;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131297968);
                    if (imageView3 != null) {
                        i = 2131298810;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131298810);
                        if (recyclerView != null) {
                            // Cast only after five lookups succeed, so a root of another type
                            // throws ClassCastException here unless an earlier view was already
                            // missing.
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                            i = 2131299300;
                            TitleBarView titleBarView = (TitleBarView) ViewBindings.findChildViewById(view, 2131299300);
                            if (titleBarView != null) {
                                i = 2131299314;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131299314);
                                if (toolbar != null) {
                                    i = 2131300047;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131300047);
                                    if (textView != null) {
                                        // Runs only when all eight required views exist; these two
                                        // results are not checked.
                                        ImageView addImage = (ImageView) ViewBindings.findChildViewById(view, R.id.climate_main_add_image);
                                        ImageView searchImage = (ImageView) ViewBindings.findChildViewById(view, R.id.climate_main_search_image);
                                        // coordinatorLayout is passed twice, filling both rootView
                                        // and the coordinatorLayout field.
                                        return new IpeClimateMainLayoutBinding(coordinatorLayout, appBarLayout, imageView, imageView2, imageView3, recyclerView, coordinatorLayout, titleBarView, toolbar, textView, addImage, searchImage);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName builds the message from i, and throws Resources.NotFoundException
        // instead if i is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static IpeClimateMainLayoutBinding inflate(LayoutInflater layoutInflater) {
        // No parent, so the root gets no layout params generated from a parent.
        return inflateWithParent(layoutInflater, null, false);
    }

    public static IpeClimateMainLayoutBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates without attaching; addView attaches only when z is true, and viewGroup must
        // then be non-null. bind runs afterwards, so on failure the root stays attached.
        View viewInflate = layoutInflater.inflate(2131493305, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
