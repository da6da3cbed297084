/*
 * Binds the ac_forgetpassword_by_phone layout: two text views, a button, the included title bar,
 * and four edit texts under a LinearLayout root. inflate builds the hierarchy and passes its root
 * to bind. bind resolves eight children in a fixed order, builds the nested title bar binding as
 * soon as its root is found, and throws, naming the first child that is absent.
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

public final class AcForgetpasswordByPhoneBinding implements ViewBinding {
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

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final TextView textView2;

  public AcForgetpasswordByPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull Button button, @NonNull IpeCommonTitlebarLayoutBinding titlebar,
      @NonNull EditText editText1, @NonNull EditText editText2, @NonNull EditText editText3,
      @NonNull EditText editText4, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.textView = textView;
    this.button = button;
    this.titlebar = titlebar;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcForgetpasswordByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcForgetpasswordByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the root takes its layout parameters from it even though the inflater
    // does not attach it. That step is left to the branch below.
    View root = inflater.inflate(R.layout.ac_forgetpassword_by_phone, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcForgetpasswordByPhoneBinding bind(@NonNull View rootView) {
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
      // The include is looked up under titlebar, not title. Only its root is checked before the
      // nested binding resolves the rest.
      View titlebar = ViewBindings.findChildViewById(rootView, R.id.titlebar);
      if (titlebar == null) {
        break missingId;
      }
      // The nested binding is created before the edit texts and textView2 are checked, so a later
      // missing view discards it along with the partial results.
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

      id = R.id.editText3;
      // The edit texts are cast at assignment. A non-EditText view carrying one of these ids
      // throws ClassCastException instead of being reported as missing.
      EditText editText3 = ViewBindings.findChildViewById(rootView, R.id.editText3);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.editText4;
      EditText editText4 = ViewBindings.findChildViewById(rootView, R.id.editText4);
      if (editText4 == null) {
        break missingId;
      }

      // textView2 is the last required child. Passing this check means all eight lookups
      // succeeded.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new AcForgetpasswordByPhoneBinding((LinearLayout) rootView, textView, button,
          binding_titlebar, editText1, editText2, editText3, editText4, textView2);
    }
    // Example: if editText1 through editText3 exist but editText4 is absent, id holds
    // R.id.editText4, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
