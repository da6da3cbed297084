/*
 * Inflates or wraps the item_share_create_label layout, a LinearLayout root holding one ImageView
 * and one TextView. The inflate overloads pass the tree to bind, which checks the two children in
 * order. bind then returns a filled instance or throws a NullPointerException naming the first
 * absent id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemShareCreateLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ibtnClose;

  @NonNull
  public final TextView name;

  private ItemShareCreateLabelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ibtnClose,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.ibtnClose = ibtnClose;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareCreateLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareCreateLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_create_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareCreateLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.ibtn_close;
      ImageView ibtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ibtnClose == null) {
        break missingId;
      }

      // If ibtn_close is present but name is absent, id is R.id.name at the break and the
      // exception message names it.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Unlike the sibling bindings with RelativeLayout roots, this root must be a LinearLayout,
      // or the cast throws ClassCastException.
      return new ItemShareCreateLabelBinding((LinearLayout) rootView, ibtnClose, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
