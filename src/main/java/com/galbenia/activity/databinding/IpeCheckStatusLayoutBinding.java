/*
 * Binds the ipe_check_status_layout tree to typed fields under a LinearLayout root: a title bar
 * binding, two images, three text views, a RecyclerView and a button. inflate builds the tree and
 * passes its root to bind, and bind can also be called on a root that is already in place. bind
 * searches for the eight children in a fixed order and, if every one is found, hands them to the
 * private constructor. The first child not found ends the search with a NullPointerException
 * naming its resource ID, so a binding is only ever made with all of its views present.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCheckStatusLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a View but the IpeCommonTitlebarLayoutBinding made over the title_layout child.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleLayout;

  @NonNull
  public final ImageView imgCheckIcon;

  @NonNull
  public final ImageView imgCheckStatus;

  @NonNull
  public final TextView tvCheckTitle;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button btnCheck;

  private IpeCheckStatusLayoutBinding(@NonNull LinearLayout rootView, @NonNull
      IpeCommonTitlebarLayoutBinding titleLayout, @NonNull ImageView imgCheckIcon,
      @NonNull ImageView imgCheckStatus, @NonNull TextView tvCheckTitle, @NonNull TextView
      tvDes, @NonNull TextView tvMore, @NonNull RecyclerView recyclerView, @NonNull
      Button btnCheck) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.imgCheckIcon = imgCheckIcon;
    this.imgCheckStatus = imgCheckStatus;
    this.tvCheckTitle = tvCheckTitle;
    this.tvDes = tvDes;
    this.tvMore = tvMore;
    this.recyclerView = recyclerView;
    this.btnCheck = btnCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCheckStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCheckStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View as this layout's root, which bind needs;
    // the parent still supplies layout params, and attaching happens by hand below, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.ipe_check_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCheckStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found; if tv_des and btn_check are both absent, the message reports tv_des because it is
    // checked first.
    missingId: {
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titleLayout = IpeCommonTitlebarLayoutBinding.bind(titleLayout);

      id = R.id.img_check_icon;
      ImageView imgCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckIcon == null) {
        break missingId;
      }

      id = R.id.img_check_status;
      ImageView imgCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckStatus == null) {
        break missingId;
      }

      id = R.id.tv_check_title;
      TextView tvCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTitle == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_check;
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      return new IpeCheckStatusLayoutBinding((LinearLayout) rootView, binding_titleLayout, imgCheckIcon, imgCheckStatus, tvCheckTitle, tvDes, tvMore, recyclerView,
          btnCheck);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
