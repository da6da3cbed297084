/*
 * Binds an image-editing screen under a ConstraintLayout root. It covers an image, a FrameLayout,
 * a horizontally scrolling strip with its inner LinearLayout, two icons, another LinearLayout, a
 * nested title bar, a plain View, a text view and a ViewPager2. bind looks up all of them in a
 * fixed order and throws on the first one missing. The title bar is stored as an
 * IpeCommonTitlebarLayoutBinding. The inflate overloads create the layout and then delegate to
 * bind.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mobile.auth.R;

public final class IpeEditImageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout layoutOne;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final LinearLayout layoutScroll;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleBar;

  /**
   * Stored as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView textView;

  /**
   * The ViewPager2 is only found here. Its adapter and pages are set up by whoever holds this
   * binding.
   */
  @NonNull
  public final ViewPager2 viewpagerImage;

  public IpeEditImageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout layoutOne, @NonNull HorizontalScrollView scroll,
      @NonNull ImageView iconFirst, @NonNull ImageView iconSecond,
      @NonNull LinearLayout layoutScroll, @NonNull LinearLayout linearLayout,
      @NonNull IpeCommonTitlebarLayoutBinding titleBar, @NonNull View view,
      @NonNull TextView textView, @NonNull ViewPager2 viewpagerImage) {
    this.rootView = rootView;
    this.image = image;
    this.layoutOne = layoutOne;
    this.scroll = scroll;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.layoutScroll = layoutScroll;
    this.linearLayout = linearLayout;
    this.titleBar = titleBar;
    this.view = view;
    this.textView = textView;
    this.viewpagerImage = viewpagerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeEditImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeEditImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching waits for the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493358, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeEditImageLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Eleven lookups run in this order. Each one that fails breaks out with id set to that view's
    // ID, so the exception always names the earliest missing view.
    missingId: {
      id = 2131296624;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131297096;
      FrameLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131297250;
      // The result is cast to HorizontalScrollView, so a view of another class throws
      // ClassCastException rather than the missing-view error.
      HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = 2131297332;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = 2131297334;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = 2131298303;
      LinearLayout layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = 2131299202;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // This ID comes from the imported com.mobile.auth.R; every other lookup here uses a numeric
      // literal.
      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title view is wrapped by IpeCommonTitlebarLayoutBinding.bind before the remaining
      // lookups continue.
      IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

      id = 2131299327;
      // Any View type passes this lookup, because the variable is declared as a plain View.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = 2131299967;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131300297;
      ViewPager2 viewpagerImage = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerImage == null) {
        break missingId;
      }

      // The argument order matches the constructor and the field order. The root cast requires a
      // ConstraintLayout.
      return new IpeEditImageLayoutBinding((ConstraintLayout) rootView, image, layoutOne,
          scroll, iconFirst, iconSecond, layoutScroll, linearLayout, binding_titleBar, view,
          textView, viewpagerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
