/*
 * Binds layout_village_content_item, a LinearLayout root with four TextView children, to a holder
 * that exposes each child as a final field. bind checks the four ids one by one inside a labeled
 * block. Each step overwrites id before testing, so a break leaves id naming the view that failed,
 * and the code after the block turns it into an exception. The constructor runs only when all four
 * are found.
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

/**
 * A view binding class for the layout file {@code layout_village_content_item.xml}
 */
@SuppressWarnings("unchecked")
public final class LayoutVillageContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idContentItemIsfl;

  @NonNull
  public final TextView idContentItemName;

  @NonNull
  public final TextView idContentItemTime;

  @NonNull
  public final TextView line;

  private LayoutVillageContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idContentItemIsfl, @NonNull TextView idContentItemName,
      @NonNull TextView idContentItemTime, @NonNull TextView line) {
    this.rootView = rootView;
    this.idContentItemIsfl = idContentItemIsfl;
    this.idContentItemName = idContentItemName;
    this.idContentItemTime = idContentItemTime;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVillageContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVillageContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_village_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVillageContentItemBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first in this
      // sequence is reported. For example, if both name and line are absent, id equals
      // R.id.id_content_item_name at the break.
      id = R.id.id_content_item_isfl;
      TextView idContentItemIsfl = ViewBindings.findChildViewById(rootView, id);
      if (idContentItemIsfl == null) {
        break missingId;
      }

      id = R.id.id_content_item_name;
      TextView idContentItemName = ViewBindings.findChildViewById(rootView, id);
      if (idContentItemName == null) {
        break missingId;
      }

      id = R.id.id_content_item_time;
      TextView idContentItemTime = ViewBindings.findChildViewById(rootView, id);
      if (idContentItemTime == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so an absent child is reported
      // before a wrong root type could raise ClassCastException.
      return new LayoutVillageContentItemBinding((LinearLayout) rootView, idContentItemIsfl,
          idContentItemName, idContentItemTime, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For the case above, the message is "Missing required view with ID: " followed by a resource
    // name ending in id/id_content_item_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
