/*
 * Binds the list question item: a ConstraintLayout root holding an arrow image, a RecyclerView and
 * a question TextView. The inflate overloads both load the layout and delegate to bind. bind
 * checks the three ids in a fixed order and stops at the first missing one with a
 * NullPointerException that carries its resource name. A built binding therefore always holds all
 * three views.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeShopDetailsItemListLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvQuestion;

    private IpeShopDetailsItemListLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgArrow, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvQuestion) {
        this.rootView = rootView;
        this.imgArrow = imgArrow;
        this.recyclerView = recyclerView;
        this.tvQuestion = tvQuestion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeShopDetailsItemListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller must place the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeShopDetailsItemListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root that container's layout
        // params. The following addView attaches only on request, and a true flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.ipe_shop_details_item_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeShopDetailsItemListLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it identifies exactly the view
        // that failed. With img_arrow present and recyclerView absent, the exception names
        // recyclerView and tv_question is never searched.
        missingId: {
            id = R.id.img_arrow;
            ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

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

            // The views are cast and stored only after every lookup succeeds, so no partly filled
            // binding is ever created.
            return new IpeShopDetailsItemListLayoutBinding((ConstraintLayout) rootView, imgArrow,
                    recyclerView, tvQuestion);
        }
        // Maps the failing numeric id to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
