/*
 * Maps the activity_share_comment layout onto typed fields: a close button, a comment input row
 * with a send control and a count label, an empty-state container, and a ListView inside a
 * SmartRefreshLayout. inflate builds the view tree and passes it to bind. bind looks up each of
 * the eight children in declaration order and throws on the first one it cannot find. The root
 * must be a RelativeLayout for the final cast to succeed.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityShareCommentBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idClose;

  @NonNull
  public final TextView idCommendSend;

  @NonNull
  public final TextView idComment;

  @NonNull
  public final RelativeLayout idCommentEditLinear;

  @NonNull
  public final TextView idCommentMun;

  @NonNull
  public final LinearLayout idIdEmplyLinear;

  /**
   * A plain ListView here, looked up under the shared list_view ID name.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityShareCommentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idClose,
      @NonNull TextView idCommendSend, @NonNull TextView idComment,
      @NonNull RelativeLayout idCommentEditLinear, @NonNull TextView idCommentMun,
      @NonNull LinearLayout idIdEmplyLinear, @NonNull ListView listView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.idClose = idClose;
    this.idCommendSend = idCommendSend;
    this.idComment = idComment;
    this.idCommentEditLinear = idCommentEditLinear;
    this.idCommentMun = idCommentMun;
    this.idIdEmplyLinear = idIdEmplyLinear;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches here. Attachment follows only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_share_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareCommentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // Each lookup first overwrites id, so the value left after a break belongs to the missing
    // view. For example, if id_comment_mun is absent, the first four lookups succeed and id is
    // left at R.id.id_comment_mun.
    missingId: {
      id = R.id.id_close;
      ImageView idClose = ViewBindings.findChildViewById(rootView, id);
      if (idClose == null) {
        break missingId;
      }

      id = R.id.id_commend_send;
      TextView idCommendSend = ViewBindings.findChildViewById(rootView, id);
      if (idCommendSend == null) {
        break missingId;
      }

      id = R.id.id_comment;
      TextView idComment = ViewBindings.findChildViewById(rootView, id);
      if (idComment == null) {
        break missingId;
      }

      id = R.id.id_comment_edit_linear;
      RelativeLayout idCommentEditLinear = ViewBindings.findChildViewById(rootView, id);
      if (idCommentEditLinear == null) {
        break missingId;
      }

      id = R.id.id_comment_mun;
      TextView idCommentMun = ViewBindings.findChildViewById(rootView, id);
      if (idCommentMun == null) {
        break missingId;
      }

      id = R.id.id_id_emply_linear;
      LinearLayout idIdEmplyLinear = ViewBindings.findChildViewById(rootView, id);
      if (idIdEmplyLinear == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The refresh container is checked last. If it is missing, every other view was already
      // found, yet bind still fails.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivityShareCommentBinding((RelativeLayout) rootView, idClose, idCommendSend,
          idComment, idCommentEditLinear, idCommentMun, idIdEmplyLinear, listView, refreshLayout);
    }
    // Turns the stored ID into its full resource name for the exception text. Only a break reaches
    // this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
