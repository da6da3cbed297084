/*
 * Binds the pop_reminder_wumai layout to typed fields: a close ImageButton, an inner LinearLayout
 * and three TextViews. Its LinearLayout root is exposed both through getRoot and as llRemind.
 * inflate creates the view tree and hands it to bind. bind resolves the child ids in declaration
 * order and throws a NullPointerException naming the first one that is absent, so it never returns
 * a half-filled binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class PopReminderWumaiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnCloseWumai;

  /**
   * The same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final LinearLayout llRemindWumai;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoBaike;

  @NonNull
  public final TextView tvTitle;

  private PopReminderWumaiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibtnCloseWumai, @NonNull LinearLayout llRemind,
      @NonNull LinearLayout llRemindWumai, @NonNull TextView tvContent,
      @NonNull TextView tvGoBaike, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibtnCloseWumai = ibtnCloseWumai;
    this.llRemind = llRemind;
    this.llRemindWumai = llRemindWumai;
    this.tvContent = tvContent;
    this.tvGoBaike = tvGoBaike;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReminderWumaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReminderWumaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, not parent, while still
    // using parent for layout params. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pop_reminder_wumai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReminderWumaiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ibtn_close_wumai;
      ImageButton ibtnCloseWumai = ViewBindings.findChildViewById(rootView, id);
      if (ibtnCloseWumai == null) {
        break missingId;
      }

      // No lookup is made for llRemind; it is the root cast to LinearLayout, which throws
      // ClassCastException if the layout's root is of another type.
      LinearLayout llRemind = (LinearLayout) rootView;

      id = R.id.ll_remind_wumai;
      LinearLayout llRemindWumai = ViewBindings.findChildViewById(rootView, id);
      if (llRemindWumai == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go_baike;
      TextView tvGoBaike = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBaike == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopReminderWumaiBinding((LinearLayout) rootView, ibtnCloseWumai, llRemind,
          llRemindWumai, tvContent, tvGoBaike, tvTitle);
    }
    // Only reached through a break, when id is the last one tried; getResourceName turns that int
    // into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
