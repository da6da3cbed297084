/*
 * Binds the ipe_medal_record_list_item_layout tree, exposing its ConstraintLayout root and six
 * required children: two ImageViews, a ShadowLayout and three TextViews. Inflation always happens
 * detached and then passes through bind, which resolves the children in a fixed order. A missing
 * child stops the sequence at once and raises a NullPointerException with that child's resource
 * name, so a returned binding never holds a null view.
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
import com.lihang.ShadowLayout;

public final class IpeMedalRecordListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBadge;

    @NonNull
    public final ImageView imgIcon;

    /**
     * The view with the shadow id must be a ShadowLayout; a view of a different class fails the
     * typed assignment in bind with ClassCastException.
     */
    @NonNull
    public final ShadowLayout shadow;

    @NonNull
    public final TextView tvMedalDes;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTypeName;

    private IpeMedalRecordListItemLayoutBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ImageView imgBadge, @NonNull ImageView imgIcon, @NonNull ShadowLayout shadow,
                                                @NonNull TextView tvMedalDes, @NonNull TextView tvTime, @NonNull TextView tvTypeName) {
        this.rootView = rootView;
        this.imgBadge = imgBadge;
        this.imgIcon = imgIcon;
        this.shadow = shadow;
        this.tvMedalDes = tvMedalDes;
        this.tvTime = tvTime;
        this.tvTypeName = tvTypeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeMedalRecordListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; placing getRoot() in a hierarchy is left to
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeMedalRecordListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater; the parent, when present, only provides
        // layout params for the root.
        View root = inflater.inflate(R.layout.ipe_medal_record_list_item_layout, parent, false);
        // attachToParent set to true requires a non-null parent, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeMedalRecordListItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id records the lookup underway so the code after this block can name it; if img_badge
        // and shadow are both absent, img_badge is reported because it is looked up first.
        missingId: {
            id = R.id.img_badge;
            ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
            if (imgBadge == null) {
                break missingId;
            }

            id = R.id.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.shadow;
            ShadowLayout shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.tv_medal_des;
            TextView tvMedalDes = ViewBindings.findChildViewById(rootView, id);
            if (tvMedalDes == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_type_name;
            TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            // Reached only once all six views are found; the root cast throws ClassCastException
            // for any root that is not a ConstraintLayout.
            return new IpeMedalRecordListItemLayoutBinding((ConstraintLayout) rootView, imgBadge,
                    imgIcon, shadow, tvMedalDes, tvTime, tvTypeName);
        }
        // getResourceName produces the package:type/entry form, so a missing tv_time reports
        // "com.galbenia.activity:id/tv_time".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
