/*
 * Wraps the pop_rubbish_village layout in a typed holder of six child views plus its FrameLayout
 * root. Both inflate overloads build the view tree and pass it to bind, which looks up each view
 * by id and hands them to the private constructor. Since bind is the only caller of that
 * constructor, a returned instance never carries a null field; a missing id ends in an exception
 * instead.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class PopRubbishVillageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final TextView idFl;

  @NonNull
  public final TextView idGeneralReportMun;

  @NonNull
  public final ImageView idLogo;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final TextView tvLatestReportTime;

  /**
   * Stores the views without checks, because bind has already rejected any null.
   */
  private PopRubbishVillageBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ibtnClose,
      @NonNull TextView idFl, @NonNull TextView idGeneralReportMun, @NonNull ImageView idLogo,
      @NonNull TextView idTitle, @NonNull TextView tvLatestReportTime) {
    this.rootView = rootView;
    this.ibtnClose = ibtnClose;
    this.idFl = idFl;
    this.idGeneralReportMun = idGeneralReportMun;
    this.idLogo = idLogo;
    this.idTitle = idTitle;
    this.tvLatestReportTime = tvLatestReportTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRubbishVillageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params; same as calling the
    // three-argument overload with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRubbishVillageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params from it; attaching is done
    // by hand below, so the view joins the parent at most once.
    View root = inflater.inflate(R.layout.pop_rubbish_village, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRubbishVillageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Ids are checked in alphabetical order of their names and the first null leaves this block,
    // so only that view is reported; if both id_fl and id_title are absent, the message names
    // id_fl.
    missingId: {
      id = R.id.ibtn_close;
      ImageButton ibtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.id_fl;
      TextView idFl = ViewBindings.findChildViewById(rootView, id);
      if (idFl == null) {
        break missingId;
      }

      id = R.id.id_general_report_mun;
      TextView idGeneralReportMun = ViewBindings.findChildViewById(rootView, id);
      if (idGeneralReportMun == null) {
        break missingId;
      }

      id = R.id.id_logo;
      ImageView idLogo = ViewBindings.findChildViewById(rootView, id);
      if (idLogo == null) {
        break missingId;
      }

      id = R.id.id_title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.tv_latest_report_time;
      TextView tvLatestReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestReportTime == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root of another class fails here
      // with ClassCastException.
      return new PopRubbishVillageBinding((FrameLayout) rootView, ibtnClose, idFl,
          idGeneralReportMun, idLogo, idTitle, tvLatestReportTime);
    }
    // Converts the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
