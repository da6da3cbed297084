/*
 * Binds the item_water_detial layout. inflate creates the view tree and passes its root to bind.
 * bind exposes the root LinearLayout twice, as the private rootView and the public ll, plus two
 * text views looked up by id. bind throws a NullPointerException naming the first missing id, so a
 * returned binding holds no null view.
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

import com.galbenia.activity.R;

public final class ItemWaterDetialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  private ItemWaterDetialBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView tvName, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive the root's layout params without attaching it; a
    // true attachToParent then requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_water_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterDetialBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // ll is the root itself. The cast runs before the lookups, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This lookup is reached only after tv_name was found, so a miss here makes the message name
      // tv_position.
      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      return new ItemWaterDetialBinding((LinearLayout) rootView, ll, tvName, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
