/*
 * Gives typed access to R.layout.activity_news under a LinearLayout root: an ImageView, a material
 * TabLayout, a title bar, a divider view and a ViewPager2. inflate always ends in bind. bind
 * checks all five in order and reports the first one missing by resource name, and otherwise
 * builds an instance over those views. Linking the tabs to the pager is left to the caller, since
 * this class only holds the references.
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
import androidx.viewpager2.widget.ViewPager2;

import com.galbenia.activity.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  /**
   * Held as a plain View, so any widget class at that id is accepted and no cast can fail.
   */
  @NonNull
  public final View divider;

  /**
   * ViewPager2 from androidx, which is driven by a RecyclerView-style adapter set by the caller.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Assigns the given references without checks; bind does the checking.
   */
  public ActivityNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TabLayout tabLayout, @NonNull IpeCommonTitlebarLayoutBinding titlebar,
      @NonNull View divider, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tabLayout = tabLayout;
    this.titlebar = titlebar;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the parent's layout params apply while inflate returns the
    // layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Lookups run from imageView to viewPager, and the first null one exits the block with its id
    // kept.
    missingId: {
      id = 2131298629;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131299240;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The title bar view is wrapped in its nested binding before the divider and pager are
      // checked.
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

      id = 2131300277;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131300313;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ActivityNewsBinding((LinearLayout) rootView, imageView, tabLayout, binding_titlebar,
          divider, viewPager);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
