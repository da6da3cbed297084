/*
 * Holds the views of layout_title2: a RelativeLayout root with a left and a right ImageButton and
 * a TextView. inflate creates the tree and hands it to bind. bind checks ibtn_left, ibtn_right and
 * tv_title in that order and throws on the first one missing, naming its resource.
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

public final class LayoutTitle2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibtnLeft;

  @NonNull
  public final ImageButton ibtnRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitle2Binding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibtnLeft,
      @NonNull ImageButton ibtnRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibtnLeft = ibtnLeft;
    this.ibtnRight = ibtnRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. When attachToParent is true, parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitle2Binding bind(@NonNull View rootView) {
    int id;
    // If ibtn_left is found but ibtn_right is not, the break leaves id equal to R.id.ibtn_right.
    // The exception then names ibtn_right, and tv_title is never searched.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTitle2Binding((RelativeLayout) rootView, ibtnLeft, ibtnRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
