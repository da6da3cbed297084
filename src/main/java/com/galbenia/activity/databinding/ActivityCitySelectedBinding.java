/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout, so
 * callers reach a header row, a SwipeMenuListView and a nested title bar without their own
 * findViewById calls. Either inflate the layout through an inflate overload, which passes the new
 * root to bind, or call bind on a view inflated elsewhere. bind looks up each required child,
 * throws if one is absent, and only then builds the immutable holder.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobeta.android.dslv.SwipeMenuListView;
import com.mobile.auth.R;

public final class ActivityCitySelectedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout citySelectedHeaderLl;

  @NonNull
  public final SwipeMenuListView citySelectedLv;

  @NonNull
  public final LinearLayout citySelectedSl;

  /**
   * Not looked up by id: bind sets it to the root view itself, so this field and rootView point at
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout ctySelectedLl;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  public ActivityCitySelectedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout citySelectedHeaderLl, @NonNull SwipeMenuListView citySelectedLv,
      @NonNull LinearLayout citySelectedSl, @NonNull LinearLayout ctySelectedLl,
      @NonNull IpeCommonTitlebarLayoutBinding title) {
    this.rootView = rootView;
    this.citySelectedHeaderLl = citySelectedHeaderLl;
    this.citySelectedLv = citySelectedLv;
    this.citySelectedSl = citySelectedSl;
    this.ctySelectedLl = ctySelectedLl;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitySelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitySelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while
    // inflate still returns the layout's own root, which bind needs; attaching is a separate step,
    // and a null parent with attachToParent true fails with a NullPointerException at addView.
    View root = inflater.inflate(2131492970, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitySelectedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296564;
      LinearLayout citySelectedHeaderLl = ViewBindings.findChildViewById(rootView, id);
      if (citySelectedHeaderLl == null) {
        break missingId;
      }

      id = 2131298330;
      SwipeMenuListView citySelectedLv = ViewBindings.findChildViewById(rootView, id);
      if (citySelectedLv == null) {
        break missingId;
      }

      id = 2131298409;
      LinearLayout citySelectedSl = ViewBindings.findChildViewById(rootView, id);
      if (citySelectedSl == null) {
        break missingId;
      }

      // This cast and the one in the return require the root to be a LinearLayout; any other root
      // type ends in a ClassCastException rather than the missing-view error.
      LinearLayout ctySelectedLl = (LinearLayout) rootView;

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      return new ActivityCitySelectedBinding((LinearLayout) rootView, citySelectedHeaderLl,
          citySelectedLv, citySelectedSl, ctySelectedLl, binding_title);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
