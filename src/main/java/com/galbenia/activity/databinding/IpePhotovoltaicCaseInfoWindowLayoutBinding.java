/*
 * Binds an info-window layout made of a root RelativeLayout, a RecyclerView and a count text. Only
 * the parent-taking inflate exists, and it hands the new root to bind. bind checks the list and
 * then the text before building the holder, and fails with the id of the first missing one.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpePhotovoltaicCaseInfoWindowLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView countText;

  public IpePhotovoltaicCaseInfoWindowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView countText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.countText = countText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpePhotovoltaicCaseInfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(2131493523, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpePhotovoltaicCaseInfoWindowLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // A break leaves id at the failing lookup's value: if both views are missing, the list's id is
    // the one reported.
    missingId: {
      id = 2131298810;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131300027;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root cast runs only after both lookups pass, so a missing child is reported before any
      // ClassCastException from a root that is not a RelativeLayout.
      return new IpePhotovoltaicCaseInfoWindowLayoutBinding((RelativeLayout) rootView, recyclerView,
          countText);
    }
    // Example: if the count text is missing, id is 2131300027, and getResourceName turns it into
    // the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
