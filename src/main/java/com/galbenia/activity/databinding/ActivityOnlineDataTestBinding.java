/*
 * Binds a ConstraintLayout root to its RecyclerView and to a title bar exposed as a nested
 * IpeCommonTitlebarLayoutBinding. inflate produces the root detached, optionally attaches it, and
 * hands it to bind. bind finds both children and throws if either is absent.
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

public final class ActivityOnlineDataTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  public ActivityOnlineDataTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull IpeCommonTitlebarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineDataTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineDataTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492995, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineDataTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131298810;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unlike the numeric ids, this one comes from the imported R class, but it is still stored
      // in id first, so a missing title is named in the exception.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title child itself is dropped after this; only the nested binding built from it is
      // stored.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      // The ConstraintLayout cast runs last, so a missing child is reported before a wrong root
      // type would be.
      return new ActivityOnlineDataTestBinding((ConstraintLayout) rootView, recyclerView,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
