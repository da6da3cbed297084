/*
 * Holds typed references to the seven child views of the layout_wet_top_item layout, whose root is
 * a LinearLayout. The views are a RelativeLayout, four TextViews and two ImageViews. Each inflate
 * method produces a root and passes it to bind, and bind can also be called directly on an
 * existing root. bind checks every required id in a fixed order and throws on the first one it
 * cannot find, so a binding it returns never holds a null view.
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

public final class LayoutWetTopItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView idName;

    @NonNull
    public final RelativeLayout idRelative;

    @NonNull
    public final TextView idSort;

    @NonNull
    public final TextView idTime;

    @NonNull
    public final ImageView idUserTouxiang;

    @NonNull
    public final TextView idZanNum;

    @NonNull
    public final ImageView imgZan;

    private LayoutWetTopItemBinding(@NonNull LinearLayout rootView, @NonNull TextView idName,
            @NonNull RelativeLayout idRelative, @NonNull TextView idSort, @NonNull TextView idTime,
            @NonNull ImageView idUserTouxiang, @NonNull TextView idZanNum,
            @NonNull ImageView imgZan) {
        this.rootView = rootView;
        this.idName = idName;
        this.idRelative = idRelative;
        this.idSort = idSort;
        this.idTime = idTime;
        this.idUserTouxiang = idUserTouxiang;
        this.idZanNum = idZanNum;
        this.imgZan = imgZan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWetTopItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWetTopItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, because attachToParent is always passed to
        // the inflater as false. Attachment happens below, and only when the flag is true, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_wet_top_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWetTopItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left by break on a failed lookup, with id still set to the view
        // that was missing. The order of the lookups decides which view gets reported: with both
        // id_sort and img_zan absent, the message names id_sort.
        missingId: {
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
            id = R.id.id_time;
            TextView idTime = ViewBindings.findChildViewById(rootView, id);
            if (idTime == null) {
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
            id = R.id.img_zan;
            ImageView imgZan = ViewBindings.findChildViewById(rootView, id);
            if (imgZan == null) {
                break missingId;
            }
            // The root must be a LinearLayout or the cast throws ClassCastException; each child is
            // passed in the same order as the constructor parameters.
            return new LayoutWetTopItemBinding((LinearLayout) rootView, idName, idRelative, idSort,
                    idTime, idUserTouxiang, idZanNum, imgZan);
        }
        // This line runs only after a break, so id is always the first missing id and never one
        // that was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
