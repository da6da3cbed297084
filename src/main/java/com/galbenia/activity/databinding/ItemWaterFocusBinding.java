/*
 * Binds one inflated item_water_focus layout, a LinearLayout root with four required TextViews, to
 * final fields that callers fill or read. bind is the common end of both inflate overloads and of
 * callers that already hold a view. It resolves the four ids in order and either returns a
 * complete binding or throws a NullPointerException naming the first one it could not find.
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

public final class ItemWaterFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView focusCancelBtn;

  @NonNull
  public final TextView focusCompanyName;

  @NonNull
  public final TextView focusCompanyType;

  @NonNull
  public final TextView unreadRecord;

  /**
   * Private, so bind is the only caller and all four fields are non-null.
   */
  private ItemWaterFocusBinding(@NonNull LinearLayout rootView, @NonNull TextView focusCancelBtn,
      @NonNull TextView focusCompanyName, @NonNull TextView focusCompanyType,
      @NonNull TextView unreadRecord) {
    this.rootView = rootView;
    this.focusCancelBtn = focusCancelBtn;
    this.focusCompanyName = focusCompanyName;
    this.focusCompanyType = focusCompanyType;
    this.unreadRecord = unreadRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so XML layout parameters on the root are not turned into LayoutParams
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters; attaching is done below so the item root, not parent,
    // is returned and bound.
    View root = inflater.inflate(R.layout.item_water_focus, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterFocusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A break leaves id on the lookup that returned null.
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

      id = R.id.focus_company_type;
      TextView focusCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (focusCompanyType == null) {
        break missingId;
      }

      id = R.id.unread_record;
      TextView unreadRecord = ViewBindings.findChildViewById(rootView, id);
      if (unreadRecord == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout.
      return new ItemWaterFocusBinding((LinearLayout) rootView, focusCancelBtn, focusCompanyName,
          focusCompanyType, unreadRecord);
    }
    // Example: with focus_company_type missing, the first two lookups succeed and the message
    // names focus_company_type; unread_record is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
