/*
 * Binds a layout with a LinearLayout root that holds a Button, an EditText, a SquareImageView and
 * an included title view. inflate inflates the layout and calls bind. bind looks up those four IDs
 * in order and wraps the included view in an IpeCommonTitlebarLayoutBinding. It then returns the
 * binding, or throws naming the first ID that is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.SquareImageView;
import com.galbenia.activity.R;

/**
 * A view Binding object that can always be used to reference the root view of the associated layout.
 */
public final class ActivityBlueIndexFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final SquareImageView imageView;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  private ActivityBlueIndexFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText feedbackContent, @NonNull SquareImageView imageView,
      @NonNull IpeCommonTitlebarLayoutBinding title) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.feedbackContent = feedbackContent;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlueIndexFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlueIndexFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false while still passing parent lets the parent's layout
    // params apply. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_blue_index_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlueIndexFeedbackBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.feedback_content;
      EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.image_view;
      // The view with this ID must be a SquareImageView or a subclass, since the generic lookup
      // result is cast on assignment. Any other type throws ClassCastException rather than
      // reaching the missing-ID path.
      SquareImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title field receives the nested binding built from the found View, not the View
      // itself.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      // The root is cast to LinearLayout only here, after all four lookups. A wrong root type
      // therefore shows up as ClassCastException rather than as a missing-ID error.
      return new ActivityBlueIndexFeedbackBinding((LinearLayout) rootView, btnOk, feedbackContent,
          imageView, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
