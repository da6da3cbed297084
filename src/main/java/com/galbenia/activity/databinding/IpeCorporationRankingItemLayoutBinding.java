/*
 * Binds a corporation ranking item with crown and icon images plus index, name, number and unit
 * texts. The root ConstraintLayout is exposed twice, through getRoot and as idRelative. The six
 * children are looked up in order, and the first absent one ends bind with a NullPointerException
 * carrying its resource name. Callers obtain instances only through inflate or bind.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCorporationRankingItemLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, not a separate child.
     */
    public final ConstraintLayout idRelative;

    public final ImageView imgCrown;

    public final ImageView imgIcon;

    public final TextView tvIndex;

    public final TextView tvName;

    public final TextView tvNum;

    public final TextView tvUnit;

    /**
     * Private; bind calls it only after every child lookup has returned non-null.
     */
    private IpeCorporationRankingItemLayoutBinding(ConstraintLayout rootView,
            ConstraintLayout idRelative, ImageView imgCrown, ImageView imgIcon, TextView tvIndex,
            TextView tvName, TextView tvNum, TextView tvUnit) {
        this.rootView = rootView;
        this.idRelative = idRelative;
        this.imgCrown = imgCrown;
        this.imgIcon = imgIcon;
        this.tvIndex = tvIndex;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvUnit = tvUnit;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IpeCorporationRankingItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IpeCorporationRankingItemLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies layout parameters during inflation, but attaching happens
        // only through addView when attachToParent is true.
        View root = inflater.inflate(R.layout.ipe_corporation_ranking_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpeCorporationRankingItemLayoutBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // The root view itself serves as idRelative.
            ConstraintLayout idRelative = (ConstraintLayout) rootView;

            // The root is taken by cast rather than looked up, because the child lookup searches
            // beneath rootView and would not return the root itself. A root that is not a
            // ConstraintLayout throws ClassCastException before any lookup runs.
            id = R.id.img_crown;
            ImageView imgCrown = ViewBindings.findChildViewById(rootView, id);
            if (imgCrown == null) {
                break missingId;
            }

            id = R.id.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // For example, if tv_num is absent, img_crown through tv_name pass, id is left as
            // R.id.tv_num, and that name appears in the exception message. tv_unit is never
            // checked.
            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            return new IpeCorporationRankingItemLayoutBinding((ConstraintLayout) rootView,
                    idRelative, imgCrown, imgIcon, tvIndex, tvName, tvNum, tvUnit);
        }
        // getResourceName yields the package:type/entry form of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
