/*
 * Wraps the tree of layout_brand_message_wall_fragment_item, a RelativeLayout root holding six
 * TextViews, one LinearLayout and one ImageView, and exposes each as a public final field. Either
 * inflate overload creates the tree and hands its root to bind, which looks up all eight children
 * once and passes them to the private constructor; a caller that already holds an inflated root
 * can call bind directly.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutBrandMessageWallFragmentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idMessageWallContent;

  @NonNull
  public final TextView idMessageWallName;

  @NonNull
  public final TextView idMessageWallReplyContent;

  @NonNull
  public final TextView idMessageWallReplyName;

  @NonNull
  public final LinearLayout idMessageWallReplyNameLieanr;

  @NonNull
  public final TextView idMessageWallReplyTime;

  @NonNull
  public final TextView idMessageWallTime;

  @NonNull
  public final ImageView idMessageWallTouxiang;

  /**
   * Receives views that bind has already checked as non-null; being private, it leaves bind as the
   * only way to obtain an instance.
   */
  private LayoutBrandMessageWallFragmentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idMessageWallContent, @NonNull TextView idMessageWallName,
      @NonNull TextView idMessageWallReplyContent, @NonNull TextView idMessageWallReplyName,
      @NonNull LinearLayout idMessageWallReplyNameLieanr, @NonNull TextView idMessageWallReplyTime,
      @NonNull TextView idMessageWallTime, @NonNull ImageView idMessageWallTouxiang) {
    this.rootView = rootView;
    this.idMessageWallContent = idMessageWallContent;
    this.idMessageWallName = idMessageWallName;
    this.idMessageWallReplyContent = idMessageWallReplyContent;
    this.idMessageWallReplyName = idMessageWallReplyName;
    this.idMessageWallReplyNameLieanr = idMessageWallReplyNameLieanr;
    this.idMessageWallReplyTime = idMessageWallReplyTime;
    this.idMessageWallTime = idMessageWallTime;
    this.idMessageWallTouxiang = idMessageWallTouxiang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container from which to build layout params for the
   * root, and nothing is attached.
   */
  @NonNull
  public static LayoutBrandMessageWallFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrandMessageWallFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; when attachToParent is true the root is added here
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_brand_message_wall_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight ids in the order they appear below, and every one must be present for an
   * instance to be returned.
   */
  @NonNull
  public static LayoutBrandMessageWallFragmentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup returning null breaks out of this block with id still holding that view's id,
    // skipping the remaining lookups; if id_message_wall_time is the first absent one, the six
    // views found before it are discarded and the exception names that id.
    missingId: {
      id = R.id.id_message_wall_content;
      TextView idMessageWallContent = ViewBindings.findChildViewById(rootView, id);
      if (idMessageWallContent == null) {
        break missingId;
      }

      id = R.id.id_message_wall_name;
      TextView idMessageWallName = ViewBindings.findChildViewById(rootView, id);
      if (idMessageWallName == null) {
        break missingId;
      }

      id = R.id.id_message_wall_reply_content;
      TextView idMessageWallReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (idMessageWallReplyContent == null) {
        break missingId;
      }

      id = R.id.id_message_wall_reply_name;
      TextView idMessageWallReplyName = ViewBindings.findChildViewById(rootView, id);
      if (idMessageWallReplyName == null) {
        break missingId;
      }

      id = R.id.id_message_wall_reply_name_lieanr;
      LinearLayout idMessageWallReplyNameLieanr = ViewBindings.findChildViewById(rootView, id);
      if (idMessageWallReplyNameLieanr == null) {
        break missingId;
      }

      id = R.id.id_message_wall_reply_time;
      TextView idMessageWallReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (idMessageWallReplyTime == null) {
        break missingId;
      }

      id = R.id.id_message_wall_time;
      TextView idMessageWallTime = ViewBindings.findChildViewById(rootView, id);
      if (idMessageWallTime == null) {
        break missingId;
      }

      id = R.id.id_message_wall_touxiang;
      ImageView idMessageWallTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (idMessageWallTouxiang == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new LayoutBrandMessageWallFragmentItemBinding((RelativeLayout) rootView,
          idMessageWallContent, idMessageWallName, idMessageWallReplyContent, idMessageWallReplyName,
          idMessageWallReplyNameLieanr, idMessageWallReplyTime, idMessageWallTime,
          idMessageWallTouxiang);
    }
    // getResourceName maps the integer id back to its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
