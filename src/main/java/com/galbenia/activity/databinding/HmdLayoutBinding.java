/*
 * Binds the hmd_layout view tree, whose root is a RelativeLayout, to three typed child fields.
 * inflate produces the tree and calls bind. bind finds each child by ID and throws naming the
 * first absent one; otherwise it passes all three to the private constructor. getRoot hands back
 * the root for placing on screen.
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

public final class HmdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hmdUserImage;

  @NonNull
  public final TextView hmdUserName;

  @NonNull
  public final TextView idHmdCancel;

  /**
   * Private and reached only through bind, which guarantees every argument is non-null.
   */
  private HmdLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView hmdUserImage,
      @NonNull TextView hmdUserName, @NonNull TextView idHmdCancel) {
    this.rootView = rootView;
    this.hmdUserImage = hmdUserImage;
    this.hmdUserName = hmdUserName;
    this.idHmdCancel = idHmdCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only to obtain LayoutParams for the root, then attaches by hand if attachToParent
   * is true, which then requires a non-null parent.
   */
  @NonNull
  public static HmdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hmd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmdLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID name.
    int id;
    // Example: if only id_hmd_cancel is missing, the two earlier lookups pass, id ends as
    // R.id.id_hmd_cancel, and the message names it.
    missingId: {
      id = R.id.hmd_user_image;
      ImageView hmdUserImage = ViewBindings.findChildViewById(rootView, id);
      if (hmdUserImage == null) {
        break missingId;
      }

      id = R.id.hmd_user_name;
      TextView hmdUserName = ViewBindings.findChildViewById(rootView, id);
      if (hmdUserName == null) {
        break missingId;
      }

      id = R.id.id_hmd_cancel;
      TextView idHmdCancel = ViewBindings.findChildViewById(rootView, id);
      if (idHmdCancel == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new HmdLayoutBinding((RelativeLayout) rootView, hmdUserImage, hmdUserName,
          idHmdCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
