/*
 * Binds the layout_menu_dialog layout to typed fields. Both inflate overloads build the view tree
 * and then hand its root to bind, which looks up the cancel BTButton and two LinearLayouts under
 * that root and keeps them together with the root FrameLayout. Callers can also pass an already
 * inflated root straight to bind. Every path ends in bind, so a missing view fails the same way
 * whichever entry point was used.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.bubble.BTButton;
import com.galbenia.activity.R;

public final class LayoutMenuDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BTButton ibtnCancel;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout layout;

  private LayoutMenuDialogBinding(@NonNull FrameLayout rootView, @NonNull BTButton ibtnCancel,
      @NonNull LinearLayout itemLayout, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.ibtnCancel = ibtnCancel;
    this.itemLayout = itemLayout;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false, so parent only supplies layout params and the
    // returned view is the inflated root rather than parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_menu_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws NullPointerException;
      // the one-argument inflate passes null with false, so it never reaches here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so after a break id names the first view not
    // found, checked in the order ibtn_cancel, item_layout, layout.
    missingId: {
      id = R.id.ibtn_cancel;
      BTButton ibtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (ibtnCancel == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout, even
      // when all three children were found.
      return new LayoutMenuDialogBinding((FrameLayout) rootView, ibtnCancel, itemLayout, layout);
    }
    // Turns the failing numeric id into its resource name so the exception message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
