/*
 * Binds a layout whose ConstraintLayout root contains a RecyclerView and an included title bar.
 * bind finds the recycler view, then the title view, wraps the title view in its own
 * IpeCommonTitlebarLayoutBinding, and constructs this binding. inflate creates the tree from a
 * layout resource and passes it to bind.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class IpeMineVolunteerListLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A nested binding rather than a view: it covers the included title bar layout found under the
     * title ID.
     */
    @NonNull
    public final IpeCommonTitlebarLayoutBinding title;

    public IpeMineVolunteerListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull IpeCommonTitlebarLayoutBinding title) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeMineVolunteerListLayoutBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported
        int id;
        missingId:
        {
            id = 2131298810;
            // The recycler view is checked first, so if both it and the title are missing, only
            // the recycler view's ID is reported.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131298810);
            if (recyclerView != null) {
                id = R.id.title;
                View title = ViewBindings.findChildViewById(rootView, R.id.title);
                if (title != null) {
                    // The title view is handed to IpeCommonTitlebarLayoutBinding.bind, which
                    // builds the nested binding from it. Nothing here catches exceptions, so any
                    // failure inside that call passes straight out of this bind.
                    IpeCommonTitlebarLayoutBinding titlebinding = IpeCommonTitlebarLayoutBinding.bind(title);
                    return new IpeMineVolunteerListLayoutBinding((ConstraintLayout) rootView, recyclerView, titlebinding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static IpeMineVolunteerListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeMineVolunteerListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, then attaches only when attachToParent is true, which
        // requires a non-null parent. bind runs last, after any attachment.
        View root = inflater.inflate(2131493472, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
