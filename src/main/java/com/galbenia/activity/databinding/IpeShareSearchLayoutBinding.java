/*
 * Binds the three children of the ipe_share_search_layout layout, a text field and two icons under
 * a RelativeLayout root, to typed fields. inflate builds the tree and hands it to bind. bind finds
 * each child by id and throws, naming the first one missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeShareSearchLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView iconClear;

  @NonNull
  public final ImageView iconSearch;

  public IpeShareSearchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText search, @NonNull ImageView iconClear, @NonNull ImageView iconSearch) {
    this.rootView = rootView;
    this.search = search;
    this.iconClear = iconClear;
    this.iconSearch = iconSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeShareSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   * Attach stays false inside inflate so the layout's own root, not parent, reaches bind.
   */
  @NonNull
  public static IpeShareSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_share_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order search, iconClear, iconSearch. For example, if both icons are absent
   * the message names iconClear, and iconSearch is never checked.
   */
  @NonNull
  public static IpeShareSearchLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.iconClear;
      ImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws a ClassCastException.
      return new IpeShareSearchLayoutBinding((RelativeLayout) rootView, search, iconClear,
          iconSearch);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
