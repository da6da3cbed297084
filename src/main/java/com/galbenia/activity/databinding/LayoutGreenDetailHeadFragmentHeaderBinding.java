/*
 * Ties the views of the layout_green_detail_head_fragment_header layout to typed, final fields so
 * callers can reach them without repeated lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up every required child id in turn and either returns a fully
 * populated binding or throws, naming the first id it could not find. The root is exposed twice,
 * through getRoot and through idHeader, because the root view itself fills that field. Once built,
 * a binding never changes which views it refers to.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.RoundImageView;
import com.galbenia.activity.R;

/**
 * Instances come only from bind, since the constructor is private; every field is set once there
 * and is never null.
 */
public final class LayoutGreenDetailHeadFragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout brandCategoryLayout;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final RatingBar brandLevel;

  @NonNull
  public final LinearLayout brandLevelLinear;

  @NonNull
  public final RoundImageView brandLogo;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final ImageView brandOpenClose;

  @NonNull
  public final TextView brandScore;

  @NonNull
  public final TextView brandScoreE;

  @NonNull
  public final TextView brandScoreFrom;

  @NonNull
  public final ImageView idBrandCitimaster;

  @NonNull
  public final TextView idBrandDetailFocus;

  @NonNull
  public final RelativeLayout idBrandScoreRela;

  @NonNull
  public final TextView idGreenIndexTv;

  /**
   * Refers to the same LinearLayout object as rootView rather than to a child, so changes made
   * through either name act on one view.
   */
  @NonNull
  public final LinearLayout idHeader;

  @NonNull
  public final LinearLayout lltDetails;

  @NonNull
  public final RelativeLayout rltArrow;

  /**
   * Takes views that bind has already found and null-checked; it checks nothing itself and relies
   * on bind having rejected every null.
   */
  private LayoutGreenDetailHeadFragmentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brandCategoryLayout, @NonNull ImageView brandImage,
      @NonNull RatingBar brandLevel, @NonNull LinearLayout brandLevelLinear,
      @NonNull RoundImageView brandLogo, @NonNull TextView brandName,
      @NonNull ImageView brandOpenClose, @NonNull TextView brandScore,
      @NonNull TextView brandScoreE, @NonNull TextView brandScoreFrom,
      @NonNull ImageView idBrandCitimaster, @NonNull TextView idBrandDetailFocus,
      @NonNull RelativeLayout idBrandScoreRela, @NonNull TextView idGreenIndexTv,
      @NonNull LinearLayout idHeader, @NonNull LinearLayout lltDetails,
      @NonNull RelativeLayout rltArrow) {
    this.rootView = rootView;
    this.brandCategoryLayout = brandCategoryLayout;
    this.brandImage = brandImage;
    this.brandLevel = brandLevel;
    this.brandLevelLinear = brandLevelLinear;
    this.brandLogo = brandLogo;
    this.brandName = brandName;
    this.brandOpenClose = brandOpenClose;
    this.brandScore = brandScore;
    this.brandScoreE = brandScoreE;
    this.brandScoreFrom = brandScoreFrom;
    this.idBrandCitimaster = idBrandCitimaster;
    this.idBrandDetailFocus = idBrandDetailFocus;
    this.idBrandScoreRela = idBrandScoreRela;
    this.idGreenIndexTv = idGreenIndexTv;
    this.idHeader = idHeader;
    this.lltDetails = lltDetails;
    this.rltArrow = rltArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGreenDetailHeadFragmentHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGreenDetailHeadFragmentHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches. The parent only supplies layout params,
    // and the returned view stays the layout root that bind casts, rather than becoming the
    // parent.
    View root = inflater.inflate(R.layout.layout_green_detail_head_fragment_header, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGreenDetailHeadFragmentHeaderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break out of the block below it still names
    // the lookup that failed, which the error message depends on.
    int id;
    // Each check breaks out of this labeled block on its first null and skips the rest; only a
    // full pass reaches the return inside it. Example: if brand_level is absent, id already equals
    // R.id.brand_level when the break runs, so the later ids are never tried and the exception
    // names brand_level.
    missingId: {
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

      id = R.id.brand_level_linear;
      LinearLayout brandLevelLinear = ViewBindings.findChildViewById(rootView, id);
      if (brandLevelLinear == null) {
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

      id = R.id.brand_score_e;
      TextView brandScoreE = ViewBindings.findChildViewById(rootView, id);
      if (brandScoreE == null) {
        break missingId;
      }

      id = R.id.brand_score_from;
      TextView brandScoreFrom = ViewBindings.findChildViewById(rootView, id);
      if (brandScoreFrom == null) {
        break missingId;
      }

      id = R.id.id_brand_citimaster;
      ImageView idBrandCitimaster = ViewBindings.findChildViewById(rootView, id);
      if (idBrandCitimaster == null) {
        break missingId;
      }

      id = R.id.id_brand_detail_focus;
      TextView idBrandDetailFocus = ViewBindings.findChildViewById(rootView, id);
      if (idBrandDetailFocus == null) {
        break missingId;
      }

      id = R.id.id_brand_score_rela;
      RelativeLayout idBrandScoreRela = ViewBindings.findChildViewById(rootView, id);
      if (idBrandScoreRela == null) {
        break missingId;
      }

      id = R.id.id_green_index_tv;
      TextView idGreenIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (idGreenIndexTv == null) {
        break missingId;
      }

      // The root view itself is used as idHeader, with no lookup and no null check; if the root is
      // not a LinearLayout, this cast throws ClassCastException instead of the missing-id
      // exception.
      LinearLayout idHeader = (LinearLayout) rootView;

      id = R.id.llt_details;
      LinearLayout lltDetails = ViewBindings.findChildViewById(rootView, id);
      if (lltDetails == null) {
        break missingId;
      }

      id = R.id.rlt_arrow;
      RelativeLayout rltArrow = ViewBindings.findChildViewById(rootView, id);
      if (rltArrow == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every constructor argument is non-null.
      return new LayoutGreenDetailHeadFragmentHeaderBinding((LinearLayout) rootView,
          brandCategoryLayout, brandImage, brandLevel, brandLevelLinear, brandLogo, brandName,
          brandOpenClose, brandScore, brandScoreE, brandScoreFrom, idBrandCitimaster,
          idBrandDetailFocus, idBrandScoreRela, idGreenIndexTv, idHeader, lltDetails, rltArrow);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message; if
    // the id has no resource entry, getResourceName throws its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing required view fail at bind time rather than as a later null
    // dereference on one of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
