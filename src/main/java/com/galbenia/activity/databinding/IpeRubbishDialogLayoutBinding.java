/*
 * Wraps a layout rooted at a ConstraintLayout with two LinearLayouts, a TextView and a plain View,
 * all required. inflate creates the tree and passes it to bind. bind finds each child by id in a
 * fixed order, returns the wrapper once all are found, and otherwise throws NullPointerException
 * naming the first id it could not find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeRubbishDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lltCity;

  @NonNull
  public final LinearLayout lltShop;

  @NonNull
  public final TextView tvDialogTile;

  /**
   * Declared as a plain View, so any view class under view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private IpeRubbishDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lltCity, @NonNull LinearLayout lltShop, @NonNull TextView tvDialogTile,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.lltCity = lltCity;
    this.lltShop = lltShop;
    this.tvDialogTile = tvDialogTile;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeRubbishDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeRubbishDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_rubbish_dialog_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeRubbishDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is llt_city, llt_shop, tv_dialog_tile, view_line. If llt_shop alone is absent,
      // llt_city is found first, then the break leaves id at llt_shop's id.
      id = R.id.llt_city;
      LinearLayout lltCity = ViewBindings.findChildViewById(rootView, id);
      if (lltCity == null) {
        break missingId;
      }

      id = R.id.llt_shop;
      LinearLayout lltShop = ViewBindings.findChildViewById(rootView, id);
      if (lltShop == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tile;
      TextView tvDialogTile = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTile == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Because the variable is a plain View, this lookup fails only when no view has the id,
      // never because of the view's class.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root of another class throws
      // ClassCastException here.
      return new IpeRubbishDialogLayoutBinding((ConstraintLayout) rootView, lltCity, lltShop,
          tvDialogTile, viewLine);
    }
    // The message carries the resource name of the id from the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
