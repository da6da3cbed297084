/*
 * Binds the title_bar layout: a RelativeLayout root holding two BTImageButton children, ibtn_back
 * and ibtn_right, and a TextView with ID title. inflate builds the tree, and bind collects the
 * three children in that order, so a binding exists only when all three are present. The first
 * absent one ends the lookup with a NullPointerException carrying its resource name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.bubble.BTImageButton;
import com.galbenia.activity.R;

/**
 * All three child fields are final references into the single tree passed to bind.
 */
public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BTImageButton ibtnBack;

  @NonNull
  public final BTImageButton ibtnRight;

  @NonNull
  public final TextView title;

  private TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull BTImageButton ibtnBack,
      @NonNull BTImageButton ibtnRight, @NonNull TextView title) {
    this.rootView = rootView;
    this.ibtnBack = ibtnBack;
    this.ibtnRight = ibtnRight;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind. parent only
    // supplies layout params, and the attach is done below.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.ibtn_back;
      BTImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.ibtn_right;
      BTImageButton ibtnRight = ViewBindings.findChildViewById(rootView, id);
      if (ibtnRight == null) {
        break missingId;
      }

      // Checked last, so if both title and ibtn_back are missing, the error reports ibtn_back.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new TitleBarBinding((RelativeLayout) rootView, ibtnBack, ibtnRight, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
