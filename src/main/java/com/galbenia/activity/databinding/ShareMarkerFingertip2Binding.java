/*
 * Wraps the share_marker_fingertip2 layout, which has the same shape as share_marker_fingertip: a
 * LinearLayout root and one required image view, bg_share_img. inflate builds the root and passes
 * it to bind, which finds the view or throws.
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

public final class ShareMarkerFingertip2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgShareImg;

  private ShareMarkerFingertip2Binding(@NonNull LinearLayout rootView,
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
  public static ShareMarkerFingertip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMarkerFingertip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root joins parent solely through the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.share_marker_fingertip2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMarkerFingertip2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ImageView bgShareImg = ViewBindings.findChildViewById(rootView, R.id.bg_share_img);
      if (bgShareImg == null) {
        id = R.id.bg_share_img;
        break missingId;
      }

      // Reached only when bg_share_img was found; the root must be a LinearLayout for the cast to
      // succeed.
      return new ShareMarkerFingertip2Binding((LinearLayout) rootView, bgShareImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
