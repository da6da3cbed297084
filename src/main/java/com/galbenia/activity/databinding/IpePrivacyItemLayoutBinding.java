/*
 * Holds the ConstraintLayout root of ipe_privacy_item_layout and its tvName text view. Either
 * inflate overload passes the new tree to bind, which looks up tv_name and builds the holder only
 * if it exists.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpePrivacyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  private IpePrivacyItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpePrivacyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches the root later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpePrivacyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root pick up layout params for that parent while the
    // returned view stays the root. addView then attaches it when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ipe_privacy_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpePrivacyItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id set.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new IpePrivacyItemLayoutBinding((ConstraintLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
