/*
 * Binds a ConstraintLayout-rooted layout holding a FastIndexView, a RecyclerView, a nested title
 * bar binding and a text view. inflate loads the layout detached, adds it to the parent on request
 * and passes the root to bind. bind looks up the four children in order and throws a
 * NullPointerException naming the first one absent. Otherwise it casts the root and builds the
 * binding.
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

import com.galbenia.activity.widget.cityselect.FastIndexView;
import com.mobile.auth.R;

public final class IpeIndexCitySelectLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FastIndexView indexView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A nested binding around the child found under R.id.title, not the raw view.
     */
    @NonNull
    public final IpeCommonTitlebarLayoutBinding titleBar;

    @NonNull
    public final TextView emptyText;

    public IpeIndexCitySelectLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FastIndexView indexView,
            @NonNull RecyclerView recyclerView, @NonNull IpeCommonTitlebarLayoutBinding titleBar,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.indexView = indexView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeIndexCitySelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no parent-derived layout parameters and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeIndexCitySelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets this layout's root rather than the parent.
        View root = inflater.inflate(2131493427, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeIndexCitySelectLayoutBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Each break leaves id on the failed lookup. If the index view is missing, id stays
        // 2131297037 and the exception names it.
        missingId: {
            id = 2131297037;
            FastIndexView indexView = ViewBindings.findChildViewById(rootView, id);
            if (indexView == null) {
                break missingId;
            }

            id = 2131298810;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Matched through R.id.title. Only the nested binding built from it is kept.
            id = R.id.title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

            id = 2131299681;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after all four children were found.
            return new IpeIndexCitySelectLayoutBinding((ConstraintLayout) rootView, indexView, recyclerView,
                    binding_titleBar, emptyText);
        }
        // Reached only by a break; the failed id's resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
