/*
 * Binds the item_share_select_city layout: a root LinearLayout containing an ImageView, a nested
 * LinearLayout and a TextView, all required. The inflate overloads produce the root and give it to
 * bind. bind resolves the three children by ID and throws a NullPointerException naming the first
 * that is absent.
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

public final class ItemShareSelectCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLocation;

  /**
   * A LinearLayout found under item_view somewhere below the root. It is a separate object from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView tvName;

  private ItemShareSelectCityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLocation, @NonNull LinearLayout itemView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgLocation = imgLocation;
    this.itemView = itemView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, the root is added
    // below by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_share_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareSelectCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id holds the current lookup's ID, so a null result here or in the next two lookups leaves
      // the right ID for the error message. img_location is checked before item_view and tv_name.
      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.item_view;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All three children exist at this point. Only the cast of the root can still fail, with
      // ClassCastException.
      return new ItemShareSelectCityBinding((LinearLayout) rootView, imgLocation, itemView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
