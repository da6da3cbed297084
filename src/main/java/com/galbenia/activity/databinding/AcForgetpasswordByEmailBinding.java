/*
 * Binds the ac_forgetpassword_by_email layout: a text view, a button, the included title bar, and
 * four edit texts under a LinearLayout root. bind looks up the children in a fixed order. It
 * builds the nested title bar binding as soon as that root is found, before the edit texts are
 * checked. Any absent child ends the lookup with a NullPointerException naming that child's id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class AcForgetpasswordByEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button button;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  /**
   * Filled from the view with id emailEditText rather than an id named after the field. Searching
   * the layout by the field name will not find it.
   */
  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  public AcForgetpasswordByEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull Button button, @NonNull IpeCommonTitlebarLayoutBinding titlebar,
      @NonNull EditText editText1, @NonNull EditText editText2, @NonNull EditText editText3,
      @NonNull EditText editText4) {
    this.rootView = rootView;
    this.textView = textView;
    this.button = button;
    this.titlebar = titlebar;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcForgetpasswordByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcForgetpasswordByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. When attachToParent is true it must be non-null,
    // because addView below is called on it.
    View root = inflater.inflate(R.layout.ac_forgetpassword_by_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcForgetpasswordByEmailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // Here the include is found under the id titlebar, while several sibling layouts use title.
      // This layout must define that exact id.
      View titlebar = ViewBindings.findChildViewById(rootView, R.id.titlebar);
      if (titlebar == null) {
        break missingId;
      }
      // The nested binding is built before the edit text lookups. If any of those lookups then
      // fails, this binding is dropped along with the rest.
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, R.id.editText1);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.editText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, R.id.editText2);
      if (editText2 == null) {
        break missingId;
      }

      // Because id is set to emailEditText, a missing email field is reported under that name even
      // though its view is stored in editText3.
      id = R.id.emailEditText;
      EditText editText3 = ViewBindings.findChildViewById(rootView, R.id.emailEditText);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.editText4;
      EditText editText4 = ViewBindings.findChildViewById(rootView, R.id.editText4);
      if (editText4 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new AcForgetpasswordByEmailBinding((LinearLayout) rootView, textView, button,
          binding_titlebar, editText1, editText2, editText3, editText4);
    }
    // Example: if the first three edit texts exist but emailEditText does not, id holds
    // R.id.emailEditText, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
