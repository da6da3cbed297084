package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
public final class IpeEditStickerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSticker;

  private IpeEditStickerItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSticker) {
    this.rootView = rootView;
    this.imgSticker = imgSticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeEditStickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeEditStickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach=false even when the caller asks to attach, so bind always sees root
    // itself.
    View root = inflater.inflate(R.layout.ipe_edit_sticker_item_layout, parent, false);
    // A null parent combined with true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeEditStickerItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, this block either returns a binding or breaks straight to the
    // throw below.
    missingId: {
      id = R.id.img_sticker;
      ImageView imgSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgSticker == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new IpeEditStickerItemLayoutBinding((ConstraintLayout) rootView, imgSticker);
    }
    // Names the missing id in the exception text instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
