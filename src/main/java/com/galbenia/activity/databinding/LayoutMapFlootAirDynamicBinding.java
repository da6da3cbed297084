/*
 * Binds layout_map_floot_air_dynamic, exposing a LinearLayout root and thirteen required children:
 * labels, three index buttons, cancel and commit buttons, and the LinearLayouts that contain them.
 * Either inflate overload creates the view tree and passes it to bind; bind can also wrap a tree
 * inflated elsewhere. bind resolves the ids in declaration order, and only when all thirteen are
 * found does it call the private constructor, which stores each reference once. A missing id stops
 * the process with a NullPointerException carrying that id's resource name, so no partly filled
 * binding exists.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutMapFlootAirDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView airDynamicDemo;

  @NonNull
  public final TextView airFlootAllCity;

  @NonNull
  public final TextView airFlootLabel;

  @NonNull
  public final TextView airFlootText;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  /**
   * Typed as Button; bind casts to it, so the layout must place a Button or a subclass under
   * btn_cancel, and likewise for btn_commit.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button indexAqi;

  @NonNull
  public final TextView indexLabel;

  @NonNull
  public final Button indexO3;

  /**
   * Filled from the id index_pm2_5; the field name differs from the id spelling.
   */
  @NonNull
  public final Button indexPm25;

  @NonNull
  public final LinearLayout layoutIndex1;

  /**
   * Reached only from bind once every lookup has returned non-null.
   */
  private LayoutMapFlootAirDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView airDynamicDemo, @NonNull TextView airFlootAllCity,
      @NonNull TextView airFlootLabel, @NonNull TextView airFlootText,
      @NonNull LinearLayout bottomBtnLayout, @NonNull Button btnCancel, @NonNull Button btnCommit,
      @NonNull LinearLayout contentLayout, @NonNull Button indexAqi, @NonNull TextView indexLabel,
      @NonNull Button indexO3, @NonNull Button indexPm25, @NonNull LinearLayout layoutIndex1) {
    this.rootView = rootView;
    this.airDynamicDemo = airDynamicDemo;
    this.airFlootAllCity = airFlootAllCity;
    this.airFlootLabel = airFlootLabel;
    this.airFlootText = airFlootText;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.contentLayout = contentLayout;
    this.indexAqi = indexAqi;
    this.indexLabel = indexLabel;
    this.indexO3 = indexO3;
    this.indexPm25 = indexPm25;
    this.layoutIndex1 = layoutIndex1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast and stored, the same object on every call.
    return rootView;
  }

  @NonNull
  public static LayoutMapFlootAirDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapFlootAirDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's root rather than parent;
    // layout params are still built from parent when it is non-null.
    View root = inflater.inflate(R.layout.layout_map_floot_air_dynamic, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapFlootAirDynamicBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return; execution
    // continues at the throw with id set to the id that failed.
    missingId: {
      id = R.id.air_dynamic_demo;
      // findChildViewById looks only below rootView, so the root itself can never match; a view of
      // another type under this id fails at the cast.
      ImageView airDynamicDemo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (airDynamicDemo == null) {
        break missingId;
      }

      id = R.id.air_floot_all_city;
      TextView airFlootAllCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (airFlootAllCity == null) {
        break missingId;
      }

      id = R.id.air_floot_label;
      TextView airFlootLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (airFlootLabel == null) {
        break missingId;
      }

      id = R.id.air_floot_text;
      TextView airFlootText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (airFlootText == null) {
        break missingId;
      }

      id = R.id.bottom_btn_layout;
      LinearLayout bottomBtnLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.index_aqi;
      Button indexAqi = (Button) ViewBindings.findChildViewById(rootView, id);
      if (indexAqi == null) {
        break missingId;
      }

      id = R.id.index_label;
      TextView indexLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (indexLabel == null) {
        break missingId;
      }

      id = R.id.index_o3;
      Button indexO3 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (indexO3 == null) {
        break missingId;
      }

      // The id spelling index_pm2_5 is what the layout must declare; the value found is stored as
      // indexPm25.
      id = R.id.index_pm2_5;
      Button indexPm25 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (indexPm25 == null) {
        break missingId;
      }

      id = R.id.layout_index_1;
      LinearLayout layoutIndex1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex1 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root throws
      // ClassCastException.
      return new LayoutMapFlootAirDynamicBinding((LinearLayout) rootView, airDynamicDemo,
          airFlootAllCity, airFlootLabel, airFlootText, bottomBtnLayout, btnCancel, btnCommit,
          contentLayout, indexAqi, indexLabel, indexO3, indexPm25, layoutIndex1);
    }
    // Checks stop at the first gap. Example: if btn_commit is absent, id is R.id.btn_commit, the
    // message ends with its resource name in the form package:id/btn_commit, and content_layout
    // onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
