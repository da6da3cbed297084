/*
 * Binds the ipe_guide_layout8 layout, whose root is one ImageView and nothing more. inflate passes
 * that view to bind, and getRoot returns it.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

public final class IpeGuideLayout8Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private IpeGuideLayout8Binding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeGuideLayout8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeGuideLayout8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the ImageView and not parent. When attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.ipe_guide_layout8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeGuideLayout8Binding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the message rootView for a null view. A view of another
    // type then fails the cast to ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IpeGuideLayout8Binding((ImageView) rootView);
  }
}
