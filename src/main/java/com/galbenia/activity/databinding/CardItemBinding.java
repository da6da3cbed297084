/*
 * Binds the card_item layout, a FrameLayout root holding a card ImageView and a shade view. Either
 * inflate overload creates the layout, and bind then resolves both children by id. A missing child
 * stops the binding with a NullPointerException that names its resource.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cardImageView;

  /**
   * Typed as a plain View, so any widget with the shade id satisfies the lookup; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View shade;

  private CardItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView cardImageView,
      @NonNull View shade) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.shade = shade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false so inflate returns the card root. When attachToParent is true, the
    // addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.card_image_view;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.shade;
      View shade = ViewBindings.findChildViewById(rootView, id);
      if (shade == null) {
        break missingId;
      }

      // The FrameLayout cast happens last, only after both children were found.
      return new CardItemBinding((FrameLayout) rootView, cardImageView, shade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
