/*
 * Binds the ipe_week_list_layout resource. A ConstraintLayout root contains an image, a nested
 * ConstraintLayout and LinearLayout, seven TextViews, a RecyclerView and a SmartRefreshLayout.
 * inflate creates the tree and hands it to bind, which looks up all twelve children before calling
 * the private constructor. The binding only holds references; filling the labels, giving
 * recyclerView an adapter and wiring refreshLayout are left to the caller.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeWeekListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants, so it is a different object from the root even though both
   * are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout cltSelf;

  @NonNull
  public final ImageView imgHeads;

  @NonNull
  public final LinearLayout lltTop;

  /**
   * Only the view reference is held; this class attaches no adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the library's SmartRefreshLayout, so the view under this id must be that class or a
   * subclass, otherwise the inferred cast in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvClimateCount;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvReduction;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvValue;

  private IpeWeekListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltSelf, @NonNull ImageView imgHeads, @NonNull LinearLayout lltTop,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvClimateCount, @NonNull TextView tvIndex, @NonNull TextView tvRanking,
      @NonNull TextView tvReduction, @NonNull TextView tvUser, @NonNull TextView tvUserName,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cltSelf = cltSelf;
    this.imgHeads = imgHeads;
    this.lltTop = lltTop;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvClimateCount = tvClimateCount;
    this.tvIndex = tvIndex;
    this.tvRanking = tvRanking;
    this.tvReduction = tvReduction;
    this.tvUser = tvUser;
    this.tvUserName = tvUserName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeWeekListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWeekListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without the root being attached; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ipe_week_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the twelve children in the order below and throws on the first one missing. The cast
   * of the root to ConstraintLayout is applied last, after every lookup passes.
   */
  @NonNull
  public static IpeWeekListLayoutBinding bind(@NonNull View rootView) {
    // The first absent child breaks out with its id for the error message.
    int id;
    missingId: {
      // Worked case: with llt_top and tv_value both absent, the search passes clt_self and
      // img_heads, stops at llt_top and reports it; tv_value is never checked.
      id = R.id.clt_self;
      ConstraintLayout cltSelf = ViewBindings.findChildViewById(rootView, id);
      if (cltSelf == null) {
        break missingId;
      }

      id = R.id.img_heads;
      ImageView imgHeads = ViewBindings.findChildViewById(rootView, id);
      if (imgHeads == null) {
        break missingId;
      }

      id = R.id.llt_top;
      LinearLayout lltTop = ViewBindings.findChildViewById(rootView, id);
      if (lltTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_climate_count;
      TextView tvClimateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClimateCount == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_reduction;
      TextView tvReduction = ViewBindings.findChildViewById(rootView, id);
      if (tvReduction == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // This id name mixes case, and getResourceName reports it exactly as declared, which matters
      // when matching the error text against the layout file.
      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new IpeWeekListLayoutBinding((ConstraintLayout) rootView, cltSelf, imgHeads, lltTop,
          recyclerView, refreshLayout, tvClimateCount, tvIndex, tvRanking, tvReduction, tvUser,
          tvUserName, tvValue);
    }
    // id still holds the value set just before the failed check, so the message names the first
    // missing child in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
