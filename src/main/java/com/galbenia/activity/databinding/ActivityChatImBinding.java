/*
 * Binds R.layout.activity_chat_im to a bottom bar holding an EditText, a send TextView and a share
 * button, plus a RecyclerView and a nested LayoutTitleBinding for the title bar. inflate builds
 * the root view and passes it to bind. bind checks each ID in turn and throws on the first missing
 * one, and only when all are present does the private constructor run.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ActivityChatImBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout browserBottomLayout;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final EditText commentContent;

  @NonNull
  public final TextView idSend;

  @NonNull
  public final RecyclerView jgDetailsRecy;

  /**
   * Nested binding of type LayoutTitleBinding, built in bind from the included view. Code
   * expecting a TitleBarBinding here will not compile.
   */
  @NonNull
  public final LayoutTitleBinding titleBar;

  private ActivityChatImBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout browserBottomLayout, @NonNull ImageButton btnShare,
      @NonNull EditText commentContent, @NonNull TextView idSend,
      @NonNull RecyclerView jgDetailsRecy, @NonNull LayoutTitleBinding titleBar) {
    this.rootView = rootView;
    this.browserBottomLayout = browserBottomLayout;
    this.btnShare = btnShare;
    this.commentContent = commentContent;
    this.idSend = idSend;
    this.jgDetailsRecy = jgDetailsRecy;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params during inflation only. The root is added by hand when
   * attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static ActivityChatImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatImBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.browser_bottom_layout;
      LinearLayout browserBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (browserBottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.comment_content;
      EditText commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.id_send;
      TextView idSend = ViewBindings.findChildViewById(rootView, id);
      if (idSend == null) {
        break missingId;
      }

      id = R.id.jg_details_recy;
      RecyclerView jgDetailsRecy = ViewBindings.findChildViewById(rootView, id);
      if (jgDetailsRecy == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View, then passed to LayoutTitleBinding.bind. A missing include breaks
      // out before that call.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleBar = LayoutTitleBinding.bind(titleBar);

      // Reached only after all six lookups succeed. The cast to RelativeLayout throws for a root
      // of another class.
      return new ActivityChatImBinding((RelativeLayout) rootView, browserBottomLayout, btnShare,
          commentContent, idSend, jgDetailsRecy, binding_titleBar);
    }
    // For example, if browser_bottom_layout, btn_share and comment_content are found but id_send
    // is absent, the message names id_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
