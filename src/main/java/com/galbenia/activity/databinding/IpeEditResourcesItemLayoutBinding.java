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

/**
 * A view binding for a XML layout file.
 * It provides direct and type-safe access to Views from the view hierarchy.
 * It also contains a {@code getRoot()} method that returns a reference to the root View.
 * Most of the time you will want to use one of the static {@code inflate()} method variants to obtain a binding.
 */
public final class IpeEditResourcesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvTypeValue;

  private IpeEditResourcesItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrow, @NonNull TextView tvTypeName, @NonNull TextView tvTypeValue) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.tvTypeName = tvTypeName;
    this.tvTypeValue = tvTypeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeEditResourcesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeEditResourcesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent only to build layout params and attaches separately, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.ipe_edit_resources_item_layout, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeEditResourcesItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every child below must exist; the first missing one aborts the bind and its id is kept for
    // the error.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_type_value;
      TextView tvTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeValue == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new IpeEditResourcesItemLayoutBinding((ConstraintLayout) rootView, imgArrow,
          tvTypeName, tvTypeValue);
    }
    // On a missing view, the id left in id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
