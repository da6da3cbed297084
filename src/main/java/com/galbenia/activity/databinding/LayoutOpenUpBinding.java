/*
 * Wraps the inflated open-up layout so its single ImageView is reachable as idVrImg. inflate goes
 * through bind, which throws before construction if that child is missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutOpenUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idVrImg;

  private LayoutOpenUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView idVrImg) {
    this.rootView = rootView;
    this.idVrImg = idVrImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither sized against nor added to a parent; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView below attaches when requested and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_open_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenUpBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first missing ID.
    int id;
    missingId: {
      id = R.id.id_vr_img;
      ImageView idVrImg = ViewBindings.findChildViewById(rootView, id);
      if (idVrImg == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, else ClassCastException.
      return new LayoutOpenUpBinding((LinearLayout) rootView, idVrImg);
    }
    // With one lookup, reaching here always names id_vr_img in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
