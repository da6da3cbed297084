/*
 * Holds typed references to a radio item under a ConstraintLayout root: a RecyclerView list, label
 * and value texts, a plain View named line, and an icon. inflate builds the layout and hands its
 * root to bind, which resolves the five children in order. bind returns the populated binding, or
 * throws a NullPointerException naming the first child it could not find.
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

public final class IpeShopPunchClockItemRadioLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  /**
   * line is typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView icon;

  public IpeShopPunchClockItemRadioLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView label, @NonNull TextView value,
      @NonNull View line, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.list = list;
    this.label = label;
    this.value = value;
    this.line = line;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeShopPunchClockItemRadioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493642, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShopPunchClockItemRadioLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The block is exited with break at the first null lookup, and id still holds that lookup's
    // id. If value and line were both missing, the message would name the value id, because value
    // is checked first.
    missingId: {
      id = 2131298781;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131299874;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131300018;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = 2131300279;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131300286;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of another type throws ClassCastException
      // here, even after all five children were found.
      return new IpeShopPunchClockItemRadioLayoutBinding((ConstraintLayout) rootView, list, label,
          value, line, icon);
    }
    // This is reached only through a break, so id is never the id of a view that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
