/*
 * Binds a ConstraintLayout-rooted layout with two TextViews, found by the ids tv_rubbish_month and
 * tv_rubbish_title. The inflate overloads create the view tree and hand it to bind, which is also
 * the entry point for an existing view. bind either returns a binding holding both views or throws
 * for the first id it cannot find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeRubbishTabviewLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvRubbishMonth;

    @NonNull
    public final TextView tvRubbishTitle;

    private IpeRubbishTabviewLayoutBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView tvRubbishMonth, @NonNull TextView tvRubbishTitle) {
        this.rootView = rootView;
        this.tvRubbishMonth = tvRubbishMonth;
        this.tvRubbishTitle = tvRubbishTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeRubbishTabviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root is returned detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeRubbishTabviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach here; the branch below adds the root, so bind runs
        // on the same view either way.
        View root = inflater.inflate(R.layout.ipe_rubbish_tabview_layout, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeRubbishTabviewLayoutBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_rubbish_month;
            // Month is checked before title, so if both are absent the message names
            // tv_rubbish_month.
            TextView tvRubbishMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvRubbishMonth == null) {
                break missingId;
            }

            id = R.id.tv_rubbish_title;
            TextView tvRubbishTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRubbishTitle == null) {
                break missingId;
            }

            // Throws ClassCastException when the bound root is not a ConstraintLayout.
            return new IpeRubbishTabviewLayoutBinding((ConstraintLayout) rootView, tvRubbishMonth,
                    tvRubbishTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
