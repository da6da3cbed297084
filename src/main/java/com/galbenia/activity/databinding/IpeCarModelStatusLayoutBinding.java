/*
 * Holds the views of ipe_car_model_status_layout as final fields so callers reach them without
 * repeated lookups. Both inflate overloads load the layout and hand its root to bind. bind finds
 * each required child in a fixed order and constructs the object only when all are present;
 * otherwise it throws with the first missing ID. The title child is wrapped in its own
 * IpeCommonTitlebarLayoutBinding rather than kept as a plain View.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCarModelStatusLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final ConstraintLayout cltSearch;

  @NonNull
  public final ConstraintLayout cltName;

  @NonNull
  public final RecyclerView rvCarName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText etSearchCar;

  @NonNull
  public final TextView tvSearch;

  private IpeCarModelStatusLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull
      IpeCommonTitlebarLayoutBinding title, @NonNull
      ConstraintLayout cltSearch, @NonNull ConstraintLayout
      cltName, @NonNull RecyclerView rvCarName, @NonNull
      RecyclerView recyclerView, @NonNull EditText etSearchCar,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.title = title;
    this.cltSearch = cltSearch;
    this.cltName = cltName;
    this.rvCarName = rvCarName;
    this.recyclerView = recyclerView;
    this.etSearchCar = etSearchCar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarModelStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarModelStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned View is the layout root and parent is used
    // only for layout params. Attaching is done afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_car_model_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarModelStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.title;
      // findChildViewById searches below rootView, not rootView itself, and yields null if
      // rootView is not a ViewGroup, so title would be the ID reported.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      id = R.id.clt_search;
      ConstraintLayout cltSearch = ViewBindings.findChildViewById(rootView, id);
      if (cltSearch == null) {
        break missingId;
      }

      id = R.id.clt_name;
      ConstraintLayout cltName = ViewBindings.findChildViewById(rootView, id);
      if (cltName == null) {
        break missingId;
      }

      id = R.id.rv_car_name;
      RecyclerView rvCarName = ViewBindings.findChildViewById(rootView, id);
      if (rvCarName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.et_search_car;
      EditText etSearchCar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new IpeCarModelStatusLayoutBinding((ConstraintLayout) rootView, binding_title,
          cltSearch, cltName, rvCarName, recyclerView, etSearchCar, tvSearch);
    }
    // getResourceName maps the numeric id to a package:type/entry string, so a missing clt_name
    // gives a message ending in id/clt_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
