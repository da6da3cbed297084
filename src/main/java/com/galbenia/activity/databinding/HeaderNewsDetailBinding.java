/*
 * Binds header_news_detail: a LinearLayout root with a CheckBox, an ImageView, three TextViews and
 * a WebView. inflate inflates the layout and passes it to bind. bind resolves the six children by
 * ID in order and returns a binding only when all exist, otherwise throwing with the first missing
 * ID's name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class HeaderNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFocus;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCommnetCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  private HeaderNewsDetailBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFocus,
      @NonNull ImageView ivImage, @NonNull TextView tvCommnetCount, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.cbFocus = cbFocus;
    this.ivImage = ivImage;
    this.tvCommnetCount = tvCommnetCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false for attaching; the add below runs only when requested and fails
    // with NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.header_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNewsDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the missing view; for
    // example, if only tv_time is absent the exception reports tv_time, and tv_title and webview
    // are never looked up.
    missingId: {
      id = R.id.cb_focus;
      CheckBox cbFocus = ViewBindings.findChildViewById(rootView, id);
      if (cbFocus == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_commnet_count;
      TextView tvCommnetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommnetCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups; a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new HeaderNewsDetailBinding((LinearLayout) rootView, cbFocus, ivImage, tvCommnetCount,
          tvTime, tvTitle, webview);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
