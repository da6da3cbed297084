/*
 * Binds the layout_achieve tree: a LinearLayout root with an ImageView, two inner LinearLayouts
 * and six TextViews, split into a left group and a right group of three. bind resolves every child
 * by ID in field order and stops at the first one it cannot find. Only when all nine are present
 * does it call the private constructor, which just stores them.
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

public final class LayoutAchieveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvLeftJifen;

  @NonNull
  public final TextView tvLeftLevel;

  @NonNull
  public final TextView tvLeftOpen;

  @NonNull
  public final TextView tvRightJifen;

  @NonNull
  public final TextView tvRightLevel;

  @NonNull
  public final TextView tvRightOpen;

  private LayoutAchieveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPoint,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight, @NonNull TextView tvLeftJifen,
      @NonNull TextView tvLeftLevel, @NonNull TextView tvLeftOpen, @NonNull TextView tvRightJifen,
      @NonNull TextView tvRightLevel, @NonNull TextView tvRightOpen) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tvLeftJifen = tvLeftJifen;
    this.tvLeftLevel = tvLeftLevel;
    this.tvLeftOpen = tvLeftOpen;
    this.tvRightJifen = tvRightJifen;
    this.tvRightLevel = tvRightLevel;
    this.tvRightOpen = tvRightOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAchieveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards means bind always receives the layout's own
    // root rather than the parent. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_achieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAchieveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single exit for failures: each null lookup breaks out with id still
    // set to the ID just tried, and the code after the block turns that ID into the error.
    missingId: {
      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_left_jifen;
      TextView tvLeftJifen = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftJifen == null) {
        break missingId;
      }

      id = R.id.tv_left_level;
      TextView tvLeftLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLevel == null) {
        break missingId;
      }

      id = R.id.tv_left_open;
      TextView tvLeftOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftOpen == null) {
        break missingId;
      }

      id = R.id.tv_right_jifen;
      TextView tvRightJifen = ViewBindings.findChildViewById(rootView, id);
      if (tvRightJifen == null) {
        break missingId;
      }

      id = R.id.tv_right_level;
      TextView tvRightLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLevel == null) {
        break missingId;
      }

      id = R.id.tv_right_open;
      TextView tvRightOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvRightOpen == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise. It is reached only after all nine lookups succeed.
      return new LayoutAchieveBinding((LinearLayout) rootView, ivPoint, llLeft, llRight, tvLeftJifen,
          tvLeftLevel, tvLeftOpen, tvRightJifen, tvRightLevel, tvRightOpen);
    }
    // If both tv_left_jifen and tv_right_open are missing, only tv_left_jifen is reported, since
    // the search stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
