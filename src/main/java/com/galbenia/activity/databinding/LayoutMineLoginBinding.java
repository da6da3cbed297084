/*
 * Binds the login layout so callers reach its login and register Buttons as typed fields. inflate
 * inflates the layout resource and passes the view to bind, which finds both buttons before it
 * constructs the instance. A layout missing either one makes bind throw rather than return a
 * partial binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutMineLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button userLogin;

  @NonNull
  public final Button userRegister;

  private LayoutMineLoginBinding(@NonNull LinearLayout rootView, @NonNull Button userLogin,
      @NonNull Button userRegister) {
    this.rootView = rootView;
    this.userLogin = userLogin;
    this.userRegister = userRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachment, if requested, is the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_mine_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first missing ID.
    int id;
    missingId: {
      id = R.id.user_login;
      Button userLogin = ViewBindings.findChildViewById(rootView, id);
      if (userLogin == null) {
        break missingId;
      }

      id = R.id.user_register;
      Button userRegister = ViewBindings.findChildViewById(rootView, id);
      if (userRegister == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, else ClassCastException.
      return new LayoutMineLoginBinding((LinearLayout) rootView, userLogin, userRegister);
    }
    // If user_login is missing, the message names it and user_register is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
