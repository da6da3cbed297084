/*
 * Holds direct references to the children of the layout_share_my_message_item layout: a
 * RelativeLayout root, six TextViews and two ImageViews. Callers can then reach each view without
 * looking it up again. Both inflate overloads end in bind, which resolves the child IDs in a fixed
 * order. bind either builds the object or throws, naming the first ID it could not find. Every
 * field is final and set once in the private constructor, so an instance stays tied to the one
 * view tree it was bound from.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutShareMyMessageItemBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot. It is typed RelativeLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idInvisible;

  @NonNull
  public final TextView idShareMyMessageContent;

  @NonNull
  public final ImageView idShareMyMessageImg;

  @NonNull
  public final TextView idShareMyMessageName;

  @NonNull
  public final TextView idShareMyMessageReply;

  @NonNull
  public final TextView idShareMyMessageTime;

  @NonNull
  public final ImageView idShareMyMessageTouxiang;

  @NonNull
  public final TextView idShareMyMessageType;

  private LayoutShareMyMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idInvisible, @NonNull TextView idShareMyMessageContent,
      @NonNull ImageView idShareMyMessageImg, @NonNull TextView idShareMyMessageName,
      @NonNull TextView idShareMyMessageReply, @NonNull TextView idShareMyMessageTime,
      @NonNull ImageView idShareMyMessageTouxiang, @NonNull TextView idShareMyMessageType) {
    this.rootView = rootView;
    this.idInvisible = idInvisible;
    this.idShareMyMessageContent = idShareMyMessageContent;
    this.idShareMyMessageImg = idShareMyMessageImg;
    this.idShareMyMessageName = idShareMyMessageName;
    this.idShareMyMessageReply = idShareMyMessageReply;
    this.idShareMyMessageTime = idShareMyMessageTime;
    this.idShareMyMessageTouxiang = idShareMyMessageTouxiang;
    this.idShareMyMessageType = idShareMyMessageType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareMyMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareMyMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attaching is always left to the next step. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_share_my_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareMyMessageItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup returned null. For example, if id_invisible and the content view exist but
    // id_share_my_message_img does not, the break leaves id equal to R.id.id_share_my_message_img.
    int id;
    missingId: {
      id = R.id.id_invisible;
      TextView idInvisible = ViewBindings.findChildViewById(rootView, id);
      if (idInvisible == null) {
        break missingId;
      }

      id = R.id.id_share_my_message_content;
      TextView idShareMyMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (idShareMyMessageContent == null) {
        break missingId;
      }

      id = R.id.id_share_my_message_img;
      ImageView idShareMyMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (idShareMyMessageImg == null) {
        break missingId;
      }

      id = R.id.id_share_my_message_name;
      TextView idShareMyMessageName = ViewBindings.findChildViewById(rootView, id);
      if (idShareMyMessageName == null) {
        break missingId;
      }

      id = R.id.id_share_my_message_reply;
      TextView idShareMyMessageReply = ViewBindings.findChildViewById(rootView, id);
      if (idShareMyMessageReply == null) {
        break missingId;
      }

      id = R.id.id_share_my_message_time;
      TextView idShareMyMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (idShareMyMessageTime == null) {
        break missingId;
      }

      id = R.id.id_share_my_message_touxiang;
      ImageView idShareMyMessageTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (idShareMyMessageTouxiang == null) {
        break missingId;
      }

      id = R.id.id_share_my_message_type;
      TextView idShareMyMessageType = ViewBindings.findChildViewById(rootView, id);
      if (idShareMyMessageType == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new LayoutShareMyMessageItemBinding((RelativeLayout) rootView, idInvisible,
          idShareMyMessageContent, idShareMyMessageImg, idShareMyMessageName, idShareMyMessageReply,
          idShareMyMessageTime, idShareMyMessageTouxiang, idShareMyMessageType);
    }
    // Converts the failing ID into its full resource name (package:type/entry form) so the
    // exception message names the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
