/*
 * Gives typed access to a record item whose root is a ConstraintLayout holding three ImageViews
 * and three TextViews. Both inflate overloads inflate the layout unattached, optionally add it to
 * a parent, and pass it to bind. bind looks up the six children in a fixed order and either builds
 * the binding or throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeClimateActionRecordItemLayoutBinding implements ViewBinding {
  /**
   * Private root that callers reach through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final TextView tvCameraDate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private IpeClimateActionRecordItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrow, @NonNull ImageView imgHead, @NonNull ImageView imgState,
      @NonNull TextView tvCameraDate, @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgHead = imgHead;
    this.imgState = imgState;
    this.tvCameraDate = tvCameraDate;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateActionRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateActionRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. addView below attaches only when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.ipe_climate_action_record_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateActionRecordItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      // The three ImageViews are looked up first, then tv_camera_date, tv_content and tv_name, so
      // a missing image view is reported ahead of any missing text view.
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_state;
      ImageView imgState = ViewBindings.findChildViewById(rootView, id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.tv_camera_date;
      TextView tvCameraDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraDate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast happens here, after all six lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only once every child was found.
      return new IpeClimateActionRecordItemLayoutBinding((ConstraintLayout) rootView, imgArrow,
          imgHead, imgState, tvCameraDate, tvContent, tvName);
    }
    // For a root lacking both img_state and tv_name, the break happens at img_state, so only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
