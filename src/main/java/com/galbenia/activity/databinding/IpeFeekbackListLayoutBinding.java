/*
 * Binds the feedback list layout, R.layout.ipe_feekback_list_layout, to five typed child views.
 * These are an ImageView, two RecyclerViews and two TextViews under a ConstraintLayout root.
 * inflate builds the view tree and passes its root to bind, which looks up every child by ID. A
 * binding is returned only when all five children are found; otherwise bind throws, naming the
 * first missing ID.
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

/**
 * A view binding for a XML layout file.
 * It provides direct and type-safe access to Views from the view hierarchy.
 * It also contains a {@code getRoot()} method that returns a reference to the root View.
 * Most of the time you will want to use one of the static {@code inflate()} method variants to obtain a binding.
 */
public final class IpeFeekbackListLayoutBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout before storing it here, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * The two RecyclerView fields come from different IDs, recyclerView and rv_reply. This binding
   * sets no adapter or layout manager on either one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserContent;

  /**
   * Private, so instances come only from bind once every lookup has returned a view.
   */
  private IpeFeekbackListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvReply,
      @NonNull TextView tvTime, @NonNull TextView tvUserContent) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.recyclerView = recyclerView;
    this.rvReply = rvReply;
    this.tvTime = tvTime;
    this.tvUserContent = tvUserContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeFeekbackListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeFeekbackListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is added to it below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_feekback_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeFeekbackListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Since id is set before each lookup, a break leaves it on the first missing view; for
    // example, if rv_reply is absent, img_icon and recyclerView are found and the message names
    // rv_reply.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_reply;
      RecyclerView rvReply = ViewBindings.findChildViewById(rootView, id);
      if (rvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_content;
      TextView tvUserContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUserContent == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new IpeFeekbackListLayoutBinding((ConstraintLayout) rootView, imgIcon, recyclerView,
          rvReply, tvTime, tvUserContent);
    }
    // Turns the failed integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
