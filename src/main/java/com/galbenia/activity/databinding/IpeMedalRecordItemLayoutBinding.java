/*
 * Binds the ipe_medal_record_item_layout tree: a ConstraintLayout root with a RecyclerView, two
 * TextViews and a plain View, each required. Both inflate overloads inflate detached and hand the
 * result to bind. bind resolves the four children in order and returns a complete binding, or
 * throws a NullPointerException carrying the resource name of the first id not found.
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

public final class IpeMedalRecordItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvMedalCount;

    @NonNull
    public final TextView tvMedalYear;

    /**
     * Typed as View, so a view of any class with the view_circle id satisfies the lookup.
     */
    @NonNull
    public final View viewCircle;

    private IpeMedalRecordItemLayoutBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull RecyclerView recyclerView, @NonNull TextView tvMedalCount,
                                            @NonNull TextView tvMedalYear, @NonNull View viewCircle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvMedalCount = tvMedalCount;
        this.tvMedalYear = tvMedalYear;
        this.viewCircle = viewCircle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeMedalRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeMedalRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so this method controls attachment itself; a
        // non-null parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.ipe_medal_record_item_layout, parent, false);
        // If attachToParent is true and parent is null, this line fails, since addView is called
        // on parent unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeMedalRecordItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup; after a break, it still holds the id whose view
        // was null.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_medal_count;
            TextView tvMedalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMedalCount == null) {
                break missingId;
            }

            id = R.id.tv_medal_year;
            TextView tvMedalYear = ViewBindings.findChildViewById(rootView, id);
            if (tvMedalYear == null) {
                break missingId;
            }

            id = R.id.view_circle;
            View viewCircle = ViewBindings.findChildViewById(rootView, id);
            if (viewCircle == null) {
                break missingId;
            }

            // All four lookups have succeeded here; the cast of the root throws ClassCastException
            // if it is not a ConstraintLayout.
            return new IpeMedalRecordItemLayoutBinding((ConstraintLayout) rootView, recyclerView,
                    tvMedalCount, tvMedalYear, viewCircle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
