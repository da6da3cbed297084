/*
 * Binds the views of the ipe_zan_layout resource. The inflate methods build the view tree and hand
 * its root to bind, which looks up each required child by id. It either returns a binding holding
 * those children or throws, naming the first id it could not find. The title bar child is not kept
 * as a raw view but wrapped in its own IpeCommonTitlebarLayoutBinding, so the nested layout's
 * views are reached through topTitle.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeZanLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding topTitle;

  private IpeZanLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull IpeCommonTitlebarLayoutBinding topTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeZanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeZanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and bind can cast that root. Here parent only supplies layout params, and
    // attaching is done by hand below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_zan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeZanLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_title;
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      // The title bar is found as a plain View and then wrapped, so the field type is the nested
      // binding rather than the view.
      IpeCommonTitlebarLayoutBinding binding_topTitle = IpeCommonTitlebarLayoutBinding.bind(topTitle);

      return new IpeZanLayoutBinding((ConstraintLayout) rootView, recyclerView, binding_topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
