/*
 * Binds dialog_basic2, a LinearLayout root holding eleven required children: a button bar, cancel
 * and commit buttons, title and content TextViews, a forecast TextView and RecyclerView, a
 * ScrollView, a further TextView and two plain View lines. inflate produces the tree and delegates
 * to bind. bind resolves the children one by one in the same order as the fields and throws on the
 * first absent id. The fields are final; callers reach every child through them and the root
 * through getRoot.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class DialogBasic2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView idForecastPlatform;

  /**
   * RecyclerView reference only; this binding sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvForecast;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvMoreInfo;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * viewLine2.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Private: instances come only from bind, which passes non-null arguments only.
   */
  private DialogBasic2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull Button btnCancel, @NonNull Button btnCommit,
      @NonNull TextView dialogContent, @NonNull TextView dialogTitle,
      @NonNull TextView idForecastPlatform, @NonNull RecyclerView rvForecast,
      @NonNull ScrollView scrollView, @NonNull TextView tvMoreInfo, @NonNull View viewLine,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.idForecastPlatform = idForecastPlatform;
    this.rvForecast = rvForecast;
    this.scrollView = scrollView;
    this.tvMoreInfo = tvMoreInfo;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasic2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater does not attach. If attachToParent is true the
    // root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_basic2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasic2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the missing view's id.
    int id;
    // Lookups run in field order, so when several children are missing the error names the
    // earliest; for example, bottom_btn_layout is reported before btn_cancel.
    missingId: {
      id = R.id.bottom_btn_layout;
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.id_forecast_platform;
      TextView idForecastPlatform = ViewBindings.findChildViewById(rootView, id);
      if (idForecastPlatform == null) {
        break missingId;
      }

      id = R.id.rv_forecast;
      RecyclerView rvForecast = ViewBindings.findChildViewById(rootView, id);
      if (rvForecast == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      // view_line and view_line2 are required even though typed as bare Views; removing either
      // from the layout makes bind throw.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root cast requires the inflated layout's root to be a LinearLayout; otherwise it
      // throws ClassCastException.
      return new DialogBasic2Binding((LinearLayout) rootView, bottomBtnLayout, btnCancel, btnCommit,
          dialogContent, dialogTitle, idForecastPlatform, rvForecast, scrollView, tvMoreInfo,
          viewLine, viewLine2);
    }
    // getResourceName yields the package-qualified name of the last id assigned, the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
