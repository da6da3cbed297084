/*
 * Binds a layout rooted in a CoordinatorLayout to typed references for its app bar, header, list,
 * refresh layout and three text views. inflate builds the view tree from the layout resource and
 * calls bind, which looks up the children in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The root view is stored twice, as rootView and as
 * coordinatorLayout, so both fields point to one object.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class IpeReductionPlasticFragmentLayoutBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;

    public final ConstraintLayout constraintLayout;

    public final ImageView imageView;

    public final SwipeRecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    /**
     * Holds the same object as rootView; bind passes the root cast in both positions.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public IpeReductionPlasticFragmentLayoutBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, ConstraintLayout constraintLayout, ImageView imageView, SwipeRecyclerView swipeRecyclerView, SmartRefreshLayout smartRefreshLayout, CoordinatorLayout coordinatorLayout2, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.recyclerView = swipeRecyclerView;
        this.refreshLayout = smartRefreshLayout;
        this.coordinatorLayout = coordinatorLayout2;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    /**
     * Looks up each child under view by ID, in nested order, stopping at the first null; i is
     * updated before each lookup so the throw below can name the failing one.
     */
    public static IpeReductionPlasticFragmentLayoutBinding bind(View view) {
        // i keeps the ID of the view being looked up so a missing one can be reported
        int i = 2131296435;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = 2131296793;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = 2131297948;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = 2131298810;
                    SwipeRecyclerView swipeRecyclerView = (SwipeRecyclerView) ViewBindings.findChildViewById(view, i);
                    if (swipeRecyclerView != null) {
                        i = 2131298815;
                        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
                        if (smartRefreshLayout != null) {
                            // The root is cast here, between lookups. A root that is not a
                            // CoordinatorLayout fails with ClassCastException at this step, before
                            // the text views are checked.
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                            i = 2131299670;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = 2131299802;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = 2131300027;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        // The same coordinatorLayout local fills both the root
                                        // argument and the coordinatorLayout argument.
                                        return new IpeReductionPlasticFragmentLayoutBinding(coordinatorLayout, appBarLayout, constraintLayout, imageView, swipeRecyclerView, smartRefreshLayout, coordinatorLayout, textView, textView2, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the ID of the lookup that returned null; for example, if the image view is
        // missing, the message names the resource for its ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Only this three-argument form exists here, so callers always pass a parent, which may be
     * null only when z is false.
     */
    public static IpeReductionPlasticFragmentLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With attachToRoot false, the parent only supplies layout params; attaching is done below
        // when z is true.
        View inflate = layoutInflater.inflate(2131493558, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
