/*
 * Binds R.layout.ac_water_other_detial, exposing a bottom bar, a share button, a comment TextView,
 * a PullToRefreshBlueListView and a nested binding for the title bar. inflate creates the root
 * view and hands it to bind. bind finds each child by ID and throws on the first one it cannot
 * find, so a returned binding has every field set.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.refresh.PullToRefreshBlueListView;
import com.galbenia.activity.R;

public final class AcWaterOtherDetialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout browserBottomLayout;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final PullToRefreshBlueListView listView;

  /**
   * Same object as the root. bind assigns the cast root here rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout rlAll;

  /**
   * Nested binding that bind builds from the included title bar view, not the view itself.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  private AcWaterOtherDetialBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout browserBottomLayout, @NonNull ImageButton btnShare,
      @NonNull TextView commentContent, @NonNull PullToRefreshBlueListView listView,
      @NonNull RelativeLayout rlAll, @NonNull TitleBarBinding titleBar) {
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
  public static AcWaterOtherDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The root is added afterwards when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static AcWaterOtherDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_water_other_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWaterOtherDetialBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id holding the ID that was not found, which skips the return
    // below.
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
      PullToRefreshBlueListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here and again at the return, so a root of another
      // class throws ClassCastException.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new AcWaterOtherDetialBinding((RelativeLayout) rootView, browserBottomLayout, btnShare,
          commentContent, listView, rlAll, binding_titleBar);
    }
    // Reached only after a break. For example, if browser_bottom_layout is found but btn_share is
    // absent, the message names btn_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
