/*
 * Binds the item_question_list layout to an ExtraListView and a TextView under a LinearLayout
 * root. inflate builds the tree and calls bind. bind looks up listview first, then tv_question,
 * and throws naming the first id it cannot find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.ExtraListView;
import com.galbenia.activity.R;

public final class ItemQuestionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ExtraListView from com.bm.pollutionmap.view, so the lookup result is cast to that
   * class.
   */
  @NonNull
  public final ExtraListView listview;

  @NonNull
  public final TextView tvQuestion;

  private ItemQuestionListBinding(@NonNull LinearLayout rootView,
      @NonNull ExtraListView listview, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.listview = listview;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root, not the parent, is returned; the parent still
    // provides layout params when given.
    View root = inflater.inflate(R.layout.item_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.listview;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment, never reaching the null check.
      ExtraListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout for this cast to pass.
      return new ItemQuestionListBinding((LinearLayout) rootView, listview, tvQuestion);
    }
    // Example: with listview present but tv_question missing, id holds R.id.tv_question, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
