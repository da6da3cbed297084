/*
 * Binds the pop_air_tem layout: a FrameLayout root, a close ImageButton, and TextViews subtitle
 * and title. inflate creates the views from the resource and delegates to bind; bind resolves the
 * three children in order and returns a binding only if all exist, otherwise throwing
 * NullPointerException with the missing resource name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class PopAirTemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private PopAirTemBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ibtnClose,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.ibtnClose = ibtnClose;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAirTemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAirTemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's root view instead of parent,
    // which is what bind expects; addView follows only on request and needs parent non-null.
    View root = inflater.inflate(R.layout.pop_air_tem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAirTemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ibtn_close;
      ImageButton ibtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // title is checked last, so a tree missing both subtitle and title reports subtitle.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopAirTemBinding((FrameLayout) rootView, ibtnClose, subtitle, title);
    }
    // Reached only through a break; id then holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
