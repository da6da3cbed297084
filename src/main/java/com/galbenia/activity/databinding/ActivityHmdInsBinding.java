/*
 * Gives typed access to the views of R.layout.activity_hmd_ins under a RelativeLayout root: two
 * TextViews, an inner RelativeLayout and a title bar. inflate always ends in bind. bind checks all
 * four in order and reports the first one missing by resource name, and otherwise returns an
 * instance that holds the views of that tree.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ActivityHmdInsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  /**
   * Assigns the given references with no lookup or null check; bind does the checking.
   */
  public ActivityHmdInsBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull RelativeLayout relativeLayout,
      @NonNull IpeCommonTitlebarLayoutBinding titlebar) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.relativeLayout = relativeLayout;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHmdInsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHmdInsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that it takes the parent's layout params but inflate returns
    // the root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_hmd_ins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHmdInsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // The first lookup that returns null leaves the block with id holding that lookup's id,
    // skipping the constructor.
    missingId: {
      id = 2131297235;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297236;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131297488;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The title bar here is found by a literal id rather than R.id.title; the view at that id is
      // still passed to IpeCommonTitlebarLayoutBinding.bind.
      id = 2131297651;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

      // The cast throws ClassCastException unless the root passed to bind is a RelativeLayout.
      return new ActivityHmdInsBinding((RelativeLayout) rootView, textView1, textView2,
          relativeLayout, binding_titlebar);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
