/*
 * Wraps the item_jg_details layout in an object holding its RelativeLayout root and seven
 * children. Six of them form two parallel groups named send and reply, each made of a
 * RelativeLayout, a RoundImageView and a content TextView, and the seventh is the TextView
 * idChatTime. inflate builds the tree and passes it to bind, which resolves every child in a fixed
 * order and gives up at the first one missing. The resulting object exposes the seven children as
 * final fields.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.RoundImageView;
import com.galbenia.activity.R;

public final class ItemJgDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idChatReplyContent;

  @NonNull
  public final RelativeLayout idChatReplyReiative;

  /**
   * RoundImageView comes from the com.bm.pollutionmap.view package, so the layout must use that
   * class for this ID.
   */
  @NonNull
  public final RoundImageView idChatReplyTouxiang;

  @NonNull
  public final TextView idChatSendContent;

  @NonNull
  public final RelativeLayout idChatSendRelative;

  @NonNull
  public final RoundImageView idChatSendTouxiang;

  @NonNull
  public final TextView idChatTime;

  private ItemJgDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idChatReplyContent, @NonNull RelativeLayout idChatReplyReiative,
      @NonNull RoundImageView idChatReplyTouxiang, @NonNull TextView idChatSendContent,
      @NonNull RelativeLayout idChatSendRelative, @NonNull RoundImageView idChatSendTouxiang,
      @NonNull TextView idChatTime) {
    this.rootView = rootView;
    this.idChatReplyContent = idChatReplyContent;
    this.idChatReplyReiative = idChatReplyReiative;
    this.idChatReplyTouxiang = idChatReplyTouxiang;
    this.idChatSendContent = idChatSendContent;
    this.idChatSendRelative = idChatSendRelative;
    this.idChatSendTouxiang = idChatSendTouxiang;
    this.idChatTime = idChatTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for the parent without
    // adding it; addView below does the attaching.
    View root = inflater.inflate(R.layout.item_jg_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJgDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Seven lookups follow, each setting id first. The order is reply content, reply container,
      // reply image, send content, send container, send image, then time, so the exception always
      // names the earliest child missing in that order.
      id = R.id.id_chat_reply_content;
      TextView idChatReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (idChatReplyContent == null) {
        break missingId;
      }

      id = R.id.id_chat_reply_reiative;
      RelativeLayout idChatReplyReiative = ViewBindings.findChildViewById(rootView, id);
      if (idChatReplyReiative == null) {
        break missingId;
      }

      id = R.id.id_chat_reply_touxiang;
      // findChildViewById is generic, so the declared type RoundImageView decides the cast; a
      // different view type under this ID throws ClassCastException.
      RoundImageView idChatReplyTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (idChatReplyTouxiang == null) {
        break missingId;
      }

      id = R.id.id_chat_send_content;
      TextView idChatSendContent = ViewBindings.findChildViewById(rootView, id);
      if (idChatSendContent == null) {
        break missingId;
      }

      id = R.id.id_chat_send_relative;
      RelativeLayout idChatSendRelative = ViewBindings.findChildViewById(rootView, id);
      if (idChatSendRelative == null) {
        break missingId;
      }

      id = R.id.id_chat_send_touxiang;
      RoundImageView idChatSendTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (idChatSendTouxiang == null) {
        break missingId;
      }

      id = R.id.id_chat_time;
      // This is the last lookup, so reaching the constructor means all seven children were found.
      TextView idChatTime = ViewBindings.findChildViewById(rootView, id);
      if (idChatTime == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, since several share a type
      // and the compiler cannot catch a swap.
      return new ItemJgDetailsBinding((RelativeLayout) rootView, idChatReplyContent,
          idChatReplyReiative, idChatReplyTouxiang, idChatSendContent, idChatSendRelative,
          idChatSendTouxiang, idChatTime);
    }
    // Reached only through a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
