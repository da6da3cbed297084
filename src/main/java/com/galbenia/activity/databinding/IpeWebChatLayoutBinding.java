/*
 * Gives typed access to a chat screen layout made of a root ConstraintLayout, a title bar and a
 * WebView. Callers either inflate the layout through inflate, which always ends in bind, or pass
 * an already inflated view to bind. bind finds each required child by id and returns a binding
 * holding them all, or throws naming the first id it could not find. The fields are final and set
 * once, so a binding reflects the view tree as it was when bind ran.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class IpeWebChatLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final WebView webView;

  public IpeWebChatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull IpeCommonTitlebarLayoutBinding title,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeWebChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWebChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the returned root
    // as the inflated layout itself rather than the parent; a true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(com.galbenia.activity.R.layout.ipe_web_chat_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeWebChatLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root view itself, cast, because the child lookup searches beneath the
      // root and cannot return it; a root of another type fails here with ClassCastException
      // before any lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      id = com.umeng.socialize.core.R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new IpeWebChatLayoutBinding((ConstraintLayout) rootView, contentLayout, binding_title,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
