/*
 * Binds the ac_share_detail layout to typed fields: an EditText, three image buttons, a
 * PullToRefreshListView, a send button, a title and the root itself again. bind checks the ids in
 * a fixed order and throws a NullPointerException naming the first absent one, so a returned
 * binding has every view. Both inflate overloads end in bind, so they share those checks.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public final class AcShareDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentContent;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final ImageButton ibtnJubao;

  @NonNull
  public final ImageButton ibtnShare;

  @NonNull
  public final PullToRefreshListView listview;

  /**
   * Same object as rootView; bind fills it from the root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final TextView title;

  private AcShareDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText commentContent,
      @NonNull ImageButton ibtnBack, @NonNull ImageButton ibtnJubao, @NonNull ImageButton ibtnShare,
      @NonNull PullToRefreshListView listview, @NonNull LinearLayout rootLayout,
      @NonNull Button sendBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.ibtnBack = ibtnBack;
    this.ibtnJubao = ibtnJubao;
    this.ibtnShare = ibtnShare;
    this.listview = listview;
    this.rootLayout = rootLayout;
    this.sendBtn = sendBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout root, not parent; with
    // attachToParent true the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.ac_share_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcShareDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id holding the failed lookup; for example, a layout without
    // send_btn passes the first five lookups and the root cast, then stops on R.id.send_btn.
    missingId: {
      id = R.id.comment_content;
      EditText commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.ibtn_jubao;
      ImageButton ibtnJubao = ViewBindings.findChildViewById(rootView, id);
      if (ibtnJubao == null) {
        break missingId;
      }

      id = R.id.ibtn_share;
      ImageButton ibtnShare = ViewBindings.findChildViewById(rootView, id);
      if (ibtnShare == null) {
        break missingId;
      }

      id = R.id.listview;
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // Cast rather than looked up, so this step cannot hit the missing-id exit; a root that is
      // not a LinearLayout throws ClassCastException here instead.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AcShareDetailBinding((LinearLayout) rootView, commentContent, ibtnBack, ibtnJubao,
          ibtnShare, listview, rootLayout, sendBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
