/*
 * Wraps the view tree of layout_create_year_horizontal_header, a LinearLayout root with a name
 * TextView and an ImageView. inflate builds the tree from the layout resource and then calls bind,
 * which resolves both children and returns a binding only if both exist. The single-argument
 * inflate is the same as passing no parent and no attachment.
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

public final class LayoutCreateYearHorizontalHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idName;

  @NonNull
  public final ImageView idTouxiang;

  private LayoutCreateYearHorizontalHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idName, @NonNull ImageView idTouxiang) {
    this.rootView = rootView;
    this.idName = idName;
    this.idTouxiang = idTouxiang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateYearHorizontalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateYearHorizontalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_create_year_horizontal_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateYearHorizontalHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // idName is looked up before idTouxiang, so when both are absent the error names id_name. Only
    // when idName is found does the reported id move on to id_touxiang.
    missingId: {
      id = R.id.id_name;
      TextView idName = ViewBindings.findChildViewById(rootView, id);
      if (idName == null) {
        break missingId;
      }

      id = R.id.id_touxiang;
      ImageView idTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (idTouxiang == null) {
        break missingId;
      }

      return new LayoutCreateYearHorizontalHeaderBinding((LinearLayout) rootView, idName,
          idTouxiang);
    }
    // getResourceName yields the full package:type/entry form of the id, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
