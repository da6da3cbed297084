/*
 * Binds the ipe_garbage_search_item_layout layout: a ConstraintLayout root and three text views,
 * tv_garbage_category, tv_garbage_category2 and tv_garbage_name. The inflate overloads produce the
 * view tree, and bind checks each id in turn. A caller therefore gets either a binding whose
 * fields are all non-null, or a NullPointerException naming the first absent view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeGarbageSearchItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGarbageCategory;

  @NonNull
  public final TextView tvGarbageCategory2;

  @NonNull
  public final TextView tvGarbageName;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private IpeGarbageSearchItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGarbageCategory, @NonNull TextView tvGarbageCategory2,
      @NonNull TextView tvGarbageName) {
    this.rootView = rootView;
    this.tvGarbageCategory = tvGarbageCategory;
    this.tvGarbageCategory2 = tvGarbageCategory2;
    this.tvGarbageName = tvGarbageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeGarbageSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which leaves the caller to add
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeGarbageSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_garbage_search_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeGarbageSearchItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.tv_garbage_category;
      TextView tvGarbageCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvGarbageCategory == null) {
        break missingId;
      }

      // tv_garbage_category2 is a separate id with its own lookup. It fails on its own if the
      // layout lacks it, even when tv_garbage_category is present.
      id = R.id.tv_garbage_category2;
      TextView tvGarbageCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGarbageCategory2 == null) {
        break missingId;
      }

      id = R.id.tv_garbage_name;
      TextView tvGarbageName = ViewBindings.findChildViewById(rootView, id);
      if (tvGarbageName == null) {
        break missingId;
      }

      return new IpeGarbageSearchItemLayoutBinding((ConstraintLayout) rootView, tvGarbageCategory,
          tvGarbageCategory2, tvGarbageName);
    }
    // Reached only through a break, with id set to the last lookup tried, which is the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
