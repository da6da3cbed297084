/*
 * Binds the ac_base_list layout, a LinearLayout root that holds a ListView and a RelativeLayout,
 * to typed fields. inflate creates the layout and passes it to bind. bind finds the list first,
 * then rlt_empty, and throws with the name of the first id that is missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcBaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  /**
   * The root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rltEmpty;

  private AcBaseListBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull LinearLayout llRoot, @NonNull RelativeLayout rltEmpty) {
    this.rootView = rootView;
    this.listview = listview;
    this.llRoot = llRoot;
    this.rltEmpty = rltEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.ac_base_list, parent, false);
    // parent must not be null here; the root is added only after inflation, which never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBaseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // Not looked up; the root view is cast, which assumes the layout's root is a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rlt_empty;
      RelativeLayout rltEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rltEmpty == null) {
        break missingId;
      }

      return new AcBaseListBinding((LinearLayout) rootView, listview, llRoot, rltEmpty);
    }
    // Reached only after a break, when id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
