/*
 * Binds ipe_map_share_item_layout, giving typed access to its ConstraintLayout root, a
 * ShapeImageView icon and a TextView title. Inflation always goes through the inflater detached
 * and then through bind, which checks both children in order and throws with the resource name of
 * the first one absent.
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
import com.hjq.shape.view.ShapeImageView;

public final class IpeMapShareItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeImageView imgIcon;

    @NonNull
    public final TextView tvTitle;

    private IpeMapShareItemLayoutBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ShapeImageView imgIcon, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeMapShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeMapShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from adding the view, while parent still supplies
        // layout params. The attach below requires parent to be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.ipe_map_share_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeMapShareItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so the code after this block names exactly the view
        // that caused the break; if both views are missing, only img_icon is reported.
        missingId: {
            id = R.id.img_icon;
            ShapeImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new IpeMapShareItemLayoutBinding((ConstraintLayout) rootView, imgIcon, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
