/*
 * Binds the ipe_month_list_layout tree, a ConstraintLayout root, to twelve typed fields: a
 * LinearLayout and three text views, a cltSelf group with index, image, name, count and value
 * views, a RecyclerView and a SmartRefreshLayout. inflate creates the tree and forwards its root
 * to bind, and bind can also wrap a root made elsewhere. bind resolves the twelve IDs in
 * declaration order and stops at the first one not found, throwing a NullPointerException that
 * names it; otherwise it passes all the views to the private constructor.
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

public final class IpeMonthListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lltTop;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvReduction;

  /**
   * cltSelf is a ConstraintLayout child, but the five views after it are looked up from the root,
   * not from cltSelf, so they only need to lie somewhere beneath the root.
   */
  @NonNull
  public final ConstraintLayout cltSelf;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final ImageView imgHeads;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvClimateCount;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private IpeMonthListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout
      lltTop, @NonNull TextView tvRanking, @NonNull TextView tvUser,
      @NonNull TextView tvReduction, @NonNull ConstraintLayout
      cltSelf, @NonNull TextView tvIndex, @NonNull ImageView imgHeads,
      @NonNull TextView tvUserName, @NonNull TextView tvClimateCount,
      @NonNull TextView tvValue, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.lltTop = lltTop;
    this.tvRanking = tvRanking;
    this.tvUser = tvUser;
    this.tvReduction = tvReduction;
    this.cltSelf = cltSelf;
    this.tvIndex = tvIndex;
    this.imgHeads = imgHeads;
    this.tvUserName = tvUserName;
    this.tvClimateCount = tvClimateCount;
    this.tvValue = tvValue;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeMonthListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeMonthListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's own root for bind while the parent still
    // shapes the XML layout params; addView attaches it only when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.ipe_month_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeMonthListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being tried, so a break reports the first missing view; if
    // tv_userName and tv_value are both absent, only tv_userName is named because it is checked
    // earlier.
    missingId: {
      id = R.id.llt_top;
      LinearLayout lltTop = ViewBindings.findChildViewById(rootView, id);
      if (lltTop == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_reduction;
      TextView tvReduction = ViewBindings.findChildViewById(rootView, id);
      if (tvReduction == null) {
        break missingId;
      }

      id = R.id.clt_self;
      ConstraintLayout cltSelf = ViewBindings.findChildViewById(rootView, id);
      if (cltSelf == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.img_heads;
      ImageView imgHeads = ViewBindings.findChildViewById(rootView, id);
      if (imgHeads == null) {
        break missingId;
      }

      // This ID is tv_userName in mixed case, unlike the snake_case IDs around it, so the name in
      // the XML must match it exactly.
      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_climate_count;
      TextView tvClimateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClimateCount == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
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

      // The cast to ConstraintLayout happens only after all lookups pass; any other root type
      // throws ClassCastException.
      return new IpeMonthListLayoutBinding((ConstraintLayout) rootView, lltTop, tvRanking, tvUser,
          tvReduction, cltSelf, tvIndex, imgHeads, tvUserName, tvClimateCount, tvValue, recyclerView,
          refreshLayout);
    }
    // getResourceName turns the failing numeric ID into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
