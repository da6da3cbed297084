/*
 * Wraps an inflated layout whose root is a LinearLayout, exposing a text field, a list and a
 * nested title-bar binding. The inflate overloads load the layout and pass the root to bind, which
 * finds each child by ID and builds the binding only after all lookups succeed. The container
 * field is not a separate child but the root itself.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class AcSearchAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleBar;

  /**
   * Parameter order differs from the field order (container comes after recyclerView), so direct
   * callers must follow this signature.
   */
  public AcSearchAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout container,
      @NonNull IpeCommonTitlebarLayoutBinding titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492940, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSearchAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id at the ID of
    // the missing view.
    missingId: {
      id = 2131297421;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131298330;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is needed here, so this step never takes the missing-view path; a root that is
      // not a LinearLayout fails here with ClassCastException before the title lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

      return new AcSearchAddressBinding((LinearLayout) rootView, editText, recyclerView, container,
          binding_titleBar);
    }
    // Resolves the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
