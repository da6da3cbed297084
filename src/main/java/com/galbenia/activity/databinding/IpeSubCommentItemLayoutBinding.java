/*
 * Binds the sub comment item layout, a LinearLayout root holding one required TextView,
 * tv_sub_name. inflate creates the tree unattached, adds it to parent only when asked, and passes
 * it to bind. bind throws a NullPointerException naming tv_sub_name if that view is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeSubCommentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubName;

  private IpeSubCommentItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeSubCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSubCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent's layout parameters apply to the root
    // without attaching it. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_sub_comment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeSubCommentItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error below.
    int id;
    missingId: {
      id = R.id.tv_sub_name;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new IpeSubCommentItemLayoutBinding((LinearLayout) rootView, tvSubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
