/*
 * Gives typed access to a LinearLayout root that holds a progress bar, a web view, an image
 * button, a content LinearLayout, a title bar binding, a plain title-bar view and a frame layout.
 * inflate creates the layout and forwards its root to bind. bind finds each child by id and throws
 * a NullPointerException naming the first absent one.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class BrowserMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Same object as rootView, because bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found under its own id and separate from the view that title wraps. It is kept as a plain
   * View, so callers cast it themselves for anything beyond View methods.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final WebView webView;

  /**
   * Arguments arrive in lookup order and are stored into fields declared in another order. Several
   * share the LinearLayout type, so swapping two would still compile but bind the wrong views.
   */
  public BrowserMainBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView webView,
      @NonNull ImageButton backButton, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout linearLayout, @NonNull IpeCommonTitlebarLayoutBinding title,
      @NonNull View titleBar, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.linearLayout = linearLayout;
    this.frame = frame;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; it is added to parent below only when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(2131493033, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = 2131296555;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131296556;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = 2131297841;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131298436;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This is the root itself, not a child. The cast throws ClassCastException for a
      // non-LinearLayout root, and it is reached only after the first four lookups succeed.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding titleBinding = IpeCommonTitlebarLayoutBinding.bind(title);

      id = 2131299324;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131300362;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      return new BrowserMainBinding((LinearLayout) rootView, progressBar, webView, backButton,
          contentLayout, linearLayout, titleBinding, titleBar, frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
