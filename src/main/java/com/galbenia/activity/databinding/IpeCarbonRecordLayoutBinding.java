/*
 * Wraps ipe_carbon_record_layout: an included title bar, a head image, name and total labels, a
 * record list and a SmartRefreshLayout. inflate builds the view tree and passes its root to bind.
 * bind resolves the six children in order beneath that root and constructs the binding only when
 * every one is found. The title_layout child is stored as an IpeCommonTitlebarLayoutBinding, so
 * its own views come from that nested binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeCarbonRecordLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleLayout;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private IpeCarbonRecordLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull
      IpeCommonTitlebarLayoutBinding titleLayout, @NonNull
      ImageView imgHead, @NonNull TextView tvName, @NonNull
      TextView tvTotal, @NonNull RecyclerView rvRecord, @NonNull
      SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.imgHead = imgHead;
    this.tvName = tvName;
    this.tvTotal = tvTotal;
    this.rvRecord = rvRecord;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root view. Attaching,
    // if asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_carbon_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonRecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and lands on the exception, with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs as soon as title_layout is found, before the remaining lookups, so it is wrapped even
      // if a later child turns out missing.
      IpeCommonTitlebarLayoutBinding binding_titleLayout = IpeCommonTitlebarLayoutBinding.bind(titleLayout);

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // refreshLayout is the last ID checked, so it is reported only when all five earlier
      // children exist.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new IpeCarbonRecordLayoutBinding((ConstraintLayout) rootView, binding_titleLayout,
          imgHead, tvName, tvTotal, rvRecord, refreshLayout);
    }
    // The name, not the numeric ID, goes into the message, for example one ending in id/rv_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
