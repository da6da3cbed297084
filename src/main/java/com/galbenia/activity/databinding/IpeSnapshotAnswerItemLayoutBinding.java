/*
 * Holds typed references to the views of ipe_snapshot_answer_item_layout. These are the same
 * Barrier, imgIcon TextView, smoothCheckBox ImageView and tvAnswer TextView as the child-item
 * binding, plus a nested RecyclerView in subRecycler. Instances come from inflate, which inflates
 * the layout and delegates to bind, or from bind called directly on an existing tree. bind
 * validates all five children before construction, so every public field is non-null once an
 * instance exists.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeSnapshotAnswerItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView imgIcon;

    @NonNull
    public final ImageView smoothCheckBox;

    /**
     * The nested list inside each item. This binding only references it and sets no adapter or
     * layout manager, so the caller must configure it.
     */
    @NonNull
    public final RecyclerView subRecycler;

    @NonNull
    public final TextView tvAnswer;

    private IpeSnapshotAnswerItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull TextView imgIcon, @NonNull ImageView smoothCheckBox, @NonNull RecyclerView subRecycler,
            @NonNull TextView tvAnswer) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.imgIcon = imgIcon;
        this.smoothCheckBox = smoothCheckBox;
        this.subRecycler = subRecycler;
        this.tvAnswer = tvAnswer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeSnapshotAnswerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeSnapshotAnswerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. parent, if given, only supplies layout parameters for
        // root.
        View root = inflater.inflate(R.layout.ipe_snapshot_answer_item_layout, parent, false);
        // parent is annotated nullable, but when attachToParent is true it must be non-null or
        // addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeSnapshotAnswerItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each of the five lookups, so a break carries the failing id out
        // of the block. Example: if sub_recycler is missing, the first three lookups succeed and
        // id becomes R.id.sub_recycler. The break then skips the tv_answer lookup entirely.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.img_icon;
            TextView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.smoothCheckBox;
            ImageView smoothCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (smoothCheckBox == null) {
                break missingId;
            }

            id = R.id.sub_recycler;
            RecyclerView subRecycler = ViewBindings.findChildViewById(rootView, id);
            if (subRecycler == null) {
                break missingId;
            }

            id = R.id.tv_answer;
            TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; another root type throws
            // ClassCastException even when all five children exist.
            return new IpeSnapshotAnswerItemLayoutBinding((ConstraintLayout) rootView, barrier, imgIcon, smoothCheckBox,
                    subRecycler, tvAnswer);
        }
        // The message names only the first missing view in lookup order, even if several are
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
