/*
 * Inflates or wraps the ipe_map_menu_layout view tree and exposes its LinearLayout root and three
 * required children as final fields. Both inflate overloads lead into bind, which looks up each
 * child by id and throws as soon as one is absent, so a returned instance always holds non-null
 * references.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeMapMenuLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgTopIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTopTitle;

    private IpeMapMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTopIcon, @NonNull RecyclerView recyclerView, @NonNull TextView tvTopTitle) {
        this.rootView = rootView;
        this.imgTopIcon = imgTopIcon;
        this.recyclerView = recyclerView;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeMapMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a container and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeMapMenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When a parent is given, it only supplies
        // layout params, and attachment is done explicitly below.
        View root = inflater.inflate(R.layout.ipe_map_menu_layout, parent, false);
        // Precondition: attachToParent set to true requires a non-null parent, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeMapMenuLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id records the lookup in progress, so breaking out of this block reports the first id,
        // in the order below, whose view is not found.
        missingId: {
            id = R.id.img_top_icon;
            ImageView imgTopIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgTopIcon == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_top_title;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new IpeMapMenuLayoutBinding((LinearLayout) rootView, imgTopIcon, recyclerView,
                    tvTopTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
