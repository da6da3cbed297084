/*
 * Binds the ipe_zone_bottom_sheet_layout resource, whose views come in three matching groups:
 * anim, plant and type. Each group has a ConstraintLayout container, a UIndicator and an
 * AutoHeightViewPager. There are SegmentedControls for anim and plant only, plus one close image.
 * inflate builds the tree and passes its root to bind, which fetches twelve children by id in a
 * fixed order. bind returns a binding only when all twelve are found; otherwise it throws, naming
 * the first one missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.galbenia.activity.widget.SegmentedControl;
import com.galbenia.activity.widget.UIndicator;
import com.galbenia.activity.widget.vp.AutoHeightViewPager;

public final class IpeZoneBottomSheetLayoutBinding implements ViewBinding {
  /**
   * rootView is private and reached only through getRoot, while the twelve child views are public
   * final fields fixed at construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animClt;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final UIndicator indicatorAnim;

  @NonNull
  public final UIndicator indicatorPlant;

  @NonNull
  public final UIndicator indicatorType;

  @NonNull
  public final ConstraintLayout plantClt;

  @NonNull
  public final SegmentedControl segmentedAnim;

  @NonNull
  public final SegmentedControl segmentedPlant;

  @NonNull
  public final ConstraintLayout typeClt;

  @NonNull
  public final AutoHeightViewPager viewPagerAnim;

  @NonNull
  public final AutoHeightViewPager viewPagerPlant;

  @NonNull
  public final AutoHeightViewPager viewPagerType;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private IpeZoneBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animClt, @NonNull ImageView imgClose,
      @NonNull UIndicator indicatorAnim, @NonNull UIndicator indicatorPlant,
      @NonNull UIndicator indicatorType, @NonNull ConstraintLayout plantClt,
      @NonNull SegmentedControl segmentedAnim, @NonNull SegmentedControl segmentedPlant,
      @NonNull ConstraintLayout typeClt, @NonNull AutoHeightViewPager viewPagerAnim,
      @NonNull AutoHeightViewPager viewPagerPlant, @NonNull AutoHeightViewPager viewPagerType) {
    this.rootView = rootView;
    this.animClt = animClt;
    this.imgClose = imgClose;
    this.indicatorAnim = indicatorAnim;
    this.indicatorPlant = indicatorPlant;
    this.indicatorType = indicatorType;
    this.plantClt = plantClt;
    this.segmentedAnim = segmentedAnim;
    this.segmentedPlant = segmentedPlant;
    this.typeClt = typeClt;
    this.viewPagerAnim = viewPagerAnim;
    this.viewPagerPlant = viewPagerPlant;
    this.viewPagerType = viewPagerType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeZoneBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeZoneBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own ConstraintLayout instead of the
    // parent. Attaching follows only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.ipe_zone_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeZoneBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order of these lookups decides which id is reported. If both img_close and
    // viewPager_type are absent, the break at img_close fires first, so only img_close is named
    // and the later lookups never run.
    missingId: {
      id = R.id.animClt;
      ConstraintLayout animClt = ViewBindings.findChildViewById(rootView, id);
      if (animClt == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.indicator_anim;
      UIndicator indicatorAnim = ViewBindings.findChildViewById(rootView, id);
      if (indicatorAnim == null) {
        break missingId;
      }

      id = R.id.indicator_plant;
      UIndicator indicatorPlant = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPlant == null) {
        break missingId;
      }

      id = R.id.indicator_type;
      UIndicator indicatorType = ViewBindings.findChildViewById(rootView, id);
      if (indicatorType == null) {
        break missingId;
      }

      id = R.id.plantClt;
      ConstraintLayout plantClt = ViewBindings.findChildViewById(rootView, id);
      if (plantClt == null) {
        break missingId;
      }

      id = R.id.segmented_anim;
      SegmentedControl segmentedAnim = ViewBindings.findChildViewById(rootView, id);
      if (segmentedAnim == null) {
        break missingId;
      }

      id = R.id.segmented_plant;
      SegmentedControl segmentedPlant = ViewBindings.findChildViewById(rootView, id);
      if (segmentedPlant == null) {
        break missingId;
      }

      id = R.id.typeClt;
      ConstraintLayout typeClt = ViewBindings.findChildViewById(rootView, id);
      if (typeClt == null) {
        break missingId;
      }

      id = R.id.viewPager_anim;
      AutoHeightViewPager viewPagerAnim = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAnim == null) {
        break missingId;
      }

      id = R.id.viewPager_plant;
      AutoHeightViewPager viewPagerPlant = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPlant == null) {
        break missingId;
      }

      id = R.id.viewPager_type;
      AutoHeightViewPager viewPagerType = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerType == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout; any other view type throws
      // ClassCastException even when every child was found.
      return new IpeZoneBottomSheetLayoutBinding((ConstraintLayout) rootView, animClt, imgClose,
          indicatorAnim, indicatorPlant, indicatorType, plantClt, segmentedAnim, segmentedPlant,
          typeClt, viewPagerAnim, viewPagerPlant, viewPagerType);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into a "package:id/name" string, e.g. one ending in id/viewPager_type when only the
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
