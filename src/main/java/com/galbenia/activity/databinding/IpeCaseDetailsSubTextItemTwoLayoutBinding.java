/*
 * Wraps the ipe_case_details_sub_text_item_two_layout view tree in typed references to a
 * Guideline, two TextViews, a plain View and its ConstraintLayout root, which it exposes both
 * through getRoot and as itemRoot. inflate creates the tree and passes it to bind; bind searches
 * guideline, tv_content, tv_title and view_line in turn and builds the binding only when all four
 * exist, so no public field is null.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCaseDetailsSubTextItemTwoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Not looked up by id: bind assigns the cast rootView, so this and getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private IpeCaseDetailsSubTextItemTwoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ConstraintLayout itemRoot,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemRoot = itemRoot;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCaseDetailsSubTextItemTwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCaseDetailsSubTextItemTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing; a true attachToParent adds the root to parent below, which
    // fails if parent is null.
    View root = inflater.inflate(R.layout.ipe_case_details_sub_text_item_two_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCaseDetailsSubTextItemTwoLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast happens after the guideline is found but before the remaining lookups, so a root
      // of another class throws ClassCastException and no missing-view message is built.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new IpeCaseDetailsSubTextItemTwoLayoutBinding((ConstraintLayout) rootView, guideline,
          itemRoot, tvContent, tvTitle, viewLine);
    }
    // Example: if tv_content is missing, id was last set to R.id.tv_content, so the message names
    // it even though tv_title and view_line were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
