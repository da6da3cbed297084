/*
 * Binds the tv_maker layout, a RelativeLayout root holding two images and a text view, to typed
 * fields. inflate creates the tree and sends its root to bind. bind finds iv_image, tv_num and
 * iv_problem in that order, and either throws a NullPointerException naming the first missing ID
 * or builds the binding once all three exist.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class TvMakerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ImageView ivProblem;

  private TvMakerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage, @NonNull
      TextView tvNum, @NonNull ImageView ivProblem) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvNum = tvNum;
    this.ivProblem = ivProblem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvMakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the layout's own RelativeLayout root as the result for bind; addView then
    // attaches it only when asked, and a non-null parent is required in that case.
    View root = inflater.inflate(R.layout.tv_maker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvMakerBinding bind(@NonNull View rootView) {
    int id;
    // id holds the most recent ID tried, so a break reports the first missing one; with tv_num and
    // iv_problem both absent, the message names tv_num.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.iv_problem;
      ImageView ivProblem = ViewBindings.findChildViewById(rootView, id);
      if (ivProblem == null) {
        break missingId;
      }

      return new TvMakerBinding((RelativeLayout) rootView, ivImage, tvNum, ivProblem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
