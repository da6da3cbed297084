/*
 * Binds the hch_list_hch_fragment layout: a ListView and six TextViews under a LinearLayout root.
 * inflate inflates the layout and passes the root to bind. bind looks up each child by ID in order
 * and throws on the first one absent, so a returned instance has every field set.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class HchListHchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvGuanzhu;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSortNum;

  @NonNull
  public final TextView tvStatus;

  private HchListHchFragmentBinding(@NonNull LinearLayout rootView_, @NonNull ListView listView,
      @NonNull LinearLayout rootView, @NonNull TextView tvGuanzhu, @NonNull TextView tvLevel,
      @NonNull TextView tvName, @NonNull TextView tvPosition, @NonNull TextView tvSortNum,
      @NonNull TextView tvStatus) {
    this.rootView_ = rootView_;
    this.listView = listView;
    this.rootView = rootView;
    this.tvGuanzhu = tvGuanzhu;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvSortNum = tvSortNum;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static HchListHchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HchListHchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent here only supplies layout params; attaching is left to the branch below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hch_list_hch_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HchListHchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, every null lookup breaks out with id still set to the ID just tried,
    // which skips the constructor and reaches the throw.
    missingId: {
      id = R.id.list_view;
      // findChildViewById searches the root's descendants, not the root itself, which is why the
      // root is obtained by cast instead of by ID.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a non-LinearLayout root throws ClassCastException
      // after the ListView is found but before any TextView is checked.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.tv_guanzhu;
      TextView tvGuanzhu = ViewBindings.findChildViewById(rootView, id);
      if (tvGuanzhu == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_sort_num;
      TextView tvSortNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSortNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new HchListHchFragmentBinding((LinearLayout) rootView, listView, rootView2, tvGuanzhu,
          tvLevel, tvName, tvPosition, tvSortNum, tvStatus);
    }
    // Turns the numeric ID of the first missing view into its resource name; for example, a layout
    // lacking tv_level yields a NullPointerException naming tv_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
