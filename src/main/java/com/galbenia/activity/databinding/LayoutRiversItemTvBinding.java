/*
 * Holds the two TextViews of layout_rivers_item_tv, id_rivers_num and id_rivers_year, under a
 * LinearLayout root. inflate produces the tree and defers to bind. bind looks the two views up in
 * that order and builds the holder only if both exist, otherwise it throws NullPointerException
 * naming the first missing id.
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

public final class LayoutRiversItemTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idRiversNum;

  @NonNull
  public final TextView idRiversYear;

  private LayoutRiversItemTvBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idRiversNum, @NonNull TextView idRiversYear) {
    this.rootView = rootView;
    this.idRiversNum = idRiversNum;
    this.idRiversYear = idRiversYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRiversItemTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root comes back detached, with no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRiversItemTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; the optional addView below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_rivers_item_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRiversItemTvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Stops at the first missing view: if id_rivers_num is absent, id_rivers_year is never looked
    // up and the message names only id_rivers_num.
    missingId: {
      id = R.id.id_rivers_num;
      TextView idRiversNum = ViewBindings.findChildViewById(rootView, id);
      if (idRiversNum == null) {
        break missingId;
      }

      id = R.id.id_rivers_year;
      TextView idRiversYear = ViewBindings.findChildViewById(rootView, id);
      if (idRiversYear == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutRiversItemTvBinding((LinearLayout) rootView, idRiversNum, idRiversYear);
    }
    // Turns the last id tried into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
