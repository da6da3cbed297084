/*
 * Binds a bottom-sheet layout made of a close ImageView, a title TextView, a RecyclerView and a
 * SmartRefreshLayout under a ConstraintLayout root. There is no single-argument inflate here, so
 * callers must pass a parent (or null) and decide whether to attach. The inflated root goes
 * through bind, which checks the four children in sequence. All fields are final and set once in
 * the constructor, so the references never change after binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeDialogBottomsheetLayoutBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    public IpeDialogBottomsheetLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull ImageView closeIcon, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static IpeDialogBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false the inflater returns the layout's own root rather than parent,
        // which is the view bind expects; attaching is done separately by addView.
        View root = inflater.inflate(2131493339, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static IpeDialogBottomsheetLayoutBinding bind(@NonNull View view) {
        // Lookup order is closeIcon, recyclerView, refreshLayout, titleText. The first miss skips
        // the remaining lookups, and the exception reports the id held at that point.
        int id = 2131297871;
        ImageView closeIcon = (ImageView)ViewBindings.findChildViewById(view, id);
        if (closeIcon != null) {
            id = 2131298810;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = 2131298815;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout)ViewBindings.findChildViewById(view, id);
                if (refreshLayout != null) {
                    // Here R.id.title is cast to a TextView, whereas the other bindings in this
                    // package pass the view with the same id to IpeCommonTitlebarLayoutBinding.
                    id = R.id.title;
                    TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        // Casting the root throws ClassCastException if bind is called on a view
                        // that is not a ConstraintLayout.
                        return new IpeDialogBottomsheetLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout)view, closeIcon, recyclerView, refreshLayout, titleText);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.rootView;
    }
}
