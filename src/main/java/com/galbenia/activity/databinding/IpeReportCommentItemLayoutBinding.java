/*
 * Holds typed references to the views of one ipe_report_comment_item_layout tree: a RelativeLayout
 * root plus four TextViews, an ImageView, a LinearLayout and a nested RecyclerView. Callers reach
 * it through either inflate overload, or through bind on an existing view; inflate always routes
 * through bind, which looks up each child once and fails fast if one is absent. The fields are
 * final, so a binding stays tied to the views that were present when it was built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeReportCommentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout lltReply;

  /**
   * Only referenced here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView replyRv;

  @NonNull
  public final TextView tvCommTime;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvReply;

  private IpeReportCommentItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAvatar, @NonNull LinearLayout lltReply, @NonNull RecyclerView replyRv,
      @NonNull TextView tvCommTime, @NonNull TextView tvComment, @NonNull TextView tvNickName,
      @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.lltReply = lltReply;
    this.replyRv = replyRv;
    this.tvCommTime = tvCommTime;
    this.tvComment = tvComment;
    this.tvNickName = tvNickName;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeReportCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes from the XML have no
    // container to resolve against; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeReportCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_report_comment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeReportCommentItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_avatar;
      // findChildViewById is generic, so the declared type drives an unchecked cast. If the view
      // with img_avatar is not an ImageView, this assignment throws ClassCastException before the
      // null check is reached.
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.llt_reply;
      LinearLayout lltReply = ViewBindings.findChildViewById(rootView, id);
      if (lltReply == null) {
        break missingId;
      }

      id = R.id.replyRv;
      RecyclerView replyRv = ViewBindings.findChildViewById(rootView, id);
      if (replyRv == null) {
        break missingId;
      }

      id = R.id.tv_comm_time;
      TextView tvCommTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommTime == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      return new IpeReportCommentItemLayoutBinding((RelativeLayout) rootView, imgAvatar, lltReply,
          replyRv, tvCommTime, tvComment, tvNickName, tvReply);
    }
    // Reached only through a break, with id naming the first missing view in lookup order; the int
    // id is turned into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
