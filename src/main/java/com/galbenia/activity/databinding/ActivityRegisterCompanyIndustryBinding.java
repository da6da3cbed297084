/*
 * Exposes a ConstraintLayout root with a letter TextView, a RecyclerView, a SideBar and a title
 * bar held as a nested IpeCommonTitlebarLayoutBinding. The inflate overloads build the view tree
 * detached, optionally add it to a parent, and pass it to bind. bind resolves the four children in
 * that order and throws NullPointerException naming the first absent one. The constructor only
 * stores what bind found.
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
import com.mobile.auth.R;

public final class ActivityRegisterCompanyIndustryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView letterTextview;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  public ActivityRegisterCompanyIndustryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView letterTextview, @NonNull RecyclerView recyclerview,
      @NonNull SideBar sideBar, @NonNull IpeCommonTitlebarLayoutBinding title) {
    this.rootView = rootView;
    this.letterTextview = letterTextview;
    this.recyclerview = recyclerview;
    this.sideBar = sideBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterCompanyIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent to supply layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterCompanyIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the root as the return value; the parent is used only for layout params,
    // and only attachToParent decides whether addView runs.
    View root = inflater.inflate(2131493002, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterCompanyIndustryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so a missing SideBar, for instance, leaves it at
      // 2131299127 for the error message.
      id = 2131296922;
      TextView letterTextview = ViewBindings.findChildViewById(rootView, id);
      if (letterTextview == null) {
        break missingId;
      }

      id = 2131298810;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = 2131299127;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The raw title view is not stored; only the nested binding created from it is.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      // The root type is checked by the cast only after all four children are found.
      return new ActivityRegisterCompanyIndustryBinding((ConstraintLayout) rootView, letterTextview,
          recyclerview, sideBar, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
