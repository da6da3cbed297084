/*
 * Binds the ipe_corporation_member_layout resource to typed fields: a content layout, a divider, a
 * list, a refresh container, a nested title bar binding and two text views. inflate creates the
 * view tree and passes its root to bind. bind looks up seven views in a fixed order and wraps the
 * title view in an IpeCommonTitlebarLayoutBinding. The first lookup that fails stops the rest, and
 * its ID is the one named in the thrown exception.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeCorporationMemberLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Typed as plain View, so a view of any class under the divider ID is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final IpeCommonTitlebarLayoutBinding titlebar;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    /**
     * The argument order must match the fields. textOne and textTwo share a type, so swapping them
     * still compiles.
     */
    public IpeCorporationMemberLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull View divider,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull IpeCommonTitlebarLayoutBinding titlebar, @NonNull TextView textOne,
            @NonNull TextView textTwo) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titlebar = titlebar;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeCorporationMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent: the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeCorporationMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The root is attached just when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.ipe_corporation_member_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeCorporationMemberLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // A null lookup breaks to the throw with id still set to that view. Example: if
        // recyclerView is absent, id holds R.id.recyclerView, and refreshLayout, title and both
        // text views are never looked up.
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The title bar is found under R.id.title, not under an ID named titlebar.
            id = R.id.title;
            View titlebar = ViewBindings.findChildViewById(rootView, id);
            if (titlebar == null) {
                break missingId;
            }
            // The nested bind casts the title view to TitleBarView, so a title view of another
            // class throws ClassCastException before the text views are checked.
            IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

            // The text views come from IDs with the member prefix, not from textOne and textTwo.
            id = R.id.memberTextOne;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.memberTextTwo;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all seven lookups succeed.
            return new IpeCorporationMemberLayoutBinding((ConstraintLayout) rootView, contentLayout,
                    divider, recyclerView, refreshLayout, binding_titlebar, textOne, textTwo);
        }
        // Resolves the stored ID to its resource name, so the exception names the first absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
