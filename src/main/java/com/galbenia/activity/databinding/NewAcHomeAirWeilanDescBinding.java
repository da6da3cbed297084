/*
 * Binds a LinearLayout-rooted layout holding 22 child ImageViews and TextViews and exposes each as
 * a final field. Inflation goes through bind, which resolves the children in a fixed order and
 * throws a NullPointerException naming the first absent id. The root appears twice: in the private
 * rootView_ returned by getRoot and in the public rootView field. bind fills both with the same
 * cast view, so the two always refer to one object.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class NewAcHomeAirWeilanDescBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView_;

    /**
     * The fields come in groups sharing a prefix: airclean, bad, best area, best, exercise,
     * protect, sort and window. Each group has an icon ImageView and a title TextView, and some
     * add a desc or label TextView.
     */
    public final ImageView airMapAircleanIcon;

    public final TextView airMapAircleanTitle;

    public final TextView airMapBadDesc;

    public final ImageView airMapBadIcon;

    public final TextView airMapBadLabel;

    public final TextView airMapBadTitle;

    public final TextView airMapBestAreaDesc;

    public final ImageView airMapBestAreaIcon;

    public final TextView airMapBestAreaTitle;

    public final TextView airMapBestDesc;

    public final ImageView airMapBestIcon;

    public final TextView airMapBestLabel;

    public final TextView airMapBestTitle;

    public final ImageView airMapExerciseIcon;

    public final TextView airMapExerciseTitle;

    public final ImageView airMapProtectIcon;

    public final TextView airMapProtectTitle;

    public final TextView airMapSortDesc;

    public final ImageView airMapSortIcon;

    public final TextView airMapSortTitle;

    public final ImageView airMapWindowIcon;

    public final TextView airMapWindowTitle;

    /**
     * Public alias of the root: bind passes the same LinearLayout for this field and for
     * rootView_, so it is identical to getRoot().
     */
    public final LinearLayout rootView;

    /**
     * The root is the first parameter and again the last. The argument order must match bind's
     * call exactly, since neighbouring parameters often share a type and a swap would still
     * compile.
     */
    private NewAcHomeAirWeilanDescBinding(@NonNull LinearLayout rootView_,
            @NonNull ImageView airMapAircleanIcon, @NonNull TextView airMapAircleanTitle,
            @NonNull TextView airMapBadDesc, @NonNull ImageView airMapBadIcon,
            @NonNull TextView airMapBadLabel, @NonNull TextView airMapBadTitle,
            @NonNull TextView airMapBestAreaDesc, @NonNull ImageView airMapBestAreaIcon,
            @NonNull TextView airMapBestAreaTitle, @NonNull TextView airMapBestDesc,
            @NonNull ImageView airMapBestIcon, @NonNull TextView airMapBestLabel,
            @NonNull TextView airMapBestTitle, @NonNull ImageView airMapExerciseIcon,
            @NonNull TextView airMapExerciseTitle, @NonNull ImageView airMapProtectIcon,
            @NonNull TextView airMapProtectTitle, @NonNull TextView airMapSortDesc,
            @NonNull ImageView airMapSortIcon, @NonNull TextView airMapSortTitle,
            @NonNull ImageView airMapWindowIcon, @NonNull TextView airMapWindowTitle,
            @NonNull LinearLayout rootView) {
        this.rootView_ = rootView_;
        this.airMapAircleanIcon = airMapAircleanIcon;
        this.airMapAircleanTitle = airMapAircleanTitle;
        this.airMapBadDesc = airMapBadDesc;
        this.airMapBadIcon = airMapBadIcon;
        this.airMapBadLabel = airMapBadLabel;
        this.airMapBadTitle = airMapBadTitle;
        this.airMapBestAreaDesc = airMapBestAreaDesc;
        this.airMapBestAreaIcon = airMapBestAreaIcon;
        this.airMapBestAreaTitle = airMapBestAreaTitle;
        this.airMapBestDesc = airMapBestDesc;
        this.airMapBestIcon = airMapBestIcon;
        this.airMapBestLabel = airMapBestLabel;
        this.airMapBestTitle = airMapBestTitle;
        this.airMapExerciseIcon = airMapExerciseIcon;
        this.airMapExerciseTitle = airMapExerciseTitle;
        this.airMapProtectIcon = airMapProtectIcon;
        this.airMapProtectTitle = airMapProtectTitle;
        this.airMapSortDesc = airMapSortDesc;
        this.airMapSortIcon = airMapSortIcon;
        this.airMapSortTitle = airMapSortTitle;
        this.airMapWindowIcon = airMapWindowIcon;
        this.airMapWindowTitle = airMapWindowTitle;
        // Assigned from the last constructor argument, which bind supplies as its local rootView_,
        // the same object as the first argument.
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns rootView_, not the public rootView; both hold the same view, so callers can use
        // either.
        return rootView_;
    }

    @NonNull
    public static NewAcHomeAirWeilanDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewAcHomeAirWeilanDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the view handed to bind is the LinearLayout root. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.new_ac_home_air_weilan_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewAcHomeAirWeilanDescBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // The 22 lookups run in field declaration order, and the first null one ends the block
        // with id set to it. If both air_map_bad_desc and air_map_sort_icon are absent, the error
        // names air_map_bad_desc.
        missingId: {
            id = R.id.air_map_airclean_icon;
            // findChildViewById searches the root's descendants. A view with this id but a type
            // other than ImageView fails the assignment with ClassCastException.
            ImageView airMapAircleanIcon = ViewBindings.findChildViewById(rootView, id);
            if (airMapAircleanIcon == null) {
                break missingId;
            }

            id = R.id.air_map_airclean_title;
            TextView airMapAircleanTitle = ViewBindings.findChildViewById(rootView, id);
            if (airMapAircleanTitle == null) {
                break missingId;
            }

            id = R.id.air_map_bad_desc;
            TextView airMapBadDesc = ViewBindings.findChildViewById(rootView, id);
            if (airMapBadDesc == null) {
                break missingId;
            }

            id = R.id.air_map_bad_icon;
            ImageView airMapBadIcon = ViewBindings.findChildViewById(rootView, id);
            if (airMapBadIcon == null) {
                break missingId;
            }

            id = R.id.air_map_bad_label;
            TextView airMapBadLabel = ViewBindings.findChildViewById(rootView, id);
            if (airMapBadLabel == null) {
                break missingId;
            }

            id = R.id.air_map_bad_title;
            TextView airMapBadTitle = ViewBindings.findChildViewById(rootView, id);
            if (airMapBadTitle == null) {
                break missingId;
            }

            // air_map_best_area_* and air_map_best_* are distinct ids; the best area group is
            // checked before the best group.
            id = R.id.air_map_best_area_desc;
            TextView airMapBestAreaDesc = ViewBindings.findChildViewById(rootView, id);
            if (airMapBestAreaDesc == null) {
                break missingId;
            }

            id = R.id.air_map_best_area_icon;
            ImageView airMapBestAreaIcon = ViewBindings.findChildViewById(rootView, id);
            if (airMapBestAreaIcon == null) {
                break missingId;
            }

            id = R.id.air_map_best_area_title;
            TextView airMapBestAreaTitle = ViewBindings.findChildViewById(rootView, id);
            if (airMapBestAreaTitle == null) {
                break missingId;
            }

            id = R.id.air_map_best_desc;
            TextView airMapBestDesc = ViewBindings.findChildViewById(rootView, id);
            if (airMapBestDesc == null) {
                break missingId;
            }

            id = R.id.air_map_best_icon;
            ImageView airMapBestIcon = ViewBindings.findChildViewById(rootView, id);
            if (airMapBestIcon == null) {
                break missingId;
            }

            id = R.id.air_map_best_label;
            TextView airMapBestLabel = ViewBindings.findChildViewById(rootView, id);
            if (airMapBestLabel == null) {
                break missingId;
            }

            id = R.id.air_map_best_title;
            TextView airMapBestTitle = ViewBindings.findChildViewById(rootView, id);
            if (airMapBestTitle == null) {
                break missingId;
            }

            id = R.id.air_map_exercise_icon;
            ImageView airMapExerciseIcon = ViewBindings.findChildViewById(rootView, id);
            if (airMapExerciseIcon == null) {
                break missingId;
            }

            id = R.id.air_map_exercise_title;
            TextView airMapExerciseTitle = ViewBindings.findChildViewById(rootView, id);
            if (airMapExerciseTitle == null) {
                break missingId;
            }

            id = R.id.air_map_protect_icon;
            ImageView airMapProtectIcon = ViewBindings.findChildViewById(rootView, id);
            if (airMapProtectIcon == null) {
                break missingId;
            }

            id = R.id.air_map_protect_title;
            TextView airMapProtectTitle = ViewBindings.findChildViewById(rootView, id);
            if (airMapProtectTitle == null) {
                break missingId;
            }

            id = R.id.air_map_sort_desc;
            TextView airMapSortDesc = ViewBindings.findChildViewById(rootView, id);
            if (airMapSortDesc == null) {
                break missingId;
            }

            id = R.id.air_map_sort_icon;
            ImageView airMapSortIcon = ViewBindings.findChildViewById(rootView, id);
            if (airMapSortIcon == null) {
                break missingId;
            }

            id = R.id.air_map_sort_title;
            TextView airMapSortTitle = ViewBindings.findChildViewById(rootView, id);
            if (airMapSortTitle == null) {
                break missingId;
            }

            id = R.id.air_map_window_icon;
            ImageView airMapWindowIcon = ViewBindings.findChildViewById(rootView, id);
            if (airMapWindowIcon == null) {
                break missingId;
            }

            id = R.id.air_map_window_title;
            TextView airMapWindowTitle = ViewBindings.findChildViewById(rootView, id);
            if (airMapWindowTitle == null) {
                break missingId;
            }

            // Casts the root into a local named like the field, the same object as the first
            // constructor argument. A root that is not a LinearLayout throws ClassCastException
            // here, before any binding is built.
            LinearLayout rootView_ = (LinearLayout) rootView;

            // The cast root fills the first parameter, which becomes rootView_, and the local
            // rootView_ fills the last, which becomes the public rootView. The 22 children sit
            // between them in the constructor's order.
            return new NewAcHomeAirWeilanDescBinding((LinearLayout) rootView, airMapAircleanIcon,
                    airMapAircleanTitle, airMapBadDesc, airMapBadIcon, airMapBadLabel,
                    airMapBadTitle, airMapBestAreaDesc, airMapBestAreaIcon, airMapBestAreaTitle,
                    airMapBestDesc, airMapBestIcon, airMapBestLabel, airMapBestTitle,
                    airMapExerciseIcon, airMapExerciseTitle, airMapProtectIcon, airMapProtectTitle,
                    airMapSortDesc, airMapSortIcon, airMapSortTitle, airMapWindowIcon,
                    airMapWindowTitle, rootView_);
        }
        // Reached only by a break, so id names an absent view; getResourceName returns its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child surfaces as a NullPointerException, so callers handling an incomplete
        // layout must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
