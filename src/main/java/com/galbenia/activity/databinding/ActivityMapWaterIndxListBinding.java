/*
 * Gives typed access to R.layout.activity_map_water_indx_list: a ListView, a title bar and four
 * TextViews under a LinearLayout root. inflate always ends in bind. bind checks the ListView and
 * the title bar first, then the four text views, and reports the first one missing by resource
 * name. The fields keep the order of the constructor parameters, with the list and title bar ahead
 * of the text views.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ActivityMapWaterIndxListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A classic ListView, so whatever fills it supplies an Adapter rather than a RecyclerView
   * adapter.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Parameter order follows the lookup order in bind: the list, the title bar, then textView1 to
   * textView4.
   */
  public ActivityMapWaterIndxListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView, @NonNull IpeCommonTitlebarLayoutBinding titlebar,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.listView = listView;
    this.titlebar = titlebar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapWaterIndxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapWaterIndxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that it keeps the parent's layout params; if attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_map_water_indx_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapWaterIndxListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // The first lookup that returns null leaves the block, so with the list present and textView3
    // missing, the message names textView3's id.
    missingId: {
      id = 2131298329;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The nested title bar binding is built before the four text views are checked, so if one of
      // them is missing, this binding is made and then dropped when the exception is thrown.
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

      id = 2131299661;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131299717;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131299841;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131299971;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityMapWaterIndxListBinding((LinearLayout) rootView, listView, binding_titlebar,
          textView1, textView2, textView3, textView4);
    }
    // Converts the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
