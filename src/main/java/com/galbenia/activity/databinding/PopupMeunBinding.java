/*
 * Binds the popup_meun layout, whose LinearLayout root holds five TextViews found by the ids
 * tv_dialog_menu_1 to tv_dialog_menu_5. inflate builds the tree and bind fills the fields through
 * the private constructor, failing on the first id it cannot find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class PopupMeunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogMenu1;

  @NonNull
  public final TextView tvDialogMenu2;

  @NonNull
  public final TextView tvDialogMenu3;

  @NonNull
  public final TextView tvDialogMenu4;

  @NonNull
  public final TextView tvDialogMenu5;

  private PopupMeunBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogMenu1,
      @NonNull TextView tvDialogMenu2, @NonNull TextView tvDialogMenu3,
      @NonNull TextView tvDialogMenu4, @NonNull TextView tvDialogMenu5) {
    this.rootView = rootView;
    this.tvDialogMenu1 = tvDialogMenu1;
    this.tvDialogMenu2 = tvDialogMenu2;
    this.tvDialogMenu3 = tvDialogMenu3;
    this.tvDialogMenu4 = tvDialogMenu4;
    this.tvDialogMenu5 = tvDialogMenu5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMeunBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached to any parent and has no layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMeunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching, so the optional addView below is the single
    // place the view joins the parent.
    View root = inflater.inflate(R.layout.popup_meun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMeunBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Menu items are checked from 1 to 5 and the first absent one stops the search; with items 4
    // and 5 both missing, the error names tv_dialog_menu_4.
    missingId: {
      id = R.id.tv_dialog_menu_1;
      TextView tvDialogMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMenu1 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_menu_2;
      TextView tvDialogMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMenu2 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_menu_3;
      TextView tvDialogMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMenu3 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_menu_4;
      TextView tvDialogMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMenu4 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_menu_5;
      TextView tvDialogMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMenu5 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all five TextViews are found.
      return new PopupMeunBinding((LinearLayout) rootView, tvDialogMenu1, tvDialogMenu2,
          tvDialogMenu3, tvDialogMenu4, tvDialogMenu5);
    }
    // getResourceName gives the full resource name of the id recorded by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
