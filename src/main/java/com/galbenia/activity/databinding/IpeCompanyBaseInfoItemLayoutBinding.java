/*
 * Wraps the company base info item layout, whose ConstraintLayout root holds a title and a value
 * text view. bind looks up both in order and either returns the binding or throws, naming the
 * first missing id. The two inflate overloads differ only in how the parent is handled.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCompanyBaseInfoItemLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView tvTitle;

    public final TextView tvValue;

    private IpeCompanyBaseInfoItemLayoutBinding(ConstraintLayout rootView, TextView tvTitle,
            TextView tvValue) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IpeCompanyBaseInfoItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent only when attachToParent is true,
     * which then requires a non-null parent.
     */
    public static IpeCompanyBaseInfoItemLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ipe_company_base_info_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpeCompanyBaseInfoItemLayoutBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Breaking out lands on the throw. tv_title is checked before tv_value, so when both are
        // absent the message names tv_title.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the root is a ConstraintLayout.
            return new IpeCompanyBaseInfoItemLayoutBinding((ConstraintLayout) rootView, tvTitle,
                    tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
