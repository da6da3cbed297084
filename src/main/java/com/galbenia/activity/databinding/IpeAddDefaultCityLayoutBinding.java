/*
 * Holds typed, read-only references to one inflated screen layout: a ConstraintLayout root with
 * three RecyclerViews and a TitleBarView. Callers either use inflate, which builds the view tree
 * from a fixed layout resource and passes its root to bind, or call bind on a root they already
 * have. bind finds each child by resource id in field order and throws on the first one that is
 * absent, so every constructed binding has all its fields set.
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

import com.aries.ui.view.title.TitleBarView;

public final class IpeAddDefaultCityLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewFirst;

  @NonNull
  public final RecyclerView recyclerViewSecond;

  @NonNull
  public final RecyclerView recyclerViewThird;

  @NonNull
  public final TitleBarView titleBar;

  public IpeAddDefaultCityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewFirst, @NonNull RecyclerView recyclerViewSecond,
      @NonNull RecyclerView recyclerViewThird, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.recyclerViewFirst = recyclerViewFirst;
    this.recyclerViewSecond = recyclerViewSecond;
    this.recyclerViewThird = recyclerViewThird;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeAddDefaultCityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeAddDefaultCityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned; a given
    // parent only shapes the root's layout params until the root is added below.
    View root = inflater.inflate(2131493156, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeAddDefaultCityLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131298944;
      // Lookups run in field order, so when several views are missing the message names the
      // earliest one.
      RecyclerView recyclerViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFirst == null) {
        break missingId;
      }

      id = 2131298961;
      RecyclerView recyclerViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSecond == null) {
        break missingId;
      }

      id = 2131298964;
      RecyclerView recyclerViewThird = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewThird == null) {
        break missingId;
      }

      id = 2131299300;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new IpeAddDefaultCityLayoutBinding((ConstraintLayout) rootView, recyclerViewFirst,
          recyclerViewSecond, recyclerViewThird, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
