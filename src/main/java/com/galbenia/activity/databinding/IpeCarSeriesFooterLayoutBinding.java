/*
 * Inflates a layout resource and wraps its ConstraintLayout root with typed references to six
 * descendant views, each found by resource id. inflate creates the view tree and hands it to bind.
 * Callers can also call bind on a tree they already have. Both paths end in the constructor, so
 * every field of an instance returned by bind is set.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeCarSeriesFooterLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Stores the views exactly as given without checking them; bind is the path that first proves
   * each one exists under rootView.
   */
  public IpeCarSeriesFooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatEditText editText,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull View topDivider,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.container = container;
    this.editText = editText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarSeriesFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the new layout's own root rather than parent,
    // which bind needs; parent is still passed so the root gets layout params generated from it.
    View root = inflater.inflate(2131493200, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must be non-null
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarSeriesFooterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so the code after the block can report it; reaching the return means all six were
    // found.
    missingId: {
      id = 2131296781;
      // findChildViewById searches the descendants of rootView and returns null when nothing has
      // this id; the result is cast to the local's type, so a view of another type under this id
      // fails with ClassCastException instead.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131297018;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131299792;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131299936;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131300279;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131300300;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout, and it runs
      // only after all six children are found.
      return new IpeCarSeriesFooterLayoutBinding((ConstraintLayout) rootView, container, editText,
          firstText, secondText, topDivider, bottomDivider);
    }
    // Reached only through a break, so id is the first missing one in lookup order; if container
    // is found but editText is not, the message carries editText's resource name and the four
    // later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
