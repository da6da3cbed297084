/*
 * Binds the checkbox question item: a ConstraintLayout root holding a question TextView and a
 * RecyclerView. The inflate overloads load the layout and then call bind, which finds both
 * children by id and throws naming the first one missing. The fields are final and set once, so a
 * binding always refers to the views it was built from.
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

public final class IpeShopDetailsItemCheckboxLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvQuestion;

    private IpeShopDetailsItemCheckboxLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvQuestion) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvQuestion = tvQuestion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeShopDetailsItemCheckboxLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Convenience form for a detached root that no container has sized.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeShopDetailsItemCheckboxLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with attach set to false lets the inflater derive layout params while
        // the code below decides whether to add the view. Passing attachToParent as true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.ipe_shop_details_item_checkbox_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeShopDetailsItemCheckboxLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order, recyclerView first and then tv_question. When both are
        // absent, the error reports recyclerView, because that check breaks out first.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_question;
            TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new IpeShopDetailsItemCheckboxLayoutBinding((ConstraintLayout) rootView,
                    recyclerView, tvQuestion);
        }
        // Reached only through a break, so id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
