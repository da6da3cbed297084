/*
 * Binds the ac_new_news_detail layout, a LinearLayout root with a content LinearLayout, an
 * ImageButton, a Button and four TextViews, to final typed fields. The inflate overloads build the
 * tree and pass its root to bind. bind resolves each child by ID in a fixed order and throws on
 * the first one absent. Otherwise it hands all references to the private constructor. Nothing is
 * cached or recomputed after that.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcNewNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageButton ibtnBack;

  /**
   * Declared as a plain Button, unlike ibtnBack, which is an ImageButton, so code using this field
   * works with the Button type.
   */
  @NonNull
  public final Button ibtnDelete;

  @NonNull
  public final TextView tvCententTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private AcNewNewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageButton ibtnBack,
      @NonNull Button ibtnDelete, @NonNull TextView tvCententTitle, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ibtnBack = ibtnBack;
    this.ibtnDelete = ibtnDelete;
    this.tvCententTitle = tvCententTitle;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcNewNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcNewNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params because attach is false. The addView below
    // attaches the view, and a true attachToParent with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.ac_new_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcNewNewsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the first absent view. If
    // content_layout and ibtn_back are found but ibtn_delete is not, the message names ibtn_delete
    // and the TextViews are never checked.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.ibtn_delete;
      Button ibtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibtnDelete == null) {
        break missingId;
      }

      id = R.id.tv_centent_title;
      TextView tvCententTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCententTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast after every lookup succeeds; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AcNewNewsDetailBinding((LinearLayout) rootView, contentLayout, ibtnBack, ibtnDelete, tvCententTitle, tvContent, tvTime, tvTitle);
    }
    // Only reached after a break; getResourceName gives the full resource name of the missing ID
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
