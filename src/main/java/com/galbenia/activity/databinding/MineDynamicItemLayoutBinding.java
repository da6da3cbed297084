/*
 * Holds typed references to the views of the mine_dynamic_item_layout layout: an ImageView and a
 * TextView under a ConstraintLayout root from androidx. Both inflate methods end in bind, as does
 * any direct call with an existing root. bind finds each child by id and throws if one is missing,
 * so a returned binding has both fields set.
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

public final class MineDynamicItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView tvTitle;

    private MineDynamicItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgIcon, @NonNull TextView tvTitle) {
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
    public static MineDynamicItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineDynamicItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, since the inflater always gets false for
        // attaching. Attachment is done below, and it needs a non-null parent when the flag is
        // true.
        View root = inflater.inflate(R.layout.mine_dynamic_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineDynamicItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // img_icon is checked first and tv_title second. A break leaves id on the view that
        // failed, so a layout missing only tv_title reports tv_title.
        missingId: {
            id = R.id.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The root has to be an androidx ConstraintLayout; any other class, including an
            // unrelated layout that happens to share the simple name, throws ClassCastException.
            return new MineDynamicItemLayoutBinding((ConstraintLayout) rootView, imgIcon, tvTitle);
        }
        // Reached only through a break; getResourceName supplies the missing view's resource name
        // for the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
