/*
 * Wraps an inflated ipe_shop_user_details_item_radio_layout view tree and keeps direct references
 * to its tv_question TextView and view_line View, so callers need no repeated lookups. Callers get
 * an instance only through inflate or bind. Both inflate overloads end in bind, which checks that
 * each required child exists before the private constructor stores them. A returned binding
 * therefore never holds a null field.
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

public final class IpeShopUserDetailsItemRadioLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final View viewLine;

    private IpeShopUserDetailsItemRadioLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvQuestion,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvQuestion = tvQuestion;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeShopUserDetailsItemRadioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeShopUserDetailsItemRadioLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters for root without attaching it.
        // Attaching happens only below, once, and only when asked. If attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.ipe_shop_user_details_item_radio_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeShopUserDetailsItemRadioLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its resource id into id before searching. When a lookup fails and
        // breaks out of the labeled block, id still holds the first missing view's id for the
        // error message. Example: tv_question is found but view_line is absent, so id ends as
        // R.id.view_line.
        missingId: {
            id = R.id.tv_question;
            TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new IpeShopUserDetailsItemRadioLayoutBinding((ConstraintLayout) rootView, tvQuestion, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
