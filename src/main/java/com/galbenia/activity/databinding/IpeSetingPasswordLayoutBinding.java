/*
 * Binds an inflated layout that holds two text inputs, a message text, a divider and a nested
 * title-bar binding into typed fields. inflate builds the tree and passes its root to bind, which
 * checks each required child in order and throws a NullPointerException naming the first one
 * absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class IpeSetingPasswordLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText confirmInput;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleBar;

  /**
   * Parameters follow neither field order nor lookup order, and both inputs are EditTexts, so
   * swapping them in bind would compile silently.
   */
  public IpeSetingPasswordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText confirmInput, @NonNull EditText passwordInput,
      @NonNull IpeCommonTitlebarLayoutBinding titleBar, @NonNull TextView messageText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.confirmInput = confirmInput;
    this.divider = divider;
    this.messageText = messageText;
    this.passwordInput = passwordInput;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeSetingPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSetingPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493597, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeSetingPasswordLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The title bar is bound between the inputs and the message text, so a failure inside the
    // nested bind surfaces before messageText and divider are checked at all.
    missingId: {
      id = 2131296991;
      EditText confirmInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmInput == null) {
        break missingId;
      }

      id = 2131297015;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built as soon as the title view is found; if this call throws, the lookups after it never
      // run.
      IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

      id = 2131299776;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131300279;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new IpeSetingPasswordLayoutBinding((ConstraintLayout) rootView, confirmInput,
          passwordInput, binding_titleBar, messageText, divider);
    }
    // Converts the id of the failed lookup to its resource name so the exception names the child,
    // not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
