/*
 * Binds a layout whose LinearLayout root holds a FrameLayout and an included title bar. The
 * inflate overloads create the root and pass it to bind, which finds the frame and the title bar
 * by id, wraps the title bar in its own binding, and throws a NullPointerException naming the
 * first id it cannot find.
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

import cn.jpush.client.android.R;

public final class AcTongjiSourceListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  public AcTongjiSourceListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull LinearLayout ll, @NonNull IpeCommonTitlebarLayoutBinding title) {
    this.rootView = rootView;
    this.frame = frame;
    this.ll = ll;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcTongjiSourceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is added after inflation so
   * bind always receives the layout root.
   */
  @NonNull
  public static AcTongjiSourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492947, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcTongjiSourceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The frame id comes from the imported R class, while the title id below is taken from a
      // different package's R class.
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // Uses the root itself, so this step has no id and cannot fail; ll and rootView end up as
      // the same object.
      LinearLayout ll = (LinearLayout) rootView;

      id = com.mobile.auth.R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding title = IpeCommonTitlebarLayoutBinding.bind(titleView);

      // Reached only when both lookups succeeded; the cast requires the root to be a LinearLayout.
      return new AcTongjiSourceListBinding((LinearLayout) rootView, frame, ll, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
