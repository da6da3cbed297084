/*
 * Binds a layout with a ScrollView root that contains LinearLayout containers, three TextViews, an
 * ImageView, a plain View and an included title view. inflate inflates the layout and calls bind.
 * bind resolves the required views in a fixed order and converts the included title view into a
 * TitleBarBinding. It then returns the populated binding, or throws a NullPointerException naming
 * the first ID it could not find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * A view Binding object that can always be used to reference the root view of the associated layout.
 */
public final class ActivityBlueIndexDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout blueIndexContainer;

  @NonNull
  public final TextView blueIndexLabel;

  @NonNull
  public final LinearLayout blueIndexLayoutPage1;

  @NonNull
  public final ImageView blueIndexLogo;

  @NonNull
  public final TextView blueIndexSort;

  @NonNull
  public final TextView blueIndexValue;

  /**
   * This is not a child view. bind assigns the root ScrollView itself here, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ScrollView blueScrollView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View guideLineH;

  /**
   * Holds the nested binding for the included title view, rather than the View found under
   * title_bar.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityBlueIndexDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout blueIndexContainer, @NonNull TextView blueIndexLabel,
      @NonNull LinearLayout blueIndexLayoutPage1, @NonNull ImageView blueIndexLogo,
      @NonNull TextView blueIndexSort, @NonNull TextView blueIndexValue,
      @NonNull ScrollView blueScrollView, @NonNull LinearLayout contentLayout,
      @NonNull View guideLineH, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.blueIndexContainer = blueIndexContainer;
    this.blueIndexLabel = blueIndexLabel;
    this.blueIndexLayoutPage1 = blueIndexLayoutPage1;
    this.blueIndexLogo = blueIndexLogo;
    this.blueIndexSort = blueIndexSort;
    this.blueIndexValue = blueIndexValue;
    this.blueScrollView = blueScrollView;
    this.contentLayout = contentLayout;
    this.guideLineH = guideLineH;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlueIndexDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlueIndexDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens through addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blue_index_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlueIndexDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.blue_index_container;
      // findChildViewById returns null when no view under the root has this ID. Otherwise its
      // result is cast to LinearLayout on assignment, so a view of another type throws
      // ClassCastException.
      LinearLayout blueIndexContainer = ViewBindings.findChildViewById(rootView, id);
      if (blueIndexContainer == null) {
        break missingId;
      }

      id = R.id.blue_index_label;
      TextView blueIndexLabel = ViewBindings.findChildViewById(rootView, id);
      if (blueIndexLabel == null) {
        break missingId;
      }

      id = R.id.blue_index_layout_page1;
      LinearLayout blueIndexLayoutPage1 = ViewBindings.findChildViewById(rootView, id);
      if (blueIndexLayoutPage1 == null) {
        break missingId;
      }

      id = R.id.blue_index_logo;
      ImageView blueIndexLogo = ViewBindings.findChildViewById(rootView, id);
      if (blueIndexLogo == null) {
        break missingId;
      }

      id = R.id.blue_index_sort;
      TextView blueIndexSort = ViewBindings.findChildViewById(rootView, id);
      if (blueIndexSort == null) {
        break missingId;
      }

      id = R.id.blue_index_value;
      TextView blueIndexValue = ViewBindings.findChildViewById(rootView, id);
      if (blueIndexValue == null) {
        break missingId;
      }

      // The cast comes after six lookups. A root that is not a ScrollView therefore fails with
      // ClassCastException only once those six children have been found.
      ScrollView blueScrollView = (ScrollView) rootView;

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guide_line_h;
      View guideLineH = ViewBindings.findChildViewById(rootView, id);
      if (guideLineH == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The found View is passed to TitleBarBinding.bind, and the resulting binding is what the
      // titleBar field receives.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new ActivityBlueIndexDetailBinding((ScrollView) rootView, blueIndexContainer,
          blueIndexLabel, blueIndexLayoutPage1, blueIndexLogo, blueIndexSort, blueIndexValue,
          blueScrollView, contentLayout, guideLineH, binding_titleBar);
    }
    // For example, if guide_line_h is absent, the break leaves id equal to R.id.guide_line_h. The
    // exception message then ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
