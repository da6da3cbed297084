/*
 * Binds the views of the ac_hch_water_detial2 layout to typed final fields, so callers reach them
 * without their own findViewById calls. The inflate overloads build the view tree and hand it to
 * bind. A caller can also call bind on a tree it already holds. bind looks up each required child
 * by ID, wraps the included title bar in its own TitleBarBinding, and only then calls the private
 * constructor. After construction the instance holds only these view references.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcHchWaterDetial2Binding implements ViewBinding {
  /**
   * Holds the same object as the public rootView field, because bind passes the root cast as
   * RelativeLayout for both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TitleBarBinding include;

  @NonNull
  public final ListView listview;

  /**
   * Not found by ID: bind sets it to the root view itself, so this field and getRoot() return one
   * object.
   */
  @NonNull
  public final RelativeLayout rootView;

  private AcHchWaterDetial2Binding(@NonNull RelativeLayout rootView_,
      @NonNull ImageButton btnShare, @NonNull TextView commentContent,
      @NonNull LinearLayout commentLayout, @NonNull TitleBarBinding include,
      @NonNull ListView listview, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.btnShare = btnShare;
    this.commentContent = commentContent;
    this.commentLayout = commentLayout;
    this.include = include;
    this.listview = listview;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AcHchWaterDetial2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHchWaterDetial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets a non-null parent supply layout params without
    // adding the view, and the add happens below instead. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ac_hch_water_detial2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHchWaterDetial2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the latest lookup, so a break leaves it on the first required view
    // not found. For example, if btn_share is found but comment_content is not, the exception
    // names comment_content.
    missingId: {
      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The found view becomes a nested TitleBarBinding, exposed as the include field.
      TitleBarBinding binding_includeLayout = TitleBarBinding.bind(include);

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException instead of the
      // missing-view exception.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new AcHchWaterDetial2Binding((RelativeLayout) rootView, btnShare, commentContent,
          commentLayout, binding_includeLayout, listview, rootView_);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
