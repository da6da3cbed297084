/*
 * Wraps the activity_base_comment2 layout in an object that holds typed references to its bottom
 * bar, share button, comment TextView and ListView under a RelativeLayout root. It also holds a
 * TitleBarBinding for the nested title bar. inflate always ends in bind. bind finds the children
 * in a fixed order, and it casts the root for rlAll instead of looking it up. It throws a
 * NullPointerException naming the first id that is absent.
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

public final class ActivityBaseComment2Binding implements ViewBinding {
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
   * Refers to the same object as rootView, because bind fills it from the root.
   */
  @NonNull
  public final RelativeLayout rlAll;

  /**
   * A nested binding, reached through the view with id title_bar.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private ActivityBaseComment2Binding(@NonNull RelativeLayout rootView,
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
  public static ActivityBaseComment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseComment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so this returns the root; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_base_comment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseComment2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first missing id; if list_view is
    // missing, the error names list_view even though title_bar was never checked.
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

      // Cast from the root, since findChildViewById looks only below the root; the cast throws
      // ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // TitleBarBinding.bind checks the title bar's own children and may throw its own
      // missing-view exception.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new ActivityBaseComment2Binding((RelativeLayout) rootView, browserBottomLayout,
          btnShare, commentContent, listView, rlAll, binding_titleBar);
    }
    // getResourceName gives the package:type/entry name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
