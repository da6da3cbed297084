/*
 * Binds the item_search_map_header layout. inflate builds the layout's root, and bind finds the
 * check image and the text beneath it, returning them together with the root. bind checks
 * search_header_check first and search_header_text second, and throws on the first one missing. A
 * caller therefore gets both views or no binding at all.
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

public final class ItemSearchMapHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchHeaderCheck;

  @NonNull
  public final TextView searchHeaderText;

  private ItemSearchMapHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchHeaderCheck, @NonNull TextView searchHeaderText) {
    this.rootView = rootView;
    this.searchHeaderCheck = searchHeaderCheck;
    this.searchHeaderText = searchHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMapHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMapHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root itself; when parent is given, it only
    // lends layout parameters until addView below attaches the root.
    View root = inflater.inflate(R.layout.item_search_map_header, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMapHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id set to the lookup that failed; for instance, a missing
    // search_header_text leaves id equal to R.id.search_header_text for the message below.
    missingId: {
      id = R.id.search_header_check;
      ImageView searchHeaderCheck = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderCheck == null) {
        break missingId;
      }

      id = R.id.search_header_text;
      TextView searchHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSearchMapHeaderBinding((LinearLayout) rootView, searchHeaderCheck,
          searchHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
