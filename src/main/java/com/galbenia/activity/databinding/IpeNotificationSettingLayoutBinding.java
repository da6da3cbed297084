/*
 * Binds a settings screen made of an included title bar layout and a RecyclerView. The inflate
 * overloads forward the root to bind. bind finds the title bar's view, wraps it in its own
 * IpeCommonTitlebarLayoutBinding, and then finds the RecyclerView. A missing id at either lookup
 * throws a NullPointerException naming it.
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

public final class IpeNotificationSettingLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is a nested binding rather than a view. Its root is the view bind finds under
   * R.id.titlebarLayout, and IpeCommonTitlebarLayoutBinding.bind fills in its inner fields.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public IpeNotificationSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IpeCommonTitlebarLayoutBinding titlebarLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titlebarLayout = titlebarLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeNotificationSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeNotificationSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a given parent only lends layout params. Attaching is left to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_notification_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeNotificationSettingLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.titlebarLayout;
      View titlebarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titlebarLayout == null) {
        break missingId;
      }
      // The nested bind runs before recyclerView is looked up, so whatever it throws surfaces
      // before a missing recyclerView could be reported.
      IpeCommonTitlebarLayoutBinding binding_titlebarLayout = IpeCommonTitlebarLayoutBinding.bind(titlebarLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new IpeNotificationSettingLayoutBinding((ConstraintLayout) rootView,
          binding_titlebarLayout, recyclerView);
    }
    // Reached only from the two null checks, with id set to R.id.titlebarLayout or
    // R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
