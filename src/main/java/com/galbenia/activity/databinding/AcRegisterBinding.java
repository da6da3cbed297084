/*
 * Binds the ac_register layout, whose root is a LinearLayout, to three typed child fields: two
 * buttons and a back image button. The inflate overloads build the tree and pass it to bind, which
 * looks up the children in order. bind then either constructs the binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegisterCompany;

  @NonNull
  public final Button btnRegisterUser;

  @NonNull
  public final ImageButton ibtnBack;

  private AcRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegisterCompany,
      @NonNull Button btnRegisterUser, @NonNull ImageButton ibtnBack) {
    this.rootView = rootView;
    this.btnRegisterCompany = btnRegisterCompany;
    this.btnRegisterUser = btnRegisterUser;
    this.ibtnBack = ibtnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the inflated root, not parent, comes back for bind;
    // parent only supplies layout params until addView below attaches it, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.ac_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRegisterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set, so the throw reports that id; for
    // example, a layout lacking ibtn_back passes the two button checks and then fails on
    // R.id.ibtn_back.
    missingId: {
      id = R.id.btn_register_company;
      Button btnRegisterCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterCompany == null) {
        break missingId;
      }

      id = R.id.btn_register_user;
      Button btnRegisterUser = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterUser == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      return new AcRegisterBinding((LinearLayout) rootView, btnRegisterCompany, btnRegisterUser,
          ibtnBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
