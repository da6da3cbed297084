/*
 * Binds the ipe_chat_size_item_layout resource: a ConstraintLayout root holding an image, two text
 * views and a view typed only as View. inflate creates the tree, and bind fetches the four
 * children in order, wrapping them only when all exist and otherwise throwing with the first
 * missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeChatSizeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvSize;

  /**
   * Typed as a plain View, so any widget class placed under view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private IpeChatSizeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelect, @NonNull TextView tvDefault, @NonNull TextView tvSize,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.tvDefault = tvDefault;
    this.tvSize = tvSize;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeChatSizeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false gives the root matching layout params without adding it; add
   * happens below only on request, and a null parent then fails at addView.
   */
  @NonNull
  public static IpeChatSizeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_chat_size_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the layout's ConstraintLayout root; another root type fails the cast with
   * ClassCastException after all lookups pass.
   */
  @NonNull
  public static IpeChatSizeItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Checked last, so view_line is reported only when img_select, tv_default and tv_size were
      // all found.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new IpeChatSizeItemLayoutBinding((ConstraintLayout) rootView, imgSelect, tvDefault,
          tvSize, viewLine);
    }
    // Converts the int id kept from the break into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
