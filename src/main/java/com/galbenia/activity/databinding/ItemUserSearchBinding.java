/*
 * Binds the item_user_search layout to final fields: a LinearLayout root holding a cancel
 * TextView, a RoundImageView avatar and two more TextViews. The inflate overloads delegate to
 * bind, which resolves the four children in declaration order. It either returns a complete
 * binding or throws a NullPointerException naming the first missing id.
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

import com.bm.pollutionmap.view.RoundImageView;
import com.galbenia.activity.R;

public final class ItemUserSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * bind's lookup casts to RoundImageView, so a user_image element of another class throws
   * ClassCastException during binding.
   */
  @NonNull
  public final RoundImageView userImage;

  @NonNull
  public final TextView userIntegral;

  @NonNull
  public final TextView userName;

  /**
   * Reachable only from bind, after all four lookups succeeded.
   */
  private ItemUserSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull RoundImageView userImage, @NonNull TextView userIntegral,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.userImage = userImage;
    this.userIntegral = userIntegral;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout parameters from XML are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_search, parent, false);
    // A true attachToParent with a null parent fails at addView, so pass a parent whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A break skips the constructor and leaves id on the failed lookup.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.user_image;
      RoundImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_integral;
      TextView userIntegral = ViewBindings.findChildViewById(rootView, id);
      if (userIntegral == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Casting the root assumes its top element is a LinearLayout.
      return new ItemUserSearchBinding((LinearLayout) rootView, cancelBtn, userImage, userIntegral,
          userName);
    }
    // Example: with cancel_btn present and user_image missing, the message carries user_image's
    // resource name, and user_integral and user_name are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
