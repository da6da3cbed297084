/*
 * Binds the item_day_first layout, a ConstraintLayout root with an ImageView and three text views,
 * to typed fields. bind resolves img_icon, tv_aqi_level, tv_day and tv_temp in that order and
 * throws with the resource name of the first missing one. Code holding an instance may therefore
 * use every field without null checks.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemDayFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Typed as AppCompatTextView, so the view with the tv_aqi_level id must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView tvAqiLevel;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTemp;

  private ItemDayFirstBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon,
      @NonNull AppCompatTextView tvAqiLevel, @NonNull TextView tvDay, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvAqiLevel = tvAqiLevel;
    this.tvDay = tvDay;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the item root rather than the parent, which must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_day_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayFirstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_aqi_level;
      // findChildViewById casts to the declared type. A view under this id that is not an
      // AppCompatTextView fails with ClassCastException rather than reaching the null check.
      AppCompatTextView tvAqiLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiLevel == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemDayFirstBinding((ConstraintLayout) rootView, imgIcon, tvAqiLevel, tvDay,
          tvTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
