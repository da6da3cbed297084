/*
 * Binds the user-side picture question item: a ConstraintLayout root holding a grid RecyclerView,
 * a question TextView and a plain line View. The inflate overloads load the layout and hand it to
 * bind. bind finds rv_grid, tv_question and view_line in that order, and any miss throws a
 * NullPointerException with that view's resource name. The public fields are final, so they always
 * point at the views found during bind.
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

public final class IpeShopUserDetailsItemPicsLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvGrid;

    @NonNull
    public final TextView tvQuestion;

    /**
     * Declared as plain View, so the lookup accepts whatever view type carries this id.
     */
    @NonNull
    public final View viewLine;

    private IpeShopUserDetailsItemPicsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvGrid, @NonNull TextView tvQuestion, @NonNull View viewLine) {
        this.rootView = rootView;
        this.rvGrid = rvGrid;
        this.tvQuestion = tvQuestion;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeShopUserDetailsItemPicsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeShopUserDetailsItemPicsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, and the parent only provides layout params. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.ipe_shop_user_details_item_pics_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeShopUserDetailsItemPicsLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks to the shared error path with id still naming that view. If
        // rv_grid and tv_question exist but view_line does not, the message names view_line.
        missingId: {
            id = R.id.rv_grid;
            RecyclerView rvGrid = ViewBindings.findChildViewById(rootView, id);
            if (rvGrid == null) {
                break missingId;
            }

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

            // Construction and the root cast happen only after all three children are found, and a
            // root of another type throws ClassCastException.
            return new IpeShopUserDetailsItemPicsLayoutBinding((ConstraintLayout) rootView, rvGrid,
                    tvQuestion, viewLine);
        }
        // Resolves the failing id to its resource name so the error identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
