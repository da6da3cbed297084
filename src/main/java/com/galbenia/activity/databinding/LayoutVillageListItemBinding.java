/*
 * Binds layout_village_list_item to a holder for its LinearLayout root, a nested LinearLayout
 * container and a TextView title. Both inflate overloads delegate to bind, so the two creation
 * paths share one lookup-and-validate step. bind either returns a fully populated holder or
 * throws, naming the first id it could not find.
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
 * A view binding class for the layout file {@code layout_village_list_item.xml}
 */
@SuppressWarnings("unchecked")
public final class LayoutVillageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Title container layer
   */
  @NonNull
  public final LinearLayout idContainer;

  @NonNull
  public final TextView idTitle;

  private LayoutVillageListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idContainer, @NonNull TextView idTitle) {
    this.rootView = rootView;
    this.idContainer = idContainer;
    this.idTitle = idTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVillageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVillageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params to
    // the root without adding it. The explicit addView below does the adding, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_village_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVillageListItemBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.id_container;
      // The container is looked up before the title, so if both are absent the error names
      // id_container.
      LinearLayout idContainer = ViewBindings.findChildViewById(rootView, id);
      if (idContainer == null) {
        break missingId;
      }

      id = R.id.id_title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      // getRoot later returns this same cast root, which is also the view the inflate overloads
      // created.
      return new LayoutVillageListItemBinding((LinearLayout) rootView, idContainer, idTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
