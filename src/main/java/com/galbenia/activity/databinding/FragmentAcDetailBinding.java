/*
 * Binds a fragment layout whose RelativeLayout root holds one ExtraListView. bind throws naming
 * listview if the layout lacks it, so listview is never null on a returned binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.ExtraListView;
import com.galbenia.activity.R;

public final class FragmentAcDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtraListView listview;

  private FragmentAcDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtraListView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the fragment root is returned. The parent must be non-null only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ac_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listview;
      // The type comes from generic inference, so a view with this id but of another class fails
      // with a ClassCastException here instead of breaking out.
      ExtraListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The root is cast only after the list view is found.
      return new FragmentAcDetailBinding((RelativeLayout) rootView, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
