/*
 * Holds direct references to the twelve child views of the ipe_map_air_video_bottom_layout layout,
 * plus its root, so callers can use them without repeated id lookups. An instance comes either
 * from inflate, which builds the view tree from the layout resource and hands the new root to
 * bind, or from bind alone when the tree already exists. bind looks up each required id in a fixed
 * order. It either returns an instance whose public fields are all non-null or throws naming the
 * first id it could not find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.hjq.shape.view.ShapeTextView;
import com.zyyoona7.picker.DatePickerView;

public final class IpeMapAirVideoBottomLayoutBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final ShapeTextView tvEndTime;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final ShapeTextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup before
   * calling this.
   */
  private IpeMapAirVideoBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePickerView datePicker, @NonNull ImageView imgClose,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvCustom, @NonNull ShapeTextView tvEndTime, @NonNull View tvLine,
      @NonNull TextView tvReset, @NonNull TextView tvSelectTime, @NonNull ShapeTextView tvStartTime,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvCustom = tvCustom;
    this.tvEndTime = tvEndTime;
    this.tvLine = tvLine;
    this.tvReset = tvReset;
    this.tvSelectTime = tvSelectTime;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeMapAirVideoBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is not
    // attached; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeMapAirVideoBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater can still use parent to build layout parameters, and it
    // returns the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.ipe_map_air_video_bottom_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeMapAirVideoBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id in id before searching, so a break out of this labelled block
    // leaves id holding the first id that was not found. For example, if date_picker resolves but
    // img_close does not, the break skips the return and the message below names img_close; the
    // later ids are never checked.
    missingId: {
      id = R.id.date_picker;
      // Looks the id up among the views under rootView; the result is cast to the declared type,
      // so a view of another type under this id throws ClassCastException.
      DatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      ShapeTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      ShapeTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout; any other root type
      // throws here even when every id was found.
      return new IpeMapAirVideoBottomLayoutBinding((ConstraintLayout) rootView, datePicker, imgClose,
          recyclerView, tvConfirm, tvCustom, tvEndTime, tvLine, tvReset, tvSelectTime, tvStartTime,
          tvTitle, viewLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
