/*
 * Binds a layout rooted in a CoordinatorLayout to typed fields for an app bar, an image, a
 * recycler view, a refresh layout, an inner ConstraintLayout, a TitleBarView, a toolbar and two
 * text views. Both inflate overloads end in bind, which checks each required child in a fixed
 * order and throws with the resource name of the first one missing. The root itself fills two
 * fields, rootView and contentLayout, so these always refer to the same object, and getRoot
 * returns it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.title.TitleBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeReusableCupRankingLayoutBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * Always the same object as rootView, because bind casts the root into this slot instead of
     * looking up a child.
     */
    @NonNull
    public final CoordinatorLayout contentLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView secondaryText;
    /**
     * Held directly as a TitleBarView found by id, not as a nested binding.
     */
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The parameter order differs from the field declaration order, and bind passes the root
     * twice, as rootView and again as contentLayout.
     */
    public IpeReusableCupRankingLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull CoordinatorLayout contentLayout, @NonNull ConstraintLayout constraintLayout, @NonNull TitleBarView titleBar, @NonNull Toolbar toolbar, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.constraintLayout = constraintLayout;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IpeReusableCupRankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeReusableCupRankingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects, not
        // the parent.
        View root = inflater.inflate(2131493571, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeReusableCupRankingLayoutBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the throw names the view that failed; if the toolbar
        // is missing, for example, id holds the toolbar's id at that moment.
        int id = 2131296435;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, 2131296435);
        if (appBar != null) {
            id = 2131297948;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131297948);
            if (imageView != null) {
                id = 2131298810;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131298810);
                if (recyclerView != null) {
                    id = 2131298815;
                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, 2131298815);
                    if (refreshLayout != null) {
                        // No lookup and no change to id happen here: the root itself is cast, so a
                        // root that is not a CoordinatorLayout throws ClassCastException at this
                        // point, after four children were already found.
                        CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;
                        id = 2131298930;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131298930);
                        if (constraintLayout != null) {
                            id = 2131299300;
                            TitleBarView titleBar = (TitleBarView) ViewBindings.findChildViewById(rootView, 2131299300);
                            if (titleBar != null) {
                                id = 2131299314;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, 2131299314);
                                if (toolbar != null) {
                                    id = 2131299838;
                                    TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, 2131299838);
                                    if (primaryText != null) {
                                        id = 2131300027;
                                        TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, 2131300027);
                                        if (secondaryText != null) {
                                            // contentLayout fills both the rootView and
                                            // contentLayout positions in the constructor.
                                            return new IpeReusableCupRankingLayoutBinding(contentLayout, appBar, imageView, recyclerView, refreshLayout, contentLayout, constraintLayout, titleBar, toolbar, primaryText, secondaryText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and getResourceName turns the last id tried
        // into the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
