/*
 * Binds the activity_comment layout, whose root is a RelativeLayout, to typed fields for a bottom
 * bar, a share button, the comment text, a list and an included title bar. Both inflate overloads
 * end in bind, which resolves each child by id in a fixed order and throws on the first one that
 * is absent. The title bar is held as its own LayoutTitleBarBinding, not as a raw view.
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

public final class ActivityCommentBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout browserBottomLayout, @NonNull ImageButton btnShare,
      @NonNull TextView commentContent, @NonNull ListView listView,
      @NonNull RelativeLayout rlAll, @NonNull LayoutTitleBarBinding titleBar) {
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
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent from being returned as the root, and a non-null parent still
    // lends its layout params. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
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

      // The cast sits between lookups, so a wrong root type only shows up as ClassCastException
      // after the first four children have been found.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Reached only when the title_bar view exists. That view is treated as the root of the
      // included layout and handed to LayoutTitleBarBinding.bind.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      return new ActivityCommentBinding((RelativeLayout) rootView, browserBottomLayout, btnShare,
          commentContent, listView, rlAll, binding_titleBar);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
