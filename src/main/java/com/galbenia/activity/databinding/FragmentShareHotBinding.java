/*
 * Gives typed access to the views of the fragment_share_hot layout: an ImageView, a
 * SlidingTabLayout2 and a ViewPager. inflate builds the tree and passes the root to bind, which
 * can also be called alone on an existing tree. bind resolves the three children in order and
 * throws at the first one missing; otherwise the private constructor stores them as final fields.
 * Pairing the tab layout with the pager is left to the code using this binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.view.slidetab.SlidingTabLayout2;
import com.galbenia.activity.R;

public final class FragmentShareHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView although named like the EditText in other bindings; a view with id
   * et_search of an unrelated type throws ClassCastException inside bind.
   */
  @NonNull
  public final ImageView etSearch;

  @NonNull
  public final SlidingTabLayout2 tabpageIndicator;

  @NonNull
  public final ViewPager viewPager;

  private FragmentShareHotBinding(@NonNull LinearLayout rootView, @NonNull ImageView etSearch,
      @NonNull SlidingTabLayout2 tabpageIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.tabpageIndicator = tabpageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params for the root; attaching is done by addView, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_share_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareHotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.et_search;
      ImageView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tabpage_indicator;
      SlidingTabLayout2 tabpageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabpageIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new FragmentShareHotBinding((LinearLayout) rootView, etSearch, tabpageIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
