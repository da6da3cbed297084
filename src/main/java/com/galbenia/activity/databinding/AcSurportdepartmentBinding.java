/*
 * Binds a layout whose root is a LinearLayout with three LinearLayout descendants, a text view and
 * an included title bar. The inflate overloads create the root and hand it to bind, which looks up
 * each child by id in declaration order. The first id it cannot find ends in a
 * NullPointerException naming that id; otherwise it returns a holder of the references that never
 * changes.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class AcSurportdepartmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final TextView zxxx;

  /**
   * Stores the references without checks; bind is the path that ensures each one was found.
   */
  public AcSurportdepartmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull IpeCommonTitlebarLayoutBinding title, @NonNull TextView zxxx) {
    this.rootView = rootView;
    this.ll = ll;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.title = title;
    this.zxxx = zxxx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSurportdepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is inflated without attaching
   * and added afterwards, so bind receives the layout root rather than parent.
   */
  @NonNull
  public static AcSurportdepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492945, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSurportdepartmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw with id still set; if the second lookup fails, for
    // example, id holds 2131298367 and the message names it.
    missingId: {
      id = 2131298366;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = 2131298367;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = 2131298368;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The raw view is found first so a missing include is reported under this id; the nested
      // binding then does its own lookups.
      IpeCommonTitlebarLayoutBinding title = IpeCommonTitlebarLayoutBinding.bind(titleView);

      id = 2131299528;
      TextView zxxx = ViewBindings.findChildViewById(rootView, id);
      if (zxxx == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and the arguments follow the
      // constructor's parameter order.
      return new AcSurportdepartmentBinding((LinearLayout) rootView, ll, ll1, ll2, title, zxxx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
