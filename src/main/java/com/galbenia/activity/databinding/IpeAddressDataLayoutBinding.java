/*
 * Holds typed references to a layout whose ConstraintLayout root contains a TextView, a
 * RecyclerView, a SideBar and a title bar. inflate builds the tree from a fixed layout resource
 * and delegates to bind, which can also wrap an existing root. Each child is found by resource id
 * in field order, and the first one missing ends the search with a NullPointerException naming it.
 * The title bar is kept as a nested IpeCommonTitlebarLayoutBinding, so its contents are reached
 * through titleBar instead of through fields here.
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

public final class IpeAddressDataLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleBar;

  public IpeAddressDataLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView, @NonNull RecyclerView recyclerView, @NonNull SideBar sideBar,
      @NonNull IpeCommonTitlebarLayoutBinding titleBar) {
    this.rootView = rootView;
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeAddressDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeAddressDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493157, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeAddressDataLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296922;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131298810;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131299127;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View so that the null check covers only this outer view; the nested
      // binding is then built from it and stored in place of the view.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

      // Reached only after every lookup succeeds; the cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new IpeAddressDataLayoutBinding((ConstraintLayout) rootView, textView, recyclerView,
          sideBar, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
