/*
 * Wraps ipe_carbon_no_search_layout, whose four required children are a close icon, a text input,
 * a count label and a submit button. inflate inflates the layout and delegates to bind. bind finds
 * each child by ID beneath the root and either returns a fully populated instance or throws naming
 * the first ID it could not find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCarbonNoSearchLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final Button btnSubmit;

  private IpeCarbonNoSearchLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView
      ivClose, @NonNull EditText etContent, @NonNull TextView
      tvCount, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.etContent = etContent;
    this.tvCount = tvCount;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonNoSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonNoSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root and parent only supplies layout
    // params. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_carbon_no_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonNoSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Jumping out of this block skips the constructor, so a partly found set of views never
    // becomes an instance.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new IpeCarbonNoSearchLayoutBinding((ConstraintLayout) rootView, ivClose, etContent,
          tvCount, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException with the resource name, for example a text ending in
    // id/tv_count when that child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
