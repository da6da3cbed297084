/*
 * Binds the ac_hch_river_detial layout to typed fields. inflate builds the view tree, and bind
 * looks up six required children by id in alphabetical order of their id names, then casts the
 * root to LinearLayout and calls the private constructor. The root is stored both privately for
 * getRoot and as the public rootView field, and both are the same object. The first missing child
 * throws a NullPointerException naming its resource.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcHchRiverDetialBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same reference as rootView, since bind passes the cast root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView_;
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView focusText;

  @NonNull
  public final FrameLayout hchComment;

  @NonNull
  public final TextView hchCommentNum;

  @NonNull
  public final FrameLayout hchFocus;

  /**
   * Typed as plain View, so only the presence of line1 is checked, not its widget class.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ListView listview;

  /**
   * rootView comes first and rootView2 last, and bind passes the same root object to both.
   */
  private AcHchRiverDetialBinding(@NonNull LinearLayout rootView, @NonNull TextView focusText,
      @NonNull FrameLayout hchComment, @NonNull TextView hchCommentNum,
      @NonNull FrameLayout hchFocus, @NonNull View line1, @NonNull ListView listview,
      @NonNull LinearLayout rootView2) {
    this.rootView_ = rootView;
    this.focusText = focusText;
    this.hchComment = hchComment;
    this.hchCommentNum = hchCommentNum;
    this.hchFocus = hchFocus;
    this.line1 = line1;
    this.listview = listview;
    this.rootView = rootView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AcHchRiverDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHchRiverDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that a non-null parent still gives layout params, then adds
    // explicitly; attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.ac_hch_river_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHchRiverDetialBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out leaves id set to the lookup that failed; the return inside the block runs only
    // when all six children are found.
    missingId: {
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

      id = R.id.hch_comment_num;
      TextView hchCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (hchCommentNum == null) {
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

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException only when every child exists.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new AcHchRiverDetialBinding((LinearLayout) rootView, focusText, hchComment,
          hchCommentNum, hchFocus, line1, listview, rootView2);
    }
    // For example, if hch_focus is absent, focus_text, hch_comment and hch_comment_num are found,
    // id holds R.id.hch_focus, and line1 and listview are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
