/*
 * Binds the ipe_home_fucntion_item_layout resource, a ConstraintLayout root with a title text view
 * and a line view. The inflate overloads pass the inflated root to bind. bind finds both children
 * by id and throws NullPointerException naming whichever is missing first.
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

public final class IpeHomeFucntionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFuncTitle;

  /**
   * Typed as plain View, so any widget class under view_func_line satisfies the lookup.
   */
  @NonNull
  public final View viewFuncLine;

  private IpeHomeFucntionItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFuncTitle, @NonNull View viewFuncLine) {
    this.rootView = rootView;
    this.tvFuncTitle = tvFuncTitle;
    this.viewFuncLine = viewFuncLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeHomeFucntionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeHomeFucntionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done by hand, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.ipe_home_fucntion_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeHomeFucntionItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // tv_func_title is checked first, so if both children are absent the message names
    // tv_func_title.
    missingId: {
      id = R.id.tv_func_title;
      TextView tvFuncTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncTitle == null) {
        break missingId;
      }

      id = R.id.view_func_line;
      View viewFuncLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFuncLine == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass; a root of another type throws
      // ClassCastException here.
      return new IpeHomeFucntionItemLayoutBinding((ConstraintLayout) rootView, tvFuncTitle,
          viewFuncLine);
    }
    // id holds the failed lookup when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
