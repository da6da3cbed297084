/*
 * Binds the layout_scollview_item layout: a LinearLayout root with an ImageView and two TextViews.
 * inflate creates the views and hands the root to bind. bind finds id_item_weather, id_temp and
 * id_time in that order and returns them in one binding; otherwise it throws with the first
 * missing id.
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

public final class LayoutScollviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idItemWeather;

  @NonNull
  public final TextView idTemp;

  @NonNull
  public final TextView idTime;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private LayoutScollviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idItemWeather, @NonNull TextView idTemp, @NonNull TextView idTime) {
    this.rootView = rootView;
    this.idItemWeather = idItemWeather;
    this.idTemp = idTemp;
    this.idTime = idTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScollviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScollviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so addView below is the only place the root joins parent; a true flag
    // with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.layout_scollview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScollviewItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      ImageView idItemWeather = ViewBindings.findChildViewById(rootView, R.id.id_item_weather);
      if (idItemWeather == null) {
        id = R.id.id_item_weather;
        break missingId;
      }

      TextView idTemp = ViewBindings.findChildViewById(rootView, R.id.id_temp);
      if (idTemp == null) {
        id = R.id.id_temp;
        break missingId;
      }

      TextView idTime = ViewBindings.findChildViewById(rootView, R.id.id_time);
      if (idTime == null) {
        id = R.id.id_time;
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutScollviewItemBinding((LinearLayout) rootView, idItemWeather, idTemp, idTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
