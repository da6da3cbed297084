/*
 * Binds layout ipe_policy_dialog_layout: a ConstraintLayout root holding agree and cancel
 * MaterialButtons, a NestedScrollView, and two text views, tvPolicy and tvTitle. Callers either
 * inflate the layout, which funnels into bind, or bind an existing view. bind resolves all five
 * children by id and builds the holder only when each one is found. The returned object only
 * stores the references, so wiring clicks or setting text is left to its user.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.google.android.material.button.MaterialButton;

public final class IpePolicyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields are final, so a holder always refers to the views found at bind time; binding a
   * different tree needs a new instance.
   */
  @NonNull
  public final MaterialButton btnAgree;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvTitle;

  private IpePolicyDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAgree, @NonNull MaterialButton btnCancel,
      @NonNull NestedScrollView nsv, @NonNull TextView tvPolicy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.nsv = nsv;
    this.tvPolicy = tvPolicy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpePolicyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpePolicyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached yet, so root is this
    // layout's ConstraintLayout. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ipe_policy_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpePolicyDialogLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id set.
    int id;
    // Each lookup sets id before searching, so after a break id still holds the view that was not
    // found. The order is btn_agree, btn_cancel, nsv, tv_policy, tv_title.
    missingId: {
      id = R.id.btn_agree;
      MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the root is not a ConstraintLayout.
      return new IpePolicyDialogLayoutBinding((ConstraintLayout) rootView, btnAgree, btnCancel, nsv,
          tvPolicy, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
