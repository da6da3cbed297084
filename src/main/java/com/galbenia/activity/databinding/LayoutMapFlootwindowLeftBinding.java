/*
 * Binds the layout_map_flootwindow_left layout, whose root is a SlidingOutLayout, to three typed
 * child fields. The flow follows the other bindings: inflate the layout, optionally add it to a
 * parent, then look up each child by id. The first missing child causes a throw, so an instance
 * only exists with every child present.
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

import com.bm.pollutionmap.view.bubble.BubbleImageView;
import com.bm.pollutionmap.view.panel.SlidingOutLayout;
import com.galbenia.activity.R;

public final class LayoutMapFlootwindowLeftBinding implements ViewBinding {
  @NonNull
  private final SlidingOutLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Typed LinearLayout because the view with id frame_layout is assigned to this type in bind.
   */
  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final BubbleImageView ibtnClose;

  private LayoutMapFlootwindowLeftBinding(@NonNull SlidingOutLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull LinearLayout frameLayout,
      @NonNull BubbleImageView ibtnClose) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.ibtnClose = ibtnClose;
  }

  @Override
  @NonNull
  public SlidingOutLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapFlootwindowLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapFlootwindowLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates then attaches by hand, as in the floot water binding. parent shapes the layout
    // params, and the returned view is the layout root that bind later casts.
    View root = inflater.inflate(R.layout.layout_map_flootwindow_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapFlootwindowLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The same id name, content_layout, is bound as a LinearLayout in the floot water binding
      // but as a FrameLayout here. Each binding types it from its own layout.
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ibtn_close;
      BubbleImageView ibtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ibtnClose == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a root of the wrong class.
      return new LayoutMapFlootwindowLeftBinding((SlidingOutLayout) rootView, contentLayout,
          frameLayout, ibtnClose);
    }
    // id still holds the id whose lookup returned null, which becomes the resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
