/*
 * Binds layout_setting, a LinearLayout root holding three Buttons, a nested LinearLayout and two
 * TextViews, and exposes each as a final field. inflate builds the tree and hands it to bind,
 * which looks up the six children in declaration order and builds the holder only when all are
 * present. A failed lookup throws NullPointerException naming the first missing id, so callers get
 * either a complete binding or none.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdateEmail;

  @NonNull
  public final Button btnUpdatePsw;

  @NonNull
  public final Button btnUserUnlogin;

  /**
   * Looked up by id like the other children, unlike the root, which is cast directly.
   */
  @NonNull
  public final LinearLayout llZhanghaoYouxiang;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvZhanghao;

  /**
   * Private; reachable only through bind, after every argument has been checked non-null.
   */
  private LayoutSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdateEmail,
      @NonNull Button btnUpdatePsw, @NonNull Button btnUserUnlogin,
      @NonNull LinearLayout llZhanghaoYouxiang, @NonNull TextView tvEmail,
      @NonNull TextView tvZhanghao) {
    this.rootView = rootView;
    this.btnUpdateEmail = btnUpdateEmail;
    this.btnUpdatePsw = btnUpdatePsw;
    this.btnUserUnlogin = btnUserUnlogin;
    this.llZhanghaoYouxiang = llZhanghaoYouxiang;
    this.tvEmail = tvEmail;
    this.tvZhanghao = tvZhanghao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent, since no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root comes back; the addView below needs parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this labelled block with id still naming that view. For
    // example, if btn_update_email and btn_update_psw exist but btn_user_unlogin does not, id
    // stays R.id.btn_user_unlogin and the remaining three lookups are skipped.
    missingId: {
      id = R.id.btn_update_email;
      Button btnUpdateEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateEmail == null) {
        break missingId;
      }

      id = R.id.btn_update_psw;
      Button btnUpdatePsw = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePsw == null) {
        break missingId;
      }

      id = R.id.btn_user_unlogin;
      Button btnUserUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (btnUserUnlogin == null) {
        break missingId;
      }

      id = R.id.ll_zhanghao_youxiang;
      LinearLayout llZhanghaoYouxiang = ViewBindings.findChildViewById(rootView, id);
      if (llZhanghaoYouxiang == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_zhanghao;
      TextView tvZhanghao = ViewBindings.findChildViewById(rootView, id);
      if (tvZhanghao == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutSettingBinding((LinearLayout) rootView, btnUpdateEmail, btnUpdatePsw,
          btnUserUnlogin, llZhanghaoYouxiang, tvEmail, tvZhanghao);
    }
    // Builds the message from the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
