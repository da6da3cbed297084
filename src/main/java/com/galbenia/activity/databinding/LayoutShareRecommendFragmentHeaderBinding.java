/*
 * Wraps the share-recommend header layout, a LinearLayout root with two horizontal list views, a
 * LinearLayout and a list container, each exposed as a final field. inflate loads the layout and
 * passes the tree to bind, which resolves the four ids in a fixed order and constructs the binding
 * only when all are present. The first absent id is named in a NullPointerException, so callers
 * never receive a binding with a null field.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.activity.share.sharelist.MyLinearLayoutShareForListView;
import com.galbenia.activity.R;

import it.sephiroth.android.library.widget.HListView;

public final class LayoutShareRecommendFragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HListView horizonListlview;

  @NonNull
  public final HListView horizonUserListlview;

  @NonNull
  public final LinearLayout idHotUser;

  /**
   * Declared as MyLinearLayoutShareForListView, so the view with the list_view id must be of that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final MyLinearLayoutShareForListView listView;

  private LayoutShareRecommendFragmentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull HListView horizonListlview, @NonNull HListView horizonUserListlview,
      @NonNull LinearLayout idHotUser, @NonNull MyLinearLayoutShareForListView listView) {
    this.rootView = rootView;
    this.horizonListlview = horizonListlview;
    this.horizonUserListlview = horizonUserListlview;
    this.idHotUser = idHotUser;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareRecommendFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareRecommendFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done by addView below when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_share_recommend_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout for the cast in the return to succeed.
   */
  @NonNull
  public static LayoutShareRecommendFragmentHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.horizon_listlview;
      // Both horizontal lists are declared as HListView; a view of another class with either id
      // fails at the assignment, since findChildViewById does not check types.
      HListView horizonListlview = ViewBindings.findChildViewById(rootView, id);
      if (horizonListlview == null) {
        break missingId;
      }

      id = R.id.horizon_user_listlview;
      HListView horizonUserListlview = ViewBindings.findChildViewById(rootView, id);
      if (horizonUserListlview == null) {
        break missingId;
      }

      id = R.id.id_hot_user;
      LinearLayout idHotUser = ViewBindings.findChildViewById(rootView, id);
      if (idHotUser == null) {
        break missingId;
      }

      id = R.id.list_view;
      MyLinearLayoutShareForListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; if both horizon_listlview and list_view are
      // absent, the message names horizon_listlview, which is checked first.
      return new LayoutShareRecommendFragmentHeaderBinding((LinearLayout) rootView, horizonListlview,
          horizonUserListlview, idHotUser, listView);
    }
    // id still holds the id set before the failed lookup; getResourceName turns it into the full
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
