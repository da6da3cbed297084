/*
 * Binds the fragment_blue_index_dialog layout, rooted in a CardView, to typed fields for four text
 * views, a close image, a detail button and two linear layouts. inflate builds the tree and hands
 * it to bind, and bind can also wrap a tree inflated elsewhere; both return a fully populated
 * binding or throw. Fields are set once in the private constructor and never change, so a binding
 * stays tied to the one tree it was built from.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.bubble.BTButton;
import com.bm.pollutionmap.view.bubble.BTImageView;
import com.galbenia.activity.R;

public final class FragmentBlueIndexDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView blueIndexAddress;

  @NonNull
  public final TextView blueIndexLabel;

  @NonNull
  public final TextView blueIndexSort;

  @NonNull
  public final TextView blueIndexValue;

  @NonNull
  public final BTImageView btnClose;

  @NonNull
  public final BTButton btnDetail;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout itemContainer;

  private FragmentBlueIndexDialogBinding(@NonNull CardView rootView,
      @NonNull TextView blueIndexAddress, @NonNull TextView blueIndexLabel,
      @NonNull TextView blueIndexSort, @NonNull TextView blueIndexValue,
      @NonNull BTImageView btnClose, @NonNull BTButton btnDetail,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout itemContainer) {
    this.rootView = rootView;
    this.blueIndexAddress = blueIndexAddress;
    this.blueIndexLabel = blueIndexLabel;
    this.blueIndexSort = blueIndexSort;
    this.blueIndexValue = blueIndexValue;
    this.btnClose = btnClose;
    this.btnDetail = btnDetail;
    this.contentLayout = contentLayout;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlueIndexDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the returned root free for the caller
    // to add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlueIndexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only through addView below, so a caller passing attachToParent true must
    // also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_blue_index_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlueIndexDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Each lookup searches the descendants of rootView, not rootView itself; on a null result
    // control jumps past the return to the error path, with id still holding that view's
    // identifier.
    missingId: {
      id = R.id.blue_index_address;
      TextView blueIndexAddress = ViewBindings.findChildViewById(rootView, id);
      if (blueIndexAddress == null) {
        break missingId;
      }

      id = R.id.blue_index_label;
      TextView blueIndexLabel = ViewBindings.findChildViewById(rootView, id);
      if (blueIndexLabel == null) {
        break missingId;
      }

      id = R.id.blue_index_sort;
      TextView blueIndexSort = ViewBindings.findChildViewById(rootView, id);
      if (blueIndexSort == null) {
        break missingId;
      }

      id = R.id.blue_index_value;
      TextView blueIndexValue = ViewBindings.findChildViewById(rootView, id);
      if (blueIndexValue == null) {
        break missingId;
      }

      id = R.id.btn_close;
      BTImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      BTButton btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root is cast to CardView, which the
      // layout root must be.
      return new FragmentBlueIndexDialogBinding((CardView) rootView, blueIndexAddress,
          blueIndexLabel, blueIndexSort, blueIndexValue, btnClose, btnDetail, contentLayout,
          itemContainer);
    }
    // Turns the numeric id into its resource name, so a missing close view produces a message
    // ending in id/btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
