/*
 * Binds the ipe_medal_details_fgt_layout tree: a ConstraintLayout root holding a MaterialButton,
 * two ImageViews and three TextViews, all required. Either inflate overload inflates detached and
 * calls bind. bind resolves the six children one after another and either returns a fully
 * populated instance or throws a NullPointerException naming the first id it could not find. The
 * fields are final and assigned only in the private constructor, so instances come only from bind.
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
import com.google.android.material.button.MaterialButton;

public final class IpeMedalDetailsFgtLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnGet;

    @NonNull
    public final ImageView imgBadge;

    @NonNull
    public final ImageView imgMedalIcon;

    @NonNull
    public final TextView tvMedalSubTips;

    @NonNull
    public final TextView tvMedalTips;

    @NonNull
    public final TextView tvName;

    private IpeMedalDetailsFgtLayoutBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull MaterialButton btnGet, @NonNull ImageView imgBadge, @NonNull ImageView imgMedalIcon,
                                            @NonNull TextView tvMedalSubTips, @NonNull TextView tvMedalTips, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnGet = btnGet;
        this.imgBadge = imgBadge;
        this.imgMedalIcon = imgMedalIcon;
        this.tvMedalSubTips = tvMedalSubTips;
        this.tvMedalTips = tvMedalTips;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeMedalDetailsFgtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is created with no parent layout
        // params and left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeMedalDetailsFgtLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a non-null parent is used only to generate layout params
        // for the root.
        View root = inflater.inflate(R.layout.ipe_medal_details_fgt_layout, parent, false);
        // When attachToParent is true, parent must not be null, since addView is invoked on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeMedalDetailsFgtLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is read after the labeled block to build the
        // error message.
        int id;
        missingId: {
            // Lookups run in this fixed order, so if both img_badge and tv_name are absent, the
            // exception reports img_badge.
            id = R.id.btn_get;
            MaterialButton btnGet = ViewBindings.findChildViewById(rootView, id);
            if (btnGet == null) {
                break missingId;
            }

            id = R.id.img_badge;
            ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
            if (imgBadge == null) {
                break missingId;
            }

            id = R.id.img_medal_icon;
            ImageView imgMedalIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgMedalIcon == null) {
                break missingId;
            }

            id = R.id.tv_medal_sub_tips;
            TextView tvMedalSubTips = ViewBindings.findChildViewById(rootView, id);
            if (tvMedalSubTips == null) {
                break missingId;
            }

            id = R.id.tv_medal_tips;
            TextView tvMedalTips = ViewBindings.findChildViewById(rootView, id);
            if (tvMedalTips == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new IpeMedalDetailsFgtLayoutBinding((ConstraintLayout) rootView, btnGet,
                    imgBadge, imgMedalIcon, tvMedalSubTips, tvMedalTips, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
