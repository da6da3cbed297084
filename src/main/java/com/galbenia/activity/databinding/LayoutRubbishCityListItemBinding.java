/*
 * Binds the layout_rubbish_city_list_item layout to four required TextViews and to the
 * LinearLayout root, which is also exposed as itemRoot. inflate turns the layout into views and
 * passes the root to bind. bind looks up each TextView in a fixed order and either builds the
 * binding or throws, naming the first id it could not find.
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

public final class LayoutRubbishCityListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idCity;

  @NonNull
  public final TextView idOutput;

  @NonNull
  public final TextView idRanking;

  @NonNull
  public final TextView idYear;

  /**
   * This is the same object that getRoot returns, held under its own name.
   */
  @NonNull
  public final LinearLayout itemRoot;

  private LayoutRubbishCityListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView idCity,
      @NonNull TextView idOutput, @NonNull TextView idRanking, @NonNull TextView idYear,
      @NonNull LinearLayout itemRoot) {
    this.rootView = rootView;
    this.idCity = idCity;
    this.idOutput = idOutput;
    this.idRanking = idRanking;
    this.idYear = idYear;
    this.itemRoot = itemRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRubbishCityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRubbishCityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout parameters here; a true attachToParent with a
    // null parent reaches addView on null.
    View root = inflater.inflate(R.layout.layout_rubbish_city_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRubbishCityListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups run in the order city, output, ranking, year. If both id_city and id_year are
      // absent, only id_city is reported, because the block is left at the first gap.
      TextView idCity = ViewBindings.findChildViewById(rootView, R.id.id_city);
      if (idCity == null) {
        id = R.id.id_city;
        break missingId;
      }

      TextView idOutput = ViewBindings.findChildViewById(rootView, R.id.id_output);
      if (idOutput == null) {
        id = R.id.id_output;
        break missingId;
      }

      TextView idRanking = ViewBindings.findChildViewById(rootView, R.id.id_ranking);
      if (idRanking == null) {
        id = R.id.id_ranking;
        break missingId;
      }

      TextView idYear = ViewBindings.findChildViewById(rootView, R.id.id_year);
      if (idYear == null) {
        id = R.id.id_year;
        break missingId;
      }

      // The root is not searched among its own children, so it is taken by casting rootView
      // instead of by a lookup.
      LinearLayout itemRoot = (LinearLayout) rootView;

      return new LayoutRubbishCityListItemBinding((LinearLayout) rootView, idCity, idOutput,
          idRanking, idYear, itemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
