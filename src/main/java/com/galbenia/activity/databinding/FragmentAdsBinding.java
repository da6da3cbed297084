/*
 * Binds an ads fragment layout: a FrameLayout root holding an image, a close image button, a save
 * text view and a plain View called line. bind resolves the four children in order and throws
 * naming the first one absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class FragmentAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adsImage;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView idSave;

  /**
   * Typed only as View, so a view of any class with the id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  private FragmentAdsBinding(@NonNull FrameLayout rootView, @NonNull ImageView adsImage,
      @NonNull ImageButton btnClose, @NonNull TextView idSave, @NonNull View line) {
    this.rootView = rootView;
    this.adsImage = adsImage;
    this.btnClose = btnClose;
    this.idSave = idSave;
    this.line = line;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root is returned. When attachToParent is true the
    // parent must be non-null, since it is added to by hand.
    View root = inflater.inflate(R.layout.fragment_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. For example, if id_save is missing, the message names
    // id_save even when line is also missing, because line is never reached.
    missingId: {
      id = R.id.ads_image;
      ImageView adsImage = ViewBindings.findChildViewById(rootView, id);
      if (adsImage == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.id_save;
      TextView idSave = ViewBindings.findChildViewById(rootView, id);
      if (idSave == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four children are found; another root type throws
      // a ClassCastException.
      return new FragmentAdsBinding((FrameLayout) rootView, adsImage, btnClose, idSave, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
