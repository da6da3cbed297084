/*
 * Binds a layout whose LinearLayout root holds an included title bar and a RecyclerView. The
 * inflate overloads create the root and pass it to bind, which finds both children by id, wraps
 * the title bar in its own binding, and throws a NullPointerException naming the first missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AcUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding tbLayout;

  /**
   * The parameters are ordered differently from the fields: title bar, list, then the user info
   * layout, so callers must follow this order and not the declaration order.
   */
  public AcUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull IpeCommonTitlebarLayoutBinding tbLayout, @NonNull RecyclerView rvList,
      @NonNull LinearLayout llUserInfo) {
    this.rootView = rootView;
    this.llUserInfo = llUserInfo;
    this.rvList = rvList;
    this.tbLayout = tbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; attaching after inflation keeps root
   * pointing at the layout for bind.
   */
  @NonNull
  public static AcUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492948, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // If this include is missing, break leaves id at 2131296821 and the message names that
      // resource.
      id = 2131296821;
      View tbLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (tbLayoutView == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding tbLayout = IpeCommonTitlebarLayoutBinding.bind(tbLayoutView);

      id = 2131298810;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      LinearLayout llUserInfo = (LinearLayout) rootView;

      // The root is passed both as rootView and as llUserInfo, so the two fields alias the same
      // view.
      return new AcUserInfoBinding(llUserInfo, tbLayout, rvList, llUserInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
