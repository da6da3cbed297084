/*
 * Binds the ac_hch_observe_detial layout to typed fields. inflate builds the view tree, and bind
 * looks up nine required children by id in alphabetical order of their id names, casts the root to
 * LinearLayout, and passes everything to the private constructor. The root is stored both as
 * rootView_ for getRoot and as the public rootView field, and both are the same object. The first
 * child that cannot be found stops binding with a NullPointerException naming its resource; later
 * ids are not searched.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.bubble.BubbleImageView;
import com.galbenia.activity.R;

public final class AcHchObserveDetialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the project's BubbleImageView; the lookup result is cast on assignment, so a view of
   * another class under comment_close makes bind throw ClassCastException.
   */
  @NonNull
  public final BubbleImageView commentClose;

  @NonNull
  public final EditText commentContent;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView focusText;

  @NonNull
  public final FrameLayout hchComment;

  @NonNull
  public final FrameLayout hchFocus;

  /**
   * Declared as plain View, so bind checks only that line1 exists, not what widget class it is.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ListView lvComment;

  @NonNull
  public final Button sendBtn;

  /**
   * Parameter order follows the lookup order in bind, which is why rootView2 sits between
   * lvComment and sendBtn; both LinearLayout parameters carry the same root.
   */
  private AcHchObserveDetialBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleImageView commentClose, @NonNull EditText commentContent,
      @NonNull LinearLayout commentLayout, @NonNull TextView focusText,
      @NonNull FrameLayout hchComment, @NonNull FrameLayout hchFocus, @NonNull View line1,
      @NonNull ListView lvComment, @NonNull LinearLayout rootView2, @NonNull Button sendBtn) {
    this.rootView_ = rootView;
    this.commentClose = commentClose;
    this.commentContent = commentContent;
    this.commentLayout = commentLayout;
    this.focusText = focusText;
    this.hchComment = hchComment;
    this.hchFocus = hchFocus;
    this.line1 = line1;
    this.lvComment = lvComment;
    this.rootView = rootView2;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AcHchObserveDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHchObserveDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the explicit addView below so that a non-null parent still supplies layout
    // params; attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.ac_hch_observe_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHchObserveDetialBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this block with id set to the failing id; only a full pass
    // reaches the return inside it.
    missingId: {
      id = R.id.comment_close;
      BubbleImageView commentClose = ViewBindings.findChildViewById(rootView, id);
      if (commentClose == null) {
        break missingId;
      }

      id = R.id.comment_content;
      EditText commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.focus_text;
      TextView focusText = ViewBindings.findChildViewById(rootView, id);
      if (focusText == null) {
        break missingId;
      }

      id = R.id.hch_comment;
      FrameLayout hchComment = ViewBindings.findChildViewById(rootView, id);
      if (hchComment == null) {
        break missingId;
      }

      id = R.id.hch_focus;
      FrameLayout hchFocus = ViewBindings.findChildViewById(rootView, id);
      if (hchFocus == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lv_comment;
      ListView lvComment = ViewBindings.findChildViewById(rootView, id);
      if (lvComment == null) {
        break missingId;
      }

      // Because the cast sits between lookups, a root that is not a LinearLayout throws
      // ClassCastException only after the first eight children have been found; if an earlier
      // child is missing, the missing id is reported instead.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      return new AcHchObserveDetialBinding((LinearLayout) rootView, commentClose, commentContent,
          commentLayout, focusText, hchComment, hchFocus, line1, lvComment, rootView2, sendBtn);
    }
    // For example, if only send_btn is absent, all eight earlier lookups pass, the cast succeeds,
    // id holds R.id.send_btn, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
