/*
 * Holds typed fields for the item_more_citylist layout: a LinearLayout root and three TextViews,
 * catalog, code and title. inflate builds the view tree and passes it to bind. bind looks up each
 * TextView by id and constructs the binding only when all three are present.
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

public final class ItemMoreCitylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catalog;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all three TextViews already found.
   */
  private ItemMoreCitylistBinding(@NonNull LinearLayout rootView, @NonNull TextView catalog,
      @NonNull TextView code, @NonNull TextView title) {
    this.rootView = rootView;
    this.catalog = catalog;
    this.code = code;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreCitylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreCitylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attach is false; with attachToParent true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_more_citylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreCitylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run catalog, code, title; the first absent one is reported. For example, if code
      // and title are both missing, the message names code.
      id = R.id.catalog;
      TextView catalog = ViewBindings.findChildViewById(rootView, id);
      if (catalog == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes only after the lookups, so a missing child is reported before a wrong
      // root type would throw ClassCastException.
      return new ItemMoreCitylistBinding((LinearLayout) rootView, catalog, code, title);
    }
    // The id kept from the failed lookup becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
