/*
 * Binds the item_search_address layout to two TextViews, a CheckBox and an ImageView. Its root
 * must be a CheckedLinearLayout from com.bm.pollutionmap.view. inflate builds the tree and passes
 * it to bind. bind checks the four ids in order and throws naming the first one missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.CheckedLinearLayout;
import com.galbenia.activity.R;

public final class ItemSearchAddressBinding implements ViewBinding {
  /**
   * Typed as CheckedLinearLayout, so getRoot returns that class rather than a plain LinearLayout.
   */
  @NonNull
  private final CheckedLinearLayout rootView;

  @NonNull
  public final TextView addressAddress;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView img;

  private ItemSearchAddressBinding(@NonNull CheckedLinearLayout rootView,
      @NonNull TextView addressAddress, @NonNull TextView addressTitle, @NonNull CheckBox checkbox,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.addressAddress = addressAddress;
    this.addressTitle = addressTitle;
    this.checkbox = checkbox;
    this.img = img;
  }

  @Override
  @NonNull
  public CheckedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root; it joins the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAddressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.address_address;
      TextView addressAddress = ViewBindings.findChildViewById(rootView, id);
      if (addressAddress == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      // A view with the checkbox id that is not a CheckBox fails the generic cast with
      // ClassCastException instead of taking the missing-id path.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root must be a CheckedLinearLayout, or this cast throws ClassCastException after all
      // four lookups have passed.
      return new ItemSearchAddressBinding((CheckedLinearLayout) rootView, addressAddress,
          addressTitle, checkbox, img);
    }
    // Example: if img is the only missing child, id holds R.id.img when the block breaks, so the
    // message names img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
