/*
 * Binds the ipe_garbage_dialog_layout layout, whose ConstraintLayout root holds two image views, a
 * RelativeLayout at title_bar and three text views. A caller gets a binding from either inflate
 * overload, or from bind on a view it inflated itself. Every path ends in bind, which checks the
 * six ids in a fixed order and builds the binding only when each one is found. Fields are final
 * and set once in the private constructor.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeGarbageDialogLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are views found under this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRbClose;

  @NonNull
  public final ImageView imgRbIcon;

  /**
   * The title_bar container gets its own field, apart from tv_title, which has its own lookup in
   * bind.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvRbContent;

  @NonNull
  public final TextView tvRbSuggest;

  @NonNull
  public final TextView tvTitle;

  private IpeGarbageDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRbClose, @NonNull ImageView imgRbIcon,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvRbContent,
      @NonNull TextView tvRbSuggest, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgRbClose = imgRbClose;
    this.imgRbIcon = imgRbIcon;
    this.titleBar = titleBar;
    this.tvRbContent = tvRbContent;
    this.tvRbSuggest = tvRbSuggest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeGarbageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching. With no parent,
    // the inflater does not apply the layout params from the root tag.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeGarbageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and attaching by hand below keeps the return value as
    // the inflated root itself rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.ipe_garbage_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeGarbageDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Lookups run in field order. If more than one view is missing, only the first of them,
    // counting from img_rb_close, is reported.
    missingId: {
      id = R.id.img_rb_close;
      ImageView imgRbClose = ViewBindings.findChildViewById(rootView, id);
      if (imgRbClose == null) {
        break missingId;
      }

      id = R.id.img_rb_icon;
      ImageView imgRbIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRbIcon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_rb_content;
      TextView tvRbContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRbContent == null) {
        break missingId;
      }

      id = R.id.tv_rb_suggest;
      TextView tvRbSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvRbSuggest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IpeGarbageDialogLayoutBinding((ConstraintLayout) rootView, imgRbClose, imgRbIcon,
          titleBar, tvRbContent, tvRbSuggest, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
