/*
 * Binds an inflated layout_green_brand_detail_2 tree, with a LinearLayout root, to final fields
 * for eight required child views, so callers reach them without lookups of their own. inflate
 * creates the tree and passes the root to bind; bind can also run on a tree inflated elsewhere.
 * bind searches the ids in a fixed order and builds the binding only when all eight are present.
 * Otherwise it throws with the first missing id. The private constructor stores each view once.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.RoundImageView;
import com.galbenia.activity.R;

/**
 * View binding for layout/layout_green_brand_detail_2.xml.
 */
@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class LayoutGreenBrandDetail2Binding implements ViewBinding {
    // The root LinearLayout, kept private and exposed through getRoot as the ViewBinding contract
    // requires.
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout brandCategoryLayout;

    @NonNull
    public final ImageView brandImage;

    @NonNull
    public final RatingBar brandLevel;

    // A RoundImageView rather than a plain ImageView, so the lookup in bind is typed to that
    // class.
    @NonNull
    public final RoundImageView brandLogo;

    @NonNull
    public final TextView brandName;

    @NonNull
    public final ImageView brandOpenClose;

    @NonNull
    public final TextView brandScore;

    @NonNull
    public final TextView brandScoreFrom;

    // Reached only from bind, after every lookup returned a view, so no argument is null.
    private LayoutGreenBrandDetail2Binding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout brandCategoryLayout, @NonNull ImageView brandImage,
            @NonNull RatingBar brandLevel, @NonNull RoundImageView brandLogo,
            @NonNull TextView brandName, @NonNull ImageView brandOpenClose,
            @NonNull TextView brandScore, @NonNull TextView brandScoreFrom) {
        this.rootView = rootView;
        this.brandCategoryLayout = brandCategoryLayout;
        this.brandImage = brandImage;
        this.brandLevel = brandLevel;
        this.brandLogo = brandLogo;
        this.brandName = brandName;
        this.brandOpenClose = brandOpenClose;
        this.brandScore = brandScore;
        this.brandScoreFrom = brandScoreFrom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGreenBrandDetail2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGreenBrandDetail2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the attach happens below, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_green_brand_detail_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attached or detached, the tree goes through the same lookups.
        return bind(root);
    }

    @NonNull
    public static LayoutGreenBrandDetail2Binding bind(@NonNull View rootView) {
        // On the first missing required view, leaves the block with its id.
        int id;
        missingId: {
            // id is reassigned before each lookup, so after a break it holds the failing id. If
            // brand_logo and brand_score are both absent, the block is left at brand_logo, the
            // fourth lookup, and the remaining ids are not checked.
            id = R.id.brand_category_layout;
            LinearLayout brandCategoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (brandCategoryLayout == null) {
                break missingId;
            }

            id = R.id.brand_image;
            ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
            if (brandImage == null) {
                break missingId;
            }

            id = R.id.brand_level;
            RatingBar brandLevel = ViewBindings.findChildViewById(rootView, id);
            if (brandLevel == null) {
                break missingId;
            }

            id = R.id.brand_logo;
            RoundImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
            if (brandLogo == null) {
                break missingId;
            }

            id = R.id.brand_name;
            TextView brandName = ViewBindings.findChildViewById(rootView, id);
            if (brandName == null) {
                break missingId;
            }

            id = R.id.brand_open_close;
            ImageView brandOpenClose = ViewBindings.findChildViewById(rootView, id);
            if (brandOpenClose == null) {
                break missingId;
            }

            id = R.id.brand_score;
            TextView brandScore = ViewBindings.findChildViewById(rootView, id);
            if (brandScore == null) {
                break missingId;
            }

            id = R.id.brand_score_from;
            TextView brandScoreFrom = ViewBindings.findChildViewById(rootView, id);
            if (brandScoreFrom == null) {
                break missingId;
            }

            // Reaching here means all eight lookups succeeded, so the binding is fully populated.
            return new LayoutGreenBrandDetail2Binding((LinearLayout) rootView, brandCategoryLayout,
                    brandImage, brandLevel, brandLogo, brandName, brandOpenClose, brandScore,
                    brandScoreFrom);
        }
        // getResourceName turns the saved numeric id into its full package:type/entry resource
        // name, so the exception names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
