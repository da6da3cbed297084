/*
 * Binds the ipe_case_details_layout resource: a title bar, a title and a subtitle text, and two
 * lists under a LinearLayout root. inflate always finishes in bind. bind checks each required id
 * in order, wraps the included title bar in its own binding, and constructs the instance only when
 * every view is present. The first missing id is reported by resource name in a
 * NullPointerException.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCaseDetailsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included title bar. It is built from the view under R.id.title_layout.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * rvBaseInfo and rvCaseDes come from two different ids, so they are separate lists that can hold
   * separate adapters.
   */
  @NonNull
  public final RecyclerView rvBaseInfo;

  @NonNull
  public final RecyclerView rvCaseDes;

  /**
   * Private, so every instance comes from bind with all five views already checked for null.
   */
  private IpeCaseDetailsLayoutBinding(@NonNull LinearLayout rootView, @NonNull
      IpeCommonTitlebarLayoutBinding titleLayout, @NonNull TextView
      tvTitle, @NonNull TextView tvSubTitle, @NonNull RecyclerView
      rvBaseInfo, @NonNull RecyclerView rvCaseDes) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.rvBaseInfo = rvBaseInfo;
    this.rvCaseDes = rvCaseDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCaseDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached, with parent supplying only layout params. It is added
   * by hand when attachToParent is true, and a null parent then throws at addView.
   */
  @NonNull
  public static IpeCaseDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_case_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCaseDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id naming that lookup. The return inside the block is the
    // only normal exit.
    missingId: {
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is made right after the title bar view is found, before tv_title is
      // checked.
      IpeCommonTitlebarLayoutBinding binding_titleLayout = IpeCommonTitlebarLayoutBinding.bind(titleLayout);

      // The checks run tv_title, tv_sub_title, rv_base_info, rv_case_des. If tv_sub_title and
      // rv_case_des were both missing, the message would name tv_sub_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.rv_base_info;
      RecyclerView rvBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBaseInfo == null) {
        break missingId;
      }

      id = R.id.rv_case_des;
      RecyclerView rvCaseDes = ViewBindings.findChildViewById(rootView, id);
      if (rvCaseDes == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last. A wrong root type surfaces as ClassCastException
      // only after every child is found.
      return new IpeCaseDetailsLayoutBinding((LinearLayout) rootView, binding_titleLayout, tvTitle,
          tvSubTitle, rvBaseInfo, rvCaseDes);
    }
    // getResourceName turns the failed id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
