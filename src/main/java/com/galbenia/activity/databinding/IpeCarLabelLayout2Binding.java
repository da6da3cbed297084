/*
 * Binds the ipe_car_label_layout2 resource, whose root is a single TextView. Both rootView and
 * itemText refer to that same view, so there is no child lookup and no missing-id error path.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

public final class IpeCarLabelLayout2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemText;

  private IpeCarLabelLayout2Binding(@NonNull TextView rootView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarLabelLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarLabelLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_car_label_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarLabelLayout2Binding bind(@NonNull View rootView) {
    // Casting null would not fail, so without this check bind would build a binding with null
    // fields; the check throws a NullPointerException naming rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the label itself; a root of any other type fails this cast.
    TextView itemText = (TextView) rootView;

    return new IpeCarLabelLayout2Binding((TextView) rootView, itemText);
  }
}
