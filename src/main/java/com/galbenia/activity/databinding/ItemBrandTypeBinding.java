/*
 * Wraps the item_brand_type layout in an object holding its RelativeLayout root, an ImageView and
 * a TextView. Callers inflate it, which creates the view tree and forwards it to bind, or pass an
 * existing tree straight to bind. In both cases the two children are resolved once and exposed as
 * final fields for the binding's lifetime.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemBrandTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView brandTypeLogo;

  @NonNull
  public final TextView brandTypeName;

  private ItemBrandTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView brandTypeLogo,
      @NonNull TextView brandTypeName) {
    this.rootView = rootView;
    this.brandTypeLogo = brandTypeLogo;
    this.brandTypeName = brandTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent, so the root gets no layout params from a
    // container, and attachToParent must be false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brand_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The logo is checked before the name, so when both children are absent the exception
      // reports brand_type_logo.
      id = R.id.brand_type_logo;
      ImageView brandTypeLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandTypeLogo == null) {
        break missingId;
      }

      id = R.id.brand_type_name;
      TextView brandTypeName = ViewBindings.findChildViewById(rootView, id);
      if (brandTypeName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ItemBrandTypeBinding((RelativeLayout) rootView, brandTypeLogo, brandTypeName);
    }
    // Runs only after a break, and turns the numeric ID of the missing child into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
