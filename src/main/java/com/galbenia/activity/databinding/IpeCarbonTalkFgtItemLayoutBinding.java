/*
 * Wraps the ipe_carbon_talk_fgt_item_layout view tree in typed references to its ConstraintLayout
 * root, a LabelImageView and two TextViews. Both inflate overloads create the tree and pass it to
 * bind, which can also be called on a tree built elsewhere; bind is the only path to the private
 * constructor, so each instance holds three found, non-null child views.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.galbenia.activity.widget.label.LabelImageView;

public final class IpeCarbonTalkFgtItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelImageView imgIcon;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvNum;

  private IpeCarbonTalkFgtItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelImageView imgIcon, @NonNull TextView tvNewsTitle, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvNewsTitle = tvNewsTitle;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonTalkFgtItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonTalkFgtItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params from it; attaching happens below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ipe_carbon_talk_fgt_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonTalkFgtItemLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_icon;
      LabelImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new IpeCarbonTalkFgtItemLayoutBinding((ConstraintLayout) rootView, imgIcon,
          tvNewsTitle, tvNum);
    }
    // Example: if img_icon and tv_news_title are found but tv_num is not, id still holds
    // R.id.tv_num, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
