/*
 * Binds the views of a dialog that shows a WebView with a close image, inside a root
 * ConstraintLayout. inflate builds the tree from the layout resource, attaches it only when asked,
 * and passes the root to bind. bind looks up img_close and then webView, and throws naming the
 * first one missing. The dialogRoot field is the root cast directly, so it and getRoot() return
 * the same object.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * The private constructor means bind is the only way to create an instance, so a binding always
 * holds a found close image and WebView.
 */
public final class IpeDialogWebAiChatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final WebView webView;

  private IpeDialogWebAiChatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogRoot, @NonNull ImageView imgClose, @NonNull WebView webView) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.imgClose = imgClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeDialogWebAiChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeDialogWebAiChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to make fitting layout params while attach is false; the view is added
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_dialog_web_ai_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeDialogWebAiChatLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root serves as dialogRoot without a lookup, so it needs no id and can never be
      // reported as missing; a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The id here is webView, in camel case, unlike the snake-case img_close above; the name
      // must match the id used in the layout exactly.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new IpeDialogWebAiChatLayoutBinding((ConstraintLayout) rootView, dialogRoot, imgClose,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
