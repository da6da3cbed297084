/*
 * Wraps the share-list fragment layout, whose root is a FrameLayout, exposing the root and five
 * named child views. inflate loads the layout and passes the tree to bind, which looks the ids up
 * in a fixed order and builds the binding only when all five are found; the first absent id is
 * named in a NullPointerException.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.view.slidetab.SlidingTabLayout2;
import com.galbenia.activity.R;

public final class LayoutShareListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnCamera;

  @NonNull
  public final TextView idSearch;

  /**
   * Bound as a plain View, so any view class with this id matches.
   */
  @NonNull
  public final View idStatusView;

  @NonNull
  public final SlidingTabLayout2 tabpageIndicator;

  @NonNull
  public final ViewPager viewPager;

  private LayoutShareListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnCamera, @NonNull TextView idSearch, @NonNull View idStatusView,
      @NonNull SlidingTabLayout2 tabpageIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.idSearch = idSearch;
    this.idStatusView = idStatusView;
    this.tabpageIndicator = tabpageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a FrameLayout for the final cast to succeed.
   */
  @NonNull
  public static LayoutShareListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_camera;
      ImageButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.id_search;
      TextView idSearch = ViewBindings.findChildViewById(rootView, id);
      if (idSearch == null) {
        break missingId;
      }

      id = R.id.id_status_view;
      View idStatusView = ViewBindings.findChildViewById(rootView, id);
      if (idStatusView == null) {
        break missingId;
      }

      id = R.id.tabpage_indicator;
      SlidingTabLayout2 tabpageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabpageIndicator == null) {
        break missingId;
      }

      // The view_pager id also appears in the share-detail layout; this lookup searches only under
      // the rootView given here.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only if all five lookups found a view; with btn_camera and view_pager both absent,
      // the message names btn_camera, which is checked first.
      return new LayoutShareListFragmentBinding((FrameLayout) rootView, btnCamera, idSearch,
          idStatusView, tabpageIndicator, viewPager);
    }
    // id still holds the failed lookup's id, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
