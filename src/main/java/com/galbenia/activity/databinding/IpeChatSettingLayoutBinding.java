/*
 * Wraps the ipe_chat_setting_layout resource: a ConstraintLayout root with seven plain views plus
 * an included title bar, which is exposed as its own IpeCommonTitlebarLayoutBinding rather than a
 * raw View. The inflate methods build the tree and hand it to bind. bind looks up each id in turn
 * and binds the title bar through that class's own bind. It throws a NullPointerException naming
 * the first id it cannot find, so every field is non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeChatSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cltSelect;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgSize;

  /**
   * Nested binding whose root is the view found under R.id.title; the title bar's children are
   * reached through this object's fields.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final TextView tvBlueChat;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvSize;

  private IpeChatSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltSelect, @NonNull ImageView imgArrow, @NonNull ImageView imgHead,
      @NonNull ImageView imgSize, @NonNull IpeCommonTitlebarLayoutBinding title,
      @NonNull TextView tvBlueChat, @NonNull TextView tvItemTitle, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.cltSelect = cltSelect;
    this.imgArrow = imgArrow;
    this.imgHead = imgHead;
    this.imgSize = imgSize;
    this.title = title;
    this.tvBlueChat = tvBlueChat;
    this.tvItemTitle = tvItemTitle;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeChatSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the root still gets the parent's layout params; it is
   * attached here only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static IpeChatSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_chat_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. Ids are checked in declaration order: if
   * img_head and tv_size were both absent, only img_head is reported.
   */
  @NonNull
  public static IpeChatSettingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clt_select;
      ConstraintLayout cltSelect = ViewBindings.findChildViewById(rootView, id);
      if (cltSelect == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_size;
      ImageView imgSize = ViewBindings.findChildViewById(rootView, id);
      if (imgSize == null) {
        break missingId;
      }

      // Only the presence of the included root is checked here; its inner views are validated by
      // the nested bind below.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind can throw its own NullPointerException naming a title bar id. That happens
      // before tv_blue_chat, tv_item_title and tv_size are looked up.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      id = R.id.tv_blue_chat;
      TextView tvBlueChat = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueChat == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new IpeChatSettingLayoutBinding((ConstraintLayout) rootView, cltSelect, imgArrow,
          imgHead, imgSize, binding_title, tvBlueChat, tvItemTitle, tvSize);
    }
    // The break leaves id pointing at the missing view, so getResourceName reports that view and
    // not the last one tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
