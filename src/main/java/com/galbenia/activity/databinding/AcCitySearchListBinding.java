/*
 * Gives typed access to the views of the ac_city_search_list layout. Either inflate call builds
 * the view tree and hands its root to bind, or a caller with an existing tree calls bind directly.
 * bind finds the four required children, stops at the first one absent, and passes them with the
 * root to the private constructor. Every field is final, so a binding reflects the tree it was
 * built from, and each call makes a new instance.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcCitySearchListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final ListView lvCountryLvcountry;

  @NonNull
  public final RelativeLayout rlTitle;

  private AcCitySearchListBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageButton ibtnBack, @NonNull ListView lvCountryLvcountry,
      @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ibtnBack = ibtnBack;
    this.lvCountryLvcountry = lvCountryLvcountry;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to build layout params
    // from, so whoever adds the root later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets the parent generate the root's layout
    // params. addView then attaches it, so passing attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.ac_city_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCitySearchListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.lv_country_lvcountry;
      ListView lvCountryLvcountry = ViewBindings.findChildViewById(rootView, id);
      if (lvCountryLvcountry == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AcCitySearchListBinding((RelativeLayout) rootView, etSearch, ibtnBack,
          lvCountryLvcountry, rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
