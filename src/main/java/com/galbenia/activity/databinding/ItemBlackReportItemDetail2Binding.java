/*
 * Binds the item_black_report_item_detail2 layout, whose root is a LinearLayout, to nine typed
 * child fields. The inflate overloads differ only in whether a parent supplies layout params and
 * receives the view. Both inflate overloads end in bind, which runs nine lookups in field order
 * and calls the private constructor only when all have succeeded. On the first missing id, bind
 * throws a NullPointerException naming that id, so a returned binding never holds a null field.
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

import com.bm.pollutionmap.view.RoundImageView;
import com.galbenia.activity.R;

/**
 * The fields are public and final, so callers read views straight from the binding, and each field
 * keeps pointing at the view found when bind ran.
 */
public final class ItemBlackReportItemDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idItemReport;

  @NonNull
  public final TextView idItemReportColor;

  @NonNull
  public final TextView idItemReportGarbage;

  @NonNull
  public final TextView idItemReportSewage;

  @NonNull
  public final TextView idItemReportSmell;

  @NonNull
  public final TextView idReportHui;

  @NonNull
  public final TextView idReportTime;

  @NonNull
  public final TextView idReportTitle;

  @NonNull
  public final RoundImageView idReportTou;

  /**
   * Stores the already-checked views. It is private, so bind is its only caller.
   */
  private ItemBlackReportItemDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView idItemReport, @NonNull TextView idItemReportColor,
      @NonNull TextView idItemReportGarbage, @NonNull TextView idItemReportSewage,
      @NonNull TextView idItemReportSmell, @NonNull TextView idReportHui,
      @NonNull TextView idReportTime, @NonNull TextView idReportTitle,
      @NonNull RoundImageView idReportTou) {
    this.rootView = rootView;
    this.idItemReport = idItemReport;
    this.idItemReportColor = idItemReportColor;
    this.idItemReportGarbage = idItemReportGarbage;
    this.idItemReportSewage = idItemReportSewage;
    this.idItemReportSmell = idItemReportSmell;
    this.idReportHui = idReportHui;
    this.idReportTime = idReportTime;
    this.idReportTitle = idReportTitle;
    this.idReportTou = idReportTou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no parent-derived layout params
   * and stays unattached.
   */
  @NonNull
  public static ItemBlackReportItemDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackReportItemDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_black_report_item_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackReportItemDetail2Binding bind(@NonNull View rootView) {
    int id;
    // Each break exits this block with id set to the lookup that failed. A normal pass returns
    // inside the block, so the lines after it handle only the missing-view case.
    missingId: {
      id = R.id.id_item_report;
      // The lookup covers views below rootView, and the result is cast to ImageView at this
      // assignment, so a matching view of another class throws ClassCastException instead of
      // breaking out.
      ImageView idItemReport = ViewBindings.findChildViewById(rootView, id);
      if (idItemReport == null) {
        break missingId;
      }

      id = R.id.id_item_report_color;
      TextView idItemReportColor = ViewBindings.findChildViewById(rootView, id);
      if (idItemReportColor == null) {
        break missingId;
      }

      id = R.id.id_item_report_garbage;
      TextView idItemReportGarbage = ViewBindings.findChildViewById(rootView, id);
      if (idItemReportGarbage == null) {
        break missingId;
      }

      id = R.id.id_item_report_sewage;
      TextView idItemReportSewage = ViewBindings.findChildViewById(rootView, id);
      if (idItemReportSewage == null) {
        break missingId;
      }

      id = R.id.id_item_report_smell;
      TextView idItemReportSmell = ViewBindings.findChildViewById(rootView, id);
      if (idItemReportSmell == null) {
        break missingId;
      }

      id = R.id.id_report_hui;
      TextView idReportHui = ViewBindings.findChildViewById(rootView, id);
      if (idReportHui == null) {
        break missingId;
      }

      id = R.id.id_report_time;
      TextView idReportTime = ViewBindings.findChildViewById(rootView, id);
      if (idReportTime == null) {
        break missingId;
      }

      id = R.id.id_report_title;
      TextView idReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (idReportTitle == null) {
        break missingId;
      }

      id = R.id.id_report_tou;
      // RoundImageView is used as a concrete type, so the view with id_report_tou must be that
      // class or a subclass.
      RoundImageView idReportTou = ViewBindings.findChildViewById(rootView, id);
      if (idReportTou == null) {
        break missingId;
      }

      // The root must be a LinearLayout to pass this cast. It is checked only after all nine
      // children are found.
      return new ItemBlackReportItemDetail2Binding((LinearLayout) rootView, idItemReport,
          idItemReportColor, idItemReportGarbage, idItemReportSewage, idItemReportSmell, idReportHui,
          idReportTime, idReportTitle, idReportTou);
    }
    // Example: if id_report_time and id_report_title are both missing, the loop stops at
    // id_report_time, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
