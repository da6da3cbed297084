/*
 * Binds the layout_title tree to two ImageButtons and two TextViews under a RelativeLayout root.
 * inflate creates the tree from the resource and then calls bind, and bind resolves all four ids
 * before the private constructor stores the views in final fields.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibtnLeft;

  @NonNull
  public final ImageButton ibtnRight;

  @NonNull
  public final TextView idMyFeedback;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibtnLeft,
      @NonNull ImageButton ibtnRight, @NonNull TextView idMyFeedback, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibtnLeft = ibtnLeft;
    this.ibtnRight = ibtnRight;
    this.idMyFeedback = idMyFeedback;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent layout params are used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than parent. When attachToParent is true
    // the root is added by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Stops at the first absent view. If id_my_feedback is missing, ibtnLeft and ibtnRight are
    // dropped, tv_title is never searched, and id stays R.id.id_my_feedback.
    missingId: {
      id = R.id.ibtn_left;
      ImageButton ibtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibtnLeft == null) {
        break missingId;
      }

      id = R.id.ibtn_right;
      ImageButton ibtnRight = ViewBindings.findChildViewById(rootView, id);
      if (ibtnRight == null) {
        break missingId;
      }

      id = R.id.id_my_feedback;
      TextView idMyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (idMyFeedback == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, since only its descendants were searched above.
      return new LayoutTitleBinding((RelativeLayout) rootView, ibtnLeft, ibtnRight, idMyFeedback,
          tvTitle);
    }
    // Converts the failing int id to its resource name so the exception text shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
