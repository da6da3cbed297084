/*
 * Wraps the share_marker_fingertip layout, a LinearLayout root holding one required image view
 * with id bg_share_img. The inflate overloads create the root and hand it to bind, which returns a
 * binding only when that view exists.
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

public final class ShareMarkerFingertipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgShareImg;

  private ShareMarkerFingertipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgShareImg) {
    this.rootView = rootView;
    this.bgShareImg = bgShareImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMarkerFingertipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach, so the returned root is unattached and its XML layout
    // attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMarkerFingertipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_marker_fingertip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMarkerFingertipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ImageView bgShareImg = ViewBindings.findChildViewById(rootView, R.id.bg_share_img);
      if (bgShareImg == null) {
        id = R.id.bg_share_img;
        break missingId;
      }

      return new ShareMarkerFingertipBinding((LinearLayout) rootView, bgShareImg);
    }
    // Reached only through the break after bg_share_img was not found; the exception message
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
