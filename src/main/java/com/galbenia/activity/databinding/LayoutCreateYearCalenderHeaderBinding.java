/*
 * Wraps the view tree of layout_create_year_calender_header, a LinearLayout root with two
 * ImageViews and two TextViews exposed as final fields. inflate creates the tree from the layout
 * resource and hands it to bind, and bind can also be called directly on an existing tree. All
 * four children are looked up once in bind, and an instance is created only when every one is
 * found, so the fields never need null checks.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutCreateYearCalenderHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idHeadBack;

  @NonNull
  public final TextView idHeadContent;

  @NonNull
  public final ImageView idHeadGo;

  @NonNull
  public final TextView idHeadYear;

  private LayoutCreateYearCalenderHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idHeadBack, @NonNull TextView idHeadContent, @NonNull ImageView idHeadGo,
      @NonNull TextView idHeadYear) {
    this.rootView = rootView;
    this.idHeadBack = idHeadBack;
    this.idHeadContent = idHeadContent;
    this.idHeadGo = idHeadGo;
    this.idHeadYear = idHeadYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateYearCalenderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not generated
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateYearCalenderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_create_year_calender_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateYearCalenderHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and stop at the first absent view. For example, if
    // id_head_back and id_head_content resolve but id_head_go does not, id still holds
    // R.id.id_head_go when the block is left, and that is the name reported.
    missingId: {
      id = R.id.id_head_back;
      ImageView idHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (idHeadBack == null) {
        break missingId;
      }

      id = R.id.id_head_content;
      TextView idHeadContent = ViewBindings.findChildViewById(rootView, id);
      if (idHeadContent == null) {
        break missingId;
      }

      id = R.id.id_head_go;
      ImageView idHeadGo = ViewBindings.findChildViewById(rootView, id);
      if (idHeadGo == null) {
        break missingId;
      }

      id = R.id.id_head_year;
      TextView idHeadYear = ViewBindings.findChildViewById(rootView, id);
      if (idHeadYear == null) {
        break missingId;
      }

      return new LayoutCreateYearCalenderHeaderBinding((LinearLayout) rootView, idHeadBack,
          idHeadContent, idHeadGo, idHeadYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
