/*
 * Binds the views of ipe_snapshot_answer_child_item_layout under a ConstraintLayout root: a
 * Barrier, a TextView kept in imgIcon, an ImageView kept in smoothCheckBox, and the tvAnswer
 * TextView. inflate builds the view tree and hands it to bind. bind resolves the four children in
 * a fixed order and either returns a fully populated binding or throws, so a returned instance
 * never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeSnapshotAnswerChildItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    /**
     * Typed as TextView, matching the type used for the img_icon lookup in bind.
     */
    @NonNull
    public final TextView imgIcon;

    @NonNull
    public final ImageView smoothCheckBox;

    @NonNull
    public final TextView tvAnswer;

    private IpeSnapshotAnswerChildItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull TextView imgIcon, @NonNull ImageView smoothCheckBox, @NonNull TextView tvAnswer) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.imgIcon = imgIcon;
        this.smoothCheckBox = smoothCheckBox;
        this.tvAnswer = tvAnswer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeSnapshotAnswerChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout parameters are not resolved against any
        // container and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeSnapshotAnswerChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching root itself; the optional addView below is the
        // only attach. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.ipe_snapshot_answer_child_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeSnapshotAnswerChildItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order: barrier, img_icon, smoothCheckBox, tv_answer. The first null
        // stops the search, and because id was set just before that lookup, the thrown message
        // names that view. If both barrier and tv_answer are missing, only barrier is reported.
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

            id = R.id.tv_answer;
            TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer == null) {
                break missingId;
            }

            return new IpeSnapshotAnswerChildItemLayoutBinding((ConstraintLayout) rootView, barrier, imgIcon,
                    smoothCheckBox, tvAnswer);
        }
        // getResourceName turns the numeric id into its resource name, so the NullPointerException
        // message names the view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
