/*
 * Binds the picture question item: a ConstraintLayout root holding a grid RecyclerView, a question
 * TextView and an ImageView used as a line. inflate loads the layout and calls bind. bind finds
 * the children in the order rv_grid, tv_question and view_line_blue and throws on the first miss.
 * Callers reach each view through the final public fields.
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

public final class IpeShopDetailsItemPicsLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvGrid;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final ImageView viewLineBlue;

    private IpeShopDetailsItemPicsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvGrid, @NonNull TextView tvQuestion,
            @NonNull ImageView viewLineBlue) {
        this.rootView = rootView;
        this.rvGrid = rvGrid;
        this.tvQuestion = tvQuestion;
        this.viewLineBlue = viewLineBlue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeShopDetailsItemPicsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeShopDetailsItemPicsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The last argument is fixed to false so that the attach decision belongs to
        // attachToParent alone, and parent then only shapes the layout params.
        View root = inflater.inflate(R.layout.ipe_shop_details_item_pics_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeShopDetailsItemPicsLayoutBinding bind(@NonNull View rootView) {
        int id;
        // All three checks share the error code after the block. Whichever lookup last set id
        // before breaking is the one reported, for example view_line_blue when the first two are
        // found.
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

            id = R.id.view_line_blue;
            ImageView viewLineBlue = ViewBindings.findChildViewById(rootView, id);
            if (viewLineBlue == null) {
                break missingId;
            }

            // The unchecked cast of the root happens here, after all children are confirmed, and
            // throws ClassCastException for a root of another type.
            return new IpeShopDetailsItemPicsLayoutBinding((ConstraintLayout) rootView, rvGrid,
                    tvQuestion, viewLineBlue);
        }
        // The resource name turns the bare integer id into something a developer can find in the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
