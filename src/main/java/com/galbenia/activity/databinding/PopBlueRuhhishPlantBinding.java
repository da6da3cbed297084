/*
 * Holds typed references to the eight child views of the pop_blue_ruhhish_plant layout plus its
 * FrameLayout root. inflate produces the root from that layout and passes it to bind; callers that
 * already have the view can call bind directly and get the same checks. bind fetches each view by
 * id, stops at the first absent one with an exception naming it, and otherwise builds the binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class PopBlueRuhhishPlantBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnXiangqing;

  @NonNull
  public final ImageButton ibtnClose;

  /**
   * idLine holds a VideoView. The view under id_line must be a VideoView or subclass, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VideoView idLine;

  @NonNull
  public final TextView idPro;

  @NonNull
  public final LinearLayout idProLinear;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument.
   */
  private PopBlueRuhhishPlantBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnXiangqing, @NonNull ImageButton ibtnClose, @NonNull VideoView idLine,
      @NonNull TextView idPro, @NonNull LinearLayout idProLinear, @NonNull TextView tvNum,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnXiangqing = btnXiangqing;
    this.ibtnClose = ibtnClose;
    this.idLine = idLine;
    this.idPro = idPro;
    this.idProLinear = idProLinear;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBlueRuhhishPlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBlueRuhhishPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false during inflation so the root is added, if at all, only by the
    // addView call after it. Parent may be null only while attachToParent is false.
    View root = inflater.inflate(R.layout.pop_blue_ruhhish_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBlueRuhhishPlantBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookups stop at the first gap. If id_line resolves to null, the first two views were
    // found, id equals R.id.id_line, and the break skips the other five lookups and the
    // constructor.
    missingId: {
      id = R.id.btn_xiangqing;
      TextView btnXiangqing = ViewBindings.findChildViewById(rootView, id);
      if (btnXiangqing == null) {
        break missingId;
      }

      id = R.id.ibtn_close;
      ImageButton ibtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.id_line;
      VideoView idLine = ViewBindings.findChildViewById(rootView, id);
      if (idLine == null) {
        break missingId;
      }

      id = R.id.id_pro;
      TextView idPro = ViewBindings.findChildViewById(rootView, id);
      if (idPro == null) {
        break missingId;
      }

      id = R.id.id_pro_linear;
      LinearLayout idProLinear = ViewBindings.findChildViewById(rootView, id);
      if (idProLinear == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all eight views were found. It throws ClassCastException if the layout root
      // is not a FrameLayout.
      return new PopBlueRuhhishPlantBinding((FrameLayout) rootView, btnXiangqing, ibtnClose, idLine,
          idPro, idProLinear, tvNum, tvTime, tvTitle);
    }
    // Turns the saved numeric id into a readable resource name. The thrown NullPointerException
    // message then says which entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
