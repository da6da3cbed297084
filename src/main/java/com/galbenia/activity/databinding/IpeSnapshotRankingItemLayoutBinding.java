/*
 * Binds ipe_snapshot_ranking_item_layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. It holds nine child views: three ImageViews, five TextViews and a
 * RelativeLayout. Every path to an instance ends in bind, which searches for the nine ids in
 * declaration order and only then calls the private constructor. Because every field is checked
 * before construction, code holding an instance can use any field without null checks. A layout
 * missing one of these ids fails at bind time instead.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeSnapshotRankingItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView crown;

    @NonNull
    public final TextView idLocation;

    @NonNull
    public final TextView idName;

    @NonNull
    public final RelativeLayout idRelative;

    @NonNull
    public final TextView idSort;

    @NonNull
    public final ImageView idUserTouxiang;

    @NonNull
    public final TextView idZanNum;

    @NonNull
    public final TextView idZanNumE;

    @NonNull
    public final ImageView imgZan;

    private IpeSnapshotRankingItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView crown,
            @NonNull TextView idLocation, @NonNull TextView idName, @NonNull RelativeLayout idRelative,
            @NonNull TextView idSort, @NonNull ImageView idUserTouxiang, @NonNull TextView idZanNum,
            @NonNull TextView idZanNumE, @NonNull ImageView imgZan) {
        this.rootView = rootView;
        this.crown = crown;
        this.idLocation = idLocation;
        this.idName = idName;
        this.idRelative = idRelative;
        this.idSort = idSort;
        this.idUserTouxiang = idUserTouxiang;
        this.idZanNum = idZanNum;
        this.idZanNumE = idZanNumE;
        this.imgZan = imgZan;
    }

    /**
     * Returns the LinearLayout root, narrowing the ViewBinding return type so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeSnapshotRankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means root is neither attached nor given layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeSnapshotRankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false prevents the inflater from attaching root. The optional addView below is the only
        // attach and requires a non-null parent.
        View root = inflater.inflate(R.layout.ipe_snapshot_ranking_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeSnapshotRankingItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Nine lookups run from crown to img_zan, and id is reassigned before each one, so the
        // break carries the failing id out of the block. Example: if id_sort is the only missing
        // view, crown through id_relative succeed and id becomes R.id.id_sort. The remaining four
        // lookups then never run.
        missingId: {
            id = R.id.crown;
            ImageView crown = ViewBindings.findChildViewById(rootView, id);
            if (crown == null) {
                break missingId;
            }

            id = R.id.id_location;
            TextView idLocation = ViewBindings.findChildViewById(rootView, id);
            if (idLocation == null) {
                break missingId;
            }

            id = R.id.id_name;
            TextView idName = ViewBindings.findChildViewById(rootView, id);
            if (idName == null) {
                break missingId;
            }

            id = R.id.id_relative;
            RelativeLayout idRelative = ViewBindings.findChildViewById(rootView, id);
            if (idRelative == null) {
                break missingId;
            }

            id = R.id.id_sort;
            TextView idSort = ViewBindings.findChildViewById(rootView, id);
            if (idSort == null) {
                break missingId;
            }

            id = R.id.id_user_touxiang;
            ImageView idUserTouxiang = ViewBindings.findChildViewById(rootView, id);
            if (idUserTouxiang == null) {
                break missingId;
            }

            id = R.id.id_zan_num;
            TextView idZanNum = ViewBindings.findChildViewById(rootView, id);
            if (idZanNum == null) {
                break missingId;
            }

            id = R.id.id_zan_num_e;
            TextView idZanNumE = ViewBindings.findChildViewById(rootView, id);
            if (idZanNumE == null) {
                break missingId;
            }

            id = R.id.img_zan;
            ImageView imgZan = ViewBindings.findChildViewById(rootView, id);
            if (imgZan == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root. A layout whose root is another type throws
            // ClassCastException even when all nine children are present.
            return new IpeSnapshotRankingItemLayoutBinding((LinearLayout) rootView, crown, idLocation, idName,
                    idRelative, idSort, idUserTouxiang, idZanNum, idZanNumE, imgZan);
        }
        // Only the first missing id, in the order above, is reported in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
