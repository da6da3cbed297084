/*
 * Gives typed access to the views of one inflated screen: a LinearLayout root holding two icons,
 * four text views and a nested title-bar binding. inflate builds the view tree from a layout
 * resource and passes its root to bind. bind looks up each required child by id in a fixed order
 * and constructs the binding only when all seven are found; otherwise it throws and names the id
 * that failed. All fields are final and set once, so an instance never changes which views it
 * refers to.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class LayoutFeedbackResultFragmentBinding implements ViewBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView contentIcon;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView resultHint;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Holds the nested binding built from the view found under the id from the imported R class, so
   * callers reach that view's children through it rather than through a bare View.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  public LayoutFeedbackResultFragmentBinding(@NonNull LinearLayout root,
      @NonNull TextView contentText, @NonNull ImageView contentIcon,
      @NonNull TextView resultHint, @NonNull ImageView resultIcon, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull IpeCommonTitlebarLayoutBinding titlebar) {
    this.root = root;
    this.contentText = contentText;
    this.contentIcon = contentIcon;
    this.resultHint = resultHint;
    this.resultIcon = resultIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFeedbackResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false because with true it would return the parent instead of the new
    // root, which bind cannot use; the parent still supplies layout parameters.
    View root = inflater.inflate(2131493918, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackResultFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, and a null result breaks out of this labeled block
    // past the constructor call, so the code after it reports the id that failed. Example: if
    // contentText and contentIcon resolve but resultHint does not, id still holds 2131297594 when
    // the throw runs.
    missingId: {
      id = 2131297546;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131297593;
      ImageView contentIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentIcon == null) {
        break missingId;
      }

      id = 2131297594;
      TextView resultHint = ViewBindings.findChildViewById(rootView, id);
      if (resultHint == null) {
        break missingId;
      }

      id = 2131297595;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = 2131297596;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297641;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new LayoutFeedbackResultFragmentBinding((LinearLayout) rootView, contentText,
          contentIcon, resultHint, resultIcon, titleText, subtitleText, binding_titlebar);
    }
    // Reached only through a break; the resource name of the failed id becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
