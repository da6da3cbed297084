/*
 * Binds the fragment_share_city layout: a LinearLayout root whose required descendants are an
 * IndexGridLayout and two TextViews. inflate creates the views and delegates to bind, which
 * resolves them in declaration order and builds the binding only when all three are present.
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

public final class FragmentShareCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup's generic result is assigned to this custom type, so a view with this id of another
   * class fails with ClassCastException at that assignment.
   */
  @NonNull
  public final IndexGridLayout gridLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelMore;

  private FragmentShareCityBinding(@NonNull LinearLayout rootView,
      @NonNull IndexGridLayout gridLayout, @NonNull TextView label, @NonNull TextView labelMore) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.label = label;
    this.labelMore = labelMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; it is added to parent afterwards
    // only on request.
    View root = inflater.inflate(R.layout.fragment_share_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareCityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves with its id.
    int id;
    // If label_more is missing, grid_layout and label are found first, id ends as R.id.label_more,
    // and the throw below reports that name.
    missingId: {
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

      id = R.id.label_more;
      TextView labelMore = ViewBindings.findChildViewById(rootView, id);
      if (labelMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentShareCityBinding((LinearLayout) rootView, gridLayout, label, labelMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
