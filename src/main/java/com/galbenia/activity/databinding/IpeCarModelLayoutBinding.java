/*
 * Binds a ConstraintLayout screen that combines a title bar, an AppBarLayout, a search field, an
 * image, a CoordinatorLayout, a RecyclerView, two text views and a divider view. inflate and
 * inflateWithParent create the tree from a layout resource and hand the root to bind. bind looks
 * up ten children in a fixed order and wraps the title in an IpeCommonTitlebarLayoutBinding. It
 * builds the binding only when all ten are present; otherwise it throws NullPointerException
 * naming the first missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mobile.auth.R;

public final class IpeCarModelLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppBarLayout appBar;

    /**
     * Unlike rootLayout, this is a separate child that bind finds by its own id.
     */
    public final ConstraintLayout contentLayout;

    public final AppCompatEditText searchInput;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final CoordinatorLayout coordinatorLayout;

    public final IpeCommonTitlebarLayoutBinding titlebar;

    public final TextView textOne;

    public final TextView textTwo;

    /**
     * Typed as a plain View, so bind accepts any view class under this id.
     */
    public final View divider;

    public IpeCarModelLayoutBinding(
            ConstraintLayout rootView, 
            AppBarLayout appBar, 
            ConstraintLayout contentLayout, 
            AppCompatEditText searchInput, 
            ImageView imageView, 
            RecyclerView recyclerView, 
            CoordinatorLayout coordinatorLayout, 
            IpeCommonTitlebarLayoutBinding titlebar, 
            TextView textOne, 
            TextView textTwo, 
            View divider
    ) {
        this.rootLayout = rootView;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.titlebar = titlebar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.divider = divider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static IpeCarModelLayoutBinding bind(View view) {
        // id is reassigned just before each of the ten lookups, so it names the view whose lookup
        // returned null. If everything up to the recycler view is found but the coordinator layout
        // is missing, the message names the coordinator layout's id and the title bar is never
        // bound.
        int id = 2131296435;
        AppBarLayout appBar = ViewBindings.findChildViewById(view, 2131296435);
        if (appBar != null) {
            id = 2131296781;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, 2131296781);
            if (contentLayout != null) {
                id = 2131297018;
                AppCompatEditText searchInput = ViewBindings.findChildViewById(view, 2131297018);
                if (searchInput != null) {
                    id = 2131297951;
                    ImageView imageView = ViewBindings.findChildViewById(view, 2131297951);
                    if (imageView != null) {
                        id = 2131298810;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, 2131298810);
                        if (recyclerView != null) {
                            id = 2131298917;
                            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(view, 2131298917);
                            if (coordinatorLayout != null) {
                                id = R.id.title;
                                View titleView = ViewBindings.findChildViewById(view, R.id.title);
                                if (titleView != null) {
                                    // The title is bound as a nested binding as soon as its view
                                    // is found, before the two text views and the divider are
                                    // checked.
                                    IpeCommonTitlebarLayoutBinding titlebar = IpeCommonTitlebarLayoutBinding.bind(titleView);
                                    id = 2131299759;
                                    TextView textOne = ViewBindings.findChildViewById(view, 2131299759);
                                    if (textOne != null) {
                                        id = 2131299936;
                                        TextView textTwo = ViewBindings.findChildViewById(view, 2131299936);
                                        if (textTwo != null) {
                                            id = 2131300279;
                                            View divider = ViewBindings.findChildViewById(view, 2131300279);
                                            if (divider != null) {
                                                // The root is cast to ConstraintLayout only here,
                                                // after every child lookup has succeeded.
                                                return new IpeCarModelLayoutBinding((ConstraintLayout) view, appBar, contentLayout, searchInput, imageView, recyclerView, coordinatorLayout, titlebar, textOne, textTwo, divider);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the tracked id to its resource name, so the message identifies
        // the missing view by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IpeCarModelLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Convenience form that inflates without a parent and without attaching.
        return inflateWithParent(layoutInflater, null, false);
    }

    public static IpeCarModelLayoutBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attached) {
        // attachToRoot is false, so inflate returns the layout root; it is attached with addView
        // only when attached is true.
        View view = layoutInflater.inflate(2131493198, viewGroup, false);
        if (attached) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
