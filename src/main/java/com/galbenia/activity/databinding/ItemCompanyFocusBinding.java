/*
 * Binds the item_company_focus layout to typed handles on the three TextViews under its
 * LinearLayout root. The inflate overloads create the tree and defer to bind. bind resolves each
 * id once in field order and either returns a fully populated binding or throws naming the first
 * id it could not find.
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

import com.galbenia.activity.R;

public final class ItemCompanyFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView focusCancelBtn;

  @NonNull
  public final TextView focusCompanyName;

  @NonNull
  public final TextView unreadRecord;

  /**
   * Private, so bind is the only way in, and every field is known to be non-null once an instance
   * exists.
   */
  private ItemCompanyFocusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView focusCancelBtn, @NonNull TextView focusCompanyName,
      @NonNull TextView unreadRecord) {
    this.rootView = rootView;
    this.focusCancelBtn = focusCancelBtn;
    this.focusCompanyName = focusCompanyName;
    this.unreadRecord = unreadRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. bind needs the item root, which an attaching
    // inflate would not return.
    View root = inflater.inflate(R.layout.item_company_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyFocusBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break leaves the id of the missing view for the
    // error path below.
    missingId: {
      id = R.id.focus_cancel_btn;
      TextView focusCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (focusCancelBtn == null) {
        break missingId;
      }

      id = R.id.focus_company_name;
      TextView focusCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (focusCompanyName == null) {
        break missingId;
      }

      id = R.id.unread_record;
      TextView unreadRecord = ViewBindings.findChildViewById(rootView, id);
      if (unreadRecord == null) {
        break missingId;
      }

      return new ItemCompanyFocusBinding((LinearLayout) rootView, focusCancelBtn, focusCompanyName,
          unreadRecord);
    }
    // getResourceName yields a package:type/entry string, so a missing unread_record produces a
    // message ending in id/unread_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
