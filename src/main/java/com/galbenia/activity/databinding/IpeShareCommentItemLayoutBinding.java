/*
 * Binds the ipe_share_comment_item_layout resource: a LinearLayout root with eleven required
 * descendants. These are six text views (content, name, reply, time, delete and the count beside
 * idZan), two image views, a RelativeLayout and two LinearLayouts. Both inflate overloads create
 * the tree detached and end in bind, which looks up the eleven IDs one by one and builds the
 * binding only when every one is present. If any is absent, bind throws a NullPointerException
 * naming the first missing ID in lookup order, and later IDs are not checked.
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

public final class IpeShareCommentItemLayoutBinding implements ViewBinding {
  /**
   * The root LinearLayout, separate from the looked-up LinearLayouts idReplyLinar and lltZan; it
   * is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idDetailContent;

  @NonNull
  public final TextView idDetailName;

  @NonNull
  public final TextView idDetailReply;

  @NonNull
  public final TextView idDetailTime;

  @NonNull
  public final RelativeLayout idDetailTimeLinar;

  @NonNull
  public final ImageView idDetailTouxiang;

  @NonNull
  public final LinearLayout idReplyLinar;

  @NonNull
  public final ImageView idZan;

  @NonNull
  public final TextView idZanNum;

  @NonNull
  public final LinearLayout lltZan;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling this.
   */
  private IpeShareCommentItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idDetailContent, @NonNull TextView idDetailName,
      @NonNull TextView idDetailReply, @NonNull TextView idDetailTime,
      @NonNull RelativeLayout idDetailTimeLinar, @NonNull ImageView idDetailTouxiang,
      @NonNull LinearLayout idReplyLinar, @NonNull ImageView idZan, @NonNull TextView idZanNum,
      @NonNull LinearLayout lltZan, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.idDetailContent = idDetailContent;
    this.idDetailName = idDetailName;
    this.idDetailReply = idDetailReply;
    this.idDetailTime = idDetailTime;
    this.idDetailTimeLinar = idDetailTimeLinar;
    this.idDetailTouxiang = idDetailTouxiang;
    this.idReplyLinar = idReplyLinar;
    this.idZan = idZan;
    this.idZanNum = idZanNum;
    this.lltZan = lltZan;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeShareCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and since no parent was passed it carries no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeShareCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it generate layout params for the root while attachToRoot stays false. A
    // true attachToParent then adds the root explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_share_comment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShareCommentItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order below decides which ID is reported when several are missing. For example, with
    // both id_zan and tv_delete absent, id is set to id_zan first, the break happens there, and
    // the message names id_zan.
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
      TextView idDetailReply = ViewBindings.findChildViewById(rootView, id);
      if (idDetailReply == null) {
        break missingId;
      }

      id = R.id.id_detail_time;
      TextView idDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (idDetailTime == null) {
        break missingId;
      }

      id = R.id.id_detail_time_linar;
      // The declared type must match the layout's element for this assignment. A mismatch throws a
      // ClassCastException instead of the missing-view error.
      RelativeLayout idDetailTimeLinar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.id_zan;
      ImageView idZan = ViewBindings.findChildViewById(rootView, id);
      if (idZan == null) {
        break missingId;
      }

      id = R.id.id_zan_num;
      TextView idZanNum = ViewBindings.findChildViewById(rootView, id);
      if (idZanNum == null) {
        break missingId;
      }

      id = R.id.llt_zan;
      LinearLayout lltZan = ViewBindings.findChildViewById(rootView, id);
      if (lltZan == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout; the arguments follow the
      // constructor's field order.
      return new IpeShareCommentItemLayoutBinding((LinearLayout) rootView, idDetailContent,
          idDetailName, idDetailReply, idDetailTime, idDetailTimeLinar, idDetailTouxiang,
          idReplyLinar, idZan, idZanNum, lltZan, tvDelete);
    }
    // Reached only through a break; getResourceName turns the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
