/*
 * Inflates a layout with a ConstraintLayout root and binds two required descendants: a list found
 * by id and a title bar wrapped in its own nested binding. inflate passes the fresh tree to bind,
 * which throws naming the first id it cannot find.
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

import com.mobile.auth.R;

public final class IpeCarbonHomeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Built by the nested binding from the view under the title id; the title bar's inner views are
   * reached through it.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  public IpeCarbonHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull IpeCommonTitlebarLayoutBinding titlebar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false returns the new root rather than parent; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(2131493223, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonHomeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Two lookups; id holds the list's id or the title id, whichever failed first.
    missingId: {
      id = 2131298810;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The nested binding does its own lookups inside the title bar; an exception from it leaves
      // this method directly and skips the message below.
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

      // The root cast runs last, so missing children are reported before a wrong root type.
      return new IpeCarbonHomeLayoutBinding((ConstraintLayout) rootView, recyclerView,
          binding_titlebar);
    }
    // Reached only through a break, so this resolves the failed id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
