/*
 * Holds typed references to a horizontal radio item under a ConstraintLayout root: a RecyclerView
 * list, subtitle, label and value texts, and an icon. inflate creates the view tree and passes its
 * root to bind. bind looks up the five children in a fixed order and either returns a filled
 * binding or throws for the first child it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeShopPunchClockItemRadioHLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  @NonNull
  public final ImageView icon;

  public IpeShopPunchClockItemRadioHLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView subtitle, @NonNull TextView label,
      @NonNull TextView value, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.list = list;
    this.subtitle = subtitle;
    this.label = label;
    this.value = value;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeShopPunchClockItemRadioHLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout params can apply; whether the root is actually added
    // to it depends on attachToParent.
    View root = inflater.inflate(2131493641, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShopPunchClockItemRadioHLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order (list, subtitle, label, value, icon) decides which id is reported when
    // several views are missing. For example, if both label and icon are absent, the block exits
    // at the label check, so the error names the label id.
    missingId: {
      id = 2131298781;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131299874;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131300018;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131300023;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = 2131300286;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new IpeShopPunchClockItemRadioHLayoutBinding((ConstraintLayout) rootView, list,
          subtitle, label, value, icon);
    }
    // getResourceName turns the failing int id back into a readable resource name for the message.
    // This only runs on the failure path, after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
