/*
 * Binds the radio question item: a ConstraintLayout root with one question TextView, inflated
 * through either inflate overload and resolved in bind. bind throws if that TextView is absent.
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

public final class IpeShopDetailsItemRadioLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvQuestion;

    private IpeShopDetailsItemRadioLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvQuestion) {
        this.rootView = rootView;
        this.tvQuestion = tvQuestion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeShopDetailsItemRadioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeShopDetailsItemRadioLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only, and a request to attach with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.ipe_shop_details_item_radio_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeShopDetailsItemRadioLayoutBinding bind(@NonNull View rootView) {
        // With only one child to find, the failure is handled inline instead of through a labelled
        // block.
        int id = R.id.tv_question;
        TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
        if (tvQuestion == null) {
            // The message carries the resource name of the id, not its integer value.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new IpeShopDetailsItemRadioLayoutBinding((ConstraintLayout) rootView, tvQuestion);
    }
}
