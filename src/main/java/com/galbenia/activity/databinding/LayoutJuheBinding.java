/*
 * Wraps the layout_juhe layout in a typed holder of its root LinearLayout and seven child views.
 * Both inflate methods build the tree and pass its root to bind, which looks up each child by ID
 * before calling the private constructor, so a binding never holds a null field. bind also accepts
 * a tree inflated elsewhere if the root is a LinearLayout with all seven IDs.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutJuheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final TextView lineHorizontal;

  @NonNull
  public final TextView lineVertical;

  @NonNull
  public final LinearLayout llIntro;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvOfficialHch;

  @NonNull
  public final TextView tvReportNum;

  private LayoutJuheBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage1,
      @NonNull TextView lineHorizontal, @NonNull TextView lineVertical,
      @NonNull LinearLayout llIntro, @NonNull TextView tvArea, @NonNull TextView tvOfficialHch,
      @NonNull TextView tvReportNum) {
    this.rootView = rootView;
    this.ivImage1 = ivImage1;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.llIntro = llIntro;
    this.tvArea = tvArea;
    this.tvOfficialHch = tvOfficialHch;
    this.tvReportNum = tvReportNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJuheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJuheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs, rather
    // than the parent; the parent only supplies LayoutParams. Attaching is done by hand, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_juhe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJuheBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was missing; lookups
      // run in field order and only the first absent view is reported.
      id = R.id.iv_image1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.line_horizontal;
      TextView lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.line_vertical;
      TextView lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.ll_intro;
      LinearLayout llIntro = ViewBindings.findChildViewById(rootView, id);
      if (llIntro == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_official_hch;
      TextView tvOfficialHch = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialHch == null) {
        break missingId;
      }

      id = R.id.tv_report_num;
      TextView tvReportNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReportNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new LayoutJuheBinding((LinearLayout) rootView, ivImage1, lineHorizontal, lineVertical,
          llIntro, tvArea, tvOfficialHch, tvReportNum);
    }
    // Reached only by a break. Example: if iv_image1 and line_horizontal are found but
    // line_vertical is not, id still holds R.id.line_vertical and the message ends with its
    // package:id/line_vertical name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
