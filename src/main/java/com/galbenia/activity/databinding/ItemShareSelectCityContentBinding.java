/*
 * Binds the item_share_select_city_content layout: a root LinearLayout with a required
 * IndexGridLayout and a required TextView. inflate loads the layout and calls bind. bind looks up
 * both children by ID, throws on the first one missing, and otherwise stores them with the root.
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

import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;

public final class ItemShareSelectCityContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the view found under grid_layout to an IndexGridLayout variable, so a view of
   * another class at that ID throws ClassCastException inside bind.
   */
  @NonNull
  public final IndexGridLayout gridLayout;

  @NonNull
  public final TextView label;

  private ItemShareSelectCityContentBinding(@NonNull LinearLayout rootView,
      @NonNull IndexGridLayout gridLayout, @NonNull TextView label) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareSelectCityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareSelectCityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates without attaching, so the returned View is the item root and not the parent.
    // bind then searches below that root.
    View root = inflater.inflate(R.layout.item_share_select_city_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareSelectCityContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is written before each search and read only on the failure path. If grid_layout and
      // label are both missing, grid_layout is the one reported.
      id = R.id.grid_layout;
      IndexGridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemShareSelectCityContentBinding((LinearLayout) rootView, gridLayout, label);
    }
    // Only reached through the break. The numeric id is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
