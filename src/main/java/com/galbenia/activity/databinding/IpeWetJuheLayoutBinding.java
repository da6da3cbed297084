/*
 * Binds the ipe_wet_juhe_layout resource, whose LinearLayout root holds one required TextView
 * exposed as idRoundCity. inflate builds the tree and passes it to bind, which throws a
 * NullPointerException naming id_round_city if that view is absent.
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

public final class IpeWetJuheLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idRoundCity;

  private IpeWetJuheLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView idRoundCity) {
    this.rootView = rootView;
    this.idRoundCity = idRoundCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeWetJuheLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWetJuheLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens by hand below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_wet_juhe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeWetJuheLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_round_city;
      TextView idRoundCity = ViewBindings.findChildViewById(rootView, id);
      if (idRoundCity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new IpeWetJuheLayoutBinding((LinearLayout) rootView, idRoundCity);
    }
    // Reached only when the single lookup failed, so the resource name is always that of
    // id_round_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
