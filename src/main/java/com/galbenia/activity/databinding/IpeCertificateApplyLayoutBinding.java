/*
 * Binds the ipe_certificate_apply_layout resource: a title bar, a name input and a submit button
 * under a ConstraintLayout root. Both inflate methods finish in bind. bind checks the ids in a
 * fixed order and turns the included title bar into a nested binding. If a view is missing, bind
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.google.android.material.button.MaterialButton;

public final class IpeCertificateApplyLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included title bar. It is built from the view under R.id.title_layout.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleLayout;

  @NonNull
  public final EditText etInputName;

  /**
   * A MaterialButton found under R.id.btn_submit. bind checks only that it exists, not its state.
   */
  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private IpeCertificateApplyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull
      IpeCommonTitlebarLayoutBinding titleLayout, @NonNull EditText
      etInputName, @NonNull MaterialButton btnSubmit) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.etInputName = etInputName;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCertificateApplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. When attachToParent is true, the root
   * is added afterwards, and a null parent then fails with NullPointerException at addView.
   */
  @NonNull
  public static IpeCertificateApplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_certificate_apply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCertificateApplyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a forward jump. Any failed check breaks out with id naming that
    // lookup, and the constructor call is skipped.
    missingId: {
      id = R.id.title_layout;
      // Fetched as a plain View so the typed title bar binding can be built from it. The search
      // covers only descendants of rootView.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titleLayout = IpeCommonTitlebarLayoutBinding.bind(titleLayout);

      // et_input_name is checked before btn_submit. If both are missing, the message names
      // et_input_name.
      id = R.id.et_input_name;
      EditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last. A wrong root type gives ClassCastException
      // only after all three children are found.
      return new IpeCertificateApplyLayoutBinding((ConstraintLayout) rootView, binding_titleLayout,
          etInputName, btnSubmit);
    }
    // Turns the failed numeric id into its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
