/*
 * Binds the layout_title_bar tree to its two BTImageButton children and its title TextView, with
 * the RelativeLayout root returned by getRoot. Both inflate forms end in bind, which finds every
 * child before creating the object and throws when one is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.bubble.BTImageButton;
import com.galbenia.activity.R;

public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BTImageButton ibtnBack;

  @NonNull
  public final BTImageButton ibtnRight;

  @NonNull
  public final TextView title;

  private LayoutTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull BTImageButton ibtnBack, @NonNull BTImageButton ibtnRight,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ibtnBack = ibtnBack;
    this.ibtnRight = ibtnRight;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller gets a detached tree to add wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is returned because attachToRoot is false. addView below
    // attaches it only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // ibtn_back, ibtn_right and title are searched in that order. The first one not found stops
    // the search, and id keeps its value for the message below.
    missingId: {
      id = R.id.ibtn_back;
      BTImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.ibtn_right;
      BTImageButton ibtnRight = ViewBindings.findChildViewById(rootView, id);
      if (ibtnRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutTitleBarBinding((RelativeLayout) rootView, ibtnBack, ibtnRight, title);
    }
    // Builds the message from the resource name of the failing id, for example one ending in
    // id/ibtn_right when only ibtn_back was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
