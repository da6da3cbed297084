/*
 * Wraps the share_marker_code layout, a LinearLayout root with one required image view,
 * bg_share_img. inflate creates the root and hands it to bind, which finds that view or throws
 * with its resource name.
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

public final class ShareMarkerCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id bg_share_img; the two fingertip bindings look up the same id in their own layouts.
   */
  @NonNull
  public final ImageView bgShareImg;

  private ShareMarkerCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgShareImg) {
    this.rootView = rootView;
    this.bgShareImg = bgShareImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMarkerCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMarkerCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_marker_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMarkerCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id is set only on the break path, so the throw below always names
    // bg_share_img.
    missingId: {
      ImageView bgShareImg = ViewBindings.findChildViewById(rootView, R.id.bg_share_img);
      if (bgShareImg == null) {
        id = R.id.bg_share_img;
        break missingId;
      }

      return new ShareMarkerCodeBinding((LinearLayout) rootView, bgShareImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
