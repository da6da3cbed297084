/*
 * Binds the views of the layout_share_comment_item layout to typed fields so callers can reach
 * them without their own ID lookups. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and passes the root to bind. bind looks up seven required
 * children by ID. It either returns a binding holding all of them or throws, naming the first one
 * that is absent. Because the constructor is private, every instance comes from bind.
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

public final class LayoutShareCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idDetailContent;

  @NonNull
  public final TextView idDetailName;

  @NonNull
  public final RelativeLayout idDetailReply;

  @NonNull
  public final TextView idDetailTime;

  @NonNull
  public final LinearLayout idDetailTimeLinar;

  @NonNull
  public final ImageView idDetailTouxiang;

  @NonNull
  public final LinearLayout idReplyLinar;

  private LayoutShareCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idDetailContent, @NonNull TextView idDetailName,
      @NonNull RelativeLayout idDetailReply, @NonNull TextView idDetailTime,
      @NonNull LinearLayout idDetailTimeLinar, @NonNull ImageView idDetailTouxiang,
      @NonNull LinearLayout idReplyLinar) {
    this.rootView = rootView;
    this.idDetailContent = idDetailContent;
    this.idDetailName = idDetailName;
    this.idDetailReply = idDetailReply;
    this.idDetailTime = idDetailTime;
    this.idDetailTimeLinar = idDetailTimeLinar;
    this.idDetailTouxiang = idDetailTouxiang;
    this.idReplyLinar = idReplyLinar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_width and layout_height, and the
    // returned tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout parameters. The add happens
    // below and throws NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_share_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareCommentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and reaches the error path. Lookups follow the
    // sorted order of the layout IDs, so if several views are absent, only the first in that order
    // is reported.
    missingId: {
      id = R.id.id_detail_content;
      TextView idDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (idDetailContent == null) {
        break missingId;
      }

      id = R.id.id_detail_name;
      TextView idDetailName = ViewBindings.findChildViewById(rootView, id);
      if (idDetailName == null) {
        break missingId;
      }

      id = R.id.id_detail_reply;
      RelativeLayout idDetailReply = ViewBindings.findChildViewById(rootView, id);
      if (idDetailReply == null) {
        break missingId;
      }

      id = R.id.id_detail_time;
      TextView idDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (idDetailTime == null) {
        break missingId;
      }

      id = R.id.id_detail_time_linar;
      LinearLayout idDetailTimeLinar = ViewBindings.findChildViewById(rootView, id);
      if (idDetailTimeLinar == null) {
        break missingId;
      }

      id = R.id.id_detail_touxiang;
      ImageView idDetailTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (idDetailTouxiang == null) {
        break missingId;
      }

      id = R.id.id_reply_linar;
      LinearLayout idReplyLinar = ViewBindings.findChildViewById(rootView, id);
      if (idReplyLinar == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root class throws ClassCastException here,
      // after all seven children were found.
      return new LayoutShareCommentItemBinding((LinearLayout) rootView, idDetailContent,
          idDetailName, idDetailReply, idDetailTime, idDetailTimeLinar, idDetailTouxiang,
          idReplyLinar);
    }
    // For example, if id_detail_time is absent, id still holds that ID and the message ends with
    // the package name followed by :id/id_detail_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
