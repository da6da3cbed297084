/*
 * Binds the views of an event submission screen whose root is a LinearLayout, so code can reach
 * the submit button, three image views, status text and photo selection views by field. Both
 * inflate methods end in bind. bind looks up the required views in order, binds the title bar
 * subtree through IpeCommonTitlebarLayoutBinding, and throws a NullPointerException naming the
 * first id it cannot find. The last two views are looked up without that check.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class IpeSubmitEventLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageViewOne;

  @NonNull
  public final ImageView imageViewThree;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleBar;

  @NonNull
  public final RelativeLayout selectPhotoLayout;

  @NonNull
  public final TextView addPhotoHint;

  /**
   * Parameter order differs from field order, so bind must pass its arguments in this order.
   * Several neighbouring parameters share a type, which means a swap would still compile.
   */
  public IpeSubmitEventLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button submitButton, @NonNull ImageView imageViewOne,
      @NonNull ImageView imageViewTwo, @NonNull ImageView imageViewThree,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull IpeCommonTitlebarLayoutBinding titleBar, @NonNull TextView statusText, @NonNull RelativeLayout selectPhotoLayout, @NonNull TextView addPhotoHint) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.imageViewThree = imageViewThree;
    this.contentLayout = contentLayout;
    this.relativeLayout = relativeLayout;
    this.titleBar = titleBar;
    this.statusText = statusText;
    this.selectPhotoLayout = selectPhotoLayout;
    this.addPhotoHint = addPhotoHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeSubmitEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSubmitEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Calling with attachToParent true and a null
    // parent fails at addView, and an attached root stays attached if bind throws.
    View root = inflater.inflate(2131493680, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeSubmitEventLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Returns from inside the block on success. Any break leaves id holding the lookup that found
    // nothing.
    missingId: {
      id = 2131296617;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131297826;
      ImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = 2131297858;
      ImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = 2131297859;
      ImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      id = 2131298431;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131298911;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // R here is com.mobile.auth.R, as imported above, so this title id and the named ids below
      // are all read from that class.
      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

      id = 2131299525;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // These two lookups are not null-checked. An absent photo layout or hint gives a null field
      // rather than the missing-view error.
      RelativeLayout selectPhotoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.submit_event_select_photo_layout);
      TextView addPhotoHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.submit_event_add_photo_hint);
      // The root is cast to LinearLayout only at this point, so a tree with another root type
      // throws ClassCastException after all lookups have passed.
      return new IpeSubmitEventLayoutBinding((LinearLayout) rootView, submitButton, imageViewOne,
          imageViewTwo, imageViewThree, contentLayout, relativeLayout, binding_titleBar, statusText, selectPhotoLayout, addPhotoHint);
    }
    // id still holds the failed lookup's id here, so the message names the first missing required
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
