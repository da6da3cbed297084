/*
 * Inflates a layout resource and binds a list view, a text view and a nested title bar binding
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds each
 * child by id in a fixed order and throws on the first one that is absent. The title bar subtree
 * is handed to its own binding class rather than kept as a plain view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class IpeCarSeriesListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  @NonNull
  public final TextView text;

  public IpeCarSeriesListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull IpeCommonTitlebarLayoutBinding titlebar,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titlebar = titlebar;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarSeriesListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarSeriesListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the new root rather than parent, which is
    // what bind must receive.
    View root = inflater.inflate(2131493202, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarSeriesListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131298810;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      // The title bar is first found as a plain View under the title id, so its absence is
      // reported here before any nested lookups run.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The nested binding does the lookups inside the title bar subtree; any exception it throws
      // leaves this method directly and skips the message below.
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

      id = 2131299453;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reaching here means the list, title bar and text were all found; the root must be a
      // ConstraintLayout or the cast throws.
      return new IpeCarSeriesListLayoutBinding((ConstraintLayout) rootView, recyclerView,
          binding_titlebar, text);
    }
    // id holds whichever lookup broke out first; for example, the text view's id when the list and
    // title bar were found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
