/*
 * Wraps the activity_add_feedback layout, whose root is a LinearLayout, in an object that holds
 * its button, checkbox, inner container and contact EditText. Both inflate overloads end in bind.
 * bind finds each child by id in declaration order and builds the holder. It throws a
 * NullPointerException naming the first id it could not find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ActivityAddFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox checkContactSame;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final EditText editContact;

  /**
   * Private; callers get instances only from bind, after every reference has passed its null
   * check.
   */
  private ActivityAddFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull CheckBox checkContactSame, @NonNull LinearLayout containerLayout,
      @NonNull EditText editContact) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.checkContactSame = checkContactSame;
    this.containerLayout = containerLayout;
    this.editContact = editContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root itself comes back; with attachToParent true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_add_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: btn_ok, check_contact_same, container_layout,
    // edit_contact. If btn_ok is present but check_contact_same is not, id holds
    // R.id.check_contact_same at the break. That id is the one named in the exception.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.check_contact_same;
      CheckBox checkContactSame = ViewBindings.findChildViewById(rootView, id);
      if (checkContactSame == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.edit_contact;
      EditText editContact = ViewBindings.findChildViewById(rootView, id);
      if (editContact == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivityAddFeedbackBinding((LinearLayout) rootView, btnOk, checkContactSame,
          containerLayout, editContact);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
