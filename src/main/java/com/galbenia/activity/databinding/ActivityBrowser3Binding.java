/*
 * Binds a layout with a RelativeLayout root that contains five ImageButtons, a ProgressBar, a
 * TextView, a WebView, an ImageView, a FrameLayout and two LinearLayouts, and exposes each as a
 * final field. inflate inflates the layout and passes the tree to bind. bind resolves all twelve
 * child IDs in a fixed order and casts the root once for both root fields. It then returns the
 * binding, or throws a NullPointerException naming the first ID it could not find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * A view Binding object that can always be used to reference the root view of the associated layout.
 */
public final class ActivityBrowser3Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same RelativeLayout again as the public rootView field,
   * so the two fields are always one object.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageButton browserBack;

  @NonNull
  public final ImageButton browserBackward;

  @NonNull
  public final LinearLayout browserBottomLayout;

  @NonNull
  public final ImageButton browserForward;

  @NonNull
  public final ProgressBar browserProgress;

  @NonNull
  public final ImageButton browserRefresh;

  @NonNull
  public final ImageButton browserShare;

  @NonNull
  public final TextView browserTitle;

  @NonNull
  public final LinearLayout browserTitleLayout;

  @NonNull
  public final WebView browserWeb;

  @NonNull
  public final ImageView idWeilan;

  /**
   * This is the root RelativeLayout itself, identical to the private root field, and not a child
   * found by ID.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout webviewContainer;

  private ActivityBrowser3Binding(@NonNull RelativeLayout root,
      @NonNull ImageButton browserBack, @NonNull ImageButton browserBackward,
      @NonNull LinearLayout browserBottomLayout, @NonNull ImageButton browserForward,
      @NonNull ProgressBar browserProgress, @NonNull ImageButton browserRefresh,
      @NonNull ImageButton browserShare, @NonNull TextView browserTitle,
      @NonNull LinearLayout browserTitleLayout, @NonNull WebView browserWeb,
      @NonNull ImageView idWeilan, @NonNull RelativeLayout rootView,
      @NonNull FrameLayout webviewContainer) {
    this.root = root;
    this.browserBack = browserBack;
    this.browserBackward = browserBackward;
    this.browserBottomLayout = browserBottomLayout;
    this.browserForward = browserForward;
    this.browserProgress = browserProgress;
    this.browserRefresh = browserRefresh;
    this.browserShare = browserShare;
    this.browserTitle = browserTitle;
    this.browserTitleLayout = browserTitleLayout;
    this.browserWeb = browserWeb;
    this.idWeilan = idWeilan;
    this.rootView = rootView;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBrowser3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowser3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching is done by addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_browser3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowser3Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.browser_back;
      // Every lookup sets id first, then breaks out of the labelled block on null. As a result, id
      // names the failing view when control reaches the exception below.
      ImageButton browserBack = ViewBindings.findChildViewById(rootView, id);
      if (browserBack == null) {
        break missingId;
      }

      id = R.id.browser_backward;
      ImageButton browserBackward = ViewBindings.findChildViewById(rootView, id);
      if (browserBackward == null) {
        break missingId;
      }

      id = R.id.browser_bottom_layout;
      LinearLayout browserBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (browserBottomLayout == null) {
        break missingId;
      }

      id = R.id.browser_forward;
      ImageButton browserForward = ViewBindings.findChildViewById(rootView, id);
      if (browserForward == null) {
        break missingId;
      }

      id = R.id.browser_progress;
      ProgressBar browserProgress = ViewBindings.findChildViewById(rootView, id);
      if (browserProgress == null) {
        break missingId;
      }

      id = R.id.browser_refresh;
      ImageButton browserRefresh = ViewBindings.findChildViewById(rootView, id);
      if (browserRefresh == null) {
        break missingId;
      }

      id = R.id.browser_share;
      ImageButton browserShare = ViewBindings.findChildViewById(rootView, id);
      if (browserShare == null) {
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
      // The result is cast to WebView on assignment. A view with this ID of any other class throws
      // ClassCastException rather than the missing-ID exception.
      WebView browserWeb = ViewBindings.findChildViewById(rootView, id);
      if (browserWeb == null) {
        break missingId;
      }

      id = R.id.id_weilan;
      ImageView idWeilan = ViewBindings.findChildViewById(rootView, id);
      if (idWeilan == null) {
        break missingId;
      }

      // Taken after the eleven preceding lookups and before the last one. A root that is not a
      // RelativeLayout therefore fails with ClassCastException only once those eleven children
      // exist.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.webview_container;
      // This is the last lookup. If it fails, id still holds R.id.webview_container, and the
      // exception names that view even though every other child was found.
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // (RelativeLayout) rootView and rootView2 are the same reference, and they fill both root
      // and rootView.
      return new ActivityBrowser3Binding((RelativeLayout) rootView, browserBack, browserBackward,
          browserBottomLayout, browserForward, browserProgress, browserRefresh, browserShare,
          browserTitle, browserTitleLayout, browserWeb, idWeilan, rootView2, webviewContainer);
    }
    // getResourceName turns the ID left in id into its full package:type/entry name. For example,
    // a missing browser_share yields a name ending in id/browser_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
