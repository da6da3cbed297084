/*
 * Wraps the activity_base_comment layout in an object that holds its bottom bar LinearLayout,
 * share ImageButton, comment TextView and ListView under a RelativeLayout root. It also holds a
 * nested TitleBarBinding. Both inflate overloads finish in bind. bind looks up each child by id in
 * order, reuses the root as rlAll and binds the title_bar subtree separately. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ActivityBaseCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout browserBottomLayout;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final ListView listView;

  /**
   * The same object as rootView, because bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlAll;

  /**
   * A nested binding; its inner views are checked by TitleBarBinding.bind, not by this class.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityBaseCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout browserBottomLayout, @NonNull ImageButton btnShare,
      @NonNull TextView commentContent, @NonNull ListView listView, @NonNull RelativeLayout rlAll,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.browserBottomLayout = browserBottomLayout;
    this.btnShare = btnShare;
    this.commentContent = commentContent;
    this.listView = listView;
    this.rlAll = rlAll;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is returned; with attachToParent true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_base_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the first missing id there for the message; the
    // order is browser_bottom_layout, btn_share, comment_content, list_view, then title_bar.
    missingId: {
      id = R.id.browser_bottom_layout;
      LinearLayout browserBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (browserBottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Not a lookup, since findChildViewById searches only below the root; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs its own id checks, which may throw from inside that call.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new ActivityBaseCommentBinding((RelativeLayout) rootView, browserBottomLayout,
          btnShare, commentContent, listView, rlAll, binding_titleBar);
    }
    // The id left from the failed step is turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
