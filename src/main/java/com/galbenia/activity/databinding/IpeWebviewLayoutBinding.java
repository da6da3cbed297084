/*
 * Binds the ipe_webview_layout resource. Its LinearLayout root is exposed both through getRoot and
 * as linearLayout, and its child with id title is wrapped in a nested
 * IpeCommonTitlebarLayoutBinding. inflate builds the tree and passes it to bind, which does the
 * lookup and the composition.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Built by bind from the title child, so it refers to the same view tree as this binding.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  private IpeWebviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull IpeCommonTitlebarLayoutBinding title) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeWebviewLayoutBinding bind(@NonNull View rootView) {
    // The first absent child breaks out with its id for the error message.
    int id;
    missingId: {
      // Cast first, so a root of another type fails with ClassCastException before the title
      // lookup runs.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.title;
      // Fetched as a plain View and handed whole to IpeCommonTitlebarLayoutBinding.bind. Nothing
      // here catches what that call throws, so its errors pass straight out of this method.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      return new IpeWebviewLayoutBinding((LinearLayout) rootView, linearLayout, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
