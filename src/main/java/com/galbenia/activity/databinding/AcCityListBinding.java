/*
 * Binds the views of the ac_city_list layout into final fields, giving callers typed references
 * without repeated lookups. A caller either inflates the layout, which hands the new root to bind,
 * or calls bind on a root that is already inflated. bind finds five children in a fixed order,
 * wraps the included title bar in its own binding, and stops at the first child it cannot find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.citylist.SideBar;
import com.galbenia.activity.R;

public final class AcCityListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  /**
   * Stores the given views without any lookup or check, so only bind ensures that every field
   * comes from one inflated layout.
   */
  public AcCityListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull RecyclerView cityList, @NonNull SideBar sideBar,
      @NonNull IpeCommonTitlebarLayoutBinding titlebar) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.cityList = cityList;
    this.sideBar = sideBar;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout parameters,
    // while attaching stays with the check below. When attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.ac_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCityListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, R.id.firstText);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, R.id.secondText);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.cityList;
      RecyclerView cityList = ViewBindings.findChildViewById(rootView, R.id.cityList);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.sideBar;
      // findChildViewById is generic, so the cast to SideBar happens at this assignment. A view of
      // another class with this id throws ClassCastException instead of reaching the missing-id
      // report.
      SideBar sideBar = ViewBindings.findChildViewById(rootView, R.id.sideBar);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.title;
      // Only the presence of the included title bar's root is checked here. Its inner views are
      // resolved by the nested binding's bind.
      View titlebar = ViewBindings.findChildViewById(rootView, R.id.title);
      if (titlebar == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

      // Runs only after all five lookups succeed. It requires the root to be a ConstraintLayout,
      // or a ClassCastException is thrown.
      return new AcCityListBinding((ConstraintLayout) rootView, firstText, secondText, cityList,
          sideBar, binding_titlebar);
    }
    // Reached only through a break, so id holds the first absent view. For example, if firstText
    // is found but secondText is not, the message ends with the resource name for secondText, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
