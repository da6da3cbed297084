/*
 * Gives typed access to the eight views of a layout rooted at a ConstraintLayout: a nested
 * ConstraintLayout, three ImageViews and four TextViews. Both inflate overloads pass their result
 * to bind. bind checks each id in a fixed order and either builds the binding with every view
 * found or throws naming the first missing id. The binding only holds the views and sets no
 * content on them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeRubbishIndexItemLayoutBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot; it is the view passed to bind, not a looked-up child.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by the id clt_top beneath the root, unlike rootView, which is the bound view
     * itself.
     */
    @NonNull
    public final ConstraintLayout cltTop;

    @NonNull
    public final ImageView imgCrown;

    @NonNull
    public final ImageView imgRubbishStar;

    @NonNull
    public final ImageView imgTriangle;

    @NonNull
    public final TextView tvCityName;

    @NonNull
    public final TextView tvFen;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvScore;

    private IpeRubbishIndexItemLayoutBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout cltTop, @NonNull ImageView imgCrown,
                                             @NonNull ImageView imgRubbishStar, @NonNull ImageView imgTriangle,
                                             @NonNull TextView tvCityName, @NonNull TextView tvFen,
                                             @NonNull TextView tvIndex, @NonNull TextView tvScore) {
        this.rootView = rootView;
        this.cltTop = cltTop;
        this.imgCrown = imgCrown;
        this.imgRubbishStar = imgRubbishStar;
        this.imgTriangle = imgTriangle;
        this.tvCityName = tvCityName;
        this.tvFen = tvFen;
        this.tvIndex = tvIndex;
        this.tvScore = tvScore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeRubbishIndexItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the layout is inflated standalone with no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeRubbishIndexItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to it, while attaching is
        // left to the check below.
        View root = inflater.inflate(R.layout.ipe_rubbish_index_item_layout, parent, false);
        // On this branch parent must be non-null, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeRubbishIndexItemLayoutBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            // Each lookup overwrites id before searching, so on failure id names exactly the view
            // that was absent; with clt_top present but img_crown missing, the error reports
            // img_crown.
            id = R.id.clt_top;
            ConstraintLayout cltTop = ViewBindings.findChildViewById(rootView, id);
            if (cltTop == null) {
                break missingId;
            }

            id = R.id.img_crown;
            ImageView imgCrown = ViewBindings.findChildViewById(rootView, id);
            if (imgCrown == null) {
                break missingId;
            }

            id = R.id.img_rubbish_star;
            ImageView imgRubbishStar = ViewBindings.findChildViewById(rootView, id);
            if (imgRubbishStar == null) {
                break missingId;
            }

            id = R.id.img_triangle;
            ImageView imgTriangle = ViewBindings.findChildViewById(rootView, id);
            if (imgTriangle == null) {
                break missingId;
            }

            id = R.id.tv_city_name;
            TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
            if (tvCityName == null) {
                break missingId;
            }

            id = R.id.tv_fen;
            TextView tvFen = ViewBindings.findChildViewById(rootView, id);
            if (tvFen == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast requires the bound view to be
            // a ConstraintLayout, else ClassCastException.
            return new IpeRubbishIndexItemLayoutBinding((ConstraintLayout) rootView, cltTop, imgCrown,
                    imgRubbishStar, imgTriangle, tvCityName, tvFen, tvIndex, tvScore);
        }
        // Turns the int id into its resource name for the message, in package:type/entry form,
        // such as a name ending in id/tv_score when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
