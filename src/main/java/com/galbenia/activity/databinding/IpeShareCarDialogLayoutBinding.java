/*
 * Binds the ipe_share_car_dialog_layout resource, which holds a MaterialButton, a top image and
 * two text views under a ConstraintLayout root. inflate creates the tree without attaching,
 * optionally adds it to the parent, and then calls bind. bind looks up btn, img_top, tv_content
 * and tv_dialog_tile in that order. It returns a binding only when all four are found; otherwise a
 * NullPointerException carries the resource name of the first missing one.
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
import com.google.android.material.button.MaterialButton;

public final class IpeShareCarDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, so if the layout declares another class for btn, bind fails with a
   * ClassCastException at the assignment rather than with the missing-view exception.
   */
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDialogTile;

  private IpeShareCarDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btn, @NonNull ImageView imgTop, @NonNull TextView tvContent,
      @NonNull TextView tvDialogTile) {
    this.rootView = rootView;
    this.btn = btn;
    this.imgTop = imgTop;
    this.tvContent = tvContent;
    this.tvDialogTile = tvDialogTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeShareCarDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeShareCarDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attachToParent true adds it with addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ipe_share_car_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShareCarDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tile;
      TextView tvDialogTile = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTile == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root for the cast; the arguments follow the field order.
      return new IpeShareCarDialogLayoutBinding((ConstraintLayout) rootView, btn, imgTop,
          tvContent, tvDialogTile);
    }
    // Reached only when a lookup returned null. For example, a layout lacking tv_content yields a
    // message ending in that view's resource name, since btn and img_top were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
