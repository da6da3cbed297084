/*
 * Binds the share_mark_label_logo layout, a LinearLayout root with one ImageView whose id is
 * container_layout. bind checks that single id and throws a NullPointerException naming it if it
 * is absent. inflate only inflates, optionally attaches, and delegates to bind.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ShareMarkLabelLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the container_layout id, which in this layout belongs to an ImageView; other bindings
   * look up the same id as a LinearLayout or TextView.
   */
  @NonNull
  public final ImageView containerLayout;

  private ShareMarkLabelLogoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMarkLabelLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMarkLabelLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is what bind receives; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.share_mark_label_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMarkLabelLogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_layout;
      ImageView containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      return new ShareMarkLabelLogoBinding((LinearLayout) rootView, containerLayout);
    }
    // Only one id is tried, so when this line runs the message always names container_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
