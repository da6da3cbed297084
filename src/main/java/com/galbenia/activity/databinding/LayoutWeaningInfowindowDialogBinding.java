/*
 * Binds layout_weaning_infowindow_dialog to a holder for its LinearLayout root, three TextViews
 * and an inner LinearLayout. Both inflate overloads funnel into bind, which fetches the children
 * by id in a fixed order. Because id is overwritten before each test, the code after the labeled
 * block can name whichever view was absent. The resulting holder is immutable, and all of its
 * fields are non-null.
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

/**
 * A view binding class for the layout file {@code layout_weaning_infowindow_dialog.xml}
 */
@SuppressWarnings("unchecked")
public final class LayoutWeaningInfowindowDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idCity;

  @NonNull
  public final TextView idContent;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final LinearLayout idWeaningDialogLinear;

  private LayoutWeaningInfowindowDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idCity, @NonNull TextView idContent, @NonNull TextView idTitle,
      @NonNull LinearLayout idWeaningDialogLinear) {
    this.rootView = rootView;
    this.idCity = idCity;
    this.idContent = idContent;
    this.idTitle = idTitle;
    this.idWeaningDialogLinear = idWeaningDialogLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeaningInfowindowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeaningInfowindowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_weaning_infowindow_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeaningInfowindowDialogBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    missingId: {
      // Four lookups follow. If id_city and id_title are both absent, only id_city is reported,
      // because the first failing test breaks out at once.
      id = R.id.id_city;
      TextView idCity = ViewBindings.findChildViewById(rootView, id);
      if (idCity == null) {
        break missingId;
      }

      id = R.id.id_content;
      TextView idContent = ViewBindings.findChildViewById(rootView, id);
      if (idContent == null) {
        break missingId;
      }

      id = R.id.id_title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.id_weaning_dialog_linear;
      LinearLayout idWeaningDialogLinear = ViewBindings.findChildViewById(rootView, id);
      if (idWeaningDialogLinear == null) {
        break missingId;
      }

      // Every reference passed here has passed its null check, which is what lets the fields carry
      // NonNull.
      return new LayoutWeaningInfowindowDialogBinding((LinearLayout) rootView, idCity, idContent,
          idTitle, idWeaningDialogLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name, so the exception text identifies the absent id
    // by name rather than as a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
