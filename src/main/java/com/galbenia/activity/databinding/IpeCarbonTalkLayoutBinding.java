/*
 * Binds the ipe_carbon_talk_layout resource: a title bar, a PowerSpinnerView, a TabLayout and a
 * ViewPager2 inside a LinearLayout root. inflate always finishes in bind. bind checks the ids in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. The included
 * title bar becomes its own nested binding, not a plain view field.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galbenia.activity.R;
import com.galbenia.activity.widget.powerspinner.PowerSpinnerView;
import com.google.android.material.tabs.TabLayout;

public final class IpeCarbonTalkLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included title bar. It is built from the view found under
   * R.id.title_bar_layout.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleBarLayout;

  @NonNull
  public final PowerSpinnerView spinner;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private IpeCarbonTalkLayoutBinding(@NonNull LinearLayout rootView, @NonNull
      IpeCommonTitlebarLayoutBinding titleBarLayout, @NonNull
      PowerSpinnerView spinner, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.titleBarLayout = titleBarLayout;
    this.spinner = spinner;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonTalkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation. Attaching is done afterwards by addView, which
   * throws if attachToParent is true and parent is null.
   */
  @NonNull
  public static IpeCarbonTalkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_carbon_talk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonTalkLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a forward jump. A break goes straight to the error code, with id
    // holding the view that was missing.
    missingId: {
      id = R.id.title_bar_layout;
      // Fetched as a plain View because the typed title bar binding is built from it just below.
      // The search covers only descendants of rootView.
      View titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titleBarLayout = IpeCommonTitlebarLayoutBinding.bind(titleBarLayout);

      // The lookups that follow keep the order spinner, tabLayout, viewPager. If both tabLayout
      // and view_pager were absent, the message would name tabLayout.
      id = R.id.spinner;
      PowerSpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last. A root of another type raises ClassCastException
      // only after all four children are found.
      return new IpeCarbonTalkLayoutBinding((LinearLayout) rootView, binding_titleBarLayout,
          spinner, tabLayout, viewPager);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
