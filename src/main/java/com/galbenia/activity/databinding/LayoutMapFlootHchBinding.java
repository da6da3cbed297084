/*
 * Gives typed, non-null access to the views of the layout_map_floot_hch layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up thirteen child views by
 * id in a fixed order and calls the private constructor only when every one is found. The first id
 * that cannot be found stops the lookups and is named in a NullPointerException, so no half-filled
 * instance is ever built. The layout's root must be a FrameLayout, because bind casts it to that
 * type.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutMapFlootHchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private so callers reach it only through getRoot, which
   * returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RadioButton hchFilterAll;

  @NonNull
  public final RadioButton hchFilterGf;

  @NonNull
  public final RadioButton hchFilterJubao;

  @NonNull
  public final RadioGroup hchFilterLayout;

  @NonNull
  public final ImageView sample1;

  @NonNull
  public final ImageView sample2;

  @NonNull
  public final TextView waterFlootLabel;

  @NonNull
  public final TextView waterFlootText;

  @NonNull
  public final TextView waterReportFlootText;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private LayoutMapFlootHchBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull Button btnCancel, @NonNull Button btnCommit,
      @NonNull LinearLayout contentLayout, @NonNull RadioButton hchFilterAll,
      @NonNull RadioButton hchFilterGf, @NonNull RadioButton hchFilterJubao,
      @NonNull RadioGroup hchFilterLayout, @NonNull ImageView sample1, @NonNull ImageView sample2,
      @NonNull TextView waterFlootLabel, @NonNull TextView waterFlootText,
      @NonNull TextView waterReportFlootText) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.contentLayout = contentLayout;
    this.hchFilterAll = hchFilterAll;
    this.hchFilterGf = hchFilterGf;
    this.hchFilterJubao = hchFilterJubao;
    this.hchFilterLayout = hchFilterLayout;
    this.sample1 = sample1;
    this.sample2 = sample2;
    this.waterFlootLabel = waterFlootLabel;
    this.waterFlootText = waterFlootText;
    this.waterReportFlootText = waterReportFlootText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapFlootHchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_
    // attributes take effect only once it is added to a ViewGroup later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapFlootHchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent only supplies
    // layout params here and the add happens just below. attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_map_floot_hch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutMapFlootHchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every successful path returns from inside this block, so the code after it runs only after a
    // break, with id holding the id that failed.
    missingId: {
      id = R.id.bottom_btn_layout;
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.hch_filter_all;
      RadioButton hchFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (hchFilterAll == null) {
        break missingId;
      }

      id = R.id.hch_filter_gf;
      RadioButton hchFilterGf = ViewBindings.findChildViewById(rootView, id);
      if (hchFilterGf == null) {
        break missingId;
      }

      id = R.id.hch_filter_jubao;
      RadioButton hchFilterJubao = ViewBindings.findChildViewById(rootView, id);
      if (hchFilterJubao == null) {
        break missingId;
      }

      id = R.id.hch_filter_layout;
      RadioGroup hchFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (hchFilterLayout == null) {
        break missingId;
      }

      id = R.id.sample_1;
      ImageView sample1 = ViewBindings.findChildViewById(rootView, id);
      if (sample1 == null) {
        break missingId;
      }

      id = R.id.sample_2;
      ImageView sample2 = ViewBindings.findChildViewById(rootView, id);
      if (sample2 == null) {
        break missingId;
      }

      id = R.id.water_floot_label;
      TextView waterFlootLabel = ViewBindings.findChildViewById(rootView, id);
      if (waterFlootLabel == null) {
        break missingId;
      }

      id = R.id.water_floot_text;
      TextView waterFlootText = ViewBindings.findChildViewById(rootView, id);
      if (waterFlootText == null) {
        break missingId;
      }

      id = R.id.water_report_floot_text;
      TextView waterReportFlootText = ViewBindings.findChildViewById(rootView, id);
      if (waterReportFlootText == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root passed to bind is not a
      // FrameLayout.
      return new LayoutMapFlootHchBinding((FrameLayout) rootView, bottomBtnLayout, btnCancel,
          btnCommit, contentLayout, hchFilterAll, hchFilterGf, hchFilterJubao, hchFilterLayout,
          sample1, sample2, waterFlootLabel, waterFlootText, waterReportFlootText);
    }
    // Turns the numeric id back into its full resource name, so a missing btn_cancel is reported
    // in the package:id/btn_cancel form rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
