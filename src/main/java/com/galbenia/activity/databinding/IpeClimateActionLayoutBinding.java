/*
 * Gives typed access to a CoordinatorLayout-based screen with an app bar, toolbar, title bar,
 * background image, list and five text views. inflate builds the tree from a layout resource and
 * passes it to bind, which can also be called on a tree inflated elsewhere. bind looks each child
 * up in a fixed order and either returns an instance with every field set or throws a
 * NullPointerException naming the first id not found.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.title.TitleBarView;
import com.google.android.material.appbar.AppBarLayout;

public final class IpeClimateActionLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Guideline center;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ConstraintLayout l1;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup, so it points at
   * the top of the tree.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TitleBarView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  public IpeClimateActionLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Guideline center, @NonNull ImageView imgBg,
      @NonNull ConstraintLayout l1, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout root, @NonNull TitleBarView title, @NonNull Toolbar toolbar,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.center = center;
    this.imgBg = imgBg;
    this.l1 = l1;
    this.recyclerView = recyclerView;
    this.root = root;
    this.title = title;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it only shapes layout params; addView below
    // attaches when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(2131493291, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateActionLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null; later ids are never checked, so only one missing view is
    // reported per call.
    missingId: {
      id = 2131296435;
      // findChildViewById takes its type from the assignment, so a child with this id but another
      // class throws ClassCastException instead of returning null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131297163;
      Guideline center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = 2131297982;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = 2131297983;
      ConstraintLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = 2131298810;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast sits mid-sequence: a root that is not a CoordinatorLayout throws
      // ClassCastException before the title, toolbar and text view lookups run, whatever their
      // state.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = 2131299300;
      TitleBarView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131299314;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131300046;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = 2131300047;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = 2131300073;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = 2131300090;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = 2131300091;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      // rootView is cast again and passed beside root, so both fields end up as one object.
      return new IpeClimateActionLayoutBinding((CoordinatorLayout) rootView, appBar, center, imgBg,
          l1, recyclerView, root, title, toolbar, tv1, tv2, tv3, tv4, tv5);
    }
    // Example: if toolbar is absent, id holds the toolbar id after the title lookup succeeded, and
    // the message gives its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
