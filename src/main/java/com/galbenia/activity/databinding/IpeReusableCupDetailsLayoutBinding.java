/*
 * Binds a view tree rooted in a ConstraintLayout to final fields for nine child views, one of
 * which is held as a nested title-bar binding rather than as a raw view. Both inflate overloads
 * create the tree and pass its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind looks up the children in a fixed order and throws at the first one it cannot
 * find. The holder is built only when every lookup succeeds, and its fields never change
 * afterwards.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeReusableCupDetailsLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Holds the object returned by IpeCommonTitlebarLayoutBinding.bind for the view found under
     * the title id, not that view itself.
     */
    @NonNull
    public final IpeCommonTitlebarLayoutBinding titleBar;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final View separatorView;

    /**
     * Stores the arguments as given and does no lookups or null checks of its own, so only bind
     * ensures each argument was actually found in the tree.
     */
    public IpeReusableCupDetailsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull IpeCommonTitlebarLayoutBinding titleBar, @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull TextView tertiaryText, @NonNull View separatorView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.separatorView = separatorView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IpeReusableCupDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root gets no layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeReusableCupDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root, which bind
        // needs, rather than the parent; a non-null parent still supplies layout params for the
        // root.
        View root = inflater.inflate(2131493567, parent, false);
        // Attachment happens by hand after inflation; with attachToParent true and a null parent,
        // addView is called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeReusableCupDetailsLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so it always holds the id last tried; for example,
        // if the content layout, image and refresh layout are found but the recycler view is not,
        // id still holds the recycler's id when control falls through to the throw.
        int id = 2131296750;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131296750);
        if (contentLayout != null) {
            id = 2131297915;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131297915);
            if (imageView != null) {
                id = 2131298815;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, 2131298815);
                if (refreshLayout != null) {
                    id = 2131298958;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131298958);
                    if (recyclerView != null) {
                        id = R.id.title;
                        View viewByTitle = ViewBindings.findChildViewById(rootView, R.id.title);
                        if (viewByTitle != null) {
                            // The title lookup yields a plain View, which is wrapped through the
                            // other binding's bind before any further lookups.
                            IpeCommonTitlebarLayoutBinding titleBar = IpeCommonTitlebarLayoutBinding.bind(viewByTitle);
                            id = 2131299803;
                            TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, 2131299803);
                            if (primaryText != null) {
                                id = 2131299959;
                                TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, 2131299959);
                                if (secondaryText != null) {
                                    id = 2131299961;
                                    TextView tertiaryText = (TextView) ViewBindings.findChildViewById(rootView, 2131299961);
                                    if (tertiaryText != null) {
                                        id = 2131300279;
                                        View separatorView = ViewBindings.findChildViewById(rootView, 2131300279);
                                        if (separatorView != null) {
                                            // The root is cast to ConstraintLayout here, so a root
                                            // of another type throws ClassCastException even after
                                            // every child was found.
                                            return new IpeReusableCupDetailsLayoutBinding((ConstraintLayout) rootView, contentLayout, imageView, refreshLayout, recyclerView, titleBar, primaryText, secondaryText, tertiaryText, separatorView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
