/*
 * Binds the ImageView imgDot and the TextView tvName of the ipe_issue_item_layout resource under a
 * RelativeLayout root. Either inflate path inflates the layout detached, attaches it if asked, and
 * calls bind. bind looks up both ids in turn and returns a holder only when both exist.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeIssueItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final TextView tvName;

  private IpeIssueItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDot,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgDot = imgDot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeIssueItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeIssueItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the next
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_issue_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeIssueItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_dot;
      ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both lookups succeeded; casting rootView to RelativeLayout throws ClassCastException if
      // the layout's top element has another type.
      return new IpeIssueItemLayoutBinding((RelativeLayout) rootView, imgDot, tvName);
    }
    // If only img_dot is present, id is tv_name at this point, so the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
