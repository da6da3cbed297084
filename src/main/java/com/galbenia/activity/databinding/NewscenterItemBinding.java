/*
 * Holds typed references to the views of the newscenter_item layout: a RelativeLayout root with
 * one ImageView and two TextViews. Both inflate overloads end in bind. bind looks up each child id
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 * The fields are final and set once in the private constructor, so a binding always reflects the
 * view tree it was bound to.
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

public final class NewscenterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView userCenterImage;

  @NonNull
  public final TextView userCenterName;

  @NonNull
  public final TextView userCenterNum;

  private NewscenterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView userCenterImage, @NonNull TextView userCenterName,
      @NonNull TextView userCenterNum) {
    this.rootView = rootView;
    this.userCenterImage = userCenterImage;
    this.userCenterName = userCenterName;
    this.userCenterNum = userCenterNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static NewscenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewscenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent, which
    // bind needs; parent only supplies layout params. When attachToParent is true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.newscenter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewscenterItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and holds the id being looked up, so after a break
    // it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.user_center_image;
      ImageView userCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (userCenterImage == null) {
        break missingId;
      }

      id = R.id.user_center_name;
      TextView userCenterName = ViewBindings.findChildViewById(rootView, id);
      if (userCenterName == null) {
        break missingId;
      }

      id = R.id.user_center_num;
      TextView userCenterNum = ViewBindings.findChildViewById(rootView, id);
      if (userCenterNum == null) {
        break missingId;
      }

      return new NewscenterItemBinding((RelativeLayout) rootView, userCenterImage, userCenterName,
          userCenterNum);
    }
    // Reached only through a break. For example, if user_center_name is absent, id still equals
    // R.id.user_center_name and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
