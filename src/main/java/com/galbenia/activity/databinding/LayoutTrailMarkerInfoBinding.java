/*
 * Exposes the five views of layout_trail_marker_info, a LinearLayout root holding two ImageViews
 * and three TextViews. Both inflate overloads produce the tree and end in bind, which resolves
 * close, content, id_label_title, img and label in that order. A null from any lookup aborts the
 * rest and raises a NullPointerException carrying that view's resource name. A binding is
 * therefore built only when all five views are present.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutTrailMarkerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView idLabelTitle;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView label;

  private LayoutTrailMarkerInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView content, @NonNull TextView idLabelTitle, @NonNull ImageView img,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.idLabelTitle = idLabelTitle;
    this.img = img;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrailMarkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a non-null parent, the inflated
   * root gets layout parameters from it even when it is not attached.
   */
  @NonNull
  public static LayoutTrailMarkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_trail_marker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrailMarkerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so the exception after the block always reports the ID
    // of the lookup that failed, never an earlier one.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.id_label_title;
      TextView idLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (idLabelTitle == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new LayoutTrailMarkerInfoBinding((LinearLayout) rootView, close, content,
          idLabelTitle, img, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
