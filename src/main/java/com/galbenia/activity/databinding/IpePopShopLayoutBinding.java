/*
 * Binds layout ipe_pop_shop_layout, whose root is a FrameLayout containing the tvInfo and
 * tvShopName text views. Inflation goes through bind, which finds both text views by id and stops
 * at the first one that is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpePopShopLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvShopName;

  private IpePopShopLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView tvInfo,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpePopShopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpePopShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by addView below instead of by inflate, so the view passed to bind
    // is the FrameLayout root, not parent. parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.ipe_pop_shop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpePopShopLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id set.
    int id;
    missingId: {
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // This is reached only once tv_info was found; if tv_shop_name is absent, id now names it
      // for the exception.
      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new IpePopShopLayoutBinding((FrameLayout) rootView, tvInfo, tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
