/*
 * Binds the browser_http_authentication layout, whose TableLayout root holds two EditText views
 * and two TextView views. inflate builds the tree and optionally adds it to a parent. bind then
 * resolves the four children by id and constructs the binding, or throws naming the first child it
 * could not resolve.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class BrowserHttpAuthenticationBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  /**
   * Typed as EditText, so the view with id password_edit must be an EditText. A view of another
   * class there fails with ClassCastException in bind rather than with the missing-view error.
   */
  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView passwordView;

  @NonNull
  public final EditText usernameEdit;

  @NonNull
  public final TextView usernameView;

  private BrowserHttpAuthenticationBinding(@NonNull TableLayout rootView,
      @NonNull EditText passwordEdit, @NonNull TextView passwordView,
      @NonNull EditText usernameEdit, @NonNull TextView usernameView) {
    this.rootView = rootView;
    this.passwordEdit = passwordEdit;
    this.passwordView = passwordView;
    this.usernameEdit = usernameEdit;
    this.usernameView = usernameView;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserHttpAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserHttpAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the table root itself; attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.browser_http_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserHttpAuthenticationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Checks run in the order password_edit, password_view, username_edit, username_view. If only
    // username_view is absent, the three earlier checks pass and id ends at username_view.
    missingId: {
      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.password_view;
      TextView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.username_edit;
      EditText usernameEdit = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdit == null) {
        break missingId;
      }

      id = R.id.username_view;
      TextView usernameView = ViewBindings.findChildViewById(rootView, id);
      if (usernameView == null) {
        break missingId;
      }

      // All four children were found, so the root cast is the only step left that can fail.
      return new BrowserHttpAuthenticationBinding((TableLayout) rootView, passwordEdit, passwordView,
          usernameEdit, usernameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
