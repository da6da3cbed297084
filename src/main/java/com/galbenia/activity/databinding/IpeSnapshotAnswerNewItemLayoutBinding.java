/*
 * Binds ipe_snapshot_answer_new_item_layout under a ConstraintLayout root. It exposes a
 * ShapeRadioGroup, yes and no ShapeRadioButtons, and three TextViews for answer, sort and tips.
 * The static inflate methods create the tree and pass it to bind, which looks up each view by id
 * and constructs the binding only when all six are found. Fields are final and set once in the
 * private constructor, so the binding stays tied to a single view tree for its lifetime.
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
import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.view.ShapeRadioButton;

public final class IpeSnapshotAnswerNewItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * rbNo and rbYes are looked up from rootView independently of srGroup, so bind does not check
     * that the buttons sit inside that group.
     */
    @NonNull
    public final ShapeRadioButton rbNo;

    @NonNull
    public final ShapeRadioButton rbYes;

    @NonNull
    public final ShapeRadioGroup srGroup;

    @NonNull
    public final TextView tvAnswer;

    @NonNull
    public final TextView tvSort;

    @NonNull
    public final TextView tvTips;

    private IpeSnapshotAnswerNewItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeRadioButton rbNo,
            @NonNull ShapeRadioButton rbYes,
            @NonNull ShapeRadioGroup srGroup,
            @NonNull TextView tvAnswer,
            @NonNull TextView tvSort,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.rbNo = rbNo;
        this.rbYes = rbYes;
        this.srGroup = srGroup;
        this.tvAnswer = tvAnswer;
        this.tvSort = tvSort;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeSnapshotAnswerNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout parameters from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeSnapshotAnswerNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching root. When attachToParent is true, the addView
        // call below does the single attach and needs a non-null parent.
        View root = inflater.inflate(R.layout.ipe_snapshot_answer_new_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeSnapshotAnswerNewItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is rb_no, rb_yes, sr_group, tv_answer, tv_sort, tv_tips. id is reassigned
        // before each search, so on a break it names the first view not found. For example, if
        // rb_yes and tv_tips are both absent, the message names rb_yes.
        missingId: {
            id = R.id.rb_no;
            ShapeRadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
            if (rbNo == null) {
                break missingId;
            }

            id = R.id.rb_yes;
            ShapeRadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
            if (rbYes == null) {
                break missingId;
            }

            id = R.id.sr_group;
            ShapeRadioGroup srGroup = ViewBindings.findChildViewById(rootView, id);
            if (srGroup == null) {
                break missingId;
            }

            id = R.id.tv_answer;
            TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer == null) {
                break missingId;
            }

            id = R.id.tv_sort;
            TextView tvSort = ViewBindings.findChildViewById(rootView, id);
            if (tvSort == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
            // thrown after all six lookups pass.
            return new IpeSnapshotAnswerNewItemLayoutBinding((ConstraintLayout) rootView, rbNo, rbYes, srGroup,
                    tvAnswer, tvSort, tvTips);
        }
        // The resource name of the failing id is appended to the fixed prefix to build the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
