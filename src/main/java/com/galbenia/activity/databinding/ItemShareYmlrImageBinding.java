/*
 * Binds the item_share_ymlr_image layout: a root RelativeLayout with a required ImageView and a
 * required TextView. The inflate overloads load the layout without attaching it and delegate to
 * bind. bind finds both children by ID and either returns a holder with final fields or throws a
 * NullPointerException naming the missing ID.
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

public final class ItemShareYmlrImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shareCoverImage;

  @NonNull
  public final TextView shareDesc;

  private ItemShareYmlrImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView shareCoverImage, @NonNull TextView shareDesc) {
    this.rootView = rootView;
    this.shareCoverImage = shareCoverImage;
    this.shareDesc = shareDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareYmlrImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareYmlrImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches here, root is always the item view. A true
    // attachToParent adds it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share_ymlr_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareYmlrImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ID is stored before each lookup, so the failure path below can name it.
      // share_cover_image is checked before share_desc, so it is reported first if both are
      // missing.
      id = R.id.share_cover_image;
      ImageView shareCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (shareCoverImage == null) {
        break missingId;
      }

      id = R.id.share_desc;
      TextView shareDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareDesc == null) {
        break missingId;
      }

      // Both children are present here. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ItemShareYmlrImageBinding((RelativeLayout) rootView, shareCoverImage, shareDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
