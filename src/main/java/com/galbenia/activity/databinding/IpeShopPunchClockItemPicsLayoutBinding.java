/*
 * Holds typed references to a picture item built from a layout whose root is a ConstraintLayout: a
 * hint text, a RecyclerView of pictures and a title text. inflate builds the view tree from its
 * layout resource and hands the root to bind, and bind can also be called directly on an existing
 * root. bind finds the three children by id and builds the holder only when all of them are
 * present.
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

public final class IpeShopPunchClockItemPicsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RecyclerView picList;

  @NonNull
  public final TextView title;

  public IpeShopPunchClockItemPicsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hint, @NonNull RecyclerView picList, @NonNull TextView title) {
    this.rootView = rootView;
    this.hint = hint;
    this.picList = picList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeShopPunchClockItemPicsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false still lets a non-null parent supply layout
    // params, while adding to the parent is left to the check below, so the root is attached at
    // most once.
    View root = inflater.inflate(2131493640, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShopPunchClockItemPicsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view that was not found, and the exception below reports that id.
    missingId: {
      id = 2131297902;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = 2131298810;
      RecyclerView picList = ViewBindings.findChildViewById(rootView, id);
      if (picList == null) {
        break missingId;
      }

      id = 2131299874;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; a root of any other type fails
      // here with a ClassCastException.
      return new IpeShopPunchClockItemPicsLayoutBinding((ConstraintLayout) rootView, hint, picList,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
