/*
 * Binds the ipe_medal_dialog_layout tree and exposes eleven required children of its
 * ConstraintLayout root: a Button, a nested ConstraintLayout, six ImageViews and three TextViews.
 * Inflation always goes through the inflater detached and then through bind, which performs eleven
 * id lookups in a fixed order and stops at the first failure. A returned binding therefore never
 * contains a null view. Callers either get every field populated or a NullPointerException that
 * names the missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeMedalDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnToGo;

    /**
     * cltTop is looked up by id beneath the root, separately from rootView, which is what getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout cltTop;

    @NonNull
    public final ImageView imgCertificate;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgLeft;

    @NonNull
    public final ImageView imgOne;

    @NonNull
    public final ImageView imgRight;

    @NonNull
    public final ImageView imgTwo;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    private IpeMedalDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnToGo,
                                        @NonNull ConstraintLayout cltTop, @NonNull ImageView imgCertificate,
                                        @NonNull ImageView imgClose, @NonNull ImageView imgLeft, @NonNull ImageView imgOne,
                                        @NonNull ImageView imgRight, @NonNull ImageView imgTwo, @NonNull TextView tvDes,
                                        @NonNull TextView tvName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnToGo = btnToGo;
        this.cltTop = cltTop;
        this.imgCertificate = imgCertificate;
        this.imgClose = imgClose;
        this.imgLeft = imgLeft;
        this.imgOne = imgOne;
        this.imgRight = imgRight;
        this.imgTwo = imgTwo;
        this.tvDes = tvDes;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeMedalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller is responsible for
        // placing getRoot() in a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeMedalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed regardless of attachToParent, so the inflater returns the layout's own
        // root rather than the parent. The flag is honored by the explicit addView below.
        View root = inflater.inflate(R.layout.ipe_medal_dialog_layout, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeMedalDialogLayoutBinding bind(@NonNull View rootView) {
        // Tracks which id is being resolved, so the throw after the block reports the first of the
        // eleven lookups that returned null.
        int id;
        missingId: {
            // Order matters only for error reporting: if both btn_to_go and tv_title are absent,
            // btn_to_go is the one named.
            id = R.id.btn_to_go;
            Button btnToGo = ViewBindings.findChildViewById(rootView, id);
            if (btnToGo == null) {
                break missingId;
            }

            id = R.id.clt_top;
            ConstraintLayout cltTop = ViewBindings.findChildViewById(rootView, id);
            if (cltTop == null) {
                break missingId;
            }

            id = R.id.img_certificate;
            ImageView imgCertificate = ViewBindings.findChildViewById(rootView, id);
            if (imgCertificate == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_left;
            ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgLeft == null) {
                break missingId;
            }

            id = R.id.img_one;
            ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
            if (imgOne == null) {
                break missingId;
            }

            id = R.id.img_right;
            ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
            if (imgRight == null) {
                break missingId;
            }

            id = R.id.img_two;
            ImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
            if (imgTwo == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached when all eleven views were found; the root cast throws
            // ClassCastException if the layout's top view is not a ConstraintLayout.
            return new IpeMedalDialogLayoutBinding((ConstraintLayout) rootView, btnToGo, cltTop,
                    imgCertificate, imgClose, imgLeft, imgOne, imgRight, imgTwo, tvDes, tvName,
                    tvTitle);
        }
        // The numeric id from the last assignment is converted to its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
