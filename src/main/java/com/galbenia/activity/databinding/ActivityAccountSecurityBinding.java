/*
 * Binds R.layout.activity_account_security to five typed child views under a LinearLayout root.
 * Both inflate overloads end in bind, which resolves each ID in a fixed order and throws on the
 * first missing one, so a returned binding holds no null field. The fields mix an ImageView, a
 * ConstraintLayout, a RelativeLayout and two TextViews. Each lookup is assigned to the field's
 * declared type, so these types must match the view classes in the layout.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Typed as ConstraintLayout, while rlUpdatePassword is a RelativeLayout. Changing either view's
   * class in the layout must be matched here.
   */
  @NonNull
  public final ConstraintLayout rlDeactivation;

  @NonNull
  public final RelativeLayout rlUpdatePassword;

  @NonNull
  public final TextView tvAccountNoRecovery;

  @NonNull
  public final TextView tvDeactivation;

  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgArrow, @NonNull ConstraintLayout rlDeactivation,
      @NonNull RelativeLayout rlUpdatePassword, @NonNull TextView tvAccountNoRecovery,
      @NonNull TextView tvDeactivation) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.rlDeactivation = rlDeactivation;
    this.rlUpdatePassword = rlUpdatePassword;
    this.tvAccountNoRecovery = tvAccountNoRecovery;
    this.tvDeactivation = tvDeactivation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the parent only supplies layout params, then adds the
   * root when attachToParent is true. That path needs a non-null parent.
   */
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks img_arrow, rl_deactivation, rl_update_password, tv_account_no_recovery and
   * tv_deactivation in that order. The first one not found ends the block with id set to it.
   */
  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.rl_deactivation;
      ConstraintLayout rlDeactivation = ViewBindings.findChildViewById(rootView, id);
      if (rlDeactivation == null) {
        break missingId;
      }

      id = R.id.rl_update_password;
      RelativeLayout rlUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdatePassword == null) {
        break missingId;
      }

      id = R.id.tv_account_no_recovery;
      TextView tvAccountNoRecovery = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNoRecovery == null) {
        break missingId;
      }

      id = R.id.tv_deactivation;
      TextView tvDeactivation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeactivation == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot's return type, and a root of another class throws
      // ClassCastException here.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, imgArrow, rlDeactivation,
          rlUpdatePassword, tvAccountNoRecovery, tvDeactivation);
    }
    // Reports only the first missing view. If both tv_account_no_recovery and tv_deactivation are
    // absent, the message names tv_account_no_recovery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
