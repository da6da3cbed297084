/*
 * Binds the ac_join_news_detail layout to typed fields. The layout has a RelativeLayout root with
 * a Button, an EditText, a ListView, a bottom LinearLayout and an embedded title section bound
 * through LayoutTitleBinding. The inflate overloads create the tree and hand it to bind. bind
 * looks up each required child, builds the nested title binding, and constructs the instance only
 * when everything was found. The fields are final and set once.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcJoinNewsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnComment;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final LinearLayout rlBottom;

  /**
   * Not looked up by ID: bind sets it to the root itself, so root and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  private AcJoinNewsDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnComment,
      @NonNull EditText etInput, @NonNull ListView listview, @NonNull LayoutTitleBinding llTitle,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.etInput = etInput;
    this.listview = listview;
    this.llTitle = llTitle;
    this.rlBottom = rlBottom;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcJoinNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcJoinNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a non-null parent only supplies layout params. The add below runs when
    // attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.ac_join_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcJoinNewsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_comment;
      Button btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Looked up as a plain View because it is used only to create the nested LayoutTitleBinding;
      // if absent, the break happens before that bind is attempted.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // Cast after all lookups succeed, so a root that is not a RelativeLayout throws
      // ClassCastException only once every child was found.
      RelativeLayout root = (RelativeLayout) rootView;

      return new AcJoinNewsDetailBinding((RelativeLayout) rootView, btnComment, etInput, listview,
          binding_llTitle, rlBottom, root);
    }
    // id still holds the first lookup that failed, for example et_input when btn_comment was found
    // but et_input was not; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
