/*
 * Binds the ipe_share_dialog_layout layout: inflate loads it and passes the root to bind, which
 * looks up four child views by id and stores them, with the ConstraintLayout root, in final
 * fields. Callers reach the views through these fields and the root through getRoot. A binding is
 * built only when every required view is found; otherwise bind throws and names the first absent
 * id.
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

public final class IpeShareDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lltCity;

  @NonNull
  public final LinearLayout lltShop;

  @NonNull
  public final TextView tvDialogTile;

  @NonNull
  public final View viewLine;

  private IpeShareDialogLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static IpeShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_share_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShareDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed; for
    // example, if llt_city is found but llt_shop is not, the message names llt_shop and the two
    // later ids are never searched.
    missingId: {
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
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type would raise
      // ClassCastException here.
      return new IpeShareDialogLayoutBinding((ConstraintLayout) rootView, lltCity, lltShop,
          tvDialogTile, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
