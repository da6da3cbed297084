/*
 * Binds a layout with a ConstraintLayout root holding a BottomPopView and two ImageViews. inflate
 * produces the tree and passes it to bind. bind looks up the three children in order and throws on
 * the first one missing, so a successful result always carries non-null references to all of them.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.ui.map.ecology.BottomPopView;

public final class IpeEcologyProtectionLayoutBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * BottomPopView is a custom view from the ui.map.ecology package; bind's cast requires that
     * exact class or a subclass at this id.
     */
    @NonNull
    public final BottomPopView bottomPopView;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final ImageView iconView;

    public IpeEcologyProtectionLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull BottomPopView bottomPopView, @NonNull ImageView actionIcon, @NonNull ImageView iconView) {
        this.rootView = rootView;
        this.bottomPopView = bottomPopView;
        this.actionIcon = actionIcon;
        this.iconView = iconView;
    }

    @NonNull
    public static IpeEcologyProtectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static IpeEcologyProtectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params during inflation; attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(2131493353, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static IpeEcologyProtectionLayoutBinding bind(@NonNull View view) {
        // Order is bottomPopView, actionIcon, iconView. Both ImageViews are distinguished only by
        // their ids, so exchanging the two ids would silently swap the fields.
        int id = 2131296510;
        BottomPopView bottomPopView = (BottomPopView)ViewBindings.findChildViewById(view, id);
        if (bottomPopView != null) {
            id = 2131297835;
            ImageView actionIcon = (ImageView)ViewBindings.findChildViewById(view, id);
            if (actionIcon != null) {
                id = 2131297915;
                ImageView iconView = (ImageView)ViewBindings.findChildViewById(view, id);
                if (iconView != null) {
                    // The root cast runs after all three lookups and throws ClassCastException for
                    // a non-ConstraintLayout root.
                    return new IpeEcologyProtectionLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout)view, bottomPopView, actionIcon, iconView);
                }
            }
        }

        // The message names the id from the failing lookup, converted to its resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.rootView;
    }
}
