/*
 * Gives typed access to the ipe_send_camera_record_layout tree: a LinearLayout root plus seven
 * children, including a FlowTagLayout, an EditText and a MyMapView. The inflate overloads create
 * the tree and pass it to bind. bind resolves each id in turn and builds the object only when all
 * seven are present; otherwise it throws a NullPointerException with the missing id's resource
 * name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.MyMapView;
import com.bm.pollutionmap.view.tag.FlowTagLayout;
import com.galbenia.activity.R;

public final class IpeSendCameraRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowTagLayout flowTag;

  @NonNull
  public final EditText idEdit;

  @NonNull
  public final LinearLayout lltLabel;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * The type must match the layout exactly enough for the cast in bind; a map view of another
   * class throws ClassCastException.
   */
  @NonNull
  public final MyMapView wetMapView;

  private IpeSendCameraRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FlowTagLayout flowTag, @NonNull EditText idEdit, @NonNull LinearLayout lltLabel,
      @NonNull TextView tvIndex, @NonNull TextView tvLocation, @NonNull TextView tvTitle,
      @NonNull MyMapView wetMapView) {
    this.rootView = rootView;
    this.flowTag = flowTag;
    this.idEdit = idEdit;
    this.lltLabel = lltLabel;
    this.tvIndex = tvIndex;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.wetMapView = wetMapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeSendCameraRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSendCameraRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so that layout params are built from it; attaching is done separately
    // below, so the returned root is the layout's own view.
    View root = inflater.inflate(R.layout.ipe_send_camera_record_layout, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeSendCameraRecordLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks to the throw below; id keeps the value it had at that point.
    missingId: {
      id = R.id.flow_tag;
      FlowTagLayout flowTag = (FlowTagLayout) ViewBindings.findChildViewById(rootView, id);
      if (flowTag == null) {
        break missingId;
      }

      id = R.id.id_edit;
      EditText idEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (idEdit == null) {
        break missingId;
      }

      id = R.id.llt_label;
      LinearLayout lltLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lltLabel == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wet_map_view;
      // The last lookup; reaching the return means all seven references are non-null.
      MyMapView wetMapView = (MyMapView) ViewBindings.findChildViewById(rootView, id);
      if (wetMapView == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a LinearLayout.
      return new IpeSendCameraRecordLayoutBinding((LinearLayout) rootView, flowTag, idEdit,
          lltLabel, tvIndex, tvLocation, tvTitle, wetMapView);
    }
    // For example, a missing flow_tag leaves id equal to R.id.flow_tag, so the message names
    // flow_tag and nothing later is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
