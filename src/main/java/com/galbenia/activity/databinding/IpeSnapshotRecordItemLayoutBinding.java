/*
 * Binds ipe_snapshot_record_item_layout under a ConstraintLayout root. It holds three ImageViews,
 * for arrow, head and state, and two TextViews, for address and time. inflate creates the tree and
 * forwards it to bind. bind looks up the five ids in order and builds the binding only if all are
 * present; otherwise it throws NullPointerException naming the first missing id.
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

public final class IpeSnapshotRecordItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final ImageView imgState;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvTime;

    private IpeSnapshotRecordItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgArrow,
            @NonNull ImageView imgHead, @NonNull ImageView imgState, @NonNull TextView tvAddress,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.imgArrow = imgArrow;
        this.imgHead = imgHead;
        this.imgState = imgState;
        this.tvAddress = tvAddress;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeSnapshotRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, root is left detached and its layout parameters are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeSnapshotRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach root. If attachToParent is true, addView below
        // attaches it once, and parent must be non-null.
        View root = inflater.inflate(R.layout.ipe_snapshot_record_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeSnapshotRecordItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so the value left in id after a break is the
        // failing one. Example: if img_state and tv_time are both missing, img_arrow and img_head
        // resolve and id becomes R.id.img_state. The break then reports img_state without
        // searching further.
        missingId: {
            id = R.id.img_arrow;
            ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.img_head;
            ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.img_state;
            ImageView imgState = ViewBindings.findChildViewById(rootView, id);
            if (imgState == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException for any
            // other root type.
            return new IpeSnapshotRecordItemLayoutBinding((ConstraintLayout) rootView, imgArrow, imgHead, imgState,
                    tvAddress, tvTime);
        }
        // The failing id is converted to its resource name so the message reads as a view name
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
