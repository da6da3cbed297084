/*
 * Binds the activity_home_news_detail layout, rooted in a RelativeLayout, to typed fields: a
 * WebView and its container, title and bottom bars, and several text views and image buttons.
 * inflate produces the tree and hands its root to bind. bind resolves eleven child ids one after
 * another, aborts on the first that is absent, and constructs the binding only when all are found.
 * getRoot and the rootView field both return the same root object.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ActivityHomeNewsDetailBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same object as the public rootView field, since bind passes the
   * one cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout browserBottomLayout;

  @NonNull
  public final TextView browserTitle;

  @NonNull
  public final LinearLayout browserTitleLayout;

  @NonNull
  public final WebView browserWeb;

  @NonNull
  public final ImageButton btnComment;

  @NonNull
  public final ImageButton btnFocus;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final ImageButton ibtnShare;

  /**
   * Public alias of the root, exposed under this name alongside getRoot; bind takes it from the
   * cast root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout webviewContainer;

  /**
   * Private, so bind is the only way to obtain an instance; it just stores what bind resolved.
   */
  private ActivityHomeNewsDetailBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout browserBottomLayout, @NonNull TextView browserTitle,
      @NonNull LinearLayout browserTitleLayout, @NonNull WebView browserWeb,
      @NonNull ImageButton btnComment, @NonNull ImageButton btnFocus, @NonNull ImageButton btnShare,
      @NonNull TextView commentText, @NonNull ImageButton ibtnBack, @NonNull ImageButton ibtnShare,
      @NonNull RelativeLayout rootView, @NonNull FrameLayout webviewContainer) {
    this.rootView_ = rootView_;
    this.browserBottomLayout = browserBottomLayout;
    this.browserTitle = browserTitle;
    this.browserTitleLayout = browserTitleLayout;
    this.browserWeb = browserWeb;
    this.btnComment = btnComment;
    this.btnFocus = btnFocus;
    this.btnShare = btnShare;
    this.commentText = commentText;
    this.ibtnBack = ibtnBack;
    this.ibtnShare = ibtnShare;
    this.rootView = rootView;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityHomeNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts to
    // RelativeLayout; with true and a parent, inflate would return the parent instead. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_home_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeNewsDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.browser_bottom_layout;
      LinearLayout browserBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (browserBottomLayout == null) {
        break missingId;
      }

      id = R.id.browser_title;
      TextView browserTitle = ViewBindings.findChildViewById(rootView, id);
      if (browserTitle == null) {
        break missingId;
      }

      id = R.id.browser_title_layout;
      LinearLayout browserTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (browserTitleLayout == null) {
        break missingId;
      }

      id = R.id.browser_web;
      WebView browserWeb = ViewBindings.findChildViewById(rootView, id);
      if (browserWeb == null) {
        break missingId;
      }

      id = R.id.btn_comment;
      ImageButton btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_focus;
      ImageButton btnFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnFocus == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.ibtn_share;
      ImageButton ibtnShare = ViewBindings.findChildViewById(rootView, id);
      if (ibtnShare == null) {
        break missingId;
      }

      // The cast comes before the webview_container lookup, so a root of another type fails with
      // ClassCastException before a missing webview_container would be reported.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      return new ActivityHomeNewsDetailBinding((RelativeLayout) rootView, browserBottomLayout,
          browserTitle, browserTitleLayout, browserWeb, btnComment, btnFocus, btnShare, commentText,
          ibtnBack, ibtnShare, rootView_, webviewContainer);
    }
    // Reached only by a break, so id still holds the last id assigned, which is the first one not
    // found. For example, if the first nine views are found and ibtn_share is absent, the message
    // names ibtn_share's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
