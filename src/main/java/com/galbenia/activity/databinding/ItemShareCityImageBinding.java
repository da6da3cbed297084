/*
 * Inflates or wraps the item_share_city_image layout and keeps its RelativeLayout root, three
 * TextViews and one ImageView as final fields. Each inflate overload passes the new tree to bind.
 * bind resolves the four children by id in a fixed order and either returns a filled instance or
 * throws a NullPointerException naming the first id it could not find.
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

public final class ItemShareCityImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shareCityAdded;

  @NonNull
  public final TextView shareCityName;

  @NonNull
  public final TextView shareCityNameEn;

  @NonNull
  public final ImageView shareCoverImage;

  private ItemShareCityImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shareCityAdded, @NonNull TextView shareCityName,
      @NonNull TextView shareCityNameEn, @NonNull ImageView shareCoverImage) {
    this.rootView = rootView;
    this.shareCityAdded = shareCityAdded;
    this.shareCityName = shareCityName;
    this.shareCityNameEn = shareCityNameEn;
    this.shareCoverImage = shareCoverImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareCityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareCityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved against it; attaching is left to
    // the check below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_share_city_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareCityImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Order of checks decides which id is reported. If share_city_added is present but
      // share_city_name and share_cover_image are both absent, the message names share_city_name.
      id = R.id.share_city_added;
      TextView shareCityAdded = ViewBindings.findChildViewById(rootView, id);
      if (shareCityAdded == null) {
        break missingId;
      }

      id = R.id.share_city_name;
      TextView shareCityName = ViewBindings.findChildViewById(rootView, id);
      if (shareCityName == null) {
        break missingId;
      }

      id = R.id.share_city_name_en;
      TextView shareCityNameEn = ViewBindings.findChildViewById(rootView, id);
      if (shareCityNameEn == null) {
        break missingId;
      }

      // share_cover_image is the last check, so a layout missing only this view still runs the
      // three text lookups before failing.
      id = R.id.share_cover_image;
      ImageView shareCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (shareCoverImage == null) {
        break missingId;
      }

      return new ItemShareCityImageBinding((RelativeLayout) rootView, shareCityAdded, shareCityName,
          shareCityNameEn, shareCoverImage);
    }
    // Converts the stored int id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
