/*
 * Binds the views of the ac_activity_detail layout to typed fields, so callers need no lookups of
 * their own. inflate creates the layout and passes its root to bind. bind finds each required
 * child by id in a fixed order and wraps the included title bar in TitleBarBinding. If any id is
 * missing, it throws instead of returning a partial binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcActivityDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btJoin;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The same object as rootView, because the layout's root view has its own id-based field.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * A nested binding for the included title bar, built from the view found under title_bar.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvContetn;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private AcActivityDetailBinding(@NonNull FrameLayout rootView, @NonNull Button btJoin,
      @NonNull FrameLayout flCover, @NonNull FrameLayout fragmentLayout,
      @NonNull ImageView ivCover, @NonNull LinearLayout llContent, @NonNull FrameLayout root,
      @NonNull TitleBarBinding titleBar, @NonNull TextView tvContetn, @NonNull TextView tvDate,
      @NonNull TextView tvNum, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btJoin = btJoin;
    this.flCover = flCover;
    this.fragmentLayout = fragmentLayout;
    this.ivCover = ivCover;
    this.llContent = llContent;
    this.root = root;
    this.titleBar = titleBar;
    this.tvContetn = tvContetn;
    this.tvDate = tvDate;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.ac_activity_detail, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcActivityDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so the single throw below can report it.
    missingId: {
      id = R.id.bt_join;
      Button btJoin = ViewBindings.findChildViewById(rootView, id);
      if (btJoin == null) {
        break missingId;
      }

      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Not looked up; the root view is cast directly, which assumes the layout's root is a
      // FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is stored as its own binding, not as a plain View.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_contetn;
      TextView tvContetn = ViewBindings.findChildViewById(rootView, id);
      if (tvContetn == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded.
      return new AcActivityDetailBinding((FrameLayout) rootView, btJoin, flCover, fragmentLayout,
          ivCover, llContent, root, binding_titleBar, tvContetn, tvDate, tvNum, tvTitle, tvType);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding fails here, rather than leaving a field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
