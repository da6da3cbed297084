/*
 * Holds typed references to the nine child views of a LinearLayout-rooted layout, so callers read
 * them as fields instead of looking each one up. Both inflate overloads build the view tree and
 * pass it to bind. bind finds every child by id and either returns a fully populated binding or
 * throws, naming the first id it could not find. The binding keeps no other state, and its fields
 * are final and set once in the private constructor.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.RoundImageView;
import com.galbenia.activity.R;

/** A view binding for ipe_repory_head_view_layout.xml. */
@SuppressWarnings("unused")
public final class IpeReporyHeadViewLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  @SuppressWarnings("unused")
  @NonNull
  public final RoundImageView imgUserHead;

  @NonNull public final RecyclerView nineGrid;

  @NonNull public final TextView tvDes;

  @NonNull public final TextView tvHousAddressName;

  @NonNull public final TextView tvLocationAddress;

  @NonNull public final TextView tvPinDes;

  @NonNull public final TextView tvUserNickname;

  @NonNull public final TextView tvUserReportTime;

  @NonNull public final View viewLine;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private IpeReporyHeadViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imgUserHead, @NonNull RecyclerView nineGrid, @NonNull TextView tvDes,
      @NonNull TextView tvHousAddressName, @NonNull TextView tvLocationAddress,
      @NonNull TextView tvPinDes, @NonNull TextView tvUserNickname,
      @NonNull TextView tvUserReportTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgUserHead = imgUserHead;
    this.nineGrid = nineGrid;
    this.tvDes = tvDes;
    this.tvHousAddressName = tvHousAddressName;
    this.tvLocationAddress = tvLocationAddress;
    this.tvPinDes = tvPinDes;
    this.tvUserNickname = tvUserNickname;
    this.tvUserReportTime = tvUserReportTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeReporyHeadViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeReporyHeadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params for the root, while false keeps inflate
    // returning the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.ipe_repory_head_view_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeReporyHeadViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found; control reaches the return only when all nine lookups succeed.
    missingId: {
      id = R.id.img_user_head;
      RoundImageView imgUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.nineGrid;
      RecyclerView nineGrid = ViewBindings.findChildViewById(rootView, id);
      if (nineGrid == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_hous_address_name;
      TextView tvHousAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvHousAddressName == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_pin_des;
      TextView tvPinDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPinDes == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_report_time;
      TextView tvUserReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserReportTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new IpeReporyHeadViewLayoutBinding((LinearLayout) rootView, imgUserHead, nineGrid,
          tvDes, tvHousAddressName, tvLocationAddress, tvPinDes, tvUserNickname, tvUserReportTime,
          viewLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name, so if tv_des were absent the message would end with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
