/*
 * Binds a layout rooted in a LinearLayout that holds a RecyclerView and a title bar. inflate
 * creates the layout and feeds its root to bind. bind checks the RecyclerView first, then the
 * title, and throws naming the first one absent; otherwise it returns the holder.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class ActivityFeedBackListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView feedBackListLv;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  /**
   * Stores its arguments unchanged; bind is the usual caller and supplies views it has already
   * null-tested.
   */
  public ActivityFeedBackListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView feedBackListLv, @NonNull IpeCommonTitlebarLayoutBinding title) {
    this.rootView = rootView;
    this.feedBackListLv = feedBackListLv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; inflate returns the layout root, which bind needs, and
    // addView then attaches it when attachToParent is true, so parent must be non-null in that
    // case.
    View root = inflater.inflate(2131492980, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131298810;
      RecyclerView feedBackListLv = ViewBindings.findChildViewById(rootView, id);
      if (feedBackListLv == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      return new ActivityFeedBackListBinding((LinearLayout) rootView, feedBackListLv, binding_title);
    }
    // Example: a layout without the RecyclerView breaks at the first test, so id still holds
    // 2131298810 and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
