/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its required child views as
 * final fields, so callers reach them without repeated lookups. Both inflate overloads load the
 * layout resource and pass the new root to bind. bind finds every child by ID, wraps the title
 * view in its own IpeCommonTitlebarLayoutBinding and only then calls the constructor; it can also
 * be called directly on a tree inflated elsewhere. The instance holds only view references and
 * keeps no other state. If any required child is absent, bind throws instead of returning, so no
 * half-filled binding ever exists.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class AcRegisterAccountBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts the given root to LinearLayout, so a
   * root of another type fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Holds a nested binding rather than a raw view: bind finds the title view and passes it to
   * IpeCommonTitlebarLayoutBinding.bind before storing the result here.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleBar;

  /**
   * Parameter order differs from the field order (textView1 comes right after rootView, and
   * titleBar sits between textView3 and textView4), so a direct caller must follow this signature,
   * as bind does, not the field list.
   */
  public AcRegisterAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView textView1,
      @NonNull Button button, @NonNull CheckBox checkBox, @NonNull EditText editText1,
      @NonNull EditText editText2, @NonNull EditText editText3, @NonNull EditText editText4,
      @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull IpeCommonTitlebarLayoutBinding titleBar, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.button = button;
    this.checkBox = checkBox;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcRegisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcRegisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a given parent only supplies layout parameters and inflate
    // returns the layout's own top view; attaching is decided separately below.
    View root = inflater.inflate(2131492938, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; the one-argument overload passes false, so it never
      // reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRegisterAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Every lookup stores its ID in id before searching, so when a break leaves this labeled
    // block, id still holds the ID of the view that was not found and the code after the block can
    // report it.
    missingId: {
      id = 2131296591;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131296606;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131296709;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131296990;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = 2131297007;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = 2131297014;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = 2131297015;
      EditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = 2131297361;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131298816;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // This ID comes from the imported R class rather than a numeric literal; the raw view found
      // here is kept only in wrapped form, through IpeCommonTitlebarLayoutBinding.bind.
      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

      id = 2131299376;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131299491;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast of rootView to LinearLayout
      // happens here, after every lookup has run.
      return new AcRegisterAccountBinding((LinearLayout) rootView, textView1, button, checkBox,
          editText1, editText2, editText3, editText4, textView2, textView3, binding_titleBar,
          textView4, textView5);
    }
    // getResourceName turns the integer ID into its full package:type/entry name; for example, if
    // checkBox is absent, the break after its lookup leaves id at the checkBox ID and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by this exception instead of leaving a null field, so code using
    // the fields needs no null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
