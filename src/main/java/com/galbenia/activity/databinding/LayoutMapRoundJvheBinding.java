/*
 * Wraps the inflated round-city layout so callers reach its single TextView through idRoundCity.
 * inflate routes through bind, which finds that child and throws before construction if it is
 * absent.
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

public final class LayoutMapRoundJvheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idRoundCity;

  private LayoutMapRoundJvheBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idRoundCity) {
    this.rootView = rootView;
    this.idRoundCity = idRoundCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapRoundJvheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapRoundJvheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only contributes layout params; the addView
    // below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_map_round_jvhe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapRoundJvheBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first missing ID.
    int id;
    missingId: {
      id = R.id.id_round_city;
      TextView idRoundCity = ViewBindings.findChildViewById(rootView, id);
      if (idRoundCity == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException.
      return new LayoutMapRoundJvheBinding((LinearLayout) rootView, idRoundCity);
    }
    // Only one lookup exists, so reaching this point always names id_round_city in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
