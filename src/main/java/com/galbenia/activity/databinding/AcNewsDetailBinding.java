/*
 * Binds the ac_news_detail layout to typed final fields. The layout has a LinearLayout root
 * holding a content LinearLayout, an ImageButton, a Button and four TextViews. The inflate
 * overloads create the tree and delegate to bind. bind resolves every child by ID in order and
 * throws on the first one absent, so a returned instance has no null fields. The instance stores
 * only the references.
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

public final class AcNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageButton ibtnBack;

  /**
   * Typed as Button, while ibtnBack is an ImageButton; callers must use it as a Button.
   */
  @NonNull
  public final Button ibtnDelete;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private AcNewsDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageButton ibtnBack, @NonNull Button ibtnDelete, @NonNull TextView tvContent,
      @NonNull TextView tvTeam, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ibtnBack = ibtnBack;
    this.ibtnDelete = ibtnDelete;
    this.tvContent = tvContent;
    this.tvTeam = tvTeam;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a non-null parent only provides layout params. The add below runs when
    // attachToParent is true, and it needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.ac_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcNewsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from content_layout to tv_title, and id keeps the latest one. If tv_team is the
    // first view absent, the message names tv_team even when tv_time is also missing.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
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

      // The root is cast after all lookups succeed; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new AcNewsDetailBinding((LinearLayout) rootView, contentLayout, ibtnBack, ibtnDelete,
          tvContent, tvTeam, tvTime, tvTitle);
    }
    // Reached only by a break; getResourceName turns the failed numeric ID into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
