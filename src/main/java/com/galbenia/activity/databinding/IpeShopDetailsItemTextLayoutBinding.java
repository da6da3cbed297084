/*
 * Binds the text question item: a ConstraintLayout root holding a content TextView, a question
 * TextView and an ImageView line. The inflate overloads load the layout and delegate to bind. bind
 * checks tv_content, tv_question and view_line_blue in that order and throws a
 * NullPointerException naming the first one absent. On success all three views and the root are
 * fixed for the life of the binding.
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

public final class IpeShopDetailsItemTextLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final ImageView viewLineBlue;

    private IpeShopDetailsItemTextLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvContent, @NonNull TextView tvQuestion,
            @NonNull ImageView viewLineBlue) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvQuestion = tvQuestion;
        this.viewLineBlue = viewLineBlue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeShopDetailsItemTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeShopDetailsItemTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is never told to attach. The optional addView below does it instead, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ipe_shop_details_item_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeShopDetailsItemTextLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the remaining lookups and the constructor call. Because id was last set to
        // the failing view, a layout lacking only tv_question reports tv_question.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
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

            // Casting after the lookups means a wrongly typed root surfaces as ClassCastException
            // only once every child has been found.
            return new IpeShopDetailsItemTextLayoutBinding((ConstraintLayout) rootView, tvContent,
                    tvQuestion, viewLineBlue);
        }
        // Reads the failing id's resource name from the root's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
