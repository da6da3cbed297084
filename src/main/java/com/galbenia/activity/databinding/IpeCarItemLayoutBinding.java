/*
 * Binds the ipe_car_item_layout resource, whose LinearLayout root holds an ImageView with id
 * checkbox, a nested LinearLayout id_discern and two TextViews. inflate creates the tree and calls
 * bind, which requires all four children and stops at the first one missing.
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

public final class IpeCarItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  /**
   * A LinearLayout found below the root, distinct from the root LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout idDiscern;

  @NonNull
  public final TextView tvDiscernName;

  @NonNull
  public final TextView tvDiscernValues;

  private IpeCarItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
      @NonNull LinearLayout idDiscern, @NonNull TextView tvDiscernName,
      @NonNull TextView tvDiscernValues) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.idDiscern = idDiscern;
    this.tvDiscernName = tvDiscernName;
    this.tvDiscernValues = tvDiscernValues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the view is attached only by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_car_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error path can name the view that failed; the checks run
    // checkbox, id_discern, tv_discern_name, tv_discern_values.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.id_discern;
      // findChildViewById looks through the root's children and their descendants, so id_discern
      // may sit at any depth below the root but cannot be the root itself.
      LinearLayout idDiscern = ViewBindings.findChildViewById(rootView, id);
      if (idDiscern == null) {
        break missingId;
      }

      id = R.id.tv_discern_name;
      TextView tvDiscernName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscernName == null) {
        break missingId;
      }

      id = R.id.tv_discern_values;
      TextView tvDiscernValues = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscernValues == null) {
        break missingId;
      }

      // Because of the cast, a root of any other type fails with ClassCastException even when all
      // children exist.
      return new IpeCarItemLayoutBinding((LinearLayout) rootView, checkbox, idDiscern,
          tvDiscernName, tvDiscernValues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
