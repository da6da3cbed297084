/*
 * Binds the ac_city_lists layout to typed fields: inflate builds the view tree and hands it to
 * bind, which looks up five child views by id and wraps them with the LinearLayout root. Any
 * missing child aborts with a NullPointerException naming that id, so a binding that is returned
 * has every field set.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcCityListsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView citySearchTitle;

  @NonNull
  public final GridView gv;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final ImageButton ibtnSearch;

  @NonNull
  public final TextView moreCity;

  private AcCityListsBinding(@NonNull LinearLayout rootView, @NonNull TextView citySearchTitle,
      @NonNull GridView gv, @NonNull ImageButton ibtnBack, @NonNull ImageButton ibtnSearch,
      @NonNull TextView moreCity) {
    this.rootView = rootView;
    this.citySearchTitle = citySearchTitle;
    this.gv = gv;
    this.ibtnBack = ibtnBack;
    this.ibtnSearch = ibtnSearch;
    this.moreCity = moreCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCityListsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCityListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply while attaching is done by hand below; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.ac_city_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCityListsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so when a check breaks out of this block id still holds the view
    // that was not found, and the message below names it.
    missingId: {
      id = R.id.city_search_title;
      TextView citySearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (citySearchTitle == null) {
        break missingId;
      }

      id = R.id.gv;
      GridView gv = ViewBindings.findChildViewById(rootView, id);
      if (gv == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.ibtn_search;
      ImageButton ibtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibtnSearch == null) {
        break missingId;
      }

      id = R.id.more_city;
      TextView moreCity = ViewBindings.findChildViewById(rootView, id);
      if (moreCity == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AcCityListsBinding((LinearLayout) rootView, citySearchTitle, gv, ibtnBack,
          ibtnSearch, moreCity);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
