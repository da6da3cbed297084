/*
 * Gives typed access to the views of the ac_warning_detail layout. inflate builds the tree and
 * hands its root to bind, which checks the title, warning_title, warning_type, web_view and
 * work_time_tv views in that order. bind wraps the title view in IpeCommonTitlebarLayoutBinding
 * and passes all of them to the constructor, or it throws a NullPointerException naming the first
 * absent id.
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

public final class AcWarningDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by a cast rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutBase;

  /**
   * Nested binding for the view with id title; reach that view's children through it.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding viewTop;

  @NonNull
  public final TextView warningTitle;

  @NonNull
  public final ImageView warningType;

  /**
   * Declared as a TextView, so the view with id web_view must be a TextView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView webView;

  @NonNull
  public final TextView workTimeTv;

  public AcWarningDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBase,
      @NonNull IpeCommonTitlebarLayoutBinding viewTop, @NonNull TextView warningTitle,
      @NonNull ImageView warningType, @NonNull TextView webView, @NonNull TextView workTimeTv) {
    this.rootView = rootView;
    this.layoutBase = layoutBase;
    this.viewTop = viewTop;
    this.warningTitle = warningTitle;
    this.warningType = warningType;
    this.webView = webView;
    this.workTimeTv = workTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWarningDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWarningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is returned and passed to bind;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_warning_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWarningDetailBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // This cast runs before id is first assigned, which compiles only because no break comes
      // before that assignment.
      LinearLayout layoutBase = (LinearLayout) rootView;

      id = R.id.title;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_viewTop = IpeCommonTitlebarLayoutBinding.bind(viewTop);

      id = R.id.warning_title;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      id = R.id.warning_type;
      ImageView warningType = ViewBindings.findChildViewById(rootView, id);
      if (warningType == null) {
        break missingId;
      }

      id = R.id.web_view;
      TextView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.work_time_tv;
      TextView workTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (workTimeTv == null) {
        break missingId;
      }

      return new AcWarningDetailBinding((LinearLayout) rootView, layoutBase, binding_viewTop,
          warningTitle, warningType, webView, workTimeTv);
    }
    // For example, a layout with title and warning_title but no warning_type reaches here with id
    // equal to R.id.warning_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
