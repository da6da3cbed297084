/*
 * Binds the green_category_sort_one layout, whose LinearLayout root holds two TextViews and one
 * RelativeLayout, to typed fields. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up brand_sort, brand_type and id_brand_type_sort_lieanr in that order and
 * throws, naming the first id it cannot find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class GreenCategorySortOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandSort;

  @NonNull
  public final TextView brandType;

  @NonNull
  public final RelativeLayout idBrandTypeSortLieanr;

  private GreenCategorySortOneBinding(@NonNull LinearLayout rootView, @NonNull TextView brandSort,
      @NonNull TextView brandType, @NonNull RelativeLayout idBrandTypeSortLieanr) {
    this.rootView = rootView;
    this.brandSort = brandSort;
    this.brandType = brandType;
    this.idBrandTypeSortLieanr = idBrandTypeSortLieanr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreenCategorySortOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenCategorySortOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent;
    // attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.green_category_sort_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenCategorySortOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.brand_sort;
      TextView brandSort = ViewBindings.findChildViewById(rootView, id);
      if (brandSort == null) {
        break missingId;
      }

      id = R.id.brand_type;
      TextView brandType = ViewBindings.findChildViewById(rootView, id);
      if (brandType == null) {
        break missingId;
      }

      // Looked up by id like the TextViews; if this id belonged to a view that is not a
      // RelativeLayout, the assignment to the typed local would throw ClassCastException.
      id = R.id.id_brand_type_sort_lieanr;
      RelativeLayout idBrandTypeSortLieanr = ViewBindings.findChildViewById(rootView, id);
      if (idBrandTypeSortLieanr == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new GreenCategorySortOneBinding((LinearLayout) rootView, brandSort, brandType,
          idBrandTypeSortLieanr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
