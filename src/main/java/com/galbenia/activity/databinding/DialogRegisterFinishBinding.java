/*
 * Binds the finish dialog: one button and one content text view under a LinearLayout root. inflate
 * creates the views and bind resolves both children, throwing with the resource name of whichever
 * one is absent.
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

public final class DialogRegisterFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final TextView dialogContent;

  private DialogRegisterFinishBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
      @NonNull TextView dialogContent) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.dialogContent = dialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Attaching, when asked for,
    // is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_register_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterFinishBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it holds the id that failed. btn_finish is checked
    // first, so if both views are missing, only btn_finish is reported.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children exist; a layout with another
      // root type throws a ClassCastException here.
      return new DialogRegisterFinishBinding((LinearLayout) rootView, btnFinish, dialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
