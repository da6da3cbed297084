/*
 * Holds the views of the item_share_image_thumb layout: its root FrameLayout and four required
 * children, each reachable as a field. Both inflate overloads load the layout and pass its root to
 * bind, which finds each child by ID below the root and builds the instance only if every one is
 * present. bind can also be called on a view that was inflated elsewhere. Nothing changes after
 * construction.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.SquareImageView;
import com.galbenia.activity.R;

public final class ItemShareImageThumbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView coverTag;

  @NonNull
  public final ImageView ibtnDelete;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final SquareImageView imageView;

  private ItemShareImageThumbBinding(@NonNull FrameLayout rootView, @NonNull TextView coverTag,
      @NonNull ImageView ibtnDelete, @NonNull FrameLayout imageLayout,
      @NonNull SquareImageView imageView) {
    this.rootView = rootView;
    this.coverTag = coverTag;
    this.ibtnDelete = ibtnDelete;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareImageThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareImageThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false in every case, so parent only supplies layout params for
    // the root. Attaching is done afterwards by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_share_image_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareImageThumbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the ID that came back
      // null. Lookups run in this order, so cover_tag is named first when several views are
      // missing.
      id = R.id.cover_tag;
      TextView coverTag = ViewBindings.findChildViewById(rootView, id);
      if (coverTag == null) {
        break missingId;
      }

      id = R.id.ibtn_delete;
      ImageView ibtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibtnDelete == null) {
        break missingId;
      }

      id = R.id.image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      SquareImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a FrameLayout fails here
      // with ClassCastException rather than with the missing-view message.
      return new ItemShareImageThumbBinding((FrameLayout) rootView, coverTag, ibtnDelete,
          imageLayout, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
