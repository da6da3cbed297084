/*
 * Binds ipe_carbon_share_list_layout, whose LinearLayout root holds an included title bar and a
 * ViewPager2. bind wraps the title child in IpeCommonTitlebarLayoutBinding, then finds view_pager,
 * and builds the instance only when both are present.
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

public final class IpeCarbonShareListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final ViewPager2 viewPager;

  private IpeCarbonShareListLayoutBinding(@NonNull LinearLayout rootView, @NonNull
      IpeCommonTitlebarLayoutBinding title, @NonNull ViewPager2
      viewPager) {
    this.rootView = rootView;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonShareListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonShareListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so root is the LinearLayout itself. The addView
    // below attaches it instead and needs parent non-null.
    View root = inflater.inflate(R.layout.ipe_carbon_share_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonShareListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title is wrapped before view_pager is looked up; if view_pager is then missing, this
      // nested binding is discarded and the method throws.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings, this cast requires the root to be a
      // LinearLayout.
      return new IpeCarbonShareListLayoutBinding((LinearLayout) rootView, binding_title, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing view_pager, the message ends in id/view_pager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
