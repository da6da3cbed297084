/*
 * Holds typed fields for the item_map_search_history layout: a delete ImageView, a name TextView,
 * and the LinearLayout root, exposed as both rootView and itemSourceAdapter. inflate builds the
 * tree and calls bind. bind finds both children by id before building the instance through the
 * private constructor.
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

public final class ItemMapSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView historyItemDelete;

  @NonNull
  public final TextView historyItemName;

  /**
   * Same view as rootView, taken from the root itself rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout itemSourceAdapter;

  private ItemMapSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView historyItemDelete, @NonNull TextView historyItemName,
      @NonNull LinearLayout itemSourceAdapter) {
    this.rootView = rootView;
    this.historyItemDelete = historyItemDelete;
    this.historyItemName = historyItemName;
    this.itemSourceAdapter = itemSourceAdapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here because attach is false; when attachToParent is
    // true, the view is added explicitly and parent must be non-null.
    View root = inflater.inflate(R.layout.item_map_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The delete view is looked up before the name. If both are missing, only
      // history_item_delete is reported, because the first failed lookup ends the block.
      id = R.id.history_item_delete;
      ImageView historyItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (historyItemDelete == null) {
        break missingId;
      }

      id = R.id.history_item_name;
      TextView historyItemName = ViewBindings.findChildViewById(rootView, id);
      if (historyItemName == null) {
        break missingId;
      }

      // This cast comes after the lookups, so a missing child is reported as a
      // NullPointerException before a wrong root type can raise ClassCastException.
      LinearLayout itemSourceAdapter = (LinearLayout) rootView;

      return new ItemMapSearchHistoryBinding((LinearLayout) rootView, historyItemDelete,
          historyItemName, itemSourceAdapter);
    }
    // Converts the id left over from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
