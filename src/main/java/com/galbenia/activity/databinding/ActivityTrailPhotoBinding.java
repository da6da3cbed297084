/*
 * Gives typed access to a LinearLayout root and its AutoLayoutViewGroup, edit text, text view and
 * title bar. Callers either inflate the layout, which passes the new root to bind, or hand an
 * existing root to bind directly. bind looks up each child by id in a fixed order and throws if
 * one is missing. The title bar is exposed as its own binding, built from the found view, rather
 * than as a bare view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.AutoLayoutViewGroup;
import com.mobile.auth.R;

public final class ActivityTrailPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoLayoutViewGroup autoLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  public ActivityTrailPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLayoutViewGroup autoLayout, @NonNull EditText editText,
      @NonNull TextView textView, @NonNull IpeCommonTitlebarLayoutBinding title) {
    this.rootView = rootView;
    this.autoLayout = autoLayout;
    this.editText = editText;
    this.textView = textView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the parent only supplies layout params
    // and the new root itself is returned. Attaching is done by hand below, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(2131493011, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrailPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view. For
    // example, with no edit text, id holds that view's id, and the text view and title are never
    // searched.
    missingId: {
      id = 2131296417;
      AutoLayoutViewGroup autoLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoLayout == null) {
        break missingId;
      }

      id = 2131297421;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131297539;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding titleBinding = IpeCommonTitlebarLayoutBinding.bind(title);

      return new ActivityTrailPhotoBinding((LinearLayout) rootView, autoLayout, editText, textView,
          titleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
