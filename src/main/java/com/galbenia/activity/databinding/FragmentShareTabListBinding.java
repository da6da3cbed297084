/*
 * Binds a layout with a FrameLayout root containing an ImageButton, a RecyclerView and a
 * SmartRefreshLayout. inflate creates the tree and hands it to bind, which finds the three
 * children in that order, casts each to its declared type and throws a NullPointerException naming
 * the first absent one.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShareTabListBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final ImageButton imageButton;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public FragmentShareTabListBinding(FrameLayout frameLayout, ImageButton imageButton, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        this.rootLayout = frameLayout;
        this.imageButton = imageButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * The RecyclerView ID looked up here is the same one FragmentShareTabContentBinding and
     * IpeActivityDetailsLayoutBinding use, so the three layouts share that resource ID.
     */
    public static FragmentShareTabListBinding bind(View view) {
        int id = 2131296569;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, 2131296569);
        if (imageButton != null) {
            id = 2131298810;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131298810);
            if (recyclerView != null) {
                id = 2131298815;
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, 2131298815);
                if (smartRefreshLayout != null) {
                    // The root is the view passed to bind, cast to FrameLayout; a different root
                    // type fails here with ClassCastException.
                    return new FragmentShareTabListBinding((FrameLayout) view, imageButton, recyclerView, smartRefreshLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * When attachToParent is true the new view is added to viewGroup before bind runs, so a failed
     * bind still leaves it attached; viewGroup must then be non-null.
     */
    public static FragmentShareTabListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131493124, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
