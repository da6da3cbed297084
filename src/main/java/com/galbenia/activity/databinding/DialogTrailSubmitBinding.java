/*
 * Binds the trail submit dialog: a close image button, an edit field, a submit text view, an
 * agreement check box and a rule text view under a LinearLayout root. The two inflate overloads
 * inflate the layout and hand its root to bind. bind resolves the five children in order and
 * either returns a complete binding or throws naming the first missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class DialogTrailSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckAgree;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final EditText idEdit;

  @NonNull
  public final TextView idSubmit;

  @NonNull
  public final TextView tvCheckRule;

  private DialogTrailSubmitBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckAgree,
      @NonNull ImageButton ibtnClose, @NonNull EditText idEdit, @NonNull TextView idSubmit,
      @NonNull TextView tvCheckRule) {
    this.rootView = rootView;
    this.ckAgree = ckAgree;
    this.ibtnClose = ibtnClose;
    this.idEdit = idEdit;
    this.idSubmit = idSubmit;
    this.tvCheckRule = tvCheckRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrailSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrailSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. The parent only lends layout params
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_trail_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrailSubmitBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned first, a missing id_edit with ck_agree and ibtn_close present produces a message
    // naming id_edit.
    missingId: {
      id = R.id.ck_agree;
      CheckBox ckAgree = ViewBindings.findChildViewById(rootView, id);
      if (ckAgree == null) {
        break missingId;
      }

      id = R.id.ibtn_close;
      ImageButton ibtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.id_edit;
      EditText idEdit = ViewBindings.findChildViewById(rootView, id);
      if (idEdit == null) {
        break missingId;
      }

      id = R.id.id_submit;
      TextView idSubmit = ViewBindings.findChildViewById(rootView, id);
      if (idSubmit == null) {
        break missingId;
      }

      id = R.id.tv_check_rule;
      TextView tvCheckRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRule == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all five lookups, so a wrong root type surfaces as a
      // ClassCastException, not as a missing-id message.
      return new DialogTrailSubmitBinding((LinearLayout) rootView, ckAgree, ibtnClose, idEdit,
          idSubmit, tvCheckRule);
    }
    // The int id becomes its resource name so that the exception names the view. getResourceName
    // throws if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
