/*
 * Binds the source-list layout, whose root is a ScrollPanelView, to typed fields for its title
 * bar, content area, tab indicator, view pager and company-record row. inflate inflates the layout
 * resource and passes the view to bind, and bind resolves seven children in a fixed order before
 * calling the private constructor. Because construction happens only after every lookup succeeds,
 * each public field is non-null for the life of the instance. getRoot returns the ScrollPanelView
 * typed as such, so callers can use its own methods without a cast.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.view.panel.ScrollPanelView;
import com.bm.pollutionmap.view.slidetab.SlidingTabLayout;
import com.galbenia.activity.R;

public final class LayoutMapSourceListBinding implements ViewBinding {
  @NonNull
  private final ScrollPanelView rootView;

  @NonNull
  public final ImageView companyRecordFinger;

  @NonNull
  public final LinearLayout companyRecordLayout;

  @NonNull
  public final ConstraintLayout scrollPanelContent;

  @NonNull
  public final RelativeLayout scrollPanelTitle;

  @NonNull
  public final SlidingTabLayout tabpageIndicator;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reachable only from bind, which has already found every argument.
   */
  private LayoutMapSourceListBinding(@NonNull ScrollPanelView rootView,
      @NonNull ImageView companyRecordFinger, @NonNull LinearLayout companyRecordLayout,
      @NonNull ConstraintLayout scrollPanelContent, @NonNull RelativeLayout scrollPanelTitle,
      @NonNull SlidingTabLayout tabpageIndicator, @NonNull TextView textView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.companyRecordFinger = companyRecordFinger;
    this.companyRecordLayout = companyRecordLayout;
    this.scrollPanelContent = scrollPanelContent;
    this.scrollPanelTitle = scrollPanelTitle;
    this.tabpageIndicator = tabpageIndicator;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ScrollPanelView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapSourceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapSourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed unconditionally, so parent, when given, only supplies layout params;
    // attaching is done by addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.layout_map_source_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapSourceListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first missing ID.
    int id;
    missingId: {
      id = R.id.company_record_finger;
      ImageView companyRecordFinger = ViewBindings.findChildViewById(rootView, id);
      if (companyRecordFinger == null) {
        break missingId;
      }

      id = R.id.company_record_layout;
      LinearLayout companyRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyRecordLayout == null) {
        break missingId;
      }

      id = R.id.scroll_panel_content;
      ConstraintLayout scrollPanelContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollPanelContent == null) {
        break missingId;
      }

      id = R.id.scroll_panel_title;
      RelativeLayout scrollPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (scrollPanelTitle == null) {
        break missingId;
      }

      id = R.id.tabpage_indicator;
      SlidingTabLayout tabpageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabpageIndicator == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollPanelView; any other root throws
      // ClassCastException before the instance exists.
      return new LayoutMapSourceListBinding((ScrollPanelView) rootView, companyRecordFinger,
          companyRecordLayout, scrollPanelContent, scrollPanelTitle, tabpageIndicator, textView,
          viewPager);
    }
    // If, say, tabpage_indicator is missing, id holds that value at the break, the message names
    // it, and textView and view_pager are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
