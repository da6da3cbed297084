/*
 * Binds the views of one item layout: a checkbox image, a nested LinearLayout, a name text and a
 * values text. inflate builds the item from the layout resource, adds it to a parent only when
 * asked, and passes the root to bind. bind searches for the four ids in a fixed order and throws
 * naming the first one missing. It returns a binding only when all four are found, along with the
 * root LinearLayout.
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

/**
 * Instances are made only in bind, through the private constructor, and every view field is final
 * and non-null.
 */
public final class IpeDisscernItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named checkbox, this field is an ImageView, so any checked state has to be shown
   * through its image rather than through a checkable widget.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final LinearLayout idDiscern;

  @NonNull
  public final TextView tvDiscernName;

  @NonNull
  public final TextView tvDiscernValues;

  private IpeDisscernItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull LinearLayout idDiscern,
      @NonNull TextView tvDiscernName, @NonNull TextView tvDiscernValues) {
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
  public static IpeDisscernItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeDisscernItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with attach set to false so it can supply layout
    // params; attaching happens afterwards only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_disscern_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeDisscernItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups stop at the first null one. For example, if id_discern and tv_discern_values are
    // both missing, the exception names id_discern.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Unlike the root, this LinearLayout is found by id lookup, so it is a separate view that
      // must exist in the layout.
      id = R.id.id_discern;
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

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new IpeDisscernItemLayoutBinding((LinearLayout) rootView, checkbox, idDiscern,
          tvDiscernName, tvDiscernValues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
