/*
 * Binds a CoordinatorLayout screen holding an app bar, title bar, toolbar, two lists, two arrow
 * images and two text views into typed final fields. inflate creates the tree from a layout
 * resource and hands it to bind, which also accepts a tree inflated elsewhere. bind fetches each
 * child in a fixed order and throws a NullPointerException naming the first id that comes back
 * null, so bind never returns an instance with a null field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.title.TitleBarView;
import com.google.android.material.appbar.AppBarLayout;

public final class IpeClimateActionRuleLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView firstArrow;

  @NonNull
  public final ImageView secondArrow;

  /**
   * Same object as rootView, filled by a cast in bind instead of a lookup.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tv91;

  @NonNull
  public final TitleBarView title;

  @NonNull
  public final Toolbar toolbar;

  public IpeClimateActionRuleLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout container,
      @NonNull ImageView firstArrow, @NonNull ImageView secondArrow, @NonNull CoordinatorLayout root,
      @NonNull RecyclerView rv1, @NonNull RecyclerView rv2, @NonNull TextView tv9,
      @NonNull TextView tv91, @NonNull TitleBarView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.firstArrow = firstArrow;
    this.secondArrow = secondArrow;
    this.root = root;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.tv9 = tv9;
    this.tv91 = tv91;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateActionRuleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateActionRuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call whatever the caller asked; addView below attaches, and throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(2131493295, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateActionRuleLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // A null lookup breaks straight to the error path; views after it in the sequence are never
    // checked.
    missingId: {
      id = 2131296435;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131296780;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131297872;
      ImageView firstArrow = ViewBindings.findChildViewById(rootView, id);
      if (firstArrow == null) {
        break missingId;
      }

      id = 2131297948;
      ImageView secondArrow = ViewBindings.findChildViewById(rootView, id);
      if (secondArrow == null) {
        break missingId;
      }

      // This cast runs after the arrow lookups but before rv1, so a wrong root type throws
      // ClassCastException ahead of any missing list, text view, title or toolbar.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = 2131298934;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = 2131298942;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = 2131299296;
      // tv9 and tv91 are separate views; a view with one of these ids but another class throws
      // ClassCastException at assignment.
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = 2131299297;
      TextView tv91 = ViewBindings.findChildViewById(rootView, id);
      if (tv91 == null) {
        break missingId;
      }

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

      // The root is cast a second time and passed beside root, giving two fields for one object.
      return new IpeClimateActionRuleLayoutBinding((CoordinatorLayout) rootView, appBar, container,
          firstArrow, secondArrow, root, rv1, rv2, tv9, tv91, title, toolbar);
    }
    // Example: with rv2 absent, id holds rv2's id, and the message ends with its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
