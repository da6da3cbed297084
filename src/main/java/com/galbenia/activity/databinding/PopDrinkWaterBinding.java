/*
 * Binds the eleven child views of the pop_drink_water layout and its FrameLayout root to final
 * fields. Callers inflate the layout with either inflate method, or pass an existing root to bind;
 * both paths end in bind. bind resolves the views by id in a fixed order, where each step records
 * the id, looks the view up and breaks out on null. The constructor runs only when every view is
 * found, and otherwise the recorded id is turned into a resource name for the thrown exception.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class PopDrinkWaterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnDetial;

  @NonNull
  public final TextView idDrinkLeble;

  /**
   * Typed AppCompatTextView rather than TextView. The view under id_drink_level must be that class
   * or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final AppCompatTextView idDrinkLevel;

  /**
   * Typed as plain View, so any kind of view with id_drink_line passes. Only its absence makes
   * bind fail.
   */
  @NonNull
  public final View idDrinkLine;

  @NonNull
  public final LinearLayout idDrinkLinear;

  @NonNull
  public final AppCompatTextView idDrinkName;

  @NonNull
  public final ImageView idDrinkStandard;

  @NonNull
  public final AppCompatTextView idDrinkTime;

  @NonNull
  public final TextView idProTv;

  @NonNull
  public final TextView idWaterStatus;

  /**
   * Reachable only through bind, which passes eleven references it has already checked for null.
   */
  private PopDrinkWaterBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnDetial, @NonNull TextView idDrinkLeble,
      @NonNull AppCompatTextView idDrinkLevel, @NonNull View idDrinkLine,
      @NonNull LinearLayout idDrinkLinear, @NonNull AppCompatTextView idDrinkName,
      @NonNull ImageView idDrinkStandard, @NonNull AppCompatTextView idDrinkTime,
      @NonNull TextView idProTv, @NonNull TextView idWaterStatus) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDetial = btnDetial;
    this.idDrinkLeble = idDrinkLeble;
    this.idDrinkLevel = idDrinkLevel;
    this.idDrinkLine = idDrinkLine;
    this.idDrinkLinear = idDrinkLinear;
    this.idDrinkName = idDrinkName;
    this.idDrinkStandard = idDrinkStandard;
    this.idDrinkTime = idDrinkTime;
    this.idProTv = idProTv;
    this.idWaterStatus = idWaterStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDrinkWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root carries no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDrinkWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the root's layout parameters, but attaching is deferred to addView. That
    // call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_drink_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDrinkWaterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block gives one exit for all eleven checks. Each break skips the remaining
    // lookups and the constructor and leaves id on the view that was not found.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // id must be reassigned before the lookup, not after it. Otherwise a missing btn_detial
      // would be reported under the previous id, btn_close.
      id = R.id.btn_detial;
      TextView btnDetial = ViewBindings.findChildViewById(rootView, id);
      if (btnDetial == null) {
        break missingId;
      }

      id = R.id.id_drink_leble;
      TextView idDrinkLeble = ViewBindings.findChildViewById(rootView, id);
      if (idDrinkLeble == null) {
        break missingId;
      }

      id = R.id.id_drink_level;
      AppCompatTextView idDrinkLevel = ViewBindings.findChildViewById(rootView, id);
      if (idDrinkLevel == null) {
        break missingId;
      }

      id = R.id.id_drink_line;
      View idDrinkLine = ViewBindings.findChildViewById(rootView, id);
      if (idDrinkLine == null) {
        break missingId;
      }

      id = R.id.id_drink_linear;
      LinearLayout idDrinkLinear = ViewBindings.findChildViewById(rootView, id);
      if (idDrinkLinear == null) {
        break missingId;
      }

      id = R.id.id_drink_name;
      AppCompatTextView idDrinkName = ViewBindings.findChildViewById(rootView, id);
      if (idDrinkName == null) {
        break missingId;
      }

      id = R.id.id_drink_standard;
      ImageView idDrinkStandard = ViewBindings.findChildViewById(rootView, id);
      if (idDrinkStandard == null) {
        break missingId;
      }

      id = R.id.id_drink_time;
      AppCompatTextView idDrinkTime = ViewBindings.findChildViewById(rootView, id);
      if (idDrinkTime == null) {
        break missingId;
      }

      id = R.id.id_pro_tv;
      TextView idProTv = ViewBindings.findChildViewById(rootView, id);
      if (idProTv == null) {
        break missingId;
      }

      id = R.id.id_water_status;
      TextView idWaterStatus = ViewBindings.findChildViewById(rootView, id);
      if (idWaterStatus == null) {
        break missingId;
      }

      // Runs only once all eleven lookups have returned views. The cast throws ClassCastException
      // if the layout root is not a FrameLayout.
      return new PopDrinkWaterBinding((FrameLayout) rootView, btnClose, btnDetial, idDrinkLeble,
          idDrinkLevel, idDrinkLine, idDrinkLinear, idDrinkName, idDrinkStandard, idDrinkTime,
          idProTv, idWaterStatus);
    }
    // For example, if only id_water_status is missing, the first ten lookups pass, id ends as
    // R.id.id_water_status, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
