/*
 * Gives typed access to a LinearLayout root with an input box, a title bar and a text view.
 * inflate builds the layout and forwards its root to bind. bind checks the input box, then the
 * title, then the text view, and stops at the first one missing, reporting its resource name in a
 * NullPointerException. Only the title is held as a nested binding.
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

import com.bm.pollutionmap.view.InputBoxLayout;
import com.mobile.auth.R;

public final class ActivityVolunteerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final InputBoxLayout inputBox;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final TextView volunteer;

  public ActivityVolunteerBinding(@NonNull LinearLayout rootView,
      @NonNull InputBoxLayout inputBox, @NonNull IpeCommonTitlebarLayoutBinding title,
      @NonNull TextView volunteer) {
    this.rootView = rootView;
    this.inputBox = inputBox;
    this.title = title;
    this.volunteer = volunteer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVolunteerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVolunteerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493017, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVolunteerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = 2131298068;
      InputBoxLayout inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title binding is built before the text view is checked. If the text view is absent,
      // that work is discarded, and any error from the nested bind surfaces ahead of the
      // missing-view message.
      IpeCommonTitlebarLayoutBinding titleBinding = IpeCommonTitlebarLayoutBinding.bind(title);

      id = 2131299896;
      TextView volunteer = ViewBindings.findChildViewById(rootView, id);
      if (volunteer == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for a root of another type, and
      // this happens only after every lookup has succeeded.
      return new ActivityVolunteerBinding((LinearLayout) rootView, inputBox, titleBinding,
          volunteer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
