/*
 * Binds the activity_rivers layout: a root LinearLayout, a linear container inside a ScrollView,
 * and an included title bar held as its own nested binding. inflate creates the tree and calls
 * bind. bind casts the root first, then resolves each child by ID and throws on the first one that
 * is missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ActivityRiversBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, not a child. bind fills it from the cast root.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final LinearLayout idRiversLinear;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A nested binding built in bind from the view found under title_bar.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityRiversBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayout, @NonNull LinearLayout idRiversLinear,
      @NonNull ScrollView scrollView, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.idRiversLinear = idRiversLinear;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiversBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for inflation only. The root is attached below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiversBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    LinearLayout constraintLayout = (LinearLayout) rootView;

    // The cast comes before the labeled block, so a root that is not a LinearLayout throws
    // ClassCastException before any child lookup runs.
    int id;
    missingId: {
      id = R.id.id_rivers_Linear;
      LinearLayout idRiversLinear = ViewBindings.findChildViewById(rootView, id);
      if (idRiversLinear == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built only after the null check, so TitleBarBinding.bind always receives a real view.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new ActivityRiversBinding((LinearLayout) rootView, constraintLayout, idRiversLinear,
          scrollView, binding_titleBar);
    }
    // Reports the name of the first ID that returned null. For example, a missing scroll_view
    // yields its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
