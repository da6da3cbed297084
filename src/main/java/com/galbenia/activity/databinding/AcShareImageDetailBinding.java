/*
 * Binds the ac_share_image_detail layout, a RelativeLayout root containing a ViewPager. Inflation
 * and direct binding both end in bind, which finds the pager by ID and returns an object exposing
 * the root twice, as rootView and rootLayout, plus the pager. Without a view_pager child, it
 * throws a NullPointerException naming that ID.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galbenia.activity.R;

public final class AcShareImageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ViewPager viewPager;

  private AcShareImageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcShareImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcShareImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_share_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcShareImageDetailBinding bind(@NonNull View rootView) {
    // The root view itself doubles as rootLayout.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      // view_pager is the single required child, so id can only ever name it when the block is
      // left by break.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object, so getRoot() and rootLayout always refer
      // to one view.
      return new AcShareImageDetailBinding((RelativeLayout) rootView, rootLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
