/*
 * Binds the activity_edit_comment2 layout: a ConstraintLayout root holding a send text, an edit
 * field, a comment container and a shadow view. Both inflate overloads end in bind, which resolves
 * the four children by id and throws on the first one absent. The root is exposed twice, through
 * getRoot from the private rootLayout and through the public rootView field, and bind makes both
 * point at the same object.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ActivityEditComment2Binding implements ViewBinding {
  /**
   * Backing field for getRoot. bind passes the same cast root both here and into rootView.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final LinearLayout commentLayout;

  /**
   * This is a field, not the bind parameter of the same name, and it always equals rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View shadowView;

  private ActivityEditComment2Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView btnSend, @NonNull EditText commentEdit,
      @NonNull LinearLayout commentLayout, @NonNull ConstraintLayout rootView,
      @NonNull View shadowView) {
    this.rootLayout = rootLayout;
    this.btnSend = btnSend;
    this.commentEdit = commentEdit;
    this.commentLayout = commentLayout;
    this.rootView = rootView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityEditComment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditComment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_comment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditComment2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.comment_edit;
      EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      // The cast comes after three lookups. If btn_send, comment_edit or comment_layout is
      // missing, the NullPointerException is thrown before a wrong root type can be detected.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // rootLayout is passed as both the first and the fifth argument, which is why the rootView
      // field is identical to the result of getRoot.
      return new ActivityEditComment2Binding(rootLayout, btnSend, commentEdit, commentLayout,
          rootLayout, shadowView);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
